/*
 * Parses one RDCP response from text. The text holds a status line of version, return code, state
 * and reason phrase, then header lines up to a blank line, then an optional body of Content-Length
 * bytes. parse clears all fields, fills them while reading, and returns OK, PARSE_ERROR or
 * NOT_COMPLETE, and RdcpReceiver treats NOT_COMPLETE as a cue to read more and retry. Bytes after
 * the body stay in rest so the caller can parse them as the next message. Recognised headers set
 * content type, length, current path, access, effect and date, and others are skipped.
 */
package mvod.rdcp;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.StringTokenizer;

public class RdcpResponse 
{
	private static final int RDCP_DEBUG            = 0;
	public static final int RDCP_RESPONSE_OK         = 1;
	public static final int RDCP_RESPONSE_PARSE_ERROR  = 2;
	public static final int RDCP_RESPONSE_NOT_COMPLETE = 3;

	private String version;     // RDCP Version: aka status line
	private int    return_code; // aka status code
	private int state;
	private String return_msg; // aka reason phrase

	private int content_type;
	private int content_length;

	private String current_path; 
	private String date;

	private int access;
	private int effect;

	private String body;
	private String rest;

	public RdcpResponse() 
	{
		clear();
	}

	/**
	 * Access and effect default to read-write and permanent, so a response without those headers
	 * reports these values.
	 */
	public void clear() 
	{
		version 	= "";
		return_code 	= 0;
		state 		= 0;
		return_msg 	= "";

		content_type 	= 0;
		content_length 	= 0;

		current_path 	= "";
		date 		= "";

		access 	= RDCP.RDCP_READ_WRITE;
		effect 	= RDCP.RDCP_PERMANENT;

		body 	= "";
		rest 	= "";
	}

