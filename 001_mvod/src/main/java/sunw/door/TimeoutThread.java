/*
 * Loops forever, calling Connection.processAllTimeouts and then sleeping the configured number of
 * seconds; an interrupt is only logged and the loop continues.
 */
package sunw.door;

class TimeoutThread extends Thread {

    TimeoutThread(int timeoutSeconds) {
	super();
	pauseMillis = timeoutSeconds * 1000;
    }

    public void run() {
	while (true) {
	    Connection.processAllTimeouts();
	    try {
		Thread.sleep(pauseMillis);
	    } catch (InterruptedException e) { 
		System.err.println("timeout thread interrupted");
	    }
	}
    }

    private int pauseMillis;
}
