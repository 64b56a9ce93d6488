package sunw.corba;

import sunw.orb.ORBException;
import sunw.orb.RemoteObjectImpl;
import sunw.orb.Representation;

/**
 * The base class for server-side implementations of remote objects.
 * All IDL server implementation classes are instances of derived
 * classes.  This provides the server a mechanism to receive incoming
 * requests, dispatch them to the corresponding implementation object,
 * and return the reply to the client.  We discourage any other use of
 * this class.
 *
 * @see sunw.corba.ObjectRef
 */

public abstract class
ObjectImpl extends RemoteObjectImpl {

    /**** BEGIN INHERITED INTERFACE *****/

    public boolean
    isA(String repositoryIdentifier)
	throws SystemException
    {
	// Any ORB failure on the representation is reported as InvalidObjRefException, and the
	// original exception is dropped.
	try {
	    return representation().isA(repositoryIdentifier);
	}
	catch(ORBException e) {
	    throw new InvalidObjRefException();
	}
    }

    public void
    release() throws SystemException
    {
	try {
	    representation().release();
	}
	catch(ORBException e) {
	    throw new InvalidObjRefException();
	}
    }

    public boolean
    isNil() throws SystemException {
	try {
	    return representation().isNil();
	}
	catch(ORBException e) {
	    throw new InvalidObjRefException();
	}
    }


    /**** CONVENIENCE CLASS METHODS *****/

    /**
     * A convenience method for testing whether an ObjectRef is nil.
     *
     * @param that      the ObjectRef, passed by value.
     */
    public static boolean
    isNil(ObjectRef that) throws SystemException {
	// A null reference counts as nil, so callers need no separate null check.
	if (that == null)
	    return true;
	try {
	    return that.representation().isNil();
	}
	catch(ORBException e) {
	    throw new InvalidObjRefException();
	}
    }

    /**
     * This method is equivalent to the Object.isA() method.
     *
     * @param that      the ObjectRef, passed by value
     * @param type	the type id, passed by value
     * 
     */
    public static boolean
    isA(ObjectRef that, String type) throws SystemException {
	try {
	    // A null reference answers true here for every type id.
	    return (that == null) ? true : that.representation().isA(type);
	}
	catch(ORBException e) {
	    throw new InvalidObjRefException();
	}
    }

    /**
     * This method is equivalent to the Object.release() method.  It
     * does not throw an exception on failure.
     * 
     * @param that      the ObjectRef, passed by value
     * 
     */
    public static void
    release(ObjectRef that) {
	// Null references and ORB failures are both ignored, so this never throws and a failed release
	// goes unnoticed.
	if (that == null)
	    return;
	try {
	    that.representation().release();
	}
	catch(ORBException e) {
	    ;
	}
    }


    protected
    ObjectImpl(Representation representation) {
	super (representation);
    }
}
