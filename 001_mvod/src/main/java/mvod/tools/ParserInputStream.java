package mvod.tools;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ParserInputStream extends DataInputStream {
	
	public ParserInputStream(InputStream is) {
		super(is);
		}

    // Returns the trimmed rest of the first line starting with id, or "0" if no such line exists.
    public String get(String id) throws IOException {
		String s;
		int    pos;
		int    idLen = id.length();
		
		do {
			s   = readLine();
			// A line that contains id anywhere but its start is skipped.
			pos = (s != null) ? s.indexOf(id) : -1;
			} while (s != null && pos != 0);

		if (s != null && pos != -1)
			return s.substring(pos + idLen).trim();
		else
			return "0";
		}
	}
