/*
 * Opens a ColorChooserDialog seeded with the current color. The dialog reports back to the
 * ColorButton and is parented to the owner target's frame, or to no frame if there is no target.
 * After the dialog constructor returns, the optional pick listener runs.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColorButtonListener implements ActionListener {

	private ColorButton owner;
	private ColorProperty colorModel;

	ColorButtonListener(ColorButton colorButton, ColorProperty model) {
		owner = colorButton;
		colorModel = model;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		new ColorChooserDialog(owner.target == null ? null : owner.target.getWindow().getFrame(),
				this.colorModel.value, this.owner);

		if (this.owner.pickListener != null)
			this.owner.pickListener.actionPerformed(null);
	}
}
