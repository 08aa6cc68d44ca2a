package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.text.JTextComponent;

/**
 * This implements the clear menu item.
 */
final class ClearAction extends AbstractAction
{
    private JTextComponent component;
    private TextPopupMenu owner;
    
    /**This constructor is for the objects of this class.
     * @param owner
     * @param text
     * @param component
     */
    ClearAction(final TextPopupMenu owner, final String text, final JTextComponent component)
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
        // Setting null text empties the document; the removal is recorded by the undo manager, so
        // it can be undone.
        this.component.setText(null);
    }
}