	public int parse( String str ) 
	{
		clear();

		ByteArrayInputStream in = new ByteArrayInputStream( str.getBytes());
		DataInputStream      din = new DataInputStream( in );

		// Whitespace-only input is treated as not yet arrived.
		if( str.trim().length() == 0 ) 
		{
			return RDCP_RESPONSE_NOT_COMPLETE;
		}

		try 
		{
			// first line of response
			String    line = din.readLine();
			StringTokenizer s = new StringTokenizer( line );

			// version 
			if( s.hasMoreTokens() ) 
			{
				// The version token only has to occur somewhere inside RDCP_VERSION_STRING; a
				// contained but shorter token returns NOT_COMPLETE, so only the full string gets
				// past both checks.
				version = new String( s.nextToken() ).trim();

				// does the version string make sense?
			 	if( RDCP.RDCP_VERSION_STRING.indexOf( version ) < 0) 
				{
			  		clear();
			  		return RDCP_RESPONSE_PARSE_ERROR;
				} 
				else if( RDCP.RDCP_VERSION_STRING.length() > version.length()) 
				{
					return RDCP_RESPONSE_NOT_COMPLETE;
				}

				// return code
				if( s.hasMoreTokens() ) 
				{
					try 
					{
			  			// The second token must be an integer or the response is rejected; if it
			  			// is absent, the result is NOT_COMPLETE.
			  			return_code = Integer.parseInt
								(new String( s.nextToken() ).trim());
					} 
					catch( java.lang.NumberFormatException e ) 
					{
						clear();
						return RDCP_RESPONSE_PARSE_ERROR;
					}

					// state
					if( s.hasMoreTokens() ) 
					{
						try 
						{
			  				// The third token is the state that getStatus returns, parsed the same
			  				// way.
			  				state = Integer.parseInt
								( new String( s.nextToken() ).trim( ) );
						} 
						catch( java.lang.NumberFormatException e ) 
						{
							clear();
							return RDCP_RESPONSE_PARSE_ERROR;
						}
					} 
					else 
					{
						clear();
						return RDCP_RESPONSE_NOT_COMPLETE;
					}
		      		} 
				else 
				{
					clear();
					return RDCP_RESPONSE_NOT_COMPLETE;
				}
			// return message 
			if( s.hasMoreTokens() ) 
			{ 
				// The reason phrase is every remaining token joined by single spaces, so "Not
				// found" becomes "Not found". A status line with no phrase is NOT_COMPLETE.
				while( s.hasMoreTokens() ) 
				{
					return_msg += ( new String( s.nextToken() ).trim() );
					if( s.hasMoreTokens()) // ensure one space 
					{ 
						return_msg += " ";
					}
				}
			} 
			else 
			{
				clear();
				return RDCP_RESPONSE_NOT_COMPLETE;
			}
		} 
		else 
		{
			clear();
			return RDCP_RESPONSE_NOT_COMPLETE;
		}

		// other lines, this implementation assume one content header and msg per line
		String st1 = "";
		String st2 = "";
				
		content_length = 0;

		// Headers end at the first blank line. Text that ends without one makes readLine return
		// null, and the resulting exception becomes PARSE_ERROR.
		for( line = din.readLine(); line.trim().length() > 0; line = din.readLine()) 
		{
			// header
	      		s = new StringTokenizer( line );

	      		if( s.hasMoreTokens() )
			{ // empty line?
			 	// The name keeps its colon and is matched ignoring case. The value is the rest of
			 	// the line with whitespace runs collapsed to one space.
			 	st1 = new String( s.nextToken() ).trim();
				st2 = "";

			 	if( s.hasMoreTokens() ) 
				{ 
					// msg
					while( s.hasMoreTokens() ) 
					{
						st2 += new String( s.nextToken() ).trim( );
						if( s.hasMoreTokens() ) 
						{ 
							// ensure one space
							st2 += " ";
						}
				 	}

					/* check the st's here */
					if( ( st1.toUpperCase() ).compareTo("CONTENT-TYPE:") == 0 ) 
				    	{
						// Only these four types are known; any other value rejects the whole
						// response.
						if(( st2.toUpperCase() ).compareTo( "application/rdcp-sd".toUpperCase()) == 0)
				           		content_type = RDCP.RDCP_CONTENT_SD; // service directory
						else if(( st2.toUpperCase() ).compareTo( "application/rdcp-list".toUpperCase()) == 0) 
				           		content_type = RDCP.RDCP_CONTENT_LIST; // program list
				       		else if(( st2.toUpperCase() ).compareTo( "application/rdcp-return".toUpperCase()) == 0) 
				           		content_type = RDCP.RDCP_CONTENT_RETURN; // pathname return
						else if(( st2.toUpperCase() ).compareTo( "application/rdcp-event".toUpperCase()) == 0) 
				           		content_type = RDCP.RDCP_CONTENT_EVENT;
				       		else 
						{
				           		clear();
				           		return RDCP_RESPONSE_PARSE_ERROR;
				        	}	
						
					} 
					else if(( st1.toUpperCase() ).compareTo( "CONTENT-LENGTH:".toUpperCase()) == 0) 
					{
						// The value must be a single integer: "Content-Length: 42" sets 42, while
						// "42 bytes" fails and rejects the response.
						try 
						{
							// how long (bytes)?
				  			content_length = Integer.parseInt( st2 );

				     		} 
						catch( java.lang.NumberFormatException e ) 
						{
				    			clear();
				    			return RDCP_RESPONSE_PARSE_ERROR;
						}
					} 

					else if( ( st1.toUpperCase()).compareTo( "CURRENT-PATH:".toUpperCase()) == 0) 
					{
						current_path = st2;
					} 
					else if( ( st1.toUpperCase() ).compareTo( "ACCESS:".toUpperCase() ) == 0 ) 
					{
						if(( st2.toUpperCase()).compareTo( RDCP.RDCP_READ_ONLY_STRING.toUpperCase() ) == 0) 
						{
							// Access accepts only the read-only or read-write strings from RDCP,
							// ignoring case; any other value is PARSE_ERROR.
							access = RDCP.RDCP_READ_ONLY;
				    		} 
						else if(( st2.toUpperCase() ).compareTo( RDCP.RDCP_READ_WRITE_STRING.toUpperCase()) == 0) 
						{
							access = RDCP.RDCP_READ_WRITE;
						} 
						else 
						{
							clear();
							return RDCP_RESPONSE_PARSE_ERROR;
			     			}
					} 
					else if(( st1.toUpperCase()).compareTo("EFFECT:".toUpperCase() ) == 0) 
					{
						if(( st2.toUpperCase()).compareTo(RDCP.RDCP_PERMANENT_STRING.toUpperCase()) == 0) 
						{
		 					// Effect follows the same rule, using the permanent and temporary
		 					// strings.
		 					effect = RDCP.RDCP_PERMANENT;
						} 
						else if( ( st2.toUpperCase() ).compareTo( RDCP.RDCP_TEMPORARY_STRING.toUpperCase()) == 0 ) 
						{
							effect = RDCP.RDCP_TEMPORARY;
			     			} 
						else 
						{
		 					clear();
		 					return RDCP_RESPONSE_PARSE_ERROR;
				    		}
					} 
					else if(( st1.toUpperCase()).compareTo( "DATE:".toUpperCase() ) == 0 ) 
					{
				 		// Date is stored as text without being parsed, and header names not
				 		// matched by any branch are skipped without error.
				 		date = st2;
			     		}
				} 
				else 
				{
					// header without a value
					clear();
					// A header name with no value is treated as a line still being received.
					return RDCP_RESPONSE_NOT_COMPLETE;
			  	}
	     		} 
			else 
			{
				clear();
				return RDCP_RESPONSE_NOT_COMPLETE;
	      		}
	   	}

		// content
		if( content_length > 0 ) 
		{
			// The length is in bytes of the default-charset encoding of str. If fewer bytes follow
			// the blank line, for example 20 promised and 12 present, the response waits as
			// NOT_COMPLETE.
			if( content_length > din.available() )
			{	// not all content here yet
				clear();
				return RDCP_RESPONSE_NOT_COMPLETE;
			}
			byte[] ba = new byte[ content_length ];
			int bytes_read = din.read( ba, 0, content_length );

	   		if( bytes_read < content_length ) 
			{ 	
				// all content read?
      				clear();
	 			return RDCP_RESPONSE_NOT_COMPLETE;
			}
			else if( bytes_read == content_length ) 
			{ // content
	      			body = new String( ba );
			}
			// Anything past the body belongs to later messages and is handed back through rest.
			if( din.available() > 0 ) 
			{
				body = new String( ba );
				// exist rest
				byte[] ra = new byte[ din.available() ];
				int bytes_read2 = din.read( ra );
				rest += new String( ra );
				
				if( rest.trim().length() == 0 ) 
				{
					// A whitespace-only remainder is dropped so RdcpReceiver stops instead of
					// re-parsing it.
					rest = "";
					return RDCP_RESPONSE_OK;
				}
			}
      		} // content length
		else 
		{
			// keep the extra bytes on the wire as rest
			byte[] ra;
			int    bytes_read;

			// With no Content-Length the body stays empty and all bytes after the blank line
			// become rest.
			if( din.available() > 0 ) 
			{
				ra = new byte[ din.available() ];
				bytes_read = din.read( ra );
				rest += new String( ra );
			}
		}
		
		// catch read line errors ==> lost connection
	   	} 
		catch(java.lang.Exception ex ) 
		{
	   		// Read or runtime failures anywhere in parsing end as PARSE_ERROR with all fields
	   		// cleared.
	   		clear();
	   		return RDCP_RESPONSE_PARSE_ERROR; 
		}

		return RDCP_RESPONSE_OK;
	}

	public String getVersion() 
	{
		return version;
	}

	public int getReturnCode() 
	{
  		return return_code;
	}

	/**
	 * Returns the third status-line token, not the return code.
	 */
	public int getStatus() 
	{
	  	return state;
	}

	public String getReturnMsg() 
	{
		return return_msg;
	}

	public int getContentType() 
	{
		return content_type;
	}

	public int getContentLength() 
	{
		return content_length;
	}

	public String getCurrentPath() 
	{
		return current_path;
	}

	public String getDate() 
	{
		return date;
	}

	public int getAccess() 
	{
		return access;
  	}

	public int getEffect() 
	{
		return effect;
  	}

	public String getBody() 
	{
		return body;
  	}

	/**
	 * Text after this message; RdcpReceiver parses it as the next message when it is non-empty.
	 */
	public String getRest( ) 
	{
		return rest;
	}

}
