package sunw.corba;

/**
 * This is a SystemException.
 *
 * The operation that was invoked does not exist.
 */

public
class BadOperationException extends SystemException {
    /**
     * Constructs a BadOperationException with minor code of 0 and a
     * completed status of "Maybe".
     */
    public BadOperationException() { this (0, SystemException.CompletedMaybe);}

    /**
     * Constructs a BadOperationException with the specified minor
     * code and a completed status.
     *
     */
    public BadOperationException(int minor, int completed) {
	// This id is only what toString returns; the repository id sent on the wire is looked up from
	// the class name.
	super("corba.BadOperationException", minor, completed);
    }
}
