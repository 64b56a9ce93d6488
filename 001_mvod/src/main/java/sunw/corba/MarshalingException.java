package sunw.corba;

/**
 * This is a SystemException.
 *
 * The operation was unable to marshal or unmarshal
 */

public
class MarshalingException extends SystemException {
    /**
     * Constructs a MarshalingException with minor code of 0 and a
     * completed status of "Maybe".
     */
    public MarshalingException() { this (0, SystemException.CompletedMaybe);}

    /**
     * Constructs a MarshalingException with the specified minor
     * code and a completed status.
     *
     */
    public MarshalingException(int minor, int completed) {
	// This id feeds only toString; the repository id sent on the wire comes from the class name.
	super("corba.MarshalingException", minor, completed);
    }
}
