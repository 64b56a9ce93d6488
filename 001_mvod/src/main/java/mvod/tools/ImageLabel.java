package mvod.tools;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Shows an image inside a margin; its preferred size is the loaded image's size plus the margin
 * on each side, kept in width and height.
 */
public class ImageLabel extends Canvas {
  protected Image image;
  protected int   margin      = 0;
  protected Color marginColor = null;
  protected int   width       = 0;
  protected int   height      = 0;

  public ImageLabel() {
    this((Image) null);
    }

  public ImageLabel(String imageURLString) {
    this(toURL(imageURLString));
    }

  public ImageLabel(URL imageURL) {
    this(imageURL == null ? null : Toolkit.getDefaultToolkit().getImage(imageURL));
    }

  public ImageLabel(Image image) {
    this.image = image;
    }

  public Dimension getPreferredSize() {
    computeSize();
    return new Dimension(width, height);
    }

  public Dimension getMinimumSize() {
    return getPreferredSize();
    }

  public void paint(Graphics g) {
    computeSize();
    if (image != null)
      g.drawImage(image, margin, margin, this);
    }

  // Waits for the image to load, then takes its size plus the margin on each side.
  private void computeSize() {
    int imageWidth = 0, imageHeight = 0;
    if (image != null) {
      MediaTracker tracker = new MediaTracker(this);
      tracker.addImage(image, 0);
      try {
        tracker.waitForID(0);
        }
      catch (InterruptedException e) {
        }
      imageWidth  = Math.max(image.getWidth(this), 0);
      imageHeight = Math.max(image.getHeight(this), 0);
      }
    width  = imageWidth + 2 * margin;
    height = imageHeight + 2 * margin;
    }

  private static URL toURL(String imageURLString) {
    try {
      return new URL(imageURLString);
      }
    catch (MalformedURLException e) {
      return null;
      }
    }
  }
