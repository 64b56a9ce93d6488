package sunw.door;

import sunw.door.tabular.Info;
import sunw.door.tabular.ServerServant;

/**
 * Contains basic information about this running Door ORB process.
 */

public class OrbInfo implements ServerServant {

    /**
     * Returns a table of this ORB's host name, port, connection counts,
     * server threads and call totals.
     */

    public Info[] getTabularInfo(boolean needTags) {
	TabularSupport ts 
	    = new TabularSupport(needTags);
	ts.show("Hostname", Connection.ourAddress.getHostName());
	ts.show("Port", Connection.ourPort); 
	int tc = Orb.getConnectionCount();
	int pc = Orb.getPassiveConnectionCount();
	// Active is total minus passive; with 5 open and 2 passive it shows 3.
	ts.graph("Active connections", tc-pc);
	ts.graphToo("Passive connections", pc);
	ts.show("Server threads", Orb.getServers());
	// Call and open totals go through hide, not show like the values above.
	ts.hide("Connection opens", Orb.totalConnectionOpens());
	ts.hide("In calls", Orb.totalInCalls());
	ts.hide("Out calls", Orb.totalOutCalls());
	return ts.list();
    }

}
