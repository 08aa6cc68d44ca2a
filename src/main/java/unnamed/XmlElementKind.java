package unnamed;

/**
 * The kinds of drawing element in a Marvin document (MRV) whose order of reading matters, with
 * their XML tags: structures come before the electron flow arrows that point at their atoms.
 */
public enum XmlElementKind {
    CHEMICAL_STRUCTURE("MChemicalStruct"),
    ELECTRON_FLOW("MEFlow"),
    POLYLINE("MPolyline");

    private final String tag;

    XmlElementKind(String tag) {
        // The tag is the XML element name this kind stands for in an MRV file.
        this.tag = tag;
    }

    public final String getTag() {
        return tag;
    }
}
