package unnamed;

/**
 * Shown for an error that the program cannot recover from; the message dialog adds a button to
 * exit the program, and the details name the error.
 */
public final class ExitMode extends DialogMessage {
    public ExitMode(Throwable e) {
        super("Fatal Error",
                "A fatal error occurred and " + AppInfo.current.getName() + " may no longer work properly. Click on <b>Details</b> "
                        + "below for more specific information.", "");
        // The details are HTML: a heading with the error, then a solution with a support link.
        StringBuilder bld = new StringBuilder();
        bld.append("<h2>Error</h2>The specific error is:<br><br>"
                + "<div align=\"center\"><font style=\"BACKGROUND-COLOR: #DDDDDD\"><i>");
        // A DialogMessage shows its own message text; any other throwable shows its toString,
        // which gives its class name and message.
        bld.append(e instanceof DialogMessage ? ((DialogMessage) e).getMessageText() : e);
        bld.append("</i></font></div><br><br><h2>Solution</h2>"
                + "Save your work and restart. If the problem keeps occuring, contact support: "
                + TextFormatter.makeSelfLink(WebUrls.getContactUrl()));
        setDetails(bld.toString());
    }
}
