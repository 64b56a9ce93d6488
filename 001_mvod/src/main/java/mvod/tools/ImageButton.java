/*
 * Shows an image as a push button whose inherited margin is drawn as a 3D border, raised at rest
 * and sunken while pressed. setDefaults turns on mouse events so processMouseEvent receives them.
 * That method tracks a press in isDown, repaints, and fires an ActionEvent when a release follows
 * a press. Action and mouse listeners are combined with AWTEventMulticaster and are called only
 * from processMouseEvent.
 */
package mvod.tools;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;

public class ImageButton extends ImageLabel {
  protected static final int     defaultBorderWidth = 3;
  protected static final Color   defaultBorderColor = new Color(160, 160, 160);
  /**
   * True from an enabled press until the release or an exit; only a release while it is true fires
   * an action.
   */
  private boolean                isDown = false;
  ActionListener actionListener;
  MouseListener  mouseListener;

  public ImageButton() {
    super();
    setDefaults();
    }

  public ImageButton(String imageURLString) {
    super(imageURLString);
    setDefaults();
    }

  public ImageButton(URL imageURL) {
    super(imageURL);
    setDefaults();
    }

  public ImageButton(Image image) {
    super(image);
    setDefaults();
    }

  public void addActionListener(ActionListener l) {
    actionListener = AWTEventMulticaster.add(actionListener, l);
    }

  public void removeActionListener(ActionListener l) {
    actionListener = AWTEventMulticaster.remove(actionListener, l);
    }

  /**
   * Overrides the Component method, so listeners are kept in this field and called by
   * processMouseEvent, not registered with AWT.
   */
  public void addMouseListener(MouseListener l) {
    mouseListener = AWTEventMulticaster.add(mouseListener, l);
    }

  public void removeActionListener(MouseListener l) {
    mouseListener = AWTEventMulticaster.remove(mouseListener, l);
    }

  public void removeMouseListener(MouseListener l) {
    mouseListener = AWTEventMulticaster.remove(mouseListener, l);
    }

  public void setBorderWidth(int borderWidth) {
    margin = borderWidth;
    }

  public int getBorderWidth() {
    return margin;
    }

  public void setBorderColor(Color borderColor) {
    marginColor = borderColor;
    }

  public Color getBorderColor() {
    return marginColor;
    }

  public void paint(Graphics g) {
    super.paint(g);
    // The border is drawn after super.paint so it lies on top of whatever that paints.
    drawBorder(true);
    }

  public void processMouseEvent(MouseEvent e) {
    switch (e.getID()) {
      case MouseEvent.MOUSE_CLICKED :
        if (mouseListener != null)
          mouseListener.mouseClicked(e);
        break;
      case MouseEvent.MOUSE_PRESSED :
        if (isEnabled()) {
          isDown = true;
          paintNow();
          // The sunken border comes after paintNow because paint has just drawn the raised one
          // over this area.
          drawBorder(false);
          }
        if (mouseListener != null)
          mouseListener.mousePressed(e);
        break;
      case MouseEvent.MOUSE_RELEASED :
        // Requiring isDown means a release with no earlier enabled press, or after the pointer
        // left, fires no action.
        if (isEnabled() && isDown) {
          isDown = false;
          paintNow();
          if (actionListener != null)
            actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, ""));
          }
        if (mouseListener != null)
          mouseListener.mouseReleased(e);
        break;
      case MouseEvent.MOUSE_ENTERED :
        if (mouseListener != null)
          mouseListener.mouseEntered(e);
        break;
      case MouseEvent.MOUSE_EXITED :
        // Leaving while pressed cancels the press: the button is redrawn raised and isDown is
        // cleared, so the later release fires nothing.
        if (isEnabled() && isDown) {
          paintNow();
          isDown = false;
          repaint();
          }
        if (mouseListener != null)
          mouseListener.mouseExited(e);
        break;
      } // switch e.getID
    }

  // Draws the border as nested 3D rectangles, raised when isUp is true, sunken otherwise.
  private void drawBorder(boolean isUp) {
    Graphics g = getGraphics();
    g.setColor(marginColor);
    int left   = 0;
    int top    = 0;
    int width  = this.width - 1;
    int height = this.height - 1;
    // Each pass draws one rectangle a pixel further in; a 100 by 40 button with margin 3 gets
    // (0,0,99,39), (1,1,97,37) and (2,2,95,35).
    for (int i = 0; i < margin; i++) {
      g.draw3DRect(left, top, width, height, isUp);
      left++;
      top++;
      width  -= 2;
      height -= 2;
      }
    g.dispose();
    }

  // Paints the button at once into a fresh graphics context and releases it.
  private void paintNow() {
    Graphics g = getGraphics();
    paint(g);
    g.dispose();
    }

  private void setDefaults() {
    // Needed because no mouse listener is registered with AWT; without this mask processMouseEvent
    // would not be called.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    margin       = defaultBorderWidth;
    marginColor  = defaultBorderColor;
    }
  }
