/*
 * Menu action that marks the tool handler's secondary object so its warnings are ignored. If that
 * object is an atom tagged by CloseAtomsCheck, every other atom from the document's
 * getSelectedAtoms that sits at the same position is marked too. The tool and the workspace are
 * reset afterwards.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class DisableWarningsAction extends MenuAction {

    public DisableWarningsAction(Workspace document) {
        super(document, "Disable Warnings");
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final void configure(JMenuItem menuItem) {
    }

    @Override
    public final void configure(JMenuItem menuItem, int index) {
    }

    @Override
    public final void execute() {
        DrawingToolState measureState = this.workspace.getDocument().getToolHandler();
        // The secondary object must be non-null, because setIgnoreWarnings is called on it after
        // the atom branch no matter what kind of object it is.
        DrawableObject target = (DrawableObject) measureState.secondary;
        if (target instanceof DrawableAtom) {
            DrawableAtom atom = (DrawableAtom) target;
            // Atoms sharing the flagged atom's position get their warnings disabled too
            if (atom.hasTagOfClass(CloseAtomsCheck.class)) {
                for (DrawableAtom other : (ArrayList<DrawableAtom>) this.workspace.getDocument().getSelectedAtoms()) {
                    // The flagged atom itself is skipped here because it is marked after the loop
                    // along with any other target.
                    if (atom == other || !other.isAtSamePosition(atom)) continue;
                    other.setIgnoreWarnings(true);
                }
            }
        }
        target.setIgnoreWarnings(true);
        this.workspace.resetTool();
        this.workspace.reset();
    }

}
