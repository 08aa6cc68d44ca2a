/*
 * Lists the PubChem search kinds. Each has a combo-box label and the tab value the URL builder
 * appends. IDENTITY has no tab, so its URL carries no tab parameter.
 */
package unnamed;

public enum PubChemSearchType {
    IDENTITY("Identity", null),
    SIMILARITY("Similarity", "similarity"),
    SUBSTRUCTURE("Substructure", "substructure"),
    SUPERSTRUCTURE("Superstructure", "superstructure"),
    SIMILARITY_3D("3D Similarity", "similarity_3d");

    private final String label;
    private final String tabName;

    public static PubChemSearchType[] copyValues() {
        // Returns a fresh array, so changes made by a caller leave later calls unaffected.
        return values().clone();
    }

    private PubChemSearchType(String text, String tab) {
        label = text;
        tabName = tab;
    }

    public final String getTabName() {
        return tabName;
    }

    public final String getLabel() {
        return label;
    }

    @Override
    public final String toString() {
        PubChemSearchType pubChemSearchType = this;
        return label;
    }
}
