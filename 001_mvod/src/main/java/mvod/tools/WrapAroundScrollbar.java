/*
 * A scrollbar whose value wraps around. The range gets one extra step at each end. The scrollbar
 * listens to its own adjustments, and when the value lands on an extra step it jumps to the
 * opposite real end. Each of its adjustments then fires an ActionEvent to its listeners.
 */
package mvod.tools;

import java.awt.AWTEventMulticaster;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class WrapAroundScrollbar extends Scrollbar implements AdjustmentListener {
  ActionListener actionListener;

  // The range is widened by one on each side so that reaching an edge can wrap to the other end.
  public WrapAroundScrollbar(int orientation, int value, int visible, int minimum, int maximum) {
    super(orientation, value, visible, minimum - 1, maximum + 1);
    addAdjustmentListener(this);
    }

  public void addActionListener(ActionListener l) {
    actionListener = AWTEventMulticaster.add(actionListener, l);
    }
  
  public void removeActionListener(ActionListener l) {
    actionListener = AWTEventMulticaster.remove(actionListener, l);
    }

  public void adjustmentValueChanged(AdjustmentEvent e) {
    if (e.getSource() == this) {
      // With minimum 0 and maximum 10 the stored range is -1 to 11, so a value of 10 becomes 0 and
      // -1 becomes 9.
      if (getValue() == getMaximum() - 1)
        setValue(getMinimum() + 1);
      else if (getValue() == getMinimum())
        setValue(getMaximum() - 2);
      if (actionListener != null)
        actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, ""));
      }
    }
  }
