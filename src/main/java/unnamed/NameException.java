package unnamed;

/**
 * Used when the IUPAC name of a structure cannot be generated
 */
public final class NameException extends DialogMessage {
    /**
     * Without a description, a generic message is used; the title is always the same.
     */
    public NameException() {
        super("Unable to Generate IUPAC Name",
                "The IUPAC name for this structure could not be generated.");
    }
    public NameException(String desc) {
        super("Unable to Generate IUPAC Name",
                desc);
    }
}
