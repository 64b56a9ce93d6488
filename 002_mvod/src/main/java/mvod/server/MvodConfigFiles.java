/*
 * Holds one shared instance of each config file object. Classes that implement this interface,
 * such as MvodApSender, reach them by bare name.
 */
package mvod.server;

/**
 * Static access to config file objects.
 */
public interface MvodConfigFiles {
	public static SapConfigFile sap_file = new SapConfigFile();
	public static MvodConfigFile mvod_file = new MvodConfigFile();
	public static MvodApConfigFile mvodap_file = new MvodApConfigFile();
	public static PasswdFile passwd_file = new PasswdFile();
	public static GroupFile group_file = new GroupFile();
}
