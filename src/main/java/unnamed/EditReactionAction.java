/*
 * Opens the reaction text editor through the scroll handler. It uses the secondary selection when
 * that is a ReactionArrow, and otherwise the first ReactionArrow among the renderer's shapes.
 * Nothing happens when there is no reaction arrow, and no history entry is made.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class EditReactionAction extends MenuAction
{  
    private final Workspace view;

    public EditReactionAction(Workspace view)
    {
        super(view, "Edit Reaction...");
        this.view = view;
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
        if (this.view.getDocument().getCurrentState().secondary != null &&
            this.view.getDocument().getCurrentState().secondary instanceof ReactionArrow)
        {
            this.view.getScrollHandler().showTextEditor(
                    (ReactionArrow)this.view.getDocument().getCurrentState().secondary);
        }
        else
        {
            // Edit the first reaction arrow found
            for (final Item ob : this.view.getRenderer().getShapes())
            {
                // The break limits this to one editor even when several reaction arrows exist, and
                // the one chosen depends on the order of getShapes().
                if (ob instanceof ReactionArrow)
                {
                    this.view.getScrollHandler().showTextEditor((ReactionArrow)ob);
                    break;
                }
            }
        }
    }
}
