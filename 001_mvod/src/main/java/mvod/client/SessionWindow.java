/*
 * Builds an AWT dialog that shows or edits one session announcement fetched over CORBA: its name,
 * description, URL, group, user/group/world rights, session-level address and TTL, and its media
 * list. The constructor loads the announcement into the field `an`, fills and lays out the
 * widgets, and then calls show(). set_addr_ttl and setTtl keep the session-level address and TTL
 * widgets in step with the media entries. Button presses reach actionPerformed (media buttons) or
 * action (unicast box, TTL boxes, save and cancel). On save, checkUserInput runs first, then
 * setChanges copies the widget contents into a new announcement, and the result is sent through
 * the session interface with mode 0 (temporary) or 1 (permanent). The static `result` field
 * records which button closed the window.
 */
package mvod.client;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.CheckboxMenuItem;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import mvod.descr.Announcement;
import mvod.descr.AnnouncementRef;
import mvod.descr.AnnouncementSkeleton;
import mvod.descr.SdpMedia;
import mvod.descr.SdpMediaRef;
import mvod.descr.SdpSession;
import mvod.descr.SessionRef;
import mvod.server.roj.PermissionDeniedException;
import mvod.server.roj.SessionInterfaceRef;

import sunw.corba.CORBAException;
import sunw.corba.SystemException;

/**
 * The session pop up window of the MVoD client.
 */
