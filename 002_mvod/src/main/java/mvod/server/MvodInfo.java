package mvod.server;

import java.util.Hashtable;

import mvod.admintool.AdminServer;

/**
 * Interface for static access to the global server info structures.
 */
public interface MvodInfo {
	/* session info lists */
	public static Hashtable si_list = new Hashtable();
	public static AnnouncementList an_list = new AnnouncementList();
	public static SessionList se_list = new SessionList();
	/**
	 * In the AP packet, se_list.size() is reported as recorded sessions and sel_list.size() as
	 * active sessions.
	 */
	public static SessionList sel_list = new SessionList();

	/* client connections */
	public static ClientManager cl_man = new ClientManager();

	/* admin console */
	public static AdminServer admin = null;
}
