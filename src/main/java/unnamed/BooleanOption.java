package unnamed;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**
 * Check box bound to a boolean setting: clicking it writes the setting and applies the change.
 */
public final class BooleanOption extends BasePanel {

	JCheckBox checkBox;
	private BooleanSetting model;

	public BooleanOption(BooleanSetting setting, String label) {
		init(setting, label);
	}

	public BooleanOption(AppFrame frame, BooleanSetting setting, String label) {
		super(frame);
		init(setting, label);
	}

	public BooleanOption(WidgetDialog pane, BooleanSetting setting, String label) {
		super(pane);
		init(setting, label);
	}

	private void init(BooleanSetting setting, String label) {
		this.model = setting;
		this.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		this.setOpaque(false);
		// The box starts from the setting's value; later changes to the setting reach it only
		// through update.
		this.checkBox = new JCheckBox(label, setting.value);
		this.checkBox.setOpaque(false);
		this.checkBox.addActionListener(new CheckBoxListener(this, setting));
		this.add(this.checkBox);
	}

	/**
	 * Puts the listener at the head of the check box's list. Swing calls the last registered
	 * listener first, so it runs after the setting has been written.
	 */
	public final void prependActionListener(ActionListener listener) {
		// The array is a copy, so removing and re-adding listeners does not disturb these loops.
		ActionListener[] old = this.checkBox.getActionListeners();
		for (ActionListener l : old)
			this.checkBox.removeActionListener(l);
		this.checkBox.addActionListener(listener);
		for (ActionListener l : old)
			this.checkBox.addActionListener(l);
	}

	public final boolean isChecked() {
		return this.checkBox.isSelected();
	}

	/**
	 * Clears the box and the setting; the change is applied only when apply is true.
	 */
	public final void uncheck(boolean apply) {
		// setSelected fires no action event, so no listener runs and the setting is written here
		// instead.
		this.checkBox.setSelected(false);
		this.model.value = false;
		if (apply)
			this.applyChange(this.model);
	}

	@Override
	public final void update() {
		this.checkBox.setSelected(this.model.value);
	}
}
