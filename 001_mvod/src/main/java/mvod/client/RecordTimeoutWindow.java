/*
 * Shows a modal dialog for editing the record timeout in seconds. It hands its outcome back
 * through the static fields result and recordTimeout, which a caller can read once the blocking
 * constructor returns. Ok accepts the field only if it parses as a non-negative integer. Disable
 * stores 0, and Cancel leaves recordTimeout at the value passed in.
 */
package mvod.client;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RecordTimeoutWindow extends Dialog implements ActionListener {
    
    Button                   okButton = new Button("Ok");
    Button                   cancelButton = new Button("Cancel");
    Button                   disableButton = new Button("Disable");
    StatusInterface          owner;
    TextField                recordTimeoutField = new TextField();
    
    /**
     * These codes are the values that actionPerformed stores in result.
     */
    final static public int CANCEL_PRESSED = 1;
    final static public int OK_PRESSED = 2;

    /**
     * The fields are static, so they outlive the dialog and are shared by every instance. Each new
     * window overwrites recordTimeout with the value it is given.
     */
    public static int        result;
    public static int        recordTimeout;

public RecordTimeoutWindow(StatusInterface owner, int currentRecordTimeout) {
	super(owner.getFrame(), "Record Timeout", true);
	this.owner = owner;
	owner.showStatus("opening rec-timeout window...", StatusInterface.CMD_COLOR, true);
	// recordTimeout is seeded with the current value so the text field shows it and Cancel leaves
	// it unchanged.
	recordTimeout = currentRecordTimeout;
	setLayout(new BorderLayout(15, 15));
	add("North", new MultiLineLabel("Record Timeout in seconds.\nRecording will be paused, if there is\nno data received for this period of time.\nThe Recording will automatically continue\nif data is received again.\n", Label.CENTER));
	// input Panel
	Panel centerPanel = new Panel();
	centerPanel.setLayout(new BorderLayout());

	Panel titlePanel = new Panel();
	titlePanel.setLayout(new GridLayout(1, 1));
	titlePanel.add(new Label("Record Timeout (in secs):"));
	
	Panel inputPanel = new Panel();
	inputPanel.setLayout(new GridLayout(1, 1));
	inputPanel.add(recordTimeoutField);
	recordTimeoutField.setText((new Integer(recordTimeout)).toString());

	centerPanel.add("North", new LineComponent(LineComponent.HORIZONTAL));
	centerPanel.add("South", new LineComponent(LineComponent.HORIZONTAL));
	centerPanel.add("West" , titlePanel);
	centerPanel.add("Center", inputPanel);
	add("Center", centerPanel);
	// buttons Panel
	Panel buttonsPanel = new Panel();
	buttonsPanel.setLayout(new GridLayout(1, 3, 5, 5));
	buttonsPanel.add(okButton);
	buttonsPanel.add(disableButton);
	buttonsPanel.add(cancelButton);
	okButton.addActionListener(this);
	cancelButton.addActionListener(this);
	disableButton.addActionListener(this);
	add("South", buttonsPanel);
	pack();  
	Rectangle parentpos = getParent().getBounds();
	Dimension mypos = getSize();
	setLocation(parentpos.x + parentpos.width/2 - mypos.width/2,
	    parentpos.y + parentpos.height/2 - mypos.height/2);
	// The status is cleared before show(), because show() on this modal dialog blocks until a
	// button hides it.
	owner.clearStatus();
        show();
  }

  public void actionPerformed(ActionEvent evt) {
      if (evt.getSource() == cancelButton) {
	  setVisible(false);
	  result = CANCEL_PRESSED;
      	  return;
      }
      else if (evt.getSource() == okButton) {

	  // check, if timeout is an integer and not negative.
	  try {
	      // new Integer(String) throws NumberFormatException on empty or non-numeric text such as
	      // "abc" or "1.5", and the catch below handles it. Text like "30" gives 30.
	      int value = (new Integer(recordTimeoutField.getText())).intValue();
	      // Zero passes this check and has the same effect as Disable. Only negative values, such
	      // as -5, are rejected.
	      if (value < 0) {
		  new InfoBox (owner.getFrame(), "MVoD Client message:", "The record timeout has to be greater than 0");    
	    	  // Returning here sets neither result nor recordTimeout and keeps the dialog open, so
	    	  // the user can correct the entry.
	    	  return;
	      }
	      recordTimeout = value;
          }
          catch (Exception e) {
	      new InfoBox (owner.getFrame(), "MVoD Client message:", "The record timeout has to be an integer value\n" +
	      "and must be greater than 0");    
	      return;
	  }	  

          result = OK_PRESSED;
          setVisible(false);
          return;
      }
      else if (evt.getSource() == disableButton) {
	  // Disable is reported as OK with a timeout of 0, the same outcome as entering 0 and pressing
	  // Ok.
	  recordTimeout = 0;
	  result = OK_PRESSED;
	  setVisible(false);
	  return;
      }
  }   

}
