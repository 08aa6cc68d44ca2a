package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This implements the redo menu item.
 */
final class RedoAction extends AbstractAction
{
    private TextPopupMenu owner;
    
    /**This constructor is for the objects of this class.
     * @param owner
     * @param text
     */
    RedoAction(final TextPopupMenu owner, final String text)
    {
        // This action acts on the owner's undo manager rather than a text component.
        super(text);
        this.owner = owner;
    }
    
    /* (non-Javadoc)
     * @see javax.swing.AbstractAction#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public final void actionPerformed(final ActionEvent event)
    {
        // The check keeps the keyboard binding from raising an exception when there is nothing to
        // redo.
        if(this.owner.undoManager.canRedo())
        {
            this.owner.undoManager.redo();
        }
    }
}
