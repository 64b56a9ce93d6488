/*
 * Holds the server's announcement and ORB settings, starting from built-in defaults that read()
 * replaces from a name=value token file. read() requests each token in turn and parses the numeric
 * ones as integers. When localize is 1, the local host name is appended to the server name. A
 * missing token or bad number stops reading with an Exception naming current_token. Fields already
 * read keep their new values, and the rest keep their defaults.
 */
package mvod.server;

import java.io.FileInputStream;
import java.net.InetAddress;

import mvod.tools.ParserInputStream;

public class MvodApConfigFile {

String filename=".mvodap";
String name = "MBone VCR on Demand Server";
int localize = 1;
String description = "-";
String url = "http://mvod.example/mvod";
String email = "admin@mvod.example";
String phone = "+00-000-0000000";
int sleep = 10000;
String orb = "idl:sunw.door:";
int orb_port = 4465;
String orb_object_name = "MVoDServer";
int mvodap_version = 1;
int mvodap_ttl = 48;
String mvodap_address = "224.0.1.52";
int mvodap_port = 5000;

public String getFileName() { return filename; }

public String getName() { return name; }
public String getDescription() { return description; }
public String getUrl() { return url; }

public String getEmail() { return email; }

public String getPhone() { return phone; }

public int getSleep() { return sleep; }

public String getOrb() { return orb; }

public int getOrbPort() { return orb_port; }

public String getOrbObjectName() { return orb_object_name; }

public int getMvodapVersion() { return mvodap_version; }

public int getMvodapTtl() { return mvodap_ttl; }

public String getMvodapAddress() { return mvodap_address; }

public int getMvodapPort() { return mvodap_port; }

public void read (String filename) throws Exception {

String current_token;
ParserInputStream pis;

	current_token = "unknown";

	try { pis = new ParserInputStream (new FileInputStream (filename));
	} catch (Exception e) {
		throw (new Exception ("could not open "+e.getMessage()));
	}

	// read config file
	//
	try { current_token = "name";
	      name = pis.get (current_token + "=");

	      current_token = "localize";
	      // localize must parse as an integer. Only the value 1 appends the host name; any other
	      // number leaves name as read.
	      localize = Integer.parseInt (pis.get (current_token + "="));

		// if the host name can't be resolved, keep the
		// plain name and proceed.
		try {
	     		if (localize == 1)
		     		name += " (" +
				InetAddress.getLocalHost().getHostName() + ")";
		} catch (Exception e) {}

	      current_token = "description";
	      description = pis.get (current_token + "=");

	      current_token = "url";
	      url = pis.get (current_token + "=");

	      current_token = "email";
	      email = pis.get (current_token + "=");

	      current_token = "phone";
	      phone = pis.get (current_token + "=");

	      current_token = "sleep";
	      sleep = Integer.parseInt (pis.get (current_token + "="));

	      current_token = "orb";
	      orb = pis.get (current_token + "=");

	      current_token = "orb_port";
	      orb_port = Integer.parseInt (pis.get (current_token + "="));

	      current_token = "orb_object_name";
	      orb_object_name = pis.get (current_token + "=");

	      current_token = "mvodap_version";
	      mvodap_version = Integer.parseInt (pis.get (current_token + "="));

	      current_token = "mvodap_ttl";
	      mvodap_ttl = Integer.parseInt (pis.get (current_token + "="));

	      current_token = "mvodap_address";
	      mvodap_address = pis.get (current_token + "=");

	      current_token = "mvodap_port";
	      mvodap_port = Integer.parseInt (pis.get (current_token + "="));

	      // filename changes only after every token was read, so after a failed read getFileName
	      // still returns the earlier name.
	      this.filename = filename;
	      pis.close ();
	}

	// catch expection during integer parsing
	//
	catch (NumberFormatException num) {
			// This handler comes before the general one because NumberFormatException is itself an
			// Exception. Its message names the integer token whose text failed to parse.
			try { pis.close (); } catch (Exception c) {}
			throw (new Exception ("expected integer value for \"" + current_token + "\""+
				" but got \"" + num.getMessage () + "\"."));
	}

	// catch expection during value parsing
	//
	catch (Exception e) {
		try { pis.close (); } catch (Exception c) {}
		// A null message is taken to mean the token was absent. Otherwise the parser's message is
		// passed on.
		if (e.getMessage () == null) {
			throw (new Exception ("token \"" + current_token + "\" expected but not not found."));
		} else {
			throw (new Exception ("error parsing token \""+current_token+"\": "+e.getMessage()));
		}
	}

} // read

} // MvodApConfigFile
