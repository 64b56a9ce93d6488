/*
 * Records doors handed from one address and port (the granter) to another (the grantee), keyed by
 * an integer grant id in a static table shared by all callers. createGrant stores an entry and
 * returns its id; lookupAndRemove redeems that id once, only for the same four endpoint values;
 * purge drops every grant touching a given endpoint. All three methods are static synchronized, so
 * they serialize on the class lock that guards the table and the id counter.
 */
package sunw.door;

import java.util.Enumeration;
import java.util.Hashtable;

class Grant {

    // updates to this mapping must be synchronized
    static synchronized int createGrant(int granterAddr,
            int granterPort,
            int granteeAddr,
            int granteePort,
            Door d) {
        // Ids start at 99 and rise by one per grant, so the first grant gets 99 and the next 100.
        int grantId = nextGrantId++;
        Grant result = new Grant();
        result.granterAddr = granterAddr;
        result.granterPort = granterPort;
        result.granteeAddr = granteeAddr;
        result.granteePort = granteePort;
        result.grantId = grantId;
        result.d = d;
        table.put(new Integer(grantId), result);
        return grantId;
    }

    // get a Grant given a grant id
    static synchronized Door lookupAndRemove(int granterAddr,
            int granterPort,
            int granteeAddr,
            int granteePort,
            int grantId) {
        Integer key = new Integer(grantId);
        Grant g = (Grant)table.get(key);
        if (g == null) {
            System.err.println("sun.door.Grant lookup failed on " + grantId);
            return null;
        }

        // A mismatch in any endpoint returns null, like an unknown id, but leaves the entry in the
        // table.
        if ((g.granterAddr != granterAddr) || (g.granterPort != granterPort)
                || (g.granteeAddr != granteeAddr)
                || (g.granteePort != granteePort) || (g.grantId != grantId)) {
            System.err.println("sun.door.Grant lookup failed, bogus key");
            return null;
        }

        // Removing the entry makes each grant usable only once; a second lookup with the same id
        // fails.
        table.remove(key);
        return g.d;
    }

    static synchronized void purge(int addr, int port) {
        Enumeration e = table.keys();
        int count = 0;
        while (e.hasMoreElements()) {
            Object key = e.nextElement();
            Grant g = (Grant)table.get(key);
            if (((g.granteeAddr == addr) && (g.granteePort == port))
                    || ((g.granterAddr == addr) && (g.granterPort == port))) {
                table.remove(key);
                count++;
                // The purged grant no longer holds the door, so its count drops, which may queue
                // the door for unreferenced notification.
                g.d.decrementReference();
                // restart the enumeration after removing an entry
                e = table.keys();
            }
        }
    }

    // map Integer grantId to a Grant object
    private static Hashtable table = new Hashtable();
    private static int nextGrantId = 99;

    private int granterAddr;
    private int granterPort;
    private int granteeAddr;
    private int granteePort;
    private int grantId;
    private Door d;
}
