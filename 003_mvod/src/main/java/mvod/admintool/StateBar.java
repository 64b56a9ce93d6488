package mvod.admintool;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;

/**
 * The status bar for the admin tool. It contains a canvas and a label to
 * indicate the server to which the tool is connected.
 * 
 */
public class StateBar extends Panel {
	Canvas c;

	Label connect;

	public StateBar() {
		setLayout(new FlowLayout(FlowLayout.LEFT));

		connect = new Label("");

		c = new Canvas();

		add(c);
		add(connect);

		Dimension dim = new Dimension(connect.getSize());

		dim.height = connect.getSize().height;

		setDisconnected();
		setSize(dim);
	}

	/**
	 * Draws a sunken border around the whole bar; width-1 and height-1 keep the right and bottom
	 * edges inside the bounds.
	 */
	public void paint(Graphics g) {
		Dimension dim = new Dimension(getSize());

		g.draw3DRect(0, 0, dim.width - 1, dim.height - 1, false);
	}

	public void setConnected(String s) {
		connect.setText("Connected to " + s);
	}

	public void setDisconnected() {
		// The trailing spaces give the label a wide preferred size, leaving room for the longer
		// "Connected to" text.
		connect
				.setText("No connection                                                                             ");
	}
}
