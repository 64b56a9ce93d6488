/*
 * Links this ORB process to others over TCP. Each Connection owns one socket to a remote address
 * and port, runs the OPEN handshake, sends calls and matches their replies, passes incoming calls
 * to local doors, and rewrites door references that cross the link. One static lock guards the
 * shared connection table and all per-connection fields; some methods expect it held and some take
 * it themselves, and several release it around blocking socket work or nested calls. A state field
 * moves from OPENING or ACCEPTING to ACTIVE, may cycle through RECYCLING and RECYCLED while idle,
 * and ends CLOSED or DUPLICATED; each change wakes waiters. initialize must run before any
 * connection is made.
 */
package sunw.door;

import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import sunw.corba.CommunicationFailureException;
import sunw.corba.SystemException;
import sunw.door.naming.ContextRef;
import sunw.door.naming.ContextSkeleton;
import sunw.door.naming.ContextStub;
import sunw.orb.ORBException;

class Connection {

    /**
     * Clamps the limit to the table size, so with the initial 1000-slot table a request for 5000
     * gives 1000; a lower value only stops new entries from taking slots at or above it.
     */
    static void setMaxConnections(int max) {
	if (max > allConnections.length)
	    max = allConnections.length;
	maxConnections = max;
    }

    // constants for state
    final static int OPENING = 1; // opening an outgoing connection
    final static int ACCEPTING = 2; // accepted incoming connection, awaiting OPEN
    final static int ACTIVE = 3; // open and usable
    final static int CLOSED = 4; // all done
    final static int RECYCLING = 5; // trying to recycle
    final static int RECYCLED = 6; // socket closed, may be reopened
    /**
     * Set on an accepted connection whose socket was handed to a RECYCLED connection with the same
     * remote address, port and timestamp.
     */
    final static int DUPLICATED = 777; // abandoned in favour of a recycled duplicate connection



    // ----------------------------
    // External connection initialization
    // ----------------------------

    static synchronized void initialize(int tcpPort) {
	// Takes ourLock as well as the class monitor, because the connection code below is guarded by
	// ourLock, not by the monitor.
	ourLock.lock();

	// A repeat call is harmless unless it names a different explicit port; port 0 always matches
	// the existing setup.
	if (initialized) {
	    ourLock.unlock();
	    if (tcpPort != 0 && tcpPort != ourPort)
		throw new Error("Proxy connection already initialized for different port");
	    return;
	}
	initialized = true;

	// note if we can listen on a TCP port or not
	// if we can't, operate solely in client mode.
	// if we can, accept connections.

	ServerSocket ss = null;
	// Port 0 means search: it tries the default port, then default+1, and so on up to default+999,
	// keeping the first port that can be bound.
	if (tcpPort == 0) {
	    int i;
	    for (i = 0; i < 1000; i++) {
		ourPort = Orb.getDefaultPort() + i;
		try {
		    ss = new ServerSocket(ourPort);
		    break;
		} catch (SecurityException ex) {
		    break;
		} catch (Exception ex) {
		}
	    }
	    // With no server socket the process runs as a pure client: only a timeout thread is
	    // started, and outgoing connections advertise a pseudo-port.
	    if (ss == null && System.getSecurityManager() != null) {
		// we can't listen at all...
		if (err != null) {
		    err.println("sunw.door.Orb server listen failed, running as client.");
		}
	    }
	} else {
	    ourPort = tcpPort;
	    try {
		ss = new ServerSocket(ourPort);
	    } catch (Exception ex) {
		if (err != null) {
		    err.println("Couldn't create server socket at TCP port " + ourPort + ": " + ex);
		}
		ex.printStackTrace();
	    }
	}
	if (ss != null) {
	    if (verbose && err != null) {
		err.println("Accepting TCP connections on " + ss);
	    }
	}

	try {
	    // presumably this will get our real interface address, not 'localhost'
	    ourAddress = InetAddress.getLocalHost();
	} catch (UnknownHostException ex) {
	    throw new Error("Couldn't get our local address");
	}

	// compute things related to our local I.P. address
	byte b[] = ourAddress.getAddress();
	ourAddr = 0;
	ourAddr += (b[0] << 24) & 0xff000000;
	ourAddr += (b[1] << 16) & 0x00ff0000;
	ourAddr += (b[2] << 8) & 0x0000ff00;
	ourAddr += b[3] & 0x000000ff;

	// construct our time stamp
	long millis = (new java.util.Date()).getTime();
	// Seconds since the epoch; peers compare this stamp on reconnect to tell a restarted process
	// from a recycled connection.
	ourStamp = (int) (millis / 1000);

	// make root context door

	if (true) {
	    // Builds the root naming context that every connection exports under ROOT_CONTEXT_MAGIC,
	    // and keeps its door for startupConnection.
	    SimpleContext si = new SimpleContext();
	    SingletonServer s = new SingletonServer();
	    rootContextRef = ContextSkeleton.createRef(s, si);
	    rootContextDoor = s.getDoor();
	}

	// start up the listener thread and the timeout thread

	Thread tt = new TimeoutThread(timeoutSeconds);
	tt.start();
	if (ss != null) {
	    Thread acceptor = new AcceptThread(ss);
	    acceptor.start();
	    pureClient = false;
	} else {
	    pureClient = true;
	    // A pure client has no real port, so it derives one from the stamp: 0x40001234 masks to
	    // 0x00001234 and ORs to 0x10001234. The 0x10000000 bit puts it above the 16-bit TCP port
	    // range.
	    ourPort = ((ourStamp & 0x3fffffff) | 0x10000000);
	}
	ourLock.unlock();
    }

    // ----------------------------
    // private constructor
    // ----------------------------

    private Connection() {
    }

    // ----------------------------
    // Constructor for an accepted incoming socket
    // ----------------------------

    Connection(java.net.Socket tcpSocket) {
	// Builds the accepting side of a link. The remote port stays 0 until the peer's OPEN names the
	// port it listens on.
	if (verbose)
	    report("New incoming TCP connection: " + tcpSocket);
	try {
	    byte b[] = tcpSocket.getInetAddress().getAddress();
	    remoteAddr = 0;
	    for (int i = 0; i < 4; i++)
		remoteAddr += (b[i] & 0xff) << (24 - 8 * i);
	    remotePort = 0; // we don't know this till we receive OPEN
	    remoteHostName = tcpSocket.getInetAddress().getHostName();
	    socket = tcpSocket;
	    sockin = socket.getInputStream();
	    sockout = socket.getOutputStream();
	} catch (Exception ex) {
	    reportError("Proxy.Connection: Caught Exception " + ex
		    + " while initializing new TCP connection:");
	    ourLock.lock();
	    disconnect(Packet.STATUS_OPEN_ERROR);
	    ourLock.unlock();
	    return;
	}
	// Accepting connections wait in ACCEPTING for the peer's OPEN, which processInput checks
	// before replying with ours.
	ourLock.lock();
	setState(ACCEPTING);
	startupConnection();
	ourLock.unlock();
    }

    // ----------------------------
    // Connection startup - exports root to other side; creates reader thread
    // (called for both accepted and outgoing connections)
    // ----------------------------

    private void startupConnection() {
	ourLock.mustBeHeld();

	// Each connection adds its own reference to the root door; DISCARD processing skips this id,
	// so the reference lasts until cleanup releases the exports.
	rootContextDoor.incrementReference();
	exports.put(new Mutt(ROOT_CONTEXT_MAGIC), rootContextDoor);

	// Takes the first free slot below maxConnections and starts a reader for the socket; a full
	// table closes the link instead.
	for (int i = 0; i < maxConnections; i++) {
	    if (allConnections[i] == null) {
		allConnections[i] = this;
		connectionCount++;

		ReaderThread.allocate(this);
		return;
	    }
	}

	reportError("Too many connections");
	disconnect(Packet.STATUS_TOO_MANY_CONNECTIONS);
    }

