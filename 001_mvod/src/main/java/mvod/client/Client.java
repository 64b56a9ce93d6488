package mvod.client;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.CheckboxMenuItem;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.InetAddress;
import java.util.Date;
import java.util.Vector;

import mvod.client.roj.ClientEventInterface;
import mvod.client.roj.ClientEventInterfaceSkeleton;
import mvod.descr.Announcement;
import mvod.descr.SdpMedia;
import mvod.descr.SdpSession;
import mvod.descr.SessionRef;
import mvod.rdcp.RDCP;
import mvod.rdcp.RdcpEvent;
import mvod.rdcp.RdcpEventRef;
import mvod.rdcp.RdcpReturnRef;
import mvod.rdcp.RdcpStreamCtrlCmd;
import mvod.rdcp.RdcpStreamCtrlCmdRef;
import mvod.rdcp.RdcpStreamCtrlCmdSkeleton;
import mvod.server.roj.AlreadyLoggedInException;
import mvod.server.roj.DescrNotExistsException;
import mvod.server.roj.PermissionDeniedException;
import mvod.server.roj.ServiceAccessInterfaceRef;
import mvod.server.roj.ServiceAccessInterfaceStub;
import mvod.server.roj.ServiceInterfaceRef;
import mvod.server.roj.SessionInterfaceRef;
import mvod.tools.ImageButton;
import mvod.tools.ImageLabel;
import mvod.tools.SortVector;
import mvod.tools.VectorElement;

import sunw.corba.CORBAException;
import sunw.corba.Orb;
import sunw.corba.SystemException;

/**
 * The main window of the MVoD client, started by MvodApplet or as an application.
 * It holds the server list and the session lists of the connected server, logs in and out,
 * connects to sessions and controls them, opens every other window of the client and serves
 * the server's callbacks.
 */
