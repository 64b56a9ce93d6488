package mvod.admintool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.List;
import java.awt.MenuItem;
import java.awt.TextComponent;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.rmi.AccessException;
import java.rmi.Naming;
import java.rmi.ServerException;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.ClassRule;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import mvod.MvodStack;
import mvod.MvodStack.Callback;
import mvod.client.MultiLineLabel;
import mvod.descr.MvodApRef;
import mvod.server.roj.PermissionDeniedException;
import mvod.server.roj.ServiceInterfaceRef;
import mvod.tools.Passwd;

/**
 * The admin tool's jobs through the real AdminTool window (under Xvfb), driven by events on the
 * AWT event queue as a user's clicks make them, against the server and registry started by bin/mvod.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdminToolTest {
    @ClassRule
    public static MvodStack stack = new MvodStack();
    static String adminPassword = "admin";

    @BeforeClass
    public static void policy() {
	System.setProperty("java.security.policy", MvodStack.ROOT + "/002_mvod/home/mvod.policy");
    }

    @Test
    public void a_loginRefusedSecondAdminLogoutExitClose() throws Exception {
	AdminTool tool = new AdminTool(new String[] {"127.0.0.1"});
	assertEquals("Login failed.", message(login(tool, "admin", "wrong")));
	assertEquals("Permission denied.", message(login(tool, "bob", "bob")));
	assertNull(login(tool, "admin", "admin"));
	assertTrue(tool.config_users.isEnabled());

	AdminTool second = new AdminTool(new String[] {"127.0.0.1"});
	assertEquals("Admin is still logged in.", message(login(second, "admin", "admin")));
	press(tool.file_logout);
	assertFalse(tool.config_users.isEnabled());
	assertTrue(log().contains("ADMIN user admin logged out."));
	try { // with no admin logged in, a remote call reads no user data
	    ((AdminRmiInterface) Naming.lookup("//127.0.0.1:1099" + AdminServer.NAME)).readUSERSuserinfo("admin");
	    fail("user data read without a login");
	} catch (ServerException e) {
	    assertTrue(e.getCause() instanceof AccessException);
	}
	assertNull(login(second, "admin", "admin"));
	assertEquals(Integer.valueOf(0), exit(() -> press(second.file_exit)));
	assertNull(login(tool, "admin", "admin")); // the exit logged out
	press(tool.file_logout);
	// the window's close button
	assertEquals(Integer.valueOf(0), exit(() -> post(new WindowEvent(tool, WindowEvent.WINDOW_CLOSING))));
    }

    @Test
    public void b_groupsListCreateRenameDelete() throws Exception {
	AdminTool tool = loggedIn();
	press(tool.config_groups);
	assertEquals(2, tool.groups_list.getItemCount());
	press(tool.groups_create);
	answer("Create group", "Ok", "video", "Video people");
	assertEquals("g=video\nn=Video people", record(".mvod_groups", "g=video"));
	choose(tool.groups_list, "video");
	press(tool.groups_edit);
	answer("Modify group", "Ok", "Video team");
	assertEquals("g=video\nn=Video team", record(".mvod_groups", "g=video"));

	choose(tool.groups_list, "users");
	press(tool.groups_delete);
	assertEquals("This group is still used by the following users:\n \nadmin, alice, bob, guest\n \n"
		     + "Do you really want to delete this group ?", message(dialog("WARNING - Delete group", 0)));
	assertNull(record(".mvod_groups", "g=users"));
	assertEquals("g=admin", record(".mvod_passwd", "u=admin").split("\n")[5]);
	assertEquals("g=", record(".mvod_passwd", "u=bob").split("\n")[5]);
	// users left without a group do not lock the admin out
	press(tool.file_logout);
	assertNull(login(tool, "admin", "admin"));
	press(tool.file_logout);
    }

    @Test
    public void c_usersListShowCreateUpdatePasswordDeleteGuest() throws Exception {
	AdminTool tool = loggedIn();
	press(tool.config_users);
	assertEquals("[admin, alice, bob, guest]", Arrays.toString(tool.users_list.getItems()));
	choose(tool.users_list, "bob");
	assertEquals("Bob Viewer", tool.users_name.getText());
	assertEquals("Playback only", tool.users_rights.getSelectedItem());

	press(tool.users_create);
	type(tool.users_id, "carol");
	type(tool.users_name, "Carol");
	type(tool.users_email, "carol@localhost");
	press(tool.users_change_password);
	answer("Change password", "Ok", "admin", "carol1", "carol1");
	tool.users_rights.select("Record & Playback");
	press(tool.users_ok);
	assertEquals("u=carol\nl=" + Passwd.hash("carol1", "carol") + "\nn=Carol\ne=carol@localhost\np=\ng=public\nr=record\nt=15",
		     record(".mvod_passwd", "u=carol"));
	assertEquals("carol", tool.users_list.getSelectedItem());
	press(tool.users_create);
	type(tool.users_id, "dave");
	press(tool.users_ok);
	assertEquals("Warning: no password specified!\nSave anyway?", message(dialog("Message", 0)));
	assertEquals("u=dave\nl=\nn=\ne=\np=\ng=public\nr=read-only\nt=15", record(".mvod_passwd", "u=dave"));
	assertEquals("[admin, alice, bob, carol, dave, guest]", Arrays.toString(tool.users_list.getItems()));
	assertNotNull(MvodStack.login(new Callback("carol"), "carol", Passwd.hash("carol1", "carol"), false));
	MvodStack.access().logout("carol");

	choose(tool.users_list, "carol");
	press(tool.users_edit);
	type(tool.users_name, "Carol Reader");
	tool.users_rights.select("Playback only");
	press(tool.users_ok);
	assertEquals("u=carol\nl=" + Passwd.hash("carol1", "carol") + "\nn=Carol Reader\ne=carol@localhost\np=\ng=public\nr=read-only\nt=15",
		     record(".mvod_passwd", "u=carol"));

	// deleting a user forces the user's clients out
	Callback bob = new Callback("bob");
	MvodStack.login(bob, "bob", Passwd.hash("bob", "bob"), false);
	choose(tool.users_list, "bob");
	press(tool.users_delete);
	message(dialog("Delete user", 0));
	assertNull(record(".mvod_passwd", "u=bob"));
	MvodStack.waitFor("bob forced out", () -> bob.forceLogouts == 1, 10);

	choose(tool.users_list, "guest");
	press(tool.users_edit);
	assertEquals("<not applicable for guests>", tool.users_email.getText());
	assertFalse(tool.users_change_password.isEnabled());
	type(tool.users_name, "Guests");
	press(tool.users_ok);
	assertTrue(record(".mvod_passwd", "u=guest").startsWith("u=guest\nl=\nn=Guests\ne=\np=\n"));

	// the admin's own password
	choose(tool.users_list, "admin");
	press(tool.users_edit);
	press(tool.users_change_password);
	answer("Change password", "Ok", "admin", "secret", "secret");
	press(tool.users_ok);
	assertEquals("l=" + Passwd.hash("secret", "admin"), record(".mvod_passwd", "u=admin").split("\n")[1]);
	press(tool.file_logout);
	assertEquals("Login failed.", message(login(tool, "admin", "admin")));
	assertNull(login(tool, "admin", "secret"));
	adminPassword = "secret";
	press(tool.file_logout);
    }

    @Test
    public void d_mvodSapMvodapConfigSavedAndApplied() throws Exception {
	AdminTool tool = loggedIn();
	int users = MvodStack.access().getMvodApAttr().getUsersConnected();
	press(tool.config_mvod);
	assertEquals("20", tool.mvod_mu.getText());
	assertEquals("31", tool.mvod_log_level.getValue());
	press(tool.mvod_edit);
	type(tool.mvod_mu, "" + (users + 1));
	for (Component c : all(tool.mvod_log_level))
	    if (((Checkbox) c).getLabel().equals("User logins"))
		((Checkbox) c).setState(false);
	press(tool.mvod_update);
	assertTrue(text(".mvod").contains("\nmax_users=" + (users + 1) + "\n"));
	assertTrue(text(".mvod").contains("\nlog_level=29\n"));
	// the running server takes the new limit, and logs no logins any more
	int logins = log().split("LOGIN ").length;
	ServiceInterfaceRef alice = MvodStack.login(new Callback("alice"), "alice", Passwd.hash("alice", "alice"), false);
	try {
	    MvodStack.login(new Callback("guest9"), "guest9", "guest9@example.org", false);
	    fail("more users than max_users");
	} catch (PermissionDeniedException e) {
	    assertEquals("sorry, too many users already logged on", e.reason);
	}
	assertEquals(logins, log().split("LOGIN ").length);

	press(tool.config_sap);
	press(tool.sap_edit);
	type(tool.sap_sdpport, "9876");
	type(tool.sap_tool, "MVoD admin test");
	press(tool.sap_update);
	assertTrue(text(".sap").contains("\ntool_name=MVoD admin test\n"));
	assertTrue(text(".sap").contains("\nsap_port=9876\n"));
	// the server's SAP receiver now listens on the new port
	MvodStack.announce("On 9876", 1, 9876);
	MvodStack.waitFor("announcement on 9876", () -> { try { return MvodStack.announcements(alice).contains("On 9876"); }
		catch (Exception e) { return false; } }, 10);
	MvodStack.access().logout("alice");

	press(tool.config_mvodap);
	press(tool.mvodap_edit);
	type(tool.mvodap_n, "MVoD admin test");
	type(tool.mvodap_d, "set by the admin tool");
	press(tool.mvodap_update);
	assertTrue(text(".mvodap").contains("\nname=MVoD admin test\nlocalize=1\ndescription=set by the admin tool\n"));
	MvodApRef ap = MvodStack.access().getMvodApAttr();
	assertTrue(ap.getName().startsWith("MVoD admin test")); // localize=1 adds the host
	assertEquals("set by the admin tool", ap.getDescription());
	assertEquals(users + 1, ap.getMaxUsers());
	press(tool.file_logout);
    }

    // ---- the window driven as a user drives it: events on the AWT event queue ----

    static AdminTool loggedIn() throws Exception {
	AdminTool tool = new AdminTool(new String[] {"127.0.0.1"});
	assertNull(login(tool, "admin", adminPassword));
	return tool;
    }

    /** Server > Login, answered; returns the message box shown then, or null. */
    static Dialog login(AdminTool tool, String user, String password) throws Exception {
	press(tool.file_login);
	answer("Administration Login", "Login", user, password);
	return dialog(null, 10);
    }

    /** Answers the dialog with this title: types the texts into its editable fields in turn, then clicks the button. */
    static void answer(String title, String button, String... texts) throws Exception {
	Dialog d = dialog(title, 10000);
	assertNotNull(title, d);
	int i = 0;
	for (Component c : all(d))
	    if (c instanceof TextComponent && ((TextComponent) c).isEditable() && i < texts.length)
		((TextComponent) c).setText(texts[i++]);
	for (Component c : all(d))
	    if (c instanceof Button && ((Button) c).getLabel().equals(button))
		press(c);
    }

    /** The text of a message box, which it then closes with its first button. */
    static String message(Dialog d) throws Exception {
	assertNotNull("a message box", d);
	String text = null;
	for (Component c : all(d))
	    if (c instanceof MultiLineLabel) {
		Field f = MultiLineLabel.class.getDeclaredField("lines");
		f.setAccessible(true);
		text = String.join("\n", (String[]) f.get(c));
	    }
	for (Component c : all(d))
	    if (c instanceof Button) {
		press(c);
		break;
	    }
	return text;
    }

    /** Clicks a menu item or a button, which must be enabled, and waits until the click is handled. */
    static void press(Object item) throws Exception {
	boolean enabled = item instanceof MenuItem ? ((MenuItem) item).isEnabled() : ((Component) item).isEnabled();
	String cmd = item instanceof MenuItem ? ((MenuItem) item).getActionCommand() : ((Button) item).getActionCommand();
	assertTrue(cmd + " enabled", enabled);
	post(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, cmd));
    }

    /** Selects the list line that starts with this word, as a click on it does. */
    static void choose(List list, String word) throws Exception {
	assertTrue(list.isEnabled());
	String[] items = list.getItems();
	for (int i = 0; i < items.length; i++)
	    if (items[i].split(" ")[0].equals(word)) {
		list.select(i);
		post(new ItemEvent(list, ItemEvent.ITEM_STATE_CHANGED, Integer.valueOf(i), ItemEvent.SELECTED));
		return;
	    }
	fail("no " + word + " in " + Arrays.toString(items));
    }

    static void type(TextComponent field, String text) {
	assertTrue(field.isEditable());
	field.setText(text);
    }

    /** Posts an event and waits until it is handled (or has opened a modal dialog). */
    static void post(java.awt.AWTEvent e) throws Exception {
	Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(e);
	EventQueue.invokeAndWait(() -> {});
    }

    /** The newest dialog showing, with this title unless null, waited for up to ms. */
    static Dialog dialog(String title, int ms) throws Exception {
	for (long end = System.currentTimeMillis() + ms; ; Thread.sleep(20)) {
	    Dialog found = null;
	    for (Window w : Window.getWindows())
		if (w instanceof Dialog && w.isShowing() && (title == null || title.equals(((Dialog) w).getTitle())))
		    found = (Dialog) w;
	    if (found != null || System.currentTimeMillis() > end)
		return found;
	}
    }

    static java.util.List<Component> all(Container c) {
	java.util.List<Component> l = new ArrayList<Component>();
	for (Component x : c.getComponents()) {
	    l.add(x);
	    if (x instanceof Container)
		l.addAll(all((Container) x));
	}
	return l;
    }

    /** Runs an action that ends the program; returns the exit status it asked for, or null. */
    static Integer exit(Action action) throws Exception {
	Integer[] status = new Integer[1];
	System.setSecurityManager(new SecurityManager() {
		public void checkPermission(Permission p) {}
		public void checkExit(int s) { status[0] = s; throw new SecurityException("exit " + s); }
	    });
	Thread.setDefaultUncaughtExceptionHandler((t, e) -> {}); // the refused exit on the event thread
	try {
	    action.run();
	} finally {
	    System.setSecurityManager(null);
	    Thread.setDefaultUncaughtExceptionHandler(null);
	}
	return status[0];
    }

    interface Action { void run() throws Exception; }

    static String text(String file) throws Exception {
	return new String(Files.readAllBytes(new File(stack.home, file).toPath()));
    }

    static String log() throws Exception {
	return text("mvod.log");
    }

    /** The record of a password or groups file that starts with this line, up to its #### line; null if none. */
    static String record(String file, String first) throws Exception {
	String t = "\n" + text(file);
	int i = t.indexOf("\n" + first + "\n");
	return i < 0 ? null : t.substring(i + 1, t.indexOf("\n#", i));
    }
}
