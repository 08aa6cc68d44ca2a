/*
 * Reads the API license file, decrypts it with the shared license cipher and shows the plain text
 * in a dialog.
 */
package unnamed;

import java.io.IOException;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Represents the ReadApiLicense item.
 */
public final class ReadApiLicenseMenu extends MenuAction {

    public ReadApiLicenseMenu(AppFrame context) {
        super(context, "Read API License File");
    }

    @Override
    public final void execute() {
        StringBuilder sb = new StringBuilder();
        try {
            // Reading and decrypting happen in one step, and an IOException from the read leaves
            // the builder empty.
            String s = Cipher2.apiLicenseCipher.decrypt(FileUtils.readFile(AppPaths.apiLicenseFile));
            sb.append(s);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // The dialog opens even after a failure, and then it shows empty text.
        ButtonBarFactory.showText("API License File", sb.toString(), getFrame().getWindow().getCanvas(), false);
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
