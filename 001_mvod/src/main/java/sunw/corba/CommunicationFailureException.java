package sunw.corba;

/**
 * This is a SystemException.
 *
 * The ORB was unable to communicate with the server.  The CORBA
 * specification implies that the request may have completed if it can
 * be demonstrated that both client and server were using identical ORB
 * implementations, and the reply to the client was the message lost in
 * transit.
 */

public
class CommunicationFailureException extends SystemException {
    /**
     * Constructs a CommunicationFailureException with minor code of 0 and a
     * completed status of "Maybe".
     */
    public CommunicationFailureException() {
	// Maybe is the default because it is the only status that claims nothing about whether the
	// server finished the request.
	this (0, SystemException.CompletedMaybe);
    }

    /**
     * Constructs a CommunicationFailureException with the specified minor
     * code and a completed status.
     *
     */
    public CommunicationFailureException(int minor, int completed) {
	// This id feeds only toString; SystemException looks up the repository id from this class's
	// name.
	super("corba.CommunicationFailureException", minor, completed);
    }
}
