/*
 * Parses one RDCP request from text. The text holds a first line of method, path and version, then
 * header lines up to a blank line, then an optional body of Content-Length bytes. parse clears all
 * fields, fills them while reading, and returns one of three status codes. On success, any bytes
 * past this message are kept in rest so the caller can parse them as the next message, as
 * RdcpReceiver does. Only the EVENT method and the application/rdcp-event content type are
 * accepted.
 */
package mvod.rdcp;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.StringTokenizer;

public class RdcpRequest 
{
	public static final int RDCP_DEBUG           = 0;
	/**
	 * RdcpReceiver acts on OK and PARSE_ERROR. On NOT_COMPLETE it keeps the text and retries once
	 * more bytes have been appended.
	 */
	public static final int RDCP_REQUEST_OK = 1;
	public static final int RDCP_REQUEST_PARSE_ERROR = 2;
	public static final int RDCP_REQUEST_NOT_COMPLETE  = 3;

	private int method; // RDCP method
	private String method_str; // String form
	private String path;
	private String version;
	private String body; // ? not typical for event
	private String rest;

	private int content_type;
	private int content_length;

	String date;

	public RdcpRequest( ) 
	{
		clear();
	}

	public void clear( ) 
	{
		method 		= 0;
		method_str 	= "";
		path 		= "";
		version		= "";
		body 		= "";
		rest 		= "";

		content_type 	= 0;
		content_length 	= 0; 

		date 		= "";
	}

