package mvod.admintool;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;

/** CanvasPanel Class<br> 
    simply prints a Canvas and draws a border around it
*/

public class CanvasPanel extends Panel {

    Canvas c;
    boolean raised;

    /**
       CanvasPanel Constructor<br> 
       adds a canvas to the panel
    */
    public CanvasPanel(boolean raised) {
	this.raised = raised;
	c = new Canvas ();
	add(c);
    }// end constructor 

    public void paint (Graphics g) {
	Dimension dim = new Dimension (getSize());
	// Subtracting one keeps the border inside the panel, so a 100 by 50 panel gets corners at 0,0
	// and 99,49.
	g.draw3DRect (0,0, dim.width-1, dim.height-1, raised);
    }// end paint()

}// end class CanvasPanel
