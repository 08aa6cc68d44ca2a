/*
 * When a preset size is chosen, writes its width and height into the panel's fields, converted
 * into the selected unit. It then switches unitBox to the preset's own unit and sets
 * suppressUpdates.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.measure.converter.UnitConverter;
import javax.measure.unit.Unit;
import javax.swing.JComboBox;

final class PixelSizePresetListener implements ActionListener {
    private PixelSizePanel panel;
    private JComboBox presetSizeBox;

    PixelSizePresetListener(PixelSizePanel panel, JComboBox presetSizeBox) {
        this.panel = panel;
        this.presetSizeBox = presetSizeBox;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        DisplaySize sel = (DisplaySize) this.presetSizeBox.getSelectedItem();
        // The selection is null after presetSizeBox is emptied, for example by
        // PresetPopulateListener's removeAllItems.
        if (sel == null)
            return;

        // One converter, built from the height's unit, serves both the width and the height.
        UnitConverter converter = sel.getHeight().getUnit().getConverterTo((Unit) this.panel.unitBox.getSelectedItem());
        double newWidth = converter.convert(((Number) sel.getWidth().getValue()).floatValue());
        double newHeight = converter.convert(((Number) sel.getHeight().getValue()).floatValue());
        this.panel.widthField.setText(Helpers.numberFormatter.format(newWidth));
        this.panel.heightField.setText(Helpers.numberFormatter.format(newHeight));
        // Changing unitBox fires PixelSizeUnitListener, which converts the values just written
        // from its stored unit into the preset's unit.
        this.panel.unitBox.setSelectedItem(((DisplaySize) this.presetSizeBox.getSelectedItem()).getHeight().getUnit());
        StylesDialog.suppressUpdates = true;
    }
}
