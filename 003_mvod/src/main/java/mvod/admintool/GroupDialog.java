/*
 * Modal dialog for entering a group and its name, used both to create a group and to edit the name
 * of an existing one. Each constructor builds the form through setup_panel with a mode, then
 * centers the dialog over its parent; the caller shows it. Mode 1 leaves the group field editable,
 * and mode 2 locks it after the modify constructor fills both fields. Buttons, Enter and Escape
 * all route into answer(), which validates the input and either keeps the dialog open or closes
 * it. Callers read answer, group_text and name_text once show() returns.
 */
package mvod.admintool;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class GroupDialog extends Dialog implements ActionListener, KeyListener
{
    public final static int OK = 0;
    public final static int CANCEL = -1;

    protected Button ok_button, cancel_button;
    protected TextField group_input, name_input;
    protected Frame parent;

    protected int answer;
    /**
     * group and name keep the values passed to the modify constructor and stay null in create
     * mode; group_text and name_text hold the trimmed result.
     */
    protected String group_text, name_text, group, name;

    public GroupDialog(Frame parent)
    {
	super(parent, "Create group", true);

	this.parent = parent;
	// Only the create constructor registers the key listener on the dialog itself; in both modes
	// setup_panel registers it on the fields and buttons.
	addKeyListener(this);
	setup_panel(1);
	
	pack();

	Dimension parent_dim = new Dimension(parent.getSize());
	Dimension my_dim = new Dimension(getSize());

	// The offset is half the size difference; for example, a parent 600 wide and a dialog 300 wide
	// shift x by 150.
	setLocation(parent.getLocation().x + (parent_dim.width - my_dim.width)/2, 
		    parent.getLocation().y + (parent_dim.height - my_dim.height)/2);
    }

    public GroupDialog(Frame parent, String group, String name)
    {
	super(parent, "Modify group", true);
	    
	this.parent = parent;
	this.group = group;
	this.name = name;
	setup_panel(2);
	// The fields are filled after setup_panel because the text fields exist only once it has run.
	group_input.setText(group);
	name_input.setText(name);
	
	pack();

	Dimension parent_dim = new Dimension(parent.getSize());
	Dimension my_dim = new Dimension(getSize());

	setLocation(parent.getLocation().x + (parent_dim.width - my_dim.width)/2, 
		    parent.getLocation().y + (parent_dim.height - my_dim.height)/2);
    }

    private void setup_panel(int mode)
    {
	Label group_label = new Label("Group:");
	Label name_label = new Label("Name:");

	group_input = new TextField(10);

	group_input.addKeyListener(this);

	// Any mode other than 1 locks the group field, so in modify mode only the name can be changed.
	if (mode == 1) // create group
	    group_input.setEditable(true);
	else // modify group
	    group_input.setEditable(false);

	name_input = new TextField(30);

	name_input.addKeyListener(this);

	setLayout(new BorderLayout(15,15));

	GridBagLayout grid_layout = new GridBagLayout();
	Panel grid_panel = new Panel();
	grid_panel.setLayout(grid_layout);
	GridBagConstraints grid_constraints = new GridBagConstraints();

	grid_constraints.fill = GridBagConstraints.NONE;
	grid_constraints.anchor = GridBagConstraints.WEST;
	grid_constraints.gridwidth = 1;
	grid_constraints.gridheight = 1;
	    
	grid_constraints.gridx = 0;
	grid_constraints.gridy = 0;
	// Two rows: the group row has a 30-pixel top gap and the name row sits directly below it; the
	// name field is 30 columns, three times the group field.
	grid_constraints.insets = new Insets(30,30,0,0);

	grid_layout.setConstraints(group_label, grid_constraints);
	grid_panel.add(group_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = 0;
	grid_constraints.insets = new Insets(30,10,0,30);

	grid_layout.setConstraints(group_input, grid_constraints);
	grid_panel.add(group_input);

	grid_constraints.gridx = 0;
	grid_constraints.gridy = 1;
	grid_constraints.insets = new Insets(0,30,0,0);

	grid_layout.setConstraints(name_label, grid_constraints);
	grid_panel.add(name_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = 1;
	grid_constraints.insets = new Insets(0,10,0,30);
	
	grid_layout.setConstraints(name_input, grid_constraints);
	grid_panel.add(name_input);
	
	add("Center", grid_panel);

	Panel p = new Panel();
	p.setLayout(new FlowLayout(FlowLayout.CENTER, 15, 15));
	
	ok_button = new Button("Ok");
	ok_button.setActionCommand("OK");
	ok_button.addActionListener(this);
	// keyPressed reads Enter on either button, Cancel included, as OK, so it runs the validation.
	ok_button.addKeyListener(this);
	    
	p.add(ok_button);
	    
	cancel_button = new Button("Cancel");
	cancel_button.setActionCommand("CANCEL");
	cancel_button.addActionListener(this);
	cancel_button.addKeyListener(this);
	    
	p.add(cancel_button);
	
	add("South", p);
    }

    public void actionPerformed(ActionEvent ev) 
    {
	String cmd = ev.getActionCommand();

	if (cmd.equals("OK"))
	    answer(OK);
	else
	    if (cmd.equals("CANCEL"))
		answer(CANCEL);
    }

    /**
     * On OK the dialog stays open while a check fails: an empty group or name, or a group longer
     * than AdminTool.MAX_GROUP_LEN characters after trimming. Each failure shows a message box,
     * then takes focus back. answer already holds OK at that point, so read it only after show()
     * returns. Cancel clears both texts and closes.
     */
    protected void answer(int answer)
    {
	this.answer = answer;
	    
	switch (answer)
	    {
	    case OK:
		group_text = group_input.getText().trim();
		name_text = name_input.getText().trim();

		// The checks run in order and only the first failure is reported; a group of only spaces
		// trims to an empty string and counts as missing.
		if (group_text.equals(""))
		    {
			YesNoDialog dia = new YesNoDialog(parent, "Info", "Entry is missing.", "Ok", null, null);
			dia.show();
			requestFocus();
		    }
		else
		    if (name_text.equals(""))
			{
			    YesNoDialog dia = new YesNoDialog(parent, "Info", "Entry is missing.", "Ok", null, null);
			    dia.show();
			    requestFocus();
			}
		    else
			if (group_text.length() > AdminTool.MAX_GROUP_LEN)
			    {
				String temp = "Maximum length of group is " + 
				    Integer.toString(AdminTool.MAX_GROUP_LEN);
				YesNoDialog dia = new YesNoDialog(parent, "Info", temp, "Ok", null, null);
				dia.show();
				requestFocus();
			    }
			else
			    {
				// Reached only when both texts are non-empty and the group fits; only this branch
				// and Cancel close the dialog.
				this.setVisible(false);
				parent.requestFocus();
				this.dispose();
			    }
		break;
	    case CANCEL:
		this.group_text = "";
		this.name_text = "";

		this.setVisible(false);
		parent.requestFocus();
		this.dispose();
		break;
	    default:
		break;
	    }
    }

    /**
     * Enter in either text field submits, so a half-filled form brings up the missing-entry
     * message.
     */
    public void keyPressed (KeyEvent e)
    {
	if (e.getKeyCode() == KeyEvent.VK_ENTER) {
	    answer(OK);
	}
	else
	    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
		answer(CANCEL);
	    }
    }

    public void keyTyped (KeyEvent e)
    {
    }

    public void keyReleased (KeyEvent e)
    {
    }
}