    // ----------------------------
    // connection reopen
    // ----------------------------

    private void startReopen() {
	ourLock.mustBeHeld();
	// Reconnects a RECYCLED link to the same host and port. The connection keeps its table slot,
	// exports and remote stamp; recycling never ran cleanup.
	if (state != RECYCLED) {
	    reportError("reopen: connection state not RECYCLED: " + state);
	    return;
	}
	if (verbose) {
	    report("reopening recycled connection");
	}
	setState(OPENING);

	// The lock is released during the name lookup and socket connect, which can block; state
	// OPENING makes postPacket and internalFindConnection wait meanwhile.
	ourLock.unlock();
	try {
	    InetAddress remoteInet = InetAddress.getByName(remoteHostName);
	    socket = new java.net.Socket(remoteInet, remotePort);
	    sockin = socket.getInputStream();
	    sockout = socket.getOutputStream();
	} catch (Exception ex) {
	    reportError("reopen: Caught Exception " + ex.getMessage());
	    ourLock.lock();
	    setState(CLOSED);
	    cleanup();
	    return;
	}
	ourLock.lock();
	// The reply OPEN is checked in the OPENING branch of processInput, which also requires the
	// remote stamp to be unchanged.
	sendOpen();
	ReaderThread.allocate(this);
	return;
    }

    // ----------------------------
    // External method to get a root context
    // ----------------------------

    private static DoorIdentifier getRootDoor(String host, int port, int networkId) throws ORBException {
	// Resolves the host, finds or opens a connection to it, and registers a door identifier for
	// the given network id on that host and port.
	InetAddress ipAddr;
	try {
	    ipAddr = InetAddress.getByName(host);
	} catch (UnknownHostException ex) {
	    throw new ORBException(ORBException.communicationFailure);
	}
	int addr = 0;
	byte b[] = ipAddr.getAddress();
	// Same big-endian packing as initialize; the & 0xff does the work of the masks there.
	for (int i = 0; i < 4; i++)
	    addr += (b[i] & 0xff) << (24 - 8 * i);

	ourLock.lock();
	// Can block for a full connect and handshake, or fail with null after retries or when the
	// table is full.
	Connection con = internalFindConnection(host, addr, port);
	ourLock.unlock();

	if (con == null)
	    throw new ORBException(ORBException.communicationFailure);

	// The identifier names the remote host/port and network id; the lookup confirms the entry now
	// exists in DoorTable.
	DoorIdentifier di = DoorTable.add(addr, port, networkId);
	Door d;
	try {
	    d = DoorTable.lookup(di);
	} catch (BadDoorIdentifierException ex) {
	    throw new Error("internal error: DoorIdentifier disappeared");
	}
	try {
	    con = d.getConnection();
	} catch (IOException ex) {
	}

	return di;
    }

    /**
     * Returns a naming-context reference whose calls go to the root door of the given host and
     * port; any ORBException becomes CommunicationFailureException.
     */
    static ContextRef getContext(String HostName, int targetPort)
	    throws SystemException {
	if (!initialized)
	    Orb.initialize();
	try {
	    DoorIdentifier di = getRootDoor(HostName, targetPort,
		    Connection.ROOT_CONTEXT_MAGIC);
	    Singleton rep = new Singleton(di);
	    ContextRef result = ContextStub.createRef();
	    result.setRepresentation(rep);
	    return result;
	} catch (ORBException ex) {
	    throw new CommunicationFailureException();
	}
    }

    /**
     * For a pure client this is the derived pseudo-port, not a listening port.
     */
    static int getPort() {
	if (!initialized)
	    Orb.initialize();
	return ourPort;
    }

    static int getAddr() {
	if (!initialized)
	    Orb.initialize();
	return ourAddr;
    }

    // ----------------------------
    // Internal sendOpen method
    // ----------------------------

    void sendOpen() {
	// OPEN carries our address, port, stamp and handshake period, and flags us as a pure client
	// when we have no listener. The peer checks these fields in checkOpen.
	ourLock.mustBeHeld();

	Packet pp = Packet.allocate(Packet.OPEN_SIZE);
	pp.putInt(Packet.KIND, Packet.OPEN);
	pp.putInt(Packet.OPEN_LENGTH, Packet.OPEN_SIZE);
	pp.putInt(Packet.OPEN_MAGIC, Packet.PROXY_OPEN_MAGIC);
	// Major version 1 in the high 16 bits; checkOpen on the peer checks only the major part.
	pp.putInt(Packet.OPEN_VERSION, 0x00010000);
	pp.putInt(Packet.OPEN_FROMADDR, ourAddr);
	pp.putInt(Packet.OPEN_FROMPORT, ourPort);
	pp.putInt(Packet.OPEN_TIMESTAMP, ourStamp);
	pp.putInt(Packet.OPEN_HANDSHAKE_SECONDS, defaultHandshakeSeconds);
	int flags = 0;
	if (pureClient)
	    flags |= Packet.OPEN_FLAGS_PURE_CLIENT;
	pp.putInt(Packet.OPEN_FLAGS, flags);

	if (printPackets)
	    reportPacket("WRITE", pp, Packet.OPEN_SIZE);
	try {
	    pp.write(sockout, Packet.OPEN_SIZE);
	} catch (Exception ex) {
	    reportError("exception while sending OPEN");
	    // A failed write closes the link at once; callers check for CLOSED after this returns.
	    setState(CLOSED);
	    cleanup();
	    return;
	}
	if (verbose) {
	    report("sent OPEN");
	}
    }

    // ----------------------------
    // Internal "shutdown" method disconnect
    //   called with ourLock held
    // ----------------------------

    void disconnect(int status) {
	ourLock.mustBeHeld();

	// Idempotent: a second call on a closed connection sends nothing and does not clean up again.
	if (state == CLOSED)
	    return;

	setState(CLOSED);

	Packet pp = Packet.allocate(Packet.CLOSE_SIZE);
	pp.putInt(Packet.KIND, Packet.CLOSE);
	pp.putInt(Packet.CLOSE_STATUS, status);

	// The CLOSE packet is best effort; write errors are ignored because the link is being torn
	// down anyway.
	if (sockout != null) {
	    try {
		if (printPackets)
		    reportPacket("WRITE", pp, Packet.CLOSE_SIZE);
		pp.write(sockout, Packet.CLOSE_SIZE);
		pp.free();
	    } catch (Exception ex) {
	    }
	}
	cleanup();
    }

    // external disconnect
    static void disconnect(String host, int port) {
	// Closes every connection to the named host; port 0 matches all ports of that host. Lookup and
	// I/O exceptions are swallowed.
	try {
	    InetAddress inetaddr = InetAddress.getByName(host);
	    byte b[] = inetaddr.getAddress();
	    int addr = 0;
	    addr += (b[0] << 24) & 0xff000000;
	    addr += (b[1] << 16) & 0x00ff0000;
	    addr += (b[2] << 8) & 0x0000ff00;
	    addr += b[3] & 0x000000ff;

	    ourLock.lock();
	    for (int i = 0; i < allConnections.length; i++) {
		Connection pc = allConnections[i];
		if (pc != null && addr == pc.remoteAddr &&
			(port == 0 || port == pc.remotePort)) {
		    pc.disconnect(Packet.STATUS_NORMAL_CLOSE);
		}
	    }
	    ourLock.unlock();
	} catch (Exception ex) {
	}
    }

