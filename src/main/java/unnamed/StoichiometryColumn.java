/*
 * Enumerates stoichiometry table columns in declaration order, each pairing a display label with
 * the UnitSet its values use. FORMULA, COEFFICIENTS and EQUIVALENTS have no unit, so the unit is
 * null for them.
 */
package unnamed;

public enum StoichiometryColumn
{
    FORMULA("Formula", null), 
    MOLECULAR_MASS("Molecular Mass", UnitSet.atomicMassUnits), 
    COEFFICIENTS("Coefficients", null), 
    EQUIVALENTS("Equivalents", null), 
    EXCESS_MASS("Excess Mass", UnitSet.massUnits), 
    MOLARITY("Molarity", UnitSet.molarityUnits), 
    DENSITY("Density", UnitSet.densityUnits), 
    VOLUME("Volume", UnitSet.volumeUnits), 
    REACTING_MOLES("Reacting Moles", UnitSet.moleUnits), 
    REACTING_MASS("Reacting Mass", UnitSet.massUnits), 
    OUTPUT_MOLES("Output Moles", UnitSet.moleUnits), 
    OUTPUT_MASS("Output Mass", UnitSet.massUnits), 
    PERCENT_COMPLETION("%Completion", UnitSet.percentUnits), 
    EXPECTED_MASS("Expected Mass", UnitSet.massUnits), 
    EXPECTED_MOLES("Expected Moles", UnitSet.moleUnits), 
    MEASURED_MASS("Measured Mass", UnitSet.massUnits), 
    PURITY("Purity (by mass)", UnitSet.percentUnits), 
    PERCENT_YIELD("%Yield", UnitSet.percentUnits);
    
    private final String label;
    /**
     * Null for the unitless columns, so callers must check before using it.
     */
    private final UnitSet unit;
    
    /**
     * Returns a separate array of all constants in declaration order; changing it does not affect
     * the enum.
     */
    public static StoichiometryColumn[] copyValues() {
        return StoichiometryColumn.values().clone();
    }
    
    private StoichiometryColumn(final String label, final UnitSet unit) {
        this.label = label;
        this.unit = unit;
    }
    
    public final String getLabel() {
        return this.label;
    }
    
    public final UnitSet getUnit() {
        return this.unit;
    }
}
