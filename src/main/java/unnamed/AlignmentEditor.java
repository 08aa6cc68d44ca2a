package unnamed;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JToggleButton;

/**
 * Three by three grid of buttons bound to an alignment setting: the middle button is 0
 * (centered), and 1 to 8 go clockwise around it starting at the top, as TableCell reads it.
 */
public final class AlignmentEditor extends BasePanel {

	/** The setting value of each grid cell, row by row from the top left. */
	private static final int[] VALUES = { 8, 1, 2, 7, 0, 3, 6, 5, 4 };

	private final JToggleButton[] buttons = new JToggleButton[9];
	private final IntSetting model;

	public AlignmentEditor(AppFrame frame, IntSetting setting) {
		super(frame);
		this.model = setting;
		this.setLayout(new GridLayout(3, 3, 1, 1));
		this.setOpaque(false);
		ButtonGroup group = new ButtonGroup();
		for (int i = 0; i < 9; i++) {
			// Example: the top middle cell is 1 and the middle right cell is 3, following the
			// clockwise order; each button keeps its own value.
			final int value = VALUES[i];
			JToggleButton button = new JToggleButton();
			button.setPreferredSize(new Dimension(16, 16));
			button.addActionListener(e -> {
				// Selections made while panels are refreshed from the model are not written back.
				if (BasePanel.updating)
					return;
				// The value is written to the setting before applyChange passes it on.
				this.model.value = value;
				this.applyChange(this.model);
			});
			group.add(button);
			this.buttons[i] = button;
			this.add(button);
		}
		this.update();
	}

	/**
	 * Puts the listener at the head of every button's list. Swing calls the last registered
	 * listener first, so it runs after the setting has been written.
	 */
	public final void prependActionListener(ActionListener listener) {
		for (JToggleButton button : this.buttons) {
			// The copy includes listeners prepended earlier, so each new listener goes ahead of
			// all of them and runs after them.
			ActionListener[] old = button.getActionListeners();
			for (ActionListener l : old)
				button.removeActionListener(l);
			button.addActionListener(listener);
			for (ActionListener l : old)
				button.addActionListener(l);
		}
	}

	@Override
	public final void update() {
		for (int i = 0; i < 9; i++) {
			// Only the cell whose value equals the setting is selected; the group deselects the
			// others.
			this.buttons[i].setSelected(VALUES[i] == this.model.value);
		}
	}
}
