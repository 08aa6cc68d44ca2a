/*
 * Converts the Scale Bond dialog's two length displays when the unit combo changes. The dialog's
 * selectedUnits holds the previous dimensional unit, or is empty when the previous unit was
 * Percent. Every current-length value is derived from the bond's length in pixels.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.measure.converter.UnitConverter;
import javax.measure.unit.NonSI;
import javax.measure.unit.Unit;

final class ScaleBondUnitListener implements ActionListener
{
	// References
	private DrawableBond bondProperties;
	private ScaleBondDialog dialog;
	
	ScaleBondUnitListener(ScaleBondDialog dialog, DrawableBond bondProperties)
	{
		this.dialog = dialog;
		this.bondProperties = bondProperties;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		UnitConverter converter;
		
		// Coming from Scale %: Current Length is in pixels, Scale To is in %
		if (this.dialog.selectedUnits.isEmpty())
		{
			// Going from Percent to Percent needs no conversion.
			if (this.dialog.unitCombo.getSelectedItem() == NonSI.PERCENT)
				return;
			converter = NonSI.PIXEL.getConverterTo((Unit)this.dialog.unitCombo.getSelectedItem());
			
			// Calculate new length in new units, adjusting current length for new scale setting
			double length = converter.convert((this.bondProperties.getGeometry().length * this.dialog.lengthField.getValue())/100);
			
			this.dialog.lengthField.setText(Helpers.numberFormatter.format(length));
			this.dialog.currentLengthLabel.setText(Helpers.numberFormatter.format(converter.convert(this.bondProperties.getGeometry().length)));
			this.dialog.selectedUnits.add((Unit)this.dialog.unitCombo.getSelectedItem());
		}
		// Want Scale % from all other units
		else if (this.dialog.unitCombo.getSelectedItem() == NonSI.PERCENT)
		{
			converter = ((Unit)this.dialog.selectedUnits.get(0)).getConverterTo(NonSI.PIXEL);
			// The target is taken to pixels and divided by the bond length, so 25 px on a 50 px
			// bond gives 50%, and the current length then reads 100.
			double length = converter.convert(this.dialog.lengthField.getValue())/this.bondProperties.getGeometry().length * 100;
			this.dialog.lengthField.setText(Helpers.numberFormatter.format(length));
			this.dialog.currentLengthLabel.setText("100");
			this.dialog.selectedUnits.clear();
		}
		// Want a different dimensional unit from another dimensional unit
		else
		{
			// The target converts directly between the two units, while the current length is
			// recomputed from pixels.
			converter = ((Unit)this.dialog.selectedUnits.get(0)).getConverterTo((Unit)this.dialog.unitCombo.getSelectedItem());
			double length = converter.convert(this.dialog.lengthField.getValue());
			this.dialog.lengthField.setText(Helpers.numberFormatter.format(length));
			converter = NonSI.PIXEL.getConverterTo((Unit)this.dialog.unitCombo.getSelectedItem());
			this.dialog.currentLengthLabel.setText(Helpers.numberFormatter.format(converter.convert(this.bondProperties.getGeometry().length)));
			this.dialog.selectedUnits.clear();
			// The new unit replaces the old one, so the list keeps exactly one entry.
			this.dialog.selectedUnits.add((Unit)this.dialog.unitCombo.getSelectedItem());
		}
	}
}
