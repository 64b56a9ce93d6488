/*
 * Serializable bundle of server settings, each held as a String, including counts such as
 * max_users and flags such as guest_login_allowed. The constructor sets each field to an empty
 * string, so none starts as null.
 */
package mvod.admintool;

import java.io.Serializable;

public class Mvod implements Serializable 
{
	public String max_users;
	public String max_sessions;
	public String root_directory;
	public String session_directory;
	public String cache_directory;
	public String datapump_host;
	public String datapump_userid;
	public String datapump_passwd;
	public String log_file;
	public String log_level;
	public String guest_login_allowed;

	public Mvod ()
	{
		this.max_users = new String();
		this.max_sessions = new String();
		this.root_directory = new String();
		this.session_directory = new String();
		this.cache_directory = new String();
		this.datapump_host = new String();
		this.datapump_userid = new String();
		this.datapump_passwd = new String();
		this.log_file = new String();
		this.log_level = new String();
		this.guest_login_allowed = new String();
	}

	/**
	 * Renders one name=value line per field in declaration order, each ending in a newline;
	 * max_users "10" gives "max_users=10\n". Values appear as stored, the data pump password
	 * included.
	 */
	public String toString()
	{
		return "max_users=" + this.max_users + "\n" +
			"max_sessions=" + this.max_sessions + "\n" +
			"root_directory=" + this.root_directory + "\n" +
			"session_directory=" + this.session_directory + "\n" +
			"cache_directory=" + this.cache_directory + "\n" +
			"datapump_host=" + this.datapump_host + "\n" +
			"datapump_userid=" + this.datapump_userid + "\n" +
			"datapump_passwd=" + this.datapump_passwd + "\n" +
			"log_file=" + this.log_file + "\n" +
			"log_level=" + this.log_level + "\n" +
			"guest_login_allowed=" + this.guest_login_allowed + "\n";
	}
}
