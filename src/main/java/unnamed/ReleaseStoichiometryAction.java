/*
 * Unlinks the stoichiometry grid from the selected table. execute acts only when the secondary
 * selection is a TableElement that has a grid. It applies a StoichiometryGridEdit built with a
 * null grid, records that edit in the history and resets the workspace.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * MenuAction for releasing the stoichiometry form linked to the selected table.
 */
public final class ReleaseStoichiometryAction
extends MenuAction
{
    public ReleaseStoichiometryAction(Workspace view)
    {
        super(view, "Release Stoichiometry Form");
    }
    
    @Override
    public final String getIconName()
    {
        return null;
    }
    
    @Override
    public final KeyStroke getKeyStroke()
    {
        return null;
    }
    
    @Override
    public final void configure(JMenuItem item)
    {
    }
    
    @Override
    public final void configure(JMenuItem menu, int index)
    {
    }

    @Override
    public final void execute()
    {
        // Only applies when a table is selected.
        if ((this.view.getDocument().getCurrentState()).secondary instanceof TableElement)
        {
            DrawingToolState state = this.view.getDocument().getCurrentState();
            TableElement t = (TableElement)state.secondary;
            // A table with no grid is left alone, so no empty edit enters the history.
            if (t.getGrid() == null)
            {
                return;
            }
            final StoichiometryGridEdit edit = new StoichiometryGridEdit(this.view, t, null);
            // The edit is applied before it is handed to the history with execute(edit, true).
            edit.apply();
            this.view.getHistory().execute(edit, true);
            this.view.reset();
        }
    }
}
