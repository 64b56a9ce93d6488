package sunw.corba;

import sunw.orb.ORBException;

/**
 * All CORBA exceptions must extend the sunw.orb.ORBException class.
 * This class provides support for the getExceptionType() and
 * getExceptionId() methods.
 */

public class CORBAException extends ORBException {

    /**
     * None implies that the exception is a runtime exception
     * according to the CORBA mapping.
     */
    public static final int None = 0;

    /**
     * User implies that the exception is a user exception
     * according to the CORBA mapping.
     */
    public static final int User = 1;

    /**
     * System implies that the exception is a system exception according to
     * the CORBA mapping.
     */
    public static final int System = 2;


    /**
     * Constructs a new CORBAException of the requested type.
     *
     * @param type   the exception type
     * @param id     the exception id
     */
    protected CORBAException(int type, String id) {
	super();
	// Any type other than None, User or System is stored as None rather than rejected, so
	// getExceptionType only ever returns one of those three.
	switch (type) {
	case None:
	case User:
	case System:
	    theType = type;
	    break;
	default:
	    theType = None;
	    break;
	}
	// The id is stored as given, null included, and toString returns it unchanged.
	theId = id;
    }

    /**
     * Constructs a new CORBAException of the requested type.
     *
     * @param type   the exception type
     */
    protected CORBAException(int type) { this(type, ""); }

    /**
     * Answer the exception type code.
     *
     * @return      the exception type code.
     */
    public int
    getExceptionType() { return theType; }

    /**
     * Answer the exception repositoryId.
     *
     * @return      the repositoryId as a String
     */
    public String
    getExceptionId() { return theId; }

    /**
     * Convert this Object to a String.
     *
     * @return      the exception as a String
     */
    public String
    toString() { return theId; }

    /**
     * @serial
     */
    private int theType;

    /**
     * @serial
     */
    private String theId;
}
