/*
 * Drives the client's session windows end to end against one stack shared by the whole class, each
 * test working on sessions with a name of its own. Small helpers find components by walking the
 * window tree, post key presses to the main window, connect alice to a named entry of a chosen
 * list and record one second of a session. Tests then act through buttons, quick keys, menu items
 * and dialog windows. Results are checked on the time label and status line, through an admin
 * login's view of the recorded sessions, and in files under the stack's home.
 */
package mvod.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Button;
import java.awt.CheckboxMenuItem;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Robot;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;

import mvod.MvodStack;
import mvod.descr.SessionRef;
import mvod.server.roj.ServiceInterfaceRef;
import mvod.server.roj.SessionInterfaceRef;
import mvod.tools.WrapAroundScrollbar;

/** The session jobs of the client's windows: info, control and schedules, editing, tools, options. */
public class ClientSessionTest {
    /**
     * As a class rule the stack is started once around the whole class, so every test here talks
     * to the same server, pump and registry.
     */
    @ClassRule
    public static MvodStack stack = new MvodStack();

    @After
    public void close() throws Exception {
	Ui.closeAll();
    }

    /**
     * Walks depth first in each container's own order: a component comes before its children, and
     * a container that is itself of the type is collected too. Callers rely on this order; the
     * schedule window's bars, for example, are taken as the first, second and fifth
     * WrapAroundScrollbar.
     */
    static <T> List<T> all(Container w, Class<T> type) {
	List<T> l = new ArrayList<T>();
	for (Component k : w.getComponents()) {
	    if (type.isInstance(k))
		l.add(type.cast(k));
	    if (k instanceof Container)
		l.addAll(all((Container) k, type));
	}
	return l;
    }

    /**
     * Takes the first field whose current text matches exactly. With no match, Optional.get throws
     * NoSuchElementException, so a bare call such as the one on the client info window works as an
     * assertion that the text is shown.
     */
    static TextField field(Container w, String text) {
	return all(w, TextField.class).stream().filter(t -> t.getText().equals(text)).findFirst().get();
    }

    static List<String> buttons(Container w) {
	List<String> l = new ArrayList<String>();
	for (Button b : all(w, Button.class))
	    l.add(b.getLabel());
	return l;
    }

