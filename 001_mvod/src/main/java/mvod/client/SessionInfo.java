/*
 * Builds a modal AWT dialog that shows a recorded session or a session announcement read from
 * remote references. The constructor does most of the remote reads, with each failure turned into
 * text or a zero instead of an error. It then sets a display level for each of five info sections
 * and lays out a heading, a read-only description, an info block, a media table and a Dismiss
 * button, centred over the owning frame. buildWindow turns the levels into a row of image buttons
 * for SHORT_INFO sections and text blocks for LONG_INFO sections. actionPerformed raises one
 * section to LONG_INFO and rebuilds, while the shared StatusInterface shows progress and is the
 * dialog's owner.
 */
package mvod.client;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Date;

import mvod.descr.AnnouncementRef;
import mvod.descr.SessionRef;
import mvod.rdcp.RDCP;
import mvod.server.roj.ServiceInterfaceRef;
import mvod.tools.ImageButton;
import mvod.tools.ImageLabel;

import sunw.corba.CORBAException;
import sunw.corba.SystemException;

public class SessionInfo extends Dialog implements ActionListener {
  
  static final int RDCP_DEBUG = 0;

  /**
   * Display levels for each info section: NO_INFO hides the section, SHORT_INFO offers its image
   * button, and LONG_INFO prints its text block in buildWindow.
   */
  public static final int NO_INFO = 0;
  public static final int LONG_INFO = 1;
  public static final int SHORT_INFO = 2;

  Panel contactPanel = new Panel();
  Panel centerPanel = new Panel();
  Panel timerPanel = new Panel();
  Panel mediaPanel = new Panel();
  Panel buttonPanel = new Panel();
  Panel headingPanel = new Panel();
  Panel lifeTimePanel = new Panel(); 
  Panel detailedPanel = new Panel(); 
  Panel descriptionPanel = new Panel(); 
  Panel announcementInfoPanel = new Panel(); 
  Panel announcementInfoPanelCenter = new Panel(); 
  Panel announcementInfoPanelSouth = new Panel(); 
  Panel announcementButtons = new Panel(); 
  Panel announcementFullInfo = new Panel(); 
  Panel dismissPanel = new Panel();
  Panel sessionInfoPanel = new Panel();
  Panel participantsPanel = new Panel();
  Panel mediaPanelElement[];

  ImageButton timeButton;
  ImageButton contactButton;
  ImageButton ownerButton;
  ImageButton participantsButton;
  ImageButton moreButton;

  /**
   * Array lengths read once in the constructor; buildWindow loops up to emailLength, phoneLength
   * and zonesLength while fetching the arrays again, so the remote arrays are assumed not to
   * shrink meanwhile.
   */
  int emailLength;
  int phoneLength;
  int timesLength;
  int repeatLength;
  int zonesLength;
  int mediaLength;

  /**
   * Per-section levels, each one of the three constants above; the constructor sets them and
   * actionPerformed raises them to LONG_INFO.
   */
  int timeInfo;
  int moreInfo;
  int contactInfo;
  int ownerInfo;
  int participantsInfo;

  int mediaCount;
  int participantsLength;
  int sessionInfoLength;
  int announcementInfoLength;

  Button dismissButton;

  TextField nameField;
  /**
   * Read-only; its text is set at the end of the constructor and set again on every paint.
   */
  FormattedTextArea descriptionArea = new FormattedTextArea(25000,8,30);

  String heardFromString;
  String lastHeardString;
  String sessionName;
  String sessionDescription;

  /**
   * Index into RDCP.RDCP_STATE; it stays 0 when the status cannot be fetched, so the heading then
   * shows the state at index 0.
   */
  int    sessionStatus = 0;
  /**
   * Millisecond times passed to new Date; 0 means not set, and later code only prints a date when
   * the value is above 0. They are only filled when a SessionRef was given.
   */
  long   startDate;
  long   stopDate;
  long   recordedAt;
  long   lastChanged;
  
  /**
   * The announcement is read either directly or, for a session, through getAn; sessionRef stays
   * null for a bare announcement and that null picks the announcement-only text paths.
   */
  AnnouncementRef announcementRef;
  SessionRef      sessionRef;
  ServiceInterfaceRef serviceIntRef;

