/*
 * Calls recover() on the given callback every five seconds on its own thread, which the
 * constructor starts. It stops once a call returns true or kill() is called.
 */
package mvod.server;

/**
 * This class implements the recover manager that startup asynchronous and recover server objects.
 *
 */
public class RecoverManager extends Thread
{
private static final int RDCP_DEBUG = 0;
  private RecoverManagerInterface rcmif;
  private int timeout = 5000;
  private volatile boolean alive = true;
  
  public RecoverManager(RecoverManagerInterface rcmif)
  {
    this.rcmif = rcmif;
    start();
  }
  
  @Override
  public void run()
  {
    while(alive)
    {
      try
      {
        // The sleep comes before the call, so the first attempt happens five seconds after
        // construction.
        Thread.sleep(timeout);
        if(rcmif.recover())
        {
          alive = false;
        }
      }
      catch(InterruptedException e) {}
      
    }
  }
  
  public void kill()
  {
    alive = false;
  }
}
