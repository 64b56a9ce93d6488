/*
 * Holds the server's settings, starting from built-in defaults, and overwrites them from a config
 * file when read() is called. read() fetches each keyed entry in turn, resolves the session and
 * cache directories against the root and canonicalizes them. log() appends a timestamped line to
 * the log file in the root directory, filtered by a bitmask level.
 */
package mvod.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import mvod.tools.ParserInputStream;

/**
 * Representation of the '.mvod' config file.
 */
public class MvodConfigFile {
	/**
	 * Each log category is a separate bit, so they can be ORed into log_level; for example,
	 * LOG_SERVER|LOG_CMDS gives 5.
	 */
	public static final int LOG_SERVER = 1;
	public static final int LOG_USER = 2;
	public static final int LOG_CMDS = 4;
	public static final int LOG_PUMP = 8;
	public static final int LOG_PUMP_ALL = 16;

	String filename = ".mvod"; /* filename of MVoD config file */
	String root_directory = ".";
	String session_directory = "sessions";
	String cache_directory = "cache";
	int max_users = 10;
	int max_sessions = 100;
	String datapump_host = "localhost";
	String datapump_userid = "mvod";
	String datapump_passwd = "";
	String log_file = "mvod-server.log";
	int log_level = 0;
	boolean guest_login_allowed = true;

	/**
	 * Returns config file name.
	 * @return file name
	 */
	public String getFileName() { return filename; }
	public String getRootDirectory() { return root_directory; }
	public String getSessionDirectory() { return session_directory; }
	public String getCacheDirectory() { return cache_directory; }
	public int getMaxUsers() { return max_users; }
	public int getMaxSessions() { return max_sessions; }
	public String getDataPumpHost() { return datapump_host; }
	public String getDataPumpUserid() { return datapump_userid; }
	public String getDataPumpPasswd() { return datapump_passwd; }
	public String getLogFile() { return log_file; }
	public int getLogLevel() { return log_level; }
	public boolean getGuestLoginAllowed() { return guest_login_allowed; }

	/**
	 * Reads and parses config file.
	 * @param filename Filename of config file
	 * @exception Exception File could not be read or parsed
	 */
	public void read(String filename) throws Exception {
		/* Open config file
		 */
		String current_token = "unknown";
		ParserInputStream pis = null;
		File f;
		try {
			pis = new ParserInputStream(new FileInputStream(filename));
		} catch(Exception ex) {
			throw new Exception("could not open " + ex.getMessage());
		}

		/* Parse config file
		 */
		try {
			// current_token names the key being read, so the catch blocks can say which entry
			// failed.
			current_token = "root_directory";
			root_directory = pis.get("root_directory=");
			f = new File(root_directory);
			// The root is canonicalized first because the relative session and cache paths below
			// are appended to it.
			root_directory = f.getCanonicalPath();

			current_token = "session_directory";
			session_directory = pis.get("session_directory=");
			f = new File(session_directory);
			if(!f.isAbsolute()) {
				// A relative path is placed under the root: root /srv/mvod and value sessions give
				// /srv/mvod/sessions before canonicalizing. An absolute value is kept as given.
				session_directory = root_directory + "/" + session_directory;
			}
			f = new File(session_directory);
			session_directory = f.getCanonicalPath();

			current_token = "cache_directory";
			cache_directory = pis.get("cache_directory=");
			f = new File(cache_directory);
			if(!f.isAbsolute()) {
				cache_directory = root_directory + "/" + cache_directory;
			}
			f = new File(cache_directory);
			cache_directory = f.getCanonicalPath();

			current_token = "max_users";
			max_users = Integer.parseInt(pis.get("max_users="));

			current_token = "max_sessions";
			max_sessions = Integer.parseInt(pis.get("max_sessions="));

			current_token = "datapump_host";
			datapump_host = pis.get("datapump_host=");
			// A literal localhost is replaced by the machine's host name. If that lookup fails,
			// the value stays localhost.
			if(datapump_host.compareTo("localhost") == 0) {
				try {
					datapump_host = InetAddress.getLocalHost().getHostName();
				} catch(Exception e) {}
			}

			current_token = "datapump_userid";
			datapump_userid = pis.get("datapump_userid=");

			current_token = "datapump_passwd";
			datapump_passwd = pis.get("datapump_passwd=");

			current_token = "log_file";
			log_file = pis.get("log_file=");

			current_token = "log_level";
			log_level = Integer.parseInt(pis.get("log_level="));

			current_token = "guest_login_allowed";
			// Only a value that parses to 1 allows guest login; 0, 2 or -1 all give false.
			guest_login_allowed = (Integer.parseInt(pis.get("guest_login_allowed=")) == 1);

			// filename changes only after every key has parsed. On failure, the fields already
			// assigned keep their new values.
			this.filename = filename;
			pis.close();
		} catch(NumberFormatException num) {
			try { pis.close(); } catch(Exception e) {}
			throw new Exception("expected integer value for \"" + current_token + "\" but got \"" + num.getMessage() + "\".");
		} catch(Exception ex) {
			try { pis.close(); } catch(Exception e) {}
			// An exception with no message is reported as the key being absent.
			if(ex.getMessage() == null) throw new Exception("token \"" + current_token + "\" expected but not not found.");
			else throw new Exception("error parsing token \"" + current_token + "\": " + ex.getMessage());
		}
	}

	/**
	 * Prints message to logfile.
	 * @param level Log level
	 * @param msg Message
	 */
	public void log(int level, String msg) {
		// A message is logged only if every bit of level is also set in log_level. With log_level
		// 5, level 4 passes (4&5=4) and level 2 does not (2&5=0).
		if((level & log_level) == level) {
			FileWriter fw = null;
			try {
				// The file is opened in append mode and closed after each message, so every call
				// reopens it. If it cannot be opened, the process exits with status 2.
				fw = new FileWriter(root_directory + "/" + log_file, true);
			} catch(IOException io) {
				System.err.println("MVoD Server: Cannot write to log file " + root_directory + "/" + log_file + ": " + io.getMessage());
				System.exit(2);
			}

			TimeZone tz = TimeZone.getDefault();
			// For the zone ID MET, a GMT zone with a fixed one-hour offset is used instead.
			if(tz.getID().equals("MET")) {
				tz = TimeZone.getTimeZone("GMT");
				tz.setRawOffset(3600000);
			}
			Calendar cal = Calendar.getInstance(tz);
			DateFormat df = DateFormat.getDateInstance(
				DateFormat.SHORT,
				Locale.getDefault());
			DateFormat tf = DateFormat.getTimeInstance(
				DateFormat.MEDIUM,
				Locale.GERMAN);

			df.setCalendar(cal);
			tf.setCalendar(cal);
			Date d = new Date();
			// Levels below 10 get a leading zero, so level 4 prints as 04 and level 16 as 16.
			msg = df.format(d) + " " + tf.format(d) + " " + (level < 10 ? "0" : "") + level + ": " + msg + "\n";

			try {
				fw.write(msg);
				fw.close();
			} catch(IOException io) {
				System.err.println("MVoD Server: Cannot write to log file " + root_directory + "/" + log_file + ": " + io.getMessage());
				System.exit(2);
			}
		}
	}
}
