/*
 * Fixed read error asking the user to send in the file, ending with a support link that
 * TextFormatter builds from WebUrls; the details stay empty because the two-argument constructor
 * is used.
 */
package unnamed;

/**
 * Reports a file that could not be read.
 */
public final class LoadFailure extends DialogMessage {
    public LoadFailure() {
        super("File Read Error",
                "This file could not be read. Please contact customer service and "
                        + "attach this file and we will be able to determine the issue. "
                        + "Contact Northwind support: "
                        + TextFormatter.makeSelfLink(WebUrls.getContactUrl()));
    }
}
