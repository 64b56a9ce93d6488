/*
 * Builds a modal AWT dialog in which the user picks when a session is played, recorded or stopped,
 * and for how long, then sends the choice through the ScheduleWindowInterface that opened it. The
 * constructor lays out the panels according to the window type, fills the start fields from the
 * current time and calls show(), which for a modal dialog blocks until the dialog is hidden.
 * Scrollbar moves reach adjustmentValueChanged or actionPerformed, which keep the text fields in
 * step with the bars, and action() hides the start or duration panel for choices that need no
 * values. Pressing the Play, Record or Stop button turns the bar values into a start Date and a
 * duration in seconds and calls the matching rdcp method; Cancel only records the result and hides
 * the dialog.
 */
package mvod.client;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import mvod.tools.ImageLabel;
import mvod.tools.WrapAroundScrollbar;

/**
 * Listens to its own buttons and wrap-around bars as ActionListener and to the day bar as
 * AdjustmentListener.
 */
public class ScheduleWindow extends java.awt.Dialog implements ActionListener, AdjustmentListener {
public static final int RDCP_DEBUG = 0;	     // Debug flag für RDCP-Befehle
    /**
     * Maximum of the day bar; with a visible amount of 1 an AWT Scrollbar reaches values 0 to 364,
     * each counted as a day after the base time.
     */
    final int MAX_DAYS = 365;
    final int MAX_HOURS = 99;
    public static final long ADJUST_DATE = 2208988800L;	// Sekunden zwischen 1.1.1900 (NTP/SDP) und 1.1.1970
    public static final int PLAY_TYPE = (1);	// Typ Playen
    public static final int REC_TYPE = (2);	// Typ Aufnahme
    public static final int STOP_TYPE = (3);	// Typ Stop
    public static final int BUTTON_CANCEL_PRESSED = (1);	/// wurde der Cancel- Button gedrückt
    public static final int BUTTON_PLAY_AT_PRESSED = (2);	/// wurde der PlayAt- Button gedrückt
    public static final int BUTTON_REC_AT_PRESSED = (3);	/// wurde der RecAt- Button gedrückt
    /**
     * Items of the two Choice lists; the handlers compare the selected item text with these
     * strings, so the text is also the key for the chosen mode.
     */
    final String START_NOW = "now";
    final String START_ON = "on: ";
    final String DURATION_UNTIL_END = "until end";
    final String DURATION_FOR = "for: ";
    final String DURATION_FOREVER = "forever";

    /**
     * Static, so it is shared by every dialog instance; only the Cancel branch of actionPerformed
     * writes it.
     */
    public static int result;
    Button cancelButton = new Button("Cancel");
    Button playAtButton = new Button("Play at selected time");
    Button recAtButton = new Button("Record at selected time");
    Button stopAtButton = new Button("Stop at selected time");
///////////////////////
/// text fields
///
    private TextField sessionName
	= new TextField("", 30);
    private FormattedTextArea sessionDescription
	= new FormattedTextArea(5000, 5, 30);
    private TextField startDateField		/// zeigt den Startdatum in Textform an
	= new TextField("", 16);
    private TextField startTimeField		/// zeigt den Starteit in Textform an
	= new TextField("", 5);
    private TextField durationHoursField		/// Anzeigt Stunden in Textform an
	= new TextField("0", 2);
    private TextField durationMinutesField	/// Anzeigt Minuten in Textform an
	= new TextField("0", 2);
    private TextField durationSecondsField	/// Anzeigt Sekunden in Textform an
	= new TextField("0", 2);
    private java.util.Date sessionStartDate;
    /////////////////////
    /// scroll bars
    ///
    private Scrollbar startDateBar		/// Fuer Anzeige Startdatum
	= new Scrollbar(Scrollbar.VERTICAL, 0, 1, 0, MAX_DAYS);
    private WrapAroundScrollbar startHoursBar	/// Fuer Anzeige Startstunden
	= new WrapAroundScrollbar(Scrollbar.VERTICAL, 0, 1, 0, 24);
    private WrapAroundScrollbar startMinutesBar /// Fuer Anzeige Startminuten
	= new WrapAroundScrollbar(Scrollbar.VERTICAL, 0, 1, 0, 60);
    private WrapAroundScrollbar durationHoursBar /// Fuer Anzeige der Sessiondauer in Stunden
	= new WrapAroundScrollbar(Scrollbar.VERTICAL, 0, 1, 0, MAX_HOURS);
    private WrapAroundScrollbar durationMinutesBar /// Fuer Anzeige der Sessiondauer in Minuten
	= new WrapAroundScrollbar(Scrollbar.VERTICAL, 0, 1, 0, 60);
    private WrapAroundScrollbar durationSecondsBar	/// Fuer Anzeige der Sessiondauer in Sekunden
	= new WrapAroundScrollbar(Scrollbar.VERTICAL, 0, 1, 0, 60);    
    /**
     * Written only when "now" is chosen, and then to epoch zero.
     */
    Date startDate;				/// Startdatum fuer Message an Server
    /**
     * Holds the time the dialog was built until a button press, then the chosen start;
     * adjustmentValueChanged adds the day offset to it for display.
     */
    Calendar startCalendar;			/// Startzeitpunkt fuer Message an Server
    Calendar stopCalendar;			/// Stopzeitpunkt fuer Message an Server
    /**
     * Zone for every Calendar in the dialog; the constructor may swap the default zone for a
     * fixed-offset one.
     */
    TimeZone timezone;
    int startHours;				/// Startstunden
    int startMinutes;				/// Startminuten
    int durationHours;				/// Dauer der Aufnahme in Stunden
    int durationMinutes;			/// Dauer der Aufnahme in Minuten
    int durationSeconds;			/// Dauer der Aufnahme in Sekunden
	    
