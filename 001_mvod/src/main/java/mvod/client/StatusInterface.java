/*
 * Declares the status-line contract that client windows implement: the owning AWT frame, a client
 * status code, showStatus overloads combining a message with an optional timeout, color and cancel
 * flag, and clearStatus. The color constants are the standard colors for warnings, notes, hints
 * and commands.
 */
package mvod.client;

import java.awt.Color;
import java.awt.Frame;

public interface StatusInterface
{
  public static final Color WARNING_COLOR=Color.red.darker();
  public static final Color NOTE_COLOR=Color.blue.darker();
  public static final Color HINT_COLOR=Color.black;
  // color for commands (issued or so)
  public static final Color CMD_COLOR=new Color(0,120,0);

  public Frame getFrame();
  public int getClientStatus();
  public void showStatus(String msg);
  public void showStatus(String msg,int timeout);
  public void showStatus(String msg,Color color);
  public void showStatus(String msg,int timeout,Color color);
  public void showStatus(String msg,boolean show_cancel);
  public void showStatus(String msg,int timeout,boolean show_cancel);
  public void showStatus(String msg,Color color,boolean show_cancel);
  public void showStatus(String msg,
                         int timeout,Color color,boolean show_cancel);
  public void clearStatus();
}
