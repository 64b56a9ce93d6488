/*
 * Marker type that servants pass to ParticipantSkeleton.createRef; it adds nothing to
 * ParticipantOperations.
 */
package mvod.descr;

public interface ParticipantServant extends ParticipantOperations
{
} /* interface ParticipantServant */
