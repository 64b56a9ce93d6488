package sunw.corba;

/**
 * This is a SystemException.
 *
 * An exception is thrown before the ORB runtime system has enough
 * information to return an appropriate response.  If an OMG defined
 * exception is raised for some law (or unmapped) UNIX signals, the
 * SystemException should indicate that status.  Some law application
 * exceptions could be mapped to UNKNOWN or the ORB-specific
 * (implementation-specific) system exceptions.
 */

public
class UnknownException extends SystemException {
    /**
     * Constructs a UnknownException with minor code of 0 and a
     * completed status of "Maybe".
     */
    public UnknownException() { this (0, SystemException.CompletedMaybe);}

    /**
     * Constructs a UnknownException with the specified minor
     * code and a completed status.
     *
     */
    public UnknownException(int minor, int completed) {
	// Also the fallback fromORBException uses for unrecognised ORB codes; this id feeds only
	// toString.
	super("corba.UnknownException", minor, completed);
    }
}
