/*
 * Shows the details of one server in a dialog of read-only text fields and lets the user reload or
 * close it. The constructor refreshes the given ServerItem, copies each of its values into a
 * field, lays the fields out beside matching labels, centers the dialog over its parent and shows
 * it. Refresh clicks go through action to refresh(), which pulls the values again and rewrites
 * every field. The description text is also kept in serverDescriptionString, so that paint can put
 * it back into the text area on each repaint.
 */
package mvod.client;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.util.Date;

import mvod.descr.MvodApRef;

/**
* Dialog showing the information about an mvod server.
*/
public class ServerInfo extends Dialog {

    /**
     * Passing SHOW_TYPE makes a non-modal dialog; any other type value, such as EDIT_TYPE, makes
     * it modal.
     */
    private static final int SHOW_TYPE = 1;
    private static final int EDIT_TYPE = 2;
    Button refreshButton = new Button("Refresh");
    Button dismissButton = new Button("Dismiss");

    // for show...
    TextField serverName;                   // name of the server
    TextField serverHostName;               // name of the ownerhost
    TextField serverRunningSince;          // the start date of the server

    TextField serverActiveSessions;
    String serverDescriptionString;
    FormattedTextArea serverDescription;           // the Textarea containing description of the mvod server
    TextField serverIdlUrl;                 // the identifier of the mvod server
    TextField serverTtl;                    // the time to live of the mvod server
    TextField serverInfoUrl;                // the URL of the externel server info in the WWW
    TextField serverEmail;                  // the email of the host of the mvod server
    TextField serverPhone;                  // the phone number of the host of the mvod server
    TextField serverMaxLoginUsers;          // the maximum number of the logged in clients
    TextField serverLoginUsers;             // the current clients, which are logged in
    TextField serverMaxRecSessions;         // the mac. num. of reccorded sessions
    TextField serverRecSessions;            // the num. of recorded sessions
    ServerItem selectedServer;              // the selected mvod server
    Frame owner;
    MvodApRef selectedServerRef;

    /**
     * Opens the dialog in SHOW_TYPE mode, so it is non-modal.
     */
    public ServerInfo(Frame _owner, String _title, ServerItem _selectedServer) {
        this(_owner, _title, SHOW_TYPE, _selectedServer);
    }

    public ServerInfo(Frame _owner, String _title, int _type, ServerItem _selectedServer) {
        // The modal flag is true for every type except SHOW_TYPE.
        super(_owner, _title, !(_type == SHOW_TYPE));
        selectedServer = _selectedServer;

        // With no server or no owner frame the dialog is only hidden: no field is created and
        // nothing is laid out.
        if (selectedServer == null || _owner == null) {
            hide();
        } else {
            owner = _owner;
            // actualize server informatios
            selectedServer.refresh();

            // get text from the selected MVoD server
            serverName = new TextField(selectedServer.getName());
            serverHostName = new TextField(selectedServer.getHostName());
            // The server's sending timestamp is taken as milliseconds since the epoch and
            // formatted as a local date string.
            serverRunningSince = new TextField(SessionDate.localDateString(new Date(selectedServer.getServerSending())));
            serverDescription = new FormattedTextArea(5000, 5, 30);
            serverDescriptionString = selectedServer.getDescription();
            serverIdlUrl = new TextField(selectedServer.getIdentifier());
            // Numeric values are turned into text. When a remote read fails, ServerItem returns
            // -1, so the field shows "-1"; a failed string read shows "- Error getting value -".
            serverTtl = new TextField(new Integer(selectedServer.getTtl()).toString());
            serverInfoUrl = new TextField(selectedServer.getUrl());
            serverEmail = new TextField(selectedServer.getEmailAddress());
            serverPhone = new TextField(selectedServer.getPhoneNumber());
            serverMaxLoginUsers = new TextField(new Integer(selectedServer.getMaxUsers()).toString());
            serverLoginUsers = new TextField(new Integer(selectedServer.getUsersConnected()).toString());
            serverMaxRecSessions = new TextField(new Integer(selectedServer.getMaxSessions()).toString());
            serverRecSessions = new TextField(new Integer(selectedServer.getSessionsRecorded()).toString());
            serverActiveSessions = new TextField(new Integer(selectedServer.getSessionsActive()).toString());

            // set fields not changeable yet!
            serverName.setEditable(false);
            serverHostName.setEditable(false);
            serverRunningSince.setEditable(false);
            serverDescription.setEditable(false);
            serverIdlUrl.setEditable(false);
            serverTtl.setEditable(false);
            serverInfoUrl.setEditable(false);
            serverEmail.setEditable(false);
            serverPhone.setEditable(false);
            serverMaxLoginUsers.setEditable(false);
            serverLoginUsers.setEditable(false);
            serverMaxRecSessions.setEditable(false);
            serverRecSessions.setEditable(false);
            serverActiveSessions.setEditable(false);

            // define layout of the dialog
            setLayout(new BorderLayout(0, 0));
            Panel mainPanel = new Panel();
            mainPanel.setLayout(new BorderLayout(15, 15));
            Panel northControlPanel = new Panel();
            northControlPanel.setLayout(new BorderLayout(0, 0));
            // The name row puts its label on the left and lets the field take the remaining width.
            // It sits above the description area, with the description label to the west.
            Panel linePanel = new Panel();
            linePanel.setLayout(new BorderLayout(0, 0));
            linePanel.add("West", new Label("Server Name:"));
            linePanel.add("Center", serverName);

            northControlPanel.add("West", new Label("Server Description:"));
            northControlPanel.add("North", linePanel);
            northControlPanel.add("South", serverDescription);

            mainPanel.add("North", northControlPanel);
            Panel centerPanel = new Panel();
            // The twelve labels here pair row by row with the twelve fields in the second grid
            // below. Adding or moving a row means changing both grids in the same order and
            // keeping the row count in step.
            centerPanel.setLayout(new GridLayout(12, 1, 0, 0));
            centerPanel.add(new Label("Server Host:"));
            centerPanel.add(new Label("Server running since:"));
            centerPanel.add(new Label("Server IDL URI:"));
            centerPanel.add(new Label("Server TTL:"));
            centerPanel.add(new Label("Server URL for Info:"));
            centerPanel.add(new Label("e-mail:"));
            centerPanel.add(new Label("phone:"));
            centerPanel.add(new Label("Max. Users:"));
            centerPanel.add(new Label("Users logged in:"));
            centerPanel.add(new Label("Max. sessions:"));
            centerPanel.add(new Label("Sessions available:"));
            centerPanel.add(new Label("Sessions active:"));
            mainPanel.add("West", centerPanel);

            centerPanel = new Panel();
            centerPanel.setLayout(new GridLayout(12, 1, 0, 0));
            centerPanel.add(serverHostName);
            centerPanel.add(serverRunningSince);
            centerPanel.add(serverIdlUrl);
            centerPanel.add(serverTtl);
            centerPanel.add(serverInfoUrl);
            centerPanel.add(serverEmail);
            centerPanel.add(serverPhone);
            centerPanel.add(serverMaxLoginUsers);
            centerPanel.add(serverLoginUsers);
            centerPanel.add(serverMaxRecSessions);
            centerPanel.add(serverRecSessions);
            centerPanel.add(serverActiveSessions);
            mainPanel.add("Center", centerPanel);

            Panel buttonPanel = new Panel();
            // The five cells alternate blank labels with the two buttons, which keeps the buttons
            // apart and away from the edges.
            buttonPanel.setLayout(new GridLayout(1,5));
            buttonPanel.add(new Label(""));
            buttonPanel.add(refreshButton);
            buttonPanel.add(new Label(""));
            buttonPanel.add(dismissButton);
            buttonPanel.add(new Label(""));

            Panel southControlPanel = new Panel();
            southControlPanel.setLayout(new BorderLayout(15, 15));
            southControlPanel.add("North", new LineComponent(LineComponent.HORIZONTAL));
            southControlPanel.add("Center", buttonPanel);

            add("Center", mainPanel);
            add("South", southControlPanel);
            pack();

            // The description is filled in only after pack(), once the layout has been sized.
            serverDescription.appendText(serverDescriptionString);
			// Centers the dialog over its parent. Example: with the parent at x=100 and width 800
			// and the dialog 400 wide, the new x is 100 + 400 - 200 = 300; y is worked out the
			// same way.
			Rectangle parentpos = getParent().getBounds();
			Dimension mypos = getSize();
			setLocation(parentpos.x + (parentpos.width/2) - (mypos.width/2), parentpos.y + (parentpos.height/2) - (mypos.height/2));
            // In modal mode this call does not return until the dialog is hidden, so the
            // constructor blocks until the user dismisses it.
            show();            
        }
    }

