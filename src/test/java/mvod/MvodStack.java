package mvod;

import java.io.File;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.stream.Stream;

import mvod.client.roj.ClientEventInterfaceRef;
import mvod.client.roj.ClientEventInterfaceServant;
import mvod.client.roj.ClientEventInterfaceSkeleton;
import mvod.descr.AnnouncementRef;
import mvod.descr.SapHeader;
import mvod.rdcp.RdcpEventRef;
import mvod.rdcp.RdcpStreamCtrlCmdRef;
import mvod.server.roj.ServiceAccessInterfaceRef;
import mvod.server.roj.ServiceAccessInterfaceStub;
import mvod.server.roj.ServiceInterfaceRef;
import sunw.corba.SystemException;

/**
 * Test helper: the server, the RMI registry and the DataPump stand-in, each started as bin/mvod
 * starts them, from a fresh copy of the server's home folder; and logins as the client makes them.
 */
public class MvodStack extends org.junit.rules.ExternalResource {
    public static final String ROOT = new File(System.getProperty("user.dir")).getAbsolutePath();
    public static final String URL = "idl:sunw.door://127.0.0.1:4465/MVoDServer";

    public final File home;
    private final List<Process> procs = new ArrayList<Process>();
    public Process server;

    /** A fresh copy of 002_mvod/home in a temporary folder. */
    public MvodStack() {
	try {
	    home = Files.createTempDirectory("mvod").toFile();
	    Path from = new File(ROOT, "002_mvod/home").toPath();
	    try (Stream<Path> s = Files.walk(from)) {
		for (Path p : (Iterable<Path>) s::iterator)
		    Files.copy(p, home.toPath().resolve(from.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
	    }
	} catch (IOException e) {
	    throw new java.io.UncheckedIOException(e);
	}
    }

    /** As a class rule: the whole stack for all tests of a class. */
    protected void before() throws Exception {
	start();
    }

    protected void after() {
	try {
	    stop();
	} catch (InterruptedException e) {
	}
    }

    /** Runs "bin/mvod cmd args" with this home; output goes to home/cmd.out. */
    public Process mvod(String cmd, String... args) throws IOException {
	List<String> line = new ArrayList<String>();
	line.add(ROOT + "/bin/mvod");
	line.add(cmd);
	for (String a : args)
	    line.add(a);
	ProcessBuilder pb = new ProcessBuilder(line).redirectErrorStream(true)
	    .redirectOutput(new File(home, cmd + ".out"));
	pb.environment().put("MVOD_SERVER_HOME", home.getPath());
	Process p = pb.start();
	procs.add(p);
	return p;
    }

    /** Registry, pump and server (with the given options), waiting until the server has started. */
    public MvodStack start(String... serverArgs) throws Exception {
	mvod("reg");
	mvod("pump");
	waitForPort(1099);
	waitForPort(12080);
	return startServer(serverArgs);
    }

    /** The server alone, waiting until it has started. */
    public MvodStack startServer(String... serverArgs) throws Exception {
	new File(home, "server.out").delete();
	server = mvod("server", serverArgs);
	for (int i = 0; i < 300 && !output("server").contains("sucessfully started"); i++) {
	    if (!server.isAlive())
		throw new IllegalStateException("server ended:\n" + output("server"));
	    Thread.sleep(100);
	}
	if (!output("server").contains("sucessfully started"))
	    throw new IllegalStateException("server did not start:\n" + output("server"));
	return this;
    }

    /** Stops the server alone, as a crash would. */
    public void stopServer() throws InterruptedException {
	server.destroy();
	server.waitFor();
    }

    public void stop() throws InterruptedException {
	for (Process p : procs)
	    p.destroy();
	for (Process p : procs)
	    p.waitFor();
	procs.clear();
    }

    public String output(String cmd) throws IOException {
	File f = new File(home, cmd + ".out");
	return f.exists() ? new String(Files.readAllBytes(f.toPath())) : "";
    }

    /** The server's log file. */
    public String log() {
	try {
	    return new String(Files.readAllBytes(new File(home, "mvod.log").toPath()));
	} catch (IOException e) {
	    return "";
	}
    }

    public static void waitForPort(int port) throws InterruptedException {
	for (int i = 0; i < 300; i++) {
	    try (Socket s = new Socket("127.0.0.1", port)) {
		return;
	    } catch (IOException e) {
		Thread.sleep(100);
	    }
	}
	throw new IllegalStateException("nothing listens on port " + port);
    }

    /** The server's access interface, resolved as the client's LoginWindow builds its URL. */
    public static ServiceAccessInterfaceRef access() throws Exception {
	ServiceAccessInterfaceRef sai = ServiceAccessInterfaceStub.createRef();
	sunw.corba.Orb.resolve(URL, sai);
	return sai;
    }

    /** Logs in as the client does, with mvod.tools.Passwd.hash for a user's password. */
    public static ServiceInterfaceRef login(Callback cb, String id, String password, boolean force) throws Exception {
	return access().login(cb.ref, id, password, 0.9, force);
    }

    /** Sends one SAP announcement of a session with this name to the server's SAP group (.sap). */
    public static void announce(String name, int version) throws Exception {
	announce(name, version, 9875);
    }

    /** A SAP announcement of a session with no information and one audio medium in two formats, sent to the given SAP port. */
    public static void announce(String name, int version, int port) throws Exception {
	String sdp = "v=0\no=tester " + name.hashCode() + " " + version + " IN IP4 127.0.0.1\ns=" + name
	    + "\ni=\nc=IN IP4 224.2.1.1/15\nt=0 0\nm=audio 20000 RTP/AVP 0 8\n";
	byte[] buf = new SapHeader(InetAddress.getByName("127.0.0.1")).buildPacket(1, 0, sdp);
	MulticastSocket sock = new MulticastSocket();
	sock.send(new DatagramPacket(buf, buf.length, InetAddress.getByName("224.2.127.254"), port));
	sock.close();
    }

    /** The names of the announcements the server lists, iterated as the client does. */
    public static Vector<String> announcements(ServiceInterfaceRef si) throws Exception {
	Vector<String> names = new Vector<String>();
	String id = "first";
	for (AnnouncementRef an = si.getAnnouncements(id); an != null && !an.getId().equals(id); an = si.getAnnouncements(id)) {
	    names.addElement(an.getDe().getSessionName());
	    id = an.getId();
	}
	return names;
    }

    /** A client's callback object that records what the server sends it. */
    public static class Callback implements ClientEventInterfaceServant {
	public final ClientEventInterfaceRef ref = ClientEventInterfaceSkeleton.createRef(this);
	public final Vector<Integer> events = new Vector<Integer>();
	public final Vector<Integer> cmds = new Vector<Integer>();
	public volatile int forceLogouts = 0;
	public volatile boolean answers = true;
	public String id;

	public Callback(String id) { this.id = id; }
	public void alive() throws SystemException { check(); }
	public void event(RdcpEventRef ev) throws SystemException { check(); events.addElement(Integer.valueOf(ev.getType())); }
	public void cmd(RdcpStreamCtrlCmdRef cmd, String id) throws SystemException { check(); cmds.addElement(Integer.valueOf(cmd.getType())); }
	public void forceLogout() throws SystemException { check(); forceLogouts++; }
	public String getId() throws SystemException { check(); return id; }
	private void check() throws SystemException {
	    if (!answers)
		throw new sunw.corba.CommunicationFailureException();
	}
    }

    public static void waitFor(String what, java.util.function.BooleanSupplier cond, int seconds) throws InterruptedException {
	for (int i = 0; i < seconds * 10 && !cond.getAsBoolean(); i++)
	    Thread.sleep(100);
	if (!cond.getAsBoolean())
	    throw new AssertionError("timed out waiting for " + what);
    }
}
