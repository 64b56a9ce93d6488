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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 The InfoBox is a modal Dialog box that pops up over the client.<p>
 Because of this behaviour the InfoBox must be unloaded by its own methods and
 must be avoided that the Client is restarted or continued to operate
 while unloading this window.
 */
public class InfoBox extends Dialog implements ActionListener,KeyListener,WindowListener
{

  // predefined box types and constants
  private static final int oneButtonType = 1;
  private static final int twoButtonType = 2;
  private static final int threeButtonType = 3;

  /**
   * Constant representing this button that is put out as result of the Infobox.
   */
  public static final int BUTTON1_PRESSED = 1;
  /**
   * Constant representing this button that is put out as result of the Infobox.
   */
  public static final int BUTTON2_PRESSED = 2;
  /**
   * Constant representing this button that is put out as result of the Infobox.
   */
  public static final int BUTTON3_PRESSED = 3;

  /**
   * Put out result with one of the possible button constants.
   */
  public static int result;


  // add components
  private Button button1;
  private Button button2;
  private Button button3;

  /**
    The constructor to use the InfoBox.
    This constructor calls the other constructor with its maximum amount of parameter input,
    giving the values "OK", "" and "" for the names of the buttons that should be displayed
    in the InfoBox.
    So always all three button labels will be defined.
    This definition of the button-name-parameters ensures that always only one button
    will be displayed in the InfoBox.
   */
  public InfoBox(Frame parent, String title, String meldung)
  {
    // Empty second and third names make the full constructor build a single centred "OK" button.
    this(parent, title, meldung, "OK", "", "");
  }

  /**
    The constructor to use the InfoBox.
    This constructor calls the other constructor with its maximum amount of parameter input,
    giving the empty value "" for the name of the third button that should be displayed
    in the InfoBox.
    So given values for the names of three buttons will be resolved only to two buttons.
    This definition of the button-name-parameter string with empty content ensures that only
    two buttons will be displayed in the InfoBox.
   */
  public InfoBox(Frame parent, String title, String meldung, String knopf_name1, String knopf_name2)
  {
    this(parent, title, meldung, knopf_name1, knopf_name2, "");
  }

  /**
    The constructor to use the InfoBox.
    It generates a dialog with three buttons with the names as passed by the string parameters.
    If no values are passed in respect to the button names, this is resolved during the call of
    the constructor resulting in a Dialog with only one button(that is named "OK").

    @param parent the parent component, a java.awt.Frame.
    @param title the title of the Dialog.
    @param meldung the string that is displayed in the Dialog fram.
    @param knopf_name1 the String to be shown on the first button.
    @param knopf_name2 the String to be shown on the second button.
    @param knopf_name3 the String to be shown on the third button.
   */
  public InfoBox(Frame parent, String title, String meldung, String knopf_name1, String knopf_name2, String knopf_name3)
  {
    // Because the dialog is modal, show() at the end of this constructor blocks the caller until a
    // button disposes the dialog. The caller then reads the static result.
    super(parent, title, true);	// modales Dialogfenster
    addWindowListener(this);
    setLayout(new BorderLayout(15,15));

    int box_type = threeButtonType;

    //Gleich 3 Buttons bereitstellen
    button3 = null;
    button2=null;
    button1 = null;
    // button1 is always created. button2 and button3 stay null when their names select a smaller
    // box.
    button1 = new Button(knopf_name1);
    button1.addActionListener(this);
    button1.addKeyListener(this);

    // Both names empty gives one button, and only the third empty gives two. Any non-empty third
    // name gives three, even with an empty second label. Null names throw NullPointerException
    // here.
    if ( ((knopf_name3.equals(""))) && (knopf_name2.equals("")))
    {
      box_type = oneButtonType;
    } // end if ( ((knopf_name3.equals(""))) && (knopf_name2.equals("")))
    else
    {
      if (knopf_name3.equals(""))
      {
        box_type = twoButtonType;
        button2 = new Button(knopf_name2);
        button2.addActionListener(this);
        button2.addKeyListener(this);
      } // end if (knopf_name3.equals(""))
      else
      {
        button2 = new Button(knopf_name2);
        button3 = new Button(knopf_name3);
        button2.addActionListener(this);
        button3.addActionListener(this);
        button2.addKeyListener(this);
        button3.addKeyListener(this);
      } // end else
    } // end else


    Panel p = new Panel();

    switch (box_type)
    {
    case oneButtonType:
      // The single button sits in the middle of a three-column grid, flanked by two empty labels.
      p.setLayout(new GridLayout(1,3,5,5));
      p.add(new Label(""));
      p.add(button1);
      p.add(new Label(""));
      break;
    case twoButtonType:
      p.setLayout(new GridLayout(1,2,25,5));
      p.add(button1);
      p.add(button2);
      break;
    case threeButtonType:
      p.setLayout(new GridLayout(1,3,25,5));
      p.add(button1);
      p.add(button2);
      p.add(button3);
      break;
    default:
      p.setLayout(new GridLayout(1,3,5,5));
      p.add(new Label(""));
      p.add(button1);
      p.add(new Label(""));
      break;
    } // end switch

    add("South", p);

    add("Center", new MultiLineLabel(meldung, Label.CENTER));

    // pack() must come before the centring below, so getSize returns the packed size.
    pack();

    // Zentrieren auf Mutterfenster

    // center the box on the container window
    Rectangle parentpos = this.getParent().getBounds();
    // The dialog is centred over the parent window. A parent at x 100 and width 800 with a dialog
    // width of 300 gives x = 100 + 400 - 150 = 350.
    Dimension mypos = this.getSize();
    this.setLocation(parentpos.x + parentpos.width / 2 - mypos.width/ 2,
                     parentpos.y + parentpos.height / 2 - mypos.height / 2);

    this.show();

  }