    Panel timeControlWestPanel		= new Panel();
    Panel timeControlCenterPanel	= new Panel();
    Panel timeControlStartPanel		= new Panel();
    Panel timeControlDurationPanel = new Panel();
	
    Choice startChoice = new Choice();
    Choice durationChoice = new Choice();
    
    String sessionDescriptionString;
    /**
     * Session time strings handed to SessionDate to build the active-period text of the record
     * window.
     */
    String[] sessionTimes = new String[0];
    /**
     * Chooses the label text, the controls and the action button; a value other than the three
     * types gets the stop label, the duration controls and no action button.
     */
    int windowType;			 // Window-Type = PLAY_TYPE | REC_TYPE | STOP_TYPE
    /**
     * Also serves as the parent Frame, because the constructor casts it to Frame.
     */
    ScheduleWindowInterface swi;

/*************************************************************************************************************************/
    /// konstruiert eine Instanz des Dialogs
    ///
    public ScheduleWindow(ScheduleWindowInterface scheduleInterface, String title, int type, String name, String descr, String[] time)
    {
    	
	// Modal, so show() at the end of this constructor blocks the caller until the dialog is
	// hidden; the cast throws ClassCastException if the interface object is not a Frame.
	super((Frame)scheduleInterface, title, true);
	windowType = type;
	swi = scheduleInterface;
	// This status message stays up while the dialog is built and is cleared just before show().
	swi.showStatus("getting session information from server...", StatusInterface.CMD_COLOR, true);
	sessionName.setText(name);
	sessionDescriptionString = descr;
	sessionTimes = time;
	Panel linePanel;				/// panel zum gruppieren von component
	
	{
	    setLayout(new BorderLayout(0, 0));		// obersten Layout setzen

		/// dslText, ds, controlPanel
	    {
		Panel controlPanel = new Panel();
		{
		    controlPanel.setLayout(new BorderLayout(0, 0));
		    {
			linePanel = new Panel();
			linePanel.setLayout(new BorderLayout(0, 0));
			{
			    linePanel.add("West", new Label("Session Name:"));
			    linePanel.add("Center", sessionName);
			}
				
			controlPanel.add("West", new Label("Session Description:"));
			controlPanel.add("North", linePanel);
			controlPanel.add("South", sessionDescription);
					
		    }
		}

		/// time
		{
		    Panel timeControl = new Panel();
				
		    timeControl.setLayout(new BorderLayout(0, 0));
		    {
			/// Erzeugen des Label
			Panel tmpPanel = new Panel();
					
			tmpPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
			{
			    tmpPanel.add(new ImageLabel(ImageLibrary.time));
			    // Any type other than play or record gets the "stopped" text.
			    if (windowType == PLAY_TYPE)
				tmpPanel.add(new Label("Session will be played (specified in your local time):"));
			    else if (windowType == REC_TYPE)
				tmpPanel.add(new Label("Session will be recorded (specified in your local time):"));
			    else
				tmpPanel.add(new Label("Session will be stopped (specified in your local time):"));
			}
					
			timeControl.add("North", tmpPanel);
			
			// Both start choices exist for every window type.
			startChoice.addItem(START_NOW);
			startChoice.addItem(START_ON);
			
			// Stop gets no duration at all, Record only a fixed length, and Play also "until end"
			// and "forever".
			if (windowType != STOP_TYPE)
			{
			    durationChoice.addItem(DURATION_FOR);
			    
			    if (windowType == PLAY_TYPE)
			    {
				durationChoice.addItem(DURATION_UNTIL_END);
				durationChoice.addItem(DURATION_FOREVER);
			    } 
			}
			/// Erzeugen des WestPanel				
			timeControlWestPanel.setLayout(new GridLayout(2, 1, 0, 0));
			{
					
			    // The west and center panels each use a two-row grid, so the start choice lines up
			    // with the start controls and the duration choice with the duration controls.
			    linePanel = new Panel();
					
			    linePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
			    {						
				linePanel.add(startChoice);
			    }
					
			    timeControlWestPanel.add(linePanel);
			    linePanel = new Panel();
					
			    linePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
			    {
				if (windowType != STOP_TYPE)
				    linePanel.add(durationChoice);
			    }
			    
			    timeControlWestPanel.add(linePanel);
			}
					
			timeControl.add("West", timeControlWestPanel);
			
			/// Erzeugen des CenterPanel
			timeControlCenterPanel.setLayout(new GridLayout(2, 1, 0, 0));
			{
					
			    /// Erzeugen des StartPanel
			    timeControlStartPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
			    {
						
				/// Date: text field and scroll bar
				{
				    timeControlStartPanel.add(startDateField);
				    
				    // Goes through addScrollbar, so moves report to adjustmentValueChanged; the
				    // wrap-around bars below go through addWrapScrollbar and report to
				    // actionPerformed instead.
				    addScrollbar(timeControlStartPanel, startDateBar, 15, 28);
				}
					
				timeControlStartPanel.add(new Label("  at:"));
				{
				    /// Hour: Scroll bar and text field
				    {
					    // The hour bar sits before the time field and the minute bar after it; the
					    // field shows both as HH:MM.
					    addWrapScrollbar(timeControlStartPanel, startHoursBar, 15, 28);
					    timeControlStartPanel.add(startTimeField);
				    }
				
				    /// Min: Scroll bar and text field
				    {
						addWrapScrollbar(timeControlStartPanel, startMinutesBar, 15, 28);
				    }
				}
			    }
			    
				
    			timeControlCenterPanel.add(timeControlStartPanel);
			    // The duration row exists only when a duration can be chosen.
			    if (windowType != STOP_TYPE)
			    {
				{
					/// CenterPanel -> durationPanel
					timeControlDurationPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
					{
					
					    /// hours
						{
							addWrapScrollbar(timeControlDurationPanel, durationHoursBar, 15, 28);
							timeControlDurationPanel.add(durationHoursField);
							timeControlDurationPanel.add(new Label("Hours"));
						}
					
					    /// minutes
						{
							addWrapScrollbar(timeControlDurationPanel, durationMinutesBar, 15, 28);
							timeControlDurationPanel.add(durationMinutesField);
							timeControlDurationPanel.add(new Label("Minutes"));
						}
					
					    /// seconds
						{
							addWrapScrollbar(timeControlDurationPanel, durationSecondsBar, 15, 28);
							timeControlDurationPanel.add(durationSecondsField);
							timeControlDurationPanel.add(new Label("Seconds"));
						}
					}
				
				timeControlCenterPanel.add(timeControlDurationPanel);
				} 
			    } 
			}
			
			timeControl.add("Center", timeControlCenterPanel);
						
			timeControl.add("South", new LineComponent(LineComponent.HORIZONTAL)); // neue Zeile
		    } 
				
		    /// main -> statusPanel && main 
		Panel mainPanel = new Panel();
		{
		    mainPanel.setLayout(new BorderLayout(0, 0));
		    
		    sessionName.setEditable(false);
		    sessionDescription.setEditable(false);
			
		    
		    // Only the record window shows when the session is active and whether it is active
		    // now.
		    if (windowType == REC_TYPE)
		    {
				// Sessinfos über aktuelle Session werden in activeLabel schon vorbereitet
				String[] times = new String[0];
				String[] repeat_times = new String[0];
				int repeatLength = 0;
	
				// An empty repeat list means only the plain session times feed the active-period
				// text.
				SessionDate announcementTime = new SessionDate(sessionTimes, repeat_times);
				String activeString = new String("Session will be active:");
					
				activeString = activeString + "\n" + announcementTime.getActiveString();
					
				activeString = activeString + "\n";
						
				/// show if active
				if (announcementTime.isActive(new Date())) 
					activeString = activeString + "\nsession is currently active\n";
				else 
					activeString = activeString + "\nsession is currently not active\n";
					
				MultiLineLabel activeLabel = new MultiLineLabel(activeString, 0, 0, Label.LEFT);
				mainPanel.add("North", activeLabel);
				mainPanel.add("Center", new LineComponent(LineComponent.HORIZONTAL)); // neue Zeile
		    }
			
	    	mainPanel.add("South", timeControl);
			
	    }
	    {
	    	
		    Panel buttonPanel = new Panel();
		    // The zone chosen here sets how the start hour and minute bars are read when a button
		    // is pressed.
		    timezone = TimeZone.getDefault();
    				
		    /// just workaround for TimeZone problem
		    if (timezone.getID().equals("MET"))
		    {
			timezone = TimeZone.getTimeZone("GMT");
			timezone.setRawOffset(3600000);
		    }
    				
		    // The start bars open at the current hour and minute in that zone.
		    startCalendar = Calendar.getInstance(timezone);
		    startHours = startCalendar.get(Calendar.HOUR_OF_DAY);
		    startMinutes = startCalendar.get(Calendar.MINUTE);
		    startHoursBar.setValue(startHours);
		    startMinutesBar.setValue(startMinutes);
    				
		    if (windowType != STOP_TYPE)
		    {
			durationHours = 0;
			durationMinutes = 0;
			durationSeconds = 0;
			durationHoursBar.setValue(durationHours);
			durationHoursBar.setValue(durationHours);
			durationSecondsBar.setValue(durationSeconds);
		    }
		    
		    // Shows today because the day bar starts at offset 0.
		    startDateField.setText(getDateString(startCalendar.getTime()));
		    startDateField.setEditable(false);
    				
		    // Arguments go minute first, then hour, matching getTimeString's parameter order.
		    startTimeField.setText(getTimeString(startMinutesBar.getValue(), startHoursBar.getValue()));
		    startTimeField.setEditable(false);
    				
		    durationHoursField.setEditable(false);
		    durationMinutesField.setEditable(false);
		    durationSecondsField.setEditable(false);
    				
		    // Preselects a fixed length, so the duration row starts visible.
		    durationChoice.select(DURATION_FOR);
		    startDateBar.setValues(0, 1, 0, MAX_DAYS);
		    startDateBar.setLineIncrement(1);
		    // Preselects "on: ", so the start row with its bars starts visible.
		    startChoice.select(START_ON);
		    Panel northPanel = new Panel(new BorderLayout(0, 0));
				
		    // Each known type gets its own action button next to Cancel, and only those two
		    // buttons get this dialog as listener.
		    switch (windowType)
		    {
			case PLAY_TYPE:
	    				
			    northPanel.add("North", new Label("Settings for Playing", Label.CENTER));
			    buttonPanel.setLayout(new GridLayout(1, 2, 20, 50));
	    			
			    playAtButton.addActionListener(this);
			    cancelButton.addActionListener(this);
	    				
			    buttonPanel.add(playAtButton);
			    buttonPanel.add(cancelButton);
			    break;
			
			case REC_TYPE:
	    				
			    northPanel.add("North", new Label("Settings for Recording", Label.CENTER));
			    buttonPanel.setLayout(new GridLayout(1, 2, 20, 50));
			    recAtButton.addActionListener(this);
			    cancelButton.addActionListener(this);
	    			
			    buttonPanel.add(recAtButton);
			    buttonPanel.add(cancelButton);
			    break;
			    
    			
			case STOP_TYPE:
	    				
			    northPanel.add("North", new Label("Settings for Stop", Label.CENTER));
			    buttonPanel.setLayout(new GridLayout(1, 2, 20, 50));
			    stopAtButton.addActionListener(this);
			    cancelButton.addActionListener(this);
	    			
			    buttonPanel.add(stopAtButton);
			    buttonPanel.add(cancelButton);
			    break;
			    
			/// Window-Type nicht bekannt
			default:
			    break;
		    }
		    
		    buttonPanel.show();
		    northPanel.add("Center", controlPanel);
		    add("North", northPanel);
		    add("Center", mainPanel);
		    add("South", buttonPanel);
			
		    pack();

		    Rectangle parentpos = (getParent()).getBounds();
		    Dimension mypos = getSize();				
		    
		    // Centers the dialog over the parent; for example a parent at x 100 with width 800 and
		    // a dialog 400 wide gives x = 100 + 400 - 200 = 300.
		    setLocation(parentpos.x + parentpos.width/2 - mypos.width/2,
				parentpos.y + parentpos.height/2 - mypos.height/2);
		    
		    // The description text is filled in only after the dialog is packed and placed.
		    sessionDescription.appendText(sessionDescriptionString);
		    sessionName.setEditable(false);
		    sessionDescription.setEditable(false);
		    swi.clearStatus();
		    // Returns only after a button handler or handleEvent hides the dialog.
		    show();
	    } 
		}
	    } 
	} 
    }

