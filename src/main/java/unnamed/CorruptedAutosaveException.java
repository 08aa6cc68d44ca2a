/*
 * Reports an autosave that failed to load. The message names the autosave with its 13-character
 * ending removed. The HTML details show the full file name, tell the user it now carries a
 * .corrupted suffix and end with a support link.
 */
package unnamed;

import java.nio.file.Path;

public final class CorruptedAutosaveException extends DialogMessage {
    public CorruptedAutosaveException(Path path) {
        // messageFor runs before the details string is built, and both read path.getFileName(); a
        // null path shows as the word null in each.
        super("Corrupted Autosave Error", messageFor(path),
                "<h2>Error</h2>" + "The autosave located at the following path is "
                        + "corrupted.<br><br>"
                        + "<div align=\"center\"><font style=\"BACKGROUND-COLOR: #DDDDDD\"><i>"
                        + (path == null ? "null" : path.getFileName().toString())
                        + "</i></font></div><br>"
                        + "This file has been appended with <i>.corrupted</i> " + "and will "
                        + "no longer be considered by ChemDoodle.<br><br>"
                        + "<h2>Solution</h2>If there is important data in this file, "
                        + "it may be possible to recover it. "
                        + "Contact Northwind support: "
                        + TextFormatter.makeSelfLink(WebUrls.getContactUrl()));
    }

    /**
     * Builds the short message, quoting the file name without its autosave ending.
     */
    private static String messageFor(Path filePath) {
        StringBuilder bld = new StringBuilder();
        bld.append("ChemDoodle failed to load the data from autosave \"");
        if (filePath == null) {
            bld.append("null");
        } else {
            String fccn = filePath.getFileName().toString();
            // A name of 13 characters or fewer is kept whole; a 20-character name keeps its first
            // 7 characters.
            if (fccn.length() > 13)
                fccn = fccn.substring(0, fccn.length() - 13); // strip the 13-character autosave ending
            bld.append(fccn);
        }
        bld.append("\".");
        return bld.toString();
    }
}