  private void doButton1()
  {
   // result is static and shared by every InfoBox. It is set before dispose, so it is ready when
   // the blocking show() returns.
   result = this.BUTTON1_PRESSED;
   this.setVisible(false);
   this.dispose();
  }

  private void doButton2()
  {
    result = this.BUTTON2_PRESSED;
    this.setVisible(false);
    this.dispose();
  }

  private void doButton3()
  {
    result = this.BUTTON3_PRESSED;
    this.setVisible(false);
    this.dispose();
  }

  public void actionPerformed(ActionEvent evt)
  {
    if (evt.getSource() == button1)
    {
      doButton1();
      return;
    }
    // button2 and button3 may be null, but an event source is never null, so these tests simply
    // fail in smaller boxes.
    if (evt.getSource() == button2)
    {
      doButton2();
      return;
    }
    if (evt.getSource() == button3)
    {
      doButton3();
      return;
    }
  } // end actionPerformed(ActionEvent evt)

  public void keyPressed(KeyEvent evt)
  {
    // Enter on a focused button acts like a click. All other keys are ignored.
    if (evt.getKeyCode() == KeyEvent.VK_ENTER)
    {
      if (evt.getSource() == button1)
      {
        doButton1();
        return;
      }
      if (evt.getSource() == button2)
      {
        doButton2();
        return;
      }
      if (evt.getSource() == button3)
      {
        doButton3();
        return;
      }
    } // end if (evt.getKeyCode() == KeyEvent.VK_ENTER)
  } // end keyPressed(KeyEvent evt)

  public void keyTyped(KeyEvent evt) {}
  public void keyReleased(KeyEvent evt) {}

  public void windowActivated(WindowEvent e)
  {
    // Focus goes to button1 on every activation, so Enter chooses the first button unless focus is
    // moved.
    button1.requestFocus();
  } // public void windowActivated(WindowEvent e)

  public void windowClosed(WindowEvent e) {}
  /**
   * windowClosing does nothing, so the dialog can only be dismissed through one of its buttons.
   */
  public void windowClosing(WindowEvent e) {}
  public void windowDeactivated(WindowEvent e) {}
  public void windowDeiconified(WindowEvent e) {}
  public void windowIconified(WindowEvent e) {}
  public void windowOpened(WindowEvent e) {}


}