  /**
   * Status line for progress messages; the same object must also be a Frame, since it is cast to
   * one as the dialog's owner.
   */
  StatusInterface si;

  /**
   * obj is a SessionRef or an AnnouncementRef. Because the dialog is modal and show() is called at
   * the end, the constructor does not return until the dialog is hidden.
   */
  public SessionInfo(StatusInterface si, String title, Object obj, 
		     ServiceInterfaceRef srv_int_ref) {

    super((Frame)si, title, true);

    // This message stays until clearStatus just before the dialog is shown.
    this.si = si; si.showStatus("getting session information from server...",
				StatusInterface.CMD_COLOR,true);

    timeButton = new ImageButton(ImageLibrary.time_info);
    contactButton = new ImageButton(ImageLibrary.contact_info);
    ownerButton = new ImageButton(ImageLibrary.owner_info);
    participantsButton = new ImageButton(ImageLibrary.part_info);
    moreButton = new ImageButton(ImageLibrary.more_info);
    
    timeButton.addActionListener(this);
    contactButton.addActionListener(this);
    ownerButton.addActionListener(this);
    participantsButton.addActionListener(this);
    moreButton.addActionListener(this);

    // Every section starts hidden; the checks below raise the ones that have data to SHORT_INFO.
    participantsInfo = NO_INFO;
    ownerInfo = NO_INFO;
    contactInfo = NO_INFO;
    moreInfo = NO_INFO;
    timeInfo = NO_INFO;

    descriptionArea.setEditable(false); 
    descriptionArea.setFont(new Font("SansSerif",Font.PLAIN,12));

    /*
     * in the case of obj being a sessionRef,
     * retrieve its announcement as well and display
     * both the session and the announcement info
     */

    serviceIntRef = srv_int_ref;

    // For a session the owner section is offered from the start; it is the only place ownerInfo
    // leaves NO_INFO, so the owner block only ever appears for sessions.
    if(obj instanceof SessionRef) {
      ownerInfo = SHORT_INFO;
      sessionRef = (SessionRef)obj;
      try {
	announcementRef = sessionRef.getAn();
      } catch (CORBAException ce) {
	// If the announcement of a session cannot be fetched, the constructor stops here and the
	// dialog is never built or shown. A warning replaces the status message set above.
	si.showStatus("could not get session information from server", 10000, StatusInterface.WARNING_COLOR);
	return;
      }
    } 

    if(obj instanceof AnnouncementRef) {
      announcementRef = (AnnouncementRef)obj;
      sessionRef = null;
    }
    
    setLayout(new BorderLayout(0,0));
    timerPanel.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
    announcementInfoPanel.setLayout(new BorderLayout(0,0));
    sessionInfoPanel.setLayout(new BorderLayout(0,0));
    descriptionPanel.setLayout(new BorderLayout(0,0));
    centerPanel.setLayout(new BorderLayout(0,0));
    dismissPanel.setLayout(new BorderLayout(0,0));
    
    headingPanel.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
    headingPanel.setFont(new Font("SansSerif", Font.BOLD,12));
    headingPanel.setBackground(Color.blue);
    headingPanel.setForeground(Color.yellow);
    
    // getting the heading

    try {
      // Remote SystemExceptions are shown as their text instead of aborting, here and in most
      // reads below.
      sessionName = announcementRef.getDe().getSessionName();
    } catch (SystemException se) {
      sessionName = se.toString();
    }

    // Zero marks each date as not set; only the session branch below can overwrite them.
    lastChanged = 0;
    recordedAt = 0;
    stopDate = 0;
    startDate = 0;

    if(sessionRef==null) {
      try {
	heardFromString = announcementRef.getHeardFrom();
      } catch (SystemException se) {
	heardFromString=se.toString();
      }
      try {
	lastHeardString = announcementRef.getLastHeard();
      } catch (SystemException se) {
	lastHeardString=se.toString();
      }
    } else {
      
      try {
	sessionStatus=sessionRef.getStatus();
      } catch (SystemException se) {
	/*
	 * we should not dismiss on exception here!
	 * the user will certainly understand that
	 * this server is too busy to deliver the status
	 * info...
	 */
      }
      
      // Appends the state name, e.g. a name "Demo" becomes "Demo <state>", where state is the
      // RDCP_STATE entry for sessionStatus.
      sessionName += " <"+RDCP.RDCP_STATE[sessionStatus]+">";

      try {
	// A count above zero later enables the participants button.
	participantsLength = sessionRef.getParticipants().length; 
      } catch (SystemException se) {
	participantsLength = 0;
      }

      try {
	recordedAt = sessionRef.getRecordDate();
      } catch (SystemException se) {
      } 

      try {
	lastChanged = sessionRef.getLastChanged();
      } catch (SystemException se) {
      }

      try {
	startDate = sessionRef.getStartDate();
      } catch (SystemException se) {
      }	      
      
      try {
	stopDate = sessionRef.getStopDate();
      } catch (SystemException se) {
      } 
      
    }

    headingPanel.add(new MultiLineLabel(sessionName, 0, 0, Label.CENTER));
    
    // getting the description
    
    try {
      sessionDescription = new String(announcementRef.getDe().getSessionDescription());
    } catch (SystemException se) {
      sessionDescription = se.toString();
    }

    descriptionPanel.add("Center", descriptionArea);
    descriptionPanel.add("North", headingPanel);
    
    // getting the scheduling info
    
    announcementInfoPanelCenter.setLayout(new BorderLayout(0,0));

    // getting the uri
    
    String uri;

    try {
      uri = (new URL(announcementRef.getDe().getUri())).toString();
    } catch (Exception e) {
      uri = "<unknown>";
    }
    
    // getting the lengths of string arrays
    
    if(sessionRef!=null) moreInfo = SHORT_INFO;
    // Reset before the reads so a failed read leaves a count of 0 and the matching section or loop
    // is skipped.
    mediaLength = zonesLength = repeatLength = timesLength = 
      phoneLength = emailLength = 0;

    try {
      emailLength = announcementRef.getDe().getEmailAddress().length;
    } catch (SystemException se) {
      emailLength = 0;
    }
    try {
      phoneLength = announcementRef.getDe().getPhoneNumber().length;
    } catch (SystemException se) {
      phoneLength = 0;
    }
    try {
      timesLength = announcementRef.getDe().getTimes().length;
    } catch (SystemException se) {
      timesLength = 0;
    }
    try {
      repeatLength = announcementRef.getDe().getRepeatTimes().length;
    } catch (SystemException se) {
      repeatLength = 0;
    }
    try {
      zonesLength  = announcementRef.getDe().getTimeZones().length;
    } catch (SystemException se) {
      zonesLength = 0;
    }
    try {
      mediaLength = announcementRef.getMedia().length;
    } catch (SystemException  se) {
      mediaLength = 0;
    }

    // Contact info is offered when there is at least one email address or phone number.
    if(emailLength>0 || phoneLength>0) { 
      contactInfo = SHORT_INFO;
      contactPanel.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
    }    else contactInfo = NO_INFO;

    // The time button is offered for more than one time entry, any repeat or zone entry, or a
    // session start or stop date. Otherwise a session gets no button while an announcement still
    // gets one, because its active-time text always exists. Example: startDate and stopDate both 0
    // with one time entry gives a session NO_INFO but an announcement SHORT_INFO.
    if(timesLength>1 || repeatLength>0 || zonesLength>0 || startDate>0 || stopDate>0) { 
      timeInfo = SHORT_INFO;
    }    else {
      if(sessionRef!=null) timeInfo = NO_INFO;
      else timeInfo = SHORT_INFO;
    }    

    if(participantsLength>0) { 
      participantsInfo = SHORT_INFO;
    }    else participantsInfo = NO_INFO;

    String tmpString;

    // For a session the footer text is just a blank line.
    tmpString = "\n";

    // Announcement footer reads "last heard from <host> on <date>". An empty or NOT_SET host gives
    // " unknown host". An empty, "0", NOT_SET, unparseable or non-positive time gives "<not set>";
    // e.g. "-5" parses to -5 and is shown as not set.
    if(sessionRef==null) { 
      tmpString = "last heard from ";
      if(heardFromString.length()!=0 
	 && !heardFromString.equals(DefaultValues.NOT_SET_IDENTIFIER)) 
	tmpString += heardFromString+" on ";
      else tmpString += " unknown host on ";
      if(lastHeardString.length()==0
	 || lastHeardString.equals("0")
	 || lastHeardString.equals(DefaultValues.NOT_SET_IDENTIFIER)) tmpString += "<not set>";
      else {
	long l;
	try {
	  l = Long.parseLong(lastHeardString);
	} catch (NumberFormatException ne) {
	  l = 0;
	}
	if(l>0) tmpString+=SessionDate.localDateString(new Date(l));
	else tmpString+="<not set>";
      }
    }
    
    // Footer stack: heard-from text, a horizontal rule, then the Dismiss button.
    dismissPanel.add("North", new MultiLineLabel(tmpString, Label.CENTER));
    dismissPanel.add("Center", new LineComponent(LineComponent.HORIZONTAL));
    dismissButton = new Button("Dismiss");
    dismissButton.addActionListener(this);
    dismissButton.setFont(new Font("SansSerif", Font.BOLD,12));
    Panel tmpPanel = new Panel();
    // A 1x3 grid with blank labels on both sides keeps the button in the middle third of the
    // width.
    tmpPanel.setLayout(new GridLayout(1,3,20,20));
    tmpPanel.add(new Label(""));
    tmpPanel.add(dismissButton);
    tmpPanel.add(new Label(""));
    dismissPanel.add("South", tmpPanel);

    add("South", dismissPanel);
    
    // getting the more info
    
    buildWindow();
    
    // getting the media info if there are any
   
    if(mediaLength>0) {
      // One header row plus one row per medium, five columns wide. GridLayout fills row by row, so
      // each loop pass below must add exactly five cells in header order.
      mediaPanel.setLayout(new GridLayout(mediaLength+1,5,5,0));
      mediaPanel.setFont(new Font("SansSerif",Font.PLAIN,12));
      setFont(new Font("SansSerif",Font.PLAIN,12));

      mediaPanel.add(new Label("Type",Label.CENTER));
      mediaPanel.add(new Label("Protocol",Label.CENTER));
      mediaPanel.add(new Label("Address",Label.CENTER));
      mediaPanel.add(new Label("Port",Label.CENTER));
      mediaPanel.add(new Label("TTL",Label.CENTER));
    }
    
    // Each cell fetches announcementRef.getMedia() again and indexes it with i, so every cell is a
    // separate remote call.
    for(int i=0; i<mediaLength; i++) {
      
      try {
	announcementRef.getMedia()[i].getMedia();
      } catch (SystemException se) {
	se.toString();
      }
      
      // Default "-1" covers a failed fetch: it parses to -1 and gets the unknown icon.
      String format = "-1";

      try {
	format = announcementRef.getMedia()[i].getFmtList();
      } catch (SystemException ce) {
	System.out.println("Error getting Format: "+i);
      }
      // Icon choice: 0 to 23 audio, 24 to 32 video, "wb" mapped to 128, "nt" mapped to 129,
      // anything else unknown. Example: "31" gives video; "abc" fails to parse, keeps -1 and gives
      // unknown.
      int fmt = -1;
      try {
	fmt = Integer.parseInt(format);
      } catch (NumberFormatException e) {
	if(format.equals("wb")) fmt=128;
	if(format.equals("nt")) fmt=129;
      }
      if(fmt>=0 && fmt <=23 ) mediaPanel.add(new ImageLabel(ImageLibrary.audio));
      else if(fmt>=24 && fmt<=32 ) mediaPanel.add(new ImageLabel(ImageLibrary.video));
      else if(fmt==128) mediaPanel.add(new ImageLabel(ImageLibrary.wb));
      else if(fmt==129) mediaPanel.add(new ImageLabel(ImageLibrary.text));
      else mediaPanel.add(new ImageLabel(ImageLibrary.unknown));
      
      TextField tmpfield=null;

      try {
	tmpfield = new TextField(announcementRef.getMedia()[i].getTransport());
      } catch (SystemException se) {
	tmpfield = new TextField(se.toString());
      }
      tmpfield.setEditable(false);
      mediaPanel.add(tmpfield);
      
      try {
	// The per-medium address falls back to the description-level address when the medium's is
	// NOT_SET.
	tmpString = announcementRef.getMedia()[i].getConnectionConnectionAddress();
      } catch (SystemException se) {
	tmpString = se.toString();
      }
      if(tmpString.equals(DefaultValues.NOT_SET_IDENTIFIER)) {
	try {
	  tmpString = announcementRef.getDe().getConnectionConnectionAddress();
	} catch (SystemException se) { 
	  tmpString = se.toString();
	}
      }
      tmpfield = new TextField(tmpString);
      tmpfield.setEditable(false);
      mediaPanel.add(tmpfield);
      
      try {
	tmpfield = new TextField(announcementRef.getMedia()[i].getPort());
      } catch (SystemException se) {
	tmpfield = new TextField(se.toString());
      }
      tmpfield.setEditable(false);
      mediaPanel.add(tmpfield);
      
      // Unlike the address, a failed TTL fetch is treated as NOT_SET, so the description-level TTL
      // is tried before any error text is shown.
      tmpString = "";
      try {
	tmpString = announcementRef.getMedia()[i].getConnectionTtl();
      } catch (SystemException ce) {
	tmpString = DefaultValues.NOT_SET_IDENTIFIER;
      }
      if(tmpString.equals(DefaultValues.NOT_SET_IDENTIFIER)) {
	try {
	  tmpString = announcementRef.getDe().getConnectionTtl();
	} catch (SystemException se) { 
	  tmpString = se.toString();
	}
      }
      tmpfield = new TextField(tmpString);
      tmpfield.setEditable(false);
      mediaPanel.add(tmpfield);
    }
    
    announcementInfoPanel.add("Center", announcementInfoPanelCenter);
    
    // Final layout: description and heading north, the info block (from buildWindow) centre with
    // the media table below it, footer south.
    add("North", descriptionPanel);
    centerPanel.add("South", mediaPanel);
    add("Center", centerPanel);
    
    // The description goes in after layout and is written again on every paint.
    descriptionArea.appendText(sessionDescription);


    
    // Packs, then centres on the parent: x = parent.x + parent.width/2 - width/2. E.g. a parent at
    // (100,100) sized 800x600 and a 400x300 dialog give (300,250).
    pack();
    
    Rectangle parentpos = (getParent()).getBounds();
    Dimension mypos = getSize();
    setLocation( parentpos.x + parentpos.width/2 - mypos.width/2, 
		 parentpos.y + parentpos.height/2 - mypos.height/2 );
    
    // The status must be cleared before show(), because a modal show() blocks until Dismiss hides
    // the dialog.
    si.clearStatus();
    show();
  }
  
