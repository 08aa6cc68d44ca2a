/*
 * Decrypts a file the user picks, using a key the user types, and shows the result in a text
 * dialog. After the file is picked, a string dialog asks for the key. The key plus the application
 * name becomes the cipher key, hashed with MD5 unless keyHelper already reports it as hashed. A
 * new Cipher2 built from that key then decrypts the file text.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Random;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Represents the ReadEncryptedFile item.
 */
public final class ReadEncryptedFileMenu extends MenuAction {

    public ReadEncryptedFileMenu(AppFrame context) {
        super(context, "Read Encrypted File");
    }

    @Override
    public final void execute() {
        final JFileChooser fc = new JFileChooser();
        StringBuilder sb = new StringBuilder();
        final int val = fc.showOpenDialog(getFrame().getWindow().getCanvas());
        // If the chooser is not approved, neither the key prompt nor the result dialog appears.
        if (val == JFileChooser.APPROVE_OPTION) {
            Path f = fc.getSelectedFile().toPath();
            try {
                // The key prompt is shown before the file is read, so a read failure surfaces only
                // after the user has typed a key.
                MessageDialog md = new MessageDialog(MessageType.QUESTION_STRING_INPUT,
                        new DialogMessage("Enter Key", "Enter cypher key."), getFrame().getWindow().getCanvas(),
                        null);
                md.configure();
                String s = FileUtils.readFile(f);
                String key = md.getAnswer();
                char[] keyArray;
                // The application name is appended both for the hashed check and for the value
                // used, so the same typed key gives a different cipher key under a different
                // application name.
                if (Helpers.keyHelper.isHashed(key + AppInfo.current.getName())) {
                    keyArray = (key + AppInfo.current.getName()).toCharArray();
                } else {
                    keyArray = CryptoUtil.md5(key + AppInfo.current.getName()).toCharArray();
                }
                char[] array = {};
                char[] t1, t2;
                for (int i = 0; i < array.length; i++) {
                    array[i] = (char) (128 - array[i]);
                }
                t1 = array;
                t2 = keyArray;
                int al;
                al = t2.length + t1.length;
                int j, jj;
                char[] r = new char[al];
                for (j = 0, jj = j; j < t2.length; j++) {
                    r[jj++] = t2[j];
                }
                for (j = 0; j < t1.length; j++) {
                    r[jj++] = t1[j];
                }
                char[] cipherKey = r;
                long l = 0;
                byte[] salt = new byte[8];
                final Random random = new Random(l);
                random.nextBytes(salt);
                final Cipher2 c = new Cipher2(cipherKey);
                sb.append(c.decrypt(s));
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            // After an IOException the builder is still empty and this dialog shows no text.
            ButtonBarFactory.showText("Encrypted File", sb.toString(), getFrame().getWindow().getCanvas(), false);
        }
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
