/*
 * Modal login dialog shown over the client frame, with two layouts chosen by whether a ServerItem
 * is passed in. With no item it asks for server, ORB protocol, port and file name plus user id and
 * password. With an item it asks only for name and password, under a heading naming that host.
 * Login, or Enter in a field, runs actionPerformed, which either reports the first missing input
 * and leaves the dialog open, or hides it and hands the credentials and target to
 * owner.connectToServer. The guest checkbox fills in a guest@host name and swaps in an unmasked
 * password field holding prompt text.
 */
package mvod.client;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.InetAddress;

import mvod.tools.Passwd;

public class LoginWindow extends Dialog
  implements ActionListener, ItemListener, KeyListener, WindowListener {

  ClientInterface owner;
  Panel namePanel   = new Panel();
  Panel pwdPanel    = new Panel();
  Panel guestPanel  = new Panel();
  Panel centerPanel = new Panel();
  Panel buttonPanel = new Panel();
  Panel headingPanel = new Panel();
  Button loginButton, cancelButton;
  Checkbox guestBox;
  TextField nameField, pwdField, fileNameField, protocolField, portField;
  TextField serverField;
  /**
   * Working copies of the credentials. actionPerformed rereads name from nameField, except in
   * guest mode, where it rebuilds it from the raw local IP instead of the host name shown in the
   * field.
   */
  String name, pwd;
  /**
   * Null selects the full form; otherwise the target is fixed, and its identifier is used in place
   * of a built URL.
   */
  ServerItem server;

  public LoginWindow(ClientInterface client, String title) {
    this(client, title, null);
  }

  public LoginWindow(ClientInterface client, String title, ServerItem item) {
    // The owner must actually be a Frame for this cast; the true flag makes the dialog modal.
    super((Frame)client, title, true);

   	addWindowListener(this);
    
    owner = client;
    server = item;
    // Shown only while the dialog is being built, and cleared again once it is laid out and
    // centred.
    owner.showStatus("opening login window...", StatusInterface.CMD_COLOR, 
    	true);
    setLayout(new BorderLayout(5, 5));
      
    namePanel.setLayout (new GridLayout (0, 2));

    pwdPanel.setLayout (new GridLayout (0, 2));
    
    guestPanel.setLayout (new GridLayout (0, 2));

    buttonPanel.setLayout (new GridLayout (0, 4));
    headingPanel.setLayout (new FlowLayout(FlowLayout.CENTER));
    
    loginButton = new Button ("  Login  ");
	loginButton.addActionListener (this);
	loginButton.addKeyListener (this);
	cancelButton = new Button ("  Cancel  ");
	cancelButton.addActionListener (this);
		
	guestBox = new Checkbox ("login as Guest");
	guestBox.addItemListener (this);
	guestBox.addKeyListener (this);
	guestPanel.add (guestBox);
	
	name = new String("");
	pwd = new String("");
	nameField = new TextField (name);
	nameField.addKeyListener (this);
	pwdField = new TextField (pwd);
	pwdField.addKeyListener (this);
	serverField = new TextField("");
	// The ORB fields are always created and prefilled but only placed in the dialog when server is
	// null, so the login checks skip them otherwise.
	fileNameField = new TextField(DefaultValues.DEFAULT_ORB_NAME);
	protocolField = new TextField(DefaultValues.DEFAULT_ORB_PROTOCOL);
	portField     = new TextField(DefaultValues.DEFAULT_ORB_PORT);
	
	final Panel southPanel = new Panel();
	southPanel.setLayout(new BorderLayout());
	
	Panel westPanel = new Panel();
	if(server == null)
	{
	 // Eight rows pair with centerPanel row by row: the fifth is a blank spacer, and the last
	 // holds guestPanel on the right.
	 westPanel.setLayout (new GridLayout (8, 1));
	 westPanel.add (new Label("Server:"));
	 westPanel.add (new Label("ORB-Protocol:"));
	 westPanel.add (new Label("ORB-Port:"));
	 westPanel.add (new Label("ORB-File name:"));
	 westPanel.add (new Label(""));
	 westPanel.add (new Label("Userid:"));
	 westPanel.add (new Label("Password:"));
	 westPanel.add (new Label(""));

	 centerPanel.setLayout (new GridLayout (8, 1));
	 centerPanel.add (serverField);
	 centerPanel.add (protocolField);
	 centerPanel.add (portField);
	 centerPanel.add (fileNameField);
	 centerPanel.add (new Label(""));
	 centerPanel.add (nameField);
	 centerPanel.add (pwdField);
	 
	 // windowActivated sets focus again once the dialog is active.
	 serverField.requestFocus();
	}
	else
	{
	  westPanel.setLayout (new GridLayout (3, 1));
	  westPanel.add (new Label("Login name:"));
	  westPanel.add (new Label("Password:"));
	  westPanel.add (new Label(""));
	 
	  /* show server */
	  serverField = new TextField("");
	  
	  centerPanel.setLayout (new GridLayout (3, 1));
	  centerPanel.add (nameField);
	  centerPanel.add (pwdField);
	  
	  serverField.setEditable(false);
	  serverField.setText(server.getHostName());
	  
	  headingPanel.setFont(new Font("SansSerif", Font.BOLD, 12));
	  headingPanel.setBackground(Color.blue);
	  headingPanel.setForeground(Color.yellow);
	  headingPanel.add(new Label("Connect to: " + server.getHostName()));
	 
	}
	pwdField.setEchoChar ((new String ("*")).charAt (0));
	// guestPanel fills the last grid row: the eighth in the full form, the third in the short one.
	centerPanel.add (guestPanel);

    buttonPanel.add (new Label(" "));
    buttonPanel.add (loginButton);
    buttonPanel.add (cancelButton);
    buttonPanel.add (new Label(" "));

	add ("West", westPanel);
	if (server != null)
	{
	  add ("North", headingPanel);
	}
	add ("Center", centerPanel);
	southPanel.add("North", new LineComponent (LineComponent.HORIZONTAL));
	southPanel.add ("Center", buttonPanel);
	add ("South", southPanel);
	
	pack();
	// Centres the packed dialog over the owner frame; for example, a parent at x=100, width 600
	// and a dialog 200 wide gives x = 100 + 300 - 100 = 300.
	Rectangle parentpos = getParent().getBounds();
	Dimension mypos = getSize();
	setLocation(
		parentpos.x + parentpos.width / 2 - mypos.width / 2,
		parentpos.y + parentpos.height / 2 - mypos.height / 2);
	owner.clearStatus();
	
	nameField.requestFocus();
	// Because the dialog is modal, this call blocks until the dialog is hidden by Cancel or a
	// confirmed login.
	setVisible (true);
  }

  
  public void keyPressed(KeyEvent evt) {
    // Registered on the name and password fields, the login button and the guest box, so Enter
    // anywhere there acts like clicking Login.
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
      // press Enter means press login button
      actionPerformed(new ActionEvent(
      	loginButton, ActionEvent.ACTION_PERFORMED, null));
    }
  }

  public void keyTyped(KeyEvent evt) {
  }
  	
  public void keyReleased(KeyEvent evt) {
  }
  

  public void actionPerformed(ActionEvent evt) {
  	if (evt.getSource() == cancelButton) {
  		// Cancel only hides the dialog; no connection is attempted.
  		setVisible(false);
  		owner.showStatus("login canceled.", 5000, 
  			StatusInterface.CMD_COLOR);
  		return;
  	} else if (evt.getSource() == loginButton) {
  	  // collect user informations
  	  name = nameField.getText();
  	  if (guestBox.getState()) {
  	  	if (owner.getLocalIpAddress() != null) {
  		    name = new String("guest@" + owner.getLocalIpAddress());
  		 } else {
    			name = new String("guest@" + "unknownClient");
  		 }
    	  }
      pwd = pwdField.getText();
      // Checks run in order: name, then server, file name, protocol and port. The last four apply
      // only when no server was given. The first empty value gets a message and focus, and the
      // method returns with the dialog still open.
      if (name.equals("")) {
      	new InfoBox ((Frame)owner, "MVoD Client Message", 
      		"Please enter a user name to log on");
      	nameField.requestFocus();
      	return;
      } else if (serverField.getText().equals("") && server == null) {
      	new InfoBox ((Frame)owner, "MVoD Client Message", 
      		"Please enter the server you want to connect to");
      	serverField.requestFocus();
      	return;
      } else if (fileNameField.getText().equals("") && server == null) {
      	new InfoBox ((Frame)owner, "MVoD Client Message", 
      		"Please enter a ORB-File name you want to connect to");
      	fileNameField.requestFocus();
      	return;
      } else if (protocolField.getText().equals("") && server == null) {
      	new InfoBox ((Frame)owner, "MVoD Client Message", 
      		"Please enter the ORB-Protocol you want to use");
      	protocolField.requestFocus();
      	return;
      } else if (portField.getText().equals("") && server == null) {
      	new InfoBox ((Frame)owner, "MVoD Client Message", 
      		"Please enter the ORB-Port you want to connect to");
      	portField.requestFocus();
      	return;
      } else if (server == null) {
	      // The host is only resolved as a check; the address is discarded, and a lookup failure
	      // aborts the login.
	      InetAddress netAddress = null;
	      try {
    		 	netAddress = InetAddress.getByName(serverField.getText());
      } catch (Exception exc) {
      	new InfoBox ((Frame)owner, "MVoD Client Message", 
      		"Cannot resolve server address.\n" + "(" + exc.getMessage() + ")" +
      		"\n\nPlease check again.");
      	return;
      }
    }
    // login confirmed...
    setVisible(false);
    // connect to Server
    if (owner != null) {
      String password ="";
    	// connect to VoD Server
    	//     with a secure form of transmitting the password
    	//     except for guest users, given password will be used
    	if (guestBox.getState() == false && pwd.length() > 0)
    		password = Passwd.hash (pwd, name);
    	else password = pwd;
    	// now do the connect
    	if (server == null)
    		owner.connectToServer(name, password, 
    			protocolField.getText()+"://" + 
    			serverField.getText()+":"+
    			portField.getText()+"/"+fileNameField.getText(), 
    			serverField.getText(), null);
    	else
    		owner.connectToServer(name, password, server.getIdentifier(), 
    			server.getHostName(), server);
    }
    else
    	System.out.println("no owner found  for connectToServer  !!!");
   }
  }

  public void itemStateChanged(ItemEvent evt) {
  	if (evt.getSource() == guestBox) {
  		// If the local address resolves, the host name is used for the guest name; otherwise the
  		// raw address is used, and "unknown" is used when that is null.
  		if (guestBox.getState()) {
				InetAddress netAddress = null;
      	try {
      		netAddress = 
      			InetAddress.getByName(owner.getLocalIpAddress());
     			name = netAddress.getHostName();
     		} catch (Exception exc) {
     			name = owner.getLocalIpAddress();
     		}
     		if (name != null) name = new String("guest@" + name);
    		else name = "guest@unknown";
 				// to get rid of the dead pwd TextField, just replace it
		 		Component[] comps = centerPanel.getComponents();
		 		// Records the password field's grid slot so the replacement lands in the same row.
		 		int index = 0;
		 		while (index < comps.length) 
		 			if (comps[index] == pwdField) break;
		 			else index++;
		 		centerPanel.remove(pwdField);
		 		// repack pwdField
		 		pwdField = new TextField("");
		 		pwdField.addKeyListener (this);
		 		centerPanel.add(pwdField, index);
		 		
		 		centerPanel.doLayout();
		 		 
  			nameField.setText(name);
  			nameField.setEditable(false);
  		
  			// The name field is made read-only, so guests cannot change the generated name.
  			nameField.setCaretPosition(name.length());
  			pwd = "<your email>";
  			
  			pwdField.setText(pwd);
  			// Selecting the whole prompt means the first keystroke replaces it.
  			pwdField.setSelectionStart(0);
  			pwdField.setSelectionEnd(pwd.length());
  			pwdField.setCaretPosition(0);
  			pwdField.requestFocus();
  			
  		} else {
  			nameField.setEditable(true);
  			nameField.requestFocus();
  			name = "";
  			nameField.setText(name);
  			pwd = "";
  			pwdField.setText(pwd);
  			// Masking is restored on whichever password field is current, including one that
  			// replaced the original in guest mode.
  			pwdField.setEchoChar ((new String ("*")).charAt (0));
  		}
  		repaint();
  	}
  }
  
  public void windowActivated(WindowEvent e) 
  {
    // Focus goes to the first field of the active layout: the server field in the full form, the
    // name field otherwise.
    if (server == null)
    serverField.requestFocus();
  	else nameField.requestFocus();
  }
  
  public void windowClosed(WindowEvent e) 
  {
  }
  
  public void windowClosing(WindowEvent e) 
  {
  }
  
  public void windowDeactivated(WindowEvent e) 
  {
  }
  
  public void windowDeiconified(WindowEvent e) 
  {
  }
  
  public void windowIconified(WindowEvent e) 
  {
  }
  
  public void windowOpened(WindowEvent e) 
  {
  }
  
}
