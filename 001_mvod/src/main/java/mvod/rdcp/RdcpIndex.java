/*
 * Holds one index record: an integer type (1 by default), a long timestamp and a description. It
 * can be copied from another index, loaded from a remote RdcpIndexRef through its getters, or
 * parsed from text; the getters serve RdcpIndexServant. parse reads lines of the form key=value
 * whose keys i, t and d must come in that order. It stops after the description or when a second i
 * line arrives.
 */
package mvod.rdcp;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringBufferInputStream;

import sunw.corba.SystemException;

public class RdcpIndex implements RdcpIndexServant {

	protected int IndexType;
	protected long Timestamp;
	protected String Description;

	public RdcpIndex() {

		IndexType = 1;

		Timestamp = 0;

		Description = "";
	}

	public RdcpIndex(RdcpIndex vi) {

		IndexType = vi.IndexType;
		Timestamp = vi.Timestamp;
		Description = vi.Description;
	}

	/**
	 * Each field is read through its own getter on the reference; a SystemException from any of
	 * them aborts construction.
	 */
	public RdcpIndex(RdcpIndexRef ref) throws SystemException {

		IndexType = ref.getIndexType();
		Timestamp = ref.getTimestamp();
		Description = ref.getDescription();
	}

 	// The three following methods are used to get the
	// vi data fields. They are part of the public IDL interface

	public int getIndexType() {

		return IndexType;
	}

	public long getTimestamp() {

		return Timestamp;
	}

	public String getDescription() {

		return Description;
	}

	// The three following methods are used to modify the
	// vi data fields. They are not part of the public
	// IDL interface

	public void setIndexType(int it) {

		IndexType = it;
	}

	public void setTimestamp(long ts) {

		Timestamp = ts;
	}

	public void setDescription(String d) {
		Description = d;
	}

	/**
	 * Wraps the string in a DataInputStream and hands it to the stream version of parse.
	 */
	public void parse(String data) throws java.io.IOException {

		parse(new DataInputStream(new StringBufferInputStream(data)));
	}

	/**
	 * Resets the fields to 1, 0 and "" first, so empty input leaves those defaults. For
	 * "i=2\nt=500\nd=intro clip\n", the type becomes 2, the timestamp 500 and the description
	 * "intro clip".
	 */
	public void parse(DataInputStream in) throws java.io.IOException {
					
		IndexType = 1;
		Timestamp = 0;
		Description = "";

		StreamTokenizer st = new StreamTokenizer(in);
     		// After resetSyntax every character is ordinary; letters a to z then form words and
     		// '=' counts as whitespace. So "t=500" yields the word "t", and the tokenizer's read
     		// past the word has already taken the '='.
     		st.resetSyntax();
		st.wordChars('a', 'z');
		st.whitespaceChars('=','=');

		int pos = 0;		
		// pos counts accepted keys: i, then t, then d. Reaching 3 ends the loop without reading
		// any further tokens.
		while (pos < 3 && st.nextToken() != st.TT_EOF) {
			
			switch (st.ttype) {

			// Only words are handled; any other token type, such as a digit or punctuation at a
			// line start, is skipped.
			case StreamTokenizer.TT_WORD:
				
				// Takes the rest of the key's line from the same stream, so in "t=500" str is
				// "500". A key made of several letters, such as "id", is reported below as an
				// unexpected token.
				String str = new String(in.readLine());
								
				if ("i".equals(st.sval)) {
	
					// A second i line marks the end of this record: the token is pushed back and
					// parsing stops, and the text of that line is not applied.
					if (pos != 0) {
						st.pushBack();
						pos = 3;
						continue;
					}
					
					try {
						setIndexType(Integer.parseInt(str));
					} catch (NumberFormatException ex) {
						throw new IOException("RdcpIndex: invalid IndexType value");
					}
					
					pos = 1;
										
				} else if ("t".equals(st.sval)) {
	
					if (pos != 1) throw new IOException("invalid RdcpIndex");
					
					try {
						setTimestamp(Long.parseLong(str));
					} catch (NumberFormatException ex) {
						throw new IOException("RdcpIndex: invalid Timestamp value");
					}
					
					pos = 2;
					
				} else if ("d".equals(st.sval)) {
	        					
					if (pos != 2) throw new IOException("invalid RdcpIndex");
	        				
	        				// The text is kept as read, spaces included.
	        				setDescription(str);
						
					pos = 3;
					
				} else {
					
					throw new IOException("RdcpEvent: unexpected token (" + st.sval + ")" );
				}
				
				break;
			}
		}
	}
}