    // ----------------------------
    // Connection cleanup
    // called with ourLock held
    // ----------------------------

    void cleanup() {
	// Tears down a closed connection: closes the socket, wakes waiting callers, alerts incoming
	// calls, drops door and grant state for the remote side, and frees the table slot. remotePort
	// 0 marks a link that never finished OPEN, so nothing is logged for it.
	if (remotePort != 0 && (verbose || logConnections)) {
	    logConnectionMessage("closed connection to");
	}

	// Close the (Java) socket.  Should cause read to fail, and then reader thread exits

	try {
	    // Closing the socket makes the reader's blocked read fail, which reaches processInput as a
	    // null packet.
	    socket.close();
	} catch (Exception ex) {
	}
	socket = null;
	sockin = null;
	sockout = null;

	// Wake all suspended outgoing calls...

	Enumeration keys;
	// A fresh enumeration is taken after each removal, so the table is never changed under a live
	// enumeration; the loop ends when it is empty.
	for (keys = outCalls.keys(); keys.hasMoreElements(); keys = outCalls.keys()) {
	    Object key = keys.nextElement();
	    OutCallDesc outCall = (OutCallDesc) outCalls.get(key);
	    outCalls.remove(key);
	    outCall.done.signalAll();
	}

	// Mark all pending incoming calls as alerted
	for (InCallDesc call = inCalls; call != null; call = call.nextCall) {
	    // The flag is set on every pending incoming call; upcalls already running are not stopped.
	    call.alerted = true;
	}

	// purge door table entries and grants for the remote side, then release exports

	DoorTable.purge(remoteAddr, remotePort);
	// Door table entries and grants for the remote address and port are purged, so later use of
	// its doors fails instead of using this dead link.
	Grant.purge(remoteAddr, remotePort);

	// Releases the reference each exported door holds, including the root door reference added in
	// startupConnection.
	for (keys = exports.keys(); keys.hasMoreElements(); keys = exports.keys()) {
	    Object key = keys.nextElement();
	    Door d = (Door) exports.get(key);
	    exports.remove(key);
	    d.decrementReference();
	}

	// now find us in the allConnections array, and remove it...

	for (int i = 0; i < allConnections.length; i++)
	    if (allConnections[i] == this) {
		// Frees the slot and the count together; internalFindConnection relies on connectionCount
		// for its limit.
		allConnections[i] = null;
		connectionCount--;
		break;
	    }
    }

    // ---------------------------------------------------------------------
    // Method used by client threads to forward a call across a proxy connection
    // ---------------------------------------------------------------------

    // called with ourLock not held; takes and releases it itself.
    // if the connection closes, this raises an exception.
    // The results are left in the MarshalBuffer

    public int executeCall(MarshalBuffer smb, Door d, int method) throws ORBException {

	// Sends one CALL and blocks until its REPLY arrives or the link closes. The reply's bytes and
	// doors replace the buffer's contents, and the remote status code is returned.
	ourLock.lock();
	this.outcallCount++;

	// First we transmit the call...

	int nbytes = smb.marshalledBytesCount();
	int ndoors = smb.marshalledDoorsCount();
	// Each marshalled door becomes three ints (address, port, id), so it takes 12 bytes after the
	// body.
	Packet pp = Packet.allocate(Packet.CALL_SIZE + nbytes + ndoors * 12);
	pp.setOffset(Packet.CALL_SIZE);
	smb.copyout(pp);
	exportDoors(smb, pp, ndoors);

	// Checked after exportDoors, which may release the lock and let the link close meanwhile.
	if (state == CLOSED) {
	    ourLock.unlock();
	    reportError("failing call on closed connection");
	    throw new ORBException(ORBException.communicationFailure);
	}

	OutCallDesc call = new OutCallDesc();
	// Ids are per connection and start at 1; processInput finds the waiter in outCalls by the
	// REPLY id.
	int callId = nextCallId++;
	outCalls.put(new Mutt(callId), call);

	pp.putInt(Packet.KIND, Packet.CALL);
	pp.putInt(Packet.CALL_ID, callId);
	pp.putInt(Packet.CALL_METHOD, method);
	pp.putInt(Packet.CALL_NBYTES, nbytes);
	pp.putInt(Packet.CALL_NDOORS, ndoors);
	pp.putInt(Packet.CALL_TARGET, d.networkId);

	int len = Packet.CALL_SIZE + nbytes + 12 * ndoors;
	// postPacket may block until the link is ACTIVE; if it closes instead, the packet is dropped
	// and the wait below ends on CLOSED.
	postPacket(pp, len);
	pp = null;
	smb.reset();

	// Woken by processInput when the reply is stored, or by cleanup, which signals every waiter
	// after removing it.
	while (call.replyPacket == null && state != CLOSED)
	    call.done.wait(ourLock);

	pp = call.replyPacket;
	// No reply means the link closed first; the caller sees a communication failure.
	if (pp == null) {
	    ourLock.unlock();
	    throw new ORBException(ORBException.communicationFailure);
	}

	// Door triples follow the reply body, so the offset is REPLY_SIZE plus nbytes after copyin.
	int rc = pp.getInt(Packet.REPLY_STATUS);
	nbytes = pp.getInt(Packet.REPLY_NBYTES);
	ndoors = pp.getInt(Packet.REPLY_NDOORS);
	pp.setOffset(Packet.REPLY_SIZE);
	smb.copyin(pp, nbytes);
	importDoors(pp, smb, ndoors);

	ourLock.unlock();
	if (verbose)
	    report("outcall returning rc = " + rc);
	return rc;
    }

    // ---------------------------------------------------------------------
    // Initial (Reader thread) processing of a connection's first packet-open
    // ---------------------------------------------------------------------

    private boolean checkOpen(Packet pp) {
	// Checks the first packet on a link: it must be an OPEN with the right magic and major version
	// 1. Any other first packet closes the link with a status saying why.
	int kind = pp.getInt(Packet.KIND);
	if (kind != Packet.OPEN) {
	    if (kind == Packet.CLOSE) {
		int status = pp.getInt(Packet.CLOSE_STATUS);
		reportError("checkOpen: got close with status " + hex(status));
	    } else {
		reportError("checkOpen: wrong packet type: " + kind);
	    }
	    disconnect(Packet.STATUS_BAD_OPEN);
	    return false;
	}

	int magic = pp.getInt(Packet.OPEN_MAGIC);
	int version = pp.getInt(Packet.OPEN_VERSION);
	int fromAddr = pp.getInt(Packet.OPEN_FROMADDR);
	int flags = pp.getInt(Packet.OPEN_FLAGS);
	if (magic != Packet.PROXY_OPEN_MAGIC) {
	    reportError("Bad magic in open : " + magic);
	    disconnect(Packet.STATUS_BAD_MAGIC);
	    return false;
	}
	// sendOpen's 0x00010000 shifts to 1 and passes; 0x00020000 gives 2 and is refused. The low 16
	// bits are ignored.
	if ((version >> 16) != 1) {
	    reportError("Bad major version in open : " + (version >> 16));
	    disconnect(Packet.STATUS_BAD_VERSION);
	    return false;
	}
	// A different address in OPEN is only logged; the connection is kept.
	if (fromAddr != remoteAddr) {
	    reportError("OPEN addr (" + ip2s(fromAddr) + ")"
		    + " different from connected address"
		    + " (" + ip2s(remoteAddr) + ")");
	}
	if ((flags & Packet.OPEN_FLAGS_PURE_CLIENT) != 0) {
	    // remote is a pure client
	    remoteIsPureClient = true;
	}
	return true;
    }

    // ---------------------------------------------------------------------
    // Handling input from either client or server side of connection
    // ---------------------------------------------------------------------

