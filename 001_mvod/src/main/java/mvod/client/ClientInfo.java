/*
 * Fetches one user's record from the server through the service reference and shows it in a modal,
 * read-only form. Invalid arguments or any failure while fetching are reported in the owner's
 * status line. In those cases the constructor returns before the dialog is laid out or shown. On
 * success it fills eight text fields and pairs them with labels in two eight-row grids. It then
 * centres the dialog on the parent and shows it until Dismiss hides it.
 */
package mvod.client;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import mvod.descr.UserRef;
import mvod.server.roj.ServiceInterfaceRef;

public class ClientInfo extends Dialog implements ActionListener {


    private Button dismissButton = new Button("Dismiss");

    private TextField    clientId;
    private TextField    clientName;
    private TextField    clientGroup;
    private TextField    clientEmail;
    private TextField    clientPhone;
    private TextField    clientTtl;
    private TextField    clientHost;
    private TextField    clientRights;

    private StatusInterface                     si;
    private ServiceInterfaceRef 		serviceIntRef;

    public ClientInfo (StatusInterface si, String title,
                       ServiceInterfaceRef servRef,
                       String Id) {
      // The StatusInterface is cast to Frame to serve as the dialog parent, so the caller must
      // pass an object that is both.
      super((Frame)si, title, true);
      this.si = si;
      // A null service reference or id stops construction after a warning that stays 10000 ms; the
      // dialog is never shown.
      if ( servRef == null  || Id == null ) {
		si.showStatus( "invalid parameters", 10000, StatusInterface.WARNING_COLOR);
      	this.setVisible( false );
		return;
      }

      si.showStatus("getting user information from server...", 10000, StatusInterface.CMD_COLOR, true);

      serviceIntRef = servRef;

      UserRef userRef = null;

      try {

        clientId    = new TextField(Id);
        // This is the remote lookup. Any exception in it, including one from calling getters on a
        // null result, goes to the catch below and nothing is displayed.
        userRef = serviceIntRef.getUser(Id);

        clientName  = new TextField(userRef.getName());

        clientGroup = new TextField(userRef.getGroup());

        clientEmail = new TextField(userRef.getEmail());

        clientPhone = new TextField(userRef.getPhone());

        clientTtl   = new TextField(userRef.getTtl());

        clientHost  = new TextField(userRef.getHost());

        clientRights  = new TextField(userRef.getRights());

        userRef = null;
      }
      catch (Exception ex) {
		// Failures are printed to standard output and reported in the status line; the dialog is not shown.
		System.out.println( "error in ClientInfo: "+ex.toString());
		si.showStatus( "could not get user information from server", 10000, StatusInterface.WARNING_COLOR);
		return;
      }

      // Every field is made read-only, because the dialog only shows the server's data.
      clientId.setEditable(false);

      clientName.setEditable(false);

      clientGroup.setEditable(false);

      clientEmail.setEditable(false);

      clientPhone.setEditable(false);

      clientTtl.setEditable(false);

      clientHost.setEditable(false);

      clientRights.setEditable(false);

      setLayout(new BorderLayout(0, 0));

      Panel mainPanel = new Panel();

      mainPanel.setLayout(new BorderLayout(10, 10));

      Panel westPanel = new Panel();

      // The label grid and the field grid both have eight rows and pair up row by row, so the
      // order of adds in both panels must match.
      westPanel.setLayout(new GridLayout(8, 1, 0, 0));

      westPanel.add(new Label("Userid:"));
      westPanel.add(new Label("Name:"));
      westPanel.add(new Label("Group(s):"));
      westPanel.add(new Label("E-mail:"));
      westPanel.add(new Label("Phone:"));
      westPanel.add(new Label("Max. ttl:"));
      westPanel.add(new Label("Rights:"));
      westPanel.add(new Label("Logged in from host:"));
      mainPanel.add("West", westPanel);

      Panel centerPanel = new Panel();

      centerPanel = new Panel();

      centerPanel.setLayout(new GridLayout(8, 1, 0, 0));
      centerPanel.add(clientId);
      centerPanel.add(clientName);
      centerPanel.add(clientGroup);
      centerPanel.add(clientEmail);
      centerPanel.add(clientPhone);
      centerPanel.add(clientTtl);
      centerPanel.add(clientRights);
      centerPanel.add(clientHost);

      mainPanel.add("Center", centerPanel);

      Panel buttonPanel = new Panel();

      buttonPanel.setLayout(new BorderLayout(0, 0));
      dismissButton.addActionListener(this);

      buttonPanel.add("Center", dismissButton);

      Panel southControlPanel = new Panel();

      southControlPanel.setLayout(new BorderLayout(5, 5));
      southControlPanel.add("North", new LineComponent(LineComponent.HORIZONTAL));
      southControlPanel.add("Center", buttonPanel);

      add("Center", mainPanel);
      add("South", southControlPanel);

      pack();

      // center on the parent window
      Rectangle pos = getParent().getBounds();
      Dimension size = getSize();
      setLocation(pos.x + pos.width/2 - size.width/2,
              pos.y + pos.height/2 - size.height/2);

      si.clearStatus();
      // On a modal dialog show blocks until the Dismiss handler hides it.
      show();
    }

    public void actionPerformed(ActionEvent evt) {

      if (evt.getSource() == dismissButton) {
        setVisible(false);
	  	return;
      }
    }
}
