package mvod.admintool;

import java.awt.Checkbox;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

/**
 * This class provides a user interface to the logging level parameters. The
 * level is an integer value in the range 0-31 (inclusive). This class shows
 * the tokens that make up that value and allows their manipulation.
 * 
 */

public class MvodLogLevelParameter extends Panel {

	private String StrValue;

	private int IntValue;

	private boolean Enabled;

	private Checkbox Checkbox1;

	private Checkbox Checkbox2;

	private Checkbox Checkbox3;

	private Checkbox Checkbox4;

	private Checkbox Checkbox5;

	/**
	 * Constructor. It sets up the interface and initialises the values and
	 * states.
	 * 
	 * @param Value
	 *            A string representing a valid value (integer in the range
	 *            0-31).
	 * @param Enabled
	 *            Whether the difering states can be modified.
	 */
	public MvodLogLevelParameter(String Value, boolean Enabled)
			throws MvodLogLevelValueException {
		// setupPanel must run first, because setValue and setEnabled use the checkboxes it creates
		// and would throw NullPointerException before it.
		setupPanel();

		setValue(Value);
		setEnabled(Enabled);

	}

	/**
	 * Change the states of the components to reflect a given value.
	 * 
	 * @param Value
	 *            The string representation of the integer value in the range
	 *            0-31.
	 * @exception MvodLogLevelValueException
	 *                The exception thrown when the supplied string can't be
	 *                parsed as a number or if the number falls outside the
	 *                allowed range 0-31.
	 */

	public void setValue(String Value) throws MvodLogLevelValueException {
		// A null Value throws NullPointerException here, not MvodLogLevelValueException.
		Value = Value.trim(); // remove leading and trailing whitespace (i.e. \n)
		try {
			int test;

			test = Integer.parseInt(Value);
			if (!((test >= 0) & (test <= 31)))
				throw new MvodLogLevelValueException("Value exceeds the limits.");
			// Both fields are set only after parsing and the range check pass, so a rejected value
			// leaves the stored value and all checkbox states unchanged.
			StrValue = Value;
			IntValue = test;
		} catch (NumberFormatException e) {
			throw new MvodLogLevelValueException("Value isn't a number.");
		}

		// Splits the value into bits from the highest down, one checkbox per bit; for example 21 =
		// 16 + 4 + 1 ticks Checkbox5, Checkbox3 and Checkbox1.
		int i = IntValue;

		if (i >= 16) {
			i -= 16;
			Checkbox5.setState(true);
		} else
			Checkbox5.setState(false);

		if (i >= 8) {
			i -= 8;
			Checkbox4.setState(true);
		} else
			Checkbox4.setState(false);

		if (i >= 4) {
			i -= 4;
			Checkbox3.setState(true);
		} else
			Checkbox3.setState(false);

		if (i >= 2) {
			i -= 2;
			Checkbox2.setState(true);
		} else
			Checkbox2.setState(false);

		if (i >= 1) {
			i -= 1;
			Checkbox1.setState(true);
		} else
			Checkbox1.setState(false);
	}

	/**
	 * Retrieve the string value represented by the checkboxes.
	 * 
	 * @return The string representation of the integer value represented by the
	 *         enabled states.
	 */

	public String getValue() {
		// Built from the current checkbox states, not from StrValue, so it includes the user's
		// edits and is always 0-31; for example Checkbox2 and Checkbox4 ticked gives "10".
		int i = 0;
		if (Checkbox1.getState())
			i++;
		if (Checkbox2.getState())
			i += 2;
		if (Checkbox3.getState())
			i += 4;
		if (Checkbox4.getState())
			i += 8;
		if (Checkbox5.getState())
			i += 16;

		return Integer.toString(i);
	}

	/**
	 * Applies the flag to all five checkboxes and keeps it for getEnabled.
	 */
	public void setEnabled(boolean Enabled) {
		Checkbox1.setEnabled(Enabled);
		Checkbox2.setEnabled(Enabled);
		Checkbox3.setEnabled(Enabled);
		Checkbox4.setEnabled(Enabled);
		Checkbox5.setEnabled(Enabled);
		this.Enabled = Enabled;
	}

	public boolean getEnabled() {
		return Enabled;
	}

	/**
	 * GridBagLayout.setConstraints copies the constraints, so one object is reused and gridy is
	 * raised after each call; row n holds the checkbox worth 2 to the power n.
	 */
	private void setupPanel() {
		GridBagLayout grid_bag_layout = new GridBagLayout();
		setLayout(grid_bag_layout);

		GridBagConstraints grid_constraints = new GridBagConstraints();
		grid_constraints.fill = GridBagConstraints.NONE;
		grid_constraints.anchor = GridBagConstraints.WEST;
		grid_constraints.gridwidth = 1;
		grid_constraints.gridheight = 1;
		grid_constraints.gridx = 0;
		grid_constraints.gridy = 0;
		grid_constraints.insets = new Insets(5, 0, 0, 0);

		Checkbox1 = new Checkbox("Server activity");
		grid_bag_layout.setConstraints(Checkbox1, grid_constraints);
		grid_constraints.gridy = 1;

		Checkbox2 = new Checkbox("User logins");
		grid_bag_layout.setConstraints(Checkbox2, grid_constraints);
		grid_constraints.gridy = 2;

		Checkbox3 = new Checkbox("User commands");
		grid_bag_layout.setConstraints(Checkbox3, grid_constraints);
		grid_constraints.gridy = 3;

		Checkbox4 = new Checkbox("Basic DataPump activity");
		grid_bag_layout.setConstraints(Checkbox4, grid_constraints);
		grid_constraints.gridy = 4;

		Checkbox5 = new Checkbox(
				"Full DataPump activity (warning, this is a lot!)");
		grid_bag_layout.setConstraints(Checkbox5, grid_constraints);

		add(Checkbox1);
		add(Checkbox2);
		add(Checkbox3);
		add(Checkbox4);
		add(Checkbox5);
	}
}
