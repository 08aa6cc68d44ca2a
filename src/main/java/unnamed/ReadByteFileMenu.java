/*
 * Lets the user pick any file and shows its bytes as hexadecimal text, 32 hex characters per line
 * in groups of four.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Represents the ReadByteFile item.
 */
public final class ReadByteFileMenu extends MenuAction {

    public ReadByteFileMenu(AppFrame context) {
        super(context, "Read Byte File");
    }

    @Override
    public final void execute() {
        final JFileChooser fc = new JFileChooser();
        final int val = fc.showOpenDialog(getFrame().getWindow().getCanvas());
        // Any other chooser result, such as a cancel, means nothing is read or shown.
        if (val == JFileChooser.APPROVE_OPTION) {
            Path f = fc.getSelectedFile().toPath();
            try (BufferedInputStream stream = new BufferedInputStream(Files.newInputStream(f))) {
                // The buffer is sized from available() and filled with a single read call. The
                // try-with-resources closes the stream on both normal and exceptional exit.
                byte[] b = new byte[stream.available()];
                stream.read(b);
                String s = ByteUtils.toHexString(b);
                StringBuilder sb = new StringBuilder();
                // iterate over each 32 chars, print new line
                for (int i = 0; i < s.length(); i++) {
                    sb.append(s.charAt(i));
                    // The newline test comes first, so position 31 of each line gets a line break
                    // instead of a space. Positions 3, 7, … 27 get a space and 31 gets a newline,
                    // giving eight groups of four.
                    if (i % 32 == 31) {
                        sb.append('\n');
                    } else if (i % 4 == 3) {
                        sb.append(' ');
                    }
                }
                ButtonBarFactory.showText("Byte File", sb.toString(), getFrame().getWindow().getCanvas(), false);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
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
