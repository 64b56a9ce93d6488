/*
 * Holds responses handed over by the receiver thread until a caller takes them in arrival order.
 * getResponse waits up to RDCP_RESPONSE_TIMEOUT for one and throws InterruptedException if none
 * arrives.
 */
package mvod.rdcp;

import java.util.Vector;

// *************************************************************
// This is the "queue" in which the Reciever thread
// places incoming responses.
// *************************************************************

public class RdcpResponseList 
{
	private static final int RDCP_DEBUG = 0;

	/**
	 * Milliseconds, passed straight to wait.
	 */
	private static final int RDCP_RESPONSE_TIMEOUT = 5000;

	Vector resp_list = new Vector();

	public synchronized void addResponse( RdcpResponse resp ) 
	{
		resp_list.addElement( resp );

		notify();
	}

	// assume only 1 get thread
	public synchronized RdcpResponse getResponse() 
		throws InterruptedException 
	{
		// Waits at most once, so a notify, a timeout or a spurious wake-up all lead to the
		// emptiness check below.
		if( resp_list.isEmpty()) 
		{
			wait( RDCP_RESPONSE_TIMEOUT );
		}

		if( resp_list.isEmpty() ) 
		{
			throw new InterruptedException( 
				"timed out while waiting for RDCP Response\n" +
				"from RTP DataPump (RTP DataPump may be down).");
		}

		RdcpResponse resp = (RdcpResponse) resp_list.firstElement();
		resp_list.removeElement( resp );

		return resp;
	}

	protected void finalize() 
	{
		resp_list.removeAllElements();
	}

}