    void processInput(Packet pp) {
	// Handles each received packet under ourLock. The first packet is read as an OPEN by state;
	// after that, CALL, REPLY, DISCARD, RECYCLE, CLOSE, ALERT and NOOP are handled while ACTIVE or
	// RECYCLING.
	ourLock.lock();

	// a null packet means the read failed
	if (pp == null) {
	    // A failed read after recycling or closing is expected, since the socket was closed on
	    // purpose, so only a live link is disconnected.
	    if (state != RECYCLED && state != CLOSED)
		disconnect(Packet.STATUS_READ_ERROR);
	    ourLock.unlock();
	    return;
	}

	if (printPackets)
	    reportPacket("READ", pp, -1);

	int kind = pp.getInt(Packet.KIND);
	// Any packet counts as activity, which delays recycling and the one-hour abort in
	// processTimeouts.
	this.idleSeconds = 0;

	// We opened this link: the peer's OPEN reply must come from the port we dialled, unless the
	// peer is a pure client with a pseudo-port.
	if (state == OPENING) {
	    if (!checkOpen(pp)) {
		ourLock.unlock();
		return;
	    }
	    if (!remoteIsPureClient) {
		if (remotePort != pp.getInt(Packet.OPEN_FROMPORT)) {
		    disconnect(Packet.STATUS_BAD_OPEN_PORT);
		    ourLock.unlock();
		    return;
		}
	    }
	    remotePort = pp.getInt(Packet.OPEN_FROMPORT);
	    int stamp = pp.getInt(Packet.OPEN_TIMESTAMP);
	    // A nonzero stored stamp means this is a reopen; a different stamp means the peer
	    // restarted, so the old link's state cannot be reused.
	    if (remoteStamp != 0 && remoteStamp != stamp) {
		reportError("reopened connection got different timestamp");
		disconnect(Packet.STATUS_BAD_TIMESTAMP);
		ourLock.unlock();
		return;
	    }
	    if (verbose || logConnections) {
		if (remoteStamp == 0)
		    logConnectionMessage("opened connection to");
		else
		    logConnectionMessage("reactivated connection to");
	    }

	    remoteStamp = stamp;
	    setState(ACTIVE);
	    ourLock.unlock();
	    return;
	}

	// We accepted this link: the peer's OPEN gives its listening port and stamp, which are then
	// checked against existing links before we answer.
	if (state == ACCEPTING) {
	    if (!checkOpen(pp)) {
		ourLock.unlock();
		return;
	    }
	    remotePort = pp.getInt(Packet.OPEN_FROMPORT);
	    remoteStamp = pp.getInt(Packet.OPEN_TIMESTAMP);
	    // If this socket was handed to a recycled link, or this link was closed as a duplicate,
	    // the packet is finished.
	    if (checkForDuplicateConnection()) {
		ourLock.unlock();
		return;
	    }
	    if (verbose || logConnections) {
		logConnectionMessage("got connection from");
	    }
	    // sendOpen closes the link if the write fails, so the state is checked before it becomes
	    // ACTIVE.
	    sendOpen();
	    if (state == CLOSED) {
		ourLock.unlock();
		return;
	    }
	    setState(ACTIVE);
	    this.incomingOpens++;
	    ourLock.unlock();
	    return;
	}

	if (state == CLOSED) {
	    if (verbose)
		report("input on closed connection");
	    ourLock.unlock();
	    return;
	}

	if (state == RECYCLED) {
	    if (verbose)
		report("input on recyled connection");
	    ourLock.unlock();
	    return;
	}
	// OPENING, ACCEPTING, CLOSED and RECYCLED are handled above; DUPLICATED or any other value
	// stops here with an Error.
	if (state != ACTIVE && state != RECYCLING)
	    throw new Error("unexpected internal state " + state);

	switch (kind) {
	    case Packet.CLOSE:
		{
		    int status = pp.getInt(Packet.CLOSE_STATUS);
		    if (verbose)
			report("got close with status " + status);
		    disconnect(Packet.STATUS_NORMAL_CLOSE);
		}
		break;
	    case Packet.CALL:
		// The header counts come from the peer, so they are bounds-checked against the packet
		// before the call is queued.
		if (!fitsPacket(pp, Packet.CALL_SIZE, pp.getInt(Packet.CALL_NBYTES), pp.getInt(Packet.CALL_NDOORS))) {
		    reportError("bad CALL packet");
		    disconnect(-60);
		    break;
		}
		if (verbose)
		    report("Got call OK");
		// New calls are pushed on the front of inCalls; doUpcall unlinks each one when it replies.
		InCallDesc call = InCallDesc.allocate(this, pp, pp.getInt(Packet.CALL_ID));
		call.nextCall = inCalls;
		inCalls = call;
		call.post();
		break;
	    case Packet.REPLY:
		{
		    if (!fitsPacket(pp, Packet.REPLY_SIZE, pp.getInt(Packet.REPLY_NBYTES), pp.getInt(Packet.REPLY_NDOORS))) {
			reportError("bad REPLY packet");
			disconnect(-60);
			break;
		    }
		    // The id is matched in outCalls; an unknown id closes the link. On a match the packet
		    // goes to the waiting executeCall, which reads and owns it.
		    int id = pp.getInt(Packet.REPLY_ID);
		    Mutt index = new Mutt(id);
		    OutCallDesc ocall = (OutCallDesc) outCalls.get(index);
		    if (ocall == null) {
			reportError("Bad reply ID");
			disconnect(Packet.STATUS_BAD_REPLY);
		    } else {
			outCalls.remove(index);
			ocall.replyPacket = pp;
			ocall.done.signal();
		    }
		}
		break;
	    case Packet.ALERT:
		{
		    // ALERT and NOOP only reset the idle counter, done above; the packet is freed.
		    int id = pp.getInt(Packet.ALERT_ID);
		    pp.free();
		}
		break;
	    case Packet.NOOP:
		pp.free();
		break;
	    case Packet.DISCARD:
		try {
		    // The id list must fit the packet: DISCARD_SIZE + 4·count ≤ length, in long so a huge
		    // count cannot wrap.
		    int hcount = pp.getInt(Packet.DISCARD_COUNT);
		    if (hcount < 0 || Packet.DISCARD_SIZE + 4L * hcount > pp.length())
			throw new Exception("bad DISCARD count");
		    pp.setOffset(Packet.DISCARD_SIZE);
		    for (int i = 0; i < hcount; i++) {
			int id = pp.getInt();
			// The root context reference is never released by DISCARD; it is released once in
			// cleanup.
			if (id == ROOT_CONTEXT_MAGIC) {
			    if (verbose) {
				report("skipping DISCARD on root context reference");
			    }
			} else {
			    Mutt index = new Mutt(id);

			    Door d = (Door) exports.get(index);
			    if (verbose)
				report("doing DISCARD on " + hex(id) + " : " + d);
			    if (d == null) {
				reportError("bad handle in DISCARD " + hex(id) + " *******");
			    } else {
				d.decrementReference();
				exports.remove(index);
			    }
			}
		    }
		} catch (Exception ex) {
		    reportError("bad DISCARD packet");
		}
		pp.free();
		break;

	    // A peer that starts recycling gets RECYCLE echoed back; the side that started is already
	    // RECYCLING and sends nothing. Both then close the socket and go RECYCLED.
	    case Packet.RECYCLE:
		if (state != RECYCLING) {
		    try {
			pp = Packet.allocate(Packet.RECYCLE_SIZE);
			pp.putInt(Packet.KIND, Packet.RECYCLE);
			if (printPackets)
			    reportPacket("WRITE", pp, Packet.RECYCLE_SIZE);
			pp.write(sockout, Packet.RECYCLE_SIZE);
		    } catch (Exception ex) {
		    }
		}
		// Exports, calls and remote stamp stay; only the socket goes, so a reopen can resume the
		// link.
		setState(RECYCLED);
		if (verbose || logConnections)
		    logConnectionMessage("passivated connection to");
		try {
		    socket.close();
		    socket = null;
		    sockin = null;
		    sockout = null;
		} catch (Exception ex) {
		}
		break;

	    default:
		reportError("bad packet type in processInput");
		disconnect(Packet.STATUS_BAD_PACKET_TYPE);
		break;
	}
	ourLock.unlock();
    }

