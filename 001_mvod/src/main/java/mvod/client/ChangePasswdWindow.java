/*
 * Shows a modal dialog that asks for the old password and the new one twice, then sends a password
 * change for the logged-in user to the server. The Enter and Escape keys and the two buttons all
 * lead to the same two routines, doChange and doCancel. doChange checks the three fields in a
 * fixed order and keeps the dialog open on the first problem. Once all checks pass, it hides the
 * dialog and passes each password with the user id to Passwd.hash. It then calls changePasswd on
 * the service reference and reports the outcome in an InfoBox.
 */
package mvod.client;

import java.awt.BorderLayout;
import java.awt.Button;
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
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import mvod.server.roj.PermissionDeniedException;
import mvod.server.roj.ServiceInterfaceRef;
import mvod.tools.Passwd;

import sunw.corba.SystemException;

public class ChangePasswdWindow extends Dialog implements ActionListener, KeyListener {
	/**
	 * panels for window design, buttons, fields, etc.
	 */
	Panel centerPanel = new Panel();
	Panel buttonPanel = new Panel();
	Panel headingPanel = new Panel();

	ServiceInterfaceRef serviceIntRef;
	StatusInterface owner;
	
	Button changePasswdButton;
	Button cancelButton;

	TextField pwdOldField, pwdNewField, pwdNewCheckField;
	String userId;
	/**
	 * These strings hold the field texts that doChange reads; they start empty and the text fields
	 * are created from them.
	 */
	String pwdOld, pwdNew, pwdNewCheck;

	public ChangePasswdWindow (ServiceInterfaceRef serviceRef, 
			StatusInterface owner, String loggedInId)  
	{
		// owner is cast to Frame, so the StatusInterface passed in must also be a Frame; each
		// InfoBox below uses the same cast as its parent.
		super( (Frame)owner, "", true );

		this.owner = owner;
		this.serviceIntRef = serviceRef;
		this.userId = loggedInId;

		owner.showStatus("opening change password window...",
				   StatusInterface.CMD_COLOR, true);

		setLayout(new BorderLayout(5,5));
		buttonPanel.setLayout(new GridLayout(0,2));
		headingPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

		changePasswdButton = new Button("Change password");
		changePasswdButton.addActionListener(this);
		// The buttons get key listeners as well as the fields, so Enter and Escape work wherever
		// the focus is inside the dialog.
		changePasswdButton.addKeyListener(this);
		cancelButton = new Button("  Cancel  ");
		cancelButton.addActionListener(this);
		cancelButton.addKeyListener(this);

		pwdOld = new String("");
		pwdNew = new String("");
		pwdNewCheck = new String("");
		pwdOldField = new TextField( pwdOld,15);
		pwdOldField.addKeyListener(this);
		pwdNewField = new TextField( pwdNew,15);
		pwdNewField.addKeyListener(this);
		pwdNewCheckField = new TextField( pwdNewCheck,15);
		pwdNewCheckField.addKeyListener(this);

		// SOUTH for the button panel:
		Panel pSouth = new Panel();
		pSouth.setLayout( new BorderLayout() );
		// headings for the oldpwd, newpwd and retypepasswd fields
		// - WEST placed in main panel
		Panel lWest  = new Panel();
		lWest.setLayout ( new GridLayout(3,1 ));
		// WEST - headings:
		lWest.add ( new Label( "old Password") );
		lWest.add ( new Label( "new Password") );
		lWest.add (new Label("retype new Password"));
	
		// CENTER - textfields for old and new password and
		// password recheck:
		centerPanel.setLayout( new GridLayout(3,1) );
		centerPanel.add( pwdOldField );
		centerPanel.add( pwdNewField );
		centerPanel.add( pwdNewCheckField );
		
		/**
		 * design heading panel
		 */
		// brief description of what this frame is about
		headingPanel.setFont( new Font("SansSerif",Font.BOLD, 12) );
		headingPanel.add(new Label("Change Password for user: " + loggedInId));
	
		// mask the password input
		pwdOldField.setEchoChar(    new String("*").charAt(0));
		pwdNewField.setEchoChar(    new String("*").charAt(0));
		pwdNewCheckField.setEchoChar(    new String("*").charAt(0));

		// design the buttonPanel
		buttonPanel.add( changePasswdButton );
		buttonPanel.add( cancelButton   );

		/**
		 * layout the frame: 
		 *	top -> headingPanel
		 *	west->varying oldPasswd,new Passwd, retype new Passwd
		 *	center->associated TextFields
		 */
		add("North", headingPanel);
		add("West", lWest); 
		add("Center", centerPanel);

		pSouth.add ("North", new LineComponent(LineComponent.HORIZONTAL)); 
		pSouth.add ("Center",buttonPanel );
		add("South", pSouth );

		pack();
		Rectangle parentpos = getParent().getBounds();
		Dimension mypos = getSize();
		setLocation( parentpos.x + parentpos.width/2 
				- mypos.width/2,
			     parentpos.y + parentpos.height/2 
				- mypos.height/2 );

		owner.clearStatus();
		// setVisible(true) on this modal dialog blocks until the dialog is hidden by doCancel or
		// by a doChange that passed its checks.
		setVisible(true);
		// request the focus for the old password field:
		pwdOldField.requestFocus();
	}

