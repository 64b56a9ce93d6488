package mvod.descr;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;

import mvod.tools.ParserInputStream;

import sunw.corba.SystemException;

/**
 * SAP header fields, parsed from or built into a raw packet, and saved as key=value text.
 */
public class SapHeader implements Serializable, SapHeaderServant {

	private String heardFrom="";
	private String msgIdHash="";
	private String authHeader="";
	private int encryption;
	private int padding;
	private int messageType;
	private int authLen;

	/**
	 * Bit ranges are character indexes into the 8-digit string from toBinaryString, where index 0
	 * is the most significant bit. For byte0 "00100100", chars 3..5 are "001", so mt = 1, and e =
	 * p = 0.
	 */
	private static final int messageTypeBegin = 3;	// for messageType
	private static final int messageTypeEnd = 5;	// for messageType
	private static final int encryptionBitBegin = 6; 	// for byte0 in IPv4 and IPv6
	private static final int encryptionBitEnd = 6;	// for byte0 in IPv4 and IPv6
	private static final int paddingBitBegin = 7;	// for byte0 in IPv4 and IPv6
	private static final int paddingBitEnd = 7;		// for byte0 in IPv4 and IPv6

	private static final int authLenPos = 1;

	/**
	 * The values below are byte offsets into the packet.
	 */
	private static final int msgIdHashBegin = 2;	// byte index of msgIdHash
	private static final int msgIdHashEnd = 3;		// byte index of msgIdHash

	private static final int origSourceBegin = 4;	// byte index of originating source
	private static final int origSourceEnd = 7;		// byte index of originating source

	public SapHeader(){
		heardFrom = "";
	}

	public SapHeader(InetAddress addr){
		heardFrom = addr.getHostName();
	}

	public SapHeader(SapHeader temp) {
		heardFrom = temp.heardFrom;
		msgIdHash = temp.msgIdHash;
		authHeader = temp.authHeader;
		encryption = temp.encryption;
		padding = temp.padding;
		messageType = temp.messageType;
		authLen = temp.authLen;
	}

	public SapHeader(SapHeaderRef temp) throws SystemException{
		heardFrom = temp.getHeardFrom();
		msgIdHash = temp.getMsgIdHash();
		authHeader = temp.getAuthHeader();
		encryption = temp.getEncryptionBit();
		padding = temp.getPaddingBit();
		messageType = temp.getMessageType();
		authLen = temp.getAuthLen();
	}

	/**
	 * Keys must match those written by write. A non-numeric value makes parseInt throw
	 * NumberFormatException.
	 */
	public void readFile(ParserInputStream pis) throws IOException, NullPointerException {
		heardFrom 	= pis.get("heardFrom=");
		msgIdHash 	= pis.get("msgIdHash=");
		authLen 	= Integer.parseInt(pis.get("authLen="));
		authHeader 	= pis.get("authHeader=");
		encryption 	= Integer.parseInt(pis.get("e="));
		padding 	= Integer.parseInt(pis.get("p="));
		messageType = Integer.parseInt(pis.get("mt="));
	}

	public void write(PrintWriter fo) throws IOException{
			fo.println("# SAP information:");
			fo.println("heardFrom=" + heardFrom);
			fo.println("msgIdHash=" + msgIdHash);
			fo.println("authLen=" + authLen);
			fo.println("authHeader=" + authHeader);
			fo.println("e=" + encryption);
			fo.println("p=" + padding);
			fo.println("mt=" + messageType);
	}

	public String readHeader(byte[] buf) {

			int textPayloadIndex = 0;

			// The fixed header is 8 bytes. A shorter buffer gives null.
			if (buf.length < 8) return null;

			switch (buf[0]) {
			  // For byte0 == 0, authLen and encryption keep their earlier values and are not
			  // parsed from buf.
			  case 0:
				//authLen is not changed

				textPayloadIndex = 8 + authLen*4 + encryption*8;
				if (textPayloadIndex > buf.length) return null;
				// The hibyte argument 0 maps each byte to a char in 0..255.
				return (new String (buf, 0, textPayloadIndex, buf.length - textPayloadIndex));

			  default:

				// mt extract
				messageType = Integer.parseInt(toBinaryString(buf[0]).substring(messageTypeBegin,messageTypeEnd+1),2);
				// e extract
				encryption = Integer.parseInt(toBinaryString(buf[0]).substring(encryptionBitBegin,encryptionBitEnd+1),2);
				// p extract
				padding = Integer.parseInt(toBinaryString(buf[0]).substring(paddingBitBegin,paddingBitEnd+1),2);

				// auth_len extract
				authLen = toUnsigned(buf[authLenPos]);
				// This check covers only the auth header bytes.
				if (8 + authLen*4 > buf.length) return null;

				// msg_id_hash extract
				String m1 = new String(toBinaryString(buf[msgIdHashBegin]));
				// The two bytes are joined as 16 bits and stored as decimal text, 0..65535. For
				// example, 0x01 and 0x02 give "258".
				String m2 = new String(m1+ toBinaryString(buf[msgIdHashEnd]));
				msgIdHash = new String(new Integer(Integer.parseInt(m2,2)).toString());

				//orig source extract: don't care

				//authentication header extract
				if (authLen > 0) authHeader = new String(extractAuthHeader(buf,padding, authLen));

				//encrypted payload is not read
				if (encryption!=0) return null;
				textPayloadIndex = 8 + authLen*4 + encryption*8;
				return (new String (buf, 0, textPayloadIndex, buf.length - textPayloadIndex));
			}
	  }

