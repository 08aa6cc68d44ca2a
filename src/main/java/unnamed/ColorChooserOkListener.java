/*
 * Handles the OK action of the color chooser dialog. It records which chooser panel was on screen
 * as the remembered chooser type, and builds the final color from the selection model. It hands
 * that color to the dialog's listener, adds it to the recent colors when that listener is a
 * ColorButton, and then closes the dialog.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;
import javax.swing.colorchooser.AbstractColorChooserPanel;
import javax.swing.colorchooser.ColorSelectionModel;

final class ColorChooserOkListener implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent e) {
        // Only the first showing panel decides the type, because of the break; any panel that is
        // neither a swatch panel nor a recent panel is stored as "rgb".
        for (int a = 0; a < this.chooser.getChooserPanels().length; a++) {
            final AbstractColorChooserPanel panel = this.chooser.getChooserPanels()[a];
            if (!panel.isShowing())
                continue;
            String type = "rgb";
            if (panel instanceof ColorSwatchPanel)
                type = "pinwheel";
            else if (panel instanceof RecentColorPanel)
                type = "recent";
            ViewWorkspaceLayout.colorChooserType.value = type;
            break;
        }
        final Color chosen = this.model.getSelectedColor();
        // The alpha of the chosen color is dropped. With useAlpha false the result is always
        // opaque (alpha 255); otherwise the alpha comes from the opacity panel.
        final Color fixed = new Color(chosen.getRed(), chosen.getGreen(), chosen.getBlue(),
                this.useAlpha ? this.opacity.getAlpha() : 255);
        this.dialog.listener.setColor(fixed);
        if (this.dialog.listener instanceof ColorButton)
            ((ColorButton) this.dialog.listener).addRecentColor(fixed);
        this.dialog.dispose();
    }

    ColorChooserOkListener(ColorChooserDialog dialog, JColorChooser chooser, ColorSelectionModel model, boolean useAlpha, RgbColorPanel opacity) {
        this.dialog = dialog;
        this.chooser = chooser;
        this.model = model;
        this.useAlpha = useAlpha;
        this.opacity = opacity;
    }

    private JColorChooser chooser;

    private ColorSelectionModel model;

    private boolean useAlpha;

    private RgbColorPanel opacity;

    private ColorChooserDialog dialog;
}
