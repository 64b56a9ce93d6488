/*
 * Holds one SDP session description as strings and string lists, fills it from a tokenized
 * announcement, and turns it back into text or a binary stream. readPacket drives the parse: it
 * checks that the v, o and s lines come first and in that order, then hands each later line to a
 * private set_ method that checks the token and stores the line's attribute text. The stored data
 * goes out again three ways: write and print render the "x=value" text, send writes a
 * length-prefixed binary form, and the getters hand out copies. The connection, bandwidth, key and
 * attribute data, and the tokenizer field st, live in the Sdp base class and are used here
 * directly.
 */
package mvod.descr;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StreamTokenizer;
import java.io.StringBufferInputStream;
import java.util.Vector;

import sunw.corba.SystemException;

public class SdpSession 
extends Sdp
implements SdpSessionServant, Serializable {

    static final int RDCP_DEBUG=0;

   /**************************************/
    /** ATTRIBUTES **/
    /**************************************/

    private String protocol_version = new String("");

    /**
     * The six fields of the "o=" line, in the order set_origin reads them; write and send emit
     * them in this same order.
     */
    private String o_username = new String("");
    private String o_session_id = new String("");
    private String o_version = new String("");
    private String o_network_type = new String("");
    private String o_address_type = new String("");
    private String o_address = new String("");

    /**
     * write and equals call compareTo on these strings and on the o_ fields, so they must never be
     * null; the setters below store whatever they are given.
     */
    private String session_name = new String("");
    private String session_description = new String("");
    private String uri = new String("");

    /**
     * Each list holds the raw text after "x=" for one line of that kind, in the order the lines
     * were read; e, p, t, r and z lines may repeat, so they append here instead of overwriting.
     */
    private Vector email_address = new Vector();
    private Vector phone_number = new Vector();
    private Vector times = new Vector();
    private Vector repeat_times = new Vector();
    private Vector time_zones = new Vector();


    /**************************************/
    /** CONSTRUCTORS **/
    /**************************************/

    public SdpSession(){
    }

    /**
      Produce un clone del SdpSession temp.
      */
    public SdpSession(SdpSession temp){
	// Strings are immutable, so sharing them is enough, but each Vector is cloned so that adding
	// lines to the copy does not change the source object's lists.
	super(temp);	// Clona l'oggetto base
	protocol_version = temp.protocol_version;
	o_username = temp.o_username;
	o_session_id = temp.o_session_id;
	o_version = temp.o_version;
	o_network_type = temp.o_network_type;
	o_address_type = temp.o_address_type;
	o_address = temp.o_address;
	session_name = temp.session_name;
	session_description = temp.session_description;
	uri = temp.uri;
	email_address =  (Vector)temp.email_address.clone();
	times = (Vector)temp.times.clone();
	repeat_times =  (Vector)temp.repeat_times.clone();
	time_zones =  (Vector)temp.time_zones.clone();
	phone_number =  (Vector)temp.phone_number.clone();
    }

    /**
      Produce un SdpSession a partire 
      da un SdpSessionRef (CORBA).
      */
    public SdpSession(SdpSessionRef temp) 
    throws SystemException {
	super(temp);	// Clona l'oggetto base

	// Each getter is a call on the CORBA reference and may throw SystemException, which leaves
	// this object partly filled.
	protocol_version = temp.getProtocolVersion();

	o_username = temp.getOriginUsername();
	o_session_id = temp.getOriginSessionId();
	o_version = temp.getOriginVersion();
	o_network_type = temp.getOriginNetworkType();
	o_address = temp.getOriginAddress();
	o_address_type = temp.getOriginAddressType();

	session_name = temp.getSessionName();
	session_description = temp.getSessionDescription();
	uri = temp.getUri();

	email_address =  new Vector();
	// The size is read once, but getEmailAddress is called again for each element, so a list of n
	// entries costs n+1 calls on the reference; the other four lists below work the same way.
	int size = temp.getEmailAddress().length;
	for(int i=0; i<size; i++)
	    email_address.addElement(temp.getEmailAddress()[i]);

	times = new Vector();
	size = temp.getTimes().length;
	for(int i=0; i<size; i++)
	    times.addElement(temp.getTimes()[i]);

	repeat_times = new Vector();
	size = temp.getRepeatTimes().length;
	for(int i=0; i<size; i++)
	    repeat_times.addElement(temp.getRepeatTimes()[i]);

	time_zones = new Vector();
	size = temp.getTimeZones().length;
	for(int i=0; i<size; i++)
	    time_zones.addElement(temp.getTimeZones()[i]);

	phone_number = new Vector();
	size = temp.getPhoneNumber().length;
	for(int i=0; i<size; i++)
	    phone_number.addElement(temp.getPhoneNumber()[i]);

    }

    /**************************************/
    /** METHODS **/
    /**************************************/

    /**
      Ritorna 'true' se il SdpSession
      che li viene passato e identico
      a quello su cui viene chiamato.
      */
    public boolean equals(SdpSession de){

	// Overloads rather than overrides Object.equals, so Vector lookups and other code that calls
	// equals(Object) never reach it. Scalar fields are compared first, then list sizes; the sizes
	// must match before the element loops run, because those loops index the other side's arrays
	// by this side's size.
	if(
	    protocol_version.compareTo(de.getProtocolVersion())!=0 ||

	    o_username.compareTo(de.getOriginUsername())!=0 ||
	    o_session_id.compareTo(de.getOriginSessionId())!=0 ||
	    o_version.compareTo(de.getOriginVersion())!=0 ||
	    o_network_type.compareTo(de.getOriginNetworkType())!=0 ||
	    o_address_type.compareTo(de.getOriginAddressType())!=0 ||
	    o_address.compareTo(de.getOriginAddress())!=0 ||

	    session_name.compareTo(de.getSessionName())!=0 ||
	    session_description.compareTo(de.getSessionDescription())!=0 ||
	    uri.compareTo(de.getUri())!=0 ||

	    c_network_type.compareTo(de.getConnectionNetworkType())!=0 ||
	    c_address_type.compareTo(de.getConnectionAddressType())!=0 ||
	    c_connection_address.compareTo(de.getConnectionConnectionAddress())!=0 ||
	    c_ttl.compareTo(de.getConnectionTtl())!=0 ||

	    bandwith.compareTo(de.getBandwith())!=0 ||
	    encryption_key.compareTo(de.getEncryptionKey())!=0 ||

	    email_address.size()!=de.getEmailAddress().length ||
	    phone_number.size()!=de.getPhoneNumber().length ||
	    times.size()!=de.getTimes().length ||
	    repeat_times.size()!=de.getRepeatTimes().length ||
	    time_zones.size()!=de.getTimeZones().length ||
	    sdp_attributes.size()!=de.getSdpAttributes().length
          ) return false;

	// Controlla la lista degli indirizzi email
	for(int i=0; i<email_address.size(); i++)
	    if(((String)email_address.elementAt(i)).compareTo(de.getEmailAddress()[i])!=0) 
	    return false;

	// Controlla la lista dei numeri di telefono
	for(int i=0; i<phone_number.size(); i++)
	    if(((String)phone_number.elementAt(i)).compareTo(de.getPhoneNumber()[i])!=0) 
	    return false;

	// Controlla la lista dei tempi
	for(int i=0; i<times.size(); i++)
	    if(((String)times.elementAt(i)).compareTo(de.getTimes()[i])!=0) 
	    return false;

	// Controlla la lista dei tempi di ripetizione
	for(int i=0; i<repeat_times.size(); i++)
	    if(((String)repeat_times.elementAt(i)).compareTo(de.getRepeatTimes()[i])!=0) 
	    return false;

	// Controlla la lista degli aggiustamenti al fuso orario
	for(int i=0; i<time_zones.size(); i++)
	    if(((String)time_zones.elementAt(i)).compareTo(de.getTimeZones()[i])!=0) 
	    return false;

	// Controlla la lista degli attributi
	for(int i=0; i<sdp_attributes.size(); i++)
	    if(((String)sdp_attributes.elementAt(i)).compareTo(de.getSdpAttributes()[i])!=0) 
	    return false;

	// Se siamo arrivati fino a qui significa che i descrittori sono uguali
	return true;

    }


    /**
      Scrive il parametro "this" nella PrintWriter
      specificata.
      */
    public void write(PrintWriter fo) 
    throws IOException {

	// Stampa il protocol version
	if(protocol_version.compareTo("")!=0) fo.println("v="+protocol_version);

	// Stampa le informazioni relative all'origine
	if(o_username.compareTo("")!=0) fo.println("o="+o_username+" "+o_session_id+" "+o_version+" "+o_network_type+" "+o_address_type+" "+o_address);

	// Stampa il nome della sessione
	if(session_name.compareTo("")!=0) fo.println("s="+session_name);

	// Stampa la descrizione della sessione
	if(session_description.compareTo("")!=0) fo.println("i="+session_description);

	// Stampa l'uri
	if(uri.compareTo("")!=0) fo.println("u="+uri);

	// Stampa la lista degli indirizzi email
	for(int i=0; i<email_address.size(); i++) fo.println("e="+email_address.elementAt(i));

	// Stampa la lista dei numeri telefonici
	for(int i=0; i<phone_number.size(); i++) fo.println("p="+phone_number.elementAt(i));

	// Stampa le informazioni di connessione
	if(c_network_type.compareTo("")!=0) fo.println("c="+c_network_type+" "+c_address_type+" "+c_connection_address+"/"+c_ttl);

	// Stampa il bandwith
	if(bandwith.compareTo("")!=0) fo.println("b="+bandwith);

	// Stampa la lista dei tempi
	for(int i=0; i<times.size(); i++) fo.println("t="+times.elementAt(i));

	// Stampa la lista dei tempi di ripetizione
	for(int i=0; i<repeat_times.size(); i++) fo.println("r="+repeat_times.elementAt(i));

	// Stampa la lista degli aggiustamenti al fuso orario
	for(int i=0; i<time_zones.size(); i++) fo.println("z="+time_zones.elementAt(i));

	// Stampa la crittazione
	if(encryption_key.compareTo("")!=0) fo.println("k="+encryption_key);

	// Stampa la lista degli attributi (maggiori informazioni)
	for(int i=0; i<sdp_attributes.size(); i++) fo.println("a="+sdp_attributes.elementAt(i));

	// PrintWriter buffers its output, so without this flush print would read an empty or short
	// ByteArrayOutputStream.
	fo.flush();
    }


    /**
      Restituisce il descrittore di sessione come stringa.
      */
    public String print(){
	// Renders through write into an in-memory buffer; bos.toString decodes the bytes with the
	// platform default charset.
	ByteArrayOutputStream bos = new ByteArrayOutputStream();
	PrintWriter wrt = new PrintWriter(bos);

	try{
	    write(wrt);
	}catch(IOException ex){
	    System.out.println("SdpSession::print() EXCEPTION "+ex.getMessage());
	    return "";
	}

	// Returns the lines joined by the platform line separator that println uses, for example
	// "v=0", "o=...", "s=..." each on its own line.
	return bos.toString();
    }


    /**
      Inizializza un oggetto SdpSession mediante un pacchetto
      SDP letto da una SdpStreamTokenizer e specificato come
      parametro.
      */
    public void readPacket(SdpStreamTokenizer st) throws BadAnnouncementException{

	// Stores the tokenizer in the inherited st field, because every private set_ method reads the
	// current token and attribute from it.
	this.st = st;

	try{
	    // protocol version
	    if(!st.nextSdpToken("v"))
		throw new BadAnnouncementException("wrong format, expected \"v\" got \""+st.lastSdpToken()+"\"");
	    // Each set_ call reads the token already fetched by nextSdpToken, so it must directly
	    // follow a successful fetch.
	    set_protocol_version();    

	    // origin
	    if(!st.nextSdpToken("o"))
		throw new BadAnnouncementException("wrong format, expected \"o\" got \""+st.lastSdpToken()+"\"");
	    set_origin();    

	    // session name
	    if(!st.nextSdpToken("s"))
		throw new BadAnnouncementException("wrong format, expected \"s\" got \""+st.lastSdpToken()+"\"");
	    set_session_name();    

	    // optional items
	    st.setAllowedTokens("iuepa");
	    // First optional block, before any "c" line. After its first use, "i" or "u" is taken out
	    // of the allowed set, so each is accepted at most once here, while e, p and a may repeat.
	    while(st.nextSdpToken()){
		if(st.lastSdpToken().compareTo("i")==0){
		    set_session_description();
		    st.removeAllowedTokens("i");
		    continue;
		}

		if(st.lastSdpToken().compareTo("u")==0){
		    set_uri();
		    st.removeAllowedTokens("u");
		    continue;
		}

		if(st.lastSdpToken().compareTo("e")==0){
		    set_email_address();
		    continue;
		}

		if(st.lastSdpToken().compareTo("p")==0){
		    set_phone_number();
		    continue;
		}

		// This is the last test in the loop, so an "a" line needs no continue.
		if(st.lastSdpToken().compareTo("a")==0)
		    set_attributes();
	    }

	    // connection infos
	    if(st.nextSdpToken("c")) 
		set_connection_information();    

	    // Resets the allowed set for the time section. Only the tokens listed here, plus "r" and
	    // "z" once a "t" has been seen, are handed to the set_ methods below.
	    st.setAllowedTokens("iuepktba");

	    // optional items
	    while(st.nextSdpToken()){

		// No continue here, but lastSdpToken stays "t", so none of the later tests match in this
		// iteration.
		if(st.lastSdpToken().compareTo("t")==0){
		    set_times();    
		    // Adds "r" and "z" after each "t". Every other token below removes them again, so
		    // repeat and zone lines are accepted only while they follow a "t" line directly or
		    // through other r/z lines. For example, t, r, z, r parses, but t, b, r has "r" outside
		    // the allowed set.
		    st.setAllowedTokens(st.getAllowedTokens()+"rz");
		}

		// "r" and "z" lines leave the allowed set unchanged, so any number of them can follow one
		// "t".
		if(st.lastSdpToken().compareTo("r")==0) set_repeat_times();    
		if(st.lastSdpToken().compareTo("z")==0) set_time_zones();    
		// Unlike the first block, "i" is not removed from the allowed set here; only "rz" is
		// dropped.
		if(st.lastSdpToken().compareTo("i")==0){
		    set_session_description();
		    st.removeAllowedTokens("rz");
		}
		if(st.lastSdpToken().compareTo("u")==0){
		    set_uri();
		    st.removeAllowedTokens("u");
		    st.removeAllowedTokens("rz");
		}
		if(st.lastSdpToken().compareTo("e")==0){
		    set_email_address();
		    st.removeAllowedTokens("rz");
		}
		if(st.lastSdpToken().compareTo("p")==0){
		    set_phone_number();
		    st.removeAllowedTokens("rz");
		}
		if(st.lastSdpToken().compareTo("b")==0){
		    set_bandwith();
		    st.removeAllowedTokens("rz");
		}
		if(st.lastSdpToken().compareTo("k")==0){
		    set_encryption_key();
		    st.removeAllowedTokens("rz");
		}
		if(st.lastSdpToken().compareTo("a")==0){
		    set_attributes();
		    st.removeAllowedTokens("rz");
		}
	    } // end while(opzionali)

	}catch(BadAnnouncementException bad){
		// Wraps the inner message, so the errors nest, for example SdpSession::readPacket()
		// "SdpSession::set_origin() ..." around the failing step's text.
		throw new BadAnnouncementException("SdpSession::readPacket() \""+bad.getMessage()+"\"");
	}

	return;
    }


    /**
      Associa un identificatore al SdpSession.
      Si costruisce concatenando il nome dell'utente
      e l'identificatore di sessione.
      */
    public String getId(){
	// The id is the username followed by the session id with no separator, for example "nobody"
	// and "123" give "nobody123".
	return new String(o_username+o_session_id);
    }

   /****************************/
    /*** GET ACCESSORS ***/
    /****************************/

    public String getProtocolVersion(){
	return protocol_version;
    }

    public String getOriginUsername(){
	return o_username;
    }

    public String getOriginSessionId(){
	return o_session_id;
    }

    public String getOriginVersion(){
	return o_version;
    }

    public String getOriginNetworkType(){
	return o_network_type;
    }

    public String getOriginAddressType(){
	return o_address_type;
    }

    public String getOriginAddress(){
	return o_address;
    }

    public String getSessionName(){
	return session_name;
    }

    public String getSessionDescription(){
	return session_description;
    }

    public String getUri(){
	return uri;
    }

    public String[] getEmailAddress(){

	// Builds a new array of new String copies on each call, so callers can change the result
	// without touching this object; the four list getters below do the same.
	int s = email_address.size();
	String[] temp = new String[s];

	for(int i=0; i<s; i++)
	   temp[i] = new String((String)email_address.elementAt(i));

	return temp;
    }

    public String[] getPhoneNumber(){

	int s = phone_number.size();
	String[] temp = new String[s];

	for(int i=0; i<s; i++)
	   temp[i] = new String((String)phone_number.elementAt(i));

	return temp;
    }

    public String[] getTimes(){

	int s = times.size();
	String[] temp = new String[s];

	for(int i=0; i<s; i++)
	   temp[i] = new String((String)times.elementAt(i));

	return temp;
    }

    public String[] getRepeatTimes(){

	int s = repeat_times.size();
	String[] temp = new String[s];

	for(int i=0; i<s; i++)
	   temp[i] = new String((String)repeat_times.elementAt(i));

	return temp;
    }

    public String[] getTimeZones(){

	int s = time_zones.size();
	String[] temp = new String[s];

	for(int i=0; i<s; i++)
	   temp[i] = new String((String)time_zones.elementAt(i));

	return temp;
    }


    /**************************************/
    /*** SET ACCESSORS ***/
    /**************************************/

    public void setProtocolVersion(String temp){
	protocol_version = temp;
    }

    public void setOriginUsername(String temp){
	o_username = temp;
    }

    public void setOriginSessionId(String temp){
	o_session_id = temp;
    }

    public void setOriginVersion(String temp){
	o_version = temp;
    }

    public void setOriginNetworkType(String temp){
	o_network_type = temp;
    }

    public void setOriginAddressType(String temp){
	o_address_type = temp;
    }

    public void setOriginAddress(String temp){
	o_address = temp;
    }

    public void setSessionName(String s){
	session_name = s;
    }

    public void setSessionDescription(String s){
	session_description = s;
    }

    public void setUri(String temp){
	uri = temp;
    }

    public void setEmailAddress(String[] temp){

	// Replaces the list with a new Vector instead of clearing the old one, so a copy made earlier
	// by the copy constructor keeps its own list. A null array throws NullPointerException at
	// temp.length.
	email_address = new Vector();

	for(int i=0; i<temp.length; i++)
	    email_address.addElement(temp[i]);
    }

    public void setPhoneNumber(String[] temp){

	phone_number = new Vector();

	for(int i=0; i<temp.length; i++)
	    phone_number.addElement(temp[i]);
    }

    public void setTimes(String[] temp){

	times =  new Vector();

	for(int i=0; i<temp.length; i++)
	    times.addElement(temp[i]);
    }

    public void setRepeatTimes(String[] temp){

	repeat_times = new Vector();

	for(int i=0; i<temp.length; i++)
	    repeat_times.addElement(temp[i]);
    }

    public void setTimeZones(String[] temp){

	time_zones =  new Vector();

	for(int i=0; i<temp.length; i++)
	    time_zones.addElement(temp[i]);
    }


    /**************************************/
    /*** PRIVATE SET ACCESSORS ***/
    /**************************************/


   /**
      Inizializza la versione del protocollo
      */

    private void set_protocol_version()
	    throws BadAnnouncementException{

	if(st.lastSdpToken().compareTo("v")!=0) 
	    throw new BadAnnouncementException("SdpSession::set_version() wrong token.");

	// Overwrites any earlier value, so a repeated "v" line would keep only the last one.
	protocol_version = st.lastSdpAttribute();
    }


    /**
      Iniziliza i campi dell'origine del messaggio SAP contenuto
      nella SdpStreamTokenizer.
      Un username '-' o vuoto viene sostituito con "nobody".
      */

    private void set_origin()
	    throws BadAnnouncementException{

	int token_type;
	StreamTokenizer t;

	if(st.lastSdpToken().compareTo("o")!=0) 
	    throw new BadAnnouncementException("SdpSession::set_origin() wrong token.");

	// Splits the "o=" attribute into space-separated words. For "- 123 1 IN IP4 host", the fields
	// become "nobody", "123", "1", "IN", "IP4" and "host".
	t = new StreamTokenizer(new StringBufferInputStream(st.lastSdpAttribute()));
	// resetSyntax clears the default number and quote parsing, so a numeric field such as a
	// session id stays a word token and is kept in sval instead of nval.
	t.resetSyntax();
	t.whitespaceChars(0,((int)' '));
	// Every byte from '!' up to 0xFF is a word character, so any run of non-blank bytes, including
	// punctuation such as "-", forms one token.
	t.wordChars(((int)'!'),((int)'\377'));

	try{

	    // StreamTokenizer sets sval to null before reading each token. A missing username leaves
	    // null, the equals call below throws, and the catch reports it as
	    // BadAnnouncementException. A missing later field leaves null in o_address and is reported
	    // the same way, and any fields after the sixth are ignored.
	    token_type = t.nextToken();
	    o_username = t.sval;
	    // Both the "-" placeholder and an empty name are stored as "nobody", so getId and write
	    // never see them.
	    if(o_username.equals("-")) o_username = "nobody";
	    if(o_username.equals("")) o_username = "nobody";

	    token_type = t.nextToken();
	    o_session_id = t.sval;

	    token_type = t.nextToken();
	    o_version = t.sval;

	    token_type = t.nextToken();
	    o_network_type = t.sval;

	    token_type = t.nextToken();
	    o_address_type = t.sval;

	    token_type = t.nextToken();
	    o_address = t.sval;
	    if(o_address == null) throw new BadAnnouncementException("SdpSession::set_origin() missing fields.");

	}catch (Exception e){ 
	    // Also catches the BadAnnouncementException thrown just above and rethrows it with the
	    // tokenizer's toString, which names the current token and line.
	    throw new BadAnnouncementException("SdpSession::set_origin() \""+t+"\"");
	}

	return;
    }


    /**
      Inizializza il nome della sessione
      */

    private void set_session_name()
	    throws BadAnnouncementException{

	if(st.lastSdpToken().compareTo("s")!=0){
	    throw new BadAnnouncementException("SdpSession::set_session_name() wrong token.");
	}

	session_name = st.lastSdpAttribute();
    }


    /**
      Inizializza la descrizione della sessione
      */

    private void set_session_description() throws BadAnnouncementException{

	if(st.lastSdpToken().compareTo("i")!=0) 
	    throw new BadAnnouncementException("SdpSession::set_session_description() wrong token.");

	session_description = st.lastSdpAttribute();
    }


    /**
      Inizializza l'uri
      */

    private void set_uri() throws BadAnnouncementException
    {
	if(st.lastSdpToken().compareTo("u")!=0) throw new BadAnnouncementException("SdpSession::set_uri() wrong token.");

	uri = st.lastSdpAttribute();
    }


    /**
      Inizializza gli indirizzi email
      */

    private void set_email_address()
	    throws BadAnnouncementException{

	if(st.lastSdpToken().compareTo("e")!=0)
	    throw new BadAnnouncementException("SdpSession::set_email_address() wrong token.");

	// Appends rather than replaces, because e lines may repeat; set_phone_number does the same for
	// p.
	email_address.addElement(st.lastSdpAttribute());
    }


    /**
      Inizializza i numeri di telefono
      */

    private void set_phone_number()
	    throws BadAnnouncementException{

	if(st.lastSdpToken().compareTo("p")!=0) 
	    throw new BadAnnouncementException("SdpSession::set_phone_number() wrong token.");

	phone_number.addElement(st.lastSdpAttribute());
    }


    /**
      Inizializza il tempo di ripetizione
      */

    private void set_repeat_times()
	    throws BadAnnouncementException{

	if(st.lastSdpToken().compareTo("r")!=0) 
	    throw new BadAnnouncementException("SdpSession::set_repeat_times() wrong token.");

	// The "r" and "z" lines are kept in their own flat lists, so write emits all "t" lines first,
	// then all "r", then all "z", and the link between each r/z line and the "t" line it followed
	// is not kept.
	repeat_times.addElement(st.lastSdpAttribute());
    }


    /**
      Inizializza l'aggiustamento al fuso orario
      */

    private void set_time_zones()
	    throws BadAnnouncementException{

	if(st.lastSdpToken().compareTo("z")!=0) 
	    throw new BadAnnouncementException("SdpSession::set_time_zones() wrong token.");

	time_zones.addElement(st.lastSdpAttribute());
    }


    /**
      Inizializza il campo tempi
      */

    private void set_times()
	    throws BadAnnouncementException{

	if(st.lastSdpToken().compareTo("t")!=0)
	    throw new BadAnnouncementException("SdpSession::set_times() wrong token.");

	// Appends one "t" line; readPacket relies on this call having run before it allows "r" and
	// "z".
	times.addElement(st.lastSdpAttribute());
    }


    /**
      Scrive il descrittore nel DataOutputStream "out"
      specificato.
      */

    public void send(java.io.DataOutputStream out) throws java.io.IOException{

	// Scrive la parte base
	super.send(out);

	// Protocol version
	out.writeUTF(getProtocolVersion());

	// Origine
	out.writeUTF(getOriginUsername());
	// Fields go out in a fixed order after the base part, so any reader must read them back in
	// exactly this order; writeUTF throws NullPointerException if a getter returns null.
	out.writeUTF(getOriginSessionId());
	out.writeUTF(getOriginVersion());
	out.writeUTF(getOriginNetworkType());
	out.writeUTF(getOriginAddressType());
	out.writeUTF(getOriginAddress());

	// Nome e descrizione della sessione
	out.writeUTF(getSessionName());
	out.writeUTF(getSessionDescription());

	// URI
	out.writeUTF(getUri());

	// Lista indirizzi email
	String[] array = getEmailAddress();

	// Each list is written as a short count followed by that many UTF strings. writeShort keeps
	// only the low 16 bits, so a count of 65536 would be written as 0.
	out.writeShort(array.length);
	for(int i=0; i<array.length; i++){
	    out.writeUTF(array[i]);
	}

	// Lista numeri telefonici
	array = getPhoneNumber();

	out.writeShort(array.length);

	for(int i=0; i<array.length; i++){
	    out.writeUTF(array[i]);
	}

	// Lista tempi
	array = getTimes();

	out.writeShort(array.length);

	for(int i=0; i<array.length; i++){
	    out.writeUTF(array[i]);
	}

	// Tempi di ripetizione
	array = getRepeatTimes();

	out.writeShort(array.length);

	for(int i=0; i<array.length; i++){
	    out.writeUTF(array[i]);
	}

	// Aggiustamento al fuso orario
	array = getTimeZones();

	out.writeShort(array.length);

	for(int i=0; i<array.length; i++){
	    out.writeUTF(array[i]);
	}
    } // end send()
}
