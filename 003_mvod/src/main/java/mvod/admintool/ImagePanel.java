/*
 * Panel that draws one image, centered on each axis where the panel is larger and starting at the
 * left or top edge otherwise.
 */
package mvod.admintool;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

public class ImagePanel extends Panel 
{
	Image img;

	public ImagePanel(Image img) 
	{
		this.img = img;
		add(c);
	}

	Canvas c = new Canvas();

	public void paint(Graphics g) 
	{
		Dimension dim = new Dimension(this.getSize());
		
		int img_width = img.getWidth(this);
		int img_height = img.getHeight(this);

		int x, y;
		
		// Example: panel 400 wide, image 100 wide, x = 150.
		if (img_width >= dim.width)
			x = 0;
		else
			x = (dim.width - img_width) / 2;
		
		if (img_height >= dim.height)
			y = 0;
		else
			y = (dim.height - img_height) / 2;

		g.drawImage(img, x, y, this);
	}
}
