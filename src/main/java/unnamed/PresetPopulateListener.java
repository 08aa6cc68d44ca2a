/*
 * Refills the preset-size box whenever the category box changes. A DeviceCategory loads its sizes
 * and selects its default one. Any other non-separator item, such as "Custom", empties and
 * disables the size box.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class PresetPopulateListener implements ActionListener {
    private SeparatedComboBox presetBox;
    private JComboBox presetSizeBox;

    PresetPopulateListener(SeparatedComboBox presetBox, JComboBox presetSizeBox) {
        this.presetBox = presetBox;
        this.presetSizeBox = presetSizeBox;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // When a separator is selected, the size box is left as it is.
        if (!SeparatedComboBox.isSeparator(this.presetBox.getSelectedItem())) {
            // The box is cleared before the type check, so Custom also leaves it empty;
            // PixelSizePresetListener returns early on the null selection that results.
            this.presetSizeBox.removeAllItems();
            if (this.presetBox.getSelectedItem() instanceof DeviceCategory) {
                this.presetSizeBox.setEnabled(true);
                DisplaySize[] sizes = ((DeviceCategory) this.presetBox.getSelectedItem()).getSizes();
                int sizeCount = sizes.length;
                for (int i = 0; i < sizeCount; i++) {
                    DisplaySize displaySize = sizes[i];
                    this.presetSizeBox.addItem(displaySize);
                }
                // Selecting the default index fires PixelSizePresetListener, which writes that
                // size into the fields.
                this.presetSizeBox.setSelectedIndex(((DeviceCategory) this.presetBox.getSelectedItem()).getDefaultIndex());
            } else {
                this.presetSizeBox.setEnabled(false);
            }
        }
    }
}
