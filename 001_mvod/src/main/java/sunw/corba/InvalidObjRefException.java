package sunw.corba;

/**
 * This is a SystemException.
 *
 * An invalid object reference has been passed to the ORB
 */

public
class InvalidObjRefException extends SystemException {
    /**
     * Constructs a InvalidObjRefException with minor code of 0 and a
     * completed status of "Maybe".
     */
    public InvalidObjRefException() { this (0, SystemException.CompletedMaybe);}

    /**
     * Constructs a InvalidObjRefException with the specified minor
     * code and a completed status.
     *
     */
    public InvalidObjRefException(int minor, int completed) {
	// This id feeds only toString; the repository id sent on the wire comes from the class name.
	super("corba.InvalidObjRefException", minor, completed);
    }
}
