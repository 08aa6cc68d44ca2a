package unnamed;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Drop-down list of two choices bound to a boolean setting: the first choice sets it true, the
 * second false.
 */
public final class ChoiceBox extends BasePanel {

	private JComboBox<String> comboBox;
	private BooleanSetting model;

	public ChoiceBox(BooleanSetting setting, String onLabel, String offLabel) {
		init(setting, onLabel, offLabel);
	}

	public ChoiceBox(AppFrame frame, BooleanSetting setting, String onLabel, String offLabel) {
		super(frame);
		init(setting, onLabel, offLabel);
	}

	private void init(BooleanSetting setting, String onLabel, String offLabel) {
		this.model = setting;
		this.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		this.setOpaque(false);
		this.comboBox = new JComboBox<String>(new String[] { onLabel, offLabel });
		this.comboBox.setSelectedIndex(setting.value ? 0 : 1);
		this.comboBox.addActionListener(e -> {
			// Selections made while panels are refreshed from the model are not written back.
			if (BasePanel.updating)
				return;
			this.model.value = this.comboBox.getSelectedIndex() == 0;
			this.applyChange(this.model);
		});
		this.add(this.comboBox);
	}

	/**
	 * Puts the listener at the head of the list. Swing calls the last registered listener first,
	 * so it runs after the setting has been written.
	 */
	public final void prependActionListener(ActionListener listener) {
		ActionListener[] old = this.comboBox.getActionListeners();
		for (ActionListener l : old)
			this.comboBox.removeActionListener(l);
		this.comboBox.addActionListener(listener);
		for (ActionListener l : old)
			this.comboBox.addActionListener(l);
	}

	@Override
	public final void update() {
		this.comboBox.setSelectedIndex(this.model.value ? 0 : 1);
	}
}
