/*
 * Probes one client event reference on its own thread by calling alive(). A caller can join with a
 * timeout and then read the outcome from the volatile state field.
 */
package mvod.server;

import mvod.client.roj.ClientEventInterfaceOperations;
import mvod.client.roj.ClientEventInterfaceRef;

import sunw.corba.SystemException;

public class ClientChecker extends Thread {

public static final int UNDEFINED=0, CLIENT_ALIVE=1, EXCEPTION=2;
volatile int	state=UNDEFINED;
mvod.client.roj.ClientEventInterfaceRef cei_ref;

public ClientChecker(mvod.client.roj.ClientEventInterfaceRef cei_ref) {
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
	// Reached only when alive() returned without a SystemException.
	state = CLIENT_ALIVE;
	return;

} // run

public int getClientState() { return state; }

} // ClientChecker
