/*
 * Reads the periodic table data file, decrypts it with the shared periodic-table cipher and shows
 * the result in a text dialog, following the same pattern as the API license reader.
 */
package unnamed;

import java.io.IOException;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Represents the ReadPeriodicTable item.
 */
public final class ReadPeriodicTableMenu extends MenuAction {

    public ReadPeriodicTableMenu(AppFrame context) {
        super(context, "Read Periodic Table File");
    }

    @Override
    public final void execute() {
        StringBuilder sb = new StringBuilder();
        try {
            // An IOException is printed and the builder stays empty, so the dialog below still
            // opens, but with no text.
            String s = Cipher2.periodicTableCipher.decrypt(FileUtils.readFile(AppPaths.periodicTableFile));
            sb.append(s);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        ButtonBarFactory.showText("Periodic Table File", sb.toString(), getFrame().getWindow().getCanvas(), false);
    }

    @Override
    public final void configure(JMenuItem item) {
        // nothing to initialize
    }

    @Override
    public final void configure(JMenuItem item, int index) {
        // nothing to update
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
