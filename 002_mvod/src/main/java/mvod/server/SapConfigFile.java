/*
 * Holds the SAP announcement settings, starting from built-in defaults, and overwrites them from
 * the named file when read() is called. Each key is fetched in turn from a ParserInputStream. The
 * first missing or non-numeric entry stops parsing and is rethrown as an Exception that names that
 * key.
 */
package mvod.server;

import java.io.FileInputStream;

import mvod.tools.ParserInputStream;

/**
 * Representation of the '.sap' config file.
 */
public class SapConfigFile {
	String filename = ".sap"; /* filename of SAP config file */
	String tool_name = "MVoD Server";
	boolean send_announcements = true;
	int sap_version = 0;
	boolean filter = false;
	int announcement_timeout = 60000;
	String sap_address = "224.2.127.254";
	int sap_port = 9875;
	int max_sap_ttl = 255;

	/**
	 * Returns config file name.
	 * @return file name
	 */
	public String getFileName() { return filename; }
	public String getToolName() { return tool_name; }
	public boolean getSendAnnouncements() { return send_announcements; }
	public int getSapVersion() { return sap_version; }
	public boolean getFilter() { return filter; }
	public int getAnnouncementTimeout() { return announcement_timeout; }
	public String getSapAddress() { return sap_address; }
	public int getSapPort() { return sap_port; }
	public int getMaxSapTtl() { return max_sap_ttl; }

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
		try {
			pis = new ParserInputStream(new FileInputStream(filename));
		} catch(Exception ex) {
			throw new Exception("could not open " + ex.getMessage());
		}

		/* Parse config file
		 */
		try {
			current_token = "tool_name";
			tool_name = pis.get("tool_name=");

			current_token = "send_announcements";
			// Reset to false first, so that any value other than 1 turns announcements off.
			send_announcements = false;
			if(Integer.parseInt(pis.get("send_announcements=")) == 1)
				send_announcements = true;

			current_token = "sap_version";
			sap_version = Integer.parseInt(pis.get("sap_version="));

			current_token = "filter";
			// As with send_announcements, only the value 1 enables filtering.
			filter = false;
			if(Integer.parseInt(pis.get("filter=")) == 1)
				filter = true;

			current_token = "announcement_timeout";
			announcement_timeout = Integer.parseInt(pis.get("announcement_timeout="));

			current_token = "sap_address";
			sap_address = pis.get("sap_address=");

			current_token = "sap_port";
			sap_port = Integer.parseInt(pis.get("sap_port="));

			current_token = "max_sap_ttl";
			max_sap_ttl = Integer.parseInt(pis.get("max_sap_ttl="));

			// Set only once all keys have parsed; fields read before a failure keep their new
			// values.
			this.filename = filename;
		} catch(NumberFormatException num) {
			throw new Exception("expected integer value for \"" + current_token + "\" but got \"" + num.getMessage() + "\".");
		} catch(Exception ex) {
			// A null message is reported as the key being missing; otherwise the cause's text is
			// appended.
			if(ex.getMessage() == null) throw new Exception("token \"" + current_token + "\" expected but not not found.");
			else throw new Exception("error parsing token \"" + current_token + "\": " + ex.getMessage());
		} finally {
			// Runs on success and on every parse error, so the stream is closed either way. An
			// open failure never gets here, because it throws earlier.
			pis.close();
		}
	}
}