  /**
   * Rebuilds the button row and the text block from the five section levels. The constructor calls
   * it once and actionPerformed calls it after each section button. Re-adding the same panels to
   * the same containers keeps one copy of each, since AWT moves an already-added component instead
   * of duplicating it.
   */
  public void buildWindow() {
    
    int gridNumber = 0; 
    // The old button panel is replaced rather than edited, so a section raised to LONG_INFO loses
    // its button.
    announcementInfoPanelSouth.remove(announcementButtons);
    announcementButtons = new Panel();
    // Counts SHORT_INFO sections to size the grid, e.g. time and contact only give a 1x2 row.
    if(moreInfo==SHORT_INFO) gridNumber++;
    if(contactInfo==SHORT_INFO) gridNumber++;
    if(timeInfo==SHORT_INFO) gridNumber++;
    if(participantsInfo==SHORT_INFO) gridNumber++;
    if(ownerInfo==SHORT_INFO) gridNumber++;
    
    if(gridNumber>0) {
      announcementButtons.setLayout(new GridLayout(1,gridNumber,5,5));
      // Buttons are always added in the order time, owner, more, contact, participants, whatever
      // order the counts were taken in.
      if(timeInfo==SHORT_INFO) announcementButtons.add(timeButton);
      if(ownerInfo==SHORT_INFO) announcementButtons.add(ownerButton);
      if(moreInfo==SHORT_INFO) announcementButtons.add(moreButton);
      if(contactInfo==SHORT_INFO) announcementButtons.add(contactButton);
      if(participantsInfo==SHORT_INFO) announcementButtons.add(participantsButton);
      announcementInfoPanelSouth.add(announcementButtons);
    } else {
      announcementInfoPanelSouth.remove(announcementButtons);
    }
    
    gridNumber = 1;
    if(moreInfo==LONG_INFO) gridNumber++;
    if(contactInfo==LONG_INFO) gridNumber++;
    if(timeInfo==LONG_INFO) gridNumber++;
    if(participantsInfo==LONG_INFO) gridNumber++;
    if(ownerInfo==LONG_INFO) gridNumber++;
    
    // Cleared and refilled so repeated calls replace the text block instead of stacking labels.
    announcementFullInfo.removeAll();
    announcementFullInfo.setLayout(new BorderLayout());
    // Each section string stays empty unless its section applies; they are joined at the end.
    String session_info="", stime_info="";
    String an_info="", atime_info="", owner_info="", more_info="", contact_info="";
    if(sessionRef !=null) {
      session_info += "------ session info ------";
      String tmpOwner="";
      try {
	tmpOwner = sessionRef.getTmpOwner();
      } catch (SystemException se) {
	tmpOwner = se.toString();
      }
      long x=0;
      try {
	// Milliseconds become seconds, then hh:mm:ss with hours taken modulo 99. Example: 3725 s gives
	// 1 h, 62 % 60 = 2 min, 5 s, so "01:02:05"; 100 hours would show as "01".
	x = (new Long(sessionRef.getTime())).longValue()/1000;
      } catch (SystemException se) {
      }
      String time="";
      
      time = ((x/3600)%99<10)?"0":"";
      time += Long.toString((x/3600)%99);
      time += ":" + (((x/60)%60<10)?"0":"");
      time += Long.toString((x/60)%60);
      time += ":" + ((x%60<10)?"0":"");
      time += Long.toString(x%60);

      String length="";
      x=0;
      try {
	// The length is formatted the same way as the position above.
	x = (new Long(sessionRef.getLength())).longValue()/1000;
      } catch (SystemException se) {
      }
      length = ((x/3600)%99<10)?"0":"";
      length += Long.toString((x/3600)%99);
      length += ":" + (((x/60)%60<10)?"0":"");
      length += Long.toString((x/60)%60);
      length += ":" + ((x%60<10)?"0":"");
      length += Long.toString(x%60);

      // With no temporary owner only the status is shown; otherwise the current user comes first.
      if(tmpOwner.equals("")) 
	session_info +="\nstatus: "+RDCP.RDCP_STATE[sessionStatus];
      else 
	session_info +="\ncurrent user: "+tmpOwner+";  status: "+RDCP.RDCP_STATE[sessionStatus];

      // The position is shown only for a non-zero status; the length is always shown.
      if(sessionStatus!=0) 
	session_info +=";  at: "+time;
      session_info +=";  length: "+length;
      if(recordedAt>0) 
	session_info +="\nrecorded on "+SessionDate.localDateString(new Date(recordedAt));
      if(lastChanged>0) 
	session_info +="\nlast changed on "+SessionDate.localDateString(new Date(lastChanged));
      session_info +="\n \n";

      // The start and stop lines appear only after the time button is pressed. Playing and waiting
      // to play word them as playing, recording and waiting to record as recording, and any other
      // status as session.
      if(timeInfo==LONG_INFO) {
	stime_info = "------ session time info ------";
	if(startDate>0) {
	  // Playing and waiting to play word the dates as playing, recording and waiting to record as
	  // recording, and any other status as session.
	  if(sessionStatus==RDCP.RDCP_PLAYING || sessionStatus==RDCP.RDCP_WAITING_TO_PLAY) 
	    stime_info += "\nplaying will start on "+SessionDate.localDateString(new Date(startDate));
	  else
	    if(sessionStatus==RDCP.RDCP_RECORDING || sessionStatus==RDCP.RDCP_WAITING_TO_REC) 
	      stime_info += "\nrecording will start on "+SessionDate.localDateString(new Date(startDate));
	    else 
	      stime_info += "\nsession will start on "+SessionDate.localDateString(new Date(startDate));
	}
	if(stopDate>0) {
	  if(sessionStatus==RDCP.RDCP_PLAYING || sessionStatus==RDCP.RDCP_WAITING_TO_PLAY) 
	    stime_info += "\nplaying will stop on "+SessionDate.localDateString(new Date(stopDate))+"\n";
	  else
	    if(sessionStatus==RDCP.RDCP_RECORDING || sessionStatus==RDCP.RDCP_WAITING_TO_REC) 
	      stime_info += "\nrecording will stop on "+SessionDate.localDateString(new Date(stopDate))+"\n";
	    else 
	      stime_info += "\nsession will stop on "+SessionDate.localDateString(new Date(stopDate));
	}

	stime_info +="\n \n";
      }
    } else {
      // Announcement path: empty arrays stand in when a fetch fails, and repeatLength is taken
      // again from the fetched array. The active-time block is always shown.
      String[] times = new String[0]; 
      String[] repeat_times = new String[0]; 
      repeatLength=0;
      try {
	times = announcementRef.getDe().getTimes();
      } catch (SystemException se) {
      }
      try {
	repeat_times = announcementRef.getDe().getRepeatTimes();
	repeatLength = repeat_times.length;
      } catch (SystemException se) {
      }
      SessionDate announcementTime = new SessionDate(times,repeat_times);
      an_info +="------ session will be active ------";
      an_info += "\n"+announcementTime.getActiveString();

      an_info +="\n \n";
      if(timeInfo==LONG_INFO) {
	atime_info = "------ additional time info ------";
	if(repeatLength>0) atime_info +="\nsession is repeated "+
			     announcementTime.getRepeatString();
	// Checked against the clock at build time, so the text can go stale until the next rebuild.
	if(announcementTime.isActive(new Date()))
	  atime_info +="\nsession is currently active"; 
	else atime_info +="\nsession is currently not active"; 
	// Zone entries are fetched again for each index; failed ones are left out silently.
	if(zonesLength >0) {
	  atime_info +="\n \n------ timezone adjustments (from SDP) ------";
	  for(int i=0; i<zonesLength; i++) {
	    try {
	      atime_info +="\n"+announcementRef.getDe().getTimeZones()[i];
	    } catch (SystemException se) {
	    }
	  }
	}
      }
      // The trailing blank line is added even when the time block is not expanded.
      atime_info +="\n \n";
    }

    // getting the session-specific info (status, owner info...) if available

    if(ownerInfo==LONG_INFO) {
      // ownerInfo can only be LONG_INFO for a session, so sessionRef is set on this path.
      owner_info =  "------ session owner info ------";
      String sessionOwner = "";
      try {
	sessionOwner = sessionRef.getOwner();
      } catch (SystemException se) {
	sessionOwner = se.toString();
      }
      if(!sessionOwner.equals("")) {
	owner_info += "\nowner: "+sessionOwner;
      }

      String group="";
      try {
	group = sessionRef.getGroup();
      } catch (SystemException se) {
	group = se.toString();
      }
      // The label becomes "groups" when the trimmed group contains a space, e.g. "staff admin"
      // gives "groups: staff admin".
      if(!group.equals("")) {
	owner_info += ";   group";
	if(group.trim().indexOf(" ")>=0) owner_info += "s";
	owner_info += ": "+group;
      }
      if(sessionRef != null) {
	String rightsInfo = "";
	// Rights come as three strings for owner, group and others, with r, w and d shown as play,
	// edit and delete. getRights must return at least three entries. Example: {"rw","r",""} gives
	// "rights: owner: play, edit;   group: play;   others: no rights". A failed fetch keeps the
	// blanks, so all three show no rights.
	String[] rightsString = {"","",""};
	String outputRightsString[] = {"","",""};
	String identifierString[] = {"owner: ","group: ","others: "};

	try {
	  rightsString = sessionRef.getRights();
	} catch (SystemException se) {
	}

	for(int i=0; i<3; i++) {
	  if(rightsString[i].indexOf("r")!=-1) {
	    if(!outputRightsString[i].equals("")) outputRightsString[i] +=", ";
	    outputRightsString[i] += "play";
	  }
	  if(rightsString[i].indexOf("w")!=-1) {
	    if(!outputRightsString[i].equals("")) outputRightsString[i] +=", ";
	    outputRightsString[i] += "edit";
	  }
	  if(rightsString[i].indexOf("d")!=-1){
	    if(!outputRightsString[i].equals("")) outputRightsString[i] +=", ";
	    outputRightsString[i] += "delete";
	  }
	  if(outputRightsString[i].equals("")) 
	    outputRightsString[i] = identifierString[i]+(new String("no rights"));
	  else outputRightsString[i] = identifierString[i]+outputRightsString[i];
	  if(i==0) rightsInfo = "\nrights: "+outputRightsString[i];
	  else rightsInfo += ";   "+outputRightsString[i];
	}
	owner_info += rightsInfo;
      }
      owner_info +="\n \n";
    }
    
    // A URI that URL cannot parse shows "<not available>", while a remote failure shows the
    // exception text.
    if(moreInfo==LONG_INFO) {
      
      String uri = "<not available>";
      try {
	uri = (new URL(announcementRef.getDe().getUri())).toString();
      } catch (SystemException se) {
	uri = se.toString();
      } catch (Exception e) {
	uri = "<not available>";
      }
      more_info ="------ more info ------"+"\n"+uri;
      more_info +="\n \n";
    }
    
    // One line per email address and phone number, each fetched again by index using the counts
    // from the constructor.
    if(contactInfo==LONG_INFO) {
      contact_info +="------ contact info ------";
      for(int i=0; i<emailLength; i++) {
	try {
	  contact_info += "\nemail: "+announcementRef.getDe().getEmailAddress()[i];
	} catch (SystemException se){
	  contact_info += "\nemail: "+se.toString();
	}
      }
      for(int i=0; i<phoneLength; i++) {
	try {
	  contact_info += "\nphone: "+announcementRef.getDe().getPhoneNumber()[i];
	} catch (SystemException se){
	  contact_info += "\nphone: "+se.toString();
	}
      } 
      contact_info +="\n \n";
    }
    

    // Block order is fixed; for a session the announcement blocks are empty, and for an
    // announcement the session blocks are.
    String all = 
      session_info+stime_info+
      an_info+atime_info+
      owner_info+
      more_info+
      contact_info;

    announcementFullInfo.add(new MultiLineLabel(all,0,0,Label.CENTER));
    announcementInfoPanelCenter.add("Center", announcementFullInfo);
    announcementInfoPanel.add("South", announcementInfoPanelSouth);
    // Puts the info block in the centre of centerPanel; the media table takes its south edge in
    // the constructor.
    centerPanel.add("Center", announcementInfoPanel);
  }
  
