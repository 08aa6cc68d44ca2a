/*
 * Confirm handler for a dimension dialog: it converts the field's number from the unit chosen in
 * the combo box into pixels, stores the result as the dialog's input value and closes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.measure.converter.UnitConverter;
import javax.measure.unit.NonSI;
import javax.measure.unit.Unit;
import javax.swing.JComboBox;

final class PixelUnitListener implements ActionListener {

	private JComboBox unitBox;
	private NumericTextField numericField;
	private MessageDialog dialog;

	PixelUnitListener(final MessageDialog dialogObject, final JComboBox unitBoxObject,
			final NumericTextField fieldObject) {
		dialog = dialogObject;
		unitBox = unitBoxObject;
		numericField = fieldObject;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		// With pixels selected, the converter leaves the number unchanged.
		final UnitConverter converter = ((Unit) unitBox.getSelectedItem()).getConverterTo(NonSI.PIXEL);
		dialog.inputValue = converter.convert(numericField.getValue());
		dialog.dispose();
	}
}
