package unnamed;

public final class IupacParseException extends DialogMessage {
    /**
     * The message is HTML, so the name and reason are separated by line breaks.
     */
    public IupacParseException(String iupac, String reason) {
        super("Unparseable IUPAC Name", "The IUPAC name \"" + iupac
                + "\" could not be parsed.<br>" + "<br>" + reason);
    }
}
