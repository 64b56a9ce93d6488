/*
 * Declares the operations on a logged-in service reference. select and selectAn return a session
 * interface for a given id. Other calls fetch session and announcement descriptors by id, look up
 * one user or list all users, and change a password after checking the old one.
 */
package mvod.server.roj;

import mvod.descr.AnnouncementRef;
import mvod.descr.SessionRef;
import mvod.descr.UserRef;

import sunw.corba.SystemException;

public interface ServiceInterfaceOperations{
	public SessionInterfaceRef select(String id,boolean handy) throws SystemException,DescrNotExistsException,PermissionDeniedException;
	public SessionInterfaceRef selectAn(String id) throws SystemException,DescrNotExistsException,PermissionDeniedException;
	public SessionRef getSession(String id) throws SystemException,DescrNotExistsException;
	public SessionRef getRecordedSessions(String id) throws SystemException,DescrNotExistsException;
	public SessionRef getOthersSessions(String id) throws SystemException,DescrNotExistsException;
	public SessionRef getOwnSessions(String id) throws SystemException,DescrNotExistsException;
	public AnnouncementRef getAnnouncements(String id) throws SystemException,DescrNotExistsException;
	/**
	 * Unlike the descriptor lookups, getUser raises UserNotExistsException.
	 */
	public UserRef getUser(String id) throws SystemException,UserNotExistsException;
	public void changePasswd(String id,String old_passwd,String new_passwd) throws SystemException,PermissionDeniedException;
	public UserRef[] getUsers() throws SystemException;
}