    // checks that the byte and door counts of a CALL or REPLY lie within the packet
    private static boolean fitsPacket(Packet pp, int header, int nbytes, int ndoors) {
	// Lengths from the wire are checked in long, so nbytes near Integer.MAX_VALUE cannot wrap.
	// With header h, 100 bytes and 2 doors the packet needs h+124 bytes.
	if (nbytes < 0 || ndoors < 0)
	    return false;
	return header + (long) nbytes + 12L * ndoors <= pp.length();
    }

    // --------------------------------------------------------------------------------
    // Checking Duplicate Connections
    // --------------------------------------------------------------------------------

    boolean checkForDuplicateConnection() {
	// Compares a just-accepted link with every other link to the same address and port. A matching
	// stamp with a RECYCLED link means the peer is reopening it. A matching stamp in any other
	// state closes the new link. A different stamp means the peer restarted, so the old link is
	// closed.
	for (int i = 0; i < allConnections.length; i++) {
	    Connection pc = allConnections[i];

	    if (pc != null && pc != this && pc.remoteAddr == remoteAddr && pc.remotePort == remotePort) {

		if (remoteStamp == pc.remoteStamp) {
		    if (pc.state == RECYCLED) {

			// hand our socket over to the recycled connection
			if (true) {
			    if (verbose) {
				report("abdicating");
				pc.report("Resurrecting RECYCLED connection");
			    }

			    // The recycled link takes over the new socket and answers with its own OPEN,
			    // keeping its exports and calls.
			    pc.socket = this.socket;
			    pc.sockin = this.sockin;
			    pc.sockout = this.sockout;
			    pc.setState(ACTIVE);
			    pc.sendOpen();

			}
			// drop us into the limbo where connections go to die
			this.socket = null;
			this.sockin = null;
			this.sockout = null;
			// remotePort 0 keeps the abandoned object from matching later searches and stops
			// cleanup from logging it.
			this.remotePort = 0;

			// DUPLICATED connections leave the table here, without cleanup, so the exports and
			// calls they never had are not touched.
			setState(DUPLICATED);
			// Remove this connection from the master list..
			for (int j = 0; j < allConnections.length; j++) {
			    if (allConnections[j] == this) {
				allConnections[j] = null;
				connectionCount--;
				break;
			    }
			}
			// A new reader is started for the recycled link on the handed-over socket.
			ReaderThread.allocate(pc);
			pc.logConnectionMessage("reactivated connection from");
			return true;
		    } else {
			pc.reportError("got duplicate connection: old state = " + pc.state);
			// The new link is refused; the returned true tells processInput to stop.
			disconnect(Packet.STATUS_DUPLICATE);
			return true;
		    }
		} else {
		    // The old link is closed, purging its doors and grants, and the scan goes on; the new
		    // link then proceeds as a fresh connection.
		    pc.reportError("Got new connection with different timestamp");
		    pc.setState(CLOSED);
		    pc.cleanup();
		}
	    }
	}
	return false;
    }

    // ---------------------------------------------------------------------
    // Handling an up call on the server side of a connection
    // ---------------------------------------------------------------------

    // called with ourLock not held.
    void doUpcall(MarshalBuffer smb, InCallDesc call) {
	// Runs an incoming call: unpacks it, calls the target door or a built-in grant/retrieve
	// handler, and sends back a REPLY with the result, reusing the call packet when it is big
	// enough.
	Packet pp = call.pp;
	ourLock.lock();
	this.incallCount++;
	if (state == CLOSED) {
	    ourLock.unlock();
	    return;
	}
	int nbytes = pp.getInt(Packet.CALL_NBYTES);
	int ndoors = pp.getInt(Packet.CALL_NDOORS);
	int method = pp.getInt(Packet.CALL_METHOD);
	// The target id sits at CALL_TARGET; a single getInt from that offset reads it.
	pp.setOffset(Packet.CALL_TARGET);
	int did = pp.getInt();
	int rc;

	smb.reset();
	pp.setOffset(Packet.CALL_SIZE);
	smb.copyin(pp, nbytes);
	importDoors(pp, smb, ndoors);
	// importDoors may release the lock; if the link closed meanwhile, the call is unlinked and no
	// reply is sent.
	if (state == CLOSED) {
	    if (inCalls != call) {

		InCallDesc chain;
		for (chain = inCalls; chain.nextCall != call; chain = chain.nextCall);

		chain.nextCall = call.nextCall;

	    } else {
		inCalls = call.nextCall;
	    }
	    ourLock.unlock();
	    return;
	}
	// The target id is looked up in this connection's exports; executeCall sends nullDoor for
	// grant and retrieve requests.
	Door d = findDoor(did);
	if (d == null) {
	    // With no exported target only the two door-management method numbers are served; other
	    // methods get badTargetReturn.
	    if (method == f_grant_door) {
		rc = grantDoor(smb);
	    } else if (method == f_retrieve_door) {
		rc = retrieveDoor(smb);
	    } else {
		smb.reset();
		rc = Subcontract.badTargetReturn;
	    }
	} else if (d.target == null) {
	    smb.reset();
	    rc = Subcontract.badTargetReturn;
	} else {
	    // The lock is released during the door call, so the target can make calls, including calls
	    // back over this link.
	    ourLock.unlock();
	    try {
		rc = d.target.doorCall(smb, method);
	    } catch (ORBException ex) {
		smb.reset();
		rc = Subcontract.serverContractFailure;
	    }
	    ourLock.lock();
	}

	// reuse the call packet for the reply unless it is too small

	nbytes = smb.marshalledBytesCount();
	ndoors = smb.marshalledDoorsCount();
	int replyLength = Packet.REPLY_SIZE + nbytes + (ndoors * 12);
	// The reply is REPLY_SIZE + nbytes + 12·ndoors; a call packet at least that long is reused
	// instead of allocating.
	if (replyLength > pp.length()) {
	    pp.free();
	    pp = Packet.allocate(replyLength);
	}
	pp.setOffset(Packet.REPLY_SIZE);
	smb.copyout(pp);
	exportDoors(smb, pp, ndoors);
	pp.putInt(Packet.REPLY_NBYTES, nbytes);
	pp.putInt(Packet.REPLY_NDOORS, ndoors);
	pp.putInt(Packet.KIND, Packet.REPLY);
	pp.putInt(Packet.REPLY_ID, call.callId);
	pp.putInt(Packet.REPLY_STATUS, rc);
	if (verbose)
	    report("sending reply rc = " + rc);

	// Unlinks this call from inCalls. Calls finish in any order, so it may be in the middle of the
	// list.
	if (inCalls != call) {

	    InCallDesc chain;
	    for (chain = inCalls; chain.nextCall != call; chain = chain.nextCall);

	    chain.nextCall = call.nextCall;

	} else {
	    inCalls = call.nextCall;
	}
	;

	call.free();
	postPacket(pp, replyLength);

	ourLock.unlock();
    }

    // ---------------------------------------------------------------------
    // Handling Door export/import
    // ---------------------------------------------------------------------

