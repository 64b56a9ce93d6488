/*
 * Holds the SAP announcement server settings as public string fields, each starting as an empty
 * string, and formats them as key=value lines; being Serializable, it can pass through Java object
 * serialization.
 */
package mvod.admintool;

import java.io.Serializable;

/**
 * This class is just a structure holding configuration information for the
 * Mvod SAP/Announcement Server.
 * 
 */
public class Sap implements Serializable {
	public String filter = new String();

	public String sap_version = new String();

	public String send_announcements = new String();

	public String announcement_timeout = new String();

	public String sap_address = new String();

	public String sap_port = new String();

	public String tool_name = new String();

	public String max_sap_ttl = new String();

	/**
	 * Writes the eight fields in declaration order, one key=value line each with a trailing
	 * newline, appending values as they are.
	 */
	public String toString() {
		return new StringBuffer("filter=").append(filter).append("\n")
				.append("sap_version=").append(sap_version).append("\n")
				.append("send_announcements=").append(send_announcements)
				.append("\n").append("announcement_timeout=").append(
						announcement_timeout).append("\n").append(
						"sap_address=").append(sap_address).append("\n")
				.append("sap_port=").append(sap_port).append("\n").append(
						"tool_name=").append(tool_name).append("\n").append(
						"max_sap_ttl=").append(max_sap_ttl).append("\n")
				.toString();
	}
}
