/*
 * Draws text as stacked lines on an AWT canvas: the constructor splits the text into lines once,
 * getPreferredSize sizes the canvas from the widest line and the line count plus margins, and
 * paint centers the block vertically and places each line by the alignment.
 */
package mvod.client;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Label;
import java.util.StringTokenizer;

/**
 * A label that shows its text split at "\n", one line under the other, aligned as a Label
 * (Label.LEFT, CENTER or RIGHT) inside the given margins.
 */
public class MultiLineLabel extends Canvas {
  String[] lines;
  int marginWidth;
  int marginHeight;
  int alignment;

  public MultiLineLabel(String text, int alignment) {
    this(text, 10, 10, alignment);
    }

  public MultiLineLabel(String text, int marginWidth, int marginHeight) {
    this(text, marginWidth, marginHeight, Label.LEFT);
    }

  public MultiLineLabel(String text, int marginWidth, int marginHeight, int alignment) {
    // StringTokenizer skips empty tokens, so blank lines vanish and text made only of newlines
    // gives zero lines.
    StringTokenizer token = new StringTokenizer(text, "\n");
    lines = new String[token.countTokens()];
    for (int i = 0; i < lines.length; i++)
      lines[i] = token.nextToken();
    this.marginWidth = marginWidth;
    this.marginHeight = marginHeight;
    this.alignment = alignment;
    }

  public Dimension getPreferredSize() {
    FontMetrics fm = getFontMetrics(getFont());
    int maxWidth = 0;
    for (int i = 0; i < lines.length; i++)
      maxWidth = Math.max(maxWidth, fm.stringWidth(lines[i]));
    return new Dimension(maxWidth + 2 * marginWidth, lines.length * fm.getHeight() + 2 * marginHeight);
    }

  public Dimension getMinimumSize() {
    return getPreferredSize();
    }

  public void paint(Graphics g) {
    FontMetrics fm = g.getFontMetrics();
    Dimension d = getSize();
    // Baseline of the first line: with height 100, three lines of height 15 and ascent 12, y = 12
    // + (100 - 45) / 2 = 39.
    int y = fm.getAscent() + (d.height - lines.length * fm.getHeight()) / 2;
    for (int i = 0; i < lines.length; i++, y += fm.getHeight()) {
      int x = marginWidth;
      // Centered lines ignore marginWidth; left and right alignment keep it.
      if (alignment == Label.CENTER)
        x = (d.width - fm.stringWidth(lines[i])) / 2;
      else if (alignment == Label.RIGHT)
        x = d.width - marginWidth - fm.stringWidth(lines[i]);
      g.drawString(lines[i], x, y);
      }
    }
  }