    /**
     * Overrides the AWT 1.0 event dispatch; since super.handleEvent passes action events on to
     * action(), the Choice handling there also runs only while connected.
     */
    public boolean handleEvent(Event evt)
    {
        // Events are handled only while the client is connected to a session. Otherwise the dialog
        // hides itself and reports the event as unhandled.
        if (swi.getClientStatus() != ClientStatus.CONNECTED_TO_SESSION)
        {
		setVisible(false);
       	 	return false;
        }
        
      	return super.handleEvent(evt);
    }
    
    /**
     * Only the day bar is registered here, so any other source is ignored.
     */
    public void adjustmentValueChanged(AdjustmentEvent e)
    {
	if (e.getSource() ==  startDateBar)
	{
	    Calendar tmpCal
		= Calendar.getInstance(timezone);

	    // The shown date is the base time plus whole days; a bar value of 3 adds 3 × 86,400,000 =
	    // 259,200,000 ms.
	    tmpCal.setTime
		(new Date(startCalendar.getTime().getTime() 
			  + startDateBar.getValue() * 24L * 
			  60L * 60L * 1000L));
	    startDateField.setText(getDateString(tmpCal.getTime()));
	}
    }
    ///////////////////////////////////////////////////////////////////////
    /// actionPerformed
	    
