/*
 * Holds the SDP connection, bandwidth, key and attribute fields that a line-by-line announcement
 * parser fills in, and can copy, expose and write them to a binary stream. Each set_ method first
 * checks that the tokenizer's last token is its one-letter type (b, k, a or c) and throws
 * BadAnnouncementException otherwise. It then stores the tokenizer's last attribute text, and for
 * c splits that text further into network type, address type, address and TTL. The getters and
 * setters for the scalar fields hand over new String objects.
 */
package mvod.descr;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.StreamTokenizer;
import java.io.StringBufferInputStream;
import java.util.Vector;

import sunw.corba.SystemException;

public abstract class Sdp extends Description implements SdpServant,Serializable {


	static final String eos = "EOS";

	protected String c_network_type="";
	protected String c_address_type="";
	protected String c_connection_address="";
	protected String c_ttl="";
	protected String bandwith ="";
	protected String encryption_key="";
	protected Vector sdp_attributes=new Vector();
	/**
	 * Transient, so it is null after deserialization; every set_ method dereferences it and needs
	 * it assigned to a tokenizer positioned on the current line.
	 */
	protected transient SdpStreamTokenizer st;
		
	protected Sdp(){}

	/**
	 * Copies each field through new String and the attribute list element by element, so the copy
	 * shares no Vector with the source.
	 */
	public Sdp(Sdp temp) {

	    String buf;
	    c_network_type = new String(temp.c_network_type);
	    c_address_type = new String(temp.c_address_type);
	    c_connection_address = new String(temp.c_connection_address);
	    c_ttl = new String(temp.c_ttl);
	    bandwith = new String(temp.bandwith);
	    encryption_key = new String(temp.encryption_key);

	    sdp_attributes = new Vector();
	    int size = temp.sdp_attributes.size();
	    for (int i=0;i<size;i++) {
		buf = new String((String)temp.sdp_attributes.elementAt(i));
		sdp_attributes.addElement(buf);		
	    }
	}

	/**
	 * On a SystemException the message is printed and the fields not yet read keep their
	 * empty-string defaults; getSdpAttributes is called once for the length and again for every
	 * element.
	 */
	public Sdp(SdpRef temp) {
	    try {
		String buf;
		    
		c_network_type = new String(temp.getConnectionNetworkType());
		c_address_type = new String(temp.getConnectionAddressType());
		c_connection_address = new String(temp.getConnectionConnectionAddress());
		c_ttl = new String(temp.getConnectionTtl());
		bandwith = new String(temp.getBandwith());
		encryption_key = new String(temp.getEncryptionKey());
		
		sdp_attributes = new Vector();
		int size = temp.getSdpAttributes().length;
		for (int i=0;i<size;i++) {
		    buf = new String(temp.getSdpAttributes()[i]);
		    sdp_attributes.addElement(buf);		
		}
	    } catch (SystemException e) {
		System.out.println(e.getMessage());
	    }
	}

	public String getId() {
	    System.out.println("Function shouldnt be called");
	    return null;
	}

	protected void  set_bandwith() throws BadAnnouncementException {
		if(st.lastSdpToken().compareTo("b")!=0)
			throw(new BadAnnouncementException("Sdp::set_bandwith() wrong token."));
		
		bandwith=st.lastSdpAttribute();
		
		return;
	}

	protected void  set_encryption_key() throws BadAnnouncementException {
		if(st.lastSdpToken().compareTo("k")!=0)
			throw(new BadAnnouncementException("Sdp::set_encryption_key() wrong token."));
		
		encryption_key=st.lastSdpAttribute();
		
		return;
	}

	/**
	 * Unlike bandwidth and key, which are replaced each time, repeated a lines accumulate in the
	 * order they are parsed.
	 */
	protected void  set_attributes() throws BadAnnouncementException {
		if(st.lastSdpToken().compareTo("a")!=0)
			throw(new BadAnnouncementException("Sdp::set_attributes() wrong token."));
		
		sdp_attributes.addElement(st.lastSdpAttribute());
		
		return;
	}