    // Writes an addr/port/did triple for each marshalled door into the packet,
    // exporting our own doors and granting away doors of third parties.

    // precondition : ourLock taken
    // postcondition: ourLock taken
    private void exportDoors(MarshalBuffer smb, Packet pp, int ndoors) {
	// Writes an address/port/id triple for each marshalled door. Our own doors are entered in
	// exports under a new id. Doors of a third host are granted to the remote side through the
	// owner's connection, and the grant id is sent. An unknown identifier is treated as nullDoor.
	ourLock.mustBeHeld();
	for (int i = 0; i < ndoors; i++) {
	    DoorIdentifier di = smb.getDoorIdentifier(i);
	    Door d;
	    try {
		d = DoorTable.lookup(di);
	    } catch (BadDoorIdentifierException ex) {
		d = nullDoor;
	    }

	    if (verbose) {
		report("exportDoors on " + d);
	    }
	    if (state == CLOSED) {
		// buglet: the remaining doors in the table are left unwritten
		return;
	    }
	    int addr = d.addr;
	    int port = d.port;

	    int did = 0;
	    // A local door may carry port 0; it is treated as our port so the next test sees it as one
	    // of ours.
	    if (addr == ourAddr && port == 0)
		port = ourPort;

	    // An address and port of 0 write an all-zero triple, which importDoors turns into an empty
	    // identifier.
	    if (addr == 0 && port == 0) {
		addr = 0;
		port = 0;
		did = 0;
	    } else if (addr == ourAddr && port == ourPort) {
		if (verbose)
		    report("exportDoors on one of our own doors " + hex(d.networkId));
		// one of our own doors: record it in the exports table under a new id

		did = nextId++;
		d.incrementReference();    // make it persistent

		// The extra reference taken just above is held by this exports entry until a DISCARD or
		// cleanup releases it.
		exports.put(new Mutt(did), d);
	    } else {
		// The lock is released because the grant is a blocking call on another connection. The
		// owner records the grant for our remote side and returns its id, which the receiver later
		// redeems with f_retrieve_door.
		ourLock.unlock();
		try {
		    Connection con = d.getConnection();
		    MarshalBuffer xmb = new MarshalBuffer();
		    xmb.putInt(remoteAddr);
		    xmb.putInt(remotePort);
		    xmb.putInt(d.networkId);
		    int rc = con.executeCall(xmb, nullDoor, f_grant_door);
		    if (rc != Subcontract.successReturn)
			throw new Exception("granted failed with rc " + rc);
		    did = xmb.getInt();
		} catch (Exception ex) {
		    reportError("Couldn't grant away door: " + ex);
		    addr = 0;
		    port = 0;
		    did = 0;
		}
		ourLock.lock();
	    }

	    // A failed grant writes zeros, so the receiver gets an empty identifier rather than the
	    // call failing.
	    pp.putInt(addr);
	    pp.putInt(port);
	    pp.putInt(did);
	    ourLock.unlock();
	    try {
		// The local identifier is invalidated once it has been sent; invalidate runs outside the
		// lock and its exceptions are ignored.
		di.invalidate();
	    } catch (Exception ex) {
	    }
	    ourLock.lock();

	    if (verbose) {
		report("after export door = " + d);
	    }
	}
    }

    // ---------------------------------------------------------------------
    // Reads the addr/port/did triples from the packet and turns them into
    // door identifiers in the MarshalBuffer.

    // called with ourLock held
    // returns with ourLock held
    private void importDoors(Packet pp, MarshalBuffer smb, int ndoors) {
	// Reads door triples and appends identifiers to the buffer. An id of 0 gives an empty
	// identifier. Our own address and port redeem a grant the remote made to us. The remote's own
	// address and port give a plain entry. Any other host has its grant redeemed through a
	// connection to that host.
	ourLock.mustBeHeld();
	for (int i = 0; i < ndoors; i++) {
	    int addr = pp.getInt();
	    int port = pp.getInt();
	    int did = pp.getInt();

	    if (verbose) {
		report("importDoors got door " + addr + "/" + port + "/" + did);
	    }

	    // if the address shows up as being the local host address, this could be
	    // one of our own doors coming back to us - so use remoteAddr.  Remote-
	    // Addr is an INET address, probably never "loop-back".  Sooo, it will get
	    // left alone if this is really a third party door for us...

	    if (addr == localHostAddress) {

		if (verbose) {
		    report("importDoors: addr: " + ip2s(addr) + " remoteHostName: " + remoteHostName + " remoteAddr: " + ip2s(remoteAddr));
		}
		// A loopback address from the peer is read as the peer's own address.
		addr = remoteAddr;
	    }
	    if (state == CLOSED) {
		// buglet: the remaining doors in the packet are not imported
		return;
	    }
	    DoorIdentifier result;
	    if (did == 0) {
		result = new DoorIdentifier();
	    } else if (addr == ourAddr && port == ourPort) {
		// The grant held one reference, taken in grantDoor; once the door is back in DoorTable
		// that reference is dropped.
		Door od = Grant.lookupAndRemove(remoteAddr, remotePort, ourAddr, ourPort, did);
		if (od == null) {
		    result = new DoorIdentifier();
		} else {
		    result = DoorTable.insert(od);

		    od.decrementReference();

		}

	    } else if (addr == remoteAddr && port == remotePort) {
		// A door owned by the peer is named by the id the peer gave in its exports.
		result = DoorTable.add(addr, port, did);
	    } else {
		try {
		    // May open a new connection to the owning host; the retrieve call then runs with
		    // ourLock released.
		    Connection con = Connection.internalFindConnection(null, addr, port);
		    if (con == null)
			throw new Exception("Couldn't open connection");

		    MarshalBuffer xmb = new MarshalBuffer();
		    xmb.putInt(remoteAddr);
		    xmb.putInt(remotePort);
		    xmb.putInt(did);
		    ourLock.unlock();
		    int rc;
		    try {
			rc = con.executeCall(xmb, nullDoor, f_retrieve_door);
		    } catch (Exception ex) {
			ourLock.lock();
			throw ex;
		    }
		    ourLock.lock();
		    if (rc != Subcontract.successReturn)
			throw new Exception("retrieve_door failed: " + rc);
		    did = xmb.getInt();
		    result = DoorTable.add(addr, port, did);
		} catch (Exception ex) {
		    reportError("Couldn't retrieve door: " + ex);
		    result = new DoorIdentifier();
		}
	    }
	    try {
		smb.putDoorIdentifier(result);
	    } catch (ORBException cex) {
		throw new Error("unexpected exception: " + cex);
	    }
	}
	// Called after all identifiers are added; an early return on a closed link skips it.
	smb.makeOutIn();
    }

    // called with ourLock held
    private Door findDoor(int id) {
	ourLock.mustBeHeld();
	// Reuses one shared key object instead of allocating; this is only correct because ourLock is
	// held.
	findDoorMutt.value = id;
	return (Door) exports.get(findDoorMutt);
    }

    // ---------------------------------------------------------------------
    // handling the door grant management functions
    // ---------------------------------------------------------------------

    // precondition ourLock is held
    private int grantDoor(MarshalBuffer smb) {
	// Serves f_grant_door: reads grantee address, port and an id exported on this link. It records
	// a grant from our remote side to that grantee and returns the grant id. -2 means the id is
	// not exported here; -1 means the arguments could not be read.
	ourLock.mustBeHeld();
	int granteeAddr;
	int granteePort;
	int did;
	try {
	    granteeAddr = smb.getInt();
	    granteePort = smb.getInt();
	    did = smb.getInt();
	    smb.reset();

	    if (verbose) {
		report("Server grant_door " + granteeAddr + "/" + granteePort + "/" + did);
	    }
	    Door d = findDoor(did);
	    if (d == null) {
		return -2;
	    }
	    // The grant holds its own reference, so the door stays alive until the grantee redeems it.
	    d.incrementReference();

	    int grantID = Grant.createGrant(remoteAddr, remotePort, granteeAddr, granteePort, d);

	    smb.putInt(grantID);
	    return Subcontract.successReturn;
	} catch (ORBException ex) {
	    smb.reset();
	    return -1;
	}
    }

