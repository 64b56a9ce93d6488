/*
 * Shows a modal dialog listing the ids of a session's participants. A ParticipantsListReceiver
 * thread started in the constructor polls the session and writes into the same AWT List.
 * Double-clicking an id opens a ClientInfo dialog for it, with the same status interface as
 * parent. Dismiss stops that thread and hides the dialog.
 */
package mvod.client;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import mvod.descr.SessionRef;
import mvod.server.roj.ServiceInterfaceRef;

public class ParticipantsInfo extends Dialog implements MouseListener, ActionListener {

    Button  dismissButton;
    Panel   headingPanel     = new Panel();
    List    participantsList;
    SessionRef sessionRef;
    ServiceInterfaceRef serviceIntRef;
    ParticipantsListReceiver participantsThread;
    StatusInterface si ;

  public ParticipantsInfo(StatusInterface si,
                          String title,
			  String name,
			  SessionRef seRef,
                          ServiceInterfaceRef siRef) {
	// The status interface is used as the parent Frame, so it must be a Frame subclass or this
	// cast throws. Modal, as the session info it is opened from: a modeless dialog of the blocked
	// main window would be blocked too.
	super((Frame) si, title, true);
	this.si = si;
	this.sessionRef = seRef;
	this.serviceIntRef = siRef;
	headingPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
	headingPanel.setFont(new Font("SansSerif", Font.BOLD, 12));
	headingPanel.setBackground(Color.blue);
	headingPanel.setForeground(Color.yellow);
	setLayout(new BorderLayout(15, 15));
        dismissButton = new Button("Dismiss");
	dismissButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        dismissButton.addActionListener(this);
	participantsList = new List(20, false);
	participantsList.addMouseListener(this);
	headingPanel.add(new Label(name, Label.CENTER));
	// The receiver is started before show() because show() on a modal dialog blocks this
	// constructor until the dialog is hidden. The thread fills participantsList while the dialog
	// is visible.
	participantsThread = new ParticipantsListReceiver(participantsList, sessionRef, serviceIntRef);
	participantsThread.start();
	add("North", headingPanel);
	add("Center", participantsList);
	add("South", dismissButton);
	pack();
	// Centers the dialog over its parent frame. For example, a parent at x=100 with width 400 and
	// a dialog 200 wide gives x = 100 + 200 - 100 = 200.
	Rectangle parentpos = getParent().getBounds();
	Dimension mypos = getSize();
	setLocation(parentpos.x + parentpos.width/2 - mypos.width/2,
	            parentpos.y + parentpos.height/2 - mypos.height/2);
        show();
  }

  public void mouseClicked(MouseEvent e) {
	// Only a double click with a selected entry counts. A double click that leaves nothing
	// selected gives a null selected item and is ignored.
	if (e.getSource() == participantsList
	    && e.getClickCount() == 2
	    && participantsList.getSelectedItem() != null) { 	
	    final String Id = participantsList.getSelectedItem();
	    new ClientInfo(si, "Info about participant " + Id , serviceIntRef, Id);
        }
  }

  public void mousePressed(MouseEvent e) {
  }

  public void mouseReleased(MouseEvent e) {
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  /**
    * This method handles actionEvents which are generated
    * when pressing one of the buttons of the dialog.
  **/
    public void actionPerformed(ActionEvent e) {
      if (e.getSource() == dismissButton) {
          if (participantsThread != null) {
	      // kill() ends the polling loop at its next check, and interrupt() wakes the thread from
	      // its sleep. Together they let the thread exit without waiting out the poll period.
	      participantsThread.kill();
	      participantsThread.interrupt();
          }
	  // Hiding the dialog lets the blocked show() call in the constructor return.
	  setVisible(false);
          return;
      }
    }
}
