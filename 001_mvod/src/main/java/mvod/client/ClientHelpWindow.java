/*
 * Shows a modal, read-only help text chosen to fit the client's current state. A static table of
 * messages is filled once when the class loads. The constructor maps the client status, and for
 * sessions whether the user owns the session, to one entry of that table. It then places the text
 * above a centred Dismiss button, centres the dialog on its parent and shows it. The Dismiss
 * button only hides the dialog.
 */
package mvod.client;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Class to implement help-function
 */
public class ClientHelpWindow extends Dialog implements ActionListener {

  private StatusInterface owner;
  private TextArea helpText;
  private Button DismissButton;

  private static final int RDCP_DEBUG = 0x00000000;

  private static final Color MAIN_BACKGROUND_COLOR =
        Color.lightGray;

  private static final Color MAIN_FOREGROUND_COLOR =
        Color.black;

  /**
   * MAX sizes the message table; only indices 0 to 4 are filled, and the constructor only selects
   * from those five.
   */
  private static final int MAX = 20;

  private static String[] msg = new String[MAX];

  static {
	// msg[0] is the fallback text for any client status that has no case of its own.
	msg[0] = "\n \n \n"
		+"Sorry, no help available at this time.";

	// msg[1] is shown when the client status is IDLE, before any server connection.
	msg[1] = "\n"
		+"Welcome to the MVoD Service!\n"
		+" \n"
		+"The MVoD Service provides interactive remote recording and playback of MBone sessions. To get more information about its architecture please"
		+"have a look at our web page at:\n"
		+"http://www.vod-service.example/docs/\n"
		+" \n"
		+"You are currently not connected to a MVoD Server."
		+"To connect to a server you can use one of the following methods:\n"
		+" - double click on a server entry int the server list\n"
		+" - select a server in the list an click on the connect\n"
		+"   to server button (second button from the left)\n"
		+" - select a server in the list and use the menu entry\n"
		+"   \"Connect to server\" in the \"Server\" menu\n"
		+" - select \"Manual connect ...\" in the \"Server\" menu\n"
		+"   to connect to a server that is not listed.\n"
		+" \n"
		+"If you do not see any server entry in the server list, you may "
		+"not be connected to a multicast network and you are therefore not be able to "
		+"receive MVoD Announcement Protocol messages. If you are connected to a multicast "
		+"network, no server may be running which uses a ttl for its MVoD AP messages "
		+"that is within your reach.\n"
		+" \n"
		+"The info button (rightmost button) can give you information about a selected server.\n";

	// msg[2] is shown while connected to a server but not to a session.
	msg[2] = "\n"
		+"You are currently connected to a MVoD Server\n"
		+" \n"
		+"Select between:\n"
		+" - Recorded sessions\n"
		+" - SAP announcements\n"
		+" - Your own active sessions\n"
		+" - Active sessions of other users\n"
		+"with the list choice below the list. From these lists, you may record "
		+"announcements, play or append data to recorded sessions, regain control over "
		+"your own active sessions or join a session that is selected by another user "
		+"by connecting to it. You connect to a list by double clicking on its list entry "
		+"or selecting the session and clicking on the connect to session button "
		+"(4. button from left).\n"
		+" \n"
		+"To get information about a session or announcement, select its entry in the list "
		+"and click on the info button (rightmost button).\n";

	// msg[3] is shown to the session owner. The quick-key list here is only text and sets up no
	// key handling.
	msg[3] = "\n"
		+"You are currently connected to a session\n"
		+" \n"
		+"You may control the session with the control buttons (the buttons below the MVoD logo). "
		+"Before you start playing or recording a session it is highly recommended "
		+"to check the session parameters. This can be done with the \"Info about session\" "
		+"entry in the \"Session\" menu.\n"
		+" \n"
		+"To start the appropriate session tools, use the \"Tools\" menu.\n"
		+" \n"
		+"If you want to change any session parameter, you may use the \"Edit session\" entry "
		+"in the \"Session\" menu. Here you may for example change the multicast address "
		+"temporarily to a unicast address if you are not connected to a multicast network, "
		+"if you don't wan't that other users may participate in the session or if you want "
		+"to improve the quality over a long distance.\n"
		+" \n"
		+"If you changed the session parameters, make sure that you restart the session tools "
		+"with the \"Tools\" menu since the tools need to be started with the new parameters!\n"
		+" \n"
		+"To set any session options use the \"Options\" menu. To disconnect from a session, use "
		+"the disconnect from session button (5. button from left) or use the \"Disconnect from "
		+"session\" menu entry in the \"Session\" menu.\n"
		+"\nThe following quick-keys are available:\n"
		+"q          : quit\n"
		+"p          : play\n"
		+"shift-p    : play at\n"
		+"s          : stop\n"
		+"shift-s    : stop  at\n"
		+"r          : record\n"
		+"shift-r    : record at\n"
		+"e          : edit session\n"
		+"i          : info about session\n"
		+"t          : start tools\n"
		+"shift-t    : start all tools automatically\n"
		+"l          : loop-mode on\n"
		+"shift-l    : loop-mode off\n"
		+"right      : forward one second\n"
		+"shift-right: forward 10 second\n"
		+"ctrl-right : forward 1 minute\n"
		+"left       : back one second\n"
		+"shift-left : back 10 second\n"
		+"ctrl-left  : back 1 minute\n"
		+"up         : goto end\n"
		+"down       : goto start\n";

	// msg[4] is shown to a user connected to a session owned by someone else, who can start tools
	// but not control playback.
	msg[4] = "\n"
		+"You are currently connected to a session that was first selected by another user.\n"
		+" \n"
		+"You cannot control this session, however, you may start the session tools "
		+"with the \"Tools\" menu to participate.\n"
		+" \n"
		+"If you do not see any session data, the current session user may have specified a ttl "
		+"that is to low to reach you.\n"
		+" \n"
		+"To get information about the current session, you may use the \"Info about session\" "
		+"entry in the \"Session\" menu.\n"
		+" \n"
		+"To disconnect from a session, use the disconnect from "
		+"session button (5. button from left) or use the \"Disconnect from "
		+"session\" menu entry in the \"Session\" menu.\n";
  }


