package sunw.door;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Doors Table, tracks all doors and door identifiers
 */
public class DoorTable {
/**
 * Lookup the Door associated with a DoorIdentifier.
 */
public static synchronized Door lookup(DoorIdentifier di) throws BadDoorIdentifierException {
	try {
	Door d;
	d = (Door)doorsByDoorIdentifier.get(di);
	if (d != null)
	   return d;
	} catch (Exception e) {
	}
	// Reached when the identifier is unknown or the lookup throws.
	throw new BadDoorIdentifierException();
}
/**
 * Add a remote Door to the Doors table.
 */
public static synchronized DoorIdentifier add(int addr, int port, int netid) {
	Door d = new Door();
	d.addr = addr;
	d.port = port;
	d.networkId = netid;
	DoorIdentifier di = new DoorIdentifier(nextDoorId);
	doorsByDoorIdentifier.put(di, d);
	// this door is likely to get deallocated on both sides....  avoid this...
	d.incrementReference();
	// Starting a remote door at 2 means the count reaches 1, queuing the door for discard, when
	// its last identifier is invalidated.
	d.incrementReference();
	nextDoorId++;
	return di;
  }
/**
 * Create a new local door, associated with a target, and return its DoorIdentifier.
 */
public static synchronized DoorIdentifier createDoor(DoorTarget dt) {
	Door d = new Door(dt);
	d.addr = Connection.getAddr();
	d.port = Connection.getPort();
	// networkId and the identifier value come from successive counter values: networkId 7 gives
	// identifier 8, and the counter ends at 9.
	d.networkId = nextDoorId++;
	DoorIdentifier di = new DoorIdentifier(nextDoorId);
	doorsByDoorIdentifier.put(di, d);
	d.incrementReference();
	nextDoorId++;
	return di;
}
/**
 * Insert a door into the Doors table.
 */
public static synchronized DoorIdentifier insert(Door d) {
	// Every identifier takes a fresh counter value, so values are not reused unless the int wraps.
	DoorIdentifier di = new DoorIdentifier(nextDoorId);
	doorsByDoorIdentifier.put(di, d);
	d.incrementReference();
	nextDoorId++;
	return di;
}
/**
 * Inalidate a door identifier, which might result in the Door being freed.
 */
public static synchronized void invalidate(DoorIdentifier di) throws BadDoorIdentifierException {
	try {
	// For an unknown identifier, remove returns null and the call on d throws, which surfaces as
	// BadDoorIdentifierException.
	Door d = (Door)doorsByDoorIdentifier.remove(di);
	d.decrementReference();
	} catch(Exception e) {
	   throw new BadDoorIdentifierException();
	}
}
/**
 * Remove a door identifier from the table and mark its Door revoked.
 */
public static synchronized void revoke(DoorIdentifier di) throws BadDoorIdentifierException {
	try {
	System.err.print("DoorTable::revoke not implemented yet\n");
	Door d = (Door)doorsByDoorIdentifier.remove(di);
	d.decrementReference();
	// Only this identifier is removed; other identifiers for the same Door still map to it.
	d.revoked = true;
	} catch(Exception e) {
	   throw new BadDoorIdentifierException();
	}
}
static synchronized Enumeration elements() {
	return doorsByDoorIdentifier.elements();
}


// Remove and revoke every door that lives at the given address and port
static synchronized void purge(int addr, int port) {
    // Repeats full passes until one removes nothing. Reference counts are left unchanged, so no
    // unreferenced notification is queued.
    int resets;
    do {
	resets = 0;
	Enumeration e = doorsByDoorIdentifier.keys();
	while (e.hasMoreElements()) {
	    Object o = e.nextElement();
	    Door d = (Door)doorsByDoorIdentifier.get(o);
	    if ((d.addr == addr) && (d.port == port)) {
		// The remote side is gone; mark the door revoked.
		d.revoked = true;
		doorsByDoorIdentifier.remove(o);
		resets++;
	    }
	}
    } while (resets != 0);
}


private static int nextDoorId = 1;
// key is DoorIdentifier, val is Door
private static Hashtable doorsByDoorIdentifier = new Hashtable();
}
