/*
 * Tests the client's main window against one shared stack. It covers opening the window as an
 * application and from an applet, server info, and logins from the list, by manual guest connect,
 * refused and forced. It also covers logout, the switching and sorting of session lists, a session
 * deleted by the server, status line timers, help text per state and a password change. admin()
 * and loggedIn() are used by ClientSessionTest as well. Tests that log bob in directly or change
 * his password set that back before they end.
 */
package mvod.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.TextArea;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;

import mvod.MvodStack;
import mvod.MvodStack.Callback;
import mvod.server.roj.ServiceInterfaceRef;
import mvod.server.roj.SessionInterfaceRef;
import mvod.tools.Passwd;

/** The client's main window against the server, pump and registry as bin/mvod starts them. */
public class ClientTest {
    /**
     * As a class rule the stack is started once around all tests of the class.
     */
    @ClassRule
    public static MvodStack stack = new MvodStack();

    @After
    public void close() throws Exception {
	Ui.closeAll();
    }

    /**
     * Logs in with the password hashed by Passwd.hash(password, user id), the form the password
     * file keeps. The last argument is true here; the logout test passes false for a login that
     * needs no force.
     */
    static ServiceInterfaceRef admin() throws Exception {
	return MvodStack.login(new Callback("admin"), "admin", Passwd.hash("admin", "admin"), true);
    }

    /**
     * The test users' passwords equal their ids, as alice/alice and bob/bob. The method returns
     * only once the window reports CONNECTED_TO_SERVER.
     */
    static Client loggedIn(String id) throws Exception {
	Client c = Ui.client();
	Ui.login(c, id, id);
	Ui.waitFor("login of " + id, () -> c.getClientStatus() == ClientStatus.CONNECTED_TO_SERVER, 15);
	return c;
    }

    @Test
    public void windowOpensFromApplicationAndApplet() throws Exception {
	EventQueue.invokeAndWait(() -> Client.main(new String[] {"127.0.0.1"}));
	// the server named on the command line is asked for its data and listed at once
	assertEquals(1, Ui.window(Client.class).listBox.getItemCount());
	MvodApplet applet = new MvodApplet();
	new browser.AppletHost(null, applet);
	Ui.click(applet.startButton);
	// The applet's start button must open a second Client window; showing Client windows are
	// counted until there are two.
	Ui.waitFor("a second main window", () -> {
	    int n = 0;
	    for (Window w : Window.getWindows())
		if (w instanceof Client && w.isShowing())
		    n++;
	    return n == 2;
	}, 10);
    }

    @Test
    public void serverInfoShowsTheServersData() throws Exception {
	Client c = Ui.client();
	Ui.waitFor("the announced server", () -> c.listBox.getItemCount() == 1, 15);
	EventQueue.invokeAndWait(() -> c.listBox.select(0));
	Ui.click(c.listInfoButton);
	ServerInfo info = Ui.window(ServerInfo.class);
	assertEquals("20", info.serverMaxLoginUsers.getText());
	assertEquals("idl:sunw.door://127.0.0.1:4465/MVoDServer", info.serverIdlUrl.getText());
    }

    @Test
    public void loginFromServerListAndByManualConnectAsGuest() throws Exception {
	Client c = loggedIn("alice");
	assertEquals("alice", c.getLoggedInId());
	Ui.click(c.manualConnectItem);
	LoginWindow w = Ui.window(LoginWindow.class);
	// setState alone fires no listener, so the guest box's ItemEvent is dispatched by hand on the
	// event thread.
	EventQueue.invokeAndWait(() -> {
	    w.serverField.setText("127.0.0.1");
	    w.guestBox.setState(true);
	    w.guestBox.dispatchEvent(new ItemEvent(w.guestBox, ItemEvent.ITEM_STATE_CHANGED, w.guestBox, ItemEvent.SELECTED));
	});
	EventQueue.invokeAndWait(() -> w.pwdField.setText("guest@example.org"));
	Ui.click(w.loginButton);
	// A guest types an e-mail address as password, yet the id reported after login is "guest@"
	// followed by the client's local address.
	Ui.waitFor("guest login", () -> ("guest@" + c.getLocalIpAddress()).equals(c.getLoggedInId())
		   && c.getClientStatus() == ClientStatus.CONNECTED_TO_SERVER, 15);
    }