public class SessionWindow
	extends Dialog
	 implements ActionListener, MouseListener  {

	public static final int RDCP_DEBUG=0;


	/**
	 * Window kinds passed as wType: EDIT_TYPE makes the dialog modal with save buttons, while
	 * SHOW_TYPE makes it non-modal and read-only.
	 */
	public static final int EDIT_TYPE=1;
	public static final int SHOW_TYPE=2;

	/**
	 * Values stored in the static `result` field so a caller can see how the window was closed.
	 */
	public static final int BUTTON_CANCEL_PRESSED=1;
	public static final int BUTTON_SAVE_PERM_PRESSED=2;
	public static final int BUTTON_SAVE_TEMP_PRESSED=3;

	/**
	 * Static, so it is shared by every SessionWindow and holds the outcome of the last one closed
	 * by cancel or save.
	 */
	public static int result=BUTTON_CANCEL_PRESSED;

	/**
	 * Sentinel shown in the address field when the media do not share one address; checkUserInput
	 * and setChanges treat it like an empty address.
	 */
	private static final String USE_DIFFERENT="<media use different addresses>";

	Button cancelButton=new Button("Cancel");
	Button savePermButton=new Button("Change permanent");
	Button saveTempButton=new Button("Change temporary");

	private SessionWindowInterface owner;


	private TextField sessionName=new TextField("",30);
	private FormattedTextArea sessionDescription= new FormattedTextArea(5000, 5, 30);

	private TextField sessionUri=new TextField("ip",30);
	private TextField sessionConnectionConnectionAddress=new TextField("",30);
	private TextField sessionConnectionTtl=new TextField("",3);
	private TextField sessionStatus=new TextField("confid",15);
	private TextField sessionOriginUsername=new TextField("confid",30);

	private TextField sessionGroup=new TextField("confid",15);

	private TextField sessionU=new TextField("confid",30);
	private TextField sessionG=new TextField("confid",30);
	private TextField sessionO=new TextField("confid",30);

	Button editMediaButton=new Button("edit Media");
	Button showMediaButton=new Button("show Media");
	Button deleteMediaButton=new Button("delete Media");


	/**
	 * Becomes true when the session-level address is found to be below the multicast range, or
	 * when the unicast box is checked.
	 */
	boolean unicastMode=false;
	Checkbox sessionUnicastBox=new Checkbox("Send as Unicast",null,unicastMode);

	// the rights boxes
	Checkbox userRightsPlayBox=new Checkbox("play",null,false);
	Checkbox userRightsEditBox=new Checkbox("edit",null,false);
	Checkbox userRightsDelBox=new Checkbox("delete",null,false);
	Checkbox groupRightsPlayBox=new Checkbox("play",null,false);
	Checkbox groupRightsEditBox=new Checkbox("edit",null,false);
	Checkbox groupRightsDelBox=new Checkbox("delete",null,false);
	Checkbox othersRightsPlayBox=new Checkbox("play",null,false);
	Checkbox othersRightsEditBox=new Checkbox("edit",null,false);
	Checkbox othersRightsDelBox=new Checkbox("delete",null,false);
	/**
	 * Rows are user, group, world; columns are play, edit, delete. This matches the order of the
	 * rights strings and the letters r, w, d used to fill and read them.
	 */
	Checkbox[] [] rightsBoxArray={{userRightsPlayBox,userRightsEditBox,userRightsDelBox},
	{groupRightsPlayBox,groupRightsEditBox,groupRightsDelBox},
	{othersRightsPlayBox,othersRightsEditBox,othersRightsDelBox}};

	//the ttl boxes
	CheckboxGroup sessionTtlCbg=new CheckboxGroup();
	Checkbox ttlLocalBox=new Checkbox("Local",sessionTtlCbg,false);
	Checkbox ttlSiteBox=new Checkbox("Site",sessionTtlCbg,false);
	Checkbox ttlOrgaBox=new Checkbox("Orga.",sessionTtlCbg,false);
	Checkbox ttlRegionBox=new Checkbox("Region",sessionTtlCbg,false);
	Checkbox ttlWorldBox=new Checkbox("World",sessionTtlCbg,false);
	Checkbox ttlOtherBox=new Checkbox("other",sessionTtlCbg,false);


	private List mediaList=new List(5,false);


	String sessionDescriptionString;

	/**
	 * Session-level address and TTL as captured near the end of the constructor. setChanges pushes
	 * a value down to the media only when the field now differs from these.
	 */
	String oldSessionAddress="";
	String oldSessionTtl="";
	// to restore old values when switching back to multi
	static Vector previous_media_addresses = new Vector();
	static Vector previous_media_ttls = new Vector();

	/**
	 * EDIT_TYPE or SHOW_TYPE. It decides modality, which buttons are built, and whether the rights
	 * boxes can be enabled.
	 */
	int windowType;
	private SessionInterfaceRef sessionIntRef;
	private SessionRef sessionRef;
	/**
	 * Working copy of the session announcement. setChanges replaces it with an edited copy, and
	 * the media windows and deletion code index into its media list.
	 */
	private Announcement an;

	/**
	 *  General rights (user| group | world)  of this session. Here edited and at
	 * the end of work written back to the server.
	 */
	private String[] editedRights ={"","","" };

	/**
	 * the session group of this session, written back to the server.
	 */
	private String editedGroup = DefaultValues.DEFAULT_SESSION_GROUP;

	/**
	 * true, if the user is allowed to edit permanently.
	 */
	private boolean isWritable;
	/**
	 * true, if the user owns the session
	 */
	private boolean realOwner;


	/**
	 * The SessionWindow constructor.
	 * @param f owner interface with user info functions.
	 * @param title Title of this window as shown in the top bar.
	 * @param wType type of the window (edit or show)
	 * @param sesRef reference onto the session (CORBA)
	 * @param sesIntRef reference onto the current SessionInterface (CORBA) of the session
	 */
	public SessionWindow(SessionWindowInterface f, String title, int wType, SessionRef sesRef, SessionInterfaceRef sesIntRef) {
		// The dialog is modal for every type except SHOW_TYPE. Since the constructor ends with
		// show(), a modal window keeps the constructor from returning until the window is hidden.
		super((Frame)f, title, (wType==SessionWindow.SHOW_TYPE)?false:true);
		// A missing owner or reference leaves the window hidden and unbuilt; the status message is
		// shown only when an owner exists.
		if (sesRef==null || sesIntRef==null || f==null) {
			if (f!=null) {
				f.showStatus("invalid parameters",10000, StatusInterface.WARNING_COLOR);
			}
			this.setVisible(false);
			return;
		}

		sessionIntRef=sesIntRef;
		sessionRef=sesRef;

		owner=f;
		windowType=wType;

		// The announcement is fetched once here. If the fetch fails, the window stays hidden, and
		// the status text set just before is replaced by the error.
		owner.showStatus("getting session info from server...",StatusInterface.CMD_COLOR, true);
		try {
			an=new Announcement(sessionRef.getAn());
		} catch (CORBAException se) {
			owner.showStatus("error: "+se.toString(),10000, StatusInterface.WARNING_COLOR);
			this.setVisible(false);
			return;

		}

		int mediaLength=-1;


		// set isWritable
		isWritable=false;
		// If the server query fails, isWritable stays false, which later disables the edit and
		// delete media buttons and every rights box.
		try {
			isWritable=sessionIntRef.isWritable();

		} catch (Exception e) {}

		// These three share one try. If the TTL lookup throws, the URL and group fields are left
		// with their defaults.
		try {
			sessionConnectionTtl.setText(an.getDe(0).getConnectionTtl());
			sessionUri.setText(an.getDe(0).getUri());
			sessionGroup.setText(owner.getSelectedSessionGroup());
		} catch (Exception e)  {}


		// List positions follow the announcement's media order. The selected index is passed
		// straight to MediaWindow and used for deletion, so the two orders must stay the same.
		Vector mvec=an.getMedia(0);
		mediaLength=mvec.size();
		for (int i=0;i<mvec.size();i++) {
			mediaList.addItem(((SdpMedia)mvec.elementAt(i)).getMedia());
		}

		try {
			sessionName.setText(an.getDe(0).getSessionName());
		} catch (Exception e) {
			sessionName.setText("<can not get this field>");
		}
		try {
			// The description is held in a string and appended only after pack(), near the end of
			// the constructor.
			sessionDescriptionString=an.getDe(0).getSessionDescription();
		} catch (Exception e) {
			sessionDescriptionString="<can not get this field>";
		}



		try {
			sessionConnectionConnectionAddress.setText(an.getDe(0).getConnectionConnectionAddress());
		} catch (Exception e) {
			sessionConnectionConnectionAddress.setText("<can not get this field>");
		}

		setLayout(new BorderLayout( 0, 0));


		Panel northControl=new Panel();
		northControl.setLayout(new BorderLayout(0, 0));
		Panel linePanel=new Panel();
		linePanel.setLayout(new BorderLayout(0, 0));

		linePanel.add("West",new Label("Session Name:"));
		linePanel.add("Center",sessionName);

		northControl.add("West",new Label("Session Description:"));
		northControl.add("North", linePanel );
		northControl.add("South",sessionDescription);




		Panel urlControl=new Panel();
		urlControl.setLayout(new BorderLayout(0, 0));
		linePanel=new Panel();
		// The label column has seven rows to line up with the widget column: URL, group, three
		// rights rows (the two blank labels), common address and common TTL.
		linePanel.setLayout(new GridLayout(7,1));
		linePanel.add(new Label("URL:"));
		linePanel.add(new Label("Session Group:"));
		linePanel.add(new Label("Session Rights:"));
		linePanel.add(new Label(" "));
		linePanel.add(new Label(" "));
		linePanel.add(new Label("Common Address:"));
		linePanel.add(new Label("Common TTL:"));

		urlControl.add("West",linePanel);






		linePanel=new Panel();
		linePanel.setLayout(new GridLayout(7,1));

		linePanel.add(sessionUri);
		linePanel.add(sessionGroup);


		// here the rights panels are added to the linePanel
		realOwner=owner.getSelectedSessionOwner().equals(owner.getLoggedInId());

		String[] tmpString={"  User :","  Group:","  World:"};
		// Each pass builds one rights row. The user row gets a horizontal line above it and the
		// world row a line below, so the rights block is framed.
		for (int i=0;i<3;i++) {
			Panel rightsPanel=new Panel();

			if (i==0) {
				rightsPanel.setLayout(new FlowLayout( this.getFont().getSize(), 0, 0));
			} else {
				rightsPanel.setLayout(new FlowLayout( FlowLayout.LEFT , 0, 0));
			}
			rightsPanel.add(new Label(tmpString[i]));
			rightsPanel.add(rightsBoxArray[i][0]);
			rightsPanel.add(rightsBoxArray[i][1]);
			rightsPanel.add(rightsBoxArray[i][2]);

			if (i==0 || i==2) {
				Panel tmpLinePanel=new Panel();
				tmpLinePanel.setLayout(new BorderLayout( 0, 0));
				tmpLinePanel.add((i==0?"North":"South"),new LineComponent(LineComponent.HORIZONTAL));
				tmpLinePanel.add("Center",rightsPanel);
				linePanel.add(tmpLinePanel);
			} else {
				linePanel.add(rightsPanel);

			}

			// The owner supplies the current rights, one string per row. A row is checked by
			// letter, so "rw" in the group string checks group play and edit and leaves delete
			// clear.
			String[] editedRights=owner.getSelectedSessionRights();
			if (editedRights[i].indexOf("r")!=-1) {
				rightsBoxArray[i][0].setState(true);
			}
			if (editedRights[i].indexOf("w")!=-1) {
				rightsBoxArray[i][1].setState(true);
			}
			if (editedRights[i].indexOf("d")!=-1) {
				rightsBoxArray[i][2].setState(true);
			}

			// In an edit window every box is enabled except the user row for non-owners; in a show
			// window all boxes are disabled. Later steps in the constructor disable more boxes.
			for (int x=0;x<3;x++) {
				if (windowType==EDIT_TYPE) {
					if ( i==0 && !realOwner) {
						rightsBoxArray[i][x].setEnabled(false);
					} else {
						rightsBoxArray[i][x].setEnabled(true);
					}
				} else {
					rightsBoxArray[i][x].setEnabled(false);
				}

			}
		}

		Panel connectionAddressPanel=new Panel();
		connectionAddressPanel.setLayout(new BorderLayout( 0, 0));


		connectionAddressPanel.add("Center",sessionConnectionConnectionAddress);


		connectionAddressPanel.add("East",sessionUnicastBox);
		connectionAddressPanel.add("South",new LineComponent(LineComponent.HORIZONTAL));
		linePanel.add(connectionAddressPanel);

		int firstOctet;

		try {
			firstOctet=Integer.parseInt(sessionConnectionConnectionAddress.getText().substring(0,3));
		} catch (NumberFormatException e) {
			firstOctet=0;

		} catch (StringIndexOutOfBoundsException e) {
			firstOctet=0;
		}
		if (firstOctet<224) {
			sessionUnicastBox.setState(true);
			unicastMode=true;
			sessionConnectionConnectionAddress.setText(owner.getLocalIpAddress());
		}


		Panel ttlPanel=new Panel();
		ttlPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		ttlPanel.add(ttlLocalBox);
		ttlPanel.add(ttlSiteBox);
		ttlPanel.add(ttlOrgaBox);
		ttlPanel.add(ttlRegionBox);
		ttlPanel.add(ttlWorldBox);
		ttlPanel.add(ttlOtherBox);

		ttlPanel.add(sessionConnectionTtl);
		// Selects the TTL box that matches the loaded session TTL, or "other" if none does.
		setTtl(sessionConnectionTtl.getText());

		linePanel.add(ttlPanel);
		urlControl.add("Center",linePanel);
		urlControl.add("South",new LineComponent(LineComponent.HORIZONTAL));





		Panel mediaControl=new Panel();
		mediaControl.setLayout(new BorderLayout(15,0));

		mediaControl.add("North",new Label("Media List:"));
		mediaControl.add("Center",mediaList);

		// Registered for both events: a double click on the list is turned into an edit-media
		// action by mouseClicked.
		mediaList.addActionListener(this);
		mediaList.addMouseListener(this);



		Panel mediaButtonsControl=new Panel();
		mediaButtonsControl.setLayout(new GridLayout(1,5));


		Panel tmpPanel=new Panel();
		tmpPanel.setLayout(new BorderLayout( 0, 0));
		tmpPanel.add("Center",mediaButtonsControl);
		tmpPanel.add("South",new LineComponent(LineComponent.HORIZONTAL));

		mediaControl.add("South",tmpPanel);









		Panel mainPanel=new Panel();
		mainPanel.setLayout(new BorderLayout( 0, 0));

		Panel centerPanel=new Panel();
		centerPanel.setLayout(new GridLayout(7,1));
		centerPanel.add(new Label("URL"));





		mainPanel.add("North",urlControl);
		mainPanel.add("Center",mediaControl);







		Panel buttonPanel=new Panel();

		// The TTL radio boxes, which are enabled or disabled together depending on the window type
		// and on unicast mode.
		Object[] objectArray={ttlLocalBox,ttlSiteBox,ttlOrgaBox,ttlRegionBox,ttlWorldBox,ttlOtherBox};
		// The user edit box is always disabled here, after the rights loop set its enabled state.
		userRightsEditBox.setEnabled(false);



			switch (windowType) {

				case EDIT_TYPE :
					this.add("North",new Label("Edit Media",Label.CENTER));
					buttonPanel.setLayout(new GridLayout(1,3,20,50));
					buttonPanel.add(saveTempButton);
					// The permanent-save button and the edit and delete media buttons are added
					// only when the server reports the session as writable; the temporary-save and
					// show buttons are always present.
					if (isWritable) {
						buttonPanel.add(savePermButton);
					}
					buttonPanel.add(cancelButton);
						mediaButtonsControl.add(new Label(""));
						mediaButtonsControl.add(showMediaButton);
						showMediaButton.addActionListener(this);

						if (isWritable) {
							mediaButtonsControl.add(editMediaButton);
							editMediaButton.addActionListener(this);

							mediaButtonsControl.add(deleteMediaButton);
							deleteMediaButton.addActionListener(this);

						}
						mediaButtonsControl.add(new Label(""));
						enableElements(objectArray);
						if (!realOwner) {
							sessionGroup.setEditable(false);
						}
					break;

				default :
					this.add("North",new Label("Media Info",Label.CENTER));
					buttonPanel.setLayout(new GridLayout(1,3,20,50));
					buttonPanel.add(new Label(""));
					cancelButton.setLabel("Dismiss");
					buttonPanel.add(cancelButton);
					buttonPanel.add(new Label(""));
					mediaButtonsControl.add(new Label(""));
					mediaButtonsControl.add(new Label(""));
					mediaButtonsControl.add(showMediaButton);
					showMediaButton.addActionListener(this);
					mediaButtonsControl.add(new Label(""));
					mediaButtonsControl.add(new Label(""));
					// A show window disables the TTL boxes and makes every text field and the
					// unicast box read-only.
					disableElements(objectArray);

					sessionName.setEditable(false);
					sessionDescription.setEditable(false);
					sessionConnectionTtl.setEditable(false);
					sessionUri.setEditable(false);
					sessionGroup.setEditable(false);
					sessionUnicastBox.setEnabled(false);
					sessionConnectionConnectionAddress.setEditable(false);
			}

		buttonPanel.setVisible(true);

		this.add("North",northControl);
		this.add("Center",mainPanel);

		this.add("South",buttonPanel);

		// Captured before set_addr_ttl runs below, so these hold the constructor's view of the
		// session-level values for the change checks in setChanges.
		oldSessionAddress=sessionConnectionConnectionAddress.getText();
		oldSessionTtl=sessionConnectionTtl.getText();


		pack();


		// Centres the dialog on its parent. A parent at x=100 with width 800 and a dialog 400 wide
		// gives x = 100 + 400 - 200 = 300.
		Rectangle parentpos=this.getParent().getBounds();
		Dimension mypos=this.getSize();
		this.setLocation(parentpos.x+parentpos.width/2-mypos.width/2,
		parentpos.y+parentpos.height/2-mypos.height/2);

		// Appended only after pack(), so the text area's packed size comes from its row and column
		// counts and not from the text.
		sessionDescription.appendText(sessionDescriptionString);



		// Without write permission, every rights box, the group, name, description and URL fields,
		// and the edit and delete media buttons are locked, whatever the window type.
		if (!isWritable) {
			userRightsPlayBox.setEnabled(false);
			userRightsEditBox.setEnabled(false);
			userRightsDelBox.setEnabled(false);
			groupRightsPlayBox.setEnabled(false);
			groupRightsEditBox.setEnabled(false);
			groupRightsDelBox.setEnabled(false);
			othersRightsPlayBox.setEnabled(false);
			othersRightsEditBox.setEnabled(false);
			othersRightsDelBox.setEnabled(false);
			sessionGroup.setEditable(false);
			sessionName.setEditable(false);
			sessionDescription.setEditable(false);
			sessionUri.setEditable(false);
			editMediaButton.setEnabled(false);
			deleteMediaButton.setEnabled(false);
		}

		// Overwrites the address and TTL widgets from the media entries, so media that disagree
		// show the USE_DIFFERENT sentinel and the "other" TTL box.
		set_addr_ttl();


		owner.clearStatus();


		// Displays the window; for a modal window this call returns only once the window is hidden
		// by cancel, save or handleEvent.
		show();

	}


	/*******************************************************************************************
	 *
	 *
	 *
	 * HANDLING METHODS
	 *
	 *
	 *
	 *
	 *
	 **************************************************************************************************************/
public boolean handleEvent(Event evt) {
	// Events are handled only when the client is connected to a session or the window is
	// read-only; otherwise the window is hidden and the event is reported as unhandled.
	if ((owner.getClientStatus()==ClientStatus.CONNECTED_TO_SESSION) || (windowType==SHOW_TYPE)) {
		// Passing the event to the superclass lets old-style AWT dispatch reach action() below.
		return super.handleEvent(evt);
	} else {
		this.setVisible(false);
		return false;
	}
}

public void mouseClicked(MouseEvent e) {
	// double-click means editing a media:
	if (e.getClickCount()==2 && e.getSource()==mediaList) {
		// Builds a synthetic event from the edit button, so a double click goes through the same
		// selection check and writable test as the button.
		this.actionPerformed(new ActionEvent(editMediaButton,ActionEvent.ACTION_PERFORMED,null));
	}

}

public void mouseEntered(MouseEvent e){}
public void mouseExited(MouseEvent e){}
public void mousePressed(MouseEvent e){}
public void mouseReleased(MouseEvent e){}




 public void actionPerformed(ActionEvent e) {
 	// Each media action needs a selected list entry; with no selection, getSelectedIndex is -1 and
 	// nothing happens.
 	if (e.getSource()==editMediaButton && mediaList.getSelectedIndex()>-1 ) {
 		if (isWritable) {
 			// The MediaWindow type is EDIT_TYPE when the session is writable and TMP_EDIT_TYPE
 			// otherwise; the display button passes SHOW_TYPE.
 			new MediaWindow(owner,"Edit Media",MediaWindow.EDIT_TYPE,this.an,mediaList.getSelectedIndex(),sessionIntRef);
 		} else {
			new MediaWindow(owner,"Edit Media",MediaWindow.TMP_EDIT_TYPE,this.an,mediaList.getSelectedIndex(),sessionIntRef);
		}
		// Refreshes the session-level address and TTL widgets from this.an's media once the media
		// window call has returned.
		set_addr_ttl();

 	} else
 	if (e.getSource()==showMediaButton && mediaList.getSelectedIndex()>-1 ) {
		new MediaWindow(owner, "Display Media", MediaWindow.SHOW_TYPE, this.an, mediaList.getSelectedIndex(), sessionIntRef);

	} else
 	if (e.getSource()==deleteMediaButton && mediaList.getSelectedIndex()>-1 ) {



		// Holds the list's lock across the confirmation, the server update and the list removal.
		synchronized (mediaList) {

			new InfoBox((Frame)owner,"Delete Media?","Are you sure, you want to delete the media:\n\n"+
			mediaList.getSelectedItem()+
				"\n\n","yes","no");


			// InfoBox.result is a static value read after the box returns; only the first button
			// ("yes") goes on to delete.
			if (InfoBox.result==InfoBox.BUTTON1_PRESSED) {

				int selectedIndex=mediaList.getSelectedIndex();
				owner.showStatus("deleting media on server...",StatusInterface.CMD_COLOR,true);

				// This local announcement hides the field and is fetched fresh from the server, so
				// the deletion sent to the server is based on the server's media list and not on
				// unsaved edits in this.an. The selected index is assumed to match the server's media order.
				Announcement an=null;
				try {
					an=new Announcement(sessionRef.getAn());
				} catch (CORBAException ecorba) {
					owner.showStatus("error while deleting media:"+ecorba.getMessage(),StatusInterface.WARNING_COLOR);
					return;
				}
				// Rebuilds the media vector without the selected entry. With three media and index
				// 1 selected, entries 0 and 2 are kept.
				SdpMediaRef[] editedMediaRef=an.getMedia();
				int mediaLength=editedMediaRef.length;

				Vector editedMediaVector=new Vector();

				try {
					for (int i=0;i<mediaLength;i++) {
						if (i!=selectedIndex) {
							editedMediaVector.addElement(new SdpMedia(editedMediaRef[i]));
						}

					}
					// now set the remaining media
					an.setMedia(editedMediaVector);

					AnnouncementRef ref=AnnouncementSkeleton.createRef(an);



					// The reference is released after the call, also when it fails; a failure to
					// release is ignored.
					try {
						// Mode 0 is the same mode the temporary save uses.
						sessionIntRef.setAnnouncement(ref,0);
					} finally {
						try {
							ref.release();
						} catch (SystemException se1) {}
						ref = null;
					}

					// and delete it from the visible list and from the edited announcement
					mediaList.delItem(selectedIndex);
					// Removes the entry from both the list and the window's own announcement, so
					// list indexes and media indexes stay the same.
					this.an.getMedia(0).removeElementAt(selectedIndex);

					owner.showStatus("media deleted successfully.",StatusInterface.NOTE_COLOR);


				} catch (Exception x) {

					// Any failure while rebuilding or sending leaves the list and this.an
					// unchanged, because the removals come after the server call.
					owner.showStatus("error while deleting media:"+x.getMessage(),StatusInterface.WARNING_COLOR);
				}


			}

  		}
	}

 }

	/**
	 * Local event handling of the window and taking actual content of
	 * the text fields into the session DE object.
	 */
	public boolean  action(Event evt, Object arg) {

		// Checking the box stores each media's address and TTL and then sets every media to TTL
		// "0" and the local address. Unchecking restores the stored values.
		if (evt.target==sessionUnicastBox) {

			Object[] objectArray={ttlLocalBox,ttlSiteBox,ttlOrgaBox,ttlRegionBox,ttlWorldBox,ttlOtherBox};

			if (sessionUnicastBox.getState()) {
			unicastMode=true;
			Vector mvec=an.getMedia(0);
			// forget values stored by an earlier switch
			previous_media_addresses.removeAllElements();
			previous_media_ttls.removeAllElements();
			for (int i=0;i<mvec.size();i++) {
				// Stored trimmed, so restoring writes back the trimmed forms.
				String ttl=((SdpMedia)mvec.elementAt(i)).getConnectionTtl().trim();
				String addr=((SdpMedia)mvec.elementAt(i)).getConnectionConnectionAddress().trim();
				previous_media_addresses.addElement(addr);
				previous_media_ttls.addElement(ttl);

				((SdpMedia)mvec.elementAt(i)).setConnectionTtl("0");
				((SdpMedia)mvec.elementAt(i)).setConnectionConnectionAddress(owner.getLocalIpAddress());
				}
			} else {
				// Switching back restores by index what was stored; a session opened as unicast
				// may have nothing stored, and its media keep their addresses.
				unicastMode=false;
				Vector mvec=an.getMedia(0);
			// The loop stops at the shorter of the media list and the stored list. If the media
			// count changed in between, extra media keep their current values.
			for (int i=0;i<mvec.size() && i<previous_media_addresses.size();i++) {
				((SdpMedia)mvec.elementAt(i)).setConnectionConnectionAddress((String)previous_media_addresses.elementAt(i));
				((SdpMedia)mvec.elementAt(i)).setConnectionTtl((String)previous_media_ttls.elementAt(i));
				}
			}

				// Rewrites the session-level widgets from the updated media, which in unicast mode
				// means the local address and an empty TTL.
				set_addr_ttl();

				if (unicastMode==true) {
					disableElements(objectArray);
				} else {
					enableElements(objectArray);
				}

			}

		// Each named box writes its fixed TTL into the field and locks it: Local 1, Site 15, Orga.
		// 47, Region 63, World 127. Only "other" unlocks the field for typing.
		if (evt.target==ttlLocalBox) {
			sessionConnectionTtl.setEditable(false);
			sessionConnectionTtl.setText("1");
		}

		if (evt.target==ttlSiteBox) {
			sessionConnectionTtl.setEditable(false);
			sessionConnectionTtl.setText("15");
		}
		if (evt.target==ttlOrgaBox) {
			sessionConnectionTtl.setEditable(false);
			sessionConnectionTtl.setText("47");
		}
		if (evt.target==ttlRegionBox) {
			sessionConnectionTtl.setEditable(false);
			sessionConnectionTtl.setText("63");
		}
		if (evt.target==ttlWorldBox) {
			sessionConnectionTtl.setEditable(false);
			sessionConnectionTtl.setText("127");
		}
		if (evt.target==ttlOtherBox) {
			sessionConnectionTtl.setEditable(true);
		}




		// Cancel closes without touching the server, and unsaved edits in this.an are not sent.
		if (evt.target==cancelButton) {
			// close window
			result=BUTTON_CANCEL_PRESSED;
			owner.clearStatus();
			this.setVisible(false);
			return true;
		}

		// Input is validated only when this button is the target, because the && evaluates left to
		// right. If validation fails, the permanent branch is not taken either, and the method
		// returns false with the window still open.
		if (evt.target==saveTempButton && checkUserInput()) {



			// Updates this.an, editedRights and editedGroup from the widgets; the reference below
			// is created from the updated announcement.
			setChanges(null,null);

			owner.showStatus("applying temporary changes on server ...",StatusInterface.CMD_COLOR,true);
			result=BUTTON_SAVE_TEMP_PRESSED;
			AnnouncementRef ref=AnnouncementSkeleton.createRef(an);
			try {
				// Mode 0 applies the change temporarily. A PermissionDeniedException shows the
				// server's reason, while any other failure shows the exception message.
				sessionIntRef.setSession(ref,editedRights,editedGroup,0);
			} catch (mvod.server.roj.PermissionDeniedException pde) {
				result=BUTTON_CANCEL_PRESSED;
				owner.clearStatus();

				new InfoBox((Frame)owner,"MVoD Client message","An error occured, while trying to\nmake the changes on the server:\n\n"+
				pde.reason+
				"\n\nNo changes made.");

				// Every exit path releases the reference; a failure while releasing is ignored.
				try {
					ref.release();
				} catch (Exception e) {}
				ref = null;
				this.setVisible(false);
      			return false;

			} catch (Exception sae) {

				result=BUTTON_CANCEL_PRESSED;
				owner.clearStatus();
				new InfoBox((Frame)owner,"MVoD Client message","An error occured, while trying to\nmake the changes on the server:\n\n"+
				sae.getMessage()+
				"\n\nNo changes made.");
				try {
					ref.release();
				} catch (Exception e) {}
				ref = null;
				this.setVisible(false);
      			return false;

			}



			// On success, result stays BUTTON_SAVE_TEMP_PRESSED, as set before the call.
			owner.showStatus("temporary changes succesful.",10000,StatusInterface.NOTE_COLOR);
			try {
				ref.release();
			} catch (Exception e) {}
			ref = null;

			this.setVisible(false);
      	return true;

		} else



		if (evt.target==savePermButton && checkUserInput()) {
			// permanent, if possible

			setChanges(null,null);


			owner.showStatus("applying permanent changes on server ...",StatusInterface.CMD_COLOR,true);
			result=BUTTON_SAVE_PERM_PRESSED;
			AnnouncementRef ref=AnnouncementSkeleton.createRef(an);
			try {
				// Mode 1 asks for a permanent change. If permission is denied, the user can retry
				// the same reference with mode 0.
				sessionIntRef.setSession(ref,editedRights,editedGroup,1);

      	owner.showStatus("permanent changes succesful.",10000,StatusInterface.NOTE_COLOR);
			} catch (mvod.server.roj.PermissionDeniedException pde1) {


      	new InfoBox((Frame)owner,"MVoD Client message","Could not save changes on the server:\n\n"+
			pde1.reason+"\n","Try a temporary change","Cancel");



			// Any answer other than the first button cancels; the first button retries the same
			// reference as a temporary change.
			if ( InfoBox.result!=InfoBox.BUTTON1_PRESSED) {
				result=BUTTON_CANCEL_PRESSED;
				owner.showStatus("canceled, no changes made.",10000,StatusInterface.CMD_COLOR);

				try {
					ref.release();
				} catch (Exception e) {}
				ref = null;

				this.setVisible(false);
			return false;
			}

			// The fallback is a temporary change with the same reference. Its status message
			// replaces the permanent one, but result still reads BUTTON_SAVE_PERM_PRESSED.
			try {
			owner.showStatus("applying temporary changes on server ...",StatusInterface.CMD_COLOR,true);
			sessionIntRef.setSession(ref,editedRights,editedGroup,0);

			owner.showStatus("temporary changes succesful",10000,StatusInterface.NOTE_COLOR);

			} catch (mvod.server.roj.PermissionDeniedException pde2) {
					result=BUTTON_CANCEL_PRESSED;
					owner.clearStatus();
					new InfoBox((Frame)owner,"MVoD Client message","Could not make the changes on the server:\n\n"+
					pde2.reason+
					"\n\nNo changes made.");
					try {
						ref.release();
					} catch (Exception e) {}
					ref = null;

	      		this.setVisible(false);
	      		return false;

			} catch (Exception ex) {

			result=BUTTON_CANCEL_PRESSED;
			owner.clearStatus();

			new InfoBox((Frame)owner,"MVoD Client message","Could not make changes on the server:\n\n"+
				ex.getMessage()+
				"\n\nNo changes made.");

			try {
				ref.release();
			} catch (Exception e) {}
			ref = null;

			this.setVisible(false);
      	return false;

			}

			} catch (Exception e) {

			// Reached for failures of the permanent call other than a permission refusal; no retry
			// is offered.
			result=BUTTON_CANCEL_PRESSED;
			owner.clearStatus();

			new InfoBox((Frame)owner,"MVoD Client message","Could not make changes on the server:\n\n"+
				e.getMessage()+
				"\n\nNo changes made");

			try {
				ref.release();
			} catch (Exception ie) {}
			ref = null;

			this.setVisible(false);
      	return false;
			}



			// Both the direct permanent success and the temporary fallback success end here.
			try {
				ref.release();
			} catch (Exception e) {}
			ref = null;

			this.setVisible(false);
      	return true;
		}

		// The unicast and TTL boxes are handled above but still return false, so the event is
		// reported as not consumed.
		return false;
	}


	/**
	 * Handling of the repaint event: the description text area
	 * is filled again with the description text.
	 */
	public void paint(Graphics g) {
		// The area is refilled from its current text, its line breaks turned into blanks so that the
		// text is wrapped afresh, each time the window is painted.
		sessionDescriptionString=sessionDescription.getText().replace('\n',' ');
		// Because line breaks are replaced on every paint, any line breaks the user types turn
		// into blanks at the next repaint.
		sessionDescription.setText("");
		sessionDescription.appendText(sessionDescriptionString);
	}


	/**
	 * Checks the user input and shows a message box for the first
	 * invalid entry. Returns true, if all entries are valid.
	 */
	private boolean checkUserInput() {

		// Two flags record whether any media leaves its TTL or address empty; the session-level
		// value is required only in those cases.
		owner.showStatus("checking input...",StatusInterface.CMD_COLOR,true);

		SdpMediaRef[] editedMediaRef=an.getMedia();
		int mediaLength=editedMediaRef.length;

		boolean need_session_address=false;
		boolean need_session_ttl=false;

		// If reading the media fails, the status shows the error but checking continues with
		// whatever flags were set so far.
		try {
			for (int i=0;i<mediaLength;i++) {
				if (editedMediaRef[i].getConnectionTtl().trim().equals("")) {
					need_session_ttl=true;
				}
				if (editedMediaRef[i].getConnectionConnectionAddress().trim().equals("")) {
					need_session_address=true;
				}
			}
		} catch (Exception ex) {
			owner.showStatus("error while checking input:"+ex.getMessage(),StatusInterface.WARNING_COLOR);
		}



		// The TTL is parsed only when the field is non-empty and some media lacks a TTL. With a
		// media missing its TTL, "300" fails the 0 to 255 range and "abc" raises
		// NumberFormatException; with no media missing a TTL, neither is checked.
		try {
			if (!sessionConnectionTtl.getText().equals("") && need_session_ttl &&
			 (new Integer(sessionConnectionTtl.getText()).intValue()<0	||
			 new Integer(sessionConnectionTtl.getText()).intValue()>255)) {
				new InfoBox((Frame)owner,"MVoD Client Message",
				"If you enter a TTL (Time to live) here,\nthe TTL has to be between 0 and 255");
				sessionConnectionTtl.requestFocus();
				owner.clearStatus();
				return false;
			}
		} catch (NumberFormatException nfe)	{
			//invalid number format
			if (need_session_ttl) {
				new InfoBox((Frame)owner,"MVoD Client Message",
				"You need to choose a TTL (Time to live),\nthe TTL has to be between 0 and 255");
			} else {
				new InfoBox((Frame)owner,"MVoD Client Message",
				"If you enter a TTL (Time to live) here,\nthe TTL has to be between 0 and 255");
			}

			sessionConnectionTtl.requestFocus();
			owner.clearStatus();
			return false;
		} catch (Exception e) {
			owner.clearStatus();
			return false;
		}

		// The name and group are always required; the empty string and
		// DefaultValues.NOT_SET_IDENTIFIER both count as missing.
		if (sessionName.getText().equals("") ||
		sessionName.getText().equals(DefaultValues.NOT_SET_IDENTIFIER)) {
			new InfoBox((Frame)owner,"MVoD Client Message","The Session has to have a name!\n"+
														"Please enter a name.");
			sessionName.requestFocus();
			owner.clearStatus();
			return false;
		}

		if (sessionGroup.getText().equals("") ||
		sessionGroup.getText().equals(DefaultValues.NOT_SET_IDENTIFIER)) {
			new InfoBox((Frame)owner,"MVoD Client Message","The Session has to belong to a group!\n"+
														"Please enter a group name (e.g. Public).");
			sessionGroup.requestFocus();
			owner.clearStatus();
			return false;
		}

		// An empty TTL is refused only when a media relies on the session-level TTL.
		if ( (sessionConnectionTtl.getText().equals("") ||
		sessionConnectionTtl.getText().equals(DefaultValues.NOT_SET_IDENTIFIER)) && need_session_ttl==true) {
			new InfoBox((Frame)owner,"MVoD Client Message","You have to choose/enter a TTL (time to live)\nfor the session.");
			owner.clearStatus();
			return false;
		}


		// An address is needed only when a media has none; the sentinel shown for differing media
		// addresses does not count as one.
		if ((sessionConnectionConnectionAddress.getText().equals("") ||
		sessionConnectionConnectionAddress.getText().equals(USE_DIFFERENT)  ||
		sessionConnectionConnectionAddress.getText().equals(DefaultValues.NOT_SET_IDENTIFIER)) && need_session_address==true) {
			new InfoBox((Frame)owner,"MVoD Client Message","You have to enter a Address to which\nthe packets should be send.");
			sessionConnectionConnectionAddress.requestFocus();
			owner.clearStatus();
			return false;
		}

		owner.clearStatus();
		return true;
	}

	/**
	 * Walk through all text entries to set the DE relevant content of
	 * the announcement object <CODE>an</CODE>.
	 */
	private void setChanges(String sdpTField, String sdpDuration) {

		// Edits go into a copy, and this.an is replaced only at the end. If the media step fails,
		// the method returns early and this.an is left unchanged.
		Announcement tmp=new Announcement(an);


		// Rights letters are appended to editedRights in r, w, d order, per row, from the box
		// states; the group is taken from its field. Both are read only in edit windows.
		if (windowType==SessionWindow.EDIT_TYPE) {
			for (int i=0;i<3;i++) {
				if (rightsBoxArray[i][0].getState()) {
					editedRights[i]+="r";
				}
				if (rightsBoxArray[i][1].getState()) {
					editedRights[i]+="w";
				}
				if (rightsBoxArray[i][2].getState()) {
					editedRights[i]+="d";
				}
			}

			editedGroup=sessionGroup.getText();

		}

		SdpMediaRef[] editedMediaRef=tmp.getMedia();
		int mediaLength=editedMediaRef.length;
		Vector editedMediaVector=new Vector();

		SdpSession sdpSession=null;

		sdpSession=tmp.getDe(0);

		try {


			// Each media is copied, and then the session-level address and TTL are checked against
			// the values captured in the constructor.
			for (int i=0;i<mediaLength;i++) {
				// take old media items:
				editedMediaVector.addElement(new SdpMedia(editedMediaRef[i]));
				// test, if only one value was set on SessionLevel and we have to change
				// this value for all media streams as well


				String mediaAddress=editedMediaRef[i].getConnectionConnectionAddress();
				String sessionAddress=sessionConnectionConnectionAddress.getText();
				String mediaTtl=editedMediaRef[i].getConnectionTtl();
				String sessionTtl=sessionConnectionTtl.getText();
				// check address changes
				if (!sessionAddress.equals(DefaultValues.NOT_SET_IDENTIFIER) &&
				!sessionAddress.equals("") &&
				!sessionAddress.equals(USE_DIFFERENT) &&
				!sessionAddress.trim().equals(oldSessionAddress.trim())) {
					sdpSession.setConnectionConnectionAddress(sessionConnectionConnectionAddress.getText());
					if (!mediaAddress.equals(DefaultValues.NOT_SET_IDENTIFIER) &&
					!mediaAddress.equals("")  ) {
						SdpMedia editedMedia = (SdpMedia)editedMediaVector.elementAt(i);
						editedMedia.setConnectionConnectionAddress(sessionAddress);
					}
				}
				// check ttl changes
				if (!sessionTtl.equals(DefaultValues.NOT_SET_IDENTIFIER) &&
				!sessionTtl.equals("")  &&
				!sessionTtl.trim().equals(oldSessionTtl.trim())) {
					// Same rule for the TTL: only a changed, non-empty value is written, and only
					// to media that already carry their own TTL.
					sdpSession.setConnectionTtl(sessionConnectionTtl.getText());
					if (!mediaTtl.equals(DefaultValues.NOT_SET_IDENTIFIER) &&
					!mediaTtl.equals("")  ) {
						SdpMedia editedMedia = (SdpMedia)editedMediaVector.elementAt(i);
						editedMedia.setConnectionTtl(sessionTtl);
					}

				}


			}
			// now add the actual edited media
			tmp.setMedia(editedMediaVector);

		} catch (Exception x) {

			owner.showStatus("error while setting media:"+x.getMessage(),10000,StatusInterface.WARNING_COLOR);

			return;
		}












		// for the other DE parts:
		// setting ANY defaults: important for SDP correctness



		if (sdpSession.getConnectionNetworkType().equals(DefaultValues.NOT_SET_IDENTIFIER) ||
		  sdpSession.getConnectionNetworkType().equals(""))  {sdpSession.setConnectionNetworkType(DefaultValues.DEFAULT_NETWORK_TYPE);}

		// An empty or not-set network type and address type are filled with the DefaultValues
		// entries before the announcement is sent.
		if (sdpSession.getConnectionAddressType().equals(DefaultValues.NOT_SET_IDENTIFIER) ||
		  sdpSession.getConnectionAddressType().equals(""))  {sdpSession.setConnectionAddressType(DefaultValues.DEFAULT_ADDRESS_TYPE);}




		sdpSession.setSessionName(sessionName.getText().trim());
		// Tabs, form feeds, carriage returns and line feeds become blanks, so the description is
		// stored on one line.
		String x=sessionDescription.getText();
		x=x.replace('\t',' ');
		x=x.replace('\f',' ');
		x=x.replace('\r',' ');
		x=x.replace('\n',' ');
		sdpSession.setSessionDescription(x.trim());
		sdpSession.setUri(sessionUri.getText());

		// The edited session entry is put into the copy, and the copy becomes the window's
		// announcement.
		tmp.setDe(sdpSession);
		// if all works out now, change the changed session
		an=tmp;

	}

public void enableElements(Object[] argv) {
		for (int i=0;i<argv.length;i++) {
			// CheckboxMenuItem is tested first; entries that are neither type are skipped.
			if (argv[i] instanceof CheckboxMenuItem) {
				((CheckboxMenuItem)argv[i]).setEnabled(true);
			} else if (argv[i] instanceof Checkbox) {
				((Checkbox)argv[i]).setEnabled(true);
			}
		}
	}

	public void disableElements(Object[] argv) {
		for (int i=0;i<argv.length;i++) {
			if (argv[i] instanceof CheckboxMenuItem) {
				((CheckboxMenuItem)argv[i]).setEnabled(false);
			} else if (argv[i] instanceof Checkbox) {
				((Checkbox)argv[i]).setEnabled(false);
			}
		}
	}



/**
 * Finds out whether all media share one address and one TTL, taking the first media as the
 * reference. For TTLs "127","127", World is selected; for "127","15", "other" is selected and the
 * field is cleared.
 */
public void set_addr_ttl() {
	String unique_address="";
	String unique_ttl="";
	boolean use_unique_address=true;
	boolean use_unique_ttl=true;


	Vector mvec=an.getMedia(0);
	try {
			for (int i=0;i<mvec.size();i++) {
				String ttl=((SdpMedia)mvec.elementAt(i)).getConnectionTtl().trim();
				String addr=((SdpMedia)mvec.elementAt(i)).getConnectionConnectionAddress().trim();
				if (i==0) {
					unique_ttl=ttl;
					unique_address=addr;
				}
				// A mismatch shows the sentinel at once; later media cannot undo it because
				// use_unique_address stays false.
				if (!addr.equals(unique_address)) {
					// signal, that we dont have ONE address anymore
					sessionConnectionConnectionAddress.setText(USE_DIFFERENT);
					use_unique_address=false;
				}
				if (!ttl.equals(unique_ttl)) {
					// signal, that we dont have ONE ttl anymore
					sessionTtlCbg.setSelectedCheckbox(ttlOtherBox);
					sessionConnectionTtl.setText("");
					use_unique_ttl=false;
				}

			}

				// With an empty media list, the shared values stay empty strings, so setTtl("")
				// runs and the address field is cleared.
				if (!unicastMode) {
					if (use_unique_ttl) {
						setTtl(unique_ttl);
					}
					if (use_unique_address) {
						sessionConnectionConnectionAddress.setText(unique_address);
					}
				} else {
					// In unicast mode the media values are ignored: the local address is shown and
					// the TTL field is emptied and locked.
					sessionConnectionConnectionAddress.setText(owner.getLocalIpAddress());
					sessionTtlCbg.setSelectedCheckbox(ttlOtherBox);
					sessionConnectionTtl.setText("");
					sessionConnectionTtl.setEditable(false);
				}



	} catch (Exception ex) {
			// Any exception while reading the media is shown in the status line, and the widgets
			// keep whatever was set before it.
			owner.showStatus("error while checking media:"+ex.getMessage(),StatusInterface.WARNING_COLOR);
		}
}





/*
the setup value is the ttl as a string. Known ttl values select their
box and keep the field read-only, any other value selects "other" and
makes the field editable.
*/
public void setTtl(String  ttl_string) {

	// Text that does not parse counts as 0.
	int ttl=0;
	try {
		ttl=new Integer(ttl_string).intValue();
	} catch (Exception ex) {
		ttl=0;
	}

	// 0 first clears the field, but 0 matches no named box, so the default branch below writes "0"
	// into the field and makes it editable.
	if (ttl==0) {
		sessionConnectionTtl.setText("");
	} else {
		sessionConnectionTtl.setText(Integer.toString(ttl));
	}

	sessionConnectionTtl.setEditable(false);
	// Only 1, 15, 47, 63 and 127 select a named box, and each leaves the field locked. Any other
	// value, such as 32, selects "other", is written back as text, and unlocks the field.
	switch (ttl) {
		case 1:
		sessionTtlCbg.setSelectedCheckbox(ttlLocalBox);
		break;

		case 15:
		sessionTtlCbg.setSelectedCheckbox(ttlSiteBox);
		break;

		case 47:
		sessionTtlCbg.setSelectedCheckbox(ttlOrgaBox);
		break;

		case 63:
		sessionTtlCbg.setSelectedCheckbox(ttlRegionBox);
		break;

		case 127:
		sessionTtlCbg.setSelectedCheckbox(ttlWorldBox);
		break;

		default:
		sessionTtlCbg.setSelectedCheckbox(ttlOtherBox);
		sessionConnectionTtl.setText(Integer.toString(ttl));
		sessionConnectionTtl.setEditable(true);

		break;
	}


	}


}
