/*
 * Collects the paths of images that could not be found. Callers add each path with addPath and
 * then call finish, which writes the message and the HTML details. Until finish runs, both stay
 * null.
 */
package unnamed;

import java.util.ArrayList;

public final class MissingImagesException extends DialogMessage {
    /**
     * Always equals the number of entries in paths, since addPath changes both together.
     */
    private int numberOfMissingImages = 0;
    private final ArrayList paths;

    public MissingImagesException() {
        super("Image Load Failure");
        paths = new ArrayList();
    }

    public final void addPath(String path) {
        numberOfMissingImages++;
        paths.add(path);
    }

    public final void finish() {
        // set appropriate message
        String plural = "";
        String other = "it";
        // A count of 0 or 1 takes the singular wording; 3 paths give "3 images could not be found,
        // they may have been moved or deleted."
        if (numberOfMissingImages > 1) {
            plural = "s";
            other = "they";
        }
        setMessage(numberOfMissingImages + " image" + plural
                + " could not be found, " + other + " may have been moved or deleted.");
        StringBuilder bld = new StringBuilder();
        bld.append("<h2>These files could not be located:</h2><ol>");
        // Paths are listed in the order they were added, duplicates included, as items of an
        // ordered list.
        for (Object obj : paths) {
            bld.append("<li>" + (String) obj + "</li>");
        }
        bld.append("</ol><h2>Solution</h2>"
                + "You may correct the path to the file by right-clicking on the broken image and "
                + "selecting <b>Find Image...</b>.<br><br>You may also consider embedding entire "
                + "images in the ChemDoodle Document rather than just the path. This option can "
                + "be selected in <b>Preferences</b>.");
        setDetails(bld.toString());
    }

    /**
     * Counts addPath calls, whether or not finish has run.
     */
    public final int getCount() {
        return numberOfMissingImages;
    }
}
