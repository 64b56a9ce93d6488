/*
 * Modal login dialog that collects a host, a login and a password, then closes with the trimmed
 * values in host_text, login_text and password_text. The constructor builds the form, fills the
 * host field, centers the window over its parent and calls show() itself. Construction therefore
 * blocks until the user answers, and when new returns, answer and the three texts are already set.
 * The Login button, Enter, Cancel and Escape all lead to answer(), which stores the outcome and
 * disposes the dialog.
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
import java.net.InetAddress;
import java.net.UnknownHostException;

public class LoginDialog extends Dialog implements ActionListener, KeyListener
{
	/**
	 * Codes kept in answer: LOGIN from the button or Enter, CANCEL from the button or Escape.
	 */
	public final static int LOGIN = 0;
	public final static int CANCEL = -1;

	protected Button login_button, cancel_button;
	protected TextField host_input, login_input, password_input;
	protected Frame parent;

	protected int answer;
	protected String host_text, login_text, password_text;

	/**
	 * host must not be null, since it is trimmed; UnknownHostException comes from the local host
	 * lookup used when host is blank.
	 */
	public LoginDialog(Frame parent, String host, boolean host_was_defined)
		throws UnknownHostException
	{
		super(parent, "Administration Login", true);

		this.parent = parent;
		addKeyListener(this);
		setup_panel();

		// A blank or whitespace-only host falls back to this machine's host name; any other host
		// is shown untrimmed.
		if (host.trim().equals(""))
			host_input.setText(InetAddress.getLocalHost().getHostName());
		else
			host_input.setText(host);

		// When the host was fixed beforehand the field is read-only, so only the login and
		// password can be typed.
		if (host_was_defined)
			host_input.setEditable(false);

		pack();

		Dimension parent_dim = new Dimension(parent.getSize());
		Dimension my_dim = new Dimension(getSize());

		setLocation(parent.getLocation().x + (parent_dim.width - my_dim.width)/2, 
					parent.getLocation().y + (parent_dim.height - my_dim.height)/2);

		// The modal show blocks here until answer() disposes the dialog.
		show();
	}

	private void setup_panel()
	{
		Label host_label = new Label("Host:");
		Label login_label = new Label("Login:");
		Label password_label = new Label("Password:");

		host_input = new TextField(20);
		host_input.addKeyListener(this);
		login_input = new TextField(10);
		login_input.addKeyListener(this);
		password_input = new TextField(10);
		password_input.addKeyListener(this);

		// A failing setEchoChar is swallowed, which leaves the password readable as it is typed.
		try {
			password_input.setEchoChar("*".charAt(0));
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
		// The host and login rows open with a 30-pixel top gap; the password row has none, so it
		// sits directly under the login row.
		grid_constraints.insets = new Insets(30,30,0,0);

		grid_layout.setConstraints(host_label, grid_constraints);
		grid_panel.add(host_label);

		grid_constraints.gridx = 1;
		grid_constraints.gridy = 0;
		grid_constraints.insets = new Insets(30,10,0,30);

		grid_layout.setConstraints(host_input, grid_constraints);
		grid_panel.add(host_input);

		grid_constraints.gridx = 0;
		grid_constraints.gridy = 1;
		grid_constraints.insets = new Insets(30,30,0,0);

		grid_layout.setConstraints(login_label, grid_constraints);
		grid_panel.add(login_label);

		grid_constraints.gridx = 1;
		grid_constraints.gridy = 1;
		grid_constraints.insets = new Insets(30,10,0,30);
	    
		grid_layout.setConstraints(login_input, grid_constraints);
		grid_panel.add(login_input);
	    
		grid_constraints.gridx = 0;
		grid_constraints.gridy = 2;
		grid_constraints.insets = new Insets(0,30,0,0);
	    
		grid_layout.setConstraints(password_label, grid_constraints);
		grid_panel.add(password_label);

		grid_constraints.gridx = 1;
		grid_constraints.gridy = 2;
		grid_constraints.insets = new Insets(0,10,0,30);
	
		grid_layout.setConstraints(password_input, grid_constraints);
		grid_panel.add(password_input);
	
		add("Center", grid_panel);
	
		Panel p = new Panel();
		p.setLayout(new FlowLayout(FlowLayout.CENTER, 15, 15));
	
		login_button = new Button("Login");
		login_button.setActionCommand("LOGIN");
		login_button.addActionListener(this);
		// keyPressed reads Enter on either button, Cancel included, as LOGIN.
		login_button.addKeyListener(this);
	    
		p.add(login_button);
	    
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

		if (cmd.equals("LOGIN"))
			answer(LOGIN);
		else
			if (cmd.equals("CANCEL"))
				answer(CANCEL);
	}

	protected void answer(int answer)
	{
		this.answer = answer;
	    
		switch (answer)
			{
			case LOGIN:
				this.host_text = this.host_input.getText().trim();
				this.login_text = this.login_input.getText().trim();
				// The password is trimmed too, so leading or trailing spaces typed into it are
				// lost.
				this.password_text = this.password_input.getText().trim();
				break;
			case CANCEL:
				// Cancel empties all three texts, so answer is what tells it apart from a login
				// with empty fields.
				this.host_text = "";
				this.login_text = "";
				this.password_text = "";
				break;
			default:
				break;
			}

		this.setVisible(false);
		parent.requestFocus();
		this.dispose();
	}

	public void keyPressed (KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			answer(LOGIN);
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
