/*
 * Named reference that carries another remote object reference in marshalled form, together with
 * that reference's repository identifier. wrap fills the inner buffer from a live RemoteObjectRef.
 * marshalRelease writes a flag, the identifier and the buffer into an outgoing stream and then
 * drops the buffer, while unmarshal reads the same layout back. unwrap later rebuilds a
 * RemoteObjectRef from the buffer and checks its type against the stored identifier. Buffers
 * passed in must be sunw.door.MarshalBuffer instances, because each marshalling method casts to
 * that class.
 */
package sunw.door.naming;

import sunw.corba.InvalidObjRefException;
import sunw.corba.NarrowCoercionException;
import sunw.corba.ObjectRef;
import sunw.corba.SystemException;
import sunw.door.MarshalBuffer;
import sunw.orb.InterfaceNameDescriptor;
import sunw.orb.ORBException;
import sunw.orb.RemoteObjectRef;
import sunw.orb.Representation;

public class NamedStub
	implements NamedRef
{
    //
    // Representation operations.
    //
    public ObjectRef duplicate()
    {
	// A SystemException while copying is rethrown as an Error.
	ObjectRef	ref = null;
	try {
	    ref = duplicate(this);
	} catch (SystemException ex) {
	    throw new Error(ex.toString());
	}
	return ref;
    }
    
    public void release()
    {
	throw new Error("not implemented");
    }

    /**
     * Returns false for every NamedStub, including one that is empty or was read from a 0 flag.
     */
    public boolean isNil()
    {
	return false;
    }
    
    public String getRepositoryIdentifier()
    {
      throw new Error("not implemented");
    }
    
    public static boolean isA(ObjectRef object)
    {
	throw new Error("not implemented");
    }
    
    public boolean isA(String s)
    {
	throw new Error("not implemented");
    }
    
    public static boolean narrow(ObjectRef object)
    {
	throw new Error("not implemented");
    }
    
    public static NamedRef duplicate(NamedRef object)
	    throws SystemException
    {
	return dup(object);
    }
    
    public Representation representation()
    {
	throw new Error("not implemented");
    }

    public void setRepresentation(Representation rep)
    {
	throw new Error("not implemented");
    }

    public InterfaceNameDescriptor __interfaceName() {
	throw new Error("not implemented");
    }

    public InterfaceNameDescriptor __classInterfaceName() {
	throw new Error("not implemented");
    }

    //
    // Marshalling methods.
    //
    
    public void unmarshal(sunw.orb.MarshalBuffer buffer)
	    throws ORBException
    {
	MarshalBuffer	buf = (MarshalBuffer)buffer;
	
	// The wire layout is an int flag; when the flag is 1 it is followed by the identifier string
	// and the inner buffer. A 0 flag leaves the stub empty, and any other value raises
	// NarrowCoercionException.
	int flag = buf.getInt();
	if (flag == 0) return;
	if (flag != 1) {
            System.err.println("version mismtahc in named.unmarshal");
	    throw new NarrowCoercionException();
	}
	objectTid = buf.getString();
	wrapped = new MarshalBuffer();
	wrapped.unmarshal(buf);
    }
    
    public static void unwrap(NamedRef dname,
			      RemoteObjectRef value)
	    throws SystemException
    {
	NamedStub	obj = (NamedStub)dname;
	try {
	    // The inner buffer is read into value and then dropped from the stub.
	    value.unmarshal(obj.wrapped);
	} catch (ORBException e) {
	    throw new InvalidObjRefException();
	}
	obj.wrapped = null;
	// An identical identifier accepts value at once. Otherwise the representation's isA on tid
	// decides: an ORB error becomes InvalidObjRefException and a negative answer becomes
	// NarrowCoercionException.
	String	tid = value.__interfaceName().repositoryIdentifier();
	if (obj.objectTid.equals(tid)) {
	    return;
	}
	try {
	    if (value.representation().isA(tid)) {
		return;
	    }
	} catch (ORBException ex) {
	    throw new InvalidObjRefException();
	}
	throw new NarrowCoercionException();
    }
    
    public void wrap(RemoteObjectRef value)
	    throws SystemException
    {
	// Keeps a marshalled copy of value rather than the reference itself, and records its
	// repository identifier for unwrap to check.
	wrapped = new MarshalBuffer();
	try {
	    value.marshalDuplicate(wrapped);
	} catch (ORBException e) {
	    throw new InvalidObjRefException();
	}
	objectTid = value.__interfaceName().repositoryIdentifier();
    }
    
    public void marshalRelease(sunw.orb.MarshalBuffer buffer)
	    throws ORBException
    {
	MarshalBuffer	buf = (MarshalBuffer)buffer;
	
	// An empty stub writes only the 0 flag. After writing the inner buffer the stub drops it, so
	// marshalling the same stub again writes 0.
	if (wrapped == null) {
		buf.putInt(0);
		return;
	}
	buf.putInt(1);
	buf.putString(objectTid);
	wrapped.marshalRelease(buf);
	wrapped = null;
	return;
    }
    
    public void marshalDuplicate(sunw.orb.MarshalBuffer buffer)
	    throws ORBException
    {
	// Marshals a copy made by dup, so this stub keeps its inner buffer.
	dup(this).marshalRelease(buffer);
    }
    
    /**
     * Copies the identifier and a duplicate of the inner buffer into a new stub. The argument must
     * be a NamedStub, or the cast fails.
     */
    public static NamedRef dup(NamedRef dname)
	    throws SystemException
    {
	NamedStub	obj = (NamedStub)dname;
	NamedStub	nobj = new NamedStub();
	nobj.objectTid = obj.objectTid;
	try {
	    nobj.wrapped = MarshalBuffer.duplicate(obj.wrapped);
	} catch (ORBException ex) {
	    throw new InvalidObjRefException();
	}
	return nobj;
    }
    
    public static NamedRef createRef()
    {
	return new NamedStub();
    }
    
    private NamedStub()
    {
    }
    
    public String toString()
    {
      return "named[" + wrapped + "]";
    }
    
    private MarshalBuffer	wrapped;
    private String		objectTid;
}
