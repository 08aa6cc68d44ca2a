/*
 * When the unit selection changes, converts the panel's width and height from the previous unit
 * into the new one and updates the unit label beside the height field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.measure.converter.UnitConverter;
import javax.measure.unit.Unit;
import javax.swing.JLabel;

final class PixelSizeUnitListener implements ActionListener {
    private PixelSizePanel panel;
    private JLabel pixelLabel;
    /**
     * A one-element list shared with the panel's constructor, holding the unit the fields are
     * currently in; each change replaces it.
     */
    private ArrayList units;

    PixelSizeUnitListener(PixelSizePanel panel, JLabel pixelLabel, ArrayList units) {
        this.panel = panel;
        this.pixelLabel = pixelLabel;
        this.units = units;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.pixelLabel.setText("  " + this.panel.unitBox.getSelectedItem());
        // Converting from inch to centimetre, for example, turns a width of 2 into 5.08.
        UnitConverter converter = ((Unit) this.units.get(0)).getConverterTo((Unit) this.panel.unitBox.getSelectedItem());
        double newWidth = converter.convert(this.panel.widthField.getValue().doubleValue());
        double newHeight = converter.convert(this.panel.heightField.getValue().doubleValue());
        this.panel.widthField.setText(Helpers.numberFormatter.format(newWidth));
        this.panel.heightField.setText(Helpers.numberFormatter.format(newHeight));
        // Replacing the stored unit makes the next change convert from this one; otherwise a
        // second switch would convert from a stale unit.
        this.units.clear();
        this.units.add((Unit) this.panel.unitBox.getSelectedItem());
        StylesDialog.suppressUpdates = true;
    }
}
