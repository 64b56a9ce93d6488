package sunw.door;

/**
 * Lock, is like a mutex.
 * It has lock and unlock methods.
 *  
 */



public class Lock {

/**
 * Acquires a lock.
 */
    public synchronized void lock() {

	while (busy) {
	    if (owner == Thread.currentThread()) {
		// Not reentrant: a second lock() by the owner throws instead of waiting forever.
		throw new Error("locking a lock we already own");
	}
	
        // wait until we get notified, repeat if interrupted
	    try {
	        wait();
	    } catch (InterruptedException e) {
	    }
	}
	busy = true;
	owner = Thread.currentThread();
    }
/**
 * Release a lock.
 */
    public synchronized void unlock() {
	if (!busy) {
	    throw new Error("freeing non-busy lock");
	}
	busy = false;
	owner = null;
	// Only one waiter is woken, and it rechecks busy in its loop.
	notify();
      }
/**
 * Checks that the current thread holds the lock
 */
	public void mustBeHeld() { 
		if (busy == false)
			throw new Error("mustBeHeld failed");
		if (owner != Thread.currentThread())
			throw new  Error("mustBeHeld failed");
	}

    boolean busy = false;
    Thread owner;
}
