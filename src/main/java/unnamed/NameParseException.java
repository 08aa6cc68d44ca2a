/*
 * Reports an IUPAC name that failed to parse, with the given reason after two HTML line breaks.
 */
package unnamed;

public final class NameParseException extends DialogMessage {
    public NameParseException(String iupac, String reason) {
        super("Unparseable IUPAC Name", "The IUPAC name \"" + iupac
                + "\" could not be parsed.<br>" + "<br>" + reason);
    }
}
