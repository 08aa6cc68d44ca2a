/*
 * Reacts to the device preset combo box. The plain string entry unlocks manual entry, while
 * choosing a DevicePreset locks both fields and sets the point to the preset's size.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PresetSelectionListener implements ActionListener {

	private DimensionsPanel owner;

	PresetSelectionListener(DimensionsPanel aThis) {
		this.owner = aThis;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (this.owner.presetBox.getSelectedItem() instanceof String) {
			this.owner.widthField.setEnabled(true);
			this.owner.heightField.setEnabled(true);
			// Clearing presetActive lets dragTo move the point again.
			this.owner.presetActive = false;
		} else {
			DevicePreset preset = (DevicePreset) this.owner.presetBox.getSelectedItem();
			this.owner.widthField.setEnabled(false);
			this.owner.heightField.setEnabled(false);
			// While presetActive is set, dragTo ignores drags. The preset's width and height are
			// written as they are, without clamping.
			this.owner.presetActive = true;
			this.owner.self.pointX = preset.getWidth();
			this.owner.widthField.setText(Integer.toString(this.owner.self.pointX));
			this.owner.self.pointY = preset.getHeight();
			this.owner.heightField.setText(Integer.toString(this.owner.self.pointY));
			this.owner.canvas.repaint();
		}
	}
}
