/*
 * Converts the bond length field's value from the unit recorded in the dialog's previousBondUnits
 * list into the unit now chosen in bondUnitBox, then records that unit so the next change converts
 * from it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.measure.converter.UnitConverter;
import javax.measure.unit.Unit;

final class BondLengthUnitListener implements ActionListener {

        private ScaleDialog dialog;

        BondLengthUnitListener(final ScaleDialog dialog) {

                this.dialog = dialog;
        }
        
        public final void actionPerformed(final ActionEvent event) {
                
                final UnitConverter c = dialog.previousBondUnits.get(0).getConverterTo((Unit)
                        dialog.bondUnitBox.getSelectedItem());
                double newLength = c.convert(dialog.bondLengthField.getValue());
                String newLengthString = Helpers.numberFormatter.format(newLength);
                dialog.bondLengthField.setText(newLengthString);
                // The list is cleared before the add, so it keeps a single entry: the unit the
                // field's text is currently in, which get(0) reads.
                dialog.previousBondUnits.clear();
                dialog.previousBondUnits.add((Unit)dialog.bondUnitBox.getSelectedItem());
        }
}
