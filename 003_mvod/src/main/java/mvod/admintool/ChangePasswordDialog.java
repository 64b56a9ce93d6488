/*
 * Modal dialog that asks for an old password and a new one typed twice, then records the trimmed
 * texts and whether the two new entries matched. The constructor builds the form, centers it over
 * the parent and, when the old password is not checked, locks the first field; the caller still
 * has to show it. Ok, Cancel, Enter and Escape all end in answer(), which fills answer, err and
 * the three password texts, then hides and disposes the dialog. Callers read those fields after
 * show() returns.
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

public class ChangePasswordDialog extends Dialog implements ActionListener, KeyListener
{
    /**
     * Values stored in answer: Enter and the Ok button give OK, Escape and the Cancel button give
     * CANCEL.
     */
    public final static int OK = 0;
    public final static int CANCEL = -1;

    protected Button ok_button, cancel_button;
    protected String old_passwd_text, label_text;
    protected TextField password0_input, password1_input, password2_input;
    protected Frame parent;

    protected int answer;
    /**
     * Set on OK to true when the two new entries differed after trimming, in which case all three
     * texts are emptied; Cancel sets it false.
     */
    protected boolean err;
    protected boolean check_old_password;
    protected String password0_text, password1_text, password2_text;

    public ChangePasswordDialog(Frame parent, boolean check_old_password, String old_passwd_text, String label_text)
    {
	super(parent, "Change password", true);
	    
	this.parent = parent;
	this.check_old_password = check_old_password;
	this.old_passwd_text = old_passwd_text;
	this.label_text = label_text;
	setup_panel();

	addKeyListener(this);

	pack();

	// Centering example: a 400x300 parent at (100,50) with a 200x100 dialog puts the dialog at
	// (200,150); a dialog larger than its parent gets a negative offset.
	Dimension parent_dim = new Dimension(parent.getSize());
	Dimension my_dim = new Dimension(getSize());

	setLocation(parent.getLocation().x + (parent_dim.width - my_dim.width)/2, 
		    parent.getLocation().y + (parent_dim.height - my_dim.height)/2);

	if (!check_old_password) // then the 2nd field is automatically set
				 // at 1st location of focus
	    password1_input.requestFocus();
    }

    private void setup_panel()
    {
	Label password0_label = new Label(old_passwd_text);
	Label password1_label = new Label(label_text);
	Label password2_label = new Label("repeat " + label_text);

	password0_input = new TextField(8);
	password1_input = new TextField(8);
	password2_input = new TextField(8);

	password0_input.addKeyListener(this);
	password1_input.addKeyListener(this);
	password2_input.addKeyListener(this);

	// If setting the echo character throws, the exception is dropped and the field shows typed
	// text as it is.
	try {
	    password0_input.setEchoChar("*".charAt(0));
	    password1_input.setEchoChar("*".charAt(0));
	    password2_input.setEchoChar("*".charAt(0));
	}
	catch (Exception e) {}
	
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
	// Rows 0 and 1 have a 30-pixel top gap and row 2 has none, so the repeat field sits right
	// under the new one; labels get 30 pixels on the left, fields 10 on the left and 30 on the
	// right.
	grid_constraints.insets = new Insets(30,30,0,0);

	grid_layout.setConstraints(password0_label, grid_constraints);
	grid_panel.add(password0_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = 0;
	grid_constraints.insets = new Insets(30,10,0,30);

	grid_layout.setConstraints(password0_input, grid_constraints);
	grid_panel.add(password0_input);

	if (!check_old_password) // the 1st field is frozen
	    password0_input.setEditable(false);
			
	grid_constraints.gridx = 0;
	grid_constraints.gridy = 1;
	grid_constraints.insets = new Insets(30,30,0,0);

	grid_layout.setConstraints(password1_label, grid_constraints);
	grid_panel.add(password1_label);
	
	grid_constraints.gridx = 1;
	grid_constraints.gridy = 1;
	grid_constraints.insets = new Insets(30,10,0,30);
	    
	grid_layout.setConstraints(password1_input, grid_constraints);
	grid_panel.add(password1_input);
	    
	grid_constraints.gridx = 0;
	grid_constraints.gridy = 2;
	grid_constraints.insets = new Insets(0,30,0,0);
	    
	grid_layout.setConstraints(password2_label, grid_constraints);
	grid_panel.add(password2_label);

	grid_constraints.gridx = 1;
	grid_constraints.gridy = 2;
	grid_constraints.insets = new Insets(0,10,0,30);
	
	grid_layout.setConstraints(password2_input, grid_constraints);
	grid_panel.add(password2_input);
	
	add("Center", grid_panel);
	
	Panel p = new Panel();
	p.setLayout(new FlowLayout(FlowLayout.CENTER, 15, 15));
	
	ok_button = new Button("Ok");
	ok_button.setActionCommand("OK");
	ok_button.addActionListener(this);
	// The buttons get the key listener too, so Enter pressed while either button, Cancel included,
	// has focus counts as OK.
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

	// Any other command is ignored and leaves the dialog open.
	if (cmd.equals("OK"))
	    answer(OK);
	else
	    if (cmd.equals("CANCEL"))
		answer(CANCEL);
    }

    protected void answer(int answer)
    {
	this.answer = answer;
	    
	switch (answer)
	    {
	    case OK:
		this.password0_text = this.password0_input.getText().trim();
		this.password1_text = this.password1_input.getText().trim();
		this.password2_text = this.password2_input.getText().trim();

		this.err = false;

		// Example: new entries "abc " and "abc" both trim to "abc", so they match and err stays
		// false; "abc" and "abd" empty every text and set err, yet answer still holds OK.
		if (!this.password1_text.equals(this.password2_text))
		    {
			this.password0_text = "";
			this.password1_text = "";
			this.password2_text = "";
			this.err = true;
		    }
		break;
	    case CANCEL:
		this.password0_text = "";
		this.password1_text = "";
		this.password2_text = "";
		this.err = false;
		break;
	    default:
		break;
	    }

	// Every path, the default one included, closes the dialog and hands focus back to the parent
	// before releasing its resources.
	this.setVisible(false);
	parent.requestFocus();
	this.dispose();
    }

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
