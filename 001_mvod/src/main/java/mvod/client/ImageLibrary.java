package mvod.client;

import java.applet.Applet;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

/**
 An object of this class contains several images to be used
 by an MVoD applet.<p>
 For each GUI-component an own image to be used icon can be stored.
 The images will be published in applet-independent variables
 in order to avoid loading each image for GUI components for several
 times by this components.<br>
 Even the GUI-components of an applet do not need these images,
 all images of MVoD component will be stored in this object to
 provide an interface for appropriately applet configuration<p>
 The images are icons which functions are identified by the following names
 (named to the image contained): <p>
 <ol>
 <li><b>reload:</b> Reload Applet.</li>
 <li><b>to_server:</b> Preferences: To server.</li>
 <li><b>from_server:</b> Preferences: From server</li>
 <li><b>to_session:</b> Preferences: To Session.</li>
 <li><b>from_session:</b> Preferences: From Session</li>
 <li><b>list_info:</b> Info for following list.</li>
 <li><b>mute:</b> Mute or unmute local player.</li>
 <li><b>play:</b> Play player.</li>
 <li><b>goto_start:</b> Goto start of file/stream.</li>
 <li><b>rew:</b> Rewind player.</li>
 <li><b>rec:</b> Play and synchronised recording.</li>
 <li><b>stop:</b> Stop player.</li>
 <li><b>ff:</b> Fast forward player.</li>
 <li><b>goto_end:</b> Goto end of file/stream.</li>
 <li><b>time_info:</b> Info for time.</li>
 <li><b>contact_info:</b> Info for contacts.</li>
 <li><b>owner_info:</b> Info for owner contacts.</li>
 <li><b>part_info:</b> Info for participants.</li>
 <li><b>more_info:</b> Info for meta data.</li>
 <li><b>phone:</b> Info for telephone number.</li>
 <li><b>email:</b> Info for email address</li>
 <li><b>time:</b> Info for time.</li>
 <li><b>audio:</b> Info for audio media.</li>
 <li><b>video:</b> Info for video media</li>
 <li><b>wb:</b> Info for drawing pad media</li>
 <li><b>text:</b> Info for text chat media</li>
 <li><b>unknown:</b> Info for unknown media</li>
 <li><b>mvod_logo:</b> Program logo.</li>
 <li><b>mvod_applet:</b> Applet logo.</li>
 </ol>
 For an explicit image loading this class structure is needed due to the fact,
 that initialisations of class-specific images are <em>no</em> replacement for it.<p>
 This misleading because of the requirements that an instance of an applet component or frame
 should be created to use the method <em>getImage</em> method of <em>java.applet.Applet</em>-
 respectively the corresponding method of the <em>Toolkit</em> object for a frame component.<p>
 This means that all following images cannot be initiated at the begin of a program.
 */
public class ImageLibrary extends Frame {

 // variables

  /**
    Indicates that the object is loaded.
    */
  private static boolean loaded =false;
  /**
    The applet on which the image should be used.
    In general this applet is an MVoD-applet, but can be any applet or component.
    e.g. a frame, which invoked a new MVoD-applet.
  */
  private Applet applet=null;
  /**
    A codebase which is needed to use the <em>getImage</em> method
    of this applet.
  */
  private URL codeBase=null;
  /**
    The directory in which all images are located.
    The value of the String is given by invoking <em>init</em>.
  */
  private String basePath;

 // images

  /**
    Images for client operations and preferences modification.
  */
  public static Image reload;
  /**
   * All image fields are static and reassigned by every init call. Building another ImageLibrary
   * replaces the images seen by every user of these fields.
   */
  public static Image to_server;
  public static Image from_server;
  public static Image to_session;
  public static Image from_session;
  public static Image mute;
  public static Image list_info;
  public static Image mvod_logo;
  public static Image mvod_applet;
  /**
    Images for player operations.
  */
  public static Image goto_start;
  public static Image rew;
  public static Image rec;
  public static Image stop;
  public static Image play;
  public static Image ff;
  public static Image goto_end;
  /**
    Images for session descriptions.
  */
  public static Image video;
  public static Image audio;
  public static Image wb;
  public static Image text;
  public static Image unknown;
  /**
    Images for annoucement field descriptions.
  */
  public static Image time_info;
  public static Image contact_info;
  public static Image owner_info;
  public static Image part_info;
  public static Image more_info;
  public static Image phone;
  public static Image email;
  public static Image time;


