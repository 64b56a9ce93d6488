package mvod.client;

/**
 * A class to clear the status line of the MVoD Client.
 */

public class ClearStatusLine extends Thread {

    private ClearStatusLineInterface slif;
    private int timeout = 5000;


    /**
     * Starts itself. After timeout milliseconds the status line is cleared, unless the thread is
     * interrupted first.
     */
    public ClearStatusLine(ClearStatusLineInterface slif, int timeout) {
		this.slif = slif;
		this.timeout = timeout;
		this.start();
    }

    public void run() {
		try {
			sleep(timeout);
			slif.clearStatus();
		} catch (InterruptedException e) {
		} 
	}
}
