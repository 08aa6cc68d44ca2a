package unnamed;

/**
 * Shown when an action fails with an error that no other message covers; the details name the
 * error.
 */
public final class UnexpectedErrorMessage extends DialogMessage {
    public UnexpectedErrorMessage(Throwable e) {
        super("Unexpected Error",
                "An unexpected error occurred. Click on <b>Details</b> "
                        + "below for more specific information.", "");
        StringBuilder bld = new StringBuilder();
        bld.append("<h2>Error</h2>"
                + "The action could not be completed.<br><br>"
                + "The specific error is:<br><br>"
                + "<div align=\"center\"><font style=\"BACKGROUND-COLOR: #DDDDDD\"><i>");
        // A DialogMessage shows its own text. Any other throwable shows its toString, which is the
        // class name and message.
        bld.append(e instanceof DialogMessage ? ((DialogMessage) e).getMessageText() : e);
        bld.append("</i></font></div><br><br><h2>Solution</h2>"
                + "Try again. If the problem keeps occuring, contact support: "
                + TextFormatter.makeSelfLink(WebUrls.getContactUrl()));
        setDetails(bld.toString());
    }
}
