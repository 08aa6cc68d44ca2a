/*
 * Lists the four GSRS search kinds. Each has a combo-box label and the value sent as the URL's
 * type parameter.
 */
package unnamed;

public enum SearchType {
    SUBSTRUCTURE("Substructure", "substructure"),
    EXACT("Exact", "exact"),
    FLEX("Flex", "flex"),
    SIMILARITY("Similarity", "similarity");

    private final String label;
    private final String queryValue;

    public static SearchType[] copyValues() {
        return values().clone();
    }

    private SearchType(String text, String value) {
        label = text;
        queryValue = value;
    }

    public final String getQueryValue() {
        return queryValue;
    }

    public final String getLabel() {
        return label;
    }

    @Override
    public final String toString() {
        SearchType searchType = this;
        return label;
    }
}