  public ClientHelpWindow (StatusInterface owner, int _sessionStatus,
                           int _clientStatus, int _dropListPosition,
                           boolean _is_owner) {

    // The dialog is modal with no title in the super call; setTitle supplies it on the next line.
    super(owner.getFrame(), true);

    this.setTitle("MVoD Client Help");

    this.owner = owner;
    this.owner.showStatus("opening help window...",
                          StatusInterface.CMD_COLOR, true);

    int tmpIndex = 0;

    // This switch picks the message index. For example, CONNECTED_TO_SESSION with _is_owner false
    // gives msg[4]. CONNECTING_TO_SERVER has no case, so it falls to default and shows msg[0].
    switch (_clientStatus) {
      case ClientStatus.IDLE :
              tmpIndex = 1;
              break;

      case ClientStatus.CONNECTED_TO_SERVER :
              tmpIndex = 2;
              break;

      case ClientStatus.CONNECTED_TO_SESSION :
              if (_is_owner)
                tmpIndex = 3;
              else
                tmpIndex = 4;
              break;

      default :
              tmpIndex = 0;
    }

    setLayout(new BorderLayout(0, 0));

    // The text area is 15 rows by 60 columns with only a vertical scrollbar, and it fills the
    // North region above the button row.
    helpText = new TextArea(msg[tmpIndex], 15, 60, TextArea.SCROLLBARS_VERTICAL_ONLY);
    // The text is read-only, so the user can scroll and select but not change the shown message.
    helpText.setEditable(false);
    helpText.setFont(new Font("SansSerif", Font.PLAIN, 12));
    helpText.setBackground(MAIN_BACKGROUND_COLOR);
    helpText.setForeground(MAIN_FOREGROUND_COLOR);

    add("North", helpText);

    DismissButton = new Button("Dismiss");
    DismissButton.addActionListener(this);

    Panel DismissPanel = new Panel();
    // In the 1x3 grid the empty labels fill the outer cells, which keeps the Dismiss button in the
    // middle third of the width.
    DismissPanel.setLayout(new GridLayout(1, 3, 10, 30));
    DismissPanel.add(new Label());
    DismissPanel.add(DismissButton);
    DismissPanel.add(new Label());
    add("South", DismissPanel);

    pack();

    // Center window
    Rectangle pos = getParent().getBounds();
    Dimension size = getSize();
    // This centres the dialog on its parent: with the parent at y=50 and height 600 and the dialog
    // 300 high, y = 50+300-150 = 200.
    setLocation(pos.x + pos.width/2 - size.width/2,
              pos.y + pos.height/2 - size.height/2);

    owner.clearStatus();
    // On a modal dialog show blocks until Dismiss hides the dialog.
    show();
  }


  public void actionPerformed(ActionEvent evt) {
    if (evt.getSource() == DismissButton)
      setVisible(false);
  }
}
