package unnamed;

/**
 * Used when the IUPAC name of a structure cannot be generated
 */
public final class NomenclatureException extends DialogMessage {
    /**
     * Without a description, a generic message is used; the title is always the same.
     */
    public NomenclatureException() {
        super("Unable to Generate IUPAC Name",
                "The IUPAC name for this structure could not be generated.");
    }
    /**
     * The title matches the no-argument form; only the message comes from the caller.
     */
    public NomenclatureException(String desc) {
        super("Unable to Generate IUPAC Name",
                desc);
    }
}
