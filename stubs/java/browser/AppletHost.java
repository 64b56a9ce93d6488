package browser;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

/**
 * Stands in for the web browser (or appletviewer) that ran the MVoD client applet: JDK 17 has
 * neither. It does the browser's part and no more: it runs mvod.client.MvodApplet in a Frame with
 * the current directory as code base and document base and the optional first argument as the
 * applet parameter MVoDServer, and calls init() and start().
 *   usage: java browser.AppletHost [MVoD server host]
 */
public class AppletHost implements AppletStub, AppletContext {

  URL codeBase;
  String server;
  Applet applet;

  public static void main(String[] argv) throws Exception {
    new AppletHost(argv.length > 0 ? argv[0] : null, new mvod.client.MvodApplet());
  }

  public AppletHost(String server, Applet applet) throws Exception {
    this.server = server;
    this.applet = applet;
    codeBase = new File(".").getCanonicalFile().toURI().toURL();
    Frame frame = new Frame("MBone VCR on Demand");
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    applet.setStub(this);
    frame.add("Center", applet);
    applet.init();
    frame.pack();
    frame.setVisible(true);
    applet.start();
  }

  // AppletStub

  public boolean isActive() {
    return true;
  }

  public URL getDocumentBase() {
    return codeBase;
  }

  public URL getCodeBase() {
    return codeBase;
  }

  public String getParameter(String name) {
    return name.equalsIgnoreCase("MVoDServer") ? server : null;
  }

  public AppletContext getAppletContext() {
    return this;
  }

  public void appletResize(int width, int height) {
    applet.setSize(width, height);
  }

  // AppletContext: images are read from the code base; there are no other applets, no sound and
  // no documents to show.

  public Image getImage(URL url) {
    return Toolkit.getDefaultToolkit().getImage(url);
  }

  public AudioClip getAudioClip(URL url) {
    return null;
  }

  public Applet getApplet(String name) {
    return null;
  }

  public Enumeration<Applet> getApplets() {
    Vector<Applet> applets = new Vector<Applet>();
    applets.addElement(applet);
    return applets.elements();
  }

  public void showDocument(URL url) {
  }

  public void showDocument(URL url, String target) {
  }

  public void showStatus(String status) {
  }

  public void setStream(String key, InputStream stream) {
  }

  public InputStream getStream(String key) {
    return null;
  }

  public Iterator<String> getStreamKeys() {
    return new Vector<String>().iterator();
  }
}
