/*
 * Cancels the color chooser by handing the color captured at construction back to the dialog's
 * listener, then closing the dialog.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColorCancelListener implements ActionListener {
	private Color color;
	private ColorChooserDialog dialog;
	
	ColorCancelListener(ColorChooserDialog dialog, Color color) {
		this.dialog = dialog;
		this.color = color;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		dialog.listener.colorChanged(color);
		dialog.dispose();
	}
}