    static void key(Client c, int code, int modifiers) {
	// The press is built with time zero and no character, and is dispatched to the main window on
	// the event thread. invokeLater returns at once, so each call is followed by a wait on the
	// time label, a window or a menu state.
	EventQueue.invokeLater(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, modifiers, code, KeyEvent.CHAR_UNDEFINED)));
    }

    static void shows(Client c, String time) throws InterruptedException {
	Ui.waitFor("time " + time, () -> c.timeLabel.getText().equals(time), 10);
    }

    /** alice connected to the item with that name in the list chosen by entry. */
    static Client connected(int entry, String name) throws Exception {
	// The entry numbers follow the tests' waits: 1 recorded sessions, 2 announcements, 3 own
	// active and 4 others' active sessions. The item is joined only once its name shows, and the
	// method returns only after the client reports CONNECTED_TO_SESSION.
	Client c = ClientTest.loggedIn("alice");
	Ui.show(c, entry);
	Ui.waitFor(name, () -> Ui.shows(c, name), 20);
	Ui.select(c, name);
	Ui.click(c.toSessionButton);
	Ui.waitFor("session", () -> c.getClientStatus() == ClientStatus.CONNECTED_TO_SESSION, 15);
	return c;
    }

    /** Ticks or unticks the session window's unicast box. */
    static void unicast(SessionWindow w, boolean on) {
	// setState alone tells no listener, so a matching ItemEvent is dispatched by hand.
	// dispatchEvent runs the listeners on the calling thread, which is why the tests call this
	// inside invokeAndWait.
	w.sessionUnicastBox.setState(on);
	w.sessionUnicastBox.dispatchEvent(new ItemEvent(w.sessionUnicastBox, ItemEvent.ITEM_STATE_CHANGED, "", on ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
    }

    static void record(Client c) throws Exception {
	Ui.click(c.recButton);
	Thread.sleep(1500);
	Ui.click(c.stopButton);
	shows(c, "00:00:01  idle");
    }

    /** Opens a schedule window by its quick key and sets it: now, or two minutes from now. */
    static ScheduleWindow schedule(Client c, int code, boolean later, int seconds) throws Exception {
	key(c, code, InputEvent.SHIFT_DOWN_MASK);
	ScheduleWindow w = Ui.window(ScheduleWindow.class);
	List<WrapAroundScrollbar> bars = all(w, WrapAroundScrollbar.class);
	// Now plus two minutes can cross midnight: 23:59 becomes 00:01, hour 0 and minute below 2, so
	// the start date bar is moved to the next day.
	Calendar at = Calendar.getInstance();
	at.add(Calendar.MINUTE, 2);
	// All settings are made on the event thread and are finished before the caller presses the
	// window's button. The hour and minute bars are set in both cases; "now" is chosen only when
	// later is false.
	EventQueue.invokeAndWait(() -> {
	    if (!later)
		w.startChoice.select("now");
	    else if (at.get(Calendar.HOUR_OF_DAY) == 0 && at.get(Calendar.MINUTE) < 2)
		all(w, java.awt.Scrollbar.class).get(0).setValue(1);     // the start date: tomorrow
	    bars.get(0).setValue(at.get(Calendar.HOUR_OF_DAY));
	    bars.get(1).setValue(at.get(Calendar.MINUTE));
	    // When the window has more than two such bars, the fifth takes seconds, for example 1 for
	    // the one-second play and 30 for the waiting recording.
	    if (bars.size() > 2)
		bars.get(4).setValue(seconds);
	});
	return w;
    }

    /**
     * Pages through the server's recorded sessions: the first call passes "first", and each later
     * call passes the id just returned. The walk ends on null or when the same id comes back
     * twice, so ids A, B, B stop after B. A null result means no session had the name.
     */
    static SessionRef recorded(ServiceInterfaceRef si, String name) throws Exception {
	String id = "first";
	for (SessionRef se = si.getRecordedSessions(id); se != null && !se.getId().equals(id); se = si.getRecordedSessions(id)) {
	    id = se.getId();
	    if (se.getName().equals(name))
		return se;
	}
	return null;
    }

    @Test
    public void infoOnAnnouncementSessionParticipantAndUser() throws Exception {
	MvodStack.announce("Info talk", 1);
	Client c = connected(2, "Info talk");
	EventQueue.invokeAndWait(() -> c.setLocation(200, 150));
	Ui.click(c.listInfoButton);
	SessionInfo an = Ui.window(SessionInfo.class);
	assertEquals("Info talk", an.sessionName);
	// Hidden first because the session's info is also a SessionInfo window.
	EventQueue.invokeAndWait(() -> an.setVisible(false));
	Ui.click(c.sessionInfoItem);
	SessionInfo se = Ui.window(SessionInfo.class);
	assertEquals("Info talk <idle>", se.sessionName);
	Ui.click(se.participantsButton);
	ParticipantsInfo p = Ui.window(ParticipantsInfo.class);
	Ui.waitFor("participants", () -> p.participantsList.getItemCount() == 1, 10);
	// a double click with the mouse: the session info must not block the list
	Robot robot = new Robot();
	// Ten pixels right and eight down from the list's corner lands in the first row; two quick
	// press and release pairs make the double click.
	Point row = p.participantsList.getLocationOnScreen();
	robot.mouseMove(row.x + 10, row.y + 8);
	for (int i = 0; i < 2; i++) {
	    robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
	    robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
	}
	// field throws when the ClientInfo window has no field reading "Alice Recorder", so this line
	// is the check.
	field(Ui.window(ClientInfo.class), "Alice Recorder");
    }

    @Test
    public void recordAndPlayWithButtonsKeysAndSchedules() throws Exception {
	MvodStack.announce("Vcr talk", 1);
	Client c = connected(2, "Vcr talk");
	record(c);
	Ui.click(c.fromSessionButton);
	Ui.waitFor("left", () -> c.getClientStatus() == ClientStatus.CONNECTED_TO_SERVER && c.timeLabel.getText().isEmpty(), 10);
	Ui.show(c, 1);
	Ui.waitFor("recorded", () -> Ui.shows(c, "Vcr talk"), 20);
	Ui.select(c, "Vcr talk");
	Ui.click(c.toSessionButton);
	shows(c, "00:00:01  idle");
	key(c, KeyEvent.VK_DOWN, 0);
	shows(c, "00:00:00  idle");
	key(c, KeyEvent.VK_RIGHT, 0);
	shows(c, "00:00:01  idle");
	key(c, KeyEvent.VK_LEFT, InputEvent.CTRL_DOWN_MASK);
	shows(c, "00:00:00  idle");
	// the pump's time and status events move the time on and end the play
	Ui.click(c.playButton);
	shows(c, "00:00:01  playing");
	shows(c, "00:00:01  idle");
	Ui.click(c.rewButton);
	// The rewind is checked in the stack's log rather than on the time label.
	Ui.waitFor("rewind", () -> stack.log().contains(" REW OK"), 10);
	Ui.click(c.stopButton);
	key(c, KeyEvent.VK_DOWN, 0);
	shows(c, "00:00:00  idle");
	key(c, KeyEvent.VK_L, 0);
	Ui.waitFor("loop", () -> c.loopModeItem.getState(), 10);
	// play now for a second; play two minutes from now, stopped while it waits
	Ui.press(schedule(c, KeyEvent.VK_P, false, 1), "Play at selected time");
	shows(c, "00:00:00  playing");
	shows(c, "00:00:01  idle");
	Ui.press(schedule(c, KeyEvent.VK_P, true, 0), "Play at selected time");
	shows(c, "00:00:01  waiting to play");
	Ui.press(schedule(c, KeyEvent.VK_S, false, 0), "Stop at selected time");
	shows(c, "00:00:01  idle");
    }

    @Test
    public void ownerEditsSessionOthersOnlySeeIt() throws Exception {
	MvodStack.announce("Edit talk", 1);
	Client c = connected(2, "Edit talk");
	record(c);
	key(c, KeyEvent.VK_E, 0);
	SessionWindow w = Ui.window(SessionWindow.class);
	EventQueue.invokeAndWait(() -> field(w, "Edit talk").setText("Edit two"));
	Ui.press(w, "Change permanent");
	Ui.waitFor("saved", () -> !w.isShowing(), 10);
	Ui.click(c.editSessionItem);
	SessionWindow w2 = Ui.window(SessionWindow.class);
	EventQueue.invokeAndWait(() -> all(w2, java.awt.List.class).get(0).select(0));
	Ui.press(w2, "edit Media");
	MediaWindow m = Ui.window(MediaWindow.class);
	EventQueue.invokeAndWait(() -> field(m, "20000").setText("20004"));
	Ui.press(m, "Change permanent");
	Ui.waitFor("media saved", () -> !m.isShowing(), 10);
	Ui.press(w2, "Cancel");
	Ui.waitFor("closed", () -> !w2.isShowing(), 10);
	assertEquals("20004", recorded(ClientTest.admin(), "Edit two").getAn().getMedia()[0].getPort());

	// bob joins alice's session: he may only look at it
	Client b = ClientTest.loggedIn("bob");
	Ui.show(b, 4);
	Ui.waitFor("others' active", () -> Ui.shows(b, "Edit two"), 20);
	Ui.select(b, "Edit two");
	Ui.click(b.toSessionButton);
	Ui.waitFor("bob in session", () -> b.getClientStatus() == ClientStatus.CONNECTED_TO_SESSION, 15);
	Ui.click(b.editSessionItem);
	SessionWindow v = Ui.window(SessionWindow.class);
	assertEquals(List.of("show Media", "Dismiss"), buttons(v));
	EventQueue.invokeAndWait(() -> all(v, java.awt.List.class).get(0).select(0));
	Ui.press(v, "show Media");
	MediaWindow vm = Ui.window(MediaWindow.class);
	field(vm, "20004");
	Ui.press(vm, "Dismiss");
	Ui.press(v, "Dismiss");
	Ui.waitFor("bob's closed", () -> !v.isShowing() && !vm.isShowing(), 10);

	// alice sends her session as unicast; opened in a client that did not switch it, it can go back
	key(c, KeyEvent.VK_E, 0);
	SessionWindow u = Ui.window(SessionWindow.class);
	EventQueue.invokeAndWait(() -> unicast(u, true));
	Ui.press(u, "Change permanent");
	Ui.waitFor("unicast saved", () -> !u.isShowing(), 10);
	// These vectors are static and shared by every SessionWindow in this JVM. Emptying them gives
	// the reopened window no remembered addresses or TTLs, as in a client that never switched to
	// unicast.
	SessionWindow.previous_media_addresses.removeAllElements();
	SessionWindow.previous_media_ttls.removeAllElements();
	key(c, KeyEvent.VK_E, 0);
	SessionWindow u2 = Ui.window(SessionWindow.class);
	EventQueue.invokeAndWait(() -> unicast(u2, false));
	field(u2, c.getLocalIpAddress());   // its media keep their address
    }

    @Test
    public void mediaToolsStartFromApplicationAndShowInApplet() throws Exception {
	Ui.record(ClientTest.admin(), "Tool talk").exit();
	// The client is given these as system properties copied from the environment; HOME is the
	// stack's home, where mvod-tools.log is looked for below.
	System.setProperty("PATH", System.getenv("PATH"));
	System.setProperty("DISPLAY", System.getenv("DISPLAY"));
	System.setProperty("HOME", stack.home.getPath());
	System.setProperty("USER", "alice");
	Client c = connected(1, "Tool talk");
	Ui.click(c.startToolsItem);
	ToolStartWindow w = Ui.window(ToolStartWindow.class);
	// The command line as the start window shows it, with the session name in quotes; the stub's
	// log holds the same arguments without the quotes.
	String line = "vat -r -C \"Tool talk\" -t 15 224.2.1.1/20000";
	// bin/mvod client puts stubs/bin on the PATH; this JVM's PATH lacks it
	EventQueue.invokeAndWait(() -> field(w, line).setText(MvodStack.ROOT + "/stubs/bin/" + line));
	Ui.press(w, "Start Tools");
	File log = new File(stack.home, "mvod-tools.log");
	Ui.waitFor("vat", () -> log.exists(), 10);
	assertEquals(MvodStack.ROOT + "/stubs/bin/vat -r -C Tool talk -t 15 224.2.1.1/20000\n", new String(Files.readAllBytes(log.toPath())));
	Ui.closeAll();

	MvodApplet applet = new MvodApplet();
	new browser.AppletHost(null, applet);
	// A one-element array lets the lambda run on the event thread hand the new Client back.
	Client[] a = new Client[1];
	EventQueue.invokeAndWait(() -> a[0] = new Client("MBone VCR on Demand Client", applet, null));
	Ui.login(a[0], "bob", "bob");
	Ui.waitFor("recorded", () -> Ui.shows(a[0], "Tool talk"), 20);
	Ui.select(a[0], "Tool talk");
	Ui.click(a[0].toSessionButton);
	Ui.waitFor("session", () -> a[0].getClientStatus() == ClientStatus.CONNECTED_TO_SESSION, 15);
	Ui.click(a[0].startToolsItem);
	ToolStartWindow shown = Ui.window(ToolStartWindow.class);
	field(shown, line);
	assertEquals(List.of("Dismiss"), buttons(shown));
    }

    static void check(CheckboxMenuItem box) throws Exception {
	EventQueue.invokeAndWait(() -> {
	    box.setState(true);
	    box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box.getLabel(), ItemEvent.SELECTED));
	});
    }

    @Test
    public void blankSkipRecordTimeoutLoopAndRecordMode() throws Exception {
	ServiceInterfaceRef admin = ClientTest.admin();
	SessionInterfaceRef s = Ui.record(admin, "Option talk");
	String id = s.getSe().getId();
	s.exit();
	Client c = connected(1, "Option talk");
	Ui.click(c.blankSkipItem);
	BlankSkipWindow b = Ui.window(BlankSkipWindow.class);
	// mediaList is static on BlankSkipWindow. Selecting its first row picks the medium that the
	// server later reports as "audio", and the field showing 0 gets the timeout 7.
	EventQueue.invokeAndWait(() -> { BlankSkipWindow.mediaList.select(0); field(b, "0").setText("7"); });
	Ui.press(b, "Ok");
	Ui.click(c.recordTimeoutItem);
	RecordTimeoutWindow r = Ui.window(RecordTimeoutWindow.class);
	EventQueue.invokeAndWait(() -> field(r, "5").setText("9"));
	Ui.press(r, "Ok");
	Ui.waitFor("record timeout", () -> c.statusLine.getText().equals("record timeout 9 s: done."), 10);
	check(c.loopModeItem);
	check(c.recModeItem);
	SessionRef se = admin.getSession(id);
	assertEquals("audio", se.getBlankSkipMedia());
	assertEquals(7, se.getBlankSkipTimeout());
	assertEquals(9, se.getRecTimeout());
	assertEquals(1, se.getLoopMode());
	assertEquals(1, se.getRecMode());
    }

    @Test
    public void cancelWaitingRecordingAndDeleteIdleSession() throws Exception {
	MvodStack.announce("Wait talk", 1);
	Client c = connected(2, "Wait talk");
	Ui.press(schedule(c, KeyEvent.VK_R, true, 30), "Record at selected time");
	shows(c, "00:00:00  waiting to record");
	Ui.click(c.cancelSessionItem);
	Ui.waitFor("canceled", () -> c.statusLine.getText().equals("session canceled."), 10);
	assertEquals(ClientStatus.CONNECTED_TO_SERVER, c.getClientStatus());

	Ui.select(c, "Wait talk");
	Ui.click(c.toSessionButton);
	Ui.waitFor("session", () -> c.getClientStatus() == ClientStatus.CONNECTED_TO_SESSION, 15);
	record(c);
	// The directory is counted after recording, so the deletion must remove exactly one entry.
	int files = new File(stack.home, "sessions").list().length;
	Ui.click(c.deleteSessionItem);
	Ui.press(Ui.window(InfoBox.class), "yes");
	Ui.waitFor("deleted", () -> c.statusLine.getText().equals("session deleted."), 10);
	assertEquals(files - 1, new File(stack.home, "sessions").list().length);
	assertNull(recorded(ClientTest.admin(), "Wait talk"));
    }
}
