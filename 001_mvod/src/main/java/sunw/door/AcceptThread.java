package sunw.door;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Wait for incoming TCP connections, and accept them when they arrive.
 */

class AcceptThread extends Thread {
/**
 * Listening socket.
 */
    private ServerSocket ss;
    /***
     * Constructor for class AcceptThread
     * 
     */
       AcceptThread(ServerSocket ssArg) {
	    ss = ssArg;
    }

    /***
     * wait for a socket connection
     */
    public synchronized void run() {
    Socket s;
	// Accepts forever; only an IOException other than the two transient ones ends the loop and the
	// thread.
	for (;;) {
	    try {
		s = ss.accept();
	    } catch (IOException ex) {

		/* Match using String.equals, not ==. */

		if ((ex.getMessage().equals("Resource temporarily unavailable"))
		    || ex.getMessage().equals("No message of desired type")) {
		    try {
			// Pause one second before retrying; wait is legal here because run holds this thread
			// object's monitor.
			wait(1000);
		    } catch (InterruptedException ignored) {
		    }
		    continue; // transient error, try accepting again
		}
		if (Connection.err != null)
		    Connection.err.println("Couldn't accept on TCP server socket: " + ex);
	    return; // return from this endless loop => this thread dies
	    }
	    new Connection(s);
	}
    }
}
