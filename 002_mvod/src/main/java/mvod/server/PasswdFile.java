package mvod.server;

import java.io.FileInputStream;

import mvod.tools.ParserInputStream;

/**
 * Representation of the '.mvod_passwd' password file.
 */
public class PasswdFile {
	String filename = ".mvod_passwd"; /* filename of MVoD passwd file */

	/**
	 * Returns passwd file name.
	 * @return file name
	 */
	public String getFileName() { return filename; }

	/**
	 * Reads and parses config file.
	 * @param filename Filename of config file
	 * @exception Exception File could not be read or parsed
	 */
	public void read(String filename) throws Exception {
		/* Open config file
		 */
		String current_token = "unknown error";
		ParserInputStream pis = null;
		try {
			// An open failure is rethrown with the cause's message prefixed by "could not open",
			// and filename is left unchanged.
			pis = new ParserInputStream(new FileInputStream(filename));
		} catch(Exception ex) {
			throw new Exception("could not open " + ex.getMessage());
		}

		/* Parse config file
		 */
		try {
			current_token = "unknown";

			// The stored filename changes only after the file has been opened and closed without
			// error.
			this.filename = filename;
			pis.close();
		} catch(Exception ex) {
			if(ex.getMessage() == null) throw new Exception("token \"" + current_token + "\" expected but not not found.");
			else throw new Exception("error parsing token \"" + current_token + "\" (" + ex.getMessage() + ")");
		}
	}
}