	public int parse( String str ) 
	{ // need to make more robust

		clear();

		ByteArrayInputStream in = new ByteArrayInputStream( str.getBytes());
		DataInputStream      din = new DataInputStream( in );

		// Blank or whitespace-only input counts as not yet arrived rather than as malformed.
		if( str.trim().length() == 0 ) 
		{
		    return RDCP_REQUEST_NOT_COMPLETE;
		}

		try 
		{
			// first line of request
			String         line = din.readLine();
			StringTokenizer st   = new StringTokenizer( line );
			// method
			
			if( st.hasMoreTokens() ) 
			{
				// The method token must be a case-sensitive prefix of EVENT. EV gives
				// NOT_COMPLETE, EVENT passes, and GET or EVENTS gives PARSE_ERROR.
				method_str = new String( st.nextToken() );

				// does the method string make sense?
				if( ( "EVENT" ).indexOf( method_str ) != 0) 
				{
					clear();
					return RDCP_REQUEST_PARSE_ERROR;
				} 
				else if( ( "EVENT" ).length() > method_str.length()) 
				{
					return RDCP_REQUEST_NOT_COMPLETE;
				}

				// path
				if( st.hasMoreTokens() ) 
				{
					path = new String( st.nextToken() );
					if(path.length() == 0)
					{
						return RDCP_REQUEST_PARSE_ERROR;
					}
				} 
				else 
				{
					clear();
					return RDCP_REQUEST_NOT_COMPLETE;
				}

				// RDCP version
				if( st.hasMoreTokens() ) 
				{
					version = new String( st.nextToken() );
					
					// Same prefix rule as the method: a partial version token waits for more
					// input, a non-prefix fails, and only the full RDCP_VERSION_STRING gets past
					// both checks.
					if( RDCP.RDCP_VERSION_STRING.indexOf( version ) != 0) 
					{
					    clear();
					    return RDCP_REQUEST_PARSE_ERROR;
					} 
					else if( RDCP.RDCP_VERSION_STRING.length() > version.length()) 
					{
						return RDCP_REQUEST_NOT_COMPLETE;
	      				}
				} 
				else 
				{
					clear();
					return RDCP_REQUEST_NOT_COMPLETE;
				}
			} 
			else 
			{
				clear();
				return RDCP_REQUEST_NOT_COMPLETE;
			}

			// other lines
			String st1 = "";
			String st2 = "";
			content_length = 0;

			// Headers run up to the first blank line. If the text ends before one, readLine
			// returns null, trim throws, and the catch below reports PARSE_ERROR.
			for( line = din.readLine(); line.trim().length() > 0; line = din.readLine() ) 
			{
				// header
				st = new StringTokenizer( line );

				if( st.hasMoreTokens() ) 
				{ 
					// The header name keeps its colon and is compared ignoring case. The value is
					// the remaining tokens joined by single spaces, so a value of "a   b" is
					// stored as "a b".
					st1 = ( st.nextToken() ).trim();
					st2 = "";

					if( st.hasMoreTokens() ) 
					{ 
						// header msg
						while( st.hasMoreTokens() ) 
						{
							st2 += ( st.nextToken() ).trim();
							if( st.hasMoreTokens() ) 
							{ // ensure one space
								st2 += " ";
							}
						}

						/* check the st1, st2 here */
						if(( st1.toUpperCase() ).compareTo( "CONTENT-TYPE:".toUpperCase() ) == 0 ) 
						{
							// Any content type other than application/rdcp-event rejects the whole
							// request.
							if( ( st2.toUpperCase() ).compareTo( 
							     "application/rdcp-event" .toUpperCase() ) == 0) 
							{

							      	content_type = RDCP.RDCP_CONTENT_EVENT;
							} 
							else
							{
							      clear();
							      return RDCP_REQUEST_PARSE_ERROR;
					      		}
					    	} 
						else if(( st1.toUpperCase() ).compareTo("CONTENT-LENGTH:".toUpperCase() ) == 0) 
						{
							// The value must be a single integer token; "12 bytes" is joined as
							// "12 bytes" and fails to parse.
							try 
							{
								// how long (bytes)?
								content_length = Integer.parseInt( st2 );
					    	} catch (java.lang.NumberFormatException e ) 
							{
								clear();
								return RDCP_REQUEST_PARSE_ERROR;
							}	
						} 
						else if( ( st1.toUpperCase() ).compareTo("DATE:".toUpperCase() ) == 0) 
						{
							date = st2;
					    	}
			     		}
					else
					{
						// header without a value
						clear();
						return RDCP_REQUEST_NOT_COMPLETE;
					}
				} 
				else 
				{
					clear();
					return RDCP_REQUEST_NOT_COMPLETE;
				}
	   		}

			// content, there's something after the blank line
			// at least we are expecting/has content_lenth
			if( content_length > 0 ) 
			{
				// assume that the
				// message can just be bytes..
				if( content_length > din.available() )
				{	// not all content here yet
					// The length counts bytes of the default-charset encoding of str, not
					// characters. With Content-Length: 10 and only 6 bytes after the blank line,
					// the request is NOT_COMPLETE.
					clear();
					return RDCP_REQUEST_NOT_COMPLETE;
				}
				byte[] ba = new byte[ content_length ];
				int    bytes_read = din.read( ba, 0, content_length );

				if( bytes_read < content_length )
				{ 	// all content read?
					clear();
					return RDCP_REQUEST_NOT_COMPLETE;
				}
				else if( bytes_read == content_length ) 
				{ // content ?
					body = new String( ba );
	  			}
				// Bytes beyond the body belong to following messages and are handed back through
				// rest.
				if( din.available() > 0 ) 
				{
					body = new String( ba );
					// exist rest
					byte[] ra = new byte[ din.available() ];
					int bytes_read2 = din.read( ra );

					rest += new String( ra );
					// multithread, 
					// me receives msg beyond 
					// the one I'm looking for. 
					if( rest.trim().length() == 0 )
					{
						// A whitespace-only remainder is dropped so the receiver does not loop on
						// it.
						rest = "";
						return RDCP_REQUEST_OK;
					}
				}
			} 
			else 
			{
				byte[] ra;
				int    bytes_read;
				
				// Without a Content-Length the body stays empty and everything after the blank
				// line goes to rest.
				if( din.available() > 0 ) 
				{
					ra = new byte[ din.available() ];
					bytes_read = din.read( ra );

					rest += new String( ra );
				}
			}
		} 
		catch(java.lang.Exception ex ) 
		{
			// Any I/O or runtime failure while parsing is reported as a parse error with all
			// fields cleared.
			clear();
			return RDCP_REQUEST_PARSE_ERROR;
		}

		return RDCP_REQUEST_OK;
	}

	public String getVersion( ) 
	{
		return version;
	}

	public int getMethod( ) 
	{
  		return method;
	}

	public String getMethodString( ) 
	{
		return method_str;
	}

	public String getPath( ) 
	{
    		return path;
	}
  
	public int getContentType( ) 
	{
    		return content_type;
	}

	public int getContentLength( ) 
	{
    		return content_length;
	}

	public String getDate( ) 
	{
		return date;
	}

	public String getBody( ) 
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

} // end of class RdcpRequest
