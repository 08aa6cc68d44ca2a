/*
 * Reports a file that could not be found; the HTML details show the path and suggest opening it
 * again or checking the spelling at a command prompt.
 */
package unnamed;

public final class MissingFileMessage extends DialogMessage {
    public MissingFileMessage(String path) {
        // The path goes into the HTML as given, so null shows as null and its characters are not
        // escaped.
        super("File Read Error", "This file could not be located.",
                "<h2>Source</h2>"
                        + "The path of the file is: <br><br><div align=\"center\"><NOBR><"
                        + "font style=\"BACKGROUND-COLOR: #DDDDDD\">" + path
                        + "</font></font></div><br><br>" + "<h2>Error</h2>"
                        + "The file could not be found.<br><br><h2>Solution</h2>Try to open "
                        + "the file again. If you are using a command prompt "
                        + "to open files, double check your spelling.");
    }
}