    public void actionPerformed(ActionEvent e)
    {

	// Wrap-around bars report through ActionEvents, and each one refreshes only its own text
	// field.
	if (e.getSource() ==  startHoursBar || e.getSource() ==  startMinutesBar)
		startTimeField.setText(getTimeString(startMinutesBar.getValue(), startHoursBar.getValue()));
	if (e.getSource() ==  durationHoursBar)
		durationHoursField.setText(new Integer(durationHoursBar.getValue()).toString());
	if (e.getSource() == durationMinutesBar)
		durationMinutesField.setText(new Integer(durationMinutesBar.getValue()).toString());
	if (e.getSource() == durationSecondsBar)
   		durationSecondsField.setText(new Integer(durationSecondsBar.getValue()).toString());
   	  
   	   		
	// Cancel sends nothing to the server and leaves the time fields untouched.
	if (e.getSource() == cancelButton)
	{
	    result = BUTTON_CANCEL_PRESSED;
	    setVisible(false);
	    
	    return;
	}
	else if (e.getSource() == playAtButton || e.getSource() == recAtButton || e.getSource() == stopAtButton)
	{
			// The day offset is added to the current time, not to startCalendar; the long factors
			// keep the product from overflowing int, since a value of 364 gives 31,449,600,000 ms.
			long time = (new java.util.Date().getTime() 
			  + startDateBar.getValue() 
			  * 24L * 60L * 60L * 1000L);
		
		/// Zeit auf Minutenbasis kuerzen
		time -= time % (60L * 1000L);
		
		// The truncation above zeroes seconds and milliseconds, which Calendar.set with year to
		// minute below leaves unchanged; 14:37:52.410 becomes 14:37:00.000.
		startCalendar.setTime(new Date(time));
	
		long duration;				// Dauer der Aufnahme in Sekunden
		boolean loopMode = false;	// kein Loop-Eintrag moeglich
		String sdpStartTime = null;
		String sdpStopTime = null;
		String sdpDuration = null;
		
		
	    // With "now" the start stays the current minute, moved by the day offset, since the hour
	    // and minute bars are not applied.
	    if (startChoice.getSelectedItem().equals(START_NOW))
	    {
			startDate = new Date(0L);
			// Only play needs an SDP start, in NTP seconds: Unix seconds plus ADJUST_DATE, so
			// 1,000,000,000 becomes 3,208,988,800.
			if (e.getSource() == playAtButton)
	    		sdpStartTime = new Long(new Date().getTime() / 1000L + ScheduleWindow.ADJUST_DATE).toString();
	    }
		else
	    {
			// Keeps the year, month and day reached through the day offset and puts in the hour
			// and minute from the bars.
			startCalendar.set(startCalendar.get(Calendar.YEAR),
			  startCalendar.get(Calendar.MONTH),
			  startCalendar.get(Calendar.DATE),
			  startHoursBar.getValue(),
			  startMinutesBar.getValue());

		  	// bei "on:" wird die SDP-Startzeit aus der gewaehlten Startzeit berechnet
		  	if (e.getSource() == playAtButton)
				sdpStartTime = new Long(startCalendar.getTime().getTime() / 1000L + ScheduleWindow.ADJUST_DATE).toString();
	    }
		
		/// Dauer bestimmen
		duration = 0L;	// ohne Belang, falls e.source == stopAtButton
		if (e.getSource() != stopAtButton)
		{
		    // Duration in seconds is h×3600 + m×60 + s; for example, 1 h 30 min 15 s = 5415. Zero
		    // means no fixed length, whether "until end" or "forever" was chosen or all bars are at 0. Record
		    // offers only "for: ", so its duration always comes from the bars.
		    if (durationChoice.getSelectedItem().equals(DURATION_UNTIL_END)
			|| durationChoice.getSelectedItem().equals(DURATION_FOREVER))
				duration = 0L;
		    else
				duration = durationHoursBar.getValue() * 3600
				+ durationMinutesBar.getValue() * 60
				+ durationSecondsBar.getValue();
	
		    String timeString = null;
		    if (duration != 0L)	// schedule recording for interval
		    {
				// The stop time is the start plus the duration in ms; 5415 s puts it 5,415,000 ms
				// after the start.
				stopCalendar
					= Calendar.getInstance(timezone);
				stopCalendar.setTime
					(new Date(startCalendar.getTime().getTime()
				  		+ duration * 1000L));
		
				timeString
				= new Long(startCalendar.getTime().getTime()).toString()
			  		+ " "
			  		+ new Long(stopCalendar.getTime().getTime()).toString();
			  	// For play the SDP stop is the SDP start plus the selected session's length, which
			  	// the interface gives in ms and is divided by 1000 here.
			  	if (e.getSource() == playAtButton)
					sdpStopTime = new Long(new Long(sdpStartTime).longValue() + swi.getSelectedSessionLength()/1000L).toString();
		    }
		    else 			// schedule continuous recording (for whole session length)
		    {
				timeString
			  		= new Long(startCalendar.getTime().getTime()).toString()
			  		+ " 0";
				// Duration is 0 on this branch, so the SDP stop equals the SDP start.
				if (e.getSource() == playAtButton)
	    			sdpStopTime = Long.toString(new Long(sdpStartTime).longValue() + duration);
	
		    }
		    
		    // "forever" sets SDP start and stop to 0 and carries the session length in seconds, or
		    // 0 when the length is not positive.
		    if (durationChoice.getSelectedItem().equals(DURATION_FOREVER))
		    {
				sdpStartTime = "0";
		    	sdpStopTime = "0";
		   		if (swi.getSelectedSessionLength() > 0L)
					sdpDuration = new Long(swi.getSelectedSessionLength()/1000L).toString();
		 		else
		 			sdpDuration = "0";
		    }
		}
		
		/// bestimme Befehl
		if (e.getSource() == recAtButton)
		{
			// The dialog is hidden before each request, so it closes whether the request succeeds
			// or fails; a false result only returns early.
			setVisible(false);
		    // Record and play get the start Date and the duration in seconds, where 0 means no
		    // fixed length.
		    if (!swi.rdcpRec(startCalendar.getTime(), duration)) {
				return;
		    }
		} 
		else if (e.getSource() == playAtButton)
		{
	    	setVisible(false);
			if (!swi.rdcpPlay(startCalendar.getTime(), duration))
	    	{
				return;
	    	}
		} 
		else 
		{
			setVisible(false);
			
 			// Stop sends only the start time; any duration is left out.
 			if (!swi.rdcpStop(startCalendar.getTime()))
			{
			    return;
			}
		}
		this.setVisible(false);
        
	}
    }

