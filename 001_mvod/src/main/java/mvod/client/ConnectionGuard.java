package mvod.client;

/**
 This Thread class periodically checks if the connection to server is alive.<p> For this task
 it uses the <em>checkServer</em> method of the <em>ConnectionGuardInterface</em>.<p>
 */
public class ConnectionGuard extends Thread {

  private ConnectionGuardInterface gi;


  /**
    ConnectionGuard Constructor.

    @param gi the ConnectionGuardInterface item which implements the <em>checkServer</em>
    method.
  */
  public ConnectionGuard(ConnectionGuardInterface gi) {
    this.gi = gi;
    // The thread starts from inside the constructor, so checking begins at once. gi is assigned on
    // the line before, so run() never sees it unset.
    start();
  }


  /**
    Run method of the Thread class repeatedly invoking <em>checkServer</em>
    of the referenced <em>ConnectionGuardInterface</em> object.
  */
  public void run() {
    boolean running = true;
    while(running) {
      // The loop stops on the first false from checkServer or on an interrupt. After a failed
      // check it still sleeps one more 5000 ms before the thread ends.
      if(!gi.checkServer()) {
        running = false; }
      try {
        Thread.sleep(5000); }
      catch (InterruptedException e) {
        running = false; }
    }
  }
}
