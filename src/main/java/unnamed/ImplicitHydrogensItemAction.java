/*
 * One entry of the implicit hydrogen menu: it stores a count, where -1 is labelled Auto, and when
 * chosen sets the selected atom's hydrogen count through an undoable change.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ImplicitHydrogensItemAction extends MenuAction
{
    private final int hydrogenCount;

    public ImplicitHydrogensItemAction(final Workspace workspace, final int count)
    {
        super(workspace, count == -1 ? "Auto" : Integer.toString(count), true);

        this.hydrogenCount = count;
    }

    @Override
    public final void execute()
    {
        // Update implicit hydrogens for the selected atom
        final DrawingToolState handler = workspace.getDocument().getToolHandler();
        if(handler.secondary != null && handler.secondary instanceof DrawableAtom)
        {
            final DrawableAtom atom = (DrawableAtom)workspace.getDocument().getToolHandler().secondary;
            // Skips when the atom already has this count, so choosing the current value adds no
            // entry to the undo stack.
            if(atom.getExplicitHydrogens() != this.hydrogenCount)
            {
                // First create a new change instance, then apply it
                final ImplicitHydrogenChange change = new ImplicitHydrogenChange(workspace, atom, hydrogenCount);
                change.apply();
                // The change is applied first and then pushed; the tool and the workspace are
                // reset afterwards so the edit takes effect in the view state.
                workspace.getUndoStackManager().push(change, true);
                workspace.resetTool();
                workspace.reset();
            }
        }
    }

    @Override public final void configure(final JMenuItem item)
    {

    }

    @Override public final String getIconName()
    {
        return null;
    }

    @Override public final KeyStroke getKeyStroke()
    {
        return null;
    }

    @Override public final void configure(final JMenuItem item, final int index)
    {
    }
}
