/*
 * Declares eight read-only String accessors for a user, each able to throw SystemException. This
 * interface extends no other operations interface, so it has its own getId.
 */
package mvod.descr;

import sunw.corba.SystemException;

public interface UserOperations
{

	public String getId()
		throws SystemException;

	public String getName()
		throws SystemException;

	public String getGroup()
		throws SystemException;

	public String getEmail()
		throws SystemException;

	public String getRights()
		throws SystemException;

	public String getPhone()
		throws SystemException;

	public String getTtl()
		throws SystemException;

	public String getHost()
		throws SystemException;
}
