package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.measure.converter.UnitConverter;
import javax.measure.unit.Unit;
import javax.swing.JLabel;

/**
 * This class converts the field values when the unit selected in the combo box
 * of a DimensionPanel changes.
 * 
 */
final class UnitChangeListener implements ActionListener
{	
    private JLabel unitLabel;
    /**
     * One-element list holding the previously selected unit, shared with the panel.
     */
    private ArrayList unitHistory;
    private DimensionPanel owner;
	
    /**This is the constructor of objects of this class.
     * @param owner
     * @param unitLabel
     * @param unitHistory
     */
    UnitChangeListener(final DimensionPanel owner, final JLabel unitLabel, final ArrayList unitHistory)
    {
        super();
        this.owner = owner;
        this.unitLabel = unitLabel;
        this.unitHistory = unitHistory;
    }
	
    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        this.unitLabel.setText("  " + this.owner.unitCombo.getSelectedItem());
        // Converts from the old unit to the new one, so the shown size stays the same.
        final UnitConverter converter = ((Unit)(this.unitHistory.get(0))).getConverterTo((Unit)(this.owner.unitCombo.getSelectedItem()));
        double newW;
        double newH;
        // getValue returns an Integer, so any fraction in the field is lost before conversion.
        newW = converter.convert(this.owner.widthField.getValue());
        newH = converter.convert(this.owner.heightField.getValue());
			
        this.owner.widthField.setText(Helpers.numberFormatter.format(newW));
        this.owner.heightField.setText(Helpers.numberFormatter.format(newH));
        // The new unit replaces the old one, keeping the list at one element.
        this.unitHistory.clear();
        this.unitHistory.add((Unit)(this.owner.unitCombo.getSelectedItem()));
    }
}
