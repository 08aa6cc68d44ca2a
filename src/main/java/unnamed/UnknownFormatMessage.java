/*
 * Reports content whose chemical format could not be identified; the caller's desc becomes the
 * details shown as its source.
 */
package unnamed;

public final class UnknownFormatMessage extends DialogMessage {
    public UnknownFormatMessage(String desc) {
        super("Unknown Chemical Format", "ChemDoodle was unable to determine the"
                + " chemical format of this content. It may have no identifiers or"
                + " is not a chemical format. View details for source.", desc);
    }
}
