package sunw.door;

import java.io.PrintStream;
import java.net.MalformedURLException;

import sunw.corba.NonexistentObjectException;
import sunw.corba.SystemException;
import sunw.door.naming.ContextRef;
import sunw.door.naming.Failure;
import sunw.door.tabular.ServerRef;
import sunw.door.tabular.ServerSkeleton;
import sunw.orb.RemoteObjectRef;
import sunw.orb.Server;

/**
 * Static facade over Connection and InCallDesc; most methods only read or set their fields.
 */
public class Orb extends sunw.corba.Orb {

    static private boolean initialized = false;

    /**
     * Returns the default TCP port that the door orb uses.
     */
    static public int getDefaultPort() 
      {
        return 3344;
      }      

    /**
     * Returns the TCP port that the door orb uses.
     */
    static public int getPort() 
      {
        return Connection.getPort(); 
      }      

    /**
     * Initialize the door object request broker (ORB) on the default port.
     */
    static public synchronized void initialize() {
	initialize(0);
    }
    
    
    /**
     * Initialize the door ORB on the given port and bind an object
     * describing it in our naming context under the name "door-orb".
     * Once this has succeeded, further calls have no effect.
     */
    static public synchronized void initialize(int port) {
	// initialized is set only after the rebind succeeds, so a failed attempt is tried again on the
	// next call, Connection.initialize included.
	if (!initialized) {
        Connection.initialize(port);
	    OrbInfo oi = new OrbInfo();
	    Server s = new SingletonServer();
	    ServerRef ref = ServerSkeleton.createRef(s,oi);
	    try {
            ContextRef ctxt = getOurContext();
            Naming.rebind(ctxt, "door-orb",ref);
	    } catch (Exception ex) {
            System.err.println("Couldn't bind door-orb object in naming context: "+ex);
            // Errors are only printed; the caller cannot tell that initialization failed.
            return;
	    }
	    initialized = true;
	}
    }


    /**
     * Returns the door naming service's root context object for this Orb.
     */
    public static ContextRef getOurContext() {
        Connection.initialize(0);
	// rootContextRef is read only after Connection.initialize has run on this path.
	return Connection.rootContextRef;

    }
    

    /**
     * Bind an object (given by ref) under the given name in this
     * Orb's root naming context.
     * @see ContextRef#resolve 
     */
    public static void publish(String relativePathName,
				   RemoteObjectRef ref) throws Failure {
	ContextRef ctxt = getOurContext(); 
	try {
	    // Failure goes to the caller, and SystemException is not declared, so it is rethrown as an
	    // Error.
	    Naming.bind(ctxt, relativePathName, ref);
	} catch (SystemException ex) {
	    throw new Error("Unexpected internal exception: "+ex);
	}
	return;
    }

    /**
     * Resolve a URL of the form idl:sunw.door://host[:port]/path into
     * the object reference 'ref', using the root naming context of the
     * door Orb on that host and port.
     * @see ContextRef#resolve 
     */
    public void doResolve(String url, RemoteObjectRef ref) 
    throws MalformedURLException, SystemException {
      if (! url.startsWith("idl:sunw.door://")) {
            throw new MalformedURLException("not \"idl:sunw.door://\"");
      }
      String tail= url.substring(16);
      int slashIndex = tail.indexOf('/');
      if (slashIndex < 0) {
            throw new MalformedURLException("missing \"/\"");
      }
      String host; // alphabetic or ip address portion of host, before ":"
      int port;    // integer port num, after ":"
      String pathname;
      // Split pathname from host:port chunk
      pathname = tail.substring(slashIndex + 1);
      // chop port and hostname
      int colonIndex = tail.indexOf(':');
      // Only a colon before the first slash marks a port; "hostA/x:y" gives host "hostA" and the
      // default port.
      if (colonIndex < 0 || colonIndex > slashIndex) {
            // use default Orb host port for missing port num.
            host = tail.substring(0, slashIndex);
            port = getDefaultPort();
      } else {
            host = tail.substring(0, colonIndex);
            try {
                // use port number after colon, up to slash.
                port = Integer.parseInt(tail.substring(colonIndex + 1, slashIndex));
            } catch (NumberFormatException e) {
                throw new MalformedURLException("bad port number");
            }
      }
      // get Door context for given host and port.
      ContextRef ctxt = getContext(host, port);
      // Any resolve failure becomes NonexistentObjectException, and the original cause is dropped.
      try {
        // resolve the path in that context
	    Naming.resolve(ref, ctxt, pathname);
      } catch (Exception e) {
	throw new NonexistentObjectException();
      }
    }

