package sunw.door;

import java.io.IOException;

/** 
 * Doors are primitive objects used to communicate between ORBs.
 * Door identifiers provide a level of indirection to a Door.
 * The door identifier is used by an object reference at a particulr ORB.
 * Duplicating a door identifier yields a new identifier for the same Door.
 */
public class Door {

/** 
 * Constructor for a Door, not associated with a target.
 */
Door() {
}
/** 
 * Constructor for a Door, associated with a target.
 */
Door(DoorTarget dt) {
    this();
    target = dt;
}

/** 
* Get the connection to be used to gain access to this Door.
* The connection is the one to the remote guy that created this door.
*/
Connection getConnection() throws IOException {
   // The connection is found from addr and port on first use and cached for later calls.
   if (conn == null) {
	conn = Connection.findConnection(addr, port);
   }
   return conn;
}
/** 
* A counted recieve is now referring to this Door.
* Used to keep track of usage when Door Identifiers are duplicated.
*/
   public synchronized void incrementReference() {
      references++;
   }
/** 
* A local call, associated with this Door has either been terminated,
* or the Door ID's have gone elsewhere.   
* This is called by DoorTable and Grant.
*/
   synchronized void decrementReference() {
      references--;
      // The door is queued when the count drops to 1; sentUnreferenced stops it being queued again
      // if the count later rises and falls.
      if (!sentUnreferenced && references == 1) {
	 initializeNotifier();
	 notifier.add(this);
	 sentUnreferenced = true;
      }
   }
/** 
 * Return the DoorTarget associated with a Door.
 */
DoorTarget getTarget() {
   return target;
}
/** 
 * Override the toString method to put this objects's pointer value into a String.
 */
public String toString() {
   String result;
   result = super.toString() + "/refs=" + references + "/SentUnref=" + sentUnreferenced;
   if (target == null)
     result += "/target=null";
   else
     result += "/target!=null";
   return result;
}

/**
 * Static synchronized, so concurrent first calls start only one notifier thread.
 */
private static synchronized void initializeNotifier() {
   if (notifier != null) {
      return;
   }
   notifier = new DoorNotifier();
   notifier.start();
}

private Connection conn;
    boolean revoked = false;
    boolean sentUnreferenced = false;
    DoorTarget target;
    /**
     * Raised once for each identifier DoorTable maps to this door; remote doors start at 2.
     */
    int references;
    int addr = 0;		// which machine is this door really on
    int port = 0;		// which port in that machine
    int networkId = 0;		// within that port, which instance of the door
    static DoorNotifier notifier = null;
}
