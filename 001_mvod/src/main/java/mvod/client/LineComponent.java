package mvod.client;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

/**
 * This component enables horizontal and vertical lines.
 * To use this component simply integrate this in a container
 * by the <i>Component.add</i> method, the size of this component
 * will be automatically 3 pixels and it will be put out as line.
 *
 * @see java.awt.Component.add
 */
 public class LineComponent extends Canvas {

  // object variables
  Image image;

  /**
   * With this constant value <b>VERTICAL</b>
   * the lines will be drawn as vertical lines.
   */
  public static final int VERTICAL = 1;
  /**
   * With this constant value <b>HORIZONTAL</b>
   * the lines will be drawn as horizontal lines.
   */
  public static final int HORIZONTAL = 2;

  int width;

  /**
   * The display style of the component.
   * Possible values are VERTICAL or HORIZONTAL.
   */
  int style;


  /**
    * The constructor of the <b>LineComponent</b>.
    * The specific <i>style</i> parameter defines
    * the style of the line component.<p>
    * The size of the component will be specified
    * by drawing the lines in three pixel width.
    *
    * @param st the style specifier.
    */
   public LineComponent(int st) {
	   super();
	   style = st;
	   // The initial size is 3 by 3, enough for the two one-pixel lines drawn from offset 1. A
	   // layout manager may still resize it, and paint uses the current size.
	   this.resize(3, 3);        // Set the size of the Canvas
	   this.show();              // Show the Canvas
   }

  /**
   * Displays the line.
   *
   * @see java.awt.Component.paint
   */
  public void paint(Graphics g) {
    int width = size().width;
    int height = size().height;
    // Any style other than VERTICAL, including an unknown value, draws the horizontal line.
    if(style==VERTICAL) {
      // insert left border line
      g.setColor(Color.gray);
      // A gray line with a white line one pixel beside it gives an etched look. Row or column 0
      // stays blank.
      g.drawLine(1,1,1,height);
      g.setColor(Color.white);
      g.drawLine(2,1,2,height);
    } else {
      // insert top border line
      g.setColor(Color.gray);
      g.drawLine(1,1,width,1);
      g.setColor(Color.white);
      g.drawLine(1,2,width,2);
    }
  }
}
