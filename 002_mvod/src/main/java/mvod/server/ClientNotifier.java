/*
 * Delivers one event or stream-control command to a client on its own thread. It first calls
 * alive(), then wraps the payload in a remote reference, sends it and releases the reference.
 * Progress goes into the volatile state, so a caller that joins with a timeout can tell a client
 * that failed (EXCEPTION) from one that finished (CLIENT_DONE) or is still working
 * (WAITING_FOR_CLIENT).
 */
package mvod.server;

import mvod.client.roj.ClientEventInterfaceOperations;
import mvod.client.roj.ClientEventInterfaceRef;
import mvod.rdcp.RdcpEvent;
import mvod.rdcp.RdcpEventRef;
import mvod.rdcp.RdcpEventSkeleton;
import mvod.rdcp.RdcpStreamCtrlCmd;
import mvod.rdcp.RdcpStreamCtrlCmdRef;
import mvod.rdcp.RdcpStreamCtrlCmdSkeleton;

import sunw.corba.ObjectRef;
import sunw.corba.SystemException;

public class ClientNotifier extends Thread {

private final static int RDCP_DEBUG = 0;

public static final int UNDEFINED=0, WAITING_FOR_CLIENT=1, CLIENT_DONE=2, EXCEPTION=3;
volatile int	state=UNDEFINED;
mvod.client.roj.ClientEventInterfaceRef cei_ref;
Object	obj;
String	id;

public ClientNotifier(mvod.client.roj.ClientEventInterfaceRef cei_ref, Object obj, String id) {
	this.cei_ref = cei_ref;
	this.obj = obj;
	this.id = id;
	start();
}

public void run() {

RdcpStreamCtrlCmdRef csc_ref;
RdcpEventRef rdcp_ref;
ClientEventInterfaceOperations	p;

	state = UNDEFINED;

	// client response
	try{ p = (ClientEventInterfaceOperations) cei_ref;
	     p.alive(); }
	catch (SystemException e) {
		state = EXCEPTION;
		return;
	}
	// From here on, a timed-out join reads WAITING_FOR_CLIENT rather than UNDEFINED. That shows
	// the client answered alive() but not the delivery.
	state = WAITING_FOR_CLIENT;

	// stream control
	if(obj instanceof mvod.rdcp.RdcpStreamCtrlCmd) {
		csc_ref = RdcpStreamCtrlCmdSkeleton.createRef ((RdcpStreamCtrlCmd) obj);
		try{ p = (ClientEventInterfaceOperations) cei_ref;
		     p.cmd (csc_ref, id); }
		catch (SystemException e) {
			state = EXCEPTION;
			return;
		}
		try{ ((ObjectRef) csc_ref).release (); csc_ref = null; }
		catch (SystemException e) {
			csc_ref = null;
			state = EXCEPTION;
			return;
		}
	}

	// normal events
	if(obj instanceof mvod.rdcp.RdcpEvent) {
		rdcp_ref = RdcpEventSkeleton.createRef ((RdcpEvent) obj);
		try{ p = (ClientEventInterfaceOperations) cei_ref;
		     p.event (rdcp_ref); }
		catch (SystemException e) {
			state = EXCEPTION;
			return;
		}

		try{ ((ObjectRef) rdcp_ref).release (); rdcp_ref = null; }
		catch (SystemException e) {
			rdcp_ref = null;
			state = EXCEPTION;
			return;
		}
	}

	// Also reached when obj is neither type, after only the alive() probe.
	state = CLIENT_DONE;
	return;

} // run

public int getClientState() { return state; }

} // ClientNotifier
