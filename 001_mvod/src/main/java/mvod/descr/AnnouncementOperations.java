/*
 * Lists the remote read-only attributes of an announcement: last-heard and heard-from strings, and
 * references to its SAP header, session and media.
 */
package mvod.descr;

import sunw.corba.SystemException;

public interface AnnouncementOperations extends DescriptionOperations {
    public String getLastHeard() throws SystemException;
    public String getHeardFrom() throws SystemException;
    public SapHeaderRef getSap() throws SystemException;
    public SdpSessionRef getDe() throws SystemException;
    public SdpMediaRef[] getMedia() throws SystemException;
}
