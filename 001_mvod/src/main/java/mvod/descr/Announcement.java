/*
 * Holds one SDP announcement as a SapHeader, an SdpSession and an ordered Vector of SdpMedia, plus
 * an id and a last-heard string. readSdpPacket, or parse for a String, reads the session and then
 * each media block from one tokenizer, passing connection fields from session to media and back.
 * The object is its own servant: the no-argument getters wrap the live parts in remote references,
 * while getDe(0), getMedia(0) and getSapHeader(0) return the objects themselves.
 */
package mvod.descr;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Vector;

import mvod.tools.ParserInputStream;

import sunw.corba.CORBAException;

public class  Announcement extends Description  implements AnnouncementServant,Serializable{

  public static final int RDCP_DEBUG = 0;

  // ------------------------------------- MEMBERS
  SapHeader sa;
  SdpSession de;		
  /**
   * SdpMedia entries in the order read or appended; equals, send and toByteArray all depend on
   * this order.
   */
  Vector media = new Vector();
  String lastHeard = "0";	
  transient SdpStreamTokenizer st; 
  String id = "";

  // ------------------------------------- CONSTRUCTORS
  public Announcement(){    	
    de = new SdpSession();
    sa = new SapHeader();	
    lastHeard = "0";	
    media = new Vector();
  } 

  /**
   * Builds new session, SAP header and media objects through their copy constructors instead of
   * sharing temp's; lastHeard is a String and is shared.
   */
  public Announcement(Announcement temp){
    this.id = new String(temp.id);
    this.de = new SdpSession(temp.de);		
    this.sa = new SapHeader( temp.sa );		
    this.lastHeard = temp.lastHeard;
    this.media = new Vector();
    int size = temp.media.size();
    for (int i = 0; i < size; i++) {
      SdpMedia m = new SdpMedia( (SdpMedia) temp.media.elementAt(i));
      media.addElement(m);
    }
  }

  /**
   * Every getter here is a call on temp and may throw CORBAException; temp.getMedia() is called
   * once for the length and again for each element, each call returning a whole array.
   */
  public Announcement(AnnouncementRef temp) throws CORBAException {

    this.id = new String(temp.getId());		
    this.sa = new SapHeader(temp.getSap());		
    this.de = new SdpSession(temp.getDe());    
    this.lastHeard = temp.getLastHeard();
    this.media = new Vector();	
    int size = temp.getMedia().length;	    
    for (int i = 0; i < size; i++) {
      SdpMedia m = new SdpMedia(temp.getMedia()[i]);
      media.addElement(m);
    }
  }

  /**
   * Compares media count, then session, then each media pair in order; the SAP header, id and
   * lastHeard play no part.
   */
  public boolean equals(Announcement an)  {    

    if( media.size() != an.getMedia(0).size() ) 
      return false;    


    if(!de.equals(an.getDe(0)))
      return false;

    for(int i=0; i<media.size(); i++) 
      if(!((SdpMedia)media.elementAt(i)).equals((SdpMedia)an.getMedia(0).elementAt(i)))
	return false;

    return true;
  }    


  public void write(PrintWriter fo) throws IOException{
    sa.write(fo);
  }

  public void readFile(ParserInputStream pis) throws IOException,java.lang.NullPointerException{
    sa.readFile(pis);
  }

  /**
   * The session is read first, and the same tokenizer then continues into the media blocks until
   * end of input; new media are appended to the existing Vector, which is not cleared beforehand.
   */
  public void readSdpPacket (InputStream is) throws BadAnnouncementException {
    SdpStreamTokenizer st = new SdpStreamTokenizer(is);

    try {
      de.readPacket(st);
    }
    catch(BadAnnouncementException bad)
      {
	throw(new BadAnnouncementException("Announcement::readSdpPacket() \"" + bad.getMessage() + "\""));
      }

    id = new String(de.getId());
    
    // -1 marks the end of the input
    while(st.ttype != -1) {
      SdpMedia m = new SdpMedia();			
      
      // SET m's CONNECTION NETWORK TYPE AND ADDRESS TO THAT
      // OF DE FIRST; RUN readPacket (); SECOND, CHECK WHETHER
      // THOSE FIELD'S HAVE BEEN SPECIFIED AT MEDIA LEVEL.
      // THIS IS TO ALLOW m's CONNECTION NETWORK TYPE AND ADDRESS
      // FIELDS TO BE SPECIFIED AT SESSION (de) LEVEL, DESPITE
      // THE FACT THAT BOTH ARE, IN FACT, MANDATORY AT MEDIA (m) LEVEL.
      
      m.setConnectionNetworkType(de.getConnectionNetworkType());
      m.setConnectionAddressType(de.getConnectionAddressType());
      m.setConnectionConnectionAddress(de.getConnectionConnectionAddress());
      m.setConnectionTtl(de.getConnectionTtl());			
      try{
	m.readPacket(st);
      }
      catch (BadAnnouncementException bad){
	// The message adds the session name and the text of the announcement so far, including media
	// already appended.
	throw( new BadAnnouncementException("Announcement("+de.getSessionName()+
					    "): "+bad.getMessage()+"\n" + print() ) );
      }				        
      appendMedia(m);					
    }
    if(media.size() > 0)
      {
	if(de.getConnectionNetworkType().length() == 0) {
	  de.setConnectionNetworkType(((SdpMedia)media.elementAt(0)).getConnectionNetworkType());
	}
	if(de.getConnectionAddressType ().length() == 0) {
	  de.setConnectionAddressType(((SdpMedia)media.elementAt(0)).getConnectionAddressType());
	}
	if(de.getConnectionConnectionAddress().length() == 0) {
	  de.setConnectionConnectionAddress(((SdpMedia)media.elementAt(0)).getConnectionConnectionAddress());
	}
	if(de.getConnectionTtl ().length() == 0) {
	  de.setConnectionTtl(((SdpMedia)media.elementAt(0)).getConnectionTtl());
	}
      }
  }

