/*
 * Checks what happens to sessions that were active when the server stopped. bob plays one recorded
 * session and alice records another, so both leave .se files in the cache. The server is then
 * restarted with -r, with no option, and with -s, and the test asserts the cache files and the
 * recording's status after each restart. The test starts its own stack instead of using a class
 * rule, and stops it in finally. It reuses ServerSessionTest's static helpers.
 */
package mvod.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import mvod.MvodStack;
import mvod.MvodStack.Callback;
import mvod.rdcp.RdcpStreamCtrlCmd;
import mvod.server.roj.ServiceInterfaceRef;
import mvod.server.roj.SessionInterfaceRef;

/** Sessions that were playing or recording when the server stopped, at the next start. */
public class ServerRecoveryTest {

    @Test
    public void activeSessionsRecoveredFromCache() throws Exception {
	MvodStack stack = new MvodStack().start();
	try {
	    String played = ServerSessionTest.record("Recover Play", 1500);
	    SessionInterfaceRef sb = ServerSessionTest.login(new Callback("bob")).select(played, false);
	    ServerSessionTest.ctrl(sb, RdcpStreamCtrlCmd.play());
	    ServiceInterfaceRef alice = ServerSessionTest.login(new Callback("alice"));
	    SessionInterfaceRef sa = alice.selectAn(ServerSessionTest.announced(alice, "Recover Rec"));
	    ServerSessionTest.ctrl(sa, RdcpStreamCtrlCmd.rec());
	    String rec = sa.getSe().getId();
	    File pc = new File(stack.home, "cache/" + played + ".se"), rc = new File(stack.home, "cache/" + rec + ".se");
	    assertTrue(pc.exists() && rc.exists());

	    stack.stopServer();
	    // With -r the cache files stay, and the recording comes back with status 0, not the 3 it
	    // had while recording.
	    stack.startServer("-r");
	    assertTrue(pc.exists() && rc.exists());
	    alice = ServerSessionTest.login(new Callback("alice"));
	    assertEquals(0, alice.getSession(rec).getStatus());

	    stack.stopServer();
	    // A plain start recovers both sessions: the log reports bob's playback, and alice's
	    // recording is back at status 3.
	    stack.startServer();
	    assertTrue(stack.log(), stack.log().contains("RESTART bob/" + played + " -> recovered"));
	    alice = ServerSessionTest.login(new Callback("alice"));
	    assertEquals(3, alice.getSession(rec).getStatus());

	    stack.stopServer();
	    // With -s the recording's cache file is removed, and the session is no longer recording.
	    stack.startServer("-s");
	    assertFalse(rc.exists());
	    alice = ServerSessionTest.login(new Callback("alice"));
	    assertEquals(0, alice.getSession(rec).getStatus());
	} finally {
	    stack.stop();
	}
    }
}
