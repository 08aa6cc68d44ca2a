/*
 * Base checked exception for errors shown to the user, holding a title, a plain or HTML message
 * and HTML details. Subclasses either pass all three to a constructor or start from the title
 * alone and fill in the rest later through setMessage and setDetails. The message given to a
 * constructor also goes to Exception, but setMessage changes only the field that getMessageText
 * reads.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Exception carrying a title, a message and HTML details for display to the
 * user.
 */
public class DialogMessage extends Exception {
    /**
     * message and details stay null under the title-only constructor until the setters run.
     */
    private String title, message, details;

    /**
     * The exception's own getMessage is empty here, and a later setMessage does not change it.
     */
    protected DialogMessage(String title) {
        super("");
        this.title = title;
    }

    public DialogMessage(String title, String message) {
        // Details default to an empty string, so this constructor never leaves them null.
        this(title, message, "");
    }

    public DialogMessage(String title, String message, String details) {
        super(message);
        this.title = title;
        this.message = message;
        this.details = details;
    }

    public final String getDetails() {
        return details;
    }

    public final String getMessageText() {
        return message;
    }

    public final String getTitle() {
        return title;
    }

    public final void setDetails(String details) {
        this.details = details;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the full stack trace of e as text, for use in details; closing the PrintWriter at
     * the end of the try flushes it into the StringWriter before the string is read.
     */
    protected static String stackTraceOf(Exception e) {
        StringWriter sw = new StringWriter();
        try (PrintWriter writer = new PrintWriter(sw)) {
            e.printStackTrace(writer);
        }
        return sw.toString();
    }
}
