package sunw.corba;

import sunw.orb.MarshalBuffer;
import sunw.orb.ORBException;

/**
 * All CORBA exceptions that relate to application run-time errors (as
 * opposed to system errors) extend the UserException class.  A
 * specific user exception may define exception data fields.
 */

public abstract class UserException extends CORBAException {
    /**
     * Constructs a new UserException of the requested type.
     *
     * @param id     the exception id
     */
    protected UserException(String id) {
	// Always typed User, so getExceptionType separates these from system exceptions.
	super(User, id);
    }

    public abstract void marshalRelease(MarshalBuffer buffer)
	throws ORBException;

    public abstract void marshalDuplicate(MarshalBuffer buffer)
	throws ORBException;

    /**
     * Fills this existing instance from the buffer rather than creating one, unlike
     * SystemException.unmarshal.
     */
    public abstract void unmarshal(MarshalBuffer buffer)
	throws ORBException;
}
