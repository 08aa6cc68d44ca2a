/*
 * Unit combo handler that rewrites the field's number in the newly chosen unit. The one-element
 * list holds the previously selected unit, and the handler converts from it. It then replaces that
 * unit with the current choice, so the next change converts from here.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.measure.converter.UnitConverter;
import javax.measure.unit.Unit;
import javax.swing.JComboBox;

final class UnitConverterListener implements ActionListener {

	private ArrayList units;
	private JComboBox unitBox;
	private NumericTextField numericField;

	UnitConverterListener(final ArrayList unitList, final JComboBox fromBox, final NumericTextField field) {
		units = unitList;
		unitBox = fromBox;
		numericField = field;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		final UnitConverter converter = ((Unit) units.get(0)).getConverterTo((Unit) unitBox.getSelectedItem());
		final double p = converter.convert(numericField.getValue());
		numericField.setText(Helpers.numberFormatter.format(p));
		units.clear();
		units.add((Unit) unitBox.getSelectedItem());
	}
}
