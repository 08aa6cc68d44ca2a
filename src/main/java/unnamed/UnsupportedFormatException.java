/*
 * Reports a file that is not a native filetype of the application named by AppInfo.current. Its
 * HTML details give the path, the error, and steps to check the file's extension or contact
 * support.
 */
package unnamed;

public final class UnsupportedFormatException extends DialogMessage {
    /**
     * AppInfo.current must be set before construction, since its name is read for both the message
     * and the details. The path is inserted without escaping, so a null path shows as null.
     */
    public UnsupportedFormatException(String path) {
        // The message, source path and solution are HTML; the application name comes from
        // AppInfo.current, read three times.
        super("File Read Error", "This file could not be read. "
                + "It is not a native " + AppInfo.current.getName() + " filetype.",
                "<h2>Source</h2>"
                        + "The path of the file is: <br><br><div align=\"center\"><NOBR><"
                        + "font style=\"BACKGROUND-COLOR: #DDDDDD\">" + path
                        + "</font></font></div><br><br>" + "<h2>Error</h2>"
                        + "The file is not natively recognized by "
                        + AppInfo.current.getName() + ".<br><br>" + "<h2>Solution</h2>"
                        + "See the user manual "
                        + "(<strong>Help</strong>&gt;<strong>User "
                        + "Guide</strong>) to determine which file types are "
                        + "recognized. Then check to make sure the file's extension "
                        + "is correctly labeled. Otherwise, it may be a "
                        + "corrupt file. If this is the case, please contact customer "
                        + "service and attach this file and we will be able to determine "
                        + "the issue. Contact Northwind support: "
                        + TextFormatter.makeSelfLink(WebUrls.getContactUrl()));
    }
}
