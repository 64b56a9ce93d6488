/*
 * Blocking queue between the receiver thread and one consumer. addRequest appends and wakes the
 * waiter, and getRequest returns requests in arrival order. error discards pending requests and
 * makes getRequest throw whenever the queue is empty.
 */
package mvod.rdcp;

import java.util.Vector;

// *************************************************************
// This is the "queue" in which the Reciever thread
// places incoming requests.
// *************************************************************

public class RdcpRequestList 
{
	private static final int RDCP_DEBUG = 0;

	private String error_msg = "";
	Vector req_list = new Vector();

	public synchronized void addRequest( RdcpRequest req ) 
	{
		req_list.addElement( req );
    		notify();
	}

	// assume only 1 get thread
	public synchronized RdcpRequest getRequest() throws InterruptedException 
	{

		// Loops so that a wake-up with nothing queued waits again. error_msg is never reset, so
		// after error() every call on an empty queue throws at once.
		while( req_list.isEmpty() && error_msg.length() == 0 ) 
		{
			wait();
		}

		if( req_list.size() > 0 ) 
		{
			RdcpRequest req = (RdcpRequest) req_list.firstElement();
			req_list.removeElement( req );
			return req;
		} 
		else 
		{
			// Reached only after error(); the exception carries the text passed to it.
			throw new InterruptedException( error_msg );
		}
	}

	public synchronized void error( String msg ) 
	{
		error_msg = msg;
		req_list.removeAllElements();
		notify();
	}
}
