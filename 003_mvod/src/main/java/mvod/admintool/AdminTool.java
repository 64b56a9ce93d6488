/*
 * Runs a windowed administration client that logs in to a remote server over RMI and edits its
 * settings, its users and its groups. The constructor reads an optional host and port from the
 * arguments, builds one card per settings area inside cardpanel, and starts with only Login and
 * Exit usable. After try_login stores the remote stub in rmiobj, the menu items and buttons send
 * action command strings to actionPerformed. That method reads data from the server, shows it
 * through the *_panel_fill methods, checks edits in the *_read_textfields methods and writes them
 * back. The mvod and mvodap areas keep a copy of selected fields, used to roll back on cancel and
 * to list changes before saving, while win_state and users_status record which card and which user
 * mode are active.
 */
package mvod.admintool;

import java.awt.Adjustable;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.util.StringTokenizer;
import java.util.Vector;

import mvod.tools.Passwd;

/**
 * One object is both the window and the listener for its buttons, its menu items and the lists and
 * choices it registers on, so every event arrives in actionPerformed, mouseClicked,
 * itemStateChanged or the window methods and is told apart by its source or its command string.
 */
public class AdminTool
    extends Frame
    implements ActionListener,
    MouseListener,
    ItemListener,
    WindowListener {


    /**
     * Remote stub set by Naming.lookup in try_login and null until a lookup succeeds. The
     * configuration menu items that use it stay disabled through app_enabled until then.
     */
    AdminRmiInterface rmiobj;
    /**
     * Host used in the RMI URL and shown in the status bar. It is empty when no host was given on
     * the command line, and it is replaced by whatever the login dialog returns.
     */
    String host;
    /**
     * Passed to LoginDialog together with host on each login attempt.
     */
    boolean host_was_specified; /*
				 * host was specified in java-start
				 * command
				 */
    AdminToolTimeout AdminTimeout;
    /**
     * Port kept as text and defaulting to AdminServer.DEFAULT_PORT. The constructor may replace it
     * from the arguments, and the same text goes to AdminToolTimeout and into the lookup URL.
     */
    String rmi_port = AdminServer.DEFAULT_PORT;
    /**
     * Width of the group-id column in groups_list lines. groups_get_list_line pads the id out from
     * it, and groups_edit and groups_delete read back the first MAX_GROUP_LEN characters to get
     * the id again.
     */
    public final static int MAX_GROUP_LEN = 10;
    /**
     * Tells which card is visible: -1 before the first screen, 0 the logo, 1 the server settings,
     * 2 and 3 the two announcement-protocol cards, 4 users and 5 groups. setToMainScreen only
     * switches when the value is not already 0.
     */
    int win_state;
    CanvasPanel function_panel;
    Label function_label;

    /**
     * Holds one card each under the names logo_panel, mvod_panel, sap_panel, mvodap_panel,
     * users_panel and groups_panel. cardpanellayout.show picks a card by name, so the names in
     * actionPerformed must match the ones used by the setup methods.
     */
    Panel cardpanel = new Panel();
    CardLayout cardpanellayout = new CardLayout();
    ImagePanel logo_panel;
    Image logo_image;
    StateBar state;
    /**
     * Passwd.hash of the logged-in administrator's password and id, kept from try_login so
     * users_change_password can check a retyped password without asking the server.
     */
    String admin_passwd;
    /**
     * Login id given at the last successful login. users_change_password uses it to refuse changes
     * to "admin" by anyone else.
     */
    String admin_id;

    MenuBar menuBar;
    MenuItem file_login;
    MenuItem file_logout;
    MenuItem file_exit;
    MenuItem config_mvod;
    MenuItem config_sap;
    MenuItem config_mvodap;
    MenuItem config_users;
    MenuItem config_groups;

    Panel mvod_panel;
    Button mvod_edit;
    Button mvod_exit;
    Button mvod_update;
    Button mvod_cancel;
    TextField mvod_mu;
    TextField mvod_ms;
    TextField mvod_rootdir;
    TextField mvod_sessiondir;
    TextField mvod_cachedir;
    TextField mvod_DataPumpHost;
    TextField mvod_DataPumpId;
    TextField mvod_log_file;
    MvodLogLevelParameter mvod_log_level;
    Choice mvod_guest_login_allowed;
    Button mvod_DataPumpPassword;
    /**
     * Working copy of the server settings as last read or edited. mvod_read_textfields writes into
     * it one field at a time as each check passes.
     */
    Mvod mvod_data = new Mvod();
    /**
     * Stored form of the pump password that the next update will write. It is seeded from the
     * server value, so saving without pressing Change password keeps the current one.
     */
    String mvod_data_datapump_passwd_new;
    /**
     * Snapshot of only the three directories and the three pump fields. mvod_cancel rolls back
     * from it and mvod_update compares against it to list what changed.
     */
    Mvod mvod_data_old = new Mvod();

    Panel sap_panel;
    Button sap_edit;
    Button sap_exit;
    Button sap_cancel;
    Button sap_update;
    TextField sap_at;
    TextField sap_sdpadr;
    TextField sap_sdpport;
    Choice sap_filter;
    TextField sap_sap;
    Choice sap_an;
    TextField sap_tool;
    Choice sap_max_sap_ttl;
    TextField sap_max_sap_ttl_other;
    /**
     * Settings last read by readSAP. This area keeps no snapshot, so its cancel redraws whatever
     * sap_data holds at that moment.
     */
    Sap sap_data = new Sap();

    Panel mvodap_panel;
    Button mvodap_edit;
    Button mvodap_exit;
    Button mvodap_cancel;
    Button mvodap_update;
    TextField mvodap_n;
    Choice mvodap_localize;
    TextArea mvodap_d;
    TextField mvodap_u;
    TextField mvodap_e;
    TextField mvodap_p;
    Choice mvodap_ttl;
    TextField mvodap_ttl_other;
    TextField mvodap_sleep;
    TextField mvodap_orb;
    TextField mvodap_orbPort;
    TextField mvodap_objectName;
    TextField mvodap_v;
    TextField mvodap_address;
    TextField mvodap_port;
    /**
     * Working copy of the mvodap settings, filled by readMVODAP and edited by
     * mvodap_read_textfields.
     */
    Mvodap mvodap_data = new Mvodap();
    /**
     * Snapshot of just orb, orb_port and orb_object_name, the only fields mvodap_update compares
     * and mvodap_cancel restores.
     */
    Mvodap mvodap_data_old = new Mvodap();

    Panel users_panel;
    Button users_exit;
    Button users_create;
    Button users_edit;
    Button users_delete;
    Label users_command;
    TextField users_id;
    Button users_change_password;
    TextField users_name;
    TextField users_email;
    TextField users_phone;
    TextField users_group;
    SortedList users_group_list;
    SortedList users_group_list_src;
    Button users_group_left;
    Button users_group_right;
    Choice users_rights;
    Choice users_ttl;
    TextField users_ttl_other;
    SortedList users_list;
    Button users_ok;
    Button users_cancel;
    /**
     * 0 shows the selected user read-only, 1 creates a new user and 2 edits the shown one. It is
     * set only in users_panel_set_status and read by the group buttons, the list listener,
     * users_ok and users_cancel.
     */
    int users_status;
    /**
     * User ids from readUSERSallids. Reread after each delete; creates add to users_list directly
     * instead.
     */
    Vector users_all_ids = new Vector();
    /**
     * The user whose data is in the fields. The list listener and the cancel paths reload it from
     * the server, and users_read_textfields overwrites it before a create or rewrite.
     */
    PasswdUser users_user = new PasswdUser();
    /**
     * Stored form of the password the next create or update will write.
     * users_panel_fill_textfields seeds it from the loaded user, and users_change_password
     * replaces it.
     */
    String users_user_password_new;

    Panel groups_panel;
    Button groups_exit;
    Button groups_create;
    Button groups_edit;
    Button groups_delete;
    SortedList groups_list;
    /**
     * Group ids in g and display names in n, kept as parallel Vectors where index t in one belongs
     * to index t in the other, so each add or replace touches both at the same index.
     */
    Groups groups_all = new Groups();


    /**
     * The constructor builds and shows the window and returns. From then on AWT's event thread
     * keeps the program running and drives everything through the listener methods.
     */
    public static void main (String args[]) throws RemoteException,
	UnknownHostException {
	new AdminTool(args);
    }


    /**
     * Builds the whole window but opens no server session. Only the AdminToolTimeout object is
     * created here, and logging in happens later through the Login menu item.
     */
    public AdminTool(String[] args) {
	super("MVoD-Server Administration Tool");

	host = "";
	// With two or more arguments the first is the host and the second the port. Further arguments
	// are ignored, and the port text is not checked for being numeric here.
	if (args.length > 1) {
	    /*
	     * args[0] = host wo server steht, args[1] = port
	     */
	    host = args[0];
	    rmi_port = args[1];
	} else if (args.length == 1) {
	    /*
	     * args[0] = hostname oder port
	     */
	    try {
		//check whether it is a portnumber
		//if it is, then portnumber is args[0]
		Integer.parseInt(args[0]);
		// A single numeric argument such as "4711" becomes the port and host stays empty. A
		// non-numeric one throws NumberFormatException and is taken as the host with the default
		// port.
		rmi_port = args[0];
	    } catch (NumberFormatException e) {
		/*
		 * if it is not a portnumber, it might be a host
		 */
		host = args[0];
		// Sets the default port again, the same value the field already holds at this point.
		rmi_port = AdminServer.DEFAULT_PORT;
	    }
	}

	// A host given on the command line is resolved once here. A name that does not resolve ends
	// the process with status 2 before any window appears.
	if (!host.equals("")) {
	    //host is defined in programm start command
	    try {
		//if host is unknown to the system, then exit directly
		InetAddress.getByName(host).getHostAddress();
	    } catch (java.net.UnknownHostException ex) {
		System.out.println("Host " + host + " unknown.");
		System.exit(2);
	    }
	    // Lets the login dialog know the host came from the command line.
	    host_was_specified = true;
	} else {
	    host_was_specified = false;
	}


	// The title label sits in its own panel so setLabelText can swap it later without touching the
	// cards.
	function_panel = new CanvasPanel (false);
	function_panel.setLayout(new FlowLayout(FlowLayout.CENTER));
	function_label = new Label ("MVoD - Administration Tool");
	function_label.setFont (new Font ("default", Font.PLAIN, 16));
	function_panel.add (function_label);

	cardpanel.setLayout (cardpanellayout);
	Toolkit toolkit = getToolkit();
	// The path is relative, so it is resolved against the working directory the program was
	// started from.
	logo_image = toolkit.getImage ("./bin/gif/mvod_logo.gif");
	logo_panel = new ImagePanel(logo_image);
	logo_panel.setLayout(new FlowLayout(FlowLayout.CENTER));
	cardpanel.add ("logo_panel", logo_panel);

	state = new StateBar();

	//init stuff
	win_state = -1;
	setBackground (Color.lightGray);
	setResizable(true);
	addWindowListener(this);
	// setupMenuBar has to run before app_enabled, and the setup_* methods before setToMainScreen
	// and the first show, because those calls use the menu items and cards built here.
	setupMenuBar();

	setup_mvod_panel();
	setup_sap_panel();
	setup_mvodap_panel();
	setup_users_panel();
	setup_groups_panel();

	// Frame's default BorderLayout puts the title at the top, the card panel in the middle and the
	// status bar at the bottom.
	add ("North", function_panel);
	add ("Center", cardpanel);
	add ("South", state);

	try {
	    // AdminToolTimeout gets this window and the port. If setting it up throws RemoteException,
	    // the process ends with status 3 before the window is shown.
	    AdminTimeout = new AdminToolTimeout(this, rmi_port);
	} catch (java.rmi.RemoteException ex) {
	    System.out.println("Could not establish RMI connection. " + ex.getMessage());
	    System.exit(3);
	}

	//final steps
	app_enabled(false);
	// win_state is still -1, so setToMainScreen passes its guard, shows the logo card and sets
	// win_state to 0. The app_enabled(false) call just before leaves only Login and Exit usable
	// and marks the status bar disconnected.
	setToMainScreen();
	pack();
	// pack computes preferred sizes first; setSize then fixes the window at 700 by 600 pixels.
	setSize(700, 600);
	show();
    }


    /**
     * Logs out as far as it can, then exits with status 0. If no login has happened rmiobj is
     * still null, and the resulting exception ends up in the catch like any remote failure, so the
     * exit is still reached.
     */
    public void KillAdminTool() {
	try {
	    rmiobj.Logout();
	    app_enabled(false);
	    // LoggedIn(false) is only sent while getState reports true.
	    if (AdminTimeout.getState()) {
		AdminTimeout.LoggedIn(false);
	    }
	} catch (Exception ex) {
	    //catch any exception, we want to quit the app as fast as
	    //possible
	}

	System.exit(0);
    }



    /**
     * The card switch comes first, so the settings panels are hidden even when the logout fails.
     * If Logout throws, app_enabled(false) and LoggedIn(false) are skipped; the menus keep their
     * logged-in state and only the message is shown.
     */
    public void LogoutAdminTool () {
	try {
	    setToMainScreen();
	    rmiobj.Logout();
	    app_enabled(false);
	    AdminTimeout.LoggedIn(false);
	} catch (Exception ex) {
	    YesNoDialog dia = new YesNoDialog (this,
		"Message",
		"Logout failed.",
		"Ok",
		null,
		null);

	    dia.show();
	}
    }


    /* ----- Interface: MouseListener - START* ----- */

    public void mouseClicked (MouseEvent e) {
	// A double click is turned into the matching button command and sent through actionPerformed.
	if (e.getSource() == users_list) {
	    if (e.getClickCount() == 2) {
		//if double clicked
		actionPerformed (new ActionEvent (users_edit, ActionEvent.ACTION_PERFORMED, "users_edit"));
	    }
	} else if (e.getSource() == groups_list) {
	    if (e.getClickCount() == 2) {
		//if double clicked
		actionPerformed (new ActionEvent (groups_edit, ActionEvent.ACTION_PERFORMED, "groups_edit"));
	    }
	} else if (e.getSource() == users_group_list) {
	    if (e.getClickCount() == 2) {
		//if double clicked
		actionPerformed (new ActionEvent (users_group_right, ActionEvent.ACTION_PERFORMED, "users_group_right"));
	    }
	} else if (e.getSource() == users_group_list_src) {
	    if (e.getClickCount() == 2) {
		//if double clicked
		actionPerformed (new ActionEvent (users_group_left, ActionEvent.ACTION_PERFORMED, "users_group_left"));
	    }
	}
    }


    public void mouseEntered (MouseEvent e) {}


    public void mouseExited (MouseEvent e) {}


    public void mousePressed(MouseEvent e) {}


    public void mouseReleased(MouseEvent e) {}

    /* ----- Interface: MouseListener - END* ----- */



    /* ----- Interface: ActionListener - START* ----- */

    public void actionPerformed (ActionEvent ev) {
	// Each branch matches one command string set in setupMenuBar or a setup_* method, so renaming
	// a command on one side cuts the control off. Branches that call the server show the wait
	// cursor first and put back the default cursor on each path out, the catch blocks included.
	String cmd = ev.getActionCommand();

	if (cmd.equals("file_exit")) {
	    //-- if Menu/Server/Exit is selected
	    KillAdminTool();
	} else if (cmd.equals("file_login")) {
	    //-- if Menu/Server/Login is selected
	    setCursor (new Cursor(Cursor.WAIT_CURSOR));

	    // try_login shows its own message on each failure and returns false. Only on success is
	    // the timeout object told and the menus switched over.
	    if (try_login()) {
		try {
		    // If LoggedIn throws, app_enabled(true) is skipped, so the menus stay in their
		    // logged-out state even though the server accepted the login.
		    AdminTimeout.LoggedIn(true);
		    app_enabled(true);
		} catch (Exception ex) {
		    YesNoDialog dia = new YesNoDialog (this,
			"Message",
			"RMI rebind in AdminToolTimeout.class has failed.",
			"Ok",
			null,
			null);
		    dia.show();
		}
	    }

	    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
	} else if (cmd.equals("file_logout")) {
	    //-- if Menu/Server/Logout is clicked
	    setCursor (new Cursor(Cursor.WAIT_CURSOR));
	    LogoutAdminTool();
	    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
	} else if (cmd.equals("config_mvod")) {
	    //-- Menu/Configuration/MVoD Server is clicked
	    setCursor (new Cursor(Cursor.WAIT_CURSOR));

	    try {
		// The remote read replaces mvod_data as a whole. Only the six directory and pump fields
		// are then copied into mvod_data_old for rollback and comparison.
		mvod_data = rmiobj.readMVOD();
		mvod_data_old.root_directory = mvod_data.root_directory;
		mvod_data_old.session_directory = mvod_data.session_directory;
		mvod_data_old.cache_directory = mvod_data.cache_directory;
		mvod_data_old.datapump_host = mvod_data.datapump_host;
		mvod_data_old.datapump_userid = mvod_data.datapump_userid;
		mvod_data_old.datapump_passwd = mvod_data.datapump_passwd;

		// With the pending password seeded from the stored one, an update without using Change
		// password writes the same value back.
		mvod_data_datapump_passwd_new = mvod_data.datapump_passwd;
		// mvod_panel_fill throws MvodLogLevelValueException when the stored log level is rejected.
		// The card is then not shown, and the catch puts the logo back.
		mvod_panel_fill();
		mvod_editable (false);
		setLabelText ("MVoD Server");
		cardpanellayout.show (cardpanel, "mvod_panel");
		// Card 1 is the server settings card.
		win_state = 1;
		setCursor (new Cursor(Cursor.DEFAULT_CURSOR));

	    } catch (RemoteException ex) {
		setToMainScreen();
		setCursor (new Cursor(Cursor.DEFAULT_CURSOR));

		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    "RMI readMVOD() failed.",
		    "Ok",
		    null,
		    null);

		dia.show();
	    } catch (MvodLogLevelValueException ex) {
		setToMainScreen();
		setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    ex.getMessage() + "\n \n" +
		    ".mvod log_level value is invalid !",
		    "Ok",
		    null,
		    null);
		dia.show();
	    }
	} else if (cmd.equals("mvod_DataPumpPassword")){

	    // "Change password" is pressed

	    boolean check_old_password;

	    // With an empty stored password there is nothing to check, so the dialog opens without
	    // asking for the old one.
	    if(mvod_data.datapump_passwd.trim().equals(""))
		check_old_password = false;
	    else
		check_old_password = true;

	    // The labels are the dialog's prompts for the old and the new password.
	    ChangePasswordDialog dia =
		new ChangePasswordDialog(this,
		    check_old_password,
		    "RTP DataPump password:",
		    "new password:");

	    dia.show();

	    if (dia.answer == ChangePasswordDialog.OK) {
		if (!dia.err){
		    // Passwd.encrypt of the typed old password must equal the stored value; with no stored
		    // password that check is skipped. The result only goes into
		    // mvod_data_datapump_passwd_new, and nothing reaches the server until Update.
		    if (mvod_data.datapump_passwd.equals(Passwd.encrypt(dia.password0_text)) || (!check_old_password)) {
			// An empty new password is stored as an empty string instead of being passed through
			// Passwd.encrypt.
			if (!dia.password1_text.equals("")) {
			    mvod_data_datapump_passwd_new = Passwd.encrypt(dia.password1_text);
			} else {
			    mvod_data_datapump_passwd_new = "";
			};
		    } else {
			YesNoDialog warn_dia =
			    new YesNoDialog(this,
				"Invalid password",
				"DataPump password invalid.\nPassword wasn't modified !",
				"Ok",
				null,
				null);

			warn_dia.show();
		    }
		} else {
		    YesNoDialog warn_dia =
			new YesNoDialog(this,
			    "Invalid password",
			    "Password wasn't modified !",
			    "Ok",
			    null,
			    null);

		    warn_dia.show();
		}
	    }
	} else if (cmd.equals("mvod_edit")) {
	    mvod_editable (true);
	} else if (cmd.equals("mvod_cancel")) {
	    // Rolls back only the snapshot fields. The other mvod_data fields keep whatever
	    // mvod_read_textfields last copied into them, and mvod_panel_fill then shows that state.
	    mvod_data.root_directory = mvod_data_old.root_directory;
	    mvod_data.session_directory = mvod_data_old.session_directory;
	    mvod_data.cache_directory = mvod_data_old.cache_directory;
	    mvod_data.datapump_host = mvod_data_old.datapump_host;
	    mvod_data.datapump_userid = mvod_data_old.datapump_userid;
	    mvod_data.datapump_passwd = mvod_data_old.datapump_passwd;
	    mvod_data_datapump_passwd_new = mvod_data_old.datapump_passwd;

	    mvod_editable (false);
	    try {
		// The exception from a rejected log level is dropped here. The fields filled before the
		// log level keep their new text, and the guest choice is not updated.
		mvod_panel_fill();
	    } catch (MvodLogLevelValueException ex) {}
	} else if (cmd.equals("mvod_exit")) {
	    setToMainScreen();
	} else if (cmd.equals("mvod_update")) {
	    setCursor (new Cursor(Cursor.WAIT_CURSOR));

	    try {
		// mvod_read_textfields returns false after showing its own message for the first bad
		// field. Nothing is then written, and the panel stays editable.
		if (mvod_read_textfields()) {
		    String text1 = "";
		    String text2 = "";
		    YesNoDialog dia;

		    //---------
		    if (!mvod_data.root_directory.equals(mvod_data_old.root_directory)) {
			text1 += "MVoD root directory\n";
		    }
		    if (!mvod_data.session_directory.equals(mvod_data_old.session_directory)) {
			text1 += "MVoD session directory\n";
		    }
		    if (!mvod_data.cache_directory.equals(mvod_data_old.cache_directory)) {
			text1 += "MVoD cache directory\n";
		    }
		    if (!text1.equals("")) {
			text1 = "Note: a restart of the MVoD-Server will be neccessary for changes in:\n" +
			    text1 +
			    "\nto take effect.\n \n";
		    }

		    //---------
		    if (!mvod_data.datapump_host.equals(mvod_data_old.datapump_host)) {
			text2 += "RTP DataPump host\n";
		    }
		    if (!mvod_data.datapump_userid.equals(mvod_data_old.datapump_userid)) {
			text2 += "RTP DataPump userid\n";
		    }
		    if (!mvod_data.datapump_passwd.equals(mvod_data_old.datapump_passwd)) {
			text2 += "RTP DataPump password\n";
		    }
		    if (!text2.equals("")) {
			text2 = "Note: changes in\n" +
			    text2 +
			    "\nwill only take effect for new sessions\n \n";
		    }

		    //---------
		    if (!text1.equals("") || !text2.equals("")) {
			dia = new YesNoDialog (this,
			    "Message",
			    text1 +
			    text2,
			    "Make Changes",
			    "Cancel",
			    null);
			dia.show();
			// Declining here leaves mvod_data holding the new values and the panel still editable.
			// The snapshot is untouched, so Cancel editing can still restore the six snapshot
			// fields.
			if (dia.answer != YesNoDialog.YES) {
			    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
			    return;
			}
		    }

		    //---------
		    rmiobj.writeMVOD(mvod_data);
		    mvod_editable (false);
		    mvod_data_old.root_directory = mvod_data.root_directory;
		    mvod_data_old.session_directory = mvod_data.session_directory;
		    mvod_data_old.cache_directory = mvod_data.cache_directory;
		    mvod_data_old.datapump_host = mvod_data.datapump_host;
		    mvod_data_old.datapump_userid = mvod_data.datapump_userid;
		    mvod_data_old.datapump_passwd = mvod_data.datapump_passwd;
		}
		setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
	    } catch (UpdateParameterException ex) {
		setCursor (new Cursor(Cursor.DEFAULT_CURSOR));

		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    ex.getMessage(),
		    "Ok",
		    null,
		    null);

		dia.show();
	    } catch (FileAccessException ex) {
		setCursor (new Cursor(Cursor.DEFAULT_CURSOR));

		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    "File access error.",
		    "Ok",
		    null,
		    null);

		dia.show();
	    } catch (RemoteException ex) {
		setCursor (new Cursor(Cursor.DEFAULT_CURSOR));

		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    "RMI writeMVOD() failed.",
		    "Ok",
		    null,
		    null);

		dia.show();
	    }
	} else if (cmd.equals("config_sap")) {
	    setCursor (new Cursor(Cursor.WAIT_CURSOR));

	    try {
		// The remote read replaces sap_data. Unlike the other settings cards, no copy of it is
		// kept.
		sap_data = rmiobj.readSAP();

		sap_panel_fill();
		sap_editable (false);
		setLabelText ("Session Announcement Protocol");
		cardpanellayout.show (cardpanel, "sap_panel");
		win_state = 2;

		setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
	    } catch (RemoteException ex) {
		setToMainScreen();
		setCursor (new Cursor(Cursor.DEFAULT_CURSOR));

		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    "RMI readSAP() failed.",
		    "Ok",
		    null,
		    null);
		dia.show();
	    }
	} else if (cmd.equals("sap_edit")) {
	    sap_editable (true);
	} else if (cmd.equals("sap_exit")) {
	    setToMainScreen();
	} else if (cmd.equals("sap_cancel")) {
	    // Cancel redraws from sap_data as it stands. Values that sap_read_textfields copied in
	    // during a rejected update are still there.
	    sap_editable (false);
	    sap_panel_fill();
	} else if (cmd.equals("sap_update")) {
	    setCursor (new Cursor(Cursor.WAIT_CURSOR));

	    try {
		// sap_read_textfields checks the fields and copies them into sap_data; only a full pass
		// sends the data.
		if (sap_read_textfields()) {
		    rmiobj.writeSAP (sap_data);
		    sap_editable (false);
		};

		setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
	    } catch (UpdateParameterException ex) {
		setCursor (new Cursor(Cursor.DEFAULT_CURSOR));

		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    ex.getMessage(),
		    "Ok",
		    null,
		    null);
		dia.show();
	    } catch (FileAccessException ex) {
		setCursor (new Cursor(Cursor.DEFAULT_CURSOR));

		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    ex.getMessage(),
		    "Ok",
		    null,
		    null);
		dia.show();
	    } catch (RemoteException ex) {
		setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    "RMI writeSAP() failed.",
		    "Ok",
		    null,
		    null);

		dia.show();
	    }
	} else if (cmd.equals("config_mvodap")) {
	    setCursor (new Cursor(Cursor.WAIT_CURSOR));

	    try {
		// Only the three ORB fields go into the snapshot; they are also the only fields
		// mvodap_update compares.
		mvodap_data = rmiobj.readMVODAP();
		mvodap_data_old.orb = mvodap_data.orb;
		mvodap_data_old.orb_port = mvodap_data.orb_port;
		mvodap_data_old.orb_object_name = mvodap_data.orb_object_name;

		mvodap_panel_fill();
		mvodap_editable (false);
		setLabelText ("VCR Announcement Protocol");
		cardpanellayout.show (cardpanel, "mvodap_panel");
		win_state = 3;

		setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
	    } catch (RemoteException ex) {
		setToMainScreen();
		setCursor (new Cursor(Cursor.DEFAULT_CURSOR));

		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    "RMI readMVODAP() failed.",
		    "Ok",
		    null,
		    null);
		dia.show();
	    }
	} else if (cmd.equals("mvodap_edit")) {
	    mvodap_editable (true);
	} else if (cmd.equals("mvodap_exit")) {
	    setToMainScreen();
	} else if (cmd.equals("mvodap_cancel")) {

	    // Puts back the three snapshot fields, then redraws from mvodap_data. Its other fields
	    // keep what mvodap_read_textfields last copied.
	    mvodap_data.orb = mvodap_data_old.orb;
	    mvodap_data.orb_port = mvodap_data_old.orb_port;
	    mvodap_data.orb_object_name = mvodap_data_old.orb_object_name;
	    mvodap_editable (false);
	    mvodap_panel_fill();
	} else if (cmd.equals("mvodap_update")) {
	    setCursor (new Cursor(Cursor.WAIT_CURSOR));
	    try {
		// Follows the same steps as mvod_update with a single note. mvodap_read_textfields checks
		// and copies, a changed ORB field asks for confirmation, then the write and the snapshot
		// refresh follow. text2 stays empty in this branch.
		if (mvodap_read_textfields()) {
		    String text1 = "";
		    String text2 = "";
		    YesNoDialog dia;

		    //---------
		    if (!mvodap_data.orb.equals(mvodap_data_old.orb)) {
			text1 += "Orb\n";
		    }
		    if (!mvodap_data.orb_port.equals(mvodap_data_old.orb_port)) {
			text1 += "Orb port\n";
		    }
		    if (!mvodap_data.orb_object_name.equals(mvodap_data_old.orb_object_name)) {
			text1 += "Object name of orb\n";
		    }
		    if (!text1.equals("")) {
			text1 = "Note: a restart of the MVoD-Server will be neccessary for changes in:\n" +
			    text1 +
			    "\nto take effect.\n \n";
		    }

		    //---------
		    if (!text1.equals("")) {
			dia = new YesNoDialog (this,
			    "Message",
			    text1 +
			    text2,
			    "Make Changes",
			    "Cancel",
			    null);
			dia.show();
			if (dia.answer != YesNoDialog.YES) {
			    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
			    return;
			}
		    }

		    //---------
		    rmiobj.writeMVODAP (mvodap_data);
		    mvodap_editable (false);
		    mvodap_data_old.orb = mvodap_data.orb;
		    mvodap_data_old.orb_port = mvodap_data.orb_port;
		    mvodap_data_old.orb_object_name = mvodap_data.orb_object_name;
		}
		setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
	    } catch (UpdateParameterException ex) {
		setCursor (new Cursor(Cursor.DEFAULT_CURSOR));

		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    ex.getMessage(),
		    "Ok",
		    null,
		    null);
		dia.show();
	    } catch (FileAccessException ex) {
		setCursor (new Cursor(Cursor.DEFAULT_CURSOR));

		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    ex.getMessage(),
		    "Ok",
		    null,
		    null);
		dia.show();
	    } catch (RemoteException ex) {
		setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    "RMI writeMVODAP() failed.",
		    "Ok",
		    null,
		    null);

		dia.show();
	    }
	} else if (cmd.equals("config_groups")) {
	    setCursor (new Cursor(Cursor.WAIT_CURSOR));

	    try {
		// Groups are read once each time the card opens. Later creates and edits change the local
		// copy instead of reading again; only a delete rereads.
		groups_all = rmiobj.readGROUPSall();

		groups_panel_fill_list();
		// Selects the first line so Edit and Delete have a target right away.
		groups_list.select(0);

		setLabelText ("MVoD Groups");
		cardpanellayout.show (cardpanel, "groups_panel");

		// Card 5 is the groups card.
		win_state = 5;
		setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
	    } catch (RemoteException ex) {
		setToMainScreen();
		setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    "RMI readGROUPSall() failed.",
		    "Ok",
		    null,
		    null);
		dia.show();
	    }
	} else if (cmd.equals("groups_exit")) {
	    setToMainScreen();
	} else if (cmd.equals("groups_create")) {
	    // GroupDialog without arguments asks for a new id and display name. Its answer is read
	    // after show returns.
	    GroupDialog group_dia = new GroupDialog (this);
	    group_dia.show();

	    if (group_dia.answer == GroupDialog.OK) {
		setCursor (new Cursor(Cursor.WAIT_CURSOR));
		try {
		    // The server is updated first. Only when it accepts is the line inserted into the list
		    // and the id and name appended to groups_all together, which keeps g and n aligned.
		    rmiobj.createGROUP (group_dia.group_text, group_dia.name_text);
		    groups_list.addItemSorted (groups_get_list_line (group_dia.group_text,
								     group_dia.name_text));
		    // The selection goes to the first line, not to the new one.
		    groups_list.select (0);
		    groups_all.g.addElement (group_dia.group_text);
		    groups_all.n.addElement (group_dia.name_text);
		    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		} catch (FileAccessException ex) {
		    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		    YesNoDialog dia = new YesNoDialog (this,
			"Message",
			"File access error.",
			"Ok",
			null,
			null);
		    dia.show();
		} catch (GroupExistsException ex) {
		    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		    YesNoDialog dia = new YesNoDialog (this,
			"Message",
			"Group exists.",
			"Ok",
			null,
			null);
		    dia.show();
		} catch (RemoteException ex) {
		    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		    YesNoDialog dia = new YesNoDialog (this,
			"Message",
			"RMI-Create group failed.",
			"Ok",
			null,
			null);
		    dia.show();
		}
	    }
	} else if (cmd.equals("groups_edit")) {
	    //-- if the "Edit group" button is pressed
	    int selected = groups_list.getSelectedIndex();
	    int t;
	    // Stays empty when the line cannot be cut, so the search below finds nothing and no dialog
	    // opens.
	    String group_to_search = "";
	    // Gets the group id back from the display line by taking its first MAX_GROUP_LEN
	    // characters and trimming them. Example: the line for id "video" is "video", ten spaces,
	    // then the name, so substring(0, 10) gives "video     " and trim gives "video".
	    try {
		group_to_search =
		    groups_list.getItem (selected).substring (0, MAX_GROUP_LEN).trim();
	    } catch (java.lang.StringIndexOutOfBoundsException ex) {
	    }

	    if (selected >= 0) {
		int found_index = -1;
		int size = groups_all.g.size();
		// Linear search for the id in groups_all.g. The index found also picks the display name
		// out of groups_all.n.
		for (t = 0; t < size; t++) {
		    if (group_to_search.equals (groups_all.g.elementAt (t).toString().trim())) {
			found_index = t;
			break;
		    }
		}

		if (found_index >= 0) {
		    String group =
			groups_all.g.elementAt (found_index).toString();
		    String group_name =
			groups_all.n.elementAt (found_index).toString();

		    // The id goes in and is sent back unchanged, so only the display name can be edited.
		    GroupDialog group_dia = new GroupDialog (this, group, group_name);
		    group_dia.show();
		    if (group_dia.answer == GroupDialog.OK) {
			setCursor (new Cursor(Cursor.WAIT_CURSOR));
			try {
			    rmiobj.modifyGROUP (group, group_dia.name_text);
			    // The line is rebuilt in place at the same index instead of being reinserted. The
			    // id at the start of the line is unchanged, so its place in the sorted order stays
			    // the same.
			    groups_list.replaceItem (groups_get_list_line (group,
									   group_dia.name_text),
							     selected);

			    groups_list.select (selected);
			    groups_all.g.setElementAt (group,
						       found_index);
			    groups_all.n.setElementAt (group_dia.name_text,
						       found_index);
			    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
			} catch (java.lang.ArrayIndexOutOfBoundsException ee) {
			} catch (FileAccessException ex) {
			    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
			    YesNoDialog dia = new YesNoDialog (this,
				"Message",
				"File access error.",
				"Ok",
				null,
				null);
			    dia.show();
			} catch (RemoteException ex) {
			    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
			    YesNoDialog dia = new YesNoDialog (this,
				"Message",
				"RMI-Create group failed.",
				"Ok",
				null,
				null);
			    dia.show();
			}
		    }
		}
	    }
	} else if (cmd.equals("groups_delete")) {
	    int selected = groups_list.getSelectedIndex();

	    if (selected >= 0) {
		// The id is recovered from the first MAX_GROUP_LEN characters of the line, in the same way
		// as in groups_edit.
		String group_to_search = "";
		try {
		    group_to_search =
			groups_list.getItem (selected).substring (0, MAX_GROUP_LEN).trim();
		} catch (java.lang.StringIndexOutOfBoundsException ex) {
		}

		int found_index = -1;
		int size = groups_all.g.size();
		for (int t = 0; t < size; t++) {
		    if (group_to_search.equals (groups_all.g.elementAt (t).toString())) {
			found_index = t;
			break;
		    }
		}

		if (found_index >= 0) {
		    String group = groups_all.g.elementAt (found_index).toString();
		    String group_name = groups_all.n.elementAt (found_index).toString();

		    //group "admin" MUST NOT BE DELETED
		    if (group.equals("admin")) {
			YesNoDialog dia = new YesNoDialog (this,
			    "Delete group",
			    "Group 'admin' must not be deleted !",
			    "Ok",
			    null,
			    null);
			dia.show();
		    } else if (group.equals("public")) {

			//group "public" MUST NOT BE DELETED
			YesNoDialog dia = new YesNoDialog (this,
			    "Delete group",
			    "Group 'public' must not be deleted !",
			    "Ok",
			    null,
			    null);
			dia.show();
		    } else {
			try {
			    // The server returns text naming the users that still have the group, or an empty
			    // string when none do. The two cases only differ in the wording of the
			    // confirmation.
			    String group_delete_info =
				rmiobj.GetDeleteGroupInfo(group);

			    YesNoDialog group_delete_dia;

			    if (!group_delete_info.equals("")){ 
				group_delete_info =
				    "This group is still used by the following users:\n \n" +
				    group_delete_info +
				    "\n \n" +
				    "Do you really want to delete this group ?";
				group_delete_dia = new YesNoDialog (this,
				    "WARNING - Delete group",
				    group_delete_info,
				    "Yes",
				    "No",
				    null);
				group_delete_dia.show();
			    } else {
				group_delete_dia = new YesNoDialog (this,
				    "Delete group",
				    "Do you really want to delete this group ?",
				    "Yes",
				    "No",
				    null);
				group_delete_dia.show();
			    }

			    if (group_delete_dia.answer == YesNoDialog.YES) {
				setCursor (new Cursor(Cursor.WAIT_CURSOR));
				// After a delete groups_all is read again from the server instead of removing the
				// entry locally. The list line is removed by its index and the first line is
				// selected.
				rmiobj.deleteGROUP (group, group_name);

				//reload the local "groups_all" after deleting
				groups_all = rmiobj.readGROUPSall();

				groups_list.delItem (selected);
				groups_list.select (0);
				setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
			    }
			} catch (FileAccessException ex) {
			    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
			    YesNoDialog dia = new YesNoDialog (this,
				"Message",
				"File access error.",
				"Ok",
				null,
				null);
			    dia.show();
			} catch (RemoteException ex) {
			    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
			    YesNoDialog dia = new YesNoDialog (this,
				"Message",
				"RMI readUSERSallids() or readUSERSuserinfo() failed.",
				"Ok",
				null,
				null);
			    dia.show();
			}
		    }
		}
	    }
	} else if (cmd.equals("config_users")) {
	    setCursor (new Cursor(Cursor.WAIT_CURSOR));
	    try {
		// Both ids and groups are read. users_group_init_lists needs the full group list to split
		// a user's groups into assigned and available.
		users_all_ids = rmiobj.readUSERSallids();
		groups_all = rmiobj.readGROUPSall();

		// Status 0 is set before the list is filled, which enables the list and the buttons. With
		// no users the edit and delete buttons are switched off again, since there is no user to
		// act on.
		users_panel_set_status(0);
		users_panel_fill_list();
		if (users_all_ids.size() > 0) {
		    users_list.select(0);
		    // The first list entry is loaded in full from the server and shown.
		    users_user = rmiobj.readUSERSuserinfo (users_list.getSelectedItem());
		    users_panel_fill_textfields();
		} else {
		    users_edit.setEnabled(false);
		    users_delete.setEnabled(false);
		}

		setLabelText ("MVoD Users");
		cardpanellayout.show (cardpanel, "users_panel");
		// Card 4 is the users card.
		win_state = 4;

		setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
	    } catch (RemoteException ex) {
		setToMainScreen();
		setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    "RMI readUSERSallids() or readUSERSuserinfo() or readGroups() failed.",
		    "Ok",
		    null,
		    null);
		dia.show();
	    }
	} else if (cmd.equals("users_exit")) {
	    setToMainScreen();
	} else if (cmd.equals("users_edit")) {
	    // Edit only unlocks the fields of the user already shown; nothing is read again.
	    users_panel_set_status(2);
	} else if (cmd.equals("users_group_left")) {
	    // Groups can only be moved in create or edit mode. The left button takes the selected
	    // group from the available list into the assigned one, and both sides go through
	    // addItemSorted.
	    if (users_status != 0) {
		int selected = users_group_list_src.getSelectedIndex();
		if (selected >= 0) {
		    String group = users_group_list_src.getItem(selected);
		    if (!group.equals("")) {
			users_group_list_src.delItem(selected);
			users_group_list.addItemSorted (group);
		    }
		}
	    }
	} else if (cmd.equals("users_group_right")) {
	    // Moves the selected group from the assigned list back to the available one.
	    if (users_status != 0) {
		int selected = users_group_list.getSelectedIndex();
		if (selected >= 0) {
		    String group = users_group_list.getItem(selected);
		    if (!group.equals("")) {
			users_group_list.delItem(selected);
			users_group_list_src.addItemSorted (group);
		    }

		    // A user left with no groups gets "public" back at once, and "public" is taken out of
		    // the available list so it shows only once. Example: assigned [video], available
		    // [admin, public]; removing video leaves assigned [public] and available [admin,
		    // video].
		    if(users_group_list.getItemCount() == 0) {
		      users_group_list.addItemSorted("public");
		      // delete "public" from users_group_list_src
		      for (int i=0; i <= users_group_list_src.getItemCount() - 1; i++) {
			if ( users_group_list_src.getItem(i).equals("public")) {
			  users_group_list_src.delItem(i);
			}
		      }
		      return;
		    };
		}
	    }
	} else if (cmd.equals("users_create")) {
	    users_panel_set_status(1);
	} else if (cmd.equals("users_change_password")) {
	    // "Change password" is pressed

	    users_user.id = users_id.getText().trim();

	    // Only an administrator logged in as "admin" may change the "admin" password; others get a
	    // refusal. The id is read from the field because in create mode the new id exists only
	    // there.
	    if(  (!admin_id.equals("admin"))
		&& users_user.id.equals("admin")) {

		YesNoDialog warn_dia =
		    new YesNoDialog(this,
			"Not allowed",
			"Sorry, you are not allowed\nto change the administrator password!",
			"Ok",
			null,
			null);

		warn_dia.show();
	    } else {
		// The first prompt always asks for the current administrator's password, whichever user is
		// being changed.
		ChangePasswordDialog dia =
		    new ChangePasswordDialog(this,
			true,
			"Password for "+admin_id+":",
			"new password for "+users_user.id+":");

		dia.show();

		if (dia.answer == ChangePasswordDialog.OK) {
		    if (!dia.err){

			// The retyped password is hashed with admin_id and compared with the hash kept from
			// try_login; the server is not asked.
			if (admin_passwd.equals(Passwd.hash(dia.password0_text, admin_id))) {

			    // "users_id" may be changed by user while Dialog box is open
			    users_user.id = users_id.getText().trim();

			    // A non-empty new password is hashed together with the target id, and an empty one
			    // means no password. The result waits in users_user_password_new until Update or
			    // Create sends it.
			    if (dia.password1_text.length() > 0) {
				users_user_password_new =
				    Passwd.hash(dia.password1_text, users_user.id);

				// When administrators change their own password, admin_passwd follows it, so the
				// next check in this session compares against the new hash.
				if( users_user.id.equals(admin_id)) {
				    admin_passwd = users_user_password_new;
				}
			    } else {
				users_user_password_new = "";
			    }
			} else {
			    YesNoDialog warn_dia =
				new YesNoDialog(this,
				    "Invalid password",
				    "Administartor password invalid.\nUser password wasn't modified !",
				    "Ok",
				    null,
				    null);

			    warn_dia.show();
			}
		    } else {
			YesNoDialog warn_dia =
			    new YesNoDialog(this,
				"Invalid password",
				"Password wasn't modified !",
				"Ok",
				null,
				null);

			warn_dia.show();
		    }
		}
	    }
	} else if (cmd.equals("users_delete")) {
	    //user "admin" MUST NOT BE DELETED
	    if (users_user.id.equals("admin")) {
		YesNoDialog dia = new YesNoDialog (this,
		    "Delete user",
		    "User 'admin' must not be deleted !",
		    "Ok",
		    null,
		    null);
		dia.show();
	    } else {
		// The user to delete is users_user, the one last loaded into the fields.
		YesNoDialog user_delete_dia = new YesNoDialog (this,
		    "Delete user",
		    "Do you really want to delete this user ?",
		    "Yes",
		    "No",
		    null);
		user_delete_dia.show();

		if (user_delete_dia.answer == YesNoDialog.YES) {
		    setCursor (new Cursor(Cursor.WAIT_CURSOR));
		    try {
			// After the delete the id list is read again and the first user is loaded. When no
			// user is left, users_user and the fields still hold the deleted user.
			rmiobj.deleteUSERSuserinfo (users_user);
			users_all_ids = rmiobj.readUSERSallids();
			users_panel_fill_list();
			if (users_all_ids.size() > 0) {
			    users_list.select(0);
			    users_user = rmiobj.readUSERSuserinfo (users_list.getSelectedItem());
			    users_panel_fill_textfields();
			}
			setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		    } catch (FileAccessException ex) {
			setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
			YesNoDialog dia = new YesNoDialog (this,
			    "Message",
			    "File access error.",
			    "Ok",
			    null,
			    null);
			dia.show();
		    } catch (RemoteException ex) {
			setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
			YesNoDialog dia = new YesNoDialog (this,
			    "Message",
			    "RMI readUSERSallids() or readUSERSuserinfo() failed.",
			    "Ok",
			    null,
			    null);
			dia.show();
		    }
		}
	    }
	} else if (cmd.equals("users_cancel")) {
	    // Cancelling an edit reloads the selected user from the server, so all typed changes are
	    // dropped.
	    if (users_status == 2) {
		setCursor (new Cursor(Cursor.WAIT_CURSOR));
		try {
		    users_user = rmiobj.readUSERSuserinfo (users_list.getSelectedItem());
		    users_panel_set_status(0);
		    users_panel_fill_textfields();
		    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		} catch (RemoteException ex) {
		    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		    YesNoDialog dia = new YesNoDialog (this,
			"Message",
			"RMI readUSERSuserinfo() failed.",
			"Ok",
			null,
			null);
		    dia.show();
		}
	    } else if (users_status == 1) {
		// Cancelling a create reloads the user that was selected before. The list is disabled
		// during create, so its selection still points there.
		setCursor (new Cursor(Cursor.WAIT_CURSOR));
		try {
		    users_user = rmiobj.readUSERSuserinfo (users_list.getSelectedItem());
		    users_panel_fill_textfields();
		    users_panel_set_status(0);
		    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		} catch (RemoteException ex) {
		    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		    YesNoDialog dia = new YesNoDialog (this,
			"Message",
			"RMI readUSERSuserinfo() failed.",
			"Ok",
			null,
			null);
		    dia.show();
		}
	    }
	} else if (cmd.equals("users_ok")) {
	    // Update: users_read_textfields checks the fields and copies them into users_user, which
	    // rewriteUSERSuserinfo then sends as a whole.
	    if (users_status == 2) {
		setCursor (new Cursor(Cursor.WAIT_CURSOR));
		try {
		    if (users_read_textfields()) {
			rmiobj.rewriteUSERSuserinfo (users_user);
			users_panel_fill_textfields();
			users_panel_set_status(0);
		    }
		    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		} catch (FileAccessException ex) {
		    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		    YesNoDialog dia = new YesNoDialog (this,
			"Message",
			"File access error.",
			"Ok",
			null,
			null);
		    dia.show();
		} catch (RemoteException ex) {
		    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		    YesNoDialog dia = new YesNoDialog (this,
			"Message",
			"RMI rewriteUSERSuserinfo() failed.",
			"Ok",
			null,
			null);
		    dia.show();
		}
	    } else if (users_status == 1) {
		setCursor (new Cursor(Cursor.WAIT_CURSOR));
		try {
		    // Create sends the new user and adds its id through addItemSorted. The loop then
		    // searches the list for that id to select it wherever it was placed.
		    if (users_read_textfields()) {
			rmiobj.createUSERSuserinfo (users_user);
			users_list.addItemSorted (users_user.id);
			for (int i = 0; i < users_list.getItemCount(); i++) {
			    if (users_list.getItem(i).equals(users_user.id)) {
				users_list.select (i);
			    }
			}
			// The fields are refilled from users_user, so they show the values exactly as they
			// were sent.
			users_panel_fill_textfields();
			users_panel_set_status(0);
		    }
		    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		} catch (FileAccessException ex) {
		    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		    YesNoDialog dia = new YesNoDialog (this,
			"Message",
			"File access error.",
			"Ok",
			null,
			null);
		    dia.show();
		} catch (UserExistsException ex) {
		    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		    YesNoDialog dia = new YesNoDialog (this,
			"Message",
			"User exists.",
			"Ok",
			null,
			null);
		    dia.show();
		} catch (RemoteException ex) {
		    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		    YesNoDialog dia = new YesNoDialog (this,
			"Message",
			"RMI-Create user failed.",
			"Ok",
			null,
			null);
		    dia.show();
		}
	    }
	}
    }

    /* ----- Interface: ActionListener - END* ----- */


    /* ----- Interface: ItemListener - START* ----- */

    public void itemStateChanged(ItemEvent ev) {
	// Handles the user list and the three TTL choices. Other sources that reach this listener,
	// such as groups_list, match no branch and are ignored.
	ItemSelectable object = ev.getItemSelectable();
	int state = ev.getStateChange();
	ev.getItem();

	/*
	 * alle Listen, bzw. Choises, die betrachtet werden:
	 * users_list
	 * users_ttl
	 * mvodap_ttl
	 * sap_max_sap_ttl
	 */
	if (object.equals(users_list)) {
	    //the user has selected a member of the user list
	    if (state == ItemEvent.SELECTED) {
		//only if the selection has completely taken place,
		//then show up the belonging userdata
		if (users_status == 0) {
		    // Picking another user only loads it in display mode; during create or edit the list
		    // is disabled anyway.
		    setCursor (new Cursor(Cursor.WAIT_CURSOR));
		    try {
			users_user = rmiobj.readUSERSuserinfo (users_list.getSelectedItem());
			users_panel_fill_textfields();
			setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		    } catch (RemoteException ex) {
			setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
			YesNoDialog dia = new YesNoDialog (this,
			    "Message",
			    "RMI readUSERSuserinfo() failed.",
			    "Ok",
			    null,
			    null);
			dia.show();
		    }
		}
	    }
	} else if (object.equals(users_ttl)) {
	    //the user changed the ttl of a user
	    if (state == ItemEvent.SELECTED) {
		// Index 5 is the "Other" entry and unlocks the value field. Indexes 0 to 4 write a fixed
		// value into it and lock it: 0 gives 1, 1 gives 15, 2 gives 47, 3 gives 63 and 4 gives
		// 127. The fill and read methods use the same mapping and must stay in step with it.
		if (users_ttl.getSelectedIndex() == 5) {
		    users_ttl_other.setEditable(true);
		} else {
		    //the user choose a predefined ttl value, show
		    //up the selected value in the "other field"
		    users_ttl_other.setEditable(false);
		    switch (users_ttl.getSelectedIndex()) {
		    case 0:
			users_ttl_other.setText("1");
			break;

		    case 1:
			users_ttl_other.setText("15");
			break;

		    case 2:
			users_ttl_other.setText("47");
			break;

		    case 3:
			users_ttl_other.setText("63");
			break;

		    case 4:
			users_ttl_other.setText("127");
			break;
		    }
		}
	    }
	} else if (object.equals(mvodap_ttl)) {
	    //the user changed the ttl of mvodap
	    if (state == ItemEvent.SELECTED) {
		// Same index-to-value mapping as for users_ttl, applied to the mvodap TTL field.
		if (mvodap_ttl.getSelectedIndex() == 5) {
		    mvodap_ttl_other.setEditable(true);
		} else {
		    //the user choose a predefined ttl value, show
		    //up the selected value in the "other field"
		    mvodap_ttl_other.setEditable(false);
		    switch (mvodap_ttl.getSelectedIndex()) {
		    case 0:
			mvodap_ttl_other.setText("1");
			break;

		    case 1:
			mvodap_ttl_other.setText("15");
			break;

		    case 2:
			mvodap_ttl_other.setText("47");
			break;

		    case 3:
			mvodap_ttl_other.setText("63");
			break;

		    case 4:
			mvodap_ttl_other.setText("127");
			break;
		    }
		}
	    }
	} else if (object.equals(sap_max_sap_ttl)) {
	    //the user changed the max ttl, for the sap protocol
	    if (state == ItemEvent.SELECTED) {
		// Same index-to-value mapping as for users_ttl, applied to the SAP maximum TTL field.
		if (sap_max_sap_ttl.getSelectedIndex() == 5) {
		    sap_max_sap_ttl_other.setEditable(true);
		} else {
		    //the user choose a predefined ttl value, show
		    //up the selected value in the "other field"
		    sap_max_sap_ttl_other.setEditable(false);
		    switch (sap_max_sap_ttl.getSelectedIndex()) {
		    case 0:
			sap_max_sap_ttl_other.setText("1");
			break;

		    case 1:
			sap_max_sap_ttl_other.setText("15");
			break;

		    case 2:
			sap_max_sap_ttl_other.setText("47");
			break;

		    case 3:
			sap_max_sap_ttl_other.setText("63");
			break;

		    case 4:
			sap_max_sap_ttl_other.setText("127");
			break;
		    }
		}
	    }
	}
    }
    /* ----- Interface: ItemListener - END* ----- */



    /* ----- Interface: WindowListener - START* ----- */

    public void windowClosing(WindowEvent e) {
	// if the X-button is pressed, exit the java-programm
	System.exit(0);
    }


    public void windowOpened(WindowEvent e) {}


    public void windowIconified(WindowEvent e) {}


    public void windowDeiconified(WindowEvent e) {}


    /**
     * windowClosing and windowClosed end the program without calling Logout on the server, unlike
     * file_exit.
     */
    public void windowClosed(WindowEvent e) {
	System.exit(0);
    }


    public void windowActivated(WindowEvent e) {}


    public void windowDeactivated(WindowEvent e) {}

    /* ----- Interface: WindowListener - END* ----- */


    private void setToMainScreen() {
	//-- set the MainScreen cardscreen to the actual window
	if (win_state != 0) {
	    // The guard skips the switch when the logo card is already showing.
	    setLabelText ("MVoD - Administration Tool");
	    cardpanellayout.show (cardpanel, "logo_panel");
	    win_state = 0;
	}
    }


    /**
     * Returns true only when the host resolves, the lookup succeeds and the remote Login returns
     * normally; each failure shows a message and returns false. On success rmiobj, admin_id and
     * admin_passwd hold the session's values.
     */
    boolean try_login() {
	LoginDialog admin_login;

	try {
	    // LoginDialog is built with the current host and whether it came from the command line.
	    // Its answer and texts are read right after construction, with no separate show call here.
	    admin_login = new LoginDialog (this, host, host_was_specified);
	} catch (UnknownHostException e) {
	    //not a valid hostname
	    YesNoDialog dia = new YesNoDialog (this,
		"Message",
		"Unknown host.",
		"Ok",
		null,
		null);
	    dia.show();
	    return false;
	}

	if (admin_login.answer == LoginDialog.CANCEL) {
	    return false;
	}

	// The dialog's host replaces the stored one, so the next login starts from it and app_enabled
	// shows it in the status bar.
	host = admin_login.host_text;

	try {
	    //check if host is a valid hostname
	    InetAddress.getByName(host).getHostAddress();
	} catch (java.net.UnknownHostException ex) {
	    YesNoDialog dia = new YesNoDialog (this,
		"Message",
		"Unknown host.",
		"Ok",
		null,
		null);
	    dia.show();
	    return false;
	}

        //------lookup rmi-server------------
	try {
	    // The URL is "//" + host + ":" + port followed by AdminServer.NAME. Example: host "srv"
	    // and port "4711" give "//srv:4711" followed by the name. Any exception from the lookup,
	    // including a malformed URL, lands in the catch.
	    rmiobj = (AdminRmiInterface) Naming.lookup (
		"//" + host +
		":" +
		rmi_port +
		AdminServer.NAME);
	} catch (Exception ex) {
	    YesNoDialog dia = new YesNoDialog (this,
		"Message",
		"RMI-Connect failed:\n" + ex.getMessage(),
		"Ok",
		null,
		null);
	    dia.show();
	    return false;
	}
	//------lookup rmi-server------------

	// clear admin_passwd and admin_id so that a maybe old value
	// is not considered anymore
	admin_passwd = "";
	admin_id = "";

	try {
	    // The server receives Passwd.hash of the password and the login id instead of the typed
	    // password.
	    rmiobj.Login (
		admin_login.login_text,
		Passwd.hash (admin_login.password_text, admin_login.login_text));

	    // The same hash is kept locally, and only after Login has returned normally.
	    admin_passwd =
		Passwd.hash (admin_login.password_text, admin_login.login_text);
	    admin_id = admin_login.login_text;

	    return true;
	} catch (LoginFailedException e) {
	    YesNoDialog dia = new YesNoDialog (this,
		"Message",
		"Login failed.",
		"Ok",
		null,
		null);
	    dia.show();

	    return false;
	} catch (PermissionDeniedException ex) {
	    YesNoDialog dia = new YesNoDialog (this,
		"Message",
		"Permission denied.",
		"Ok",
		null,
		null);
	    dia.show();

	    return false;
	} catch (AdminStillLoggedInException ex) {
	    YesNoDialog dia = new YesNoDialog (this,
		"Message",
		"Admin is still logged in.",
		"Ok",
		null,
		null);
	    dia.show();

	    return false;
	} catch (FileAccessException ex) {
	    YesNoDialog dia = new YesNoDialog (this,
		"Message",
		ex.getMessage(),
		"Ok",
		null,
		null);
	    dia.show();

	    return false;

	} catch (FileCorruptException ex) {
	    YesNoDialog dia = new YesNoDialog (this,
		"Message",
		ex.getMessage(),
		"Ok",
		null,
		null);
	    dia.show();

	    return false;
	} catch (RemoteException ex) {
	    YesNoDialog dia = new YesNoDialog (this,
		"Message",
		"RMI-Remote error:\n" + ex.getMessage(),
		"Ok",
		null,
		null);
	    dia.show();

	    return false;
	}
    }


    /**
     * Copies mvod_data into the fields. setCaretPosition(0) keeps the start of long paths in view.
     * The guest choice shows index 0 for "0" and index 1 for any other value.
     */
    void mvod_panel_fill() throws MvodLogLevelValueException {
	mvod_mu.setText (mvod_data.max_users);
	mvod_ms.setText (mvod_data.max_sessions);
	mvod_rootdir.setText (mvod_data.root_directory);
	mvod_rootdir.setCaretPosition (0);
	mvod_sessiondir.setText (mvod_data.session_directory);
	mvod_sessiondir.setCaretPosition (0);
	mvod_cachedir.setText (mvod_data.cache_directory);
	mvod_cachedir.setCaretPosition (0);
	mvod_DataPumpHost.setText (mvod_data.datapump_host);
	mvod_DataPumpHost.setCaretPosition (0);
	mvod_DataPumpId.setText (mvod_data.datapump_userid);
	mvod_DataPumpId.setCaretPosition (0);
	mvod_log_file.setText (mvod_data.log_file);
	mvod_log_file.setCaretPosition (0);
	// setValue may throw MvodLogLevelValueException. It passes to the caller before the guest
	// choice is set.
	mvod_log_level.setValue (mvod_data.log_level);
	if (mvod_data.guest_login_allowed.equals ("0")) {
	    mvod_guest_login_allowed.select (0);
	} else {
	    mvod_guest_login_allowed.select (1);
	}
    }


    /**
     * Checks the fields in order and copies each accepted value into mvod_data at once. The first
     * failure shows a message and returns false, and the fields accepted before it stay copied.
     * The directory checks call PathExists on the server, which is how RemoteException can escape.
     */
    private boolean mvod_read_textfields (
	)
	throws RemoteException {

	try {
	    // Only the sign of the parsed number is checked; the value stored is the trimmed text.
	    // Example: " 20 " stores "20", while "-1" and "x" both get the same message.
	    int test = Integer.parseInt (mvod_mu.getText().trim());
	    if (test < 0) {
		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    "Max number of connected users must be a number >= 0.",
		    "Ok",
		    null,
		    null);
		dia.show();
		return false;
	    } else {
		mvod_data.max_users = mvod_mu.getText().trim();
	    }
	} catch (NumberFormatException ex) {
	    YesNoDialog dia = new YesNoDialog (this,
		"Mesage",
		"Max number of connected users must be a number >= 0.",
		"Ok",
		null,
		null);
	    dia.show();
	    return false;
	}

	try {
	    int test = Integer.parseInt (mvod_ms.getText().trim());
	    if (test < 0) {
		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    "Max number of recorded sessions must be a number >= 0.",
		    "Ok",
		    null,
		    null);
		dia.show();
		return false;
	    } else {
		mvod_data.max_sessions = mvod_ms.getText().trim();
	    }
	} catch (NumberFormatException ex) {
	    YesNoDialog dia = new YesNoDialog (this,
		"Message",
		"Max number of recorded sessions must be a number >= 0.",
		"Ok",
		null,
		null);
	    dia.show();
	    return false;
	}

	// The root is checked alone with an empty second argument. The session and cache directories
	// are then checked against the root just accepted, so a new root and new subdirectories are
	// checked together.
	if (!rmiobj.PathExists(mvod_rootdir.getText().trim(), "")) {
	    YesNoDialog dia = new YesNoDialog (this,
		"Message",
		"Root directory isn't valid.",
		"Ok",
		null,
		null);
	    dia.show();
	    return false;
	} else {
	    mvod_data.root_directory = mvod_rootdir.getText().trim();
	}


	if (!rmiobj.PathExists(mvod_data.root_directory, mvod_sessiondir.getText().trim())) {
	    YesNoDialog dia = new YesNoDialog (this,
		"Message",
		"Session directory isn't valid.",
		"Ok",
		null,
		null);
	    dia.show();
	    return false;
	} else {
	    mvod_data.session_directory = mvod_sessiondir.getText().trim();
	}


	if (!rmiobj.PathExists(mvod_data.root_directory, mvod_cachedir.getText().trim())) {
	    YesNoDialog dia = new YesNoDialog (this,
		"Message",
		"Cache directory isn't valid.",
		"Ok",
		null,
		null);
	    dia.show();
	    return false;
	} else {
	    mvod_data.cache_directory = mvod_cachedir.getText().trim();
	}

	mvod_data.datapump_host = mvod_DataPumpHost.getText().trim();
	mvod_data.datapump_userid = mvod_DataPumpId.getText().trim();
	// A missing pump password only gives a warning. Only a NO answer stops the save; Yes keeps the
	// empty value.
	if (mvod_data_datapump_passwd_new.equals ("")) {
	    YesNoDialog dia = new YesNoDialog (this,
		"Message",
		"Warning: no DataPump password specified!\n\nSave anyway?",
		"Yes",
		"Cancel",
		null);
	    dia.show();	

	    if (dia.answer == YesNoDialog.NO) {
		return false;
	    }
	};
	mvod_data.datapump_passwd = mvod_data_datapump_passwd_new;

	mvod_data.log_file = mvod_log_file.getText().trim();
	mvod_data.log_level = mvod_log_level.getValue();

	// Index 0 ("No") stores "0" and index 1 stores "1", the reverse of the mapping in
	// mvod_panel_fill.
	if (mvod_guest_login_allowed.getSelectedIndex() == 0) {
	    mvod_data.guest_login_allowed = "0";
	} else {
	    mvod_data.guest_login_allowed = "1";
	}

	return true;
    }

    /**
     * true unlocks the fields and the Update and Cancel buttons and disables Edit; false does the
     * reverse. Dismiss is not touched and stays usable in both states.
     */
    private void mvod_editable (boolean b) {
	boolean nb = !b;

	mvod_edit.setEnabled (nb);
	mvod_cancel.setEnabled (b);
	mvod_update.setEnabled (b);
	mvod_mu.setEditable (b);
	mvod_ms.setEditable (b);
	mvod_rootdir.setEditable (b);
	mvod_sessiondir.setEditable (b);
	mvod_cachedir.setEditable (b);
	mvod_DataPumpHost.setEditable (b);
	mvod_DataPumpId.setEditable (b);
	mvod_DataPumpPassword.setEnabled (b);
	mvod_log_file.setEditable (b);
	mvod_log_level.setEnabled (b);
	mvod_guest_login_allowed.setEnabled (b);
    }


    /**
     * Copies sap_data into the fields. The two yes/no choices show index 0 for "0" and index 1 for
     * anything else. The stored TTL picks its Choice entry, and any value outside the five fixed
     * ones selects "Other".
     */
    void sap_panel_fill() {
	sap_at.setText (sap_data.announcement_timeout);
	sap_sdpadr.setText (sap_data.sap_address);
	sap_sdpport.setText (sap_data.sap_port);
	if (sap_data.filter.equals ("0")) {
	    sap_filter.select (0);
	} else {
	    sap_filter.select (1);
	}
	sap_sap.setText (sap_data.sap_version);
	if (sap_data.send_announcements.equals ("0")) {
	    sap_an.select (0);
	} else {
	    sap_an.select (1);
	}
	sap_tool.setText (sap_data.tool_name);
	sap_tool.setCaretPosition (0);
	// parseInt is not guarded here, so a non-numeric stored value throws NumberFormatException out
	// of this method. Example: "32" is not one of the five cases, so index 5 is selected and "32"
	// goes into the value field.
	int ttl = Integer.parseInt (sap_data.max_sap_ttl);
	switch (ttl) {
	case 1:
	    sap_max_sap_ttl.select (0);
	    sap_max_sap_ttl_other.setText ("1");
	    sap_max_sap_ttl_other.setEditable (false);
	    break;

	case 15:
	    sap_max_sap_ttl.select (1);
	    sap_max_sap_ttl_other.setText ("15");
	    sap_max_sap_ttl_other.setEditable (false);
	    break;

	case 47:
	    sap_max_sap_ttl.select (2);
	    sap_max_sap_ttl_other.setText ("47");
	    sap_max_sap_ttl_other.setEditable (false);
	    break;

	case 63:
	    sap_max_sap_ttl.select (3);
	    sap_max_sap_ttl_other.setText ("63");
	    sap_max_sap_ttl_other.setEditable (false);
	    break;

	case 127:
	    sap_max_sap_ttl.select (4);
	    sap_max_sap_ttl_other.setText ("127");
	    sap_max_sap_ttl_other.setEditable (false);
	    break;

	default:
	    sap_max_sap_ttl.select (5);
	    sap_max_sap_ttl_other.setText (sap_data.max_sap_ttl);
	    sap_max_sap_ttl_other.setEditable (false);
	    break;
	}
    }

    /**
     * The mapping mirrors mvod_editable, with the TTL pair handled on its own below.
     */
    private void sap_editable (boolean b) {
	boolean nb = !b;

	sap_edit.setEnabled (nb);
	sap_cancel.setEnabled (b);
	sap_update.setEnabled (b);
	sap_filter.setEnabled (b);
	sap_sap.setEditable (b);
	sap_an.setEnabled (b);
	sap_at.setEditable (b);
	sap_sdpadr.setEditable (b);
	sap_sdpport.setEditable (b);
	sap_tool.setEditable (b);
	// The TTL value field is only unlocked in edit mode with "Other" selected; after that
	// itemStateChanged keeps it in step with the choice.
	if (b) {
	    sap_max_sap_ttl.setEnabled (true);
	    if (sap_max_sap_ttl.getSelectedIndex() == 5) {
		sap_max_sap_ttl_other.setEditable (true);
	    } else {
		sap_max_sap_ttl_other.setEditable (false);
	    }
	} else {
	    sap_max_sap_ttl.setEnabled (false);
	    sap_max_sap_ttl_other.setEditable (false);
	}
    }


    /**
     * Same pattern as mvod_read_textfields: fields are checked in order and copied into sap_data
     * at once, and the first failure returns false with the fields before it already copied.
     */
    private boolean sap_read_textfields() {

	try {
	    int test = Integer.parseInt (sap_at.getText().trim());
	    if (test < 0) {
		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    "Time for announcement timeout must be a number >= 0.",
		    "Ok",
		    null,
		    null);
		dia.show();
		return false;
	    } else {
		sap_data.announcement_timeout = sap_at.getText().trim();
	    }
	} catch (NumberFormatException ex) {
	    YesNoDialog dia = new YesNoDialog (this,
		"Message",
		"Time for announcement timeout must be a number >= 0.",
		"Ok",
		null,
		null);
	    dia.show();
	    return false;
	}

	try {
	    int test = Integer.parseInt (sap_sdpport.getText().trim());
	    if (test < 0) {
		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    "SDP port must be a number >= 0.",
		    "Ok",
		    null,
		    null);
		dia.show();
		return false;
	    } else {
		sap_data.sap_port = sap_sdpport.getText().trim();
	    }
	} catch (NumberFormatException ex) {
	    YesNoDialog dia = new YesNoDialog (this,
		"Message",
		"SDP port must be a number >= 0.",
		"Ok",
		null,
		null);
	    dia.show();
	    return false;
	}

	if (sap_filter.getSelectedIndex() == 0) {
	    sap_data.filter = "0";
	} else {
	    sap_data.filter = "1";
	}

	sap_data.sap_version = sap_sap.getText().trim();

	if (sap_an.getSelectedIndex() == 0) {
	    sap_data.send_announcements = "0";
	} else {
	    sap_data.send_announcements = "1";
	}

	sap_data.sap_address = sap_sdpadr.getText().trim();
	sap_data.tool_name = sap_tool.getText().trim();

	// Indexes 0 to 4 store the fixed values that itemStateChanged shows. Index 5 takes the typed
	// value after a range check.
	switch (sap_max_sap_ttl.getSelectedIndex()) {
	case 0:
	    sap_data.max_sap_ttl = "1";
	    break;

	case 1:
	    sap_data.max_sap_ttl = "15";
	    break;

	case 2:
	    sap_data.max_sap_ttl = "47";
	    break;

	case 3:
	    sap_data.max_sap_ttl = "63";
	    break;

	case 4:
	    sap_data.max_sap_ttl = "127";
	    break;

	case 5:
	    // "Other" accepts 0 to 255 inclusive. Example: "300" fails the range test, while "x" fails
	    // parsing and gets the >= 0 message.
	    try {
		int test = Integer.parseInt (sap_max_sap_ttl_other.getText().trim());
		if (test < 0 || test > 255) {
		    YesNoDialog dia = new YesNoDialog (this,
			"Message",
			"TTL must be a number between 0 and 255.",
			"Ok",
			null,
			null);
		    dia.show();
		    return false;
		} else {
		    sap_data.max_sap_ttl = sap_max_sap_ttl_other.getText().trim();
		}
	    } catch (NumberFormatException ex) {
		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    "TTL must be a number >= 0.",
		    "Ok",
		    null,
		    null);
		dia.show();
		return false;
	    }
	    break;
	}

	return true;
    }


    /**
     * Copies mvodap_data into the fields, with the same choice and TTL mapping as sap_panel_fill.
     * The unguarded parseInt throws NumberFormatException on a non-numeric stored TTL.
     */
    void mvodap_panel_fill() {
	mvodap_n.setText (mvodap_data.name);
	mvodap_n.setCaretPosition (0);
	if (mvodap_data.localize.equals ("0")) {
	    mvodap_localize.select (0);
	} else {
	    mvodap_localize.select (1);
	}
	mvodap_d.setText (mvodap_data.description);
	mvodap_d.setCaretPosition (0);
	mvodap_u.setText (mvodap_data.url);
	mvodap_u.setCaretPosition (0);
	mvodap_e.setText (mvodap_data.email);
	mvodap_e.setCaretPosition (0);
	mvodap_p.setText (mvodap_data.phone);
	mvodap_p.setCaretPosition (0);
	// Example: a stored "127" selects index 4 and shows 127; any value not in the five cases
	// selects index 5 and is shown as stored.
	int ttl = Integer.parseInt (mvodap_data.mvodap_ttl);
	switch (ttl) {
	case 1:
	    mvodap_ttl.select (0);
	    mvodap_ttl_other.setText ("1");
	    mvodap_ttl_other.setEditable (false);
	    break;

	case 15:
	    mvodap_ttl.select (1);
	    mvodap_ttl_other.setText ("15");
	    mvodap_ttl_other.setEditable (false);
	    break;

	case 47:
	    mvodap_ttl.select (2);
	    mvodap_ttl_other.setText ("47");
	    mvodap_ttl_other.setEditable (false);
	    break;

	case 63:
	    mvodap_ttl.select (3);
	    mvodap_ttl_other.setText ("63");
	    mvodap_ttl_other.setEditable (false);
	    break;

	case 127:
	    mvodap_ttl.select (4);
	    mvodap_ttl_other.setText ("127");
	    mvodap_ttl_other.setEditable (false);
	    break;

	default:
	    mvodap_ttl.select (5);
	    mvodap_ttl_other.setText (mvodap_data.mvodap_ttl);
	    mvodap_ttl_other.setEditable (false);
	    break;
	}
	mvodap_sleep.setText (mvodap_data.sleep);
	mvodap_orb.setText (mvodap_data.orb);
	mvodap_orb.setCaretPosition (0);
	mvodap_orbPort.setText (mvodap_data.orb_port);
	mvodap_orbPort.setCaretPosition (0);
	mvodap_objectName.setText (mvodap_data.orb_object_name);
	mvodap_objectName.setCaretPosition (0);
	mvodap_v.setText (mvodap_data.mvodap_version);
	mvodap_address.setText (mvodap_data.mvodap_address);
	mvodap_address.setCaretPosition (0);
	mvodap_port.setText (mvodap_data.mvodap_port);
    }

    /**
     * The mapping mirrors mvod_editable; the TTL value field is only unlocked in edit mode while
     * "Other" is selected.
     */
    private void mvodap_editable (boolean b) {
	boolean nb = !b;

	mvodap_edit.setEnabled (nb);
	mvodap_cancel.setEnabled (b);
	mvodap_update.setEnabled (b);
	mvodap_n.setEditable (b);
	mvodap_localize.setEnabled (b);
	mvodap_d.setEditable (b);
	mvodap_u.setEditable (b);
	mvodap_e.setEditable (b);
	mvodap_p.setEditable (b);
	if (b) {
	    mvodap_ttl.setEnabled (true);
	    if (mvodap_ttl.getSelectedIndex() == 5) {
		mvodap_ttl_other.setEditable (true);
	    } else {
		mvodap_ttl_other.setEditable (false);
	    }
	} else {
	    mvodap_ttl.setEnabled (false);
	    mvodap_ttl_other.setEditable (false);
	}
	mvodap_sleep.setEditable (b);
	mvodap_orb.setEditable (b);
	mvodap_orbPort.setEditable (b);
	mvodap_objectName.setEditable (b);
	mvodap_v.setEditable (b);
	mvodap_address.setEditable (b);
	mvodap_port.setEditable (b);
    }


    /**
     * Text fields are copied without checks; the TTL, the sleep time, the ORB port and the message
     * port are parsed. True is only returned from the last port check, so a check added after it
     * would never be reached on success.
     */
    private boolean mvodap_read_textfields() {
	mvodap_data.name = mvodap_n.getText().trim();
	if (mvodap_localize.getSelectedIndex() == 0) {
	    mvodap_data.localize = "0";
	} else {
	    mvodap_data.localize = "1";
	}
	mvodap_data.description = mvodap_d.getText().trim();
	mvodap_data.url = mvodap_u.getText().trim();
	mvodap_data.email = mvodap_e.getText().trim();
	mvodap_data.phone = mvodap_p.getText().trim();

	// Uses the same index-to-value mapping as the TTL choice handler.
	switch (mvodap_ttl.getSelectedIndex()) {
	case 0:
	    mvodap_data.mvodap_ttl = "1";
	    break;

	case 1:
	    mvodap_data.mvodap_ttl = "15";
	    break;

	case 2:
	    mvodap_data.mvodap_ttl = "47";
	    break;

	case 3:
	    mvodap_data.mvodap_ttl = "63";
	    break;

	case 4:
	    mvodap_data.mvodap_ttl = "127";
	    break;

	case 5:
	    try {
		int test = Integer.parseInt (mvodap_ttl_other.getText().trim());
		if (test < 0 || test > 255) {
		    YesNoDialog dia = new YesNoDialog (this,
			"Message",
			"TTL must be a number between 0 and 255.",
			"Ok",
			null,
			null);
		    dia.show();
		    return false;
		} else {
		    mvodap_data.mvodap_ttl = mvodap_ttl_other.getText().trim();
		}
	    } catch (NumberFormatException ex) {
		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    "TTL must be a number >= 0.",
		    "Ok",
		    null,
		    null);
		dia.show();
		return false;
	    }
	    break;
	}

	try {
	    int test = Integer.parseInt (mvodap_sleep.getText().trim());
	    if (test < 0) {
		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    "Time for sleep between server announcements must be >= 0.",
		    "Ok",
		    null,
		    null);
		dia.show();
		return false;
	    } else {
		mvodap_data.sleep = mvodap_sleep.getText().trim();
	    }
	} catch (NumberFormatException ex) {
	    YesNoDialog dia = new YesNoDialog (this,
		"Message",
		"Time for sleep between server announcements must be >= 0.",
		"Ok",
		null,
		null);
	    dia.show();
	    return false;
	}
	mvodap_data.orb = mvodap_orb.getText().trim();

	try {
	    int test = Integer.parseInt (mvodap_orbPort.getText().trim());
	    if (test < 0) {
		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    "Orb Port must be a number >= 0.",
		    "Ok",
		    null,
		    null);
		dia.show();
		return false;
	    } else {
		mvodap_data.orb_port = mvodap_orbPort.getText().trim();
	    }
	} catch (NumberFormatException ex) {
	    YesNoDialog dia = new YesNoDialog (this,
		"Message",
		"Orb Port must be a number >= 0.",
		"Ok",
		null,
		null);
	    dia.show();
	    return false;
	}

	mvodap_data.orb_object_name = mvodap_objectName.getText().trim();
	mvodap_data.mvodap_version = mvodap_v.getText().trim();
	mvodap_data.mvodap_address = mvodap_address.getText().trim();

	// Last check; its success branch is the only place this method returns true.
	try {
	    int test = Integer.parseInt (mvodap_port.getText().trim());
	    if (test < 0) {
		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    "Port for VCRAP messages must be >= 0.",
		    "Ok",
		    null,
		    null);
		dia.show();
		return false;
	    } else {
		mvodap_data.mvodap_port = mvodap_port.getText().trim();
		return true;
	    }
	} catch (NumberFormatException ex) {
	    YesNoDialog dia = new YesNoDialog (this,
		"Message",
		"Port for VCRAP messages must be >= 0.",
		"Ok",
		null,
		null);
	    dia.show();
	    return false;
	}
    }


    /**
     * Rebuilds the list from users_all_ids. j runs from 1 to size and i = j - 1, so each index
     * from 0 to size - 1 is visited once, and each id goes in through addItemSorted.
     */
    void users_panel_fill_list() {
	users_list.removeAll();
	int size = users_all_ids.size();
	for (int j = 1; j <= size; j++) {
	    int i = j - 1;
	    users_list.addItemSorted (users_all_ids.elementAt(i).toString());
	}
    }


    /**
     * Splits a comma-separated group string into the assigned list (target) and the remaining
     * available groups (source). Example: g = [admin, public, video] and csv "public, video" give
     * target [public, video] and source [admin].
     */
    void users_group_init_lists(String group_csv,
	SortedList target,
	SortedList source) {
	// temp starts as every known group id and loses each assigned one; what is left fills the
	// source list.
	Vector temp = new Vector();

	target.removeAll();
	source.removeAll();


	//fuelle source-liste zum ersten mal (alle gruppen werden aufgelistet)
	for (int i = 0; i <= groups_all.g.size() - 1; i++) {
	    temp.addElement (groups_all.g.elementAt(i).toString());
	}

	//fuelle target list von group_csv, loesche ausserdem
	//alle angehackten gruppen aus allgemeiner gruppenliste "temp"
	StringTokenizer tok = new StringTokenizer (group_csv, ",");
	String tok_str;

	// The token count is taken first, so the loop runs once for each comma-separated piece.
	int j = tok.countTokens();
	for (int i = 1; i <= j; i++) {
	    try {
		// Tokens are trimmed, so "public, video" and "public,video" give the same result. A token
		// that is not in groups_all still goes into target; removeElement then just finds nothing.
		tok_str = tok.nextToken().trim();
		target.addItemSorted (tok_str);
		temp.removeElement(tok_str);
	    } catch (Exception ex) {}
	}

	//fuelle source-liste (alle, die nicht in target sind)
	for (int i = 0; i <= temp.size() - 1; i++) {
	    // Whatever was not assigned becomes the available side.
	    source.addItemSorted (temp.elementAt(i).toString());
	}
    }


    /**
     * Copies users_user into the fields and rebuilds both group lists from its comma-separated
     * group string.
     */
    void users_panel_fill_textfields() {
	users_id.setText (users_user.id);
	users_id.setCaretPosition (0);
	users_name.setText (users_user.name);
	users_name.setCaretPosition (0);
	users_email.setText (users_user.email);
	users_email.setCaretPosition (0);
	users_phone.setText (users_user.phone);
	users_phone.setCaretPosition (0);

	// The pending password starts as the stored one, so saving without Change password keeps it.
	users_user_password_new = users_user.password;

	users_group_init_lists (users_user.group,
	    users_group_list,
	    users_group_list_src);

	// Any rights value other than "read-only" shows index 1.
	if (users_user.rights.equals ("read-only")) {
	    users_rights.select (0);
	} else {
	    users_rights.select (1);
	}
	// Same TTL mapping as sap_panel_fill; a non-numeric stored value throws NumberFormatException
	// from this parseInt.
	int ttl = Integer.parseInt (users_user.ttl);
	switch (ttl) {
	case 1:
	    users_ttl.select (0);
	    users_ttl_other.setText ("1");
	    users_ttl_other.setEditable (false);
	    break;

	case 15:
	    users_ttl.select (1);
	    users_ttl_other.setText ("15");
	    users_ttl_other.setEditable (false);
	    break;

	case 47:
	    users_ttl.select (2);
	    users_ttl_other.setText ("47");
	    users_ttl_other.setEditable (false);
	    break;

	case 63:
	    users_ttl.select (3);
	    users_ttl_other.setText ("63");
	    users_ttl_other.setEditable (false);
	    break;

	case 127:
	    users_ttl.select (4);
	    users_ttl_other.setText ("127");
	    users_ttl_other.setEditable (false);
	    break;

	default:
	    users_ttl.select (5);
	    users_ttl_other.setText (users_user.ttl);
	    users_ttl_other.setEditable (false);
	    break;
	}
    }


    /**
     * Switches the user card between display (0), create (1) and edit (2). Each case sets the
     * controls that differ, and the shared part after the switch sets the rest from b.
     */
    private void users_panel_set_status (int status) {
	boolean b = true;
	boolean nb = true;
	users_status = status;

	// The value is stored before the switch, so the other handlers see the new mode at once.
	switch (users_status) {
	case 0:
	    //Display
	    b = false;
	    users_id.setEditable (b);
	    users_group_list.setEnabled (b);
	    users_group_left.setEnabled (b);
	    users_group_right.setEnabled (b);
	    users_group_list_src.setEnabled (b);
	    users_email.setEditable (b);
	    users_phone.setEditable (b);
	    users_command.setText ("");
	    users_ttl_other.setEditable (b);
	    users_change_password.setEnabled (b);
	    break;

	// Create clears the fields, starts the TTL at index 1 (value 15), and gives the new user just
	// "public" as assigned group.
	case 1:
	    //Create
	    b = true;
	    users_id.setEditable (true);
	    users_group_list.setEnabled (true);
	    users_group_left.setEnabled (true);
	    users_group_right.setEnabled (true);
	    users_group_list_src.setEnabled (true);
	    users_command.setText ("Create user:");
	    users_id.setText ("");
	    users_name.setText ("");
	    users_email.setText ("");
	    users_phone.setText ("");
	    users_group.setText ("");
	    users_rights.select (0);
	    users_ttl.select (1);
	    users_ttl_other.setText ("15");
	    if (users_ttl.getSelectedIndex() == 5) {
		users_ttl_other.setEditable (true);
	    } else {
		users_ttl_other.setEditable (false);
	    }
	    // Both the user's password and the pending one start empty; only Change password sets one.
	    users_user.password = "";
	    users_user_password_new = "";

	    users_user.group = "public";
	    users_group_init_lists (users_user.group,
		users_group_list,
		users_group_list_src);
	    users_email.setEditable (b);
	    users_phone.setEditable (b);
	    users_change_password.setEnabled (b);

	    users_cancel.setLabel ("Cancel creating");
	    users_ok.setLabel ("Create user");
	    break;

	// Edit locks the id field, so the user is saved under the id it was loaded with.
	case 2:
	    //Edit

	    b = true;
	    users_id.setEditable (false);

	    // "admin" keeps its groups locked. "guest" gets placeholder contact texts and no password
	    // button, and its stored password is cleared at once.
	    if (users_user.id.equals("admin")) {
		users_group_list.setEnabled (false);
		users_group_left.setEnabled (false);
		users_group_right.setEnabled (false);
		users_group_list_src.setEnabled (false);
		users_email.setEditable (b);
		users_phone.setEditable (b);
		users_change_password.setEnabled (b);
	    } else if (users_user.id.equals("guest")) {
		users_user.password = "";
		users_group_list.setEnabled (true);
		users_group_left.setEnabled (true);
		users_group_right.setEnabled (true);
		users_group_list_src.setEnabled (true);
		users_email.setText("<not applicable for guests>");
		users_phone.setText("<not applicable for guests>");
		users_email.setEditable (false);
		users_phone.setEditable (false);
		users_change_password.setEnabled (false);
	    } else {
		users_group_list.setEnabled (true);
		users_group_left.setEnabled (true);
		users_group_right.setEnabled (true);
		users_group_list_src.setEnabled (true);
		users_email.setEditable (b);
		users_phone.setEditable (b);
		users_change_password.setEnabled (b);
	    }

	    users_command.setText ("Edit user:");
	    if (users_ttl.getSelectedIndex() == 5) {
		users_ttl_other.setEditable (true);
	    } else {
		users_ttl_other.setEditable (false);
	    }
	    users_cancel.setLabel ("Cancel editing");
	    users_ok.setLabel ("Update user");
	    break;
	}

	// In create and edit b is true, so the edit controls and OK and Cancel are enabled and the
	// list with Create, Edit and Delete is disabled; display mode does the reverse.
	nb = !b;
	users_name.setEditable (b);
	users_rights.setEnabled (b);
	users_ttl.setEnabled (b);
	users_ok.setEnabled (b);
	users_cancel.setEnabled (b);
	users_list.setEnabled (nb);
	users_create.setEnabled (nb);
	users_edit.setEnabled (nb);
	users_delete.setEnabled (nb);
    }


    /**
     * Switches the session-dependent menu items together: Login is usable only while logged out,
     * and Logout and the configuration items only while logged in.
     */
    void app_enabled (boolean b) {

	boolean nb = !b;

	// change File/login to disabled, if login was successful
	file_login.setEnabled (nb);

	// change File/logout to enabled, if login was successful
	file_logout.setEnabled (b);

	// change Configuration/... to enabled, if login was successful
	config_mvod.setEnabled (b);
	config_sap.setEnabled (b);
	config_mvodap.setEnabled (b);
	config_users.setEnabled (b);
	config_groups.setEnabled (b);



	// The status bar shows the current host when connected.
	if(!b) {
	    // if false is given show disconnected
	    state.setDisconnected();
	} else {
	    // show Connected, if true is given
	    state.setConnected(host);
	};
    }

    /**
     * Checks the fields and copies them into users_user. It returns false after a message on an
     * empty id, a NO answer to the missing-password warning, or a bad custom TTL.
     */
    private boolean users_read_textfields() {

	//-------------------USERID
	users_user.id = users_id.getText().trim();
	// The id is the only required field.
	if (users_user.id.equals("")) {
	    YesNoDialog dia = new YesNoDialog (this,
		"Message",
		"You have to specify a userid !",
		"Ok",
		null,
		null);
	    dia.show();
	    return false;
	}
	else if (users_user_password_new.equals("") && !users_user.id.equals("guest")) {
	    // A non-guest without a password only gets a warning, and only a NO answer stops the save.
	    // A guest with a pending password gets a notice instead, and the password is cleared.
	    YesNoDialog dia = new YesNoDialog (this,
		"Message",
		"Warning: no password specified!\n\nSave anyway?",
		"Yes",
		"Cancel",
		null);
	    dia.show();	

	    if (dia.answer == YesNoDialog.NO) {
		return false;
	    }
	} else if( (!users_user_password_new.equals("")) && users_user.id.equals("guest")) {
	    YesNoDialog dia = new YesNoDialog (this,
		"Message",
		"Warning: password for guest is not allowed.\n" +
		"password will always be the users email address.\n" +
		"password cleared.\n\n",
		"Ok",
		null,
		null);
	    dia.show();	
	    users_user_password_new = "";
	}
	//-------------------PASSWORT
	users_user.password = users_user_password_new;

	//-------------------NAME
	users_user.name = users_name.getText().trim();

	//-------------------EMAIL,PHONE
	if (users_user.id.equals("guest")) {
	    // Contact data is stored empty for the guest, whatever the fields show.
	    users_user.email = "";
	    users_user.phone = "";
	} else {
	    users_user.email = users_email.getText().trim();
	    users_user.phone = users_phone.getText().trim();
	}

	//-------------------GROUPS
	String temp = "";
	// Groups are joined in list order with commas and no spaces. Example: an assigned list
	// [public, video] gives "public,video", which users_group_init_lists later splits and trims
	// back.
	for (int i = 0; i <= users_group_list.getItemCount() - 1; i++) {
	    temp += users_group_list.getItem(i);
	    if (i < users_group_list.getItemCount() - 1) {
		temp += ",";
	    }
	}
	users_user.group = temp;

	//-------------------RIGHTS
	switch (users_rights.getSelectedIndex()) {
	// Index 0 maps to "read-only" and index 1 to "record", which matches the check in
	// users_panel_fill_textfields.
	case 0:
	    users_user.rights = "read-only";
	    break;

	case 1:
	    users_user.rights = "record";
	    break;
	}

	//-------------------TTL
	switch (users_ttl.getSelectedIndex()) {
	case 0:
	    users_user.ttl = "1";
	    break;

	case 1:
	    users_user.ttl = "15";
	    break;

	case 2:
	    users_user.ttl = "47";
	    break;

	case 3:
	    users_user.ttl = "63";
	    break;

	case 4:
	    users_user.ttl = "127";
	    break;

	// "Other" accepts 0 to 255 inclusive, as in the other two TTL readers.
	case 5:
	    try {
		int test = Integer.parseInt (users_ttl_other.getText().trim());
		if (test < 0 || test > 255) {
		    YesNoDialog dia = new YesNoDialog (this,
			"Message",
			"TTL must be a number between 0 and 255.",
			"Ok",
			null,
			null);
		    dia.show();
		    return false;
		} else {
		    users_user.ttl = users_ttl_other.getText().trim();
		}
	    } catch (NumberFormatException ex) {
		YesNoDialog dia = new YesNoDialog (this,
		    "Message",
		    "TTL must be a number >= 0.",
		    "Ok",
		    null,
		    null);
		dia.show();
		return false;
	    }
	    break;
	}
	return true;
    }


    // groups_panel
    void groups_panel_fill_list() {
	// Rebuilds the group list from groups_all with one padded line per index of g and n, each
	// inserted through addItemSorted.
	groups_list.removeAll();
	int size = groups_all.g.size();
	String temp;
	for (int j = 1; j <= size; j++) {
	    int i = j - 1;
	    temp = groups_get_list_line (groups_all.g.elementAt(i).toString(),
		groups_all.n.elementAt(i).toString());
	    groups_list.addItemSorted (temp);
	}
    }


    /**
     * Pads the id so the names start in one column; the padding is MAX_GROUP_LEN - length + 5
     * spaces. Example: "video" has 5 characters and gets 10 spaces, so the name starts at column
     * 15, while a 10-character id gets 5. len has to fit inside leer for substring to succeed.
     */
    String groups_get_list_line (String group, String name) {
	String leer = "                             ";
	int len = group.length();
	len = MAX_GROUP_LEN - len + 5;
	return group + leer.substring (0, len) + name;
    }

    // groups_panel_ende


    void setupMenuBar() {
	// Each item's action command is a string matched in actionPerformed, and this window listens
	// to all of them.
	menuBar = new MenuBar();
	Menu server_menu = new Menu ("Server");

	file_login = new MenuItem ("Login");
	file_login.setActionCommand ("file_login");
	file_login.addActionListener (this);
	server_menu.add (file_login);

	file_logout = new MenuItem ("Logout");
	file_logout.setActionCommand ("file_logout");
	file_logout.addActionListener (this);
	server_menu.add (file_logout);

	server_menu.addSeparator();

	file_exit = new MenuItem ("Exit");
	file_exit.setActionCommand ("file_exit");
	file_exit.addActionListener (this);
	server_menu.add (file_exit);
	menuBar.add (server_menu);

	Menu config_menu = new Menu ("Configuration");
	config_mvod = new MenuItem ("MVoD Server");
	config_mvod.setActionCommand ("config_mvod");
	config_mvod.addActionListener (this);
	config_menu.add (config_mvod);

	config_mvodap = new MenuItem ("VCR Announcement Protocol");
	config_mvodap.setActionCommand ("config_mvodap");
	config_mvodap.addActionListener (this);
	config_menu.add (config_mvodap);

	config_sap = new MenuItem ("Session Announcement Protocol");
	config_sap.setActionCommand ("config_sap");
	config_sap.addActionListener (this);
	config_menu.add (config_sap);

	config_users = new MenuItem ("MVoD Users");
	config_users.setActionCommand ("config_users");
	config_users.addActionListener (this);
	config_menu.add (config_users);

	config_groups = new MenuItem ("MVoD Groups");
	config_groups.setActionCommand ("config_groups");
	config_groups.addActionListener (this);
	config_menu.add (config_groups);
	menuBar.add (config_menu);

	// The menu bar must exist before app_enabled runs, since that method enables and disables
	// these items.
	setMenuBar (menuBar);
    }

    void setup_mvod_panel() {
	// The settings grid sits in a scroll pane so it stays reachable when the window is smaller
	// than the form.
	ScrollPane mvod_scroll = new ScrollPane (ScrollPane.SCROLLBARS_AS_NEEDED);
	Adjustable vadjust = mvod_scroll.getVAdjustable();
	Adjustable hadjust = mvod_scroll.getHAdjustable();
	// Each click on a scroll-bar arrow moves 10 pixels in either direction.
	hadjust.setUnitIncrement (10);
	vadjust.setUnitIncrement (10);

	mvod_panel = new Panel();
	mvod_panel.setLayout (new BorderLayout());

	// Button "edit"
	Panel button_panel = new Panel();
	button_panel.setLayout (new FlowLayout (FlowLayout.CENTER));
	mvod_edit = new Button ("  Edit  ");
	mvod_edit.setActionCommand ("mvod_edit");
	mvod_edit.addActionListener (this);
	button_panel.add (mvod_edit);

	mvod_panel.add ("North", button_panel);

	Panel grid_panel = new Panel();
	// mvod label
	Label mu_label = new Label ("Maximum number of connected users:");
	mvod_mu = new TextField (7);

	Label ms_label = new Label ("Maximum number of recorded sessions:");
	mvod_ms = new TextField (10);

	Label rootdir_label = new Label ("Root directory for the MVoD Server:");
	mvod_rootdir = new TextField (20);

	Label sessiondir_label = new Label ("Directory for recorded sessions:");
	mvod_sessiondir = new TextField (20);

	Label cachedir_label = new Label ("Directory for cached sessions/announcements:");
	mvod_cachedir = new TextField (20);

	Label DataPumpHost_label = new Label ("RTP DataPump host:");
	mvod_DataPumpHost = new TextField (20);

	Label DataPumpId_label = new Label ("RTP DataPump userid:");
	mvod_DataPumpId = new TextField (20);

	Label DataPumpPassword_label = new Label ("RTP DataPump password:");
	mvod_DataPumpPassword = new Button ("Change password");
	mvod_DataPumpPassword.setActionCommand ("mvod_DataPumpPassword");
	mvod_DataPumpPassword.addActionListener (this);

	Label log_file_label = new Label ("Filename for log information:");
	mvod_log_file = new TextField (20);

	Label log_level_label = new Label ("Activities logged by the server:");
	// The constructor's checked exception is caught here; the value shown is replaced later by
	// mvod_panel_fill.
	try {
	    mvod_log_level = new MvodLogLevelParameter ("0", false);
	} catch (MvodLogLevelValueException ex) {}

	Label guest_login_allowed_label = new Label ("Guest login allowed:");
	mvod_guest_login_allowed = new Choice();
	mvod_guest_login_allowed.addItem ("No");
	mvod_guest_login_allowed.addItem ("Yes");
	mvod_guest_login_allowed.select (0);


	// A two-column GridBag grid: labels in column 0 and fields in column 1, one row per setting
	// with counter as the row index. fill NONE keeps each part at its preferred size, and
	// NORTHWEST pins it to the upper left of its cell.
	GridBagLayout grid_layout = new GridBagLayout();
	grid_panel.setLayout (grid_layout);
	GridBagConstraints grid_constraints = new GridBagConstraints();
	grid_constraints.fill = GridBagConstraints.NONE;
	grid_constraints.anchor = GridBagConstraints.NORTHWEST;
	grid_constraints.gridwidth = 1;
	grid_constraints.gridheight = 1;

	// The row counter goes up after each label and field pair; the trailing comments give its
	// value after each step.
	int counter = 0;

	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (guest_login_allowed_label, grid_constraints);
	grid_panel.add (guest_login_allowed_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (mvod_guest_login_allowed, grid_constraints);
	grid_panel.add (mvod_guest_login_allowed);

	counter++; /* counter == 1 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (mu_label, grid_constraints);
	grid_panel.add (mu_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (mvod_mu, grid_constraints);
	grid_panel.add (mvod_mu);

	counter++; /* counter == 2 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (ms_label, grid_constraints);
	grid_panel.add (ms_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (mvod_ms, grid_constraints);
	grid_panel.add (mvod_ms);

	counter++; /* counter == 3 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (rootdir_label, grid_constraints);
	grid_panel.add (rootdir_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (mvod_rootdir, grid_constraints);
	grid_panel.add (mvod_rootdir);

	counter++; /* counter == 4 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (sessiondir_label, grid_constraints);
	grid_panel.add (sessiondir_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (mvod_sessiondir, grid_constraints);
	grid_panel.add (mvod_sessiondir);

	counter++; /* counter == 5 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (cachedir_label, grid_constraints);
	grid_panel.add (cachedir_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (mvod_cachedir, grid_constraints);
	grid_panel.add (mvod_cachedir);

	counter++; /* counter == 6 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (DataPumpHost_label, grid_constraints);
	grid_panel.add (DataPumpHost_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (mvod_DataPumpHost, grid_constraints);
	grid_panel.add (mvod_DataPumpHost);

	counter++; /* counter == 7 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (DataPumpId_label, grid_constraints);
	grid_panel.add (DataPumpId_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (mvod_DataPumpId, grid_constraints);
	grid_panel.add (mvod_DataPumpId);

	counter++; /* counter == 8 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (DataPumpPassword_label, grid_constraints);
	grid_panel.add (DataPumpPassword_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (mvod_DataPumpPassword, grid_constraints);
	grid_panel.add (mvod_DataPumpPassword);

	counter++; /* counter == 9 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (log_file_label, grid_constraints);
	grid_panel.add (log_file_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (mvod_log_file, grid_constraints);
	grid_panel.add (mvod_log_file);

	counter++; /* counter == 10 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (log_level_label, grid_constraints);
	grid_panel.add (log_level_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (mvod_log_level, grid_constraints);
	grid_panel.add (mvod_log_level);

	counter++; /*counter == 11 */


	//-----------FILL
	Panel main_grid = new Panel();
	// The grid is wrapped in a left-aligned FlowLayout panel, so it stays at its preferred size
	// instead of being stretched when the scroll pane is larger.
	main_grid.setLayout (new FlowLayout (FlowLayout.LEFT));
	main_grid.add (grid_panel);	
	mvod_scroll.add (main_grid);
	mvod_panel.add ("Center", mvod_scroll);
	//-----------FILL

	// Button "Update" + "Cancel" + "Dismiss"
	Panel command_panel = new Panel();

	mvod_update = new Button ("Update MVoD data");
	mvod_update.setActionCommand ("mvod_update");
	mvod_update.addActionListener (this);
	command_panel.add (mvod_update);

	mvod_cancel = new Button ("Cancel editing");
	mvod_cancel.setActionCommand ("mvod_cancel");
	mvod_cancel.addActionListener (this);
	command_panel.add (mvod_cancel);

	mvod_exit = new Button ("Dismiss");
	mvod_exit.setActionCommand ("mvod_exit");
	mvod_exit.addActionListener (this);
	command_panel.add (mvod_exit);
	mvod_panel.add ("South", command_panel);

	// Registers the card under the name actionPerformed later passes to cardpanellayout.show.
	cardpanel.add ("mvod_panel", mvod_panel);
    }


    void setup_sap_panel() {
	// Same scroll pane, Edit button, two-column grid and Update, Cancel and Dismiss layout as
	// setup_mvod_panel, for the SAP settings.
	ScrollPane sap_scroll = new ScrollPane (ScrollPane.SCROLLBARS_AS_NEEDED);
	Adjustable vadjust = sap_scroll.getVAdjustable();
	Adjustable hadjust = sap_scroll.getHAdjustable();
	hadjust.setUnitIncrement (10);
	vadjust.setUnitIncrement (10);
	sap_panel = new Panel();
	sap_panel.setLayout (new BorderLayout());

	// Button "edit"
	Panel button_panel = new Panel();
	button_panel.setLayout (new FlowLayout (FlowLayout.CENTER));
	sap_edit = new Button ("  Edit  ");
	sap_edit.setActionCommand ("sap_edit");
	sap_edit.addActionListener (this);
	button_panel.add (sap_edit);

	sap_panel.add ("North", button_panel);
	Panel grid_panel = new Panel();

	Label at_label = new Label ("timeout in minutes before received ann. time out:");
	sap_at = new TextField (7);

	Label sdpadr_label = new Label ("Multicast address for SAP announcements:");
	sap_sdpadr = new TextField (20);

	Label sdpport_label = new Label ("Multicast port for SAP announcements:");
	sap_sdpport = new TextField (20);

	Label filter_label = new Label ("Filter own announcements from received announcement list:");
	sap_filter = new Choice();
	sap_filter.addItem ("No");
	sap_filter.addItem ("Yes");
	sap_filter.select (0);

	Label sap_label = new Label ("SAP-Version for own SAP-Announcements:");
	sap_sap = new TextField (20);

	Label an_label = new Label ("Should this server announce playing sessions per SAP:");
	sap_an = new Choice();
	sap_an.addItem ("No");
	sap_an.addItem ("Yes");
	sap_an.select (0);

	Label tool_label = new Label ("Tool name used when sending SAP announcements:");
	sap_tool = new TextField (20);

	Label ttl_label = new Label ("Maximum ttl for SAP announcements:");
	sap_max_sap_ttl = new Choice();
	sap_max_sap_ttl.addItem ("Local");
	sap_max_sap_ttl.addItem ("Site");
	sap_max_sap_ttl.addItem ("Organisation");
	sap_max_sap_ttl.addItem ("Region");
	sap_max_sap_ttl.addItem ("World");
	sap_max_sap_ttl.addItem ("Other");
	sap_max_sap_ttl.select (0);
	// Only the TTL choice gets an item listener; itemStateChanged uses it to unlock or fill the
	// value field.
	sap_max_sap_ttl.addItemListener (this);

	Label ttl_other_label = new Label (" Value:");
	sap_max_sap_ttl_other = new TextField (4);


	GridBagLayout grid_layout = new GridBagLayout();
	grid_panel.setLayout (grid_layout);
	GridBagConstraints grid_constraints = new GridBagConstraints();
	grid_constraints.fill = GridBagConstraints.NONE;
	grid_constraints.anchor = GridBagConstraints.NORTHWEST;
	grid_constraints.gridwidth = 1;
	grid_constraints.gridheight = 1;

	int counter = 0;


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (an_label, grid_constraints);
	grid_panel.add (an_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	// Field cells get 5 pixels of left inset here to separate them from the long labels.
	grid_constraints.insets = new Insets (5, 5, 0, 0);
	grid_layout.setConstraints (sap_an, grid_constraints);
	grid_panel.add (sap_an);

	counter++; /* counter == 1 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (tool_label, grid_constraints);
	grid_panel.add (tool_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 5, 0, 0);
	grid_layout.setConstraints (sap_tool, grid_constraints);
	grid_panel.add (sap_tool);

	counter++; /* counter == 2 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (ttl_label, grid_constraints);
	grid_panel.add (ttl_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	// The TTL row has zero insets; its inner Panel uses the default FlowLayout, which adds its own
	// gaps around the choice, label and field.
	grid_constraints.insets = new Insets (0, 0, 0, 0);
	Panel ttl_panel = new Panel();
	ttl_panel.add (sap_max_sap_ttl);
	ttl_panel.add (ttl_other_label);
	ttl_panel.add (sap_max_sap_ttl_other);
	grid_layout.setConstraints (ttl_panel, grid_constraints);
	grid_panel.add (ttl_panel);

	counter++; /* counter == 3 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (filter_label, grid_constraints);
	grid_panel.add (filter_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 5, 0, 0);
	grid_layout.setConstraints (sap_filter, grid_constraints);
	grid_panel.add (sap_filter);

	counter++; /* counter == 4 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (at_label, grid_constraints);
	grid_panel.add (at_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 5, 0, 0);
	grid_layout.setConstraints (sap_at, grid_constraints);
	grid_panel.add (sap_at);

	counter++; /* counter == 5 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (sap_label, grid_constraints);
	grid_panel.add (sap_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 5, 0, 0);
	grid_layout.setConstraints (sap_sap, grid_constraints);
	grid_panel.add (sap_sap);

	counter++; /* counter == 6 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (sdpadr_label, grid_constraints);
	grid_panel.add (sdpadr_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 5, 0, 0);
	grid_layout.setConstraints (sap_sdpadr, grid_constraints);
	grid_panel.add (sap_sdpadr);

	counter++; /* counter == 7 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (sdpport_label, grid_constraints);
	grid_panel.add (sdpport_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 5, 0, 0);
	grid_layout.setConstraints (sap_sdpport, grid_constraints);
	grid_panel.add (sap_sdpport);

	counter++; /* counter == 8 */


	//----------FILL
	Panel main_grid = new Panel();
	main_grid.setLayout (new FlowLayout (FlowLayout.LEFT));
	main_grid.add (grid_panel);	
	sap_scroll.add (main_grid);
	sap_panel.add ("Center", sap_scroll);
	//----------FILL-END

	// Button "Update" + "Cancel" + "Dismiss"
	Panel command_panel = new Panel();

	sap_update = new Button ("Update SAP data");
	sap_update.setActionCommand ("sap_update");
	sap_update.addActionListener (this);
	command_panel.add (sap_update);

	sap_cancel = new Button ("Cancel editing");
	sap_cancel.setActionCommand ("sap_cancel");
	sap_cancel.addActionListener (this);
	command_panel.add (sap_cancel);

	sap_exit = new Button ("Dismiss");
	sap_exit.setActionCommand ("sap_exit");
	sap_exit.addActionListener (this);
	command_panel.add (sap_exit);
	sap_panel.add ("South", command_panel);

	cardpanel.add ("sap_panel", sap_panel);
    }


    /**
     * Same structure as setup_sap_panel, with fourteen rows for the mvodap settings.
     */
    void setup_mvodap_panel() {
	ScrollPane mvodap_scroll = new ScrollPane (ScrollPane.SCROLLBARS_AS_NEEDED);
	Adjustable vadjust = mvodap_scroll.getVAdjustable();
	Adjustable hadjust = mvodap_scroll.getHAdjustable();
	hadjust.setUnitIncrement (10);
	vadjust.setUnitIncrement (10);
	mvodap_panel = new Panel();
	mvodap_panel.setLayout (new BorderLayout());

	// Button "edit"
	Panel button_panel = new Panel();
	button_panel.setLayout (new FlowLayout (FlowLayout.CENTER));
	mvodap_edit = new Button ("  Edit  ");
	mvodap_edit.setActionCommand ("mvodap_edit");
	mvodap_edit.addActionListener (this);
	button_panel.add (mvodap_edit);

	mvodap_panel.add ("North", button_panel);
	Panel grid_panel = new Panel();

	Label n_label = new Label ("Server name (as the clients will see it):");
	mvodap_n = new TextField (50);

	Label localize_label = new Label ("Append local hostname to the name:");
	mvodap_localize = new Choice();
	mvodap_localize.addItem ("No");
	mvodap_localize.addItem ("Yes");
	mvodap_localize.select (0);

	Label d_label = new Label ("Description of the server:");
	// A one-row TextArea with only a horizontal scroll bar, so a long description stays on a
	// single visible line.
	mvodap_d = new TextArea ("", 1, 50, TextArea.SCROLLBARS_HORIZONTAL_ONLY);

	Label u_label = new Label ("URL for more information about the server:");
	mvodap_u = new TextField (50);

	Label e_label = new Label ("E-Mail of MVoD administrator:");
	mvodap_e = new TextField (50);

	Label p_label = new Label ("Phone of MVoD administrator:");
	mvodap_p = new TextField (50);

	Label ttl_label = new Label ("Ttl for VCRAP announcements:");
	mvodap_ttl = new Choice();
	mvodap_ttl.addItem ("Local");
	mvodap_ttl.addItem ("Site");
	mvodap_ttl.addItem ("Organisation");
	mvodap_ttl.addItem ("Region");
	mvodap_ttl.addItem ("World");
	mvodap_ttl.addItem ("Other");
	mvodap_ttl.select (0);
	// As for SAP, the TTL choice drives its value field through itemStateChanged.
	mvodap_ttl.addItemListener (this);

	Label ttl_other_label = new Label (" Value:");
	mvodap_ttl_other = new TextField (4);

	Label sleep_label = new Label ("Time to sleep between VCRAP ann. (in ms):");
	mvodap_sleep = new TextField (10);

	Label orb_label = new Label ("ORB handle:");
	mvodap_orb = new TextField (50);

	Label orbPort_label = new Label ("ORB port:");
	mvodap_orbPort = new TextField (10);

	Label objectName_label = new Label ("ORB object name:");
	mvodap_objectName = new TextField (50);

	Label v_label = new Label ("Protocol Version of VCRAP messages:");
	mvodap_v = new TextField (5);

	Label address_label = new Label ("Multicast address for VCRAP messages:");
	mvodap_address = new TextField (20);

	Label port_label = new Label ("Port for VCRAP messages:");
	mvodap_port = new TextField (10);

	GridBagLayout grid_layout = new GridBagLayout();
	grid_panel.setLayout (grid_layout);
	GridBagConstraints grid_constraints = new GridBagConstraints();
	grid_constraints.fill = GridBagConstraints.NONE;
	grid_constraints.anchor = GridBagConstraints.NORTHWEST;
	grid_constraints.gridwidth = 1;
	grid_constraints.gridheight = 1;

	int counter = 0;


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (n_label, grid_constraints);
	grid_panel.add (n_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 5, 0, 0);
	grid_layout.setConstraints (mvodap_n, grid_constraints);
	grid_panel.add (mvodap_n);

	counter++; /* counter == 1 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (localize_label, grid_constraints);
	grid_panel.add (localize_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 5, 0, 0);
	grid_layout.setConstraints (mvodap_localize, grid_constraints);
	grid_panel.add (mvodap_localize);

	counter++; /* counter == 2 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (d_label, grid_constraints);
	grid_panel.add (d_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 5, 0, 0);
	grid_layout.setConstraints (mvodap_d, grid_constraints);
	grid_panel.add (mvodap_d);

	counter++; /* counter == 3 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (u_label, grid_constraints);
	grid_panel.add (u_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 5, 0, 0);
	grid_layout.setConstraints (mvodap_u, grid_constraints);
	grid_panel.add (mvodap_u);

	counter++; /* counter == 4 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (e_label, grid_constraints);
	grid_panel.add (e_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 5, 0, 0);
	grid_layout.setConstraints (mvodap_e, grid_constraints);
	grid_panel.add (mvodap_e);

	counter++; /* counter == 5 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (p_label, grid_constraints);
	grid_panel.add (p_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 5, 0, 0);
	grid_layout.setConstraints (mvodap_p, grid_constraints);
	grid_panel.add (mvodap_p);

	counter++; /* counter == 6 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (ttl_label, grid_constraints);
	grid_panel.add (ttl_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (0, 0, 0, 0);
	Panel ttl_panel = new Panel();
	ttl_panel.add (mvodap_ttl);
	ttl_panel.add (ttl_other_label);
	ttl_panel.add (mvodap_ttl_other);
	grid_layout.setConstraints (ttl_panel, grid_constraints);
	grid_panel.add (ttl_panel);

	counter++; /* counter == 7 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (sleep_label, grid_constraints);
	grid_panel.add (sleep_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 5, 0, 0);
	grid_layout.setConstraints (mvodap_sleep, grid_constraints);
	grid_panel.add (mvodap_sleep);

	counter++; /* counter == 8 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (orb_label, grid_constraints);
	grid_panel.add (orb_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 5, 0, 0);
	grid_layout.setConstraints (mvodap_orb, grid_constraints);
	grid_panel.add (mvodap_orb);

	counter++; /* counter == 9 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (orbPort_label, grid_constraints);
	grid_panel.add (orbPort_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 5, 0, 0);
	grid_layout.setConstraints (mvodap_orbPort, grid_constraints);
	grid_panel.add (mvodap_orbPort);

	counter++; /* counter == 10 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (objectName_label, grid_constraints);
	grid_panel.add (objectName_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 5, 0, 0);
	grid_layout.setConstraints (mvodap_objectName, grid_constraints);
	grid_panel.add (mvodap_objectName);

	counter++; /* counter == 11 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (v_label, grid_constraints);
	grid_panel.add (v_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 5, 0, 0);
	grid_layout.setConstraints (mvodap_v, grid_constraints);
	grid_panel.add (mvodap_v);

	counter++; /* counter == 12 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (address_label, grid_constraints);
	grid_panel.add (address_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 5, 0, 0);
	grid_layout.setConstraints (mvodap_address, grid_constraints);
	grid_panel.add (mvodap_address);

	counter++; /* counter == 13 */


	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 0, 0, 0);
	grid_layout.setConstraints (port_label, grid_constraints);
	grid_panel.add (port_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 5, 0, 0);
	grid_layout.setConstraints (mvodap_port, grid_constraints);
	grid_panel.add (mvodap_port);

	counter++; /* counter == 14 */


	//---------------FILL
	Panel main_grid = new Panel();
	main_grid.setLayout (new FlowLayout (FlowLayout.LEFT));
	main_grid.add (grid_panel);	
	mvodap_scroll.add (main_grid);
	mvodap_panel.add ("Center", mvodap_scroll);
	//---------------FILL-END

	// Button "Update" + "Cancel" + "Dismiss"
	Panel command_panel = new Panel();

	mvodap_update = new Button ("Update VCRAP data");
	mvodap_update.setActionCommand ("mvodap_update");
	mvodap_update.addActionListener (this);
	command_panel.add (mvodap_update);

	mvodap_cancel = new Button ("Cancel editing");
	mvodap_cancel.setActionCommand ("mvodap_cancel");
	mvodap_cancel.addActionListener (this);
	command_panel.add (mvodap_cancel);

	mvodap_exit = new Button ("Dismiss");
	mvodap_exit.setActionCommand ("mvodap_exit");
	mvodap_exit.addActionListener (this);
	command_panel.add (mvodap_exit);
	mvodap_panel.add ("South", command_panel);

	cardpanel.add ("mvodap_panel", mvodap_panel);
    }


    // users_panel
    void setup_users_panel() {
	// Lays out the user list on the left and the user fields on the right. Create, Edit and Delete
	// sit on top and the mode buttons at the bottom.
	ScrollPane users_scroll = new ScrollPane (ScrollPane.SCROLLBARS_AS_NEEDED);
	Adjustable vadjust = users_scroll.getVAdjustable();
	Adjustable hadjust = users_scroll.getHAdjustable();
	hadjust.setUnitIncrement (10);
	vadjust.setUnitIncrement (10);
	users_panel = new Panel();
	users_panel.setLayout (new BorderLayout());

	// Buttons: create, edit, delete
	Panel button_panel = new Panel();
	button_panel.setLayout (new FlowLayout (FlowLayout.CENTER));

	users_create = new Button ("Create user");
	users_create.setActionCommand ("users_create");
	users_create.addActionListener (this);
	button_panel.add (users_create);

	users_edit = new Button ("Edit user");
	users_edit.setActionCommand ("users_edit");
	users_edit.addActionListener (this);
	button_panel.add (users_edit);

	users_delete = new Button ("Delete user");
	users_delete.setActionCommand ("users_delete");
	users_delete.addActionListener (this);
	button_panel.add (users_delete);
	users_panel.add ("North", button_panel);


	//----------FILL
	Panel grid_panel = new Panel();

	Label id_label = new Label ("User Id:");
	users_id = new TextField (9);

	Label password_label = new Label ("Password:");
	users_change_password = new Button ("Change password");
	users_change_password.setActionCommand ("users_change_password");
	users_change_password.addActionListener (this);

	Label name_label = new Label ("Name:");
	users_name = new TextField (40);

	Label email_label = new Label ("E-Mail:");
	users_email = new TextField (40);

	Label phone_label = new Label ("Phone:");
	users_phone = new TextField (40);

	Label group_label = new Label ("Groups:");
	users_group = new TextField (20);

	Panel users_group_panel = new Panel();
	users_group_panel.setLayout (new FlowLayout());
	// The assigned groups go on the left of the move buttons and the available groups on the
	// right. Both lists report to mouseClicked, where a double click moves the clicked group
	// across.
	users_group_list = new SortedList (5, false);
	users_group_list.addMouseListener (this);
	users_group_panel.add (users_group_list);
	users_group_left = new Button ("   <-- Add   ");
	users_group_left.setActionCommand ("users_group_left");
	users_group_left.addActionListener (this);

	users_group_right = new Button ("   Del -->   ");
	users_group_right.setActionCommand ("users_group_right");
	users_group_right.addActionListener (this);

	Panel users_group_but_panel = new Panel();
	// Four grid rows with two blank labels keep the two move buttons in the upper half, next to
	// the lists.
	users_group_but_panel.setLayout (new GridLayout (4, 1));
	users_group_but_panel.add (users_group_left);
	users_group_but_panel.add (users_group_right);
	users_group_but_panel.add (new Label());
	users_group_but_panel.add (new Label());
	users_group_panel.add (users_group_but_panel);

	users_group_list_src = new SortedList (5, false);
	users_group_list_src.addMouseListener (this);
	users_group_panel.add (users_group_list_src);


	Label rights_label = new Label ("Rights:");
	users_rights = new Choice();
	users_rights.addItem ("Playback only");
	users_rights.addItem ("Record & Playback");
	users_rights.select (0);

	Label ttl_label = new Label ("Ttl:");
	users_ttl = new Choice();
	users_ttl.addItem ("Local");
	users_ttl.addItem ("Site");
	users_ttl.addItem ("Organisation");
	users_ttl.addItem ("Region");
	users_ttl.addItem ("World");
	users_ttl.addItem ("Other");
	users_ttl.select (0);
	users_ttl.addItemListener (this);

	Label ttl_other_label = new Label ("  Value:");
	users_ttl_other = new TextField (4);


	GridBagLayout grid_layout = new GridBagLayout();
	grid_panel.setLayout (grid_layout);
	GridBagConstraints grid_constraints = new GridBagConstraints();
	grid_constraints.fill = GridBagConstraints.NONE;
	grid_constraints.anchor = GridBagConstraints.NORTHWEST;
	grid_constraints.gridwidth = 1;
	grid_constraints.gridheight = 1;
	int counter = 0;


	// Shows the current mode ("Create user:", "Edit user:" or empty) above the fields;
	// users_panel_set_status sets its text.
	users_command = new Label ("");
	users_command.setFont (new Font ("default", Font.PLAIN, 13));
	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	// HORIZONTAL fill gives the mode label the whole cell width; fill goes back to NONE right
	// after for the other rows.
	grid_constraints.fill = GridBagConstraints.HORIZONTAL;
	grid_constraints.insets = new Insets (5, 10, 0, 0);
	grid_layout.setConstraints (users_command, grid_constraints);
	grid_panel.add (users_command);

	grid_constraints.fill = GridBagConstraints.NONE;
	counter++;
	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (10, 30, 0, 0);
	grid_layout.setConstraints (id_label, grid_constraints);
	grid_panel.add (id_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (10, 10, 0, 0);
	grid_layout.setConstraints (users_id, grid_constraints);
	grid_panel.add (users_id);

	counter++;
	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 30, 0, 0);
	grid_layout.setConstraints (password_label, grid_constraints);
	grid_panel.add (password_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 10, 0, 0);
	grid_layout.setConstraints (users_change_password, grid_constraints);
	grid_panel.add (users_change_password);

	counter++;
	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 30, 0, 0);
	grid_layout.setConstraints (name_label, grid_constraints);
	grid_panel.add (name_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 10, 0, 0);
	grid_layout.setConstraints (users_name, grid_constraints);
	grid_panel.add (users_name);

	counter++;
	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 30, 0, 0);
	grid_layout.setConstraints (email_label, grid_constraints);
	grid_panel.add (email_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 10, 0, 0);
	grid_layout.setConstraints (users_email, grid_constraints);
	grid_panel.add (users_email);

	counter++;
	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 30, 0, 0);
	grid_layout.setConstraints (phone_label, grid_constraints);
	grid_panel.add (phone_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 10, 0, 0);
	grid_layout.setConstraints (users_phone, grid_constraints);
	grid_panel.add (users_phone);

	counter++;
	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 30, 0, 0);
	grid_layout.setConstraints (group_label, grid_constraints);
	grid_panel.add (group_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (5, 5, 0, 0);
	grid_layout.setConstraints (users_group_panel, grid_constraints);
	grid_panel.add (users_group_panel);

	counter++;
	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (0, 30, 0, 0);
	grid_layout.setConstraints (rights_label, grid_constraints);
	grid_panel.add (rights_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (0, 10, 0, 0);
	grid_layout.setConstraints (users_rights, grid_constraints);
	grid_panel.add (users_rights);

	Panel ttl_panel = new Panel();
	ttl_panel.add (users_ttl);
	ttl_panel.add (ttl_other_label);
	ttl_panel.add (users_ttl_other);
	counter++;
	grid_constraints.gridx = 0;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (0, 30, 30, 0);
	grid_layout.setConstraints (ttl_label, grid_constraints);
	grid_panel.add (ttl_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = counter;
	grid_constraints.insets = new Insets (0, 5, 30, 0);
	grid_layout.setConstraints (ttl_panel, grid_constraints);
	grid_panel.add (ttl_panel);

	Panel list_panel = new Panel();
	list_panel.setLayout (new BorderLayout());
	Label list_label = new Label ("User-Id List:");
	list_label.setFont (new Font ("default", Font.PLAIN, 13));
	// A single click reaches itemStateChanged and loads the user; a double click reaches
	// mouseClicked and starts editing.
	users_list = new SortedList (15, false);
	users_list.addItemListener (this);
	users_list.addMouseListener (this);
	list_panel.add ("North", list_label);
	list_panel.add ("Center", users_list);

	Panel center_panel = new Panel();
	center_panel.setLayout (new BorderLayout());
	center_panel.add ("Center", grid_panel);

	// Button "Dismiss"
	users_exit = new Button ("Dismiss");
	users_exit.setActionCommand ("users_exit");
	users_exit.addActionListener (this);

	users_ok = new Button ("Update user");
	users_ok.setActionCommand ("users_ok");
	users_ok.addActionListener (this);

	users_cancel = new Button ("Cancel editing");
	users_cancel.setActionCommand ("users_cancel");
	users_cancel.addActionListener (this);
	Panel h_panel = new Panel();
	h_panel.add (users_ok);
	h_panel.add (users_cancel);
	h_panel.add (users_exit);
	users_panel.add ("South", h_panel);

	//-----------------FILL-ENDE
	Panel main_grid = new Panel();
	main_grid.setLayout (new FlowLayout (FlowLayout.LEFT));
	main_grid.add (list_panel);
	main_grid.add (center_panel);

	users_scroll.add (main_grid);
	users_panel.add ("Center", users_scroll);
	cardpanel.add ("users_panel", users_panel);
    }


    /**
     * Builds the group card with Create, Edit and Delete on top, the group list in a scroll pane
     * and Dismiss below.
     */
    void setup_groups_panel() {
	ScrollPane groups_scroll = new ScrollPane (ScrollPane.SCROLLBARS_AS_NEEDED);
	Adjustable vadjust = groups_scroll.getVAdjustable();
	Adjustable hadjust = groups_scroll.getHAdjustable();
	hadjust.setUnitIncrement (10);
	vadjust.setUnitIncrement (10);

	groups_panel = new Panel();
	groups_panel.setLayout (new BorderLayout());

	Panel button_panel = new Panel();
	button_panel.setLayout (new FlowLayout (FlowLayout.CENTER));

	groups_create = new Button ("Create group");
	groups_create.setActionCommand ("groups_create");
	groups_create.addActionListener (this);
	button_panel.add (groups_create);

	groups_edit = new Button ("Edit group");
	groups_edit.setActionCommand ("groups_edit");
	groups_edit.addActionListener (this);
	button_panel.add (groups_edit);

	groups_delete = new Button ("Delete group");
	groups_delete.setActionCommand ("groups_delete");
	groups_delete.addActionListener (this);
	button_panel.add (groups_delete);

	groups_panel.add ("North", button_panel);

	Panel list_panel = new Panel();
	list_panel.setLayout (new BorderLayout());
	Label list_label = new Label (" Groups:");
	list_label.setFont (new Font ("default", Font.PLAIN, 13));
	groups_list = new SortedList (15, false);
	// A fixed-width font lines up the padded name column built by groups_get_list_line.
	groups_list.setFont (new Font ("Courier", Font.PLAIN, 12));
	// Item events from this list reach itemStateChanged, where no branch handles them. Double
	// clicks go through mouseClicked to the groups_edit command.
	groups_list.addItemListener (this);
	groups_list.addMouseListener (this);
	list_panel.add ("North", list_label);
	list_panel.add ("Center", groups_list);

	Panel center_panel = new Panel();
	center_panel.setLayout (new BorderLayout());
	center_panel.add ("Center", list_panel);

	// Button "Dismiss"
	groups_exit = new Button ("Dismiss");
	groups_exit.setActionCommand ("groups_exit");
	groups_exit.addActionListener (this);
	Panel h_panel = new Panel();
	h_panel.add (groups_exit);

	groups_scroll.add (center_panel);
	groups_panel.add ("South", h_panel);
	groups_panel.add ("Center", groups_scroll);
	cardpanel.add ("groups_panel", groups_panel);
    }


    // Label function
    private void setLabelText (String text) {
	// The label is replaced instead of having its text changed, and the panel is repainted at once
	// through paintAll with this window's Graphics.
	function_panel.remove (function_label);
	function_label = new Label (text);
	function_label.setFont (new Font ("default", Font.PLAIN, 16));
	function_panel.add (function_label);
	function_panel.paintAll (getGraphics());
    }

}
