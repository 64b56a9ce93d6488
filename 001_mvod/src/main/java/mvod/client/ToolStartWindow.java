/*
 * Shows a modal dialog with a row for each media entry of an announcement that can be read. Each
 * row holds a type icon, an editable tool command line built from the media's payload format,
 * address, TTL and port, and a checkbox. Pressing start runs every checked line as its own
 * process; in applet mode the lines are only shown for copying. The constructor either fires the
 * start action at once (autostart) or centers and shows the dialog, whose modal show blocks until
 * actionPerformed hides it. The command and checkbox vectors are filled together, so index i of
 * each belongs to the same row.
 */
package mvod.client;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import mvod.descr.Announcement;
import mvod.tools.ImageLabel;

public class ToolStartWindow
    extends Dialog
    implements ActionListener
{
  /**
   * The constructor replaces both buttons; actionPerformed compares event sources with whatever
   * these fields hold at that time, which are the instances the listener was added to.
   */
  Button startButton=new Button("Start Tools");
  Button cancelButton=new Button("Cancel");
  MultiLineLabel text;
  StatusInterface owner;
  TextArea toolStartString=new TextArea(5,30);
  /**
   * TextFields and Checkboxes, one pair per media row that was built, kept at matching indexes.
   */
  Vector commandVector=new Vector();
  Vector isEnabledVector=new Vector();
  int mediaLength=-1;
  boolean isapplet;
  Announcement ann;

  public ToolStartWindow(StatusInterface status,
                         Announcement announcement,
                         boolean is_applet,
                         boolean autostart)
  {
    super(status.getFrame(),"Start Session Tools",true);
    isapplet=is_applet;
    owner=status;
    ann=announcement;
    // This message stays up while the rows are built and is cleared in both the autostart and the
    // interactive branch.
    owner.showStatus("getting media information from server...",
                     StatusInterface.CMD_COLOR,true);
    mediaLength=ann.getMedia().length;
    setLayout(new BorderLayout(15,15));

    startButton=new Button("Start Tools");
    if(!isapplet)
    {
      cancelButton=new Button("Cancel");
      add("North",
          new Label("Start session tools with the following parameters."));
    }
    else
    {
      cancelButton=new Button("Dismiss");
      Panel appletPanel=new Panel();
      appletPanel.setLayout(new GridLayout(4,1,0,0));
      appletPanel.add(new Label());
      appletPanel.add(new Label("Since this is an applet, we are not allowed to start the tools",
                                Label.CENTER));
      appletPanel.add(new Label("from here. To start the session tools, you have to copy the",
                                Label.CENTER));
      appletPanel.add(new Label("following line(s) into a shell-window.",
                                Label.CENTER));
      add("North",appletPanel);
    }

    Panel centerPanel=new Panel();
    centerPanel.setLayout(new BorderLayout());
    Panel mediaPanel=new Panel();
    mediaPanel.setLayout(new GridLayout(mediaLength,1));
    Panel commandPanel=new Panel();
    commandPanel.setLayout(new GridLayout(mediaLength,1));
    Panel enablePanel=new Panel();
    enablePanel.setLayout(new GridLayout(mediaLength,1));

    String name="";
    try
    {
      // The session name is wrapped in double quotes, with any inner double quotes turned into
      // single ones, so the splitter in actionPerformed keeps it as one argument. Any failure
      // while reading it falls back to a fixed name.
      name="\""+ann.getDe().getSessionName().replace('"','\'')+"\"";
    }
    catch(Exception e)
    {
      name="MVoDClient";
    }
    for(int i=0;i<mediaLength;i++)
    {
      try
      {
        ann.getMedia()[i].getMedia();
        String format=ann.getMedia()[i].getFmtList().split(" ")[0]; // the first payload format
        String adr=ann.getMedia()[i].getConnectionConnectionAddress();
        String ttl=ann.getMedia()[i].getConnectionTtl();
        // A media entry without its own address takes the session-level connection address.
        if(adr.equals(DefaultValues.NOT_SET_IDENTIFIER))
          adr=ann.getDe().getConnectionConnectionAddress();
        // Port, address and TTL lose blanks and quotes, so each one stays a single argument when
        // the line is split.
        String port=argument(ann.getMedia()[i].getPort());
        adr=argument(adr);
        ttl=argument(ttl);
        TextField tmpField=new TextField();
        Checkbox tmpBox=new Checkbox("start tool",null,true);
        // -1 marks an unknown format; the non-numeric formats wb and nt map to 128 and 129 so they
        // can go through the same numeric tests below.
        int fmt=-1;
        try
        {
          fmt=Integer.parseInt(format);
        }
        catch(NumberFormatException nfe)
        {
          if(format.equals("wb"))fmt=128;
          if(format.equals("nt"))fmt=129;
        }
        // Example: the format list "31 32" gives fmt 31, which falls in 24..32, so the row gets a
        // video icon and a command of the form vic -C "Name" -t TTL ADDR/PORT.
        if(fmt>=0&&fmt<=23)
        {
          mediaPanel.add(new ImageLabel(ImageLibrary.audio));
          tmpField.setText("vat -r -C "+name+" -t "+ttl+" "+adr+"/"+port);
        }
        else
        {
          if(fmt>=24&&fmt<=32)
          {
            mediaPanel.add(new ImageLabel(ImageLibrary.video));
            tmpField.setText("vic -C "+name+" -t "+ttl+" "+adr+"/"+port);
          }
          else
          {
            if(fmt==128)
            {
              mediaPanel.add(new ImageLabel(ImageLibrary.wb));
              tmpField.setText("wb -C "+name+" -t "+ttl+" "+adr+"/"+port);
            }
            else
            {
              if(fmt==129)
              {
                mediaPanel.add(new ImageLabel(ImageLibrary.text));
                tmpField.setText("nt -C "+name+" -t "+ttl+" "+adr+"/"+port);
              }
              else
              {
                mediaPanel.add(new ImageLabel(ImageLibrary.unknown));
                // Unknown formats get a placeholder command that the user edits before starting.
                tmpField.setText("<enter application> "+adr+"/"+port);
              }
            }
          }
        }
        commandPanel.add(tmpField);
        commandVector.addElement(tmpField);
        // Applet mode hides the checkboxes but still stores them, so both vectors keep the same
        // length.
        if(!isapplet)
          enablePanel.add(tmpBox);
        isEnabledVector.addElement(tmpBox);
      }
      catch(Exception e)
      {
        // A media entry that throws is reported on the status line, and the loop carries on with
        // the next entry.
        owner.showStatus("error getting media length: "+e.getMessage(),
             10000,StatusInterface.CMD_COLOR);
      }
    }
    centerPanel.add("North",new LineComponent(LineComponent.HORIZONTAL));
    centerPanel.add("South",new LineComponent(LineComponent.HORIZONTAL));
    centerPanel.add("West",mediaPanel);
    centerPanel.add("Center",commandPanel);
    centerPanel.add("East",enablePanel);
    add("Center",centerPanel);
    Panel buttonsPanel=new Panel();
    buttonsPanel.setLayout(new GridLayout(1,4,5,5));
    buttonsPanel.add(new Label(""));
    // Applet mode leaves out the start button, so only the dismiss button can close the dialog.
    if(!isapplet)
    {
      buttonsPanel.add(startButton);
      startButton.addActionListener(this);
    }
    buttonsPanel.add(cancelButton);
    cancelButton.addActionListener(this);
    buttonsPanel.add(new Label(""));
    add("South",buttonsPanel);

    // Autostart sends a synthetic start event, so every command runs with its box in the default
    // checked state and the dialog is never shown.
    if(autostart)
    {
      actionPerformed(new ActionEvent(startButton,ActionEvent.ACTION_PERFORMED,null));
      owner.clearStatus();
    }
    else
    {
      pack();

      // Centers the packed dialog over its parent window.
      Rectangle parentpos=getParent().getBounds();
      Dimension mypos=getSize();
      setLocation(parentpos.x+
                  parentpos.width/2-
                  mypos.width/2,
                  parentpos.y+
                  parentpos.height/2-
                  mypos.height/2);

      owner.clearStatus();
      // For a modal dialog this call blocks until actionPerformed hides the dialog.
      show();
    }
  }

  // a single command line argument: no blanks and no quotes
  private static String argument(String value)
  {
    if(value==null)
      return value;
    StringBuffer sb=new StringBuffer();
    for(int i=0;i<value.length();i++)
    {
      char c=value.charAt(i);
      if(c!='"'&&!Character.isWhitespace(c))
        sb.append(c);
    }
    return sb.toString();
  }

  public void actionPerformed(ActionEvent evt)
  {
    if(evt.getSource()==cancelButton)
    {
      setVisible(false);
      return;
    }
    if(evt.getSource()==startButton)
    {
      // In applet mode nothing is started; the start event only hides the dialog.
      if(!isapplet)
      {
        for(int i=0;i<isEnabledVector.size();i++)
        {
          if(((Checkbox)isEnabledVector.elementAt(i)).getState()==true)
          {
            try
            {
              String path="";
              String display="";
              String home="";
              String user="unknown";
              // Outside Windows the four values are read from system properties rather than the
              // process environment, and they become the child process's whole environment in
              // exec.
              if(System.getProperty("os.name").indexOf("Windows")<0)
              {
                path=System.getProperty("PATH");
                display=System.getProperty("DISPLAY");
                home=System.getProperty("HOME");
                user=System.getProperty("USER");
                if(path==null||
                   display==null||
                   home==null||
                   user==null||
                   path.length()==0||
                   display.length()==0||
                   home.length()==0||
                   user.length()==0)
                {
                  // Returning here leaves the dialog open and skips any remaining tools.
                  new InfoBox(owner.getFrame(),
                              "MVoD Client message:",
                              "Can not start the tools, because \n"+
                              "you probably did not specify (one of?): \n"+
                              "-DPATH=$PATH -DDISPLAY=$DISPLAY -DHOME=$HOME -DUSER=$USER\n"+
                              "when you started the application.",
                              "Cancel","","");
                  return;
                }
                String[] env={"PATH="+path,
                              "DISPLAY="+display,
                              "HOME="+home,
                              "USER="+user
                };
                Vector argv=new Vector();
                String arg=((TextField)commandVector.elementAt(i)).getText();
                arg=arg.trim();
                int j=0,k=0;
                // split the command line at blanks, keeping quoted parts together
                while(arg.length()>0)
                {
                  while(j<arg.length()&&
                        arg.substring(j,j+1).compareTo(" ")!=0)
                  {
                    if(arg.substring(j,j+1).compareTo("\"")==0)
                    {
                      j++;
                      while(j<arg.length()&&
                            arg.substring(j,j+1).compareTo("\"")!=0)
                      {
                        j++;
                      }
                    }
                    j++;
                  }
                  // A blank was found: the token is taken and the remainder trimmed, which also
                  // collapses runs of blanks.
                  if(j<arg.length())
                  {
                    argv.addElement(arg.substring(0,j).trim());
                    arg=arg.substring(j).trim();
                  }
                  else
                  {
                    argv.addElement(arg);
                    arg="";
                  }
                  k++;
                  j=0;
                }
                // An empty command line gives k=0, and exec with an empty array throws, which the
                // catch below reports.
                String[] cmd=new String[k];
                // the quotes only keep a part together, as in a shell: the tool gets it without
                for(j=0;j<argv.size();j++)
                  cmd[j]=((String)argv.elementAt(j)).replace("\"","");
                Runtime.getRuntime().exec(cmd,env);
              }
              else
              {
                String arg=((TextField)commandVector.elementAt(i)).getText();
                // On Windows the whole text goes to exec as one string, which the library splits
                // at whitespace without treating quotes specially, and the child inherits the
                // current environment.
                Runtime.getRuntime().exec(arg);
              }
            }
            catch(Exception e)
            {
              // A tool that fails to start gets its own message box, and the loop goes on with the
              // next checked row.
              new InfoBox(owner.getFrame(),
                          "MVoD Client message:",
                          "Could not start the session tools.\n"+
                          "Error: "+e.getMessage(),
                          "Cancel","","");
            }
          }
        }
      }
      // Hiding the dialog releases the blocking show() in the constructor.
      setVisible(false);
      return;
    }
  }
}
