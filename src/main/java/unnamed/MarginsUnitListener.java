package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.measure.converter.UnitConverter;
import javax.measure.unit.Unit;

/**
 * A class which manages unit changes on a {@link MarginsPanel}.
 *
 */
final class MarginsUnitListener implements ActionListener {

	/**
	 * The last unit.
	 */
	private ArrayList units;

	/**
	 * The panel that is being listened to.
	 */
	private MarginsPanel panel;

	/**
	 * Constructor initializes class variables.
	 *
	 * @param marginsPanel the {@link MarginsPanel} to be listened to
	 * @param previousUnits holds the previous unit of measure
	 */
	MarginsUnitListener(final MarginsPanel marginsPanel, final ArrayList previousUnits) {
		this.panel = marginsPanel;
		// The list is used as given, not copied, and must hold at index 0 the unit the fields are
		// shown in before the first action. Each action leaves exactly one unit in it, which the
		// caller also sees.
		this.units = previousUnits;
	}

	/**
	 * Converts the values in the {@link MarginsPanel} to the new units.
	 *
	 * @param e the current action
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final void actionPerformed(final ActionEvent e) {
		// Converts from the unit the fields were last shown in to the new selection, so the
		// numbers keep the same physical length, e.g. 2.54 cm becomes 1 inch.
		UnitConverter converter = ((Unit) units.get(0)).getConverterTo((Unit) panel.unitCombo.getSelectedItem());
		// All four values go through the same converter, so each keeps its length in the new unit
		// whatever the others hold.
		final double topMargin = converter.convert(panel.topField.getValue());
		final double leftMargin = converter.convert(panel.leftField.getValue());
		final double bottomMargin = converter.convert(panel.bottomField.getValue());
		final double rightMargin = converter.convert(panel.rightField.getValue());
		// The fields are written only after all four values are converted, using the shared number
		// format.
		panel.topField.setText(Helpers.numberFormatter.format(topMargin));
		panel.leftField.setText(Helpers.numberFormatter.format(leftMargin));
		panel.bottomField.setText(Helpers.numberFormatter.format(bottomMargin));
		panel.rightField.setText(Helpers.numberFormatter.format(rightMargin));
		// The new unit replaces the old one only after conversion, so the next change starts from
		// this unit.
		units.clear();
		units.add((Unit) panel.unitCombo.getSelectedItem());
	}
}
