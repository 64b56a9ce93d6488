/*
 * Implements a remote object representation backed by one door identifier. Calls marshal arguments
 * into a MarshalBuffer and execute over that door, and the identifier is duplicated, invalidated
 * or handed off when the reference is copied, released or marshalled. release and marshalRelease
 * set cdi to null, so finalize only invalidates an identifier the object still holds.
 */
package sunw.door;

import sunw.corba.UserException;
import sunw.orb.Null;
import sunw.orb.ORBException;
import sunw.orb.OperationDescriptor;
import sunw.orb.RemoteObjectRef;
import sunw.orb.Representation;

/**
 * implements singleton subcontract
 */

public
class Singleton implements Representation
{
	protected DoorIdentifier	cdi;

	public
	Singleton (DoorIdentifier di) {
		cdi = di;
	}
		

	public sunw.orb.MarshalBuffer
	getMarshalBuffer ()
	{
		return new MarshalBuffer ();
	}

	public void
	releaseMarshalBuffer (sunw.orb.MarshalBuffer mb)
	{
		/* Noop */
	}

	public void
	invokePreamble (sunw.orb.MarshalBuffer mb, OperationDescriptor opinfo)
	{
		/* Noop */
	}

	public void
	invoke (sunw.orb.MarshalBuffer mb, OperationDescriptor opinfo)
		throws  UserException,
			ORBException
	{
		MarshalBuffer smb = (MarshalBuffer)mb;
		int method = Subcontract.wireId (opinfo);
		int rc = smb.executeCall (method, cdi);
		// A non-success return code means the buffer carries a marshalled exception, which is
		// decoded and thrown for this operation.
		if (rc != Subcontract.successReturn) Support.unmarshalAndThrowException (smb, rc, opinfo);
	}

	public void
	epilogue (sunw.orb.MarshalBuffer mb, OperationDescriptor opinfo)
	{
		/* Noop */
	}


	public Representation
	duplicate ()
		throws ORBException
	{
		try {
			// The copy gets its own duplicated identifier, so each representation can be released
			// independently.
			return new Singleton (cdi.duplicate ());
		} catch (BadDoorIdentifierException e) {
			throw new ORBException ();
		}
	}


	public void
	release ()
		throws ORBException
	{
		try {
			cdi.invalidate ();
		} catch (BadDoorIdentifierException e) {
			throw new ORBException ();
		}
		cdi = null;
	}

	public boolean
	isA (String dest)
		throws ORBException
	{
		MarshalBuffer smb = new MarshalBuffer ();
		smb.putString (dest);
		// Asks the remote side whether it has the named base type; the reply buffer then holds the
		// boolean answer.
		int rc = smb.executeCall (Subcontract.hasBaseTypeMethod, cdi);
		if (rc != Subcontract.successReturn) throw new Error ("Internal error; rc: "+rc);
		return smb.getBoolean ();
	}

	public boolean
	isNil ()
	{
		return false;
	}
	

	public Representation
	getNull ()
	{
		return new Null ();
	}

	/**
	 * Write a door identifier along a file descriptor stream
	 * 
	 */
	public void marshalDuplicate (sunw.orb.MarshalBuffer marshalBuffer) throws ORBException {
		MarshalBuffer smb = (MarshalBuffer) marshalBuffer;
		smb.putInt (Subcontract.singletonMagic);
		// The singleton magic tag precedes the identifier, and a duplicate is written so this
		// object keeps its own.
		smb.putDoorIdentifierDuplicate (cdi);
	}

	/**
	 * Write a door identifier along a file descriptor stream
	 * 
	 */
	public void marshalRelease (sunw.orb.MarshalBuffer marshalBuffer) throws ORBException {
		MarshalBuffer smb = (MarshalBuffer) marshalBuffer;
		smb.putInt (Subcontract.singletonMagic);
		smb.putDoorIdentifier (cdi);
		// The identifier itself was written out, so this object gives it up and finalize will not
		// invalidate it.
		cdi = null;
	}
	/**
	 * Read a door identifier from a file descriptor stream
	 */
	static public void unmarshal (sunw.orb.MarshalBuffer marshalBuffer, RemoteObjectRef obj) throws ORBException {
		MarshalBuffer smb = (MarshalBuffer) marshalBuffer;
		DoorIdentifier di = smb.getDoorIdentifier ();
		Singleton s = new Singleton (di);
		obj.setRepresentation (s);
	}

	protected
	void finalize () {
		if (cdi != null) {
			try {
				release ();
			} catch (Exception e) {
				/* Nothing, really */
			}
		}
	}
}
