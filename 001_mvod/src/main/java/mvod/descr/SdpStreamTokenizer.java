package mvod.descr;

import java.io.InputStream;
import java.io.StreamTokenizer;

/**
 * Extends StreamTokenizer to parse the SDP token syntax.
 * See nextSdpToken.
 * 
 * According to the SDP specification, attribute content can
 * contain any printable ASCII character upto the ending NL/CR.
 * The StreamTokenizer with its default syntax will fail to parse
 * attribute content since it will interpret a solitary / and maybe
 * other characters as comments and/or quotes. In order to avoid this
 * problem the syntax is reset so no characters are treated as
 * comment or quote chars.
 *
 */


public class SdpStreamTokenizer extends StreamTokenizer {

    private String sdpToken;
    private String sdpAttribute;
    private String allowedTokens;
    
    public SdpStreamTokenizer(InputStream inputStream) {
	super(inputStream);
    }

    /**
     * Same as nextSdpToken(String) except allowed token string
     * is set to null which indicates the last valid allowed token string
     * should be used. If there is no previous, non-null token string
     * false is returned.
     */
    public boolean nextSdpToken() throws BadAnnouncementException {
	return nextSdpToken(null);
    }

    /**
     * Get the next SDP line type. If the token does not appear in
     * the allowed token string, it is pushed back and false is returned.
     * 
     * If there a token is parsed, then get the attribute value for that token.
     * This return true for valid allowed tokens only.
     * The attribute value is all the following text until EOL, concatenated
     * together as one string.
     * 
     * If allowed is not null, then allowed is kept as the allowed input
     * tokens for future calls. If allowed has length 0, then all input
     * tokens are returned. 
     */
    public boolean nextSdpToken(String allowed) throws BadAnnouncementException {
	String temp1 = null, temp2 = null;	// to avoid out of scope problems
	int token_type = 0;

	if(allowed != null)
	    allowedTokens = allowed;
	
	if(allowedTokens == null)
	    return false;
	
	parseMode();			// Parse data off stream

	// Get a possible SDP line type
	try {
	    nextToken();
	} catch (Exception e) {
	    sdpToken = "";
	    sdpAttribute = "";
	    return false;
	}
	// Set before the token is checked, so lastSdpToken also reports a rejected token.
	sdpToken = sval;
	
	// StreamTokenizer leaves sval null for end of input and for single ordinary characters such as
	// a stray "=".
	if(sval == null)
	    return false;
	
	// Now see if this is an acceptable token
	if( (allowedTokens.length() == 0) )
	    temp1 = sval;
	else
	    temp1 = null;
	
	temp2 = sval;
	
	// Each allowed character is compared as a whole token. With allowed "vos", "o" matches but
	// "ov" never does.
	for(int i=0; ((i < allowedTokens.length()) && (temp1 == null)); i++) {
	    if(temp2.compareTo(allowedTokens.substring(i,i+1)) == 0)
		temp1 = temp2;
	}
	
	if(temp1 == null) {
	    // Left on the stream so a later call, perhaps with a different allowed set, reads the same
	    // line type again.
	    pushBack();			// Push back sdpToken for future
			return false;
	}
	
	// Got an allowed SDP line type
	
	// Parse off the attribute field
	// Begin by parsing past the "="
	sdpAttribute = "";			// Reset for this attribute
	try {
	    token_type = nextToken();
	} catch (Exception e) {		// No trailing token
	    sdpToken = "";
	    sdpAttribute = "";
	    return false;
	}
	
	// In parse mode "=" is the only printable ordinary character, so a well-formed line yields it
	// here as the token type.
	if(	token_type != '=')		// Invalid syntax!
	    throw new BadAnnouncementException("SdpStreamTokenizer:nextSdpToken " +
		"unexpected token_type (" + token_type + 
		") received, expected " + (int) '=' + ".");
	
	// Switching mode makes spaces word characters, so the rest of the line up to CR or LF comes
	// back as a single word; an empty value comes back as the end of its line or of the input.
	attributeMode();
	// Parse attribute and EOL
	try {
	    token_type = nextToken();
	} catch (Exception e) {		// Invalid syntax
	    sdpToken = "";
	    sdpAttribute = "";
	    return false;
	}
	// Leading spaces after "=" are also kept by attribute mode and removed here.
	if(sval != null)
	    sdpAttribute = sval.trim();		// Get rid of possible trailing space
	
	parseMode();
	
	return true;
    }	
    
    /**
     * Return the possible token characters defined for the SDP
     * that can be parsed from data. Delimiters between
     * tokens are not returned.
     */    
    public String getAllowedTokens() {
	return allowedTokens;
    }

    /**
     * Set the allowed tokens string to allowed. This
     * remains valid until it is set again by setAllowedTokens,
     * removeAllowedTokens or nextSdpToken.
     */
    public void setAllowedTokens(String allowed) {
	allowedTokens = allowed;
    }

    /**
     * Remove all characters in remove from the set of allowed
     * characters. Returns the string of allowed characters
     * after removing the desired characters.
     */
    public String removeAllowedTokens(String remove) {
	int j;

	if(remove == null)
	    return allowedTokens;
	
	if(allowedTokens.length() == 0)
	    return "";
	
	for(int i=0; i < remove.length(); i++) {
	    // Only the first occurrence of each character is removed. Removing "s" from "vosit" gives
	    // "voit".
	    j = allowedTokens.indexOf(remove.substring(i,i+1));
	    if(j != -1) {
		if(j == 0) {		// remove at beginning of allowed
		    // Removing the last allowed character leaves "". nextSdpToken then accepts every token
		    // instead of none.
		    if(allowedTokens.length() <= 1) {
			allowedTokens = "";
			return "";
		    }
		    allowedTokens = allowedTokens.substring(1);
		    continue;
		}
		if(j == allowedTokens.length()) {	// remove at end of allowed
		    allowedTokens = allowedTokens.substring(0,j);
		    continue;
		}
		// Remove in middle of allowed
		allowedTokens = allowedTokens.substring(0,j) + 
		    allowedTokens.substring(j+1,allowedTokens.length());
	    }
	}
	
	return allowedTokens;
    }
    
    // Return a string giving the attribute value for the last SDP line type
    // returned by nextSdpToken. Returns null if no attribute has been
    // parsed yet.
    public String lastSdpAttribute() {
	return sdpAttribute;
    }
    
    // Return the SDP line type parsed by nextSdpToken
    public String lastSdpToken() {
	return sdpToken;
    }
    
    // Set parser so that only words separated by whitespace or
    // "=" are returned
    private void parseMode() {
	// resetSyntax also switches off number parsing, so digits come back as words in sval rather
	// than as TT_NUMBER.
	resetSyntax();					// RESET to nothing
	eolIsSignificant(false);
	whitespaceChars(0,' ');
	wordChars('!','<');
	// The gap between "<" and ">" leaves "=" ordinary, so it splits "v=0" into "v", "=" and "0".
	wordChars('>',255);		// All characters above space,
	// except "="
    }
    
    // Set parser so that only control characters such as EOL's are
    // delimiters and all characters from space up are returned as words
    private void attributeMode() {
	resetSyntax();
	// Only control characters separate words, so CR and LF end the attribute while tabs are
	// dropped as whitespace.
	whitespaceChars(0,31);
	eolIsSignificant(true);
	wordChars(' ',255);			// Include spaces
    }
    
}
