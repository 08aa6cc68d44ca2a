/*
 * A strategy that shows a file chooser over a window and returns the chosen files.
 */
package unnamed;

import java.awt.Window;
import java.io.File;

interface FileChooserDelegate {
    public abstract File[] chooseFiles(Window window, FileChooserBase chooser);
}
