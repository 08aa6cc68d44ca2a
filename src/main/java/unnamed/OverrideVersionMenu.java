/*
 * Lets the user replace the application's reported version. A string dialog collects the new
 * value, which is split on '.' and 'b' and checked to be three or four all-digit tokens; if it
 * passes, it is stored in AppInfo.current. Every rejected input, including an empty or missing
 * answer, ends in a warning dialog and leaves the version unchanged.
 */
package unnamed;

import java.util.StringTokenizer;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Represents the OverrideVersion item.
 */
public final class OverrideVersionMenu extends MenuAction {

    public OverrideVersionMenu(AppFrame context) {
        super(context, "Override Version...");
    }

    @Override
    public final void execute() {
        // prompt the user for a version number
        MessageDialog md = new MessageDialog(MessageType.QUESTION_STRING_INPUT,
                new DialogMessage("Override Version Number",
                        "Enter a new version number."), getFrame().getWindow().getCanvas(),
                null);
        md.configure();
        String overrideVersion = md.getAnswer();

        if (overrideVersion != null && overrideVersion.length() != 0) {
            // get the total number of tokens
            StringTokenizer tokens = new StringTokenizer(overrideVersion, ".b");
            boolean validVersion = true;
            // The count must be taken before the loop, because countTokens reports only the tokens
            // not yet consumed and would be zero afterwards.
            int numTokens = tokens.countTokens();
            while (tokens.hasMoreTokens()) {
                String t = tokens.nextToken();
                // A single non-digit token such as "1x" clears the flag. The loop keeps going, but
                // nothing sets the flag back.
                if (!t.matches("[0-9]+")) {
                    validVersion = false;
                }
            }
            if (numTokens == 3 || numTokens == 4) {
                if (validVersion) {
                    // The string is stored as typed, with its dots and 'b', rather than as the
                    // tokens.
                    AppInfo.current.setVersion(overrideVersion);
                } else {
                    md = new MessageDialog(MessageType.WARNING,
                            new InvalidInputDialog(
                                    "Could not perform your request because the input version number was not "
                                    + "in the correct format of 'N.N.N[bN]'."),
                            getFrame().getWindow().getCanvas(), null);
                    md.configure();
                }
            } else {
                md = new MessageDialog(MessageType.WARNING,
                        new InvalidInputDialog(
                                "Could not perform your request because the input version number was not "
                                + "in the correct format of 'N.N.N[bN]'."),
                        getFrame().getWindow().getCanvas(), null);
                md.configure();
            }
        } else {
            md = new MessageDialog(MessageType.WARNING,
                    new InvalidInputDialog(
                            "Could not perform your request because the input version number was empty."),
                    getFrame().getWindow().getCanvas(), null);
            md.configure();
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
