package mvod.client;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import mvod.tools.ImageButton;

 /**
 * loads the client into the users local client and starts it
 */

public class MvodApplet extends Applet
                          implements ActionListener {

  ImageButton startButton;

  /**
   * initiates the graphical elements
   */
  public synchronized void init() {

    setBackground(Color.lightGray);
    // The image is loaded relative to the applet's code base.
    startButton = new ImageButton(getImage(getCodeBase(), "gif/mvod_applet.gif"));
    startButton.addActionListener(this);
    add(startButton);
    setVisible(true);
  }

  /**
   * event given by the client clicking on the applets button
   * the client is started
   */
  public void actionPerformed (ActionEvent evt) {
    if (evt.getSource() == startButton) {
      // The wait cursor stays until the Client constructor returns. If the MVoDServer parameter is
      // absent, getParameter passes null.
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      // new client with hostname of given MVoD server as parameter
      new Client("MBone VCR on Demand Client", this,
                                     getParameter("MVoDServer"));
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
  }
}
