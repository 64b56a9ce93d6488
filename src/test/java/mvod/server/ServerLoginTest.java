/*
 * Tests logins, the server's own descriptor and multicast advertisement, and the timeout of SAP
 * announcements against one server that all tests of the class share. Tests that need a user
 * already logged in pass force = true, so a login left open by another test does not block them.
 * The SAP test stops and restarts that shared server with a one-second announcement timeout. After
 * the restart it checks both that stale announcements are dropped and that an unanswering client
 * is noticed.
 */
package mvod.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.nio.file.Files;

import org.junit.ClassRule;
import org.junit.Test;

import mvod.MvodStack;
import mvod.MvodStack.Callback;
import mvod.descr.MvodApRef;
import mvod.server.roj.AlreadyLoggedInException;
import mvod.server.roj.PermissionDeniedException;
import mvod.server.roj.ServiceInterfaceRef;
import mvod.tools.Passwd;

/** Logins, announcements and the idle-client check, against the server as bin/mvod starts it. */
public class ServerLoginTest {
    /**
     * JUnit applies this rule once around the whole class, so every test here talks to the same
     * server and sees the logins and log lines that the other tests leave behind.
     */
    @ClassRule
    public static MvodStack stack = new MvodStack();

    /**
     * Logs in without force and requires a PermissionDeniedException. The tests below use it for
     * both a wrong password and an unknown user, so both must give the same reason text.
     */
    static void refused(String id, String password) throws Exception {
	try {
	    MvodStack.login(new Callback(id), id, password, false);
	    fail("login of " + id + " accepted");
	} catch (PermissionDeniedException e) {
	    assertEquals("wrong userid or password", e.reason);
	}
    }

    @Test
    public void loginForceAliveLogout() throws Exception {
	assertNotNull(MvodStack.login(new Callback("guest7"), "guest7", "guest7@example.org", false));
	refused("alice", Passwd.hash("wrong", "alice"));
	refused("nobody", "0");

	// Two callbacks for one user stand in for two clients that both try to log in as alice.
	Callback first = new Callback("alice"), second = new Callback("alice");
	MvodStack.login(first, "alice", Passwd.hash("alice", "alice"), false);
	try {
	    // Without force, a second login of a user who is already logged in must fail, and the
	    // reason names the host on its own line.
	    MvodStack.login(second, "alice", Passwd.hash("alice", "alice"), false);
	    fail("second login accepted");
	} catch (AlreadyLoggedInException e) {
	    assertTrue(e.reason, e.reason.matches("User alice already logged in from host:\n\\S+"));
	}
	// With force, the second login takes over and the first callback is told to log out exactly
	// once. The backreference \1 in the log pattern requires the same host on both sides, which
	// holds because both logins come from this process.
	assertNotNull(MvodStack.login(second, "alice", Passwd.hash("alice", "alice"), true));
	assertEquals(1, first.forceLogouts);
	assertTrue(stack.log().matches("(?s).*alice/(\\S+) logout forced on \\1\n.*"));
	MvodStack.access().alive("alice");
	MvodStack.access().logout("alice");
	// logged out: a new login needs no force
	MvodStack.login(second, "alice", Passwd.hash("alice", "alice"), false);
	MvodStack.access().logout("alice");
    }

    @Test
    public void serverInfoAndItsAnnouncement() throws Exception {
	MvodApRef ap = MvodStack.access().getMvodApAttr();
	assertTrue(ap.getName().startsWith("MVoD Server"));
	assertEquals(20, ap.getMaxUsers());
	MulticastSocket sock = new MulticastSocket(5152);
	sock.joinGroup(InetAddress.getByName("224.0.1.52"));
	sock.setSoTimeout(15000);
	DatagramPacket p = new DatagramPacket(new byte[8192], 8192);
	sock.receive(p);
	sock.close();
	String text = new String(p.getData(), 0, p.getLength());
	assertTrue(text, text.contains("idl:sunw.door://") && text.contains(":4465/MVoDServer"));
    }

    /**
     * Two SAP announcements are listed; after a restart both, read back from the cache, go silent
     * and leave together at the first sweep of a one-minute announcement timeout, while a third,
     * heard since, stays.
     * The same minute passes the first idle-client check, which finds a callback that no longer
     * answers (removal follows after five more failed checks: Server.run, ClientManager.checkClients).
     */
    @Test
    public void sapAnnouncementsTimeoutAndIdleCheck() throws Exception {
	final Callback cb = new Callback("alice");
	final ServiceInterfaceRef si = MvodStack.login(cb, "alice", Passwd.hash("alice", "alice"), true);
	// Each announcement is sent with the 1 that MvodStack.announce takes. The wait below polls for
	// up to 10 s, and treats a failed remote call as "not yet".
	MvodStack.announce("Session A", 1);
	MvodStack.announce("Session B", 1);
	MvodStack.waitFor("two announcements", () -> { try { return MvodStack.announcements(si).size() == 2; } catch (Exception e) { return false; } }, 10);

	stack.stopServer();
	File sap = new File(stack.home, ".sap");
	// Rewrites the server's SAP config so that its announcement timeout drops from 60 to 1 before
	// the restart. If the file does not hold exactly "announcement_timeout=60", replace changes
	// nothing and the old timeout stays.
	Files.write(sap.toPath(), new String(Files.readAllBytes(sap.toPath())).replace("announcement_timeout=60", "announcement_timeout=1").getBytes());
	stack.startServer();
	final Callback idle = new Callback("bob");
	final ServiceInterfaceRef si2 = MvodStack.login(idle, "bob", Passwd.hash("bob", "bob"), false);
	// From here on bob's callback stops answering, which is what the idle-client check should
	// notice.
	idle.answers = false;
	long t0 = System.currentTimeMillis();
	// Re-announces Session C every 2 s so it stays fresh, while A and B, read back from the cache
	// and never refreshed, age out. The loop ends once at most one announcement is listed, or
	// after 70 s.
	while (System.currentTimeMillis() - t0 < 70000 && MvodStack.announcements(si2).size() > 1) {
	    MvodStack.announce("Session C", 1);
	    Thread.sleep(2000);
	}
	assertEquals("[Session C]", MvodStack.announcements(si2).toString());
	MvodStack.waitFor("idle check", () -> stack.log().contains("MAY HAVE LOST CONNECTION TO CLIENT bob"), 30);
    }
}
