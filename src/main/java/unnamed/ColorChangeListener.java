/*
 * Forwards every selection change in a color chooser's model to the owning dialog's listener, so
 * the choice is reported while the user is still picking.
 */
package unnamed;

import java.awt.Color;

import javax.swing.colorchooser.ColorSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ColorChangeListener implements ChangeListener {
	private RgbColorPanel rgb;
	private ColorSelectionModel ccm;
	private boolean useAlpha;
	private ColorChooserDialog dialog;
	
	ColorChangeListener(ColorChooserDialog dialog, ColorSelectionModel ccm, boolean useAlpha, RgbColorPanel rgb) {
		this.dialog = dialog;
		this.ccm = ccm;
		this.useAlpha = useAlpha;
		this.rgb = rgb;
	}

	@Override
	public final void stateChanged(ChangeEvent e) {
		Color co = ccm.getSelectedColor();
		// Only red, green and blue come from the model; alpha comes from the RGB panel when alpha
		// is enabled, otherwise the color is forced opaque at 255.
		dialog.listener.setColor(new Color(co.getRed(), co.getGreen(), co.getBlue(), useAlpha ? rgb.getAlpha() : 255));
	}
}
