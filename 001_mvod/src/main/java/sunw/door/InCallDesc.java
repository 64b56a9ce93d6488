package sunw.door;

/**
 * The descriptor for an incoming call.
 * Descriptors are queued in a list rooted by a "first" pointer and
 * picked up by upcall threads; access to the queue goes through the lock.
 */

class InCallDesc {
/** 
 * Guards the work queue and the worker counts.
 */
private static Lock lock = new Lock();
private static Condition work = new Condition();

// worker thread limit, total worker threads, and workers waiting for work
private static int maxWorkers = 10;
private static int totalWorkers;
private static int waitingWorkers;

/**
 * Recycled descriptors, linked through nextFree; allocate and deallocate guard this list with the
 * class monitor, not with lock.
 */
private static InCallDesc freelist;
static synchronized InCallDesc allocate(Connection c, Packet p, int cid) {
   InCallDesc result;
   if (freelist != null) {
      result = freelist;
      freelist = result.nextFree;
   }
   else 
      result = new InCallDesc();
   result.con = c;
   result.pp = p;
   result.callId = cid;
   return result;
}

    /**
     * Returns an instance of InCallDesc to the freeList
     */
static synchronized void deallocate(InCallDesc x) {
    // Clearing the references lets the Connection and Packet be collected while the descriptor
    // waits for reuse.
    x.nextFree = freelist;
    freelist = x;
    x.con = null;
    x.pp = null;
    x.nextWork = null;
    x.nextCall = null;
    x.alerted = false;
}

void free() {
    deallocate(this);
}

/***
 * Instances are obtained through allocate()
 */
private InCallDesc() {}

boolean alerted = false;
Connection con;
Packet pp;
int callId;
InCallDesc nextCall;
private InCallDesc nextWork;
private InCallDesc nextFree;

/**
 * Submit work for this InCallDesc.
 */
void post() {
    lock.lock();
    if (last == null) {
	first = this;
	last = this;
    } else {
	last.nextWork = this;
	last = this;
    }
    // Appended at the tail, so upcall threads take calls in the order they were posted.
    nextWork = null;
    work.signal();
    // A new thread starts only when no worker is idle and totalWorkers is below maxWorkers;
    // otherwise the signal wakes an idle worker.
    if ((waitingWorkers == 0) && (totalWorkers < maxWorkers)) {
	// if we are not under our thread limit, make a new thread
	totalWorkers++;
	Thread th = new UpcallThread();
	th.start();
    }
    lock.unlock();
}

private static InCallDesc first;
private static InCallDesc last;


/** 
 * This method is for an Upcall thread to pick up work/
 */
static InCallDesc getWork() {
    lock.lock();
    // This is a loop, not an if: another worker may take the item before this one gets the lock
    // back.
    while (first == null) {
	waitingWorkers++;
	work.wait(lock);
	waitingWorkers--;
    }
    InCallDesc result;
    result = first;
    // Taking the only item clears both ends, so post starts a fresh list.
    if (first == last) {
	first = null;
	last = null;
    } else {
	first = first.nextWork;
    }
    lock.unlock();
    return result;
}
static void setMaxWorkers(int e) {
	maxWorkers = e;
}
static int getMaxWorkers() {
	return maxWorkers;
}
static int getWorkers() {
	return totalWorkers;
}

}