	protected void  set_connection_information() throws BadAnnouncementException {
		if(st.lastSdpToken().compareTo("c")!=0)
			throw(new BadAnnouncementException("Sdp::set_connection_information() wrong token."));
	
		// Whitespace is every char up to space and words are chars from ! to 0xFF, so the three
		// fields split only on blanks or control characters.
		StreamTokenizer t = new StreamTokenizer( new StringBufferInputStream(st.lastSdpAttribute()) );
		t.resetSyntax();
		t.whitespaceChars(0,' ');
		t.wordChars('!','ÿ');
		try {
			int token_type=t.nextToken();
			c_network_type=t.sval;
			token_type=t.nextToken();
			c_address_type=t.sval;
			token_type=t.nextToken();
	    
			String temp = t.sval;

			if(temp.indexOf("/")!=-1) {
				c_connection_address=temp.substring(0,temp.indexOf("/"));
				c_ttl=temp.substring(temp.indexOf("/")+1);
	    		} else {
				c_connection_address=temp;
				c_ttl="0";
		    	}
		} catch(Exception e) {
			throw(new BadAnnouncementException("Sdp::set_connection_information() \""+t+"\" "+e.getMessage()));
	
		}
	    
		return;
	}

	
	

	public	String getConnectionNetworkType(){ return new String(c_network_type);}
	public	void   setConnectionNetworkType(String temp){c_network_type=new String(temp);}
	public	String getConnectionAddressType(){ return new String(c_address_type);}
	public	void   setConnectionAddressType(String temp){c_address_type=new String(temp);}
	public	String getConnectionConnectionAddress(){ return new String(c_connection_address);}
	public	void   setConnectionConnectionAddress(String temp){c_connection_address=new String(temp);}
	public	String getConnectionTtl(){ return new String(c_ttl);}
	public	void   setConnectionTtl(String temp){c_ttl=new String(temp);}
	public	String getBandwith(){ return new String(bandwith);}
	public	void   setBandwith(String temp){bandwith=new String(temp);}
	public	String getEncryptionKey(){ return new String(encryption_key);}
	public	void   setEncryptionKey(String temp){encryption_key=new String(temp);}



	/**
	 * Returns the live Vector, so changes made by the caller alter this object's attributes.
	 */
	public Vector	getSdpAttributes(int dummy){
	  // the unused parameter only tells this apart from the String[] variant
		return(sdp_attributes);
	}
	/**
	 * Copies each element into a new array, so the caller cannot change the stored list through
	 * the result.
	 */
	public String[]   getSdpAttributes(){
	  int s=sdp_attributes.size();
	  String temp[] = new String[s];
	  for(int i=0;i<s;i++) 
	    	temp[i]=new String((String)(sdp_attributes.elementAt(i)));

	  return(temp);
	}
	/**
	 * Stores the array's strings without copying them, and a null array throws before the new
	 * Vector is filled.
	 */
	public void   	setSdpAttributes(String temp[]){
	  	sdp_attributes=new Vector();
	  	int s = temp.length;
	  	for(int i=0;i<s;i++) sdp_attributes.addElement(temp[i]);

	}

	
	
	/**
	 * The reader has to follow this order: six UTF strings, then the attribute count as a 16-bit
	 * short, then one UTF string per attribute.
	 */
	public void send(DataOutputStream out) throws IOException
	{
	  out.writeUTF(getConnectionNetworkType());
	  out.writeUTF(getConnectionAddressType());
	  out.writeUTF(getConnectionConnectionAddress());
	  out.writeUTF(getConnectionTtl());
	  out.writeUTF(getBandwith());
	  out.writeUTF(getEncryptionKey());
	  String[] array= getSdpAttributes();
	  out.writeShort(array.length);
	  for(int i=0;i<array.length;i++)
		out.writeUTF(array[i]);
	  
	  
	}

}
