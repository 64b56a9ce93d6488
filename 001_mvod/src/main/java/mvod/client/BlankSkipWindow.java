/*
 * Shows a modal dialog where the user picks one media from a list and enters a blank skip timeout
 * in seconds. The outcome is stored in the static fields result, blankSkipTimeout and
 * blankSkipMedia, so the caller reads them once the constructor returns. The constructor refills
 * the shared static list from the given vector and preselects the current media and timeout. It
 * then builds the layout, centres the dialog on its parent and shows it. actionPerformed handles
 * the three buttons. Ok hides the dialog only after the timeout parses as a non-negative integer
 * and a media is selected.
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
import java.util.Vector;

/* modal dialog to choose a media and a blank skip timeout,
   the choice is kept in the static fields
*/
public class BlankSkipWindow extends Dialog implements ActionListener
{
  public static final int CANCEL_PRESSED = 1;
  public static final int OK_PRESSED = 2;
  /**
   * DISABLE_PRESSED is a value of result, while DISABLED marks "no media" and is also the value
   * getSelectedIndex is compared against to detect an empty selection.
   */
  public static final int DISABLE_PRESSED = -1;
  public static final int DISABLED = -1;
  /**
   * These fields are static so the caller can read the outcome after the modal constructor
   * returns; blankSkipMedia starts at -1, meaning no media.
   */
  public static         int result;
  public static         int blankSkipTimeout;
  public static         int blankSkipMedia = -1;
  Button cancelButton;
  Button okButton;
  Button disableButton;
  StatusInterface owner;
  TextField skipTimeInputField;
  /**
   * Because the list is static, every dialog shares one list, and fillList refills it from the
   * vector on each construction.
   */
  public static ListBox mediaList = new ListBox();

  public BlankSkipWindow (StatusInterface owner, 
			Vector midv, int mediaID, int blankSkipTimeout )
  {
	super (owner.getFrame(), "Blank Skip Timeout",true);
	cancelButton    = new Button("Cancel");
	okButton    = new Button("Ok");
	disableButton = new Button("Disable");
	this.owner = owner;
	this.owner.showStatus("opening blank-skip window...", 
					StatusInterface.CMD_COLOR, true); 
	skipTimeInputField = new TextField("",6);
	mediaList.fillList(midv);
	// The media id is used directly as a list index; without one, any earlier selection in the
	// shared list is cleared and the field shows 0.
	if (mediaID != DISABLED) {
		// set the values to the currently selected id´s
		mediaList.select(mediaID);
		// this.blankSkipTimeout names the static field, so the constructor overwrites the value a
		// caller last read.
		this.blankSkipTimeout = blankSkipTimeout;
	} else {
		// no media selected: clear the selection
		if (mediaList.getSelectedIndex() != DISABLED) mediaList.deselect(mediaList.getSelectedIndex());
		this.blankSkipTimeout = 0;
	}
	setLayout(new BorderLayout(15,15));
	add("North", new MultiLineLabel
		("Select a media from the List und enter a number of seconds.\n"
		+"If the selected media does not send data during playback\n"
		+"for the specified period of time, the idle time will be skipped.\n"
		+"The whole session will continue at the position where the\n"
		+"data-stream continues.\n", Label.CENTER));
	Panel mediaPanel = new Panel();
	mediaPanel.setLayout(new BorderLayout());
	mediaPanel.add ("Center", mediaList); 
	Panel timeoutPanel = new Panel();
	Panel temp         = new Panel();
	temp.setLayout( new GridLayout(1, 1) );
	temp.add(new Label("Blank Skip Timeout (in secs):"));
	Panel temp2        = new Panel();
	temp2.setLayout(new GridLayout(1,1));
	temp2.add(skipTimeInputField);
	skipTimeInputField.setText(new Integer(this.blankSkipTimeout).toString()); 
	timeoutPanel.setLayout(new BorderLayout());
	timeoutPanel.add("North", temp);
	timeoutPanel.add("Center",temp2);
	timeoutPanel.add("South", new Label(""));

	Panel p2 = new Panel();
        p2.setLayout( new BorderLayout() );
	p2.add("North",  new LineComponent(LineComponent.HORIZONTAL) ); 
	p2.add("South",  new LineComponent(LineComponent.HORIZONTAL) ); 
	p2.add("West", mediaPanel); 
        p2.add("Center", timeoutPanel);
	add( BorderLayout.CENTER, p2 );
	Panel p3 = new Panel();
	p3.setLayout( new GridLayout(1,3, 5,5) );
	p3.add(okButton);
	p3.add(disableButton);
	p3.add(cancelButton);
	okButton.addActionListener(this);
	cancelButton.addActionListener(this);
	disableButton.addActionListener(this);
	add( BorderLayout.SOUTH, p3 );

	pack();
	Rectangle parentpos = getParent().getBounds();
	Dimension mypos = getSize();
	// This centres the dialog on its parent: with the parent at x=100 and width 800 and the dialog
	// 400 wide, x = 100+400-200 = 300.
	setLocation( parentpos.x + parentpos.width/2 - mypos.width/2,
		     parentpos.y + parentpos.height/2 - mypos.height/2 );
	
	owner.clearStatus();
	// On a modal dialog show blocks until the dialog is hidden, so construction ends only after a
	// button handler or another close.
	show();
  }

  public void actionPerformed(ActionEvent evt)
  {
	if ( evt.getSource() == cancelButton ) {
		setVisible(false);
		result = CANCEL_PRESSED;
		return;
	}
	if (evt.getSource() == disableButton) {
                setVisible( false );
		result = DISABLE_PRESSED;
		return;
	}
	if ( evt.getSource() == okButton ) {
		try{
			// Non-integer text such as "5s" throws and reaches the catch; a negative number shows
			// a message and keeps the dialog open.
			blankSkipTimeout = new Integer(skipTimeInputField.getText()).intValue();  
			if (blankSkipTimeout < 0) {
				new InfoBox(owner.getFrame(), "MVoD Client message:",
			        "The blank skip timeout has to be greater than 0");
				return;
			}
		} catch(Exception t) {
			new InfoBox(owner.getFrame(), "MVoD Client message:",
			        "The blank skip timeout has to be an integer value\nand must be greater than 0");
			return;
		}
		// result is set before the media check, so with no selection the dialog stays open,
		// blankSkipMedia is -1, and the user must choose a media and press Ok again.
		result = OK_PRESSED;
		blankSkipMedia= mediaList.getSelectedIndex();
		if (blankSkipMedia == DISABLED ) {
			new InfoBox(owner.getFrame(), 
				"MVoD Client message:",
				"Please select a media first.\n");
			return;
		}
		setVisible(false);
		return;
	}
  }
}
