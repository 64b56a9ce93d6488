package mvod.descr;

import sunw.corba.SystemException;

/**
 *  Operations of a Participant.
 */
public interface ParticipantOperations {
    /**
     *  The identifier associated with the Participant.
     */
    java.lang.String getId() throws SystemException;
    
    /**
     *  Whether the Participant is active.
     */
    boolean getActive() throws SystemException;
}
