/*
 * Declares the read-only attributes of a session on top of those inherited from
 * DescriptionOperations. Every accessor is a getter that may throw SystemException, so a remote
 * failure can surface on any call. Most return scalars or strings, while a few return arrays of
 * strings, a ParticipantRef array, or a single AnnouncementRef, which is a reference rather than a
 * copied value.
 */
package mvod.descr;

import sunw.corba.SystemException;

public interface SessionOperations
        extends DescriptionOperations {

    public String getName()
            throws SystemException;

    public String getOwner()
            throws SystemException;

    public String getGroup()
            throws SystemException;

    /**
     * Rights come back as a String array here, unlike the single String returned by
     * UserOperations.getRights.
     */
    public String[] getRights()
            throws SystemException;

    /**
     * Returns a reference to a related announcement object, not a copy of its data.
     */
    public AnnouncementRef getAn()
            throws SystemException;

    public long getRecordDate()
            throws SystemException;

    public long getLastChanged()
            throws SystemException;

    public boolean getAddressChanged()
            throws SystemException;

    public String getTmpOwner()
            throws SystemException;

    public ParticipantRef[] getParticipants()
            throws SystemException;

    public int getStatus()
            throws SystemException;

    public long getTime()
            throws SystemException;

    public long getStartDate()
            throws SystemException;

    public long getStopDate()
            throws SystemException;

    public long getLength()
            throws SystemException;

    public int getLoopMode()
            throws SystemException;

    public int getRecMode()
            throws SystemException;

    public int getRecTimeout()
            throws SystemException;

    public String getBlankSkipMedia()
            throws SystemException;

    public int getBlankSkipTimeout()
            throws SystemException;

    public String[] getMutedMedia()
            throws SystemException;
}