	///////////////////////////////////////////////////////////////////////
    /// Ereignisbehandler, um bei Auswahl von "now" einige GUI-Elemente 
	/// unsichtbar zu schalten	
	
    public boolean action(Event evt, Object arg) 
    {
	// AWT 1.0 action handler: choosing "now" hides the start bars, and any duration choice other
	// than "for: " hides the duration bars.
	if (evt.target == startChoice)
	{
	    if (!startChoice.getSelectedItem().equals(START_NOW))
			timeControlStartPanel.show();
	    else 
			timeControlStartPanel.hide();
	}
	if (evt.target == durationChoice)
	{
	    if (!durationChoice.getSelectedItem().equals(DURATION_FOR) )
		timeControlDurationPanel.hide();
	    else 
		timeControlDurationPanel.show();
	}
	// Returning false lets the event go on to the parent container.
	return false;
    }
    ///////////////////////////////////////////////////////////////////////
    /// Hilfsmethoden
    
    public void paint(Graphics g)
    {
	// Each repaint clears the description and appends the stored text again.
	sessionDescription.setText(""); // delete all
	sessionDescription.appendText(sessionDescriptionString);
    }
    
    public void addTextField(Panel p, TextField text,
			    boolean editable) 
    {
	text.setEditable(editable);
	p.add(text);
    } 
    
