package sunw.door;

/**
 * Condition variables, wait and signal.
 */
public class Condition {
/** We are already holding the lock when this method is called.
 * Release the lock, then wait on the condition variable.
 * Make sure InterruptedExceptions are caught and ignored.
 * Finally, after wait returns, grab the lock again.
 */
   public void wait(Lock lock) {
      // The monitor is taken before unlocking, so a signal sent between unlock and wait cannot be
      // lost; signal needs this same monitor.
      synchronized (this) {
	 lock.unlock();
	 for (;;) {
	    try {
	       super.wait();
	       break;
	    } catch (InterruptedException ignored) {
	    }
	 }
      }
      // The lock is taken again outside the monitor, so a thread holding the lock can still enter
      // signal.
      lock.lock();
   }
/** We are already holding the lock when this method is called.
 * Release the lock, then wait on the condition variable.
 * Make sure InterruptedExceptions are reported.
 * Finally, after wait returns, grab the lock again.
 */
   public void wait(Lock lock, long timeout) throws InterruptedException {
      try {
	 synchronized (this) {
	    lock.unlock();
	    super.wait(timeout);
	 }
      }
      catch (InterruptedException ex) {
	 // The lock is taken again before rethrowing, so the caller holds it on every exit.
	 lock.lock();
	 throw ex;
      }
      lock.lock();
   }

/** signal the condition variable.
 */
   public synchronized void signal() {
      super.notify();
   }
/** signal all the waiting threads.
 */
   public synchronized void signalAll() {
      super.notifyAll();
   }
}
