package mvod.admintool;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import mvod.client.MultiLineLabel;

/**
 * This class implements the Yes|No|Cancel dialog window form. It prints the
 * supplied text and displays a label on each button designating each one's
 * function. A FlowLayout is used to lay out the buttons.
 * 
 */

public class YesNoDialog extends Dialog implements ActionListener,
		KeyListener {
	/**
	 * The answer field starts at 0, which equals NO, until a button or key sets it.
	 */
	public final static int NO = 0;

	public final static int YES = 1;

	public final static int CANCEL = -1;

	/**
	 * The answer the user has chosen.
	 */
	public int answer;

	/**
	 * The 'Yes' button, or null if it isn't shown.
	 */
	protected Button yes;

	/**
	 * The 'No' button, or null if it isn't shown.
	 */
	protected Button no;

	/**
	 * The 'Cancel' button, or null if it isn't shown.
	 */
	protected Button cancel;

	/**
	 * It contains the message for the dialog.
	 */
	protected MultiLineLabel label;

	/**
	 * This is the frame which initiated the dialog.
	 */
	protected Frame parent;

	public YesNoDialog(Frame parent, String title, String message,
			String yes_label, String no_label, String cancel_label) {
		// Modal: setVisible(true) blocks the caller until answer() hides the dialog, after which
		// the caller can read answer.
		super(parent, title, true); // modal
		this.parent = parent;

		setLayout(new BorderLayout(15, 15)); // horizontal, vertical gaps

		label = new MultiLineLabel(message, 20, 20); // border gaps

		add("Center", label);

		// Key events go to the focused component, so the listener is added to the dialog and to
		// each button.
		addKeyListener(this);

		Panel p = new Panel();
		p.setLayout(new FlowLayout(FlowLayout.CENTER, 15, 15));

		// A null label leaves out that button and its field stays null.
		if (yes_label != null) {
			yes = new Button(yes_label);
			yes.setActionCommand("YES");
			yes.addActionListener(this);
			yes.addKeyListener(this);

			p.add(yes);
		}

		if (no_label != null) {
			no = new Button(no_label);
			no.setActionCommand("NO");
			no.addActionListener(this);
			no.addKeyListener(this);

			p.add(no);
		}

		if (cancel_label != null) {
			cancel = new Button(cancel_label);
			cancel.setActionCommand("CANCEL");
			cancel.addActionListener(this);
			cancel.addKeyListener(this);

			p.add(cancel);
		}

		add("South", p);

		// pack must come before getSize so centering uses the final size.
		pack();

		// center this window over the parent
		Dimension parent_dim = new Dimension(parent.getSize());
		Dimension my_dim = new Dimension(getSize());

		// For example, parent x=100, width 600 and dialog width 200 give x=300. A dialog larger
		// than its parent gets a position left of or above the parent.
		setLocation(parent.getLocation().x + (parent_dim.width - my_dim.width)
				/ 2, parent.getLocation().y
				+ (parent_dim.height - my_dim.height) / 2);
	}

	public void actionPerformed(ActionEvent ev) {
		String cmd = ev.getActionCommand();

		if (cmd.equals("YES"))
			answer(YES);
		else if (cmd.equals("NO"))
			answer(NO);
		else if (cmd.equals("CANCEL"))
			answer(CANCEL);
	}

	/**
	 * The answer is stored before the hook runs so overrides of yes, no or cancel can read it. The
	 * dialog is then hidden, focus goes back to the parent, and the dialog is disposed.
	 */
	protected void answer(int answer) {
		this.answer = answer;
		switch (answer) {
		case YES:
			yes();
			break;
		case NO:
			no();
			break;
		case CANCEL:
			cancel();
			break;
		}
		setVisible(false);
		parent.requestFocus();
		dispose();
	}

	protected void yes() {
	}

	protected void no() {
	}

	protected void cancel() {
	}

	/**
	 * Enter always answers YES and Escape answers CANCEL, whichever button has focus.
	 */
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
			answer(YES);
		else if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
			answer(CANCEL);
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}
}
