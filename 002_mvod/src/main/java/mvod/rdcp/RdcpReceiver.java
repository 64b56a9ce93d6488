package mvod.rdcp;

import java.io.IOException;
import java.io.InputStream;

// *******************************************************
// This is a thread that receives incoming RDCP messages.
// *ASSUME* that messages are not overlapping!!!
// *******************************************************

public class RdcpReceiver extends Thread 
{
	private static final int RDCP_DEBUG = 0;		// for debugging

	private InputStream rdcp_in;
	private volatile boolean alive;

	RdcpResponseList         response_list;
	RdcpRequestList          request_list;

	public RdcpReceiver(InputStream in, RdcpRequestList req_list,
      		RdcpResponseList resp_list )
	{
		rdcp_in = in;
		request_list   = req_list;
		response_list  = resp_list;

		alive = true;
	}

	/**
	 * Reads chunks into msg_str and parses complete messages from its front until none is left.
	 * Text starting with the version string is a response, anything else a request. The loop ends
	 * on a read error or blank input; the request list then gets an error.
	 */
	public void run() 
	{
		String msg_str = ""; 
		int bytes_received = 0;

		while( alive ) 
		{
			/* buffer space used for all incoming messages */
			byte [] ba = new byte[8192];

			try 
			{
				// assume that bytes are not interleaved
				// (because "inputs" to this system are
				// already assembled by the lower layer)
				int n = rdcp_in.read( ba );
				if( n < 0 ) throw new IOException( "end of stream" );
				bytes_received += n;
				// Only the bytes actually read are decoded.
				// Emptiness and position checks trim first so surrounding whitespace is ignored.
				msg_str += (new String( ba, 0, n ));
			} 
			catch (java.lang.Exception ex) 
			{
				msg_str = ""; 
				alive = false;
			}

			// A failed read sets msg_str to "" above, so it also ends the loop here.
			if( msg_str.trim().length() == 0 ) 
			{
				msg_str = "";
				bytes_received = 0;
				break;
			}
			
			// wait for at least a version string worth of bytes
			if( bytes_received < RDCP.RDCP_VERSION_STRING.length() )
				continue;
			else 
			{ 
				// start process message
			 	boolean more = false;
				int status;
				
				do {	// while ( more )
					more = false;
					// Leading whitespace is ignored when telling a response from a request.
					int pos = msg_str.trim().indexOf( new String( RDCP.RDCP_VERSION_STRING ) );
					if( pos == 0 ) // starts with version string 
					{ 
						// parse response
						msg_str = msg_str.substring( msg_str.indexOf( new String( RDCP.RDCP_VERSION_STRING ) ) );
						RdcpResponse resp = new RdcpResponse();
						// resp -> rest
						status = resp.parse( msg_str );

						// On NOT_COMPLETE neither branch runs: msg_str is kept and the next read
						// is appended to it.
						if( status == resp.RDCP_RESPONSE_OK ) 
						{
							response_list.addResponse( resp );
							msg_str = resp.getRest();
							// The count is reset to the leftover text, so the version-length check
							// applies to it on the next pass.
							bytes_received = msg_str.length();
							// Leftover text may hold another whole message, so parse it again
							// before reading more.
							if( bytes_received > 0 ) more = true;
						
							// don't hog cpu
							Thread.yield();
						}
						else if( status == resp.RDCP_RESPONSE_PARSE_ERROR ) 
						{
							// clean up
							msg_str = "";
							bytes_received = 0;
						}
					} 
					else 
					{ 
						// request received
						RdcpRequest req = new RdcpRequest();
						msg_str = msg_str.substring( msg_str.indexOf( msg_str.trim() ) );
						status = req.parse( msg_str ); 

						if( status == req.RDCP_REQUEST_OK ) 
						{ // request take it out
							request_list.addRequest( req );
							// the rest?
							msg_str = req.getRest(); 

							bytes_received = msg_str.length();
							if( bytes_received > 0 ) more = true;

							// don't hog cpu
							Thread.yield();
						} 
						else if ( status == req.RDCP_REQUEST_PARSE_ERROR ) 
						{
							// clean up
							msg_str = "";
							bytes_received = 0;
						}
					} // end of parse different msgs

				} while( more ); 

			} // end of msg processing

		} // end of alive loop

		// Closing the stream and posting an error wakes a getRequest caller that would otherwise
		// wait forever.
		try 
		{ 
			rdcp_in.close(); 
		} 
		catch (IOException e) {}
		// connection lost
		request_list.error( "lost connection to the RTP DataPump" );

	} // end of run

	/**
	 * The loop sees this only after the current blocking read returns.
	 */
	public void kill( ) 
	{ 
		alive = false; 
	} 

} // end of Receiver