	public byte[] buildPacket(int version, int mt, String payload) {

		int [] localHost = getLocalHost();

		// Any mt other than 0 or 1 gives null.
		switch (mt) {
			case 0:
				// Both inner branches return, so case 0 never falls into case 1.
				switch (version) {
					case 0:
						// The deprecated getBytes keeps only the low 8 bits of each char.
						byte[] buf = new byte[payload.length()+8];

						// byte 0 - 3 are 0 => is set automatically

						// byte 4 - 7 are local ip-address
						for (int i=0;i<4;i++) {
							buf[i+origSourceBegin] = (byte)localHost[i];
						}

						// payload is the desription; start at byte 8 because we have no authentication header
						payload.getBytes(0, payload.length(), buf, 8);

						return buf;

					default:
						// The extra trailing byte stays 0 in this branch.
						byte[] packet = new byte[payload.length()+8+1];

						// byte 0
						String byte0 = "00100000";		// first byte is version(1), mt(00), e(0), p(0)
						packet[0] = (byte)Integer.parseInt(byte0, 2); 	// transfer string byte0 in byte

						// byte 1: authLen
						packet[1] = 0;					// 0 => no Authentication Header

						// random msgIdHash in byte 2-3
						String[] msg_id_hash = new String[2];
						for (int i= 0; i < 2; i++) {
							msg_id_hash[i] = "";
							for(int j= 0; j < 8; j++)	{
								// Each of bytes 2 and 3 gets 8 random bits.
								if (Math.random() > 0.5) msg_id_hash[i] = msg_id_hash[i] + "0";
								else msg_id_hash[i] = msg_id_hash[i] + "1";
								}
							packet[2+i] = (byte)Integer.parseInt(msg_id_hash[i], 2);
							}

						// byte 4 - 7 are local ip-address
						for (int i=0;i<4;i++) {
							packet[i+origSourceBegin] = (byte)localHost[i];
						}

						// payload is the desription; start at byte 8 because we have no authentication header
						payload.getBytes(0, payload.length(), packet, 8);

						return packet;
					}
			  case 1:
						byte[] packet = new byte[payload.length()+8+1];

						// byte 0
						String byte0 = "00100100";		// first byte is version(1), mt(01), e(0), p(0)
						packet[0] = (byte)Integer.parseInt(byte0, 2); 	// transfer string byte0 in byte
						// byte 1: authLen, byte 2-3: msgIdHash
						packet[3] = 0; packet[2] = 0; packet[1] = 0;
						// byte 4 - 7 are local ip-address
						for (int i=0;i<4;i++) {
							packet[i+origSourceBegin] = (byte)localHost[i];
						}

						// payload is the desription; start at byte 8 because we have no authentication header
						payload.trim().getBytes(0, payload.trim().length(), packet, 8);
					        // The last byte is a newline terminator.
					        packet[packet.length-1] = 0x0a;
						return packet;
			}

		return null;
		}


	public int getMessageType(){
		return messageType;
	}

	public String getHeardFrom(){
		return heardFrom;
	}

	public String getMsgIdHash(){
		return msgIdHash;
	}

	public String getAuthHeader(){
		return authHeader;
	}

	public int getAuthLen(){
		return authLen;
	}

	public int getEncryptionBit(){
		return encryption;
	}

	public int getPaddingBit(){
		return padding;
	}

	public String getId(){
		return "Function shouldn't called";
	}

	/**
	 * Always yields 8 binary digits for a byte value. Negative values sign-extend to 32 bits, so
	 * substring(24) keeps the low 8. For example, -1 gives "11111111" and 5 gives "00000101".
	 */
	private String toBinaryString(int wert) {
			String temp=null;
			if (wert < 0) temp = new String(Integer.toBinaryString(wert).substring(24));
			else temp = new String(Integer.toBinaryString(wert));
			String temp1 ="";
			int length = temp.length();
			if (length < 8) {
				for (int i=0; i < 8-length;i++)temp1 = new String(temp1 +"0");
				return new String(temp1 + temp);
				}
			return temp;
	   }

	/**
	 * Auth header bytes are joined as bits. With padding, the last byte gives a byte count that is
	 * cut from the end, capped at the total. For example, authLen 1 with a last byte of 2 gives 32
	 * - 16 = 16 bits.
	 */
	private String extractAuthHeader(byte[] buf, int p, int authLen) {
			String temp="";
			int pos = 8+4*authLen;
			for (int i = 8;i < pos;i++){
				temp = new String(temp+ toBinaryString(buf[i]));
			}
			if (p > 0){
				int cut = Math.min(temp.length(), 8*toUnsigned(buf[pos-1]));
				temp = new String(temp.substring(0, temp.length()-cut));
			}
			return temp;
		}

	private String extractOrigSource(byte[] buf) {
			String temp="";
			for (int i = origSourceBegin; i < origSourceEnd+1; i++){
				temp = temp + toUnsigned(buf[i]) + ".";
			}
				return temp;
		}

	/**
	 * Maps a signed byte to 0..255. For example, -1 gives 255.
	 */
	private int toUnsigned(int value) {
			if (value < 0) return (value+256);
			else return value;
		}

	/**
	 * Parses the dotted text after '/' in InetAddress.toString(). It expects four dot-separated
	 * numbers.
	 */
	private int [] getLocalHost(){

			int [] b = new int[4];
			String local_host = "";
			try {
				local_host = InetAddress.getLocalHost().toString();
			} catch (UnknownHostException e){
				b[0]=127;
				b[1]=0;
				b[2]=0;
				b[3]=1;
				return b;
			}
			local_host = local_host.substring(local_host.indexOf("/")+1);
			String temp = new String(local_host);
			//getting in the ip address
			for(int i=0; i <3 ;i++){
				b[i]=Integer.parseInt(temp.substring(0,temp.indexOf(".")));
				temp = temp.substring(temp.indexOf(".")+1);
			}
			b[3] = Integer.parseInt(temp);

			return b;
		}

}