    @Test
    public void logout() throws Exception {
	Client c = loggedIn("bob");
	Ui.click(c.fromServerButton);
	Ui.waitFor("logout", () -> c.getClientStatus() == ClientStatus.IDLE, 10);
	assertEquals(ListType.SERVER_LIST, c.getActiveList());
	assertFalse(c.listChoice.isEnabled());
	// the server has let bob go: a new login needs no force
	MvodStack.login(new Callback("bob"), "bob", Passwd.hash("bob", "bob"), false);
	MvodStack.access().logout("bob");
    }

    @Test
    public void wrongPasswordShowsTheServersReason() throws Exception {
	Client c = Ui.client();
	Ui.login(c, "alice", "wrong");
	assertEquals("The server refused the login:|wrong userid or password", Ui.message());
	Ui.press(Ui.window(InfoBox.class), "OK");
	assertEquals(ClientStatus.IDLE, c.getClientStatus());
    }

    @Test
    public void secondLoginIsAskedAndForcesTheFirstOut() throws Exception {
	Client first = loggedIn("alice");
	Client second = Ui.client();
	Ui.login(second, "alice", "alice");
	assertTrue(Ui.message().startsWith("User alice already logged in"));
	Ui.press(Ui.window(InfoBox.class), "Yes");
	Ui.waitFor("forced login", () -> second.getClientStatus() == ClientStatus.CONNECTED_TO_SERVER, 30);
	// the server's forceLogout reached the first window
	Ui.waitFor("first window logged out", () -> first.getClientStatus() == ClientStatus.IDLE, 10);
	assertEquals("You were logged out by the server.", first.statusLine.getText());
    }

    @Test
    public void sessionListsFillAndSwitch() throws Exception {
	Ui.record(admin(), "Lists rec");
	MvodStack.announce("Lists talk", 1);
	Client c = loggedIn("alice");
	Ui.show(c, 1);
	// Entry 1 lists only the recorded session. Entry 4, others' active sessions, shows the admin's
	// recording, and entry 2, the announcements, lists both. After alice joins the talk, entry 3
	// lists her own active session and not the admin's.
	Ui.waitFor("recorded", () -> Ui.shows(c, "Lists rec") && !Ui.shows(c, "Lists talk"), 20);
	Ui.show(c, 4);
	Ui.waitFor("others' active", () -> Ui.shows(c, "Lists rec"), 20);
	Ui.show(c, 2);
	Ui.waitFor("announcements", () -> Ui.shows(c, "Lists rec", "Lists talk"), 20);
	Ui.select(c, "Lists talk");
	Ui.click(c.toSessionButton);
	Ui.waitFor("session", () -> c.getClientStatus() == ClientStatus.CONNECTED_TO_SESSION, 15);
	Ui.show(c, 3);
	Ui.waitFor("own active", () -> Ui.shows(c, "Lists talk") && !Ui.shows(c, "Lists rec"), 20);
    }

    /** After a deletion the rows of the sorted list still map to their own items. */
    @Test
    public void aSelectedRowOpensTheItemItShows() throws Exception {
	ServiceInterfaceRef si = admin();
	// The names are announced out of order, so the list box holds them sorted. Removing Row a
	// shifts the remaining rows, and each row's info must still name that row.
	for (String name : new String[] {"Row d", "Row a", "Row c", "Row b"})
	    MvodStack.announce(name, 1);
	Client c = loggedIn("alice");
	Ui.show(c, 2);
	Ui.waitFor("four rows", () -> Ui.shows(c, "Row a", "Row b", "Row c", "Row d"), 20);
	Ui.sapDelete(Ui.announcementId(si, "Row a"));
	Ui.waitFor("the deleted row gone", () -> !Ui.shows(c, "Row a"), 10);
	// The row count is read on each pass, and each info window is hidden before the next row's is
	// opened.
	for (int row = 0; row < c.listBox.getItemCount(); row++) {
	    final int r = row;
	    EventQueue.invokeAndWait(() -> c.listBox.select(r));
	    Ui.click(c.listInfoButton);
	    SessionInfo info = Ui.window(SessionInfo.class);
	    assertEquals(c.listBox.getItem(row), info.sessionName);
	    EventQueue.invokeAndWait(() -> info.setVisible(false));
	}
    }