  /**
   * Each repaint clears the description area and writes the full description again.
   */
  public void paint(Graphics g) {

    super.paint(g);
    descriptionArea.setText("");
    descriptionArea.appendText(sessionDescription);
  }
  
  /**
   * The time, contact, owner and more buttons raise their section to LONG_INFO, drop their button,
   * rebuild and re-pack; re-packing resizes without re-centring. The participants button opens a
   * separate dialog, and Dismiss only hides this one.
   */
  public void actionPerformed(ActionEvent e) { 

    if( e.getSource()==timeButton) {
      timeInfo = LONG_INFO;
      announcementButtons.remove(timeButton);
      buildWindow();
      pack();
      return;
    }
    if( e.getSource()==contactButton) {
      contactInfo = LONG_INFO;
      announcementButtons.remove(contactButton);
      buildWindow();
      pack();
      return;
    }
    if( e.getSource()==ownerButton) {
      ownerInfo = LONG_INFO;
      announcementButtons.remove(ownerButton);
      buildWindow();
      pack();
      return;
    }
    if( e.getSource()==moreButton) {
      moreInfo = LONG_INFO;
      announcementButtons.remove(moreButton);
      buildWindow();
      pack();
      return;
    }
    if( e.getSource()==participantsButton) {
      // The participants dialog receives the heading name, which for a session already carries the
      // state suffix.
      new ParticipantsInfo(si, "Participants Info",
			   sessionName,sessionRef,
			   serviceIntRef);
      return;
    }
    if( e.getSource()==dismissButton) {
      // Hiding ends the modal show(), so the constructor that opened the dialog returns.
      setVisible(false);
      return;
    }
  }
}
