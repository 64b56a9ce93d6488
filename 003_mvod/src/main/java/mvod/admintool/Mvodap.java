/*
 * Holds the announcement server's configuration as plain public string fields, each starting as an
 * empty string rather than null, and renders them as key=value text. Because it is Serializable,
 * an instance can pass through Java object serialization.
 */
package mvod.admintool;

import java.io.Serializable;

/**
 * This class is just a structure holding configuration information for the
 * Mvod Announcement Protocol Server.
 * 
 */
public class Mvodap implements Serializable {
	public String name = new String();

	public String localize = new String();

	public String description = new String();

	public String url = new String();

	public String email = new String();

	public String phone = new String();

	/**
	 * Numeric settings such as the TTL and the ports are kept as strings; nothing here parses or
	 * range-checks them.
	 */
	public String mvodap_ttl = new String();

	public String sleep = new String();

	public String orb = new String();

	public String orb_port = new String();

	public String orb_object_name = new String();

	public String mvodap_version = new String();

	public String mvodap_address = new String();

	public String mvodap_port = new String();

	/**
	 * Emits one key=value line per field in declaration order, each ending in a newline, so an
	 * empty url gives the line "url=".
	 */
	public String toString() {
		return new StringBuffer("name=").append(name).append("\n")
				.append("localize=").append(localize).append("\n").append(
						"description=").append(description).append("\n")
				.append("url=").append(url).append("\n").append("email=")
				.append(email).append("\n").append("phone=").append(phone)
				.append("\n").append("mvodap_ttl=").append(mvodap_ttl).append(
						"\n").append("sleep=").append(sleep).append("\n")
				.append("orb=").append(orb).append("\n").append("orb_port=")
				.append(orb_port).append("\n").append("orb_object_name=")
				.append(orb_object_name).append("\n").append("mvodap_version=")
				.append(mvodap_version).append("\n").append("mvodap_address=")
				.append(mvodap_address).append("\n").append("mvodap_port=")
				.append(mvodap_port).append("\n").toString();
	}
}
