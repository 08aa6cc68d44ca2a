package unnamed;

/**
 * This class is the representation of the PubChem databases a query can address.
 *
 * @see PubChemService
 */

public enum RecordType2 {
    COMPOUND("compound"),
    SUBSTANCE("substance"),
    ASSAY("assay");

    private final String label;

    RecordType2(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }

}
