package unnamed;

/**
 * Shown when pasted text matches no chemical format; the pasted text is given in the details.
 */
public final class UnrecognizedPasteMessage extends DialogMessage {
    public UnrecognizedPasteMessage(String text) {
        super("Unrecognized Clipboard Content",
                "The text on the clipboard is not in a recognized chemical format. Click on <b>Details</b> below to see it.",
                "<h2>Clipboard Text</h2><pre>" + text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</pre>");
    }
}
