package mvod.server;

/**
 * Periodically writes a session cache; stops once writing fails.
 */
public class SessionCacheManager extends Thread {

  /** debugging on standard output */
  private static final int RDCP_DEBUG = 0;


  private SessionCacheManagerInterface scmif;
  private int timeout = 10000; // 10 seconds
  private volatile boolean alive = true;


  /**
   * The thread starts in the constructor, and the first write happens 10 seconds later.
   */
  public SessionCacheManager(SessionCacheManagerInterface scmif) {
    
    this.scmif = scmif;
    start();

  }

  public void run() {

    while(alive) {

      try {

	sleep(timeout);
	// A false return ends the loop for good.
	if(!scmif.write_cache()) alive = false;
	
      } catch(InterruptedException e1) {}

    }

  }

  public void kill() {
    
    alive = false;

  }

}
