package mvod.client;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.StringTokenizer;
import java.util.Vector;

import mvod.descr.Announcement;
import mvod.descr.AnnouncementRef;
import mvod.descr.AnnouncementSkeleton;
import mvod.descr.SdpMedia;
import mvod.descr.SdpMediaRef;
import mvod.server.roj.PermissionDeniedException;
import mvod.server.roj.SessionInterfaceRef;

import sunw.corba.CORBAException;
import sunw.corba.SystemException;

/**
 * this class builds a window with a description of one Media, the media can either be edited or shown
 */
public class MediaWindow extends Dialog
                                                  implements ActionListener,
                                                             ItemListener,
                                                             WindowListener {

  // different types of info boxes
  private final static int oneButtonType = 1;  // like for information, warning, error, ...
  private final static int twoButtonType = 2;  // For questions

  // The three different types of a MediaWindow
  // EDIT_TYPE: usual edit window with three buttons
  // TMP_EDIT_TYPE: tmp change for only one Recorder instead of for this SchedulerEntry
  // SHOW_TYPE: just show all data, not editable
  public final static int EDIT_TYPE = 1;
  public final static int TMP_EDIT_TYPE = 2;
  public final static int SHOW_TYPE = 3;

  // results of MediaWindow

  // Cancel Button was pressed
  public final static int BUTTON_CANCEL_PRESSED = 1;
  // Save Button was pressed, changes have been done permanent to model
  public final static int BUTTON_SAVE_PERM_PRESSED = 2;
  // Tmp Save Button was pressed, changes have been saved in recorder model only
  public final static int BUTTON_SAVE_TEMP_PRESSED = 3;

  // stores last cicked button
  public static int result;

  // this Index gives the number of the Media in the Array of Medias of the Announcement,
  // -> which Media is described here
  private int mediaIndexNr;

  // type of Infobox , oneButtonType or twoButtonType
  private int infoBoxType = oneButtonType;

  Button cancelButton = new Button("Cancel");
  Button savePermButton = new Button("Change permanent");
  Button saveTempButton = new Button("Change temporary");
  int num_lines;
  String[] lines;
  int[] line_widths;
  StringTokenizer token;
  MultiLineLabel text;
  Insets ins = new Insets(10,10,10,10);

  private StatusInterface owner;

  Panel centerPanel = new Panel();
  Panel mainPanel = new Panel();

  // some TextFields from which the strings can be transmitted
  private TextField mediaName = new TextField("name", 30);
  private FormattedTextArea mediaDescription = new FormattedTextArea(5000,5,30);
  private TextField mediaFmtList = new TextField("", 30);
  private TextField mediaPort = new TextField("port", 30);
  private TextField mediaProtocol = new TextField("protocol", 20);
  private TextField mediaCommand = new TextField("command", 20);
  private TextField mediaConnectionNetworkType = new TextField("", 20);
  private TextField mediaConnectionAddressType = new TextField("", 20);
  private TextField mediaConnectionTtl = new TextField("", 3);
  private TextField mediaConnectionConnectionAddress = new TextField("", 20);
  private TextField mediaBandwidth = new TextField("", 20);
  private TextField mediaEncryptionKey = new TextField("", 20);
  private TextField mediaSdpAttributes = new TextField("", 20);
  private String mediaDescriptionString;

  // CheckboxGroup for the different choices of TTL-Values
  CheckboxGroup mediaTtlCbg = new CheckboxGroup();
  Checkbox ttlLocalBox = new Checkbox("Local", mediaTtlCbg, false);      // 1
  Checkbox ttlSiteBox = new Checkbox("Site", mediaTtlCbg, false);        // 15
  Checkbox ttlOrgaBox = new Checkbox("Orga.", mediaTtlCbg, false);       // 47
  Checkbox ttlRegionBox = new Checkbox("Region", mediaTtlCbg, false);    // 63
  Checkbox ttlWorldBox = new Checkbox("World", mediaTtlCbg, false);      // 127
  Checkbox ttlOtherBox = new Checkbox("other", mediaTtlCbg, false);      // other values

  private SessionInterfaceRef sessionIntRef;

  // the Announcement, which is edited here
  private Announcement an;

  // Flag whether connection to Announcement Server has been broken (i.e. if connection is
  // closed because of logout, the current window is closed, no further actions done on the announcement)
  boolean connectionBroken=false;

  // flag stores, whether the fields of this Recorder are changeable (as in EDIT_TYPE)
  // or not (as in SHOW_TYPE)
  int windowType;

  /**
   * Builds and lays out the dialog from media number index of the first media list in the
   * announcement. For EDIT_TYPE and TMP_EDIT_TYPE the dialog is modal, so show() at the end blocks
   * until the dialog is hidden, and the static result can be read once the constructor returns. If
   * any of parent, announcement or sesIntRef is null, nothing is built and the dialog stays
   * hidden.
   */
  public MediaWindow(StatusInterface parent,
                     String title,
                     int wType, // EDIT_TYPE, TMP_EDIT_TYPE or SHOW_TYPE
                     Announcement announcement,
                     int index,
                     SessionInterfaceRef sesIntRef) {

    // If Type is show type only, window is not modal
    super((Frame) parent, title, (wType != SHOW_TYPE));

    // Ensure, no nullpointers are given, cause that would lead NullPointererror
    if (announcement != null && sesIntRef != null && parent != null) {

      sessionIntRef = sesIntRef;
      an = announcement;
      owner = parent;
      windowType = wType;
      mediaIndexNr = index;

      addWindowListener(this);

      try {

        // An index past the end of the first media list stops the constructor here, before any
        // layout. The dialog is never shown and result is left unchanged.
        if (mediaIndexNr >= an.getMedia(0).size()) {
          setVisible(false);
          // no Media with given index
          return;
        }
        else {
          // Each field is read from the same media entry. Fields that are not filled here keep
          // their constructor text, such as "command".
          mediaName.setText(((SdpMedia) an.getMedia(0).elementAt(mediaIndexNr)).getMedia());
          mediaDescriptionString = ((SdpMedia) an.getMedia(0).elementAt(mediaIndexNr)).getMediaTitle();
          mediaPort.setText(((SdpMedia) an.getMedia(0).elementAt(mediaIndexNr)).getPort());
          mediaProtocol.setText(((SdpMedia) an.getMedia(0).elementAt(mediaIndexNr)).getTransport());
          mediaFmtList.setText(((SdpMedia) an.getMedia(0).elementAt(mediaIndexNr)).getFmtList());

					// If Media ConnectionNetworkType is not set, take the one in Announcement
          mediaConnectionNetworkType.setText(((SdpMedia) an.getMedia(0).elementAt(mediaIndexNr)).getConnectionNetworkType());
					// Any connection value equal to NOT_SET_IDENTIFIER is replaced with the
					// session-level value from the first description, so the field shows the value
					// that actually applies.
					if (mediaConnectionNetworkType.getText().equals(DefaultValues.NOT_SET_IDENTIFIER)) {
						mediaConnectionNetworkType.setText(an.getDe(0).getConnectionNetworkType());
					}

					// If Media ConnectionAddressType is not set, take the one in Announcement
          mediaConnectionAddressType.setText(((SdpMedia) an.getMedia(0).elementAt(mediaIndexNr)).getConnectionAddressType());
					if (mediaConnectionAddressType.getText().equals(DefaultValues.NOT_SET_IDENTIFIER)) {
						mediaConnectionAddressType.setText(an.getDe(0).getConnectionAddressType());
					}

					// If Media connectionAddress is not set, take the one in Announcement
          mediaConnectionConnectionAddress.setText(((SdpMedia) an.getMedia(0).elementAt(mediaIndexNr)).getConnectionConnectionAddress());
					if (mediaConnectionConnectionAddress.getText().equals(DefaultValues.NOT_SET_IDENTIFIER)) {
						mediaConnectionConnectionAddress.setText(an.getDe(0).getConnectionConnectionAddress());
					}

          // The TTL fallback must run before the checkbox preselection further down, because that
          // preselection parses this field's text.
          mediaConnectionTtl.setText(((SdpMedia) an.getMedia(0).elementAt(mediaIndexNr)).getConnectionTtl());
					if (mediaConnectionTtl.getText().equals(DefaultValues.NOT_SET_IDENTIFIER)) {
						mediaConnectionTtl.setText(an.getDe(0).getConnectionTtl());
					}

          mediaBandwidth.setText(((SdpMedia) an.getMedia(0).elementAt(mediaIndexNr)).getBandwith());
					if (mediaBandwidth.getText().equals(DefaultValues.NOT_SET_IDENTIFIER)) {
						mediaBandwidth.setText(an.getDe(0).getBandwith());
					}

          // get all attributes of Media

          String attributeString = new String("");

          // Media attributes take priority. Session attributes are shown only when the media has
          // none. In both cases the entries are joined with single spaces, so ["a","b"] becomes "a
          // b".
          int mediaAttributeLength = ((SdpMedia) an.getMedia(0).elementAt(mediaIndexNr)).getSdpAttributes().length;
          // if there are attributes in Media, take them
          if (mediaAttributeLength >= 1) {
            for (int i = 0; i < mediaAttributeLength; i++) {
              if (i > 0){
                attributeString += " ";
              }
              attributeString += ((SdpMedia) an.getMedia(0).elementAt(mediaIndexNr)).getSdpAttributes()[i];
            }
          }
          // if no attributes in Media are set, take attributes in complete session if set
          else {
            int sessionAttributeLength = an.getDe(0).getSdpAttributes().length;
            if (sessionAttributeLength > 0) {
              for (int i = 0; i < sessionAttributeLength; i++) {
                if (i > 0){
                  attributeString += " ";
                }
                attributeString += an.getDe(0).getSdpAttributes()[i];
              }
            }
            // in this case, no attributes are set
            else {
              attributeString = "";
            }
          }
          mediaSdpAttributes.setText(attributeString);

					// encryption key of the Media
          mediaEncryptionKey.setText(((SdpMedia) an.getMedia(0).elementAt(mediaIndexNr)).getEncryptionKey());

          // in this type, all fields can only be shown, not changed
          mediaName.setEditable(false);
          // Everything starts read-only. The edit types later re-enable only the name and
          // description. Address, port and command are never locked here, so only SHOW_TYPE locks
          // them.
          mediaDescription.setEditable(false);
          mediaProtocol.setEditable(false);
          mediaConnectionAddressType.setEditable(false);
          mediaConnectionNetworkType.setEditable(false);
          mediaBandwidth.setEditable(false);
          mediaEncryptionKey.setEditable(false);
          mediaSdpAttributes.setEditable(false);
          mediaFmtList.setEditable(false);

        }
      }
      catch (Exception e) {
        // Any failure while filling the fields is only logged. The dialog is still built and
        // shown, with whatever text the fields hold at that point.
        System.out.println("Error in mediaWindow" + e.getMessage());
      }

      setLayout(new BorderLayout(0,0));
      Insets i = new Insets(10,10,10,10);

      mainPanel.setLayout(new BorderLayout(15,15));


      // Seven rows, matching the seven labels added below. The value panel built later uses the
      // same row count, and its fields must be added in the same order as the labels so that each
      // pair lines up.
      centerPanel.setLayout(new GridLayout(7, 1, 0, 0));

      Panel northControlPanel = new Panel();
      northControlPanel.setLayout(new BorderLayout(0, 0));

      Panel linePanel = new Panel();
      linePanel.setLayout(new BorderLayout(0,0));
      linePanel.add("West", new Label("Media Name:"));
      linePanel.add("Center", mediaName);
      northControlPanel.add("West", new Label("Media Description:"));
      northControlPanel.add("North", linePanel);
      northControlPanel.add("South", mediaDescription);

      Panel ttlPanel = new Panel();
      ttlPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 1));

			// add ttlCheckboxes, so that, if a cbBox is checked, the ttlText is changed
			ttlLocalBox.addItemListener(this);
			ttlSiteBox.addItemListener(this);
			ttlOrgaBox.addItemListener(this);
			ttlRegionBox.addItemListener(this);
			ttlWorldBox.addItemListener(this);
			ttlOtherBox.addItemListener(this);

      ttlPanel.add(ttlLocalBox);
      ttlPanel.add(ttlSiteBox);
      ttlPanel.add(ttlOrgaBox);
      ttlPanel.add(ttlRegionBox);
      ttlPanel.add(ttlWorldBox);
      ttlPanel.add(ttlOtherBox);
      ttlPanel.add(mediaConnectionTtl);

      // Text that does not parse falls back to 0, which selects "other". Only 1, 15, 47, 63 and
      // 127 select a named preset; for example, "64" selects "other".
      int ttl = 0;
			if (mediaConnectionTtl.getText()!=DefaultValues.NOT_SET_IDENTIFIER) {
				try {
					ttl = (new Integer(mediaConnectionTtl.getText())).intValue();
				}
				catch(Exception e){ttl = 0;}
			}
      switch (ttl) {
        case 1: mediaTtlCbg.setSelectedCheckbox(ttlLocalBox); break;
        case 15: mediaTtlCbg.setSelectedCheckbox(ttlSiteBox); break;
        case 47: mediaTtlCbg.setSelectedCheckbox(ttlOrgaBox); break;
        case 63: mediaTtlCbg.setSelectedCheckbox(ttlRegionBox); break;
        case 127: mediaTtlCbg.setSelectedCheckbox(ttlWorldBox); break;
        default: mediaTtlCbg.setSelectedCheckbox(ttlOtherBox)  ;break;
      }

      mainPanel.add("North", northControlPanel);

      centerPanel.add(new Label("IP Address:"));
      centerPanel.add(new Label("Port Number:"));
      centerPanel.add(new Label("Protocol:"));
      centerPanel.add(new Label("Bandwidth:"));
      centerPanel.add(new Label("Media Format:"));
      centerPanel.add(new Label("SDP Attributes:"));
      centerPanel.add(new Label("Media Command:"));

      mainPanel.add("West", centerPanel);

      // From here on, the centerPanel field refers to the value column. The label column is
      // reachable only through mainPanel.
      centerPanel = new Panel();
      i = new Insets(10, 10, 10, 10);
      centerPanel.setLayout(new GridLayout(7, 1, 0, 0));
      centerPanel.add(mediaConnectionConnectionAddress);
      centerPanel.add(mediaPort);
      centerPanel.add(mediaProtocol);
      centerPanel.add(mediaBandwidth);
      centerPanel.add(mediaFmtList);
      centerPanel.add(mediaSdpAttributes);
      centerPanel.add(mediaCommand);

      mainPanel.add("Center", centerPanel);

      Panel tmpPanel = new Panel();
      tmpPanel.setLayout(new BorderLayout(0, 0));
      tmpPanel.add("North", new LineComponent(LineComponent.HORIZONTAL));
      tmpPanel.add("West", new Label("TTL:"));
      tmpPanel.add("Center", ttlPanel);
      tmpPanel.add("South", new LineComponent(LineComponent.HORIZONTAL));

      Panel buttonPanel = new Panel();

        Panel southControlPanel = new Panel();
        southControlPanel.setLayout(new BorderLayout(15,15));
        southControlPanel.add("North", tmpPanel);
        southControlPanel.add("Center", buttonPanel);

// -----------------------------------------------------------------------
// now construct the buttons, depending on edit mode, leading to ugly code !

      // array of all elements (checkboxes)  which have to be enabled on edit or disabled on show
      Object [] objectArray = {ttlLocalBox, ttlSiteBox, ttlOrgaBox, ttlRegionBox, ttlWorldBox, ttlOtherBox};
      // The buttons and editability depend on the window type. Any value other than EDIT_TYPE or
      // TMP_EDIT_TYPE is handled as SHOW_TYPE.
      switch (windowType) {

        case EDIT_TYPE:
        {
          buttonPanel.setLayout(new GridLayout(1, 3, 5,5));
          saveTempButton.addActionListener(this);
          savePermButton.addActionListener(this);
          cancelButton.addActionListener(this);

          buttonPanel.add(saveTempButton);
          buttonPanel.add(savePermButton);
          buttonPanel.add(cancelButton);

          // enable all elements which can be changed by user
          mediaName.setEditable(true);
          mediaDescription.setEditable(true);
          enableElements(objectArray);
          // only edit Ttl when enabled too
          if(!ttlOtherBox.getState()) mediaConnectionTtl.setEditable(false);

          break;
        }
        case TMP_EDIT_TYPE:
        {
          // Only the temporary save and cancel buttons exist here, so a permanent change cannot be
          // triggered from this window.
          buttonPanel.setLayout(new GridLayout(1, 2, 5, 5));
          saveTempButton.addActionListener(this);
          // do not allow save, because change would be permanent
          cancelButton.addActionListener(this);

          buttonPanel.add(saveTempButton);
          buttonPanel.add(cancelButton);

          // enable all elements which can be changed by user
          mediaName.setEditable(true);
          mediaDescription.setEditable(true);
          enableElements(objectArray);
          // only edit Ttl when enabled too
          if(!ttlOtherBox.getState()) mediaConnectionTtl.setEditable(false);

          break;
        }
        case SHOW_TYPE:
        default:
        {
          cancelButton.setLabel("Dismiss");
          buttonPanel.setLayout(new GridLayout(1, 3, 5,5));
          buttonPanel.add(new Label(""));
          cancelButton.addActionListener(this);
          buttonPanel.add(cancelButton);
          buttonPanel.add(new Label(""));


          // This is the only place where address, command and port become read-only. The TTL field
          // is also disabled, so it stays locked whatever checkbox state it is in.
          mediaConnectionConnectionAddress.setEditable(false);
          mediaCommand.setEditable(false);
          mediaPort.setEditable(false);

          mediaConnectionTtl.setEnabled(false);
          mediaConnectionTtl.setEditable(false);

          // leads to grey, unmodifiable items
          disableElements(objectArray);

          break;
        }
      }

      // show buttons according to edit or show Type
      buttonPanel.setVisible(true);

      add("Center", mainPanel);
      add("South",  southControlPanel);

      // pack() has to run before getSize(), so that the centering uses the real size. Example:
      // parent x=100, width=600, dialog width=200 gives x = 100 + 300 - 100 = 300.
      pack();
      // move to parent's center
      Rectangle parentpos = getParent().getBounds();
      Dimension mypos = getSize();
      setLocation(parentpos.x +parentpos.width/2 - mypos.width/2, parentpos.y +parentpos.height/2 - mypos.height/2);

      // The description is appended only after layout. paint() then re-sets the area from the same
      // string on every repaint.
      mediaDescription.appendText(mediaDescriptionString);
      show();
    }
    else {
      setVisible(false);
    }
  }

  public void windowActivated(WindowEvent e) {}
  public void windowClosed(WindowEvent e) {}
  /**
   * Closing with the window control hides the dialog only when the client is not connected to a
   * session and the window is not SHOW_TYPE. In every other case the close request is ignored.
   */
  public void windowClosing(WindowEvent e) {
    // if the client is no longer connected to a session, the window can be closed
    if (owner.getClientStatus() != ClientStatus.CONNECTED_TO_SESSION && windowType!=SHOW_TYPE){
      setVisible(false);
      // set flag, that connection has been broken -> i.e. this media cannot be supported any more
      if (!connectionBroken)
        connectionBroken = true;
    }
  }
  public void windowDeactivated(WindowEvent e) {}
  public void windowDeiconified(WindowEvent e) {}
  public void windowIconified(WindowEvent e) {}
  public void windowOpened(WindowEvent e) {}

  /**
   * the central routine which processes all action performed on the mediaWindow
   * @param evt the performed event
   */
  public void actionPerformed(ActionEvent evt) {

    // if a ok or save button was pressed, the new values have to be sent to server
    if (evt.getSource() == saveTempButton ||
        evt.getSource() == savePermButton) {

      // now first check some values for correctness
      try {
        // Port has to be a positive number and must not be empty
        if (mediaPort.getText().equals("") || (new Integer(mediaPort.getText())).intValue() < 0) {
          // Checks run in this order: port, then TTL, then media name. The first check that fails
          // shows a message, moves the focus to its field and returns without changing anything.
          new InfoBox((Frame) owner,
                      "MVoD Client Message" ,
                      "You have to enter a port number,\n" +
                      "to which the data should be sent");
          mediaPort.requestFocus();
          return;
        }
      } catch (NumberFormatException e) {
        new InfoBox((Frame) owner,
                    "MVoD Client Message" ,
                    "You have to enter a port number,\n" +
                    "to which the data should be sent.\n" +
                    "The number has to be a positive number");
        mediaPort.requestFocus();
        return;
      } catch (Exception e) {
      }

      // The accepted TTL range is 0 to 255 inclusive. Empty or non-numeric text fails to parse and
      // is rejected with the same message.
      try {
        // Ttl is optional, but has to be in range of (0,255) if set
        if ((new Integer(mediaConnectionTtl.getText())).intValue() < 0 ||
             (new Integer(mediaConnectionTtl.getText())).intValue() > 255) {
          new InfoBox((Frame) owner,
                      "MVoD Client Message" ,
                      "If you enter a TTL (Time to live) here,\n" +
                      "the TTL has to be between 0 and 255");
          mediaConnectionTtl.requestFocus();
          return;
        }
      } catch (NumberFormatException e) {
        new InfoBox((Frame) owner,
                    "MVoD Client Message" ,
                    "If you enter a TTL (Time to live) here,\n" +
                    "the TTL has to be between 0 and 255");
        mediaConnectionTtl.requestFocus();
        return;
      } catch (Exception ex) {
        new InfoBox((Frame) owner,
                    "MVoD Client Message" ,
                    "EXCEPTION:\n" + ex.getMessage());
        mediaConnectionTtl.requestFocus();
        return;
      }

      // get all medias from Announcement and edit the edited one
      SdpMediaRef [] editedMediaRef = an.getMedia();
      int length = editedMediaRef.length;
      Vector editedMediaVector = new Vector();
      for (int i = 0; i < length; i++) {
        try {
          editedMediaVector.addElement(new SdpMedia(editedMediaRef[i]));
        } catch (SystemException e) {
          new InfoBox((Frame) owner,
                      "MVoD Client Message" ,
                      "Can not save this Media\n"+e.getMessage());
          return;
        }
      }

      // get the media, which is edited here
      SdpMedia editedMedia = (SdpMedia) editedMediaVector.elementAt(mediaIndexNr);

      // replace all variable parts of edited media with text fields
      String n = mediaName.getText();
      // check that media name, does not contain any blanks or tabs
      if (n.trim().indexOf(" ") > 0) {
        // infobox window to inform about not changing
        new InfoBox((Frame) owner,
                    "MVoD Client Message" ,
                    "\n \nThe media name must not contain any blanks!\n \n");
        mediaName.requestFocus();
        return;
      }
      // Only the name, title, TTL, address and port are written back. Protocol, bandwidth, format,
      // attributes and command are not taken from the fields.
      editedMedia.setMedia(n);
      editedMedia.setMediaTitle(mediaDescription.getText());
      editedMedia.setConnectionTtl(mediaConnectionTtl.getText());
      editedMedia.setConnectionConnectionAddress(mediaConnectionConnectionAddress.getText());
      editedMedia.setPort(mediaPort.getText());
      editedMedia.setPort(mediaPort.getText());

      // The complete list replaces the announcement's media list, so the AnnouncementRef created
      // below carries the edit.
      an.setMedia(editedMediaVector);

      // create a reference on the edited announcement to send it to the server
      AnnouncementRef ref = AnnouncementSkeleton.createRef(an);

      // only send changes when ok-button pressed
      if (evt.getSource() == saveTempButton) {
        owner.showStatus("applying temporary changes ...", StatusInterface.CMD_COLOR, true);
        result = BUTTON_CANCEL_PRESSED;

        try {
          // A second argument of 0 applies a temporary change and 1 a permanent one, as the two
          // save buttons use them.
          sessionIntRef.setAnnouncement(ref, 0);
          result = BUTTON_SAVE_TEMP_PRESSED;
        } catch (PermissionDeniedException e) {
          new InfoBox((Frame) owner,
                      "MVoD Client Message" ,
                      "Can not change this Media\n"+e.reason);
        } catch (Exception e) {
          new InfoBox((Frame) owner,
                      "MVoD Client Message" ,
                      "Can not save this Media\n"+e.getMessage());
        }
        if (result == BUTTON_SAVE_TEMP_PRESSED)
          owner.showStatus("Temporary changes on server succesful", 5000, StatusInterface.NOTE_COLOR);
        else
          owner.showStatus("Canceled, no changes made.");
      }
      else if (evt.getSource() == savePermButton) {
        owner.showStatus("applying permanent changes ...", StatusInterface.CMD_COLOR, true);
        result = BUTTON_CANCEL_PRESSED;
        try {
        sessionIntRef.setAnnouncement(ref, 1);
        result = BUTTON_SAVE_PERM_PRESSED;
        owner.showStatus("permanent changes successful.", StatusInterface.NOTE_COLOR);
        }
        catch (PermissionDeniedException pde) {
          new InfoBox((Frame) owner,
                      "MVoD Client Message" ,
                      "Can not save change for this Media\n"+pde.reason,
                      // Answer Strings: False -> "Cancel", TRUE -> "Try a temporary change"
                      "Try a temporary change", "Cancel");
          // InfoBox.result is BUTTON1_PRESSED when "Try a temporary change" was chosen. The same
          // ref is then sent again with mode 0.
          if (InfoBox.result == InfoBox.BUTTON1_PRESSED) {
            try {
              sessionIntRef.setAnnouncement(ref, 0);
              result = BUTTON_SAVE_TEMP_PRESSED;
              owner.showStatus("temporary changes succesful", StatusInterface.NOTE_COLOR);
            } catch (PermissionDeniedException pde2) {
              new InfoBox((Frame) owner,
                          "MVoD Client Message" ,
                          "Can not change this Media\n"+pde2.reason + "No changes made");
            } catch (Exception e) {
              new InfoBox((Frame) owner,
                          "MVoD Client Message" ,
                          "Can not change this Media\n"+e.getMessage() + "No changes made");
            }
          }
          else {
            // Declining the temporary retry counts as a cancel, even though the permanent save
            // button was pressed.
            result = BUTTON_CANCEL_PRESSED;
            owner.showStatus("canceled, no changes made.", 10000, StatusInterface.CMD_COLOR);
          }
        }
        catch (CORBAException s) {
          owner.showStatus("CORBA Exception: " + s.getMessage(), StatusInterface.WARNING_COLOR);
        } catch (Exception ex) {
          owner.showStatus("Exception: " + ex.getMessage());
        }
      }
      else {
        owner.showStatus("Canceled, no changes made.");
        result = BUTTON_CANCEL_PRESSED;
      }

      // only release ref when no further action is done with it
      try {
        // The ref is released only after every server call that uses it, including the retry. The
        // dialog is hidden whatever the outcome.
        ref.release();
      } catch (Exception e) {}

      setVisible(false);
      ref = null;

      return;
    }

    // if cancel has been pressed
    if (evt.getSource() == cancelButton) {
      // Cancel and Dismiss are the same button, so they lead to the same result.
      result = BUTTON_CANCEL_PRESSED;
      setVisible(false);
    }
  }

  // This was needed to find out, which of the several checkboxes was checked
  public void itemStateChanged(ItemEvent evt) {
    if (evt.getSource() == ttlLocalBox) {
      mediaConnectionTtl.setEditable(false);
      mediaConnectionTtl.setText("1");
    }

    if (evt.getSource() == ttlSiteBox) {
      mediaConnectionTtl.setEditable(false);
      mediaConnectionTtl.setText("15");
    }

    if (evt.getSource() == ttlOrgaBox) {
      mediaConnectionTtl.setEditable(false);
      mediaConnectionTtl.setText("47");
    }

    if (evt.getSource() == ttlRegionBox) {
      mediaConnectionTtl.setEditable(false);
      mediaConnectionTtl.setText("63");
    }

    if (evt.getSource() == ttlWorldBox) {
      mediaConnectionTtl.setEditable(false);
      mediaConnectionTtl.setText("127");
    }

    if (evt.getSource() == ttlOtherBox) {
      mediaConnectionTtl.setEditable(true);
    }
  }

  /**
   * Every repaint replaces the description area's text with mediaDescriptionString.
   */
  public void paint (Graphics g) {
    mediaDescriptionString = mediaDescription.getText().replace('\n', ' ');
    mediaDescription.setText("");
    mediaDescription.appendText(mediaDescriptionString);
  }

  // adds a Textfield to a panel
  public void addTextField(Panel p, TextField text, boolean editable) {
    text.setEditable(editable);
    p.add(text);
  }

  /**
   * Only Checkbox entries are changed. Any other objects in the array are skipped.
   */
  public void enableElements(Object [] argv) {
    for (int i = 0; i < argv.length; i++) {
      if (argv[i] instanceof Checkbox) ((Checkbox) argv[i]).setEnabled(true);
    }
  }

  /**
   * Only Checkbox entries are changed, which leaves them greyed out and not selectable.
   */
  public void disableElements(Object [] argv) {
    for (int i = 0; i < argv.length; i++) {
      if (argv[i] instanceof Checkbox) ((Checkbox) argv[i]).setEnabled(false);
    }
  }
}
