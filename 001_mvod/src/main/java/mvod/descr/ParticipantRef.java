package mvod.descr;

import sunw.corba.ObjectRef;

/**
 *  Object reference type for a Participant.
 */
public interface ParticipantRef extends ObjectRef, ParticipantOperations { }
