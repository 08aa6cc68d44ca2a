package unnamed;

/**
 * This class is the representation of all possible operations to perform on a PubChem compound identifier.
 *
 * @see PubChemService
 */
 
public enum Operation {
    /**
     * Each label is the PUG-REST path segment that toString puts into request URLs. Changing a
     * label changes the requests sent.
     */
    RECORD("record"),
    COMPOUND_PROPERTY("property"),
    SYNONYMS("synonyms"),
    SIDS("sids"),
    CIDS("cids"),
    AIDS("aids"),
    ASSAYSUMMARY("assaysummary"),
    CLASSIFICATION("classification"),
    XREFS("xrefs"),
    DESCRIPTION("description"),
    CONFORMERS("conformers");

    private final String label;

    Operation(String label) {
        this.label = label;
    }

    /**
     * URLs are built from toString, so it must return the label and not the constant name.
     */
    @Override
    public final String toString() {
        return label;
    }
    
}