public class Client extends Frame
  implements ClientInterface, SessionWindowInterface, ScheduleWindowInterface,
             ConnectionGuardInterface, ClearStatusLineInterface, ClientEventInterface,
             ActionListener, ItemListener, KeyListener, WindowListener {

  /**
   * The version sent at login; the server refuses clients below 0.9.
   */
  private static final double CLIENT_VERSION = 0.9;

  /**
   * The lists in the order of the entries of the list choice below the list.
   */
  private static final int[] CHOICE_LISTS = {
    ListType.SERVER_LIST,
    ListType.RECORDED_LIST,
    ListType.ANNOUNCEMENT_LIST,
    ListType.OWN_SESSION_LIST,
    ListType.OTHERS_SESSION_LIST
  };
  private static final String[] CHOICE_NAMES = {
    "MVoD servers",
    "Recorded sessions",
    "SAP announcements",
    "Your own active sessions",
    "Active sessions of other users"
  };

  Applet applet;

  // toolbar
  ImageButton reloadButton, toServerButton, fromServerButton;
  ImageButton toSessionButton, fromSessionButton, listInfoButton;
  // player buttons below the logo
  ImageButton gotoStartButton, rewButton, recButton, stopButton;
  ImageButton playButton, ffButton, gotoEndButton, muteButton;

  ListBox listBox = new ListBox(12, false);
  Choice listChoice = new Choice();
  Label statusLine = new Label("", Label.LEFT);
  // position and state of the connected session, below the player buttons; as wide as its longest
  // text
  Label timeLabel = new Label("00:00:00  waiting to record", Label.CENTER);

  MenuItem connectItem, manualConnectItem, serverInfoItem, changePasswdItem;
  MenuItem disconnectServerItem, quitItem;
  MenuItem connectSessionItem, sessionInfoItem, editSessionItem, disconnectSessionItem;
  MenuItem cancelSessionItem, deleteSessionItem;
  MenuItem startToolsItem, autoStartToolsItem;
  CheckboxMenuItem loopModeItem, recModeItem;
  MenuItem recordTimeoutItem, blankSkipItem;
  MenuItem helpItem;

  private int clientStatus = ClientStatus.IDLE;
  private int activeList = ListType.SERVER_LIST;

  /**
   * The servers heard or added by hand; shared with the announcement threads.
   */
  SortVector serverVector = new SortVector();
  /**
   * The session lists of the connected server, indexed by list type - 2, each filled by its
   * ListReceiver. Every login gets new vectors.
   */
  private SortVector[] sessionVectors = new SortVector[4];
  private ListReceiver[] listReceivers = new ListReceiver[4];
  private ConnectionGuard connectionGuard;
  private ClearStatusLine clearStatusLine;

  private ServiceAccessInterfaceRef serviceAccRef;
  private ServiceInterfaceRef serviceIntRef;
  private ServerItem connectedServer;
  private String loggedInId;

  private SessionInterfaceRef sessionIntRef;
  private SessionRef sessionRef;
  private String sessionId;
  private boolean isOwner;
  private long sessionTime;


  /**
   * Builds and shows the main window and starts listening for server announcements.
   * @param title the title of the window.
   * @param applet the applet that started the client, or null for the application.
   * @param serverHost a server to put into the server list, or null.
   */
  public Client(String title, Applet applet, String serverHost) {
    super(title);
    this.applet = applet;

    // The images come first: the buttons below and the dialogs take them from the static fields
    // of the library.
    if (applet != null)
      new ImageLibrary(applet, "gif");
    else
      new ImageLibrary("gif");

    for (int i = 0; i < sessionVectors.length; i++)
      sessionVectors[i] = new SortVector();

    addWindowListener(this);
    addKeyListener(this);
    setLayout(new BorderLayout(0, 0));
    setBackground(Color.lightGray);
    setMenuBar(createMenuBar());

    // toolbar
    Panel toolPanel = new Panel();
    toolPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
    reloadButton = addButton(toolPanel, ImageLibrary.reload);
    toServerButton = addButton(toolPanel, ImageLibrary.to_server);
    fromServerButton = addButton(toolPanel, ImageLibrary.from_server);
    toSessionButton = addButton(toolPanel, ImageLibrary.to_session);
    fromSessionButton = addButton(toolPanel, ImageLibrary.from_session);
    listInfoButton = addButton(toolPanel, ImageLibrary.list_info);

    // the one list, and the choice of what it shows
    for (int i = 0; i < CHOICE_NAMES.length; i++)
      listChoice.addItem(CHOICE_NAMES[i]);
    listChoice.addItemListener(this);
    listChoice.addKeyListener(this);
    listBox.addActionListener(this);
    listBox.addKeyListener(this);
    Panel listPanel = new Panel();
    listPanel.setLayout(new BorderLayout(0, 5));
    listPanel.add("Center", listBox);
    listPanel.add("South", listChoice);

    // logo and player buttons
    Panel buttonPanel = new Panel();
    buttonPanel.setLayout(new GridLayout(2, 4, 2, 2));
    gotoStartButton = addButton(buttonPanel, ImageLibrary.goto_start);
    rewButton = addButton(buttonPanel, ImageLibrary.rew);
    recButton = addButton(buttonPanel, ImageLibrary.rec);
    stopButton = addButton(buttonPanel, ImageLibrary.stop);
    playButton = addButton(buttonPanel, ImageLibrary.play);
    ffButton = addButton(buttonPanel, ImageLibrary.ff);
    gotoEndButton = addButton(buttonPanel, ImageLibrary.goto_end);
    muteButton = addButton(buttonPanel, ImageLibrary.mute);
    Panel playerPanel = new Panel();
    playerPanel.setLayout(new BorderLayout(0, 5));
    playerPanel.add("North", new ImageLabel(ImageLibrary.mvod_logo));
    playerPanel.add("Center", buttonPanel);
    playerPanel.add("South", timeLabel);
    Panel eastPanel = new Panel();
    eastPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
    eastPanel.add(playerPanel);

    Panel centerPanel = new Panel();
    centerPanel.setLayout(new BorderLayout(5, 0));
    centerPanel.add("Center", listPanel);
    centerPanel.add("East", eastPanel);

    // status line
    statusLine.setFont(new Font("SansSerif", Font.PLAIN, 12));
    Panel statusPanel = new Panel();
    statusPanel.setLayout(new BorderLayout(0, 0));
    statusPanel.add("North", new LineComponent(LineComponent.HORIZONTAL));
    statusPanel.add("Center", statusLine);

    add("North", toolPanel);
    add("Center", centerPanel);
    add("South", statusPanel);

    setElements();
    pack();
    timeLabel.setPreferredSize(timeLabel.getPreferredSize());
    timeLabel.setText("");
    show();

    // Servers announce themselves by multicast. The receiver adds and updates them, the manager
    // drops those no longer heard; both work on the server vector.
    new ServerAnnouncementsReceiver(this, serverVector, listBox).start();
    new ServerAnnouncementsUpdateManager(this, serverVector, listBox).start();

    if (serverHost != null && serverHost.length() > 0)
      addServer(serverHost);
  }

  /**
   * Starts the client as an application; the optional argument is a server host.
   */
  public static void main(String[] argv) {
    new Client("MBone VCR on Demand Client", null, (argv.length > 0) ? argv[0] : null);
  }

  private MenuBar createMenuBar() {
    MenuBar menuBar = new MenuBar();

    Menu serverMenu = new Menu("Server");
    connectItem = addMenuItem(serverMenu, "Connect to server");
    manualConnectItem = addMenuItem(serverMenu, "Manual connect ...");
    serverInfoItem = addMenuItem(serverMenu, "Info about server");
    changePasswdItem = addMenuItem(serverMenu, "Change password ...");
    disconnectServerItem = addMenuItem(serverMenu, "Disconnect from server");
    serverMenu.addSeparator();
    quitItem = addMenuItem(serverMenu, "Quit");
    menuBar.add(serverMenu);

    Menu sessionMenu = new Menu("Session");
    connectSessionItem = addMenuItem(sessionMenu, "Connect to session");
    sessionInfoItem = addMenuItem(sessionMenu, "Info about session");
    editSessionItem = addMenuItem(sessionMenu, "Edit session");
    disconnectSessionItem = addMenuItem(sessionMenu, "Disconnect from session");
    sessionMenu.addSeparator();
    cancelSessionItem = addMenuItem(sessionMenu, "Cancel waiting session");
    deleteSessionItem = addMenuItem(sessionMenu, "Delete session");
    menuBar.add(sessionMenu);

    Menu toolsMenu = new Menu("Tools");
    startToolsItem = addMenuItem(toolsMenu, "Start tools ...");
    autoStartToolsItem = addMenuItem(toolsMenu, "Start all tools automatically");
    menuBar.add(toolsMenu);

    Menu optionsMenu = new Menu("Options");
    loopModeItem = new CheckboxMenuItem("Loop mode");
    loopModeItem.addItemListener(this);
    optionsMenu.add(loopModeItem);
    recModeItem = new CheckboxMenuItem("Record continuously");
    recModeItem.addItemListener(this);
    optionsMenu.add(recModeItem);
    recordTimeoutItem = addMenuItem(optionsMenu, "Record timeout ...");
    blankSkipItem = addMenuItem(optionsMenu, "Blank skip ...");
    menuBar.add(optionsMenu);

    Menu helpMenu = new Menu("Help");
    helpItem = addMenuItem(helpMenu, "Help ...");
    menuBar.setHelpMenu(helpMenu);

    return menuBar;
  }

  private MenuItem addMenuItem(Menu menu, String label) {
    MenuItem item = new MenuItem(label);
    item.addActionListener(this);
    menu.add(item);
    return item;
  }

  private ImageButton addButton(Panel panel, Image image) {
    ImageButton button = new ImageButton(image);
    button.addActionListener(this);
    button.addKeyListener(this);
    panel.add(button);
    return button;
  }


  /*******************************************************************************************
   *
   * HANDLING METHODS
   *
   *******************************************************************************************/

  public void actionPerformed(ActionEvent evt) {
    Object source = evt.getSource();
    // a double click on a list row connects to what it shows
    if (source == listBox) {
      if (activeList == ListType.SERVER_LIST)
        connectServer();
      else
        connectSession();
    } else if (source == toServerButton || source == connectItem) {
      connectServer();
    } else if (source == manualConnectItem) {
      new LoginWindow(this, "Manual connect to MVoD Server");
    } else if (source == fromServerButton || source == disconnectServerItem) {
      disconnectFromServer();
    } else if (source == toSessionButton || source == connectSessionItem) {
      connectSession();
    } else if (source == fromSessionButton || source == disconnectSessionItem) {
      disconnectFromSession();
    } else if (source == listInfoButton) {
      showListInfo();
    } else if (source == reloadButton) {
      reloadList();
    } else if (source == serverInfoItem) {
      new ServerInfo(this, "Server Info", connectedServer);
    } else if (source == changePasswdItem) {
      new ChangePasswdWindow(serviceIntRef, this, loggedInId);
    } else if (source == quitItem) {
      quit();
    } else if (source == sessionInfoItem) {
      new SessionInfo(this, "Session Info", sessionRef, serviceIntRef);
    } else if (source == editSessionItem) {
      editSession();
    } else if (source == cancelSessionItem) {
      cancelSession();
    } else if (source == deleteSessionItem) {
      deleteSession();
    } else if (source == startToolsItem) {
      startTools(false);
    } else if (source == autoStartToolsItem) {
      startTools(true);
    } else if (source == recordTimeoutItem) {
      setRecordTimeout();
    } else if (source == blankSkipItem) {
      setBlankSkip();
    } else if (source == helpItem) {
      int sessionStatus = 0;
      try {
        if (sessionRef != null)
          sessionStatus = sessionRef.getStatus();
      } catch (SystemException e) {}
      new ClientHelpWindow(this, sessionStatus, clientStatus, listChoice.getSelectedIndex(),
                           isOwner);
    } else if (source == playButton) {
      rdcpPlay(new Date(), 0);
    } else if (source == recButton) {
      rdcpRec(new Date(), 0);
    } else if (source == stopButton) {
      rdcpStop(new Date());
    } else if (source == ffButton) {
      rdcpCtrl(RdcpStreamCtrlCmd.ff(), "fast forward");
    } else if (source == rewButton) {
      rdcpCtrl(RdcpStreamCtrlCmd.rew(), "rewind");
    } else if (source == gotoStartButton) {
      rdcpCtrl(RdcpStreamCtrlCmd.gotoStart(), "goto start");
    } else if (source == gotoEndButton) {
      rdcpCtrl(RdcpStreamCtrlCmd.gotoEnd(), "goto end");
    } else if (source == muteButton) {
      mute();
    }
  }

  public void itemStateChanged(ItemEvent evt) {
    if (evt.getSource() == listChoice) {
      switchList(CHOICE_LISTS[listChoice.getSelectedIndex()]);
    } else if (evt.getSource() == loopModeItem) {
      setLoopMode(loopModeItem.getState());
    } else if (evt.getSource() == recModeItem) {
      setRecMode(recModeItem.getState());
    }
  }

  /**
   * The quick keys. q quits at any time, the others work while connected to a session.
   */
  public void keyPressed(KeyEvent evt) {
    int code = evt.getKeyCode();
    if (code == KeyEvent.VK_Q) {
      quit();
      return;
    }
    if (clientStatus != ClientStatus.CONNECTED_TO_SESSION)
      return;
    boolean shift = evt.isShiftDown();
    // right and left move one second, with shift ten seconds and with ctrl one minute
    long step = evt.isControlDown() ? 60000L : (shift ? 10000L : 1000L);
    switch (code) {
      case KeyEvent.VK_P :
              if (shift)
                schedule(ScheduleWindow.PLAY_TYPE, "Play at");
              else
                rdcpPlay(new Date(), 0);
              break;
      case KeyEvent.VK_S :
              if (shift)
                schedule(ScheduleWindow.STOP_TYPE, "Stop at");
              else
                rdcpStop(new Date());
              break;
      case KeyEvent.VK_R :
              if (shift)
                schedule(ScheduleWindow.REC_TYPE, "Record at");
              else
                rdcpRec(new Date(), 0);
              break;
      case KeyEvent.VK_E :
              editSession();
              break;
      case KeyEvent.VK_I :
              new SessionInfo(this, "Session Info", sessionRef, serviceIntRef);
              break;
      case KeyEvent.VK_T :
              startTools(shift);
              break;
      case KeyEvent.VK_L :
              setLoopMode(!shift);
              break;
      case KeyEvent.VK_RIGHT :
              gotoTime(step);
              break;
      case KeyEvent.VK_LEFT :
              gotoTime(-step);
              break;
      case KeyEvent.VK_UP :
              rdcpCtrl(RdcpStreamCtrlCmd.gotoEnd(), "goto end");
              break;
      case KeyEvent.VK_DOWN :
              rdcpCtrl(RdcpStreamCtrlCmd.gotoStart(), "goto start");
              break;
      default :
              return;
    }
    // the list must not move its selection on the arrow keys used here
    evt.consume();
  }

  public void keyTyped(KeyEvent evt) {
  }

  public void keyReleased(KeyEvent evt) {
  }

  public void windowClosing(WindowEvent e) {
    quit();
  }

  public void windowActivated(WindowEvent e) {
  }

  public void windowClosed(WindowEvent e) {
  }

  public void windowDeactivated(WindowEvent e) {
  }

  public void windowDeiconified(WindowEvent e) {
  }

  public void windowIconified(WindowEvent e) {
  }

  public void windowOpened(WindowEvent e) {
  }


  /*******************************************************************************************
   *
   * SERVER
   *
   *******************************************************************************************/

  /**
   * Opens the login window for the server selected in the server list.
   */
  private void connectServer() {
    VectorElement element = (activeList == ListType.SERVER_LIST) ? selectedElement() : null;
    if (element == null) {
      showStatus("Please select a server in the server list first.", 5000,
                 StatusInterface.HINT_COLOR);
      return;
    }
    new LoginWindow(this, "Connect to MVoD Server", (ServerItem)element.obj);
  }

  /**
   * Logs in at a server; called by the login window. A client already logged in logs out first.
   * @param id the user id.
   * @param password the hashed password, or the e-mail address of a guest.
   * @param orbUrl the ORB URL of the server's service access interface.
   * @param host the server host, for the messages.
   * @param item the server from the server list, or null for a manual connect.
   */
  public void connectToServer(String id, String password, String orbUrl, String host,
                              ServerItem item) {
    disconnectFromServer();
    clientStatus = ClientStatus.CONNECTING_TO_SERVER;
    showStatus("connecting to server " + host + "...", StatusInterface.CMD_COLOR, true);

    ServiceAccessInterfaceRef access = ServiceAccessInterfaceStub.createRef();
    ServiceInterfaceRef service = null;
    try {
      Orb.resolve(orbUrl, access);
      try {
        service = access.login(ClientEventInterfaceSkeleton.createRef(this), id, password,
                               CLIENT_VERSION, false);
      } catch (AlreadyLoggedInException e) {
        clearStatus();
        new InfoBox(this, "MVoD Client Message", e.reason
                    + "\n\nDo you want to log out the other client?", "Yes", "No");
        if (InfoBox.result != InfoBox.BUTTON1_PRESSED) {
          clientStatus = ClientStatus.IDLE;
          showStatus("login canceled.", 5000, StatusInterface.CMD_COLOR);
          return;
        }
        showStatus("connecting to server " + host + "...", StatusInterface.CMD_COLOR, true);
        service = access.login(ClientEventInterfaceSkeleton.createRef(this), id, password,
                               CLIENT_VERSION, true);
      }
      if (item == null) {
        // a server connected by hand is put into the server list
        item = new ServerItem(access.getMvodApAttr(), true, access);
        addServerItem(item);
      }
    } catch (PermissionDeniedException e) {
      loginFailed("The server refused the login:\n\n" + e.reason);
      return;
    } catch (AlreadyLoggedInException e) {
      loginFailed(e.reason);
      return;
    } catch (Exception e) {
      // a bad URL, a server that cannot be reached or a broken connection
      loginFailed("Cannot connect to server " + host + ":\n\n" + e.toString());
      return;
    }

    serviceAccRef = access;
    serviceIntRef = service;
    connectedServer = item;
    loggedInId = id;
    // Each session list gets a receiver of its own; only the one of the list shown runs, the
    // others stop after their first item until their list is chosen.
    for (int i = 0; i < listReceivers.length; i++) {
      sessionVectors[i] = new SortVector();
      listReceivers[i] = new ListReceiver(this, service, sessionVectors[i], i + 2, listBox);
      if (i + 2 != ListType.RECORDED_LIST)
        listReceivers[i].passivate();
    }
    for (int i = 0; i < listReceivers.length; i++)
      listReceivers[i].start();
    listChoice.select(1);
    switchList(ListType.RECORDED_LIST);
    connectionGuard = new ConnectionGuard(this);

    clientStatus = ClientStatus.CONNECTED_TO_SERVER;
    setElements();
    showStatus("logged in at " + host + " as " + id + ".", 10000, StatusInterface.NOTE_COLOR);
  }

  private void loginFailed(String reason) {
    clientStatus = ClientStatus.IDLE;
    clearStatus();
    new InfoBox(this, "MVoD Client Message", reason);
  }

  /**
   * Logs out from the server, after leaving the session.
   */
  private void disconnectFromServer() {
    ServiceAccessInterfaceRef access = serviceAccRef;
    String id = loggedInId;
    if (access == null)
      return;
    disconnectFromSession();
    clientStatus = ClientStatus.DISCONNECTING_FROM_SERVER;
    showStatus("disconnecting from server...", StatusInterface.CMD_COLOR, true);
    // The receivers stop first: a request after the logout would make the server take this
    // user in again.
    stopReceivers();
    try {
      access.logout(id);
    } catch (SystemException e) {}
    dropServer(ClientStatus.IDLE);
    showStatus("disconnected from server.", 5000, StatusInterface.CMD_COLOR);
  }

  private void stopReceivers() {
    for (int i = 0; i < listReceivers.length; i++) {
      if (listReceivers[i] != null) {
        // killed before the resume, a suspended receiver leaves its loop without another request
        listReceivers[i].kill();
        listReceivers[i].activate();
        listReceivers[i] = null;
      }
    }
  }

  /**
   * Forgets the server this client was logged in at, without telling the server.
   */
  private void dropServer(int status) {
    stopReceivers();
    if (connectionGuard != null)
      connectionGuard.interrupt();
    connectionGuard = null;
    dropSession();
    serviceAccRef = null;
    serviceIntRef = null;
    connectedServer = null;
    loggedInId = null;
    listChoice.select(0);
    switchList(ListType.SERVER_LIST);
    clientStatus = status;
    setElements();
  }

  /**
   * Called every 5 seconds by the connection guard of the login.
   * @return false if the server did not answer.
   */
  public boolean checkServer() {
    ServiceAccessInterfaceRef access = serviceAccRef;
    if (access == null)
      return false;
    try {
      access.alive(loggedInId);
      return true;
    } catch (SystemException e) {
      if (access == serviceAccRef) {
        dropServer(ClientStatus.HANDLE_CONNECTION_BROKEN);
        showStatus("The connection to the server is broken. Please connect again.",
                   StatusInterface.WARNING_COLOR);
      }
      return false;
    }
  }

  /**
   * Asks the server on the given host for its data and puts it into the server list.
   */
  private void addServer(String host) {
    showStatus("asking server " + host + "...", StatusInterface.CMD_COLOR, true);
    ServiceAccessInterfaceRef access = ServiceAccessInterfaceStub.createRef();
    try {
      Orb.resolve(DefaultValues.DEFAULT_ORB_PROTOCOL + "://" + host + ":"
                  + DefaultValues.DEFAULT_ORB_PORT + "/" + DefaultValues.DEFAULT_ORB_NAME, access);
      addServerItem(new ServerItem(access.getMvodApAttr(), true, access));
      clearStatus();
    } catch (Exception e) {
      showStatus("Server " + host + " not reached: " + e.toString(), 10000,
                 StatusInterface.WARNING_COLOR);
    }
  }

  private void addServerItem(ServerItem item) {
    String name = item.getName();
    synchronized (serverVector) {
      if (serverVector.getElementByName(name) == null) {
        serverVector.addElement(new VectorElement(item, name, name, true));
        synchronized (listBox) {
          if (activeList == ListType.SERVER_LIST)
            listBox.add(name);
        }
      }
    }
  }

  private void quit() {
    disconnectFromServer();
    if (applet == null)
      System.exit(0);
    dispose();
  }


  /*******************************************************************************************
   *
   * LISTS
   *
   *******************************************************************************************/

  private Vector vectorOf(int listType) {
    if (listType == ListType.SERVER_LIST)
      return serverVector;
    return sessionVectors[listType - 2];
  }

  /**
   * Shows another list. The threads filling a list test getActiveList() while they hold its
   * vector and then the list box, so both vectors are locked before the list box.
   */
  private synchronized void switchList(int listType) {
    if (listType != activeList && activeList != ListType.SERVER_LIST
        && listReceivers[activeList - 2] != null)
      listReceivers[activeList - 2].passivate();
    Vector oldVector = vectorOf(activeList);
    Vector newVector = vectorOf(listType);
    synchronized (oldVector) {
      synchronized (newVector) {
        synchronized (listBox) {
          activeList = listType;
          // the server list is unsorted, the session lists sorted by name
          if (listType == ListType.SERVER_LIST)
            listBox.fillList(newVector);
          else
            listBox.fillSortList(newVector);
        }
      }
    }
    if (listType != ListType.SERVER_LIST && listReceivers[listType - 2] != null)
      listReceivers[listType - 2].activate();
  }

  /**
   * Empties the session list shown, so that its receiver asks for all items again. The server
   * list is only shown again.
   */
  private void reloadList() {
    Vector vector = vectorOf(activeList);
    synchronized (vector) {
      synchronized (listBox) {
        if (activeList == ListType.SERVER_LIST) {
          listBox.fillList(vector);
        } else {
          vector.removeAllElements();
          listBox.fillSortList(vector);
        }
      }
    }
  }

  /**
   * @return the element of the row selected in the list shown, or null.
   */
  private VectorElement selectedElement() {
    Vector vector = vectorOf(activeList);
    synchronized (vector) {
      synchronized (listBox) {
        int row = listBox.getSelectedIndex();
        if (row < 0)
          return null;
        int index = (activeList == ListType.SERVER_LIST) ? row : listBox.getVectorIndexOf(row);
        if (index >= vector.size())
          return null;
        return (VectorElement)vector.elementAt(index);
      }
    }
  }

  /**
   * Removes an item from a session list, and from the list box while that list is shown.
   * @param id the id of the item.
   * @param listType the list it is in.
   */
  public void deleteListItem(String id, int listType) {
    Vector vector = vectorOf(listType);
    synchronized (vector) {
      synchronized (listBox) {
        for (int i = 0; i < vector.size(); i++) {
          if (((VectorElement)vector.elementAt(i)).id.equals(id)) {
            vector.removeElementAt(i);
            if (activeList == listType)
              listBox.removeVectorIndex(i);
            break;
          }
        }
      }
    }
  }

  /**
   * Shows the data of the server or session selected in the list.
   */
  private void showListInfo() {
    VectorElement element = selectedElement();
    if (element == null) {
      showStatus("Please select an entry in the list first.", 5000, StatusInterface.HINT_COLOR);
    } else if (activeList == ListType.SERVER_LIST) {
      new ServerInfo(this, "Server Info", (ServerItem)element.obj);
    } else {
      new SessionInfo(this, (activeList == ListType.ANNOUNCEMENT_LIST) ? "Announcement Info"
                      : "Session Info", element.obj, serviceIntRef);
    }
  }

  public int getActiveList() {
    return activeList;
  }


  /*******************************************************************************************
   *
   * SESSION
   *
   *******************************************************************************************/

  /**
   * Connects to the session selected in a session list; an announcement is selected for
   * recording.
   */
  private void connectSession() {
    VectorElement element = (activeList != ListType.SERVER_LIST) ? selectedElement() : null;
    if (element == null) {
      showStatus("Please select a session in a session list first.", 5000,
                 StatusInterface.HINT_COLOR);
      return;
    }
    disconnectFromSession();
    clientStatus = ClientStatus.CONNECTING_TO_SESSION;
    showStatus("connecting to session " + element.name + "...", StatusInterface.CMD_COLOR, true);
    String reason;
    try {
      if (activeList == ListType.ANNOUNCEMENT_LIST)
        sessionIntRef = serviceIntRef.selectAn(element.id);
      else
        sessionIntRef = serviceIntRef.select(element.id, false);
      sessionRef = sessionIntRef.getSe();
      sessionId = sessionRef.getId();
      isOwner = loggedInId.equals(sessionRef.getTmpOwner());
      loopModeItem.setState(sessionRef.getLoopMode() == RDCP.RDCP_LOOP_MODE_ON);
      recModeItem.setState(sessionRef.getRecMode() == RDCP.RDCP_REC_WITHOUT_SIGNAL);
      showTime(sessionRef.getTime(), sessionRef.getStatus());
      clientStatus = ClientStatus.CONNECTED_TO_SESSION;
      setElements();
      showStatus("connected to session " + element.name + ".", 10000,
                 StatusInterface.NOTE_COLOR);
      return;
    } catch (PermissionDeniedException e) {
      reason = e.reason;
    } catch (DescrNotExistsException e) {
      reason = "The session does not exist any more.";
    } catch (SystemException e) {
      reason = e.toString();
    }
    dropSession();
    clearStatus();
    new InfoBox(this, "MVoD Client Message", "Cannot connect to the session:\n\n" + reason);
  }

  /**
   * Leaves the session on the server.
   */
  private void disconnectFromSession() {
    SessionInterfaceRef session = sessionIntRef;
    if (session == null)
      return;
    clientStatus = ClientStatus.DISCONNECTING_FROM_SESSION;
    showStatus("disconnecting from session...", StatusInterface.CMD_COLOR, true);
    // Dropped first, so that the events of this exit find no session here; a message the
    // server sends during the exit stays in the status line.
    dropSession();
    showStatus("disconnected from session.", 5000, StatusInterface.CMD_COLOR);
    try {
      session.exit();
    } catch (PermissionDeniedException e) {
    } catch (SystemException e) {}
  }

  private void dropSession() {
    sessionIntRef = null;
    sessionRef = null;
    sessionId = null;
    isOwner = false;
    timeLabel.setText("");
    if (serviceIntRef != null)
      clientStatus = ClientStatus.CONNECTED_TO_SERVER;
    setElements();
  }

  /**
   * Opens the session window: the user who controls the session may edit it, the other
   * participants only see it.
   */
  private void editSession() {
    if (isOwner)
      new SessionWindow(this, "Edit Session", SessionWindow.EDIT_TYPE, sessionRef, sessionIntRef);
    else
      new SessionWindow(this, "Session", SessionWindow.SHOW_TYPE, sessionRef, sessionIntRef);
  }

  /**
   * Cancels a session that waits for a scheduled play or recording, and leaves it.
   */
  private void cancelSession() {
    SessionInterfaceRef session = sessionIntRef;
    try {
      session.cancel();
      dropSession();
      showStatus("session canceled.", 5000, StatusInterface.CMD_COLOR);
    } catch (PermissionDeniedException e) {
      showStatus("cancel: " + e.reason, 10000, StatusInterface.WARNING_COLOR);
    } catch (SystemException e) {
      showStatus("cancel: " + e.toString(), 10000, StatusInterface.WARNING_COLOR);
    }
  }

  /**
   * Deletes the connected session and its recording on the server, after asking.
   */
  private void deleteSession() {
    SessionInterfaceRef session = sessionIntRef;
    try {
      new InfoBox(this, "Delete Session?", "Are you sure, you want to delete the session:\n\n"
                  + sessionRef.getName() + "\n\n", "yes", "no");
      if (InfoBox.result != InfoBox.BUTTON1_PRESSED)
        return;
      session.delete();
      dropSession();
      showStatus("session deleted.", 5000, StatusInterface.CMD_COLOR);
    } catch (PermissionDeniedException e) {
      showStatus("delete: " + e.reason, 10000, StatusInterface.WARNING_COLOR);
    } catch (SystemException e) {
      showStatus("delete: " + e.toString(), 10000, StatusInterface.WARNING_COLOR);
    }
  }

  /**
   * Shows the position and state of the session below the player buttons.
   * @param time the position in milli seconds.
   * @param status the state, an index of RDCP.RDCP_STATE.
   */
  private void showTime(long time, int status) {
    sessionTime = time;
    long x = time / 1000L;
    timeLabel.setText(((x / 3600 % 99 < 10) ? "0" : "") + (x / 3600 % 99) + ":"
                      + ((x / 60 % 60 < 10) ? "0" : "") + (x / 60 % 60) + ":"
                      + ((x % 60 < 10) ? "0" : "") + (x % 60) + "  " + RDCP.RDCP_STATE[status]);
  }

  private void startTools(boolean autostart) {
    try {
      new ToolStartWindow(this, new Announcement(sessionRef.getAn()), applet != null, autostart);
    } catch (CORBAException e) {
      showStatus("error: " + e.toString(), 10000, StatusInterface.WARNING_COLOR);
    }
  }

  private void schedule(int type, String title) {
    try {
      SdpSession de = new Announcement(sessionRef.getAn()).getDe(0);
      new ScheduleWindow(this, title, type, de.getSessionName(), de.getSessionDescription(),
                         de.getTimes());
    } catch (CORBAException e) {
      showStatus("error: " + e.toString(), 10000, StatusInterface.WARNING_COLOR);
    }
  }

  private void setLoopMode(boolean on) {
    boolean done = rdcpCtrl(RdcpStreamCtrlCmd.setLoopMode(on ? RDCP.RDCP_LOOP_MODE_ON : RDCP.RDCP_LOOP_MODE_OFF),
                            on ? "loop mode on" : "loop mode off");
    loopModeItem.setState(done ? on : !on);
  }

  private void setRecMode(boolean continuous) {
    boolean done = rdcpCtrl(RdcpStreamCtrlCmd.setRecMode(continuous ? RDCP.RDCP_REC_WITHOUT_SIGNAL
                                                         : RDCP.RDCP_REC_WITH_SIGNAL),
                            continuous ? "record continuously" : "record with signal only");
    recModeItem.setState(done ? continuous : !continuous);
  }

  private void gotoTime(long step) {
    try {
      long time = sessionRef.getTime() + step;
      if (time < 0)
        time = 0;
      rdcpCtrl(RdcpStreamCtrlCmd.gotoTime(time), "goto " + (time / 1000L) + " s");
    } catch (SystemException e) {
      showStatus("error: " + e.toString(), 10000, StatusInterface.WARNING_COLOR);
    }
  }

  /**
   * Mutes all media of the session, or unmutes them if one is muted.
   */
  private void mute() {
    try {
      boolean unmute = sessionRef.getMutedMedia().length > 0;
      Vector media = new Announcement(sessionRef.getAn()).getMedia(0);
      for (int i = 0; i < media.size(); i++) {
        String name = ((SdpMedia)media.elementAt(i)).getMedia();
        if (unmute)
          rdcpCtrl(RdcpStreamCtrlCmd.unMute(name), "unmute " + name);
        else
          rdcpCtrl(RdcpStreamCtrlCmd.mute(name), "mute " + name);
      }
    } catch (CORBAException e) {
      showStatus("error: " + e.toString(), 10000, StatusInterface.WARNING_COLOR);
    }
  }

  private void setRecordTimeout() {
    int timeout = DefaultValues.DEFAULT_REC_TIMEOUT;
    try {
      timeout = sessionRef.getRecTimeout();
    } catch (SystemException e) {}
    // the window keeps the result of its last opening if it is closed otherwise
    RecordTimeoutWindow.result = RecordTimeoutWindow.CANCEL_PRESSED;
    new RecordTimeoutWindow(this, timeout);
    if (RecordTimeoutWindow.result == RecordTimeoutWindow.OK_PRESSED)
      rdcpCtrl(RdcpStreamCtrlCmd.setRecTimeout(RecordTimeoutWindow.recordTimeout),
               "record timeout " + RecordTimeoutWindow.recordTimeout + " s");
  }

  private void setBlankSkip() {
    Vector media = new Vector();
    int mediaId = BlankSkipWindow.DISABLED;
    int timeout = 0;
    try {
      Vector mvec = new Announcement(sessionRef.getAn()).getMedia(0);
      String skipMedia = sessionRef.getBlankSkipMedia();
      for (int i = 0; i < mvec.size(); i++) {
        String name = ((SdpMedia)mvec.elementAt(i)).getMedia();
        media.addElement(new VectorElement(name, name, name, false));
        if (name.equals(skipMedia))
          mediaId = i;
      }
      timeout = sessionRef.getBlankSkipTimeout();
    } catch (CORBAException e) {
      showStatus("error: " + e.toString(), 10000, StatusInterface.WARNING_COLOR);
      return;
    }
    BlankSkipWindow.result = BlankSkipWindow.CANCEL_PRESSED;
    new BlankSkipWindow(this, media, mediaId, timeout);
    if (BlankSkipWindow.result == BlankSkipWindow.OK_PRESSED) {
      String name = ((VectorElement)media.elementAt(BlankSkipWindow.blankSkipMedia)).name;
      rdcpCtrl(RdcpStreamCtrlCmd.setBlankSkip(name, BlankSkipWindow.blankSkipTimeout),
               "blank skip " + name);
    } else if (BlankSkipWindow.result == BlankSkipWindow.DISABLE_PRESSED) {
      rdcpCtrl(RdcpStreamCtrlCmd.setBlankSkip("off"), "blank skip off");
    }
  }

  /**
   * Seconds from now until the given date; a date in the past means now.
   */
  private String secondsFromNow(Date date) {
    long seconds = (date.getTime() - new Date().getTime()) / 1000L;
    return Long.toString((seconds > 0) ? seconds : 0);
  }

  /**
   * Plays the session.
   * @param start when to start.
   * @param duration how long to play in seconds, 0 until the end.
   */
  public boolean rdcpPlay(Date start, long duration) {
    return rdcpCtrl(RdcpStreamCtrlCmd.play(secondsFromNow(start), Long.toString(duration)),
                    "play");
  }

  /**
   * Records the session.
   * @param start when to start.
   * @param duration how long to record in seconds.
   */
  public boolean rdcpRec(Date start, long duration) {
    return rdcpCtrl(RdcpStreamCtrlCmd.rec(secondsFromNow(start), Long.toString(duration)),
                    "record");
  }

  public boolean rdcpStop(Date start) {
    return rdcpCtrl(RdcpStreamCtrlCmd.stop(secondsFromNow(start)), "stop");
  }

  /**
   * Sends a stream control command to the session.
   * @return true if the server answered 200.
   */
  public boolean rdcpCtrl(RdcpStreamCtrlCmd command, String text) {
    SessionInterfaceRef session = sessionIntRef;
    if (session == null) {
      showStatus("Not connected to a session.", 5000, StatusInterface.WARNING_COLOR);
      return false;
    }
    showStatus(text + "...", StatusInterface.CMD_COLOR, true);
    boolean done = false;
    RdcpStreamCtrlCmdRef ref = RdcpStreamCtrlCmdSkeleton.createRef(command);
    try {
      RdcpReturnRef ret = session.rdcpCtrl(ref);
      // the answer tells the state and mostly the position after the command
      if (session == sessionIntRef)
        showTime(ret.getTimeIsSet() ? ret.getTime() : sessionTime, ret.getStatus());
      if (ret.getReturnCode() == RDCP.RDCP_OK) {
        showStatus(text + ": done.", 5000, StatusInterface.CMD_COLOR);
        done = true;
      } else {
        showStatus(text + ": " + ret.getMessage(), 10000, StatusInterface.WARNING_COLOR);
      }
    } catch (PermissionDeniedException e) {
      showStatus(text + ": " + e.reason, 10000, StatusInterface.WARNING_COLOR);
    } catch (SystemException e) {
      showStatus(text + ": " + e.toString(), 10000, StatusInterface.WARNING_COLOR);
    }
    try {
      ref.release();
    } catch (SystemException e) {}
    return done;
  }

  public String getSelectedSessionOwner() {
    try {
      return sessionRef.getOwner();
    } catch (SystemException e) {
      return "";
    }
  }

  public String getSelectedSessionGroup() {
    try {
      return sessionRef.getGroup();
    } catch (SystemException e) {
      return "";
    }
  }

  public String[] getSelectedSessionRights() {
    try {
      return sessionRef.getRights();
    } catch (SystemException e) {
      String[] none = {"", "", ""};
      return none;
    }
  }

  /**
   * @return the length of the session in milli seconds.
   */
  public long getSelectedSessionLength() {
    try {
      return sessionRef.getLength();
    } catch (SystemException e) {
      return 0;
    }
  }


  /*******************************************************************************************
   *
   * CALLBACKS OF THE SERVER (ClientEventInterface)
   *
   * The server waits for each call, so none of them opens a dialog.
   *
   *******************************************************************************************/

  public void alive() {
  }

  public String getId() {
    return loggedInId;
  }

  public void event(RdcpEventRef ev) {
    RdcpEvent event;
    try {
      event = new RdcpEvent(ev);
    } catch (SystemException e) {
      return;
    }
    String id = event.getSessionId();
    String text = "";
    for (int i = 0; i < event.getArguments().length; i++)
      text = text + " " + event.getArguments()[i];
    switch (event.getType()) {
      case RDCP.RDCP_EVENT_EXCEPTION :
      case RDCP.RDCP_EVENT_DISPLAY_WARNING :
              showStatus(text, 30000, StatusInterface.WARNING_COLOR);
              break;
      case RDCP.RDCP_EVENT_DISPLAY_MESSAGE :
              showStatus(text, 10000, StatusInterface.NOTE_COLOR);
              break;
      case RDCP.RDCP_EVENT_UPDATE_STATUS :
              if (id.equals(sessionId)) {
                showTime(event.getTime(), event.getStatus());
                showStatus("session " + RDCP.RDCP_STATE[event.getStatus()] + "." + text, 10000,
                           StatusInterface.NOTE_COLOR);
              }
              break;
      case RDCP.RDCP_EVENT_UPDATE_TIME :
              if (id.equals(sessionId))
                showTime(event.getTime(), event.getStatus());
              break;
      case RDCP.RDCP_EVENT_EXIT_CLIENT :
              showStatus("user" + text + " left the session.", 10000, StatusInterface.NOTE_COLOR);
              break;
      case RDCP.RDCP_EVENT_CONNECT_CLIENT :
              showStatus("user" + text + " joined the session.", 10000,
                         StatusInterface.NOTE_COLOR);
              break;
      case RDCP.RDCP_EVENT_EXIT_OWNER :
      case RDCP.RDCP_EVENT_CANCEL :
              if (id.equals(sessionId)) {
                dropSession();
                showStatus("The session was closed by its owner.", 10000,
                           StatusInterface.WARNING_COLOR);
              }
              break;
      case RDCP.RDCP_EVENT_SESSION_CHANGED :
              if (id.equals(sessionId))
                showStatus("The session was changed.", 10000, StatusInterface.NOTE_COLOR);
              break;
      case RDCP.RDCP_EVENT_SESSION_DELETED :
              deleteListItem(id, ListType.RECORDED_LIST);
              deleteListItem(id, ListType.OWN_SESSION_LIST);
              deleteListItem(id, ListType.OTHERS_SESSION_LIST);
              if (id.equals(sessionId)) {
                dropSession();
                showStatus("The session was deleted.", 10000, StatusInterface.WARNING_COLOR);
              }
              break;
      case RDCP.RDCP_EVENT_ANNOUNCEMENT_DELETED :
              deleteListItem(id, ListType.ANNOUNCEMENT_LIST);
              break;
      default :
              break;
    }
  }

  /**
   * A stream command of another participant of the session.
   */
  public void cmd(RdcpStreamCtrlCmdRef command, String id) {
    SessionRef session = sessionRef;
    try {
      if (id.equals(sessionId) && session != null) {
        // no event tells of a stop or a goto: the session has the position and state by now
        showTime(session.getTime(), session.getStatus());
        showStatus("session: " + RdcpStreamCtrlCmd.toString(command.getType()), 5000,
                   StatusInterface.CMD_COLOR);
      }
    } catch (SystemException e) {}
  }

  /**
   * The server has logged out this user, because the user logged in elsewhere or was deleted.
   */
  public void forceLogout() {
    if (serviceAccRef == null)
      return;
    dropServer(ClientStatus.IDLE);
    showStatus("You were logged out by the server.", StatusInterface.WARNING_COLOR);
  }


  /*******************************************************************************************
   *
   * STATUS
   *
   *******************************************************************************************/

  public Frame getFrame() {
    return this;
  }

  public int getClientStatus() {
    return clientStatus;
  }

  public String getLoggedInId() {
    return loggedInId;
  }

  public String getLocalIpAddress() {
    try {
      return InetAddress.getLocalHost().getHostAddress();
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Enables the state dependent buttons and menu items.
   */
  private void setElements() {
    Object[] serverElements = {fromServerButton, disconnectServerItem, serverInfoItem,
                               changePasswdItem, listChoice};
    Object[] selectElements = {toSessionButton, connectSessionItem};
    Object[] sessionElements = {fromSessionButton, disconnectSessionItem, sessionInfoItem,
                                editSessionItem, deleteSessionItem, startToolsItem,
                                autoStartToolsItem};
    Object[] ownerElements = {gotoStartButton, rewButton, recButton, stopButton, playButton,
                              ffButton, gotoEndButton, muteButton, cancelSessionItem,
                              loopModeItem, recModeItem, recordTimeoutItem, blankSkipItem};
    if (serviceIntRef != null)
      enableElements(serverElements);
    else
      disableElements(serverElements);
    if (serviceIntRef != null && sessionIntRef == null)
      enableElements(selectElements);
    else
      disableElements(selectElements);
    if (sessionIntRef != null)
      enableElements(sessionElements);
    else
      disableElements(sessionElements);
    if (sessionIntRef != null && isOwner)
      enableElements(ownerElements);
    else
      disableElements(ownerElements);
  }

  public void enableElements(Object[] enableItems) {
    for (int i = 0; i < enableItems.length; i++) {
      if (enableItems[i] instanceof MenuItem)
        ((MenuItem)enableItems[i]).setEnabled(true);
      else if (enableItems[i] instanceof Component)
        ((Component)enableItems[i]).setEnabled(true);
    }
  }

  public void disableElements(Object[] disableItems) {
    for (int i = 0; i < disableItems.length; i++) {
      if (disableItems[i] instanceof MenuItem)
        ((MenuItem)disableItems[i]).setEnabled(false);
      else if (disableItems[i] instanceof Component)
        ((Component)disableItems[i]).setEnabled(false);
    }
  }

  public void showStatus(String msg) {
    showStatus(msg, 0, StatusInterface.HINT_COLOR, false);
  }

  public void showStatus(String msg, int timeout) {
    showStatus(msg, timeout, StatusInterface.HINT_COLOR, false);
  }

  public void showStatus(String msg, Color color) {
    showStatus(msg, 0, color, false);
  }

  public void showStatus(String msg, int timeout, Color color) {
    showStatus(msg, timeout, color, false);
  }

  public void showStatus(String msg, boolean show_cancel) {
    showStatus(msg, 0, StatusInterface.HINT_COLOR, show_cancel);
  }

  public void showStatus(String msg, int timeout, boolean show_cancel) {
    showStatus(msg, timeout, StatusInterface.HINT_COLOR, show_cancel);
  }

  public void showStatus(String msg, Color color, boolean show_cancel) {
    showStatus(msg, 0, color, show_cancel);
  }

  /**
   * Shows a message in the status line.
   * @param msg the message; line breaks become blanks.
   * @param timeout after this many milli seconds the line is cleared; 0 keeps the message.
   * @param color the colour of the message.
   * @param show_cancel nothing this window does can be canceled from the status line, so it is
   *        not used.
   */
  public void showStatus(String msg, int timeout, Color color, boolean show_cancel) {
    // Not locked on this window: the announcement threads call here holding the server vector,
    // which switchList locks after this window.
    synchronized (statusLine) {
      // the timer of an earlier message must not clear this one
      if (clearStatusLine != null)
        clearStatusLine.interrupt();
      clearStatusLine = null;
      statusLine.setForeground(color);
      statusLine.setText(msg.replace('\n', ' ').trim());
      if (timeout > 0)
        clearStatusLine = new ClearStatusLine(this, timeout);
    }
  }

  public void clearStatus() {
    statusLine.setText("");
  }
}