    /**
     * Wraps the bar in a panel without a layout manager, so the bar keeps the given bounds instead
     * of being sized by the outer FlowLayout.
     */
    public void addScrollbar(Panel p, Scrollbar bar, int width,
			    int height) 
    {
	Panel addPanel = new Panel();
	{
	    addPanel.setLayout(null);
	    {
		addPanel.add(bar);
		bar.addAdjustmentListener(this);
		bar.setBounds(0, 0, width, height);
		addPanel.setSize(width, height);
		p.add(addPanel);
	    } 
	}
    }

    /**
     * Same wrapping as addScrollbar, but the bar reports to actionPerformed through an
     * ActionListener.
     */
    public void addWrapScrollbar(Panel p,
						WrapAroundScrollbar bar,
						 int width,
						 int height) 
    {
	Panel addPanel = new Panel();
	
	{
	    addPanel.setLayout(null);
	    {
		addPanel.add(bar);
			bar.addActionListener(this);
		bar.setBounds(0, 0, width, height);
		addPanel.setSize(width, height);
		p.add(addPanel);
	    }
	}
    }

    /**
     * Pads hour and minute to two digits with a leading zero; hour 7 and minute 5 give "07:05".
     */
    public String getTimeString(int min, int hour)
    {
	/// HIER WIRD DER STRING FUER MIN UND HOUR ERZEUGT UND ZURUECKGEGEBEN
	Integer timeValue = new Integer(0);
	StringBuffer str = new StringBuffer("");
	
	if (hour < 10 )
	    str.append("0" + Integer.toString(hour));
	else
	    str.append(Integer.toString(hour));
	
	str.append(":");
	
	if (min < 10)
	    str.append("0" + Integer.toString(min));
	else
	    str.append(Integer.toString(min));	
	
	return new String(str);
    }

    /**
     * Formats as abbreviated weekday, abbreviated month, unpadded day and four-digit year in the
     * default locale and zone.
     */
    public String getDateString(Date tmpdate)
    {
	SimpleDateFormat formatter = new SimpleDateFormat ("EEE, MMM d, yyyy");	

	return formatter.format(tmpdate);
    }
    
}
