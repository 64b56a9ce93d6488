package sunw.corba;

/**
 * This is a SystemException.
 *
 * An object reference is valid but does not reference a live object.
 */

public
class NonexistentObjectException extends SystemException {
    /**
     * Constructs a  NonexistentObjectException with minor code of 0 and a
     * completed status of "Maybe".
     */
    public  NonexistentObjectException() { this (0, SystemException.CompletedMaybe);}

    /**
     * Constructs a  NonexistentObjectException with the specified minor
     * code and a completed status.
     *
     */
    public  NonexistentObjectException(int minor, int completed) {
	// This id feeds only toString; the repository id sent on the wire comes from the class name
	// instead.
	super("corba.NonexistentObjectException", minor, completed);
    }
}
