package unnamed;

/**
 * This class is the representation of the input namespaces of a PubChem compound query, and of
 * the cache key a search result list is returned as.
 *
 * @see PubChemService
 */

public enum SearchKey {
    NAME("name"),
    CID("cid"),
    SMILES("smiles"),
    INCHI("inchi"),
    INCHIKEY("inchikey"),
    CACHEKEY("cachekey");

    /**
     * The lower-case namespace word; toString returns it so a constant can stand in text where the
     * word is needed.
     */
    private final String label;

    SearchKey(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }

}