    /**
     * Returns the root naming context of the door Orb on a given host,
     * using the default port number obtained by getDefaultPort.
     */
    static public ContextRef getContext(String hostname)
      throws SystemException {
      return getContext(hostname, getDefaultPort());
    }

    /**
     * Returns the root naming context of the door Orb on a given host
     * and port.
     */
    static public ContextRef getContext(String hostname,
					int targetPort) 
    throws SystemException {
      return Connection.getContext(hostname, targetPort);
    }

    /**
     * Disconnects from a remote Orb on a given host.
     */
    static public void disconnect(String hostname) {
        disconnect(hostname, 0);
    }

    /**
     * Disconnects from a remote Orb on a given host and port.
     */
    static public void disconnect(String hostname, int port) {
	Connection.disconnect(hostname, port);
    } 

    // internal or debugging calls

    static public void setErrorStream(PrintStream err) {
	Connection.err =  err;
    }

    static public void logConnections(boolean enable) {
	Connection.logConnections = enable;
    }

    static public void setVerbose(boolean enable) {
	Connection.verbose = enable;
    }

    static public void printPackets(boolean enable) {
	Connection.printPackets = enable;
    }

    // Methods that get or set the connection and server thread flow
    // of control mechanisms

    /**
     * Returns the number of incoming calls that can be handled
     * concurrently by the Orb.
     */
    static public int getMaxServers() {
	return InCallDesc.getMaxWorkers();
    }

    /**
     * Sets the number of incoming calls that can be handled
     * concurrently by the Orb.
     */
    static public void setMaxServers(int max) {
	InCallDesc.setMaxWorkers(max);
    }

    /**
     * Returns the current number of server threads that are being
     * used by this Orb.
     */
    static public int getServers() {
	return InCallDesc.getWorkers();
    }
    

    /**
     * Returns the maximum number of connections that the door orb
     * is prepared to handle concurrently.
     *
     * @see Orb#getConnectionCount()
     * @see Orb#getPassiveConnectionCount()
     */
    static public int getMaxConnections() {
	return Connection.maxConnections;
    }

    /**
     * Sets the maximum number of connections that the door orb
     * is prepared to handle concurrently.
     *
     * @see Orb#getConnectionCount()
     */
    static public void setMaxConnections(int max) {
	Connection.setMaxConnections(max);
    }

    /**
     * Returns the number of open connections, incoming or outgoing.
     */
    static public int getConnectionCount() {
	return Connection.connectionCount;
    }

    /**
     * Returns the number of passive connections that are not currently
     * active, but open nonetheless.
     */
    static public int getPassiveConnectionCount() {
	return Connection.recycledConnectionCount;
    }

    /**
     * When enabled, connections that are no longer active are kept
     * and recycled instead of being closed.
     */
    static public void enableRecycling(boolean enable) {
	Connection.recyclingEnabled = enable;
    }

    static public int totalConnectionOpens() {
	    return incomingConnectionOpens() + outgoingConnectionOpens();
    }

    static public int incomingConnectionOpens() {
	return Connection.incomingOpens;
    }

    static public int outgoingConnectionOpens() {
	return Connection.outgoingOpens;
    }


    static public int totalInCalls() {
	return Connection.incallCount;
    }

    static public int totalOutCalls() {
	return Connection.outcallCount;
    }



    /*
     * More methods for accessing connections and upcalls, useful
     * for debugging.
     */


    // The following methods are meaningful ONLY when invoked during
    // the processing of a door upcall. 


    /**
     * Returns whether a door upcall is being processed, that is,
     * whether the current thread is an UpcallThread.
     */
    static public boolean inDoorCall() {
        try {
            Thread th = Thread.currentThread();
            // The cast fails for any thread that is not an UpcallThread; that failure is the
            // "false" result.
            UpcallThread uth = (UpcallThread) th;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the port number from which a door upcall came from.
     * It returns 0 if no upcall is in progress.
     */

    static public int getCallerPort() {
        try {
            Thread th = Thread.currentThread();
            UpcallThread uth = (UpcallThread) th;
            // Any exception, including a failed cast, yields 0.
            return uth.getConnection().remotePort;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns the unvalidated host name of the host from which a door upcall
     * came from.  It returns "???" if no upcall is in progress.
     * <p>
     * The host name cannot be trusted; use it for debugging only.
     */
    static public String getCallerHostName() {
        try {
            Thread th = Thread.currentThread();
            UpcallThread uth = (UpcallThread) th;
            return uth.getConnection().remoteHostName;
        } catch (Exception e) {
            return "???";
        }
    }

}
