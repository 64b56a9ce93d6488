/*
 * Holds one media section of an SDP description: the media, port, transport and format list from
 * its m= line, plus an optional title, with the connection, bandwidth, key and attribute fields
 * inherited from Sdp. readPacket fills the object from a SdpStreamTokenizer, which must first give
 * an m= line and may then give i, c, b, k and a lines. write and print render the same fields back
 * as SDP text, and send writes them as UTF strings after the superclass fields. The getters return
 * fresh copies and also implement the remote operations through SdpMediaServant.
 */
package mvod.descr;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StreamTokenizer;
import java.io.StringBufferInputStream;

import sunw.corba.SystemException;

public class SdpMedia extends Sdp implements SdpMediaServant, Serializable {

	/**
	 * The four fields of the m= line in order; fmt_list keeps every word after the transport,
	 * joined by single spaces.
	 */
	private String media;
	private String port;
	private String transport;
	private String fmt_list;

	private String media_title;

	/**
	 * Starts with media "<unknown>" and every other field empty, so write still prints an m= line,
	 * with empty port, transport and format fields.
	 */
	public SdpMedia() {
		media = new String("<unknown>");
		port = new String("");
		transport = new String("");
		fmt_list = new String("");
		media_title = new String("");
	}

	/**
	 * The superclass copies its own state first, then each field of the other SdpMedia is copied
	 * into a new string.
	 */
	public SdpMedia(SdpMedia temp) {
		super(temp);
		media = new String(temp.media);
		port = new String(temp.port);
		transport = new String(temp.transport);
		fmt_list = new String(temp.fmt_list);
		media_title = new String(temp.media_title);
	}

	/**
	 * Builds a local copy from a reference; each getter may throw SystemException, which
	 * propagates out of this constructor.
	 */
	public SdpMedia(SdpMediaRef temp) throws SystemException {
		super(temp);
		media = temp.getMedia();
		port = temp.getPort();
		transport = temp.getTransport();
		fmt_list = temp.getFmtList();
		media_title = temp.getMediaTitle();
	}

	/**
	 * Compares every own and inherited string field with compareTo. It then requires the attribute
	 * vector and the other object's attribute array to have the same length and equal entries at
	 * each index, so the same attributes in a different order compare unequal.
	 */
	public boolean equals(SdpMedia me) {
		if (media.compareTo(me.getMedia()) == 0 &&
		    port.compareTo(me.getPort()) == 0 &&
		    transport.compareTo(me.getTransport()) == 0 &&
		    fmt_list.compareTo(me.getFmtList()) == 0 &&
		    media_title.compareTo(me.getMediaTitle()) == 0 &&
		    c_network_type.compareTo(me.getConnectionNetworkType()) == 0 &&
		    c_address_type.compareTo(me.getConnectionAddressType()) == 0 &&
		    c_connection_address.compareTo(me.getConnectionConnectionAddress()) == 0 &&
		    c_ttl.compareTo(me.getConnectionTtl()) == 0 &&
		    bandwith.compareTo(me.getBandwith()) == 0 &&
		    encryption_key.compareTo(me.getEncryptionKey()) == 0) {
			if (sdp_attributes.size() != me.getSdpAttributes().length)
				return false;
			for (int i = 0; i < sdp_attributes.size(); i++)
				if (((String)sdp_attributes.elementAt(i)).compareTo(((me.getSdpAttributes())[i])) != 0)
					return false;
			return true;
		}
		return false;
	}

	/**
	 * Writes lines in the order m, i, c, b, k, then one a= line per attribute, and skips each
	 * single-line field that is empty; the c= line depends on the network type alone. For example,
	 * media audio, port 49170, transport RTP/AVP and formats 0 8 give "m=audio 49170 RTP/AVP 0 8".
	 */
	public void write(PrintWriter fo) throws IOException {
		if (media.compareTo("") != 0)
			fo.println("m=" + media + " " + port + " " + transport + " " + fmt_list);
		if (media_title.compareTo("") != 0)
			fo.println("i=" + media_title);
		if (c_network_type.compareTo("") != 0)
			fo.println("c=" + c_network_type + " " + c_address_type + " " + c_connection_address + "/" + c_ttl);
		if (bandwith.compareTo("") != 0)
			fo.println("b=" + bandwith);
		if (encryption_key.compareTo("") != 0)
			fo.println("k=" + encryption_key);
		for (int i = 0; i < sdp_attributes.size(); i++)
			fo.println("a=" + sdp_attributes.elementAt(i));
		// Flushing pushes the text into the underlying stream, which print needs before it reads
		// its buffer.
		fo.flush();
	}

	public String print() {
		// Renders write's output into memory and returns it as a string; on an IOException it logs
		// the error and returns an empty string.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		PrintWriter wrt = new PrintWriter(bos);
		try {
			write(wrt);
		} catch (IOException ex) {
			System.out.println("SdpSession::print() EXCEPTION " + ex.getMessage());
			return "";
		}
		return bos.toString();
	}

