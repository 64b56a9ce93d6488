package sunw.door;

import java.util.Vector;

/**
 * Notify doors of non-use
 *
 */

// The notifier is a thread that notifies doors of non-use.

class DoorNotifier extends Thread {

    /**
     * Start of thread notifies unused doors of their non-use
     */
    public void run() {

	// One buffer is reused for notification calls; it is replaced after a failed call.
	MarshalBuffer smb = new MarshalBuffer();
	for (;;) {
	    Door d;
	    // wait for work to arrive, then lift one item from
	    // the queue of work.
	    synchronized (this) {
		while (doors.size() == 0) {
		    try {
			this.wait();
		    } catch (InterruptedException ignored) {
		    }
		}
		// Doors are handled first in, first out; the call runs outside the monitor, so add() is
		// not blocked meanwhile.
		d = (Door)doors.elementAt(0);
		doors.removeElementAt(0);
	    }

	    // we have a door. notify the door of non-use
	    if (d.getTarget() != null) {
		// A door with a target is local and its target is notified; otherwise the remote side is
		// told to discard it. Errors are ignored so the thread keeps running.
		try {
		    d.target.doorCall(smb, Subcontract.unreferencedMethod);
		} catch (Exception ignored) {
		    smb = new MarshalBuffer();
		}
		continue;
	    }
	    // remote door
	    try {
		d.getConnection().discardDoor(d);
	    } catch (Exception ignored) {
	    }
	}
    }

    /**
     * Queue a door for notification
     */
    public synchronized void add(Door d) {
	doors.addElement(d);

	// work has arrived, signal main loop.
	this.notify();
    }

    private Vector doors = new Vector(); // queue of work items
}
