/*
 * Forwards each color chooser change to the styles panel, combining the chosen RGB with the alpha
 * taken from the RGB panel, and then pushes the result to the selected row.
 */
package unnamed;

import java.awt.Color;

import javax.swing.colorchooser.ColorSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ColorStylesChangeListener implements ChangeListener {
    private RgbColorPanel alphaSetting;
    private ColorStylesPanel panel;

    ColorStylesChangeListener(ColorStylesPanel panel, RgbColorPanel alphaSetting) {
        this.panel = panel;
        this.alphaSetting = alphaSetting;
    }

    @Override
    public final void stateChanged(ChangeEvent event) {
        Color selected = ((ColorSelectionModel)event.getSource()).getSelectedColor();
        // At alpha 255 the chooser's color is used as is; otherwise a new color is built, for
        // example (10, 20, 30) with alpha 128 becomes (10, 20, 30, 128).
        this.panel.color = this.alphaSetting.getAlpha() == 255 ? selected : new Color(selected.getRed(), selected.getGreen(), selected.getBlue(), this.alphaSetting.getAlpha());
        this.panel.applyToSelected();
    }
}