 // methods


  /**
   This is the constructor of this class if it is called by an applet.
   It initiates all images to be used by the applet.

   @param startApplet this parameter represents the 
     invoking applet or component that uses the images.
   @param bp the path of the directory where all
     images are located.
  */
  public ImageLibrary(Applet startApplet,String bp) {
    applet=startApplet;
    // startApplet must not be null because getCodeBase is called on it directly. Image paths are
    // then resolved against the applet's code base.
    codeBase=startApplet.getCodeBase();
    init(bp);
  }


  /**
    This is the constructor of this class if it is called by a 
    non applet-element (e.g. frame).
    It initiates all images to be used by the applet using the c
    corresponding method <em>Toolkit.getImage</em>.
    
    @param bp the path of the directory where all
      images are located.
  */
  public ImageLibrary(String bp) {
    // Without an applet, getImage goes through the default Toolkit, which treats the built path as
    // a local file name.
    applet=null;
    codeBase=null;
    init(bp);
  }

  /**
    This method initiates the ImageLibrary by loading the
    different images using the <em>getImage</em> method
    on the invoking applet.
    As mentioned above the loading is done by explicit <em>getImage</em>
    invocation of all images.
  */
  public void init(String bp){

    // basePath must be set before the loads below, since every path is built from it. A null bp
    // yields paths beginning with "null/".
    basePath=bp;

    // Applet.getImage and Toolkit.getImage return without waiting for the pixel data. A missing
    // file is not reported here, only when the image is drawn or tracked.
    mvod_logo = getImage("mvod_logo.gif");
    mvod_applet = getImage("mvod_applet.gif");

    reload = getImage("reload.gif");
    to_server = getImage("to_server.gif");
    from_server = getImage("from_server.gif");
    to_session = getImage("to_session.gif");
    from_session = getImage("from_session.gif");
    list_info = getImage("list_info.gif");
    mute = getImage("mute.gif");

    goto_start = getImage("goto_start.gif");
    rew = getImage("rew.gif");
    rec = getImage("rec.gif");
    stop = getImage("stop.gif");
    play = getImage("play.gif");
    ff = getImage("ff.gif");
    goto_end = getImage("goto_end.gif");

    phone = getImage("phone.gif");
    email = getImage("email.gif");
    time = getImage("time.gif");

    time_info = getImage("time_info.gif");
    contact_info = getImage("contact_info.gif");
    owner_info = getImage("owner_info.gif");
    part_info = getImage("part_info.gif");
    more_info = getImage("more_info.gif");

    audio = getImage("audio.gif");
    video = getImage("video.gif");
    wb = getImage("wb.gif");
    text = getImage("text.gif");
    unknown = getImage("unknown.gif");

    // This flag is set only after every image field has been assigned.
    loaded=true;
  }


  /**
   This method is used to load an image.<p>
   The location of the image file is built from the base path
   and the given <em>path</em> as {<em>basePath</em>}/<em>path</em>.<p>
   If an applet is set, the request for the image is made via the invoking applet
   relative to its code base, otherwise via the default <em>Toolkit</em>.<p>

   @param path represents the image location in the way described above
   @return reference to the loaded image.
  */
  public Image getImage(String path) {
    Image image;
    if(applet!=null) {
      // The path is basePath + "/" + name, e.g. "images" and "play.gif" give "images/play.gif". A
      // bp that already ends in "/" produces a double slash.
      image = applet.getImage(codeBase,new StringBuffer(String.valueOf(basePath))
    .append("/").append(path).toString());
    } else { // it's a frame
      image = Toolkit.getDefaultToolkit()
    .getImage(new StringBuffer(String.valueOf(basePath))
    .append("/").append(path).toString());
    }
    return(image);
  }

}