    /**
     * Uses the AWT 1.0 event model. Returning true marks the button event as handled, and
     * returning false for any other target leaves it to the default handling.
     */
    public boolean action(Event evt, Object arg) {
        if (evt.target == dismissButton) {
            hide();
            return true;
        } else if (evt.target == refreshButton) {
            refresh();
            return true;
        }

        return false;
    }

    /**
    * to overwrite the not correct refresh of the tex areas background (white)
    * but do work on damaged objects.
    */
    public void paint(Graphics g) {
        // Clears the area and appends the saved string on every paint, so the description never
        // appears twice.
        serverDescription.setText("");
        serverDescription.appendText(serverDescriptionString);
    }

    /**
	 actualise all information about the selected mvod server
     */
    public void refresh() {

        // actualize the server informations
        selectedServer.refresh();

        // update the labels
        serverName.setText(selectedServer.getName());
        // Called by the constructor's setup path only indirectly: refresh() first refreshes the
        // item as the constructor does, then overwrites each field with setText in the same order
        // the fields were created.
        serverHostName.setText(selectedServer.getHostName());
        serverRunningSince.setText(SessionDate.localDateString(new Date(selectedServer.getServerSending())));

        // The saved string is replaced along with the area's text, so later paint calls show the
        // new description rather than the old one.
        serverDescription.setText("");
        serverDescriptionString = selectedServer.getDescription();
        serverDescription.appendText(serverDescriptionString);

        serverIdlUrl.setText(selectedServer.getIdentifier());
        serverTtl.setText(new Integer(selectedServer.getTtl()).toString());
        serverInfoUrl.setText(selectedServer.getUrl());
        serverEmail.setText(selectedServer.getEmailAddress());
        serverPhone.setText(selectedServer.getPhoneNumber());
        serverMaxLoginUsers.setText(new Integer(selectedServer.getMaxUsers()).toString());
        serverLoginUsers.setText(new Integer(selectedServer.getUsersConnected()).toString());
        serverMaxRecSessions.setText(new Integer(selectedServer.getMaxSessions()).toString());
        serverRecSessions.setText(new Integer(selectedServer.getSessionsRecorded()).toString());
        serverActiveSessions.setText(new Integer(selectedServer.getSessionsActive()).toString());
        // The repaint leads to paint, which writes the new description into the area once more.
        repaint();
    }

}