    /**
     * Serves f_retrieve_door: redeems a grant from the given granter to our remote side, exports
     * the door under a new id, and returns that id. -3 means no such grant; -1 means the arguments
     * could not be read.
     */
    private int retrieveDoor(MarshalBuffer smb) {
	ourLock.mustBeHeld();
	int granterAddr;
	int granterPort;
	int grantId;
	try {
	    granterAddr = smb.getInt();
	    granterPort = smb.getInt();
	    grantId = smb.getInt();
	    smb.reset();

	    if (verbose) {
		report("Server retrieve_door " + granterAddr + "/" + granterPort + "/" + grantId);
	    }
	    Door d = Grant.lookupAndRemove(granterAddr, granterPort, remoteAddr, remotePort, grantId);
	    if (d == null) {
		return -3;
	    }
	    // No increment here: the reference the grant held becomes the exports entry's reference.
	    int did = nextId++;
	    exports.put(new Mutt(did), d);
	    smb.putInt(did);
	    return Subcontract.successReturn;
	} catch (ORBException ex) {
	    smb.reset();
	    return -1;
	}
    }

    // ---------------------------------------------------------------------
    // handling the door discarding
    // ---------------------------------------------------------------------

    // called when a door of the remote side is discarded here.
    // ourLock not held

    void discardDoor(Door d) {
	// Only doors owned by this link's remote side may be discarded through it. The DISCARD holds
	// one id, which the peer removes from its exports.
	if (d.addr == remoteAddr && d.port == remotePort) {
	    Packet pp = Packet.allocate(12);
	    pp.putInt(Packet.KIND, Packet.DISCARD);
	    pp.putInt(Packet.DISCARD_COUNT, 1);
	    pp.putInt(Packet.DISCARD_SIZE, d.networkId);
	    ourLock.lock();
	    postPacket(pp, 12);
	    ourLock.unlock();
	} else {
	    throw new Error("Connection.discardDoor on wrong door???");
	}
    }

    // ---------------------------------------------------------------------
    // handling the alerts management function
    // ---------------------------------------------------------------------

    void alert(int callId) {
	// Sends an ALERT naming an outgoing call id; postPacket may block until the link is ACTIVE.
	Packet pp = Packet.allocate(Packet.ALERT_SIZE);
	pp.putInt(Packet.KIND, Packet.ALERT);
	pp.putInt(Packet.ALERT_ID, callId);
	if (verbose)
	    report("Sending alert");
	ourLock.lock();
	postPacket(pp, Packet.ALERT_SIZE);
	ourLock.unlock();
    }

    // ---------------------------------------------------------------------
    // Connection search/creation procedures
    // ---------------------------------------------------------------------

    // Finds an existing connection to addr/port or opens a new one.
    // Returns null on failure.  Called with ourLock held.
    private static Connection internalFindConnection(String host, int addr, int port) {
	// Returns an existing link to addr/port or opens one, trying at most 20 times. A try fails
	// again when simultaneous opens from both sides leave our link DUPLICATED or CLOSED. Returns
	// null when the table is full, the connect fails, or all tries fail.
	ourLock.mustBeHeld();
	for (int tries = 0; tries < 20; tries++) {
	    for (int j = 0; j < allConnections.length; j++) {
		Connection pc = allConnections[j];
		if (pc != null && pc.remoteAddr == addr && pc.remotePort == port) {
		    // An existing link still in its handshake is waited on until its state changes.
		    while (pc.state == OPENING)
			pc.transition.wait(ourLock);
		    return pc;
		}
	    }
	    // connectionCount, not free slots below maxConnections, decides here; startupConnection
	    // makes its own check.
	    if (connectionCount >= maxConnections)
		return null;

	    Connection pc = new Connection();
	    pc.remoteAddr = addr;
	    pc.remotePort = port;
	    if (host == null)
		host = ip2s(addr);
	    pc.remoteHostName = host;
	    if (verbose)
		pc.report("Making new connection");
	    pc.setState(OPENING);
	    // Released during the blocking connect. The new object is not yet in allConnections, so
	    // another caller may open a second link to the same peer meanwhile.
	    ourLock.unlock();
	    try {
		InetAddress remoteInet = InetAddress.getByName(pc.remoteHostName);
		pc.socket = new java.net.Socket(remoteInet, pc.remotePort);
		pc.sockin = pc.socket.getInputStream();
		pc.sockout = pc.socket.getOutputStream();
	    } catch (Exception ex) {
		pc.reportError("Caught Exception while making new connection " + ex.getMessage());
		pc.reportError("   target name = " + pc.remoteHostName);
		ourLock.lock();
		return null;
	    }
	    ourLock.lock();
	    pc.sendOpen();
	    // A failed OPEN write has already closed the link, so it is never added to the table.
	    if (pc.state == CLOSED)
		return null;
	    pc.startupConnection();

	    while (pc.state == OPENING)
		pc.transition.wait(ourLock);

	    // DUPLICATED means the peer's own link to us won, so the loop searches again and should
	    // find it.
	    if (pc.state != DUPLICATED && pc.state != CLOSED) {
		outgoingOpens++;
		return pc;
	    }

	    // both sides opened at once; the side with the lower address/port waits before retrying
	    if (ourAddr < addr || (ourAddr == addr && ourPort < port)) {
		try {
		    ourLock.unlock();
		    // Only the lower address, or the lower port on an equal address, sleeps two seconds
		    // before retrying. This breaks the tie when both sides keep opening at once.
		    Thread.sleep(2000);
		    ourLock.lock();
		} catch (InterruptedException ex) {
		}
	    }
	}
	return null;
    }

    /**
     * Public wrapper that takes the lock and turns a null result into an IOException.
     */
    public static Connection findConnection(int addr, int port) throws IOException {
	ourLock.lock();
	Connection result = internalFindConnection(null, addr, port);
	ourLock.unlock();
	if (result == null)
	    throw new IOException("Couldn't open connection");
	return result;
    }

    // ---------------------------------------------------------------------
    // Timeouts and recycling
    // ---------------------------------------------------------------------

    static void processAllTimeouts() {
	// Ages every connection once per call under one hold of the lock.
	ourLock.lock();
	for (int i = 0; i < allConnections.length; i++) {
	    Connection c = allConnections[i];
	    if (c != null)
		c.processTimeouts();
	}
	ourLock.unlock();
    }

    // called with ourLock held, once per timeout period
    void processTimeouts() {
	// Each call adds 30 idle seconds. From zero, an ACTIVE link recycles on the third call (90 >
	// 60). A RECYCLED link reopens once idle exceeds 1800, and any link aborts once it exceeds
	// 3600.
	ourLock.mustBeHeld();
	idleSeconds += timeoutSeconds;
	// A pure-client peer cannot be dialled back, so only links to listening peers are reopened.
	if (idleSeconds > defaultHandshakeSeconds && state == RECYCLED && !remoteIsPureClient)
	    startReopen();
	if (idleSeconds > 3600) {
	    reportError("Aborting connection due to timeout");
	    setState(CLOSED);
	    cleanup();
	    return;
	}
	// A pure client never starts recycling, since the peer could not reconnect to it.
	if (idleSeconds > recycleSeconds && state == ACTIVE && recyclingEnabled && !pureClient)
	    startRecycle();
    }

