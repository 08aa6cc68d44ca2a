package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This implements the undo menu item.
 */
final class UndoAction extends AbstractAction
{
    private TextPopupMenu owner;
    
    /**This is the constructor of the objects of this class.
     * @param owner
     * @param text
     */
    UndoAction(final TextPopupMenu owner, final String text)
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
        // undo.
        if(this.owner.undoManager.canUndo())
        {
            this.owner.undoManager.undo();
        }
    }
}
