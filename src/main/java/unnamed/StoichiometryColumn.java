package unnamed;

/**
 * Columns of a stoichiometry table. Each has a display label and an optional unit set, which is
 * null for unitless columns.
 */
public enum StoichiometryColumn
{
    FORMULA("Formula", null), 
    MOLECULAR_MASS("Molecular Mass", UnitSet.ATOMIC_MASS_UNITS), 
    COEFFICIENTS("Coefficients", null), 
    EQUIVALENTS("Equivalents", null), 
    EXCESS_MASS("Excess Mass", UnitSet.MASS_UNITS), 
    MOLARITY("Molarity", UnitSet.MOLARITY_UNITS), 
    DENSITY("Density", UnitSet.DENSITY_UNITS), 
    VOLUME("Volume", UnitSet.VOLUME_UNITS), 
    REACTING_MOLES("Reacting Moles", UnitSet.MOLE_UNITS), 
    REACTING_MASS("Reacting Mass", UnitSet.MASS_UNITS), 
    OUTPUT_MOLES("Output Moles", UnitSet.MOLE_UNITS), 
    OUTPUT_MASS("Output Mass", UnitSet.MASS_UNITS), 
    PERCENT_COMPLETION("%Completion", UnitSet.PERCENT_UNITS), 
    EXPECTED_MASS("Expected Mass", UnitSet.MASS_UNITS), 
    EXPECTED_MOLES("Expected Moles", UnitSet.MOLE_UNITS), 
    MEASURED_MASS("Measured Mass", UnitSet.MASS_UNITS), 
    PURITY("Purity (by mass)", UnitSet.PERCENT_UNITS), 
    PERCENT_YIELD("%Yield", UnitSet.PERCENT_UNITS);
    
    private final String label;
    private final UnitSet unit;
    
    /**
     * Returns a fresh copy, so callers cannot change the shared order.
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
