/*
 * Resets the advanced colors dialog: the owner's style preview returns to its defaults, and the
 * RGB and swatch panels are both set to opaque black.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColorResetListener implements ActionListener {
        
        private RgbColorPanel rgbPanel;
        private ColorSwatchPanel swatchPanel;
        
        private AdvancedColorsDialog owner;
        
        ColorResetListener(AdvancedColorsDialog owner, RgbColorPanel rgbPanel, ColorSwatchPanel swatchPanel) {
                
                this.owner = owner;
                this.rgbPanel = rgbPanel;
                this.swatchPanel = swatchPanel;
        }
        
        public final void actionPerformed(final ActionEvent event) {
                
                owner.colorPreview.restoreDefaults();
                final Color defaultColor = Color.BLACK;
                rgbPanel.setRgb(defaultColor.getRed(), defaultColor.getGreen(), defaultColor.getBlue());
                // The RGB setter carries no alpha, so alpha is set on its own; black's alpha is
                // 255, which makes the reset color fully opaque.
                rgbPanel.setAlpha(defaultColor.getAlpha());
                swatchPanel.setSelectedColor(Color.BLACK);
        }
}