    @Test
    public void aSessionTheServerDeletesLeavesItsList() throws Exception {
	SessionInterfaceRef s = Ui.record(admin(), "Deleted rec");
	Client c = loggedIn("alice");
	Ui.show(c, 1);
	Ui.waitFor("recorded", () -> Ui.shows(c, "Deleted rec"), 20);
	s.delete();
	Ui.waitFor("deleted", () -> !Ui.shows(c, "Deleted rec"), 10);
    }

    @Test
    public void statusLineShowsTimedMessagesAndClearsThem() throws Exception {
	Client c = Ui.client();
	// The first message has a 300 ms timer and the second none. After 800 ms the first timer has
	// run out, but the second message stays. The third, timed again, shows at once and is cleared
	// within five seconds.
	c.showStatus("first", 300, StatusInterface.NOTE_COLOR);
	c.showStatus("second");
	Thread.sleep(800);
	// the timer of the first message leaves the second alone
	assertEquals("second", c.statusLine.getText());
	c.showStatus("third", 300, StatusInterface.NOTE_COLOR);
	assertEquals("third", c.statusLine.getText());
	Ui.waitFor("cleared", () -> c.statusLine.getText().equals(""), 5);
    }

    static String help(Client c) throws Exception {
	Ui.click(c.helpItem);
	ClientHelpWindow h = Ui.window(ClientHelpWindow.class);
	String text = null;
	// Only the help window's direct children are searched, and the last TextArea found gives the
	// text.
	for (Component k : h.getComponents())
	    if (k instanceof TextArea)
		text = ((TextArea) k).getText();
	EventQueue.invokeAndWait(() -> h.setVisible(false));
	return text;
    }

    @Test
    public void helpShowsTheTextOfTheCurrentState() throws Exception {
	Client c = Ui.client();
	assertTrue(help(c).contains("You are currently not connected to a MVoD Server."));
	Ui.login(c, "bob", "bob");
	Ui.waitFor("login", () -> c.getClientStatus() == ClientStatus.CONNECTED_TO_SERVER, 15);
	assertTrue(help(c).contains("You are currently connected to a MVoD Server"));
    }

    @Test
    public void changePasswordChangesItOnTheServer() throws Exception {
	Client c = loggedIn("bob");
	Ui.click(c.changePasswdItem);
	ChangePasswdWindow w = Ui.window(ChangePasswdWindow.class);
	EventQueue.invokeAndWait(() -> {
	    w.pwdOldField.setText("bob");
	    w.pwdNewField.setText("new");
	    w.pwdNewCheckField.setText("new");
	});
	Ui.click(w.changePasswdButton);
	assertEquals("Your password has been changed.", Ui.message());
	File passwd = new File(stack.home, ".mvod_passwd");
	// The file stores the password as "l=" followed by Passwd.hash of the new password and the
	// user id.
	assertTrue(new String(Files.readAllBytes(passwd.toPath())).contains("l=" + Passwd.hash("new", "bob") + "\n"));
	ServiceInterfaceRef si = MvodStack.login(new Callback("bob"), "bob", Passwd.hash("new", "bob"), true);
	assertNotNull(si);
	// Sets the password back so later logins with bob's id as password still work.
	si.changePasswd("bob", Passwd.hash("new", "bob"), Passwd.hash("bob", "bob"));
	MvodStack.access().logout("bob");
    }
}
