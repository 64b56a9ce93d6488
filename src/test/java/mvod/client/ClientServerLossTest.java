package mvod.client;

import static org.junit.Assert.assertEquals;

import java.awt.EventQueue;

import org.junit.After;
import org.junit.Test;

import mvod.MvodStack;
import mvod.tools.VectorElement;

/** The main window when the server or its DataPump goes away; each test has a stack of its own. */
public class ClientServerLossTest {
    MvodStack stack;

    @After
    public void close() throws Exception {
	Ui.closeAll();
	stack.stop();
    }

    @Test
    public void theServerLeavesTheListWhenItsAnnouncementsStop() throws Exception {
	stack = new MvodStack().start("-n");
	Client c = Ui.client();
	Ui.waitFor("the announced server", () -> c.listBox.getItemCount() == 1, 15);
	stack.stopServer();
	// a minute of silence passes at once: the server was last heard a minute ago
	ServerItem item = (ServerItem) ((VectorElement) c.serverVector.elementAt(0)).obj;
	item.setLastHeard(Long.valueOf(System.currentTimeMillis() - 60000));
	Ui.waitFor("the server dropped", () -> c.listBox.getItemCount() == 0, 25);
	assertEquals(0, c.serverVector.size());
    }

    @Test
    public void theConnectionGuardNoticesTheServerHasGone() throws Exception {
	stack = new MvodStack().start("-n");
	Client c = Ui.client();
	Ui.login(c, "alice", "alice");
	Ui.waitFor("login", () -> c.getClientStatus() == ClientStatus.CONNECTED_TO_SERVER, 15);
	stack.stopServer();
	Ui.waitFor("broken connection", () -> c.getClientStatus() == ClientStatus.HANDLE_CONNECTION_BROKEN, 15);
	assertEquals("The connection to the server is broken. Please connect again.", c.statusLine.getText());
	assertEquals(ListType.SERVER_LIST, c.getActiveList());
    }

    /** The server tells the session's users of a lost DataPump by messages, then a warning. */
    @Test
    public void theServersMessagesAndWarningsReachTheWindow() throws Exception {
	stack = new MvodStack();
	Process pump = stack.mvod("pump");
	MvodStack.waitForPort(12080);
	stack.startServer("-n");
	MvodStack.announce("Pump talk", 1);
	Client c = Ui.client();
	Ui.login(c, "alice", "alice");
	Ui.waitFor("login", () -> c.getClientStatus() == ClientStatus.CONNECTED_TO_SERVER, 15);
	Ui.show(c, 2);
	Ui.waitFor("the announcement", () -> Ui.shows(c, "Pump talk"), 20);
	Ui.select(c, "Pump talk");
	Ui.click(c.toSessionButton);
	Ui.waitFor("session", () -> c.getClientStatus() == ClientStatus.CONNECTED_TO_SESSION, 15);
	pump.destroy();
	Ui.waitFor("message", () -> c.statusLine.getText().contains("trying to recover")
		   && c.statusLine.getForeground().equals(StatusInterface.NOTE_COLOR), 15);
	Ui.waitFor("warning", () -> c.statusLine.getText().contains("could not recover yet")
		   && c.statusLine.getForeground().equals(StatusInterface.WARNING_COLOR), 45);
    }
}
