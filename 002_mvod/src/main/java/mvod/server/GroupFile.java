/*
 * Holds the name of the group file. read() only checks that the named file opens, then records
 * that name and closes the file; it parses no tokens.
 */
package mvod.server;

import java.io.FileInputStream;

import mvod.tools.ParserInputStream;

public class GroupFile {

String filename=".mvod_groups";

public String getFileName() { return filename; }

public void read (String filename) throws Exception {

String current_token;
ParserInputStream pis;

	current_token = "unknown error";

	try { pis = new ParserInputStream (new FileInputStream (filename));
	} catch (Exception e) {
		// An open failure leaves filename at its earlier value.
		throw (new Exception ("could not open "+e.getMessage()));
	}

	// read config file: NO TOKENS AT MOMENT
	//
	try { current_token = "unknown";
	      this.filename = filename;
	      pis.close ();
	}

	// catch expection during value parsing
	//
	catch (Exception e) {
		if (e.getMessage () == null) {
			throw (new Exception ("token \"" + current_token + "\" expected but not not found."));
		} else {
			throw (new Exception ("error parsing token \""+current_token+"\" ("+e.getMessage()+")"));
		}
	}

} // read

} // GroupFile
