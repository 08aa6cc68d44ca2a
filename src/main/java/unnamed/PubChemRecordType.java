package unnamed;

/**
 * This class is the representation of the PubChem databases a query can address.
 *
 * @see PubChemService
 */

public enum PubChemRecordType {
    COMPOUND("compound"),
    SUBSTANCE("substance"),
    ASSAY("assay");

    private final String label;

    PubChemRecordType(String label) {
        this.label = label;
    }

    /**
     * Returns the lowercase label, not the constant name; name() still gives the upper-case form.
     */
    @Override
    public final String toString() {
        return label;
    }

}
