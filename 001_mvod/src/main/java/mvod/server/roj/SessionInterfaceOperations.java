/*
 * Declares the operations a session reference offers. Every method declares SystemException, and
 * all except getSe, isRecordable, isWritable, isDeletable and isReadable also declare
 * PermissionDeniedException.
 */
package mvod.server.roj;

public interface SessionInterfaceOperations
{
	mvod.descr.SessionRef getSe()
		throws sunw.corba.SystemException;
	void setAnnouncement(mvod.descr.AnnouncementRef obj, int num)
		throws sunw.corba.SystemException, PermissionDeniedException;
	void setRights(String[] rights, String device)
		throws sunw.corba.SystemException, PermissionDeniedException;
	/**
	 * Its parameters are those of setAnnouncement and setRights combined: an announcement
	 * reference, rights, a device and a number.
	 */
	void setSession(mvod.descr.AnnouncementRef obj, String[] rights, String device, int num)
		throws sunw.corba.SystemException, PermissionDeniedException;
	mvod.rdcp.RdcpReturnRef rdcpCtrl(mvod.rdcp.RdcpStreamCtrlCmdRef cmd)
		throws sunw.corba.SystemException, PermissionDeniedException;
	void cancel()
		throws sunw.corba.SystemException, PermissionDeniedException;
	void delete()
		throws sunw.corba.SystemException, PermissionDeniedException;
	void exit()
		throws sunw.corba.SystemException, PermissionDeniedException;
	boolean isRecordable()
		throws sunw.corba.SystemException;
	void setRecordable(boolean recordable)
		throws sunw.corba.SystemException, PermissionDeniedException;
	boolean isWritable()
		throws sunw.corba.SystemException;
	boolean isDeletable()
		throws sunw.corba.SystemException;
	boolean isReadable()
		throws sunw.corba.SystemException;
}
