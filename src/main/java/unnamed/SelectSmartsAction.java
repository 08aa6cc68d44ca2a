/*
 * Asks for a SMARTS pattern and selects every atom it matches across the document's molecules and
 * items. It first switches to the default tool if needed and calls beginSelection(true). It then
 * shows a string-input dialog, parses the answer, and collects atoms from the values of each match
 * map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Displays the SMARTS selection dialog.
 */
public final class SelectSmartsAction extends MenuAction {
    public SelectSmartsAction(Workspace workspace) {
        super(workspace, "SMARTS...");
    }

    @Override
    public final void execute() {
        if (workspace.getToolPanel().getActiveTool() != workspace.getToolPanel().getDefaultTool()) {
            workspace.getToolPanel().setActiveTool(workspace.getToolPanel().getDefaultTool());
            workspace.getSceneManager().getToolPanel().getSelectButton().setSelected(true);
        }
        workspace.getRenderer().beginSelection(true);
        MessageDialog d = new MessageDialog(MessageType.QUESTION_STRING_INPUT,
                new DialogMessage("Input SMARTS", "Input the SMARTS pattern to select:"),
                workspace.getViewerContext().getFrame(), null);
        d.configure();
        String answer = d.getAnswer();
        // A null answer leaves the selection untouched.
        if (answer != null) {
            ArrayList<Atom> atoms = new ArrayList<Atom>();
            SmartsParser parser = new SmartsParser();
            ReactionMatchFinder mFinder = new ReactionMatchFinder(workspace.getDocument().getMolecules(),
                    workspace.getDocument().getItems());
            for (Object match : mFinder.findMatches(parser.parse(answer))) {
                // Each match is read as a map whose values are atoms; an atom hit by several
                // matches is added once, in the order it was first seen.
                for (Object node : ((HashMap) match).values()) {
                    if (!atoms.contains(node))
                        atoms.add((Atom) node);
                }
            }
            // With no matched atom the current selection stays. Otherwise the atoms replace it,
            // and the item side gets NullLists.nullListD.
            if (!atoms.isEmpty())
                workspace.getRenderer().setSelection(atoms, NullLists.nullListD);
        }
    }

    @Override
    public final void configure(JMenuItem item) {
    }

    @Override
    public final void configure(JMenuItem item, int mask) {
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
