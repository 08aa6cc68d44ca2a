/*
 * Handles the Build Structure button of the name dialog: it parses the typed text with a new
 * OpsinNameConverter, adds the resulting molecule or its fragments to the workspace through the
 * paste handler, reports any OPSIN warning, and closes the dialog only when a structure was added.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

final class ParseIupacNameListener implements ActionListener {

    private WrappingTextArea textArea;

    private ModalDialog dialog;

    private ParseIupacNameAction action;

    ParseIupacNameListener(ParseIupacNameAction action, WrappingTextArea textArea, ModalDialog dialog) {
        this.action = action;
        this.textArea = textArea;
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        String iupacName = textArea.getText();
        // Only zero-length text is rejected here; text made only of spaces still reaches the
        // parser.
        if (iupacName.length() != 0) {
            OpsinNameConverter nameConverter = new OpsinNameConverter();
            try {
                DrawableMolecule mol = nameConverter.parseName(iupacName);
                ArrayList molecules;
                // A result with fragments is pasted as its separate fragments, first spread out by
                // DistributeLayout with a spacing of 20; a single molecule is wrapped in a
                // one-element list so both paths share the addItems call.
                if (mol.hasFragments()) {
                    molecules = mol.getFragments();
                    DistributeLayout layout = new DistributeLayout(molecules, NullLists.nullListD);
                    layout.setSpacing(20d);
                    layout.relayout();
                }
                else{
                    molecules = new ArrayList<DrawableMolecule>(1);
                    molecules.add(mol);
                }
                action.workspace.getPasteHandler().addItems(molecules, NullLists.nullListD);

                // The warning appears after the structure has already been added, so it informs
                // without undoing anything.
                if (mol.getProperties().containsKey("opsin_warning")) {
                    MessageDialog message = new MessageDialog(
                            MessageType.WARNING,
                            new DialogMessage(
                                    "IUPAC Name Parser Warning",
                                    "Parsing the IUPAC name \"" + iupacName + "\" generated a warning.<br><br>" +
                                            (String) mol.getProperties().get("opsin_warning")
                            ),
                            action.workspace.getViewerContext().getOwnerWindow(),
                            null
                    );
                    message.configure();
                }
                dialog.dispose();
            }
            catch (NameParseException ex) {
                MessageDialog message = new MessageDialog(
                        MessageType.WARNING,
                        ex,
                        action.workspace.getViewerContext().getOwnerWindow(),
                        null
                );
                message.configure();
                return;
            }
        }
        else{
            MessageDialog message = new MessageDialog(
                    MessageType.WARNING,
                    new DialogMessage("IUPAC Name Parser Warning", "Please enter an IUPAC name to be parsed into a structure."),
                    action.workspace.getViewerContext().getOwnerWindow(),
                    null
            );
            message.configure();
        }
    }
}
