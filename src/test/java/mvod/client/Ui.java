package mvod.client;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.MenuComponent;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import mvod.MvodStack;
import mvod.descr.AnnouncementRef;
import mvod.descr.SapHeader;
import mvod.rdcp.RdcpStreamCtrlCmd;
import mvod.rdcp.RdcpStreamCtrlCmdSkeleton;
import mvod.server.roj.ServiceInterfaceRef;
import mvod.server.roj.SessionInterfaceRef;
import mvod.tools.ImageButton;

/** Test helper: drives the client's real windows as clicks and keys reach them, on the AWT thread. */
class Ui {
    static void waitFor(String what, BooleanSupplier cond, int seconds) throws InterruptedException {
	MvodStack.waitFor(what, cond, seconds);
    }

    /** A main window as MvodApplet opens it, without a server host. */
    static Client client() throws Exception {
	Client[] c = new Client[1];
	EventQueue.invokeAndWait(() -> c[0] = new Client("MBone VCR on Demand Client", null, null));
	return c[0];
    }

    /** Clicks a button, image button, menu item or (a double click on) a list. */
    static void click(Object source) {
	EventQueue.invokeLater(() -> {
	    if (source instanceof ImageButton) {
		Component b = (Component) source;
		b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_PRESSED, 0, 0, 2, 2, 1, false));
		b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_RELEASED, 0, 0, 2, 2, 1, false));
	    } else if (source instanceof MenuComponent) {
		((MenuComponent) source).dispatchEvent(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, ""));
	    } else {
		((Component) source).dispatchEvent(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, ""));
	    }
	});
    }

    /** The showing window of that class, waiting up to 10 s for it. */
    static <T extends Window> T window(Class<T> type) throws InterruptedException {
	for (int i = 0; i < 100; i++) {
	    for (Window w : Window.getWindows())
		if (type.isInstance(w) && w.isShowing())
		    return type.cast(w);
	    Thread.sleep(100);
	}
	throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Presses the button with that label inside a window. */
    static void press(Container w, String label) {
	for (Component k : w.getComponents()) {
	    if (k instanceof Button && ((Button) k).getLabel().trim().equals(label))
		click(k);
	    else if (k instanceof Container)
		press((Container) k, label);
	}
    }

    /** The message of the InfoBox shown, its lines joined by "|". */
    static String message() throws InterruptedException {
	InfoBox box = window(InfoBox.class);
	for (Component k : box.getComponents())
	    if (k instanceof MultiLineLabel)
		return String.join("|", ((MultiLineLabel) k).lines);
	return null;
    }

    /** Logs in from the server list, typing id and password into the login window. */
    static void login(Client c, String id, String password) throws Exception {
	waitFor("a server in the list", () -> c.getActiveList() == ListType.SERVER_LIST && c.listBox.getItemCount() > 0, 15);
	EventQueue.invokeAndWait(() -> c.listBox.select(0));
	click(c.toServerButton);
	LoginWindow w = window(LoginWindow.class);
	EventQueue.invokeAndWait(() -> { w.nameField.setText(id); w.pwdField.setText(password); });
	click(w.loginButton);
    }

    /** Chooses a list with the choice below the list. */
    static void show(Client c, int entry) throws Exception {
	EventQueue.invokeAndWait(() -> {
	    c.listChoice.select(entry);
	    c.listChoice.dispatchEvent(new ItemEvent(c.listChoice, ItemEvent.ITEM_STATE_CHANGED, c.listChoice.getItem(entry), ItemEvent.SELECTED));
	});
    }

    static boolean shows(Client c, String... names) {
	return Arrays.asList(c.listBox.getItems()).containsAll(Arrays.asList(names));
    }

    static void select(Client c, String name) throws Exception {
	EventQueue.invokeAndWait(() -> c.listBox.select(Arrays.asList(c.listBox.getItems()).indexOf(name)));
    }

    /** Sends a SAP deletion of the announcement with that id, as a session directory would. */
    static void sapDelete(String id) throws Exception {
	byte[] buf = new SapHeader(InetAddress.getByName("127.0.0.1")).buildPacket(1, 1, id + "\n");
	try (MulticastSocket sock = new MulticastSocket()) {
	    sock.send(new DatagramPacket(buf, buf.length, InetAddress.getByName("224.2.127.254"), 9875));
	}
    }

    /** The server's id of the announcement with that name, waiting for it to be heard. */
    static String announcementId(ServiceInterfaceRef si, String name) throws Exception {
	for (int i = 0; i < 100; i++) {
	    String id = "first";
	    for (AnnouncementRef an = si.getAnnouncements(id); an != null && !an.getId().equals(id); an = si.getAnnouncements(id)) {
		id = an.getId();
		if (an.getDe().getSessionName().equals(name))
		    return id;
	    }
	    Thread.sleep(100);
	}
	throw new AssertionError("announcement " + name + " not heard");
    }

    /** Records the announcement with that name for a second, as its temporary owner. */
    static SessionInterfaceRef record(ServiceInterfaceRef si, String name) throws Exception {
	MvodStack.announce(name, 1);
	SessionInterfaceRef s = si.selectAn(announcementId(si, name));
	s.rdcpCtrl(RdcpStreamCtrlCmdSkeleton.createRef(RdcpStreamCtrlCmd.rec("0", "0")));
	Thread.sleep(1200);
	s.rdcpCtrl(RdcpStreamCtrlCmdSkeleton.createRef(RdcpStreamCtrlCmd.stop("0")));
	return s;
    }

    /** Closes the dialogs, logs out the main windows and disposes all frames. */
    static void closeAll() throws Exception {
	for (Window w : Window.getWindows()) {
	    if (w instanceof Dialog && w.isShowing())
		EventQueue.invokeAndWait(() -> w.setVisible(false));
	}
	for (Window w : Window.getWindows()) {
	    if (w instanceof Client && w.isDisplayable())
		EventQueue.invokeAndWait(() -> ((Client) w).actionPerformed(new ActionEvent(((Client) w).fromServerButton, 0, "")));
	    if (w instanceof Frame)
		EventQueue.invokeAndWait(() -> w.dispose());
	}
    }
}
