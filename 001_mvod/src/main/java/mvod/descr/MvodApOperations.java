/*
 * Declares the read-only access point operations, each able to throw SystemException; the client
 * reference type and the servant type both extend it, so they expose the same getters.
 */
package mvod.descr;

public interface MvodApOperations {
	int getVersion()
			throws sunw.corba.SystemException;
	String getIdentifier()
			throws sunw.corba.SystemException;
	String getName()
			throws sunw.corba.SystemException;
	String getHostName()
			throws sunw.corba.SystemException;
	String getDescription()
			throws sunw.corba.SystemException;
	String getUrl()
			throws sunw.corba.SystemException;
	String getEmailAddress()
			throws sunw.corba.SystemException;
	String getPhoneNumber()
			throws sunw.corba.SystemException;
	/**
	 * Only this getter returns long; the other numeric ones return int.
	 */
	long getServerSending()
			throws sunw.corba.SystemException;
	int getTtl()
			throws sunw.corba.SystemException;
	int getMaxSessions()
			throws sunw.corba.SystemException;
	int getMaxUsers()
			throws sunw.corba.SystemException;
	int getUsersConnected()
			throws sunw.corba.SystemException;
	int getSessionsRecorded()
			throws sunw.corba.SystemException;
	int getSessionsActive()
			throws sunw.corba.SystemException;
}
