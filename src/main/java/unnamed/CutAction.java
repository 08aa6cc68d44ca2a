package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.text.JTextComponent;

/**
 * PopupMenu action cut contents of text component.
 */
final class CutAction extends AbstractAction
{
    private JTextComponent component;
    private TextPopupMenu owner;
    
    /**This is the constructor of the objects of this class.
     * @param owner
     * @param text
     * @param component
     */
    CutAction(final TextPopupMenu owner, final String text, final JTextComponent component)
    {
        // The text becomes the menu item label.
        super(text);
        this.owner = owner;
        this.component = component;
    }
    
    /* (non-Javadoc)
     * @see javax.swing.AbstractAction#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public final void actionPerformed(final ActionEvent event)
    {
        // Cut removes the selected text and places it on the system clipboard; the menu only
        // enables this with a selection on an editable component.
        this.component.cut();
    }
}