	/**
	 * Enter on the Cancel button cancels, while Enter anywhere else, including in a text field,
	 * submits; Escape cancels from any component. Other keys are ignored.
	 */
	public void keyPressed( KeyEvent evt ) {
		if ( evt.getSource() == changePasswdButton && evt.getKeyCode()== KeyEvent.VK_ENTER  ) {
			this.doChange();
		} else if ( evt.getSource() == cancelButton && evt.getKeyCode() == KeyEvent.VK_ENTER ) {
			this.doCancel();
		} else if ( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
			this.doChange();
		} else if ( evt.getKeyCode() == KeyEvent.VK_ESCAPE ) {
			this.doCancel();
		}
	}
	public void keyTyped( KeyEvent evt ) {
	}
	public void keyReleased( KeyEvent evt ) { 
	}

	private void doCancel() {
		this.setVisible( false );
		// This uses the overload that takes a display time, here 5000, before the colour.
		owner.showStatus("Password was not changed.", 5000, StatusInterface.CMD_COLOR );	
		return;
	}
	/**
	 * password change method, called by the change password button or the enter key
	 */
	private void doChange() {
		pwdOld =    pwdOldField.getText(); 
		pwdNew =    pwdNewField.getText();
		pwdNewCheck =pwdNewCheckField.getText();
		// The checks run as: old empty, new empty, retype empty, new and retype unequal. The first
		// failure shows a message, puts focus on the field to fix and returns with the dialog
		// still open.
		if ( pwdOld.equals("")) {
			new InfoBox(((Frame)owner), "MVoD Client Message", 
					"Please enter your old password");
			pwdOldField.requestFocus();
			return;
		} else
		if ( pwdNew.equals("")) {
			new InfoBox(((Frame)owner), "MVoD Client Message", 
					"Please enter the new password");
			pwdNewField.requestFocus();
			return;
		} else
		if ( pwdNewCheck.equals("")) {
			new InfoBox(((Frame)owner), "MVoD Client Message", 
					"Please enter the new password a "
					+"second time to prevent typing "
						+"errors.");
			pwdNewCheckField.requestFocus();
			return;
		} else 
		if ( ! pwdNewCheck.equals(pwdNew) ) { 
			new InfoBox(((Frame)owner), "MVoD Client Message",
					"The new password is not identical "
					+"in both fields.\n"
					+"Please enter the new password again "
					+"(in both fields).");
			// On a mismatch both new-password fields are cleared so they are typed again together;
			// the old-password field keeps its text.
			pwdNewField.setText("");
			pwdNewCheckField.setText("");
			pwdNewField.requestFocus();
			return;
		}
		// The dialog is hidden before the server call, so every outcome below appears as a
		// separate InfoBox over the owner frame.
		this.setVisible( false );
		owner.showStatus("changing password on server...", 
						StatusInterface.CMD_COLOR, true);
		// Only the strings returned by Passwd.hash, each built from a password and the user id,
		// are sent to the server.
		String pwdOldHash = Passwd.hash( pwdOld, userId );
		String pwdNewHash = Passwd.hash( pwdNew, userId );
		try {
			owner.showStatus("changing password on server...", 
						StatusInterface.CMD_COLOR, true);
			// A PermissionDeniedException is reported as a wrong old password and a CORBA
			// SystemException as a general failure. Neither is retried, and the dialog stays
			// hidden.
			serviceIntRef.changePasswd(userId, pwdOldHash, 
							pwdNewHash );
		}
				 catch (PermissionDeniedException e ) {
			owner.clearStatus();	
			new InfoBox(((Frame)owner), "MVoD Client Message",
					"Your old password was not correct.\n"
					+"Your password was NOT changed.");
			return;
		} 
				 catch (SystemException e) {
			owner.clearStatus();	
			new InfoBox(((Frame)owner), "MVoD Client Message",
					"There was a corba.SystemException.\n"
					+"Your password was NOT changed.");
			return;
		} 
		owner.clearStatus();	
		new InfoBox(((Frame)owner), "MVoD Client Message",
					"Your password has been changed.");
		return;
	}

	/**
	 * Determine which button was pressed and route to the appropriate activity.
	 */
	public void actionPerformed(ActionEvent evt) {
		evt.getSource();
		// Button clicks go to the same routines that the Enter and Escape keys reach in
		// keyPressed.
		if ( evt.getSource() == cancelButton ) {
			doCancel();
			return;
		} else if ( evt.getSource() == changePasswdButton ) {
			doChange();
			return;
		} 
	}
}