    private void startRecycle() {
	// Sends RECYCLE and waits in RECYCLING for the peer's echo, which processInput handles by
	// closing the socket.
	ourLock.mustBeHeld();
	if (verbose)
	    report("Recycling");
	Packet pp = Packet.allocate(Packet.RECYCLE_SIZE);
	pp.putInt(Packet.KIND, Packet.RECYCLE);
	try {
	    if (printPackets)
		reportPacket("WRITE", pp, Packet.RECYCLE_SIZE);
	    pp.write(sockout, Packet.RECYCLE_SIZE);
	} catch (Exception ex) {
	    reportError("recycle transmit : " + ex.getMessage());
	    disconnect(Packet.STATUS_WRITE_ERROR);
	    return;
	}
	setState(RECYCLING);
    }

    // ---------------------------------------------------------------------
    // Packet transmission; waits until the connection is ACTIVE
    // called with ourLock held
    // ---------------------------------------------------------------------

    private void postPacket(Packet pp, int len) {
	// Sends one packet, waiting until the link is ACTIVE. A RECYCLED link is reopened first. If
	// the link closes, the packet is dropped silently.
	ourLock.mustBeHeld();
	while (state != ACTIVE) {
	    if (state == RECYCLED)
		startReopen();
	    // Callers waiting for a reply learn of the close from their own wait loop.
	    if (state == CLOSED)
		return;
	    report("PostPacket stalling, state = " + state);
	    transition.wait(ourLock);
	}
	try {
	    idleSeconds = 0;
	    if (printPackets)
		reportPacket("WRITE", pp, len);
	    // The write runs with ourLock released so a slow socket does not block other connections.
	    ourLock.unlock();
	    pp.write(sockout, len);
	    ourLock.lock();
	    pp.free();
	} catch (Exception ex) {
	    ourLock.lock();
	    reportError("Socket transmit exception " + ex.getMessage());
	    disconnect(Packet.STATUS_WRITE_ERROR);
	}
    }

    /**
     * Sends a normal CLOSE on every link in the table and cleans each one up.
     */
    void disconnectEverything() {
	ourLock.lock();
	for (int i = 0; i < allConnections.length; i++) {
	    Connection pc = allConnections[i];
	    if (pc != null)
		pc.disconnect(Packet.STATUS_NORMAL_CLOSE);
	}
	ourLock.unlock();
    }

    /**
     * Every state change goes through here, so recycledConnectionCount stays in step and every
     * waiter on transition is woken.
     */
    private void setState(int newState) {
	ourLock.mustBeHeld();
	if (state == RECYCLED)
	    recycledConnectionCount--;
	state = newState;
	if (state == RECYCLED)
	    recycledConnectionCount++;
	transition.signalAll();
    }

    // ---------------------------------------------------------------------
    // Diagnostics
    // ---------------------------------------------------------------------

    public void report(String mess) {
	// Verbose-only output; reportError always prints when err is set.
	if (verbose)
	    reportError(mess);
    }

    /**
     * Each line names our port and the remote host and port.
     */
    public void reportError(String mess) {
	if (err != null) {
	    Date d = new Date();
	    err.println(d + " " + ourPort + " <-> " + remoteHostName + "/" + remotePort + " : " + mess);
	}
    }

    public void logConnectionMessage(String mess) {
	if (err != null) {
	    Date d = new Date();
	    err.println(d + " " + mess + " " + remoteHostName + " (" + ip2s(remoteAddr) + ") port " + remotePort);
	}
    }

    private void reportPacket(String mess, Packet pp, int len) {
	if (printPackets && err != null) {
	    Date d = new Date();
	    // Keeps the last six digits of the millisecond clock: 1234567890123 prints 890123.
	    long millis = d.getTime() % 1000000L;
	    err.print(millis + " " + mess + " " + ourPort + " <-> " + remoteHostName + "/" + remotePort + " : ");
	    pp.printPacket(err, len);
	}
    }

    public static String ip2s(int addr) {
	int b0 = (addr >> 24) & 0xff;
	int b1 = (addr >> 16) & 0xff;
	int b2 = (addr >> 8) & 0xff;
	int b3 = addr & 0xff;
	return b0 + "." + b1 + "." + b2 + "." + b3;
    }

    public static String hex(int x) {
	// Shows the int as unsigned hex, so -1 prints "ffffffff", not "-1".
	long xl = x & 0xffffffffL;
	return Long.toString(xl, 16);
    }

    /**
     * One lock for all connections; it guards the table, the counters and each connection's state
     * and tables.
     */
    private static Lock ourLock = new Lock();

    /**
     * Caps how many table slots may be used. The array below is sized from its initial value,
     * which setMaxConnections cannot exceed.
     */
    static int maxConnections = 1000;
    private static Connection[] allConnections = new Connection[maxConnections];
    static int connectionCount;
    static int recycledConnectionCount;
    static int incomingOpens;
    static int outgoingOpens;
    static int incallCount;
    static int outcallCount;

    // ourLock protects following fields..

    private int nextCallId = 1;
    /**
     * Set once in initialize; the matching door is exported on every connection.
     */
    static ContextRef rootContextRef;
    private static Door rootContextDoor;

    /**
     * Idle seconds added per processTimeouts call.
     */
    private static final int timeoutSeconds = 30;
    private static final int defaultHandshakeSeconds = 1800;
    /**
     * Idle seconds after which an ACTIVE link starts recycling.
     */
    private static final int recycleSeconds = 60;

    static InetAddress ourAddress;
    static int ourAddr;
    static int ourPort;
    static int ourStamp;
    static boolean pureClient;
    static boolean recyclingEnabled;
    private static boolean initialized;
    private static Door nullDoor = new Door();
    static boolean printPackets;
    static boolean logConnections;
    static boolean verbose;
    static PrintStream err = System.err;
    static Mutt findDoorMutt = new Mutt(0);
    static final int localHostAddress = (127 << 24) + 1;

    /**
     * One of the constants above; changed only through setState.
     */
    private int state;
    private Condition transition = new Condition();
    /**
     * Reset by any received or posted packet and grown by processTimeouts.
     */
    private int idleSeconds;
    String remoteHostName;
    int remotePort;
    int remoteAddr;
    /**
     * The peer's OPEN stamp; 0 until the first OPEN, then used to tell a reopen from a restart.
     */
    int remoteStamp;
    boolean remoteIsPureClient = false;

    /* if the connection is active, then it contains a ref to:
     *    (1) a socket to the client
     *    (2) "structures" related to outcalls and incalls
     */

    java.net.Socket socket; // live socket if active, null if recycled
    java.io.InputStream sockin; // live socket if active, null if recycled
    java.io.OutputStream sockout; // live socket if active, null if recycled
    /**
     * Keyed by the ids sent to the peer; each entry holds one door reference.
     */
    Hashtable exports = new Hashtable(); // map outgoing dids to doors
    /**
     * Ids for our exports start at 10 and grow per connection.
     */
    int nextId = 10; // export id allocator
    Hashtable outCalls = new Hashtable(); // map outcall outgoing callid to
    // outCall descriptors.
    InCallDesc inCalls; // inCalls not yet completed.
    /**
     * Method numbers sent to nullDoor, served in doUpcall by grantDoor and retrieveDoor.
     */
    private static final int f_grant_door = -84279295;
    private static final int f_retrieve_door = -84279294;
    /**
     * The exports key of the root context; DISCARD never removes it.
     */
    private static final int ROOT_CONTEXT_MAGIC = 858993459;

}
