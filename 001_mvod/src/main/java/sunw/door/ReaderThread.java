/*
 * Pools reader threads that each serve one Connection at a time: allocate gives a connection to an
 * idle pooled thread or starts a new one, and run passes each packet read from its socket to
 * processInput, then returns the thread to the shared freelist.
 */
package sunw.door;

import java.io.IOException;

class ReaderThread extends Thread
{
	static synchronized void allocate (Connection con)
	{
		ReaderThread reader;
		lock.lock();
		if (freelist != null) {
			reader = freelist;
			freelist = reader.next;
		} else {
			reader = new ReaderThread ();
			reader.start ();
		}
		reader.con = con;
		reader.work.signal ();
		lock.unlock();
	}

	private ReaderThread () {
	}

	public void run () {
		for (;;) {
			lock.lock();
			while (con == null) {
				work.wait(lock);
			}
			lock.unlock();

			while (con.sockin != null) {
				try {
					Packet pp = Packet.read (con.sockin);
					con.processInput (pp);
				} catch (IOException ex) {
					if (Connection.verbose) con.report ("Socket read exception "+ex.getMessage ());
					break;
				}
			}
			// A null packet tells the connection that its input has ended.
			con.processInput (null);
			if (Connection.verbose) con.report ("Reader done");
			con = null;
			lock.lock();
			next = freelist;
			freelist = this;
			lock.unlock();
		}
	}
	
	private Connection con;
	private ReaderThread next;
	private Condition work = new Condition ();
	private static Lock lock = new Lock();
	private static ReaderThread freelist;
}