  public void parse (String str) throws BadAnnouncementException {
    ByteArrayInputStream st = new ByteArrayInputStream (str.getBytes());
    readSdpPacket (st);
  }

  /**
   * Tags media by position: the first gets "rdcp-id:0", the second "rdcp-id:1".
   */
  public void addIdAttributes() {
    for (int i = 0; i < media.size(); i++)
      ((SdpMedia)media.elementAt(i)).addIdAttribute("rdcp-id:"+i);
  }

  // ------------------------------------ SETs
  public void  setDe (SdpSession de) {
    this.de = de;
    id = new String(de.getId());
  }
  public void  setId (String id) { this.id = id; }
  public void  setSapHeader(SapHeader sa) { this.sa = new SapHeader (sa); }
  /**
   * Keeps the caller's Vector itself, so later changes on either side are shared.
   */
  public void  setMedia (Vector md) { media = md; }
  public void  appendMedia (SdpMedia md) { media.addElement(md); }
  public void  setLastHeard (String l) { lastHeard  = l; }
     
  
   // ----------------------------------------- CORBA Stuff

   public SapHeaderRef getSap() {return (SapHeaderSkeleton.createRef(sa));}
   public SdpSessionRef getDe(){return (SdpSessionSkeleton.createRef(de));}

   public SdpMediaRef[] getMedia(){

      int s = media.size();
      SdpMediaRef[] refs = new SdpMediaRef[s];
      for(int i=0;i<s;i++)
	refs[i] = SdpMediaSkeleton.createRef(
					     (SdpMedia)media.elementAt(i));

      return(refs);
   }

  public String getLastHeard() {return (lastHeard);}

  public String getId() {return(id);}

  public String getHeardFrom(){return(sa.getHeardFrom());}


  // ----------------------------------- GETs
  // (the int argument only tells these apart from the CORBA getters)
  
  public Vector       getMedia(int dummy)     {return media;}
  public SdpSession   getDe(int dummy)        {return de;}
  public SapHeader    getSapHeader(int dummy) {return sa;}	
  
  
  /**
   * Binary form: the session, the media count as a 16-bit value, then each media; the SAP header
   * is not written.
   */
  public void send (DataOutputStream out) throws IOException 
  {		
    getDe(0).send(out);
    // writeShort keeps only the low 16 bits of the count.
    out.writeShort(getMedia(0).size());
    for (int i=0; i < getMedia(0).size(); i++)
      ((SdpMedia)getMedia(0).elementAt(i)).send(out);   
  }

  public byte[] toByteArray () throws IOException {
    ByteArrayOutputStream bos = new ByteArrayOutputStream ();
    PrintWriter pw = new PrintWriter (bos);
    getDe(0).write(pw);
    for (int i=0; i < getMedia(0).size(); i++)
      ((SdpMedia)getMedia(0).elementAt(i)).write(pw);
    // Without the flush, text still buffered in the writer would be missing from the returned
    // bytes.
    pw.flush ();
    return bos.toByteArray ();
  }

  public String print() {
    try {
      return new String (toByteArray ());
    }
    catch (IOException ex) {
      System.out.println("Announcement::print() EXCEPTION: " + ex.getMessage());
      return "";
    }
  }

  /**
   * Multicast only when the session address and every media address start with a three-character
   * number of at least 224; a shorter or non-numeric start counts as unicast.
   */
  public boolean isMulticast() {
    // IF WE HAVE AT LEAST ONE UNICAST ADDRESS SPECIFIED
    // IN EITHER DE OR MEDIA, WE TREAT THE WHOLE CONTENT
    // AS IF IT WERE UNICAST.

    String address = getDe(0).getConnectionConnectionAddress();
    try {
      if(Integer.parseInt(address.substring(0,3)) < 224)
	return(false);
    }
    catch(NumberFormatException e)
      {
	return(false);
      }
    catch(StringIndexOutOfBoundsException e)
      {
	return(false);
      }

    int size = media.size();
    for(int i=0;i<size;i++) {
      address =((SdpMedia)media.elementAt(i)).getConnectionConnectionAddress();
      try {	  
	if(Integer.parseInt(address.substring(0,3)) < 224)
	  return(false);
      }
      catch(NumberFormatException e) {
	return(false);
      }
      catch(StringIndexOutOfBoundsException e) {
	return(false);
      }
    }
    return(true);
  }
}
