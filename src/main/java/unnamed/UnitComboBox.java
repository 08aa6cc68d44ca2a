/*
 * Combo box over one static list of length units, built in the static block: centimetre, inch,
 * millimetre and pixel. It tracks a base unit and a selected unit. commitSelection moves the
 * selected unit into base and takes the newly chosen item, so getConverter maps values from the
 * previous unit to the current one.
 */
package unnamed;

import java.util.ArrayList;

import javax.measure.converter.UnitConverter;
import javax.measure.unit.NonSI;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;
import javax.swing.JComboBox;

public final class UnitComboBox extends JComboBox {

    /**
     * Filled by the static initializer before any constructor runs, so the superclass call can
     * read it; every instance gets the same list.
     */
    private static ArrayList unitChoices;

    private final ArrayList allUnits;
    private final boolean allowsChange;

    private Unit baseUnit;
    private Unit selectedUnit;

    public UnitComboBox(final Unit baseUnit, final boolean allowsChange) {
        super(unitChoices.toArray());
        setSelectedItem(baseUnit);
        this.allUnits = unitChoices;
        this.baseUnit = baseUnit;
        this.allowsChange = false;
        selectedUnit = baseUnit;
    }

    public final void addSelectionListener() {
        addActionListener(new UnitSelectionListener(this));
    }

    public final UnitConverter getConverter() {
        return baseUnit.getConverterTo(selectedUnit);
    }

    public final Unit getUnit() {
        return selectedUnit;
    }

    /**
     * Example: starting at pixel and choosing inch, then millimetre, leaves inch as base and
     * millimetre as selected.
     */
    public final void commitSelection() {
        baseUnit = selectedUnit;
        selectedUnit = (Unit)getSelectedItem();
    }

    public final boolean isReadOnly() {
        return allowsChange;
    }

    static {
        final ArrayList units = new ArrayList(5);
        units.add(SI.CENTI(SI.METER));
        units.add(NonSI.INCH);
        units.add(SI.MILLI(SI.METER));
        units.add(NonSI.PIXEL);
        unitChoices = units;
    }

}
