/*
 * Wraps a failure during a file write. The message is fixed, and the details quote the underlying
 * error, suggest saving again or in another format, and end with a support link.
 */
package unnamed;

public final class IoErrorMessage extends DialogMessage {
    public IoErrorMessage(Exception e) {
        super("File Write Error",
                "This file could not be written. Click on <b>Details</b> " +
                        "below for more specific information.", "");

        StringBuilder bld = new StringBuilder();
        bld.append("<h2>Error</h2>"
                + "This file could not be written.<br><br>"
                + "The specific error is:<br><br>"
                + "<div align=\"center\"><font style=\"BACKGROUND-COLOR: #DDDDDD\"><i>");
        // A DialogMessage contributes its message text; any other exception contributes its
        // toString, which is its class name followed by its message if it has one.
        bld.append(e instanceof DialogMessage ? ((DialogMessage) e).getMessageText() : e);
        bld.append("</i></font></font></div><br><br><h2>Solution</h2>"
                    + "Try to save again. If the problem keeps occuring, try "
                    + "saving as a different format. Contact Northwind support: "
                    + TextFormatter.makeSelfLink(WebUrls.getContactUrl()));
        // Replaces the empty details passed to the constructor above.
        setDetails(bld.toString());
    }
}