	public void readPacket(SdpStreamTokenizer sdt) throws BadAnnouncementException {
		// Stores the tokenizer in the inherited st field so the set_ helpers can read the current
		// token and its attribute text.
		st = sdt;
		try {
			// The section must open with an m= token; anything else is rejected with a message
			// naming the token that was found.
			if (st.nextSdpToken("m")) {
				set_media();

				// After the m= line only i, c, b, k and a lines are allowed, and the loop runs
				// until the tokenizer reports no further token.
				st.setAllowedTokens("icbka");
				while (st.nextSdpToken()) {
					if ((st.lastSdpToken()).compareTo("i") == 0) {
						set_media_title();
						// Each of i, c, b and k leaves the allowed set after its first occurrence,
						// while a stays allowed so attributes can repeat.
						st.removeAllowedTokens("i");
					}
					if ((st.lastSdpToken()).compareTo("c") == 0) {
						set_connection_information();
						st.removeAllowedTokens("c");
					}
					if ((st.lastSdpToken()).compareTo("b") == 0) {
						set_bandwith();
						st.removeAllowedTokens("b");
					}
					if ((st.lastSdpToken()).compareTo("k") == 0) {
						set_encryption_key();
						st.removeAllowedTokens("k");
					}
					if ((st.lastSdpToken()).compareTo("a") == 0) {
						set_attributes();
					}
				}
			} else {
				throw new BadAnnouncementException("wrong format, expected \"m\" got \"" + st.lastSdpToken() + "\"");
			}
		} catch (BadAnnouncementException bad) {
			// Every failure, including those from the helpers, is rethrown with the media name as
			// a prefix; media holds whatever value it had when parsing stopped.
			throw new BadAnnouncementException("Media(" + media + "): " + bad.getMessage());
		}
	}

	public String getMedia() {
		// Each getter returns a new String rather than the stored reference.
		return new String(media);
	}

	public String getPort() {
		return new String(port);
	}

	public String getTransport() {
		return new String(transport);
	}

	public String getFmtList() {
		return new String(fmt_list);
	}

	public String getMediaTitle() {
		return new String(media_title);
	}

	/**
	 * Returns the text after the prefix of the first attribute that starts with "rdcp-id:", so
	 * "rdcp-id:42" gives "42", or an empty string if no attribute matches; 8 is the length of that
	 * prefix.
	 */
	public String getRdcpId() {
		for (int i = 0; i < sdp_attributes.size(); i++)
			if (((String)sdp_attributes.elementAt(i)).startsWith("rdcp-id:"))
				return ((String)sdp_attributes.elementAt(i)).substring(8);
		return "";
	}

	public void setMedia(String temp) {
		media = new String(temp);
	}

	public void setPort(String temp) {
		port = new String(temp);
	}

	public void setTransport(String temp) {
		transport = new String(temp);
	}

	public void setFmtList(String temp) {
		fmt_list = new String(temp);
	}

	public void setMediaTitle(String temp) {
		media_title = new String(temp);
	}

	/**
	 * Appends the raw string as an attribute, so write emits it as an a= line and getRdcpId
	 * searches it.
	 */
	public void addIdAttribute(String temp) {
		sdp_attributes.addElement(temp);
	}

	private void set_media() throws BadAnnouncementException {
		// Refuses to run unless the current token is m.
		if ((st.lastSdpToken()).compareTo("m") != 0)
			throw new BadAnnouncementException("SdpMedia::set_media() wrong token.");
		int token_type;

		// Bytes 0..32 are separators and 33..255 are word characters, so each field is one
		// space-separated word. The fourth and any further words become fmt_list, so "audio 49170
		// RTP/AVP 0 8" yields "0 8".
		StreamTokenizer t = new StreamTokenizer(new StringBufferInputStream(st.lastSdpAttribute()));
		// Clearing the default syntax also turns off number parsing, so a numeric port comes back
		// as a word token and not as TT_NUMBER, which the checks below would reject.
		t.resetSyntax();
		t.whitespaceChars(0, 32);
		t.wordChars(33, 255);

		try {
			token_type = t.nextToken();
			if (token_type != StreamTokenizer.TT_WORD)
				throw new BadAnnouncementException("SdpMedia::set_media() missing field.");
			media = t.sval;
			token_type = t.nextToken();
			if (token_type != StreamTokenizer.TT_WORD)
				throw new BadAnnouncementException("SdpMedia::set_media() missing field.");
			port = t.sval;
			token_type = t.nextToken();
			if (token_type != StreamTokenizer.TT_WORD)
				throw new BadAnnouncementException("SdpMedia::set_media() missing field.");
			transport = t.sval;
			token_type = t.nextToken();
			if (token_type != StreamTokenizer.TT_WORD)
				throw new BadAnnouncementException("SdpMedia::set_media() missing field.");
			fmt_list = t.sval;
			// Remaining words are appended until the tokenizer reaches the end of the input.
			while (t.nextToken() == StreamTokenizer.TT_WORD)
				fmt_list = fmt_list + " " + t.sval;
		} catch (Exception e) {
			// Every failure, including the missing-field errors thrown above, is replaced here by
			// a message carrying the tokenizer's state, so the missing-field text never reaches
			// the caller.
			throw new BadAnnouncementException("SdpMedia::set_media() \"" + t + "\"");
		}
	}

	private void set_media_title() throws BadAnnouncementException {
		if ((st.lastSdpToken()).compareTo("i") != 0)
			throw new BadAnnouncementException("SdpMedia::set_media_title() wrong token.");

		// The whole attribute text of the i= line becomes the title, spaces included.
		media_title = st.lastSdpAttribute();
	}

	public void send(DataOutputStream out) throws IOException {
		// Superclass fields go first, then media, port, transport, format list and title, and
		// whatever reads the stream back must take them in this order.
		super.send(out);
		out.writeUTF(getMedia());
		out.writeUTF(getPort());
		out.writeUTF(getTransport());
		out.writeUTF(getFmtList());
		out.writeUTF(getMediaTitle());
	}
}
