/*
 * Asks one client to log out, on its own thread: alive() first, then forceLogout(). Progress is
 * kept in the volatile state for a caller that joins with a timeout.
 */
package mvod.server;

import mvod.client.roj.ClientEventInterfaceOperations;
import mvod.client.roj.ClientEventInterfaceRef;

import sunw.corba.SystemException;

public class ClientRemover extends Thread {

private final static int RDCP_DEBUG = 0;

public static final int UNDEFINED=0, WAITING_FOR_CLIENT=1, CLIENT_DONE=2, EXCEPTION=3;
volatile int	state=UNDEFINED;
mvod.client.roj.ClientEventInterfaceRef cei_ref;

public ClientRemover(mvod.client.roj.ClientEventInterfaceRef cei_ref) {
	this.cei_ref = cei_ref;
	start();
}

public void run() {

ClientEventInterfaceOperations	p;

	state = UNDEFINED;

	// client response
	try{ p = (ClientEventInterfaceOperations) cei_ref;
	     p.alive(); }
	catch (SystemException e) {
		state = EXCEPTION;
		return;
	}
	// A join that times out after this point reads WAITING_FOR_CLIENT. That means the client
	// answered alive() but forceLogout() had not returned.
	state = WAITING_FOR_CLIENT;

	// forceLogout client
	try{ p = (ClientEventInterfaceOperations) cei_ref;
	     p.forceLogout(); }
	catch (SystemException e) {
		state = EXCEPTION;
		return;
	}

	state = CLIENT_DONE;
	return;

} // run

public int getClientState() { return state; }

} // ClientRemover
