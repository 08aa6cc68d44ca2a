/*
 * Refreshes a slider panel's text when its unit combo box fires an action. The unit label takes
 * the new unit's name, and the number field shows the bound setting's value expressed in that
 * unit.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.measure.unit.NonSI;

final class SliderActionUpdater implements ActionListener {

    private boolean degrees;
    private SliderField owner;

    SliderActionUpdater(final SliderField owner, final boolean degrees) {
        this.owner = owner;
        this.degrees = degrees;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        if(!owner.unit.isReadOnly()) {
            owner.label.setText(owner.unit.getUnit().toString());
        }
        final String labelText;
        // Pixels need no conversion, although an angle stored in radians is shown in degrees. Any
        // other unit goes through the combo's converter, reading the int setting when one is bound
        // and the float setting otherwise.
        if(owner.unit.getUnit() == NonSI.PIXEL) {
            final float value = owner.intValue == null ? owner.floatValue.value : owner.intValue.value;
            labelText = Helpers.numberFormatter.format(degrees ? Math.toDegrees(value) : value);
        } else
            labelText = Helpers.numberFormatter.format(owner.unit.getConverter().convert(owner.intValue == null ? owner.floatValue.value : (double)owner.intValue.value));
        // Initialization creates exactly one of the two fields, so only one of these writes takes
        // effect.
        if(owner.floatField != null) {
            owner.floatField.setText(labelText);
        }
        if(owner.intField != null) {
            owner.intField.setText(labelText);
        }
    }

}
