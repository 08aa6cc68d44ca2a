package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.text.JTextComponent;

/**
 * This implements the copy menu item.
 */
final class CopyAction extends AbstractAction
{
    private JTextComponent component;
    private TextPopupMenu owner;
    
    /**This constructor is for the objects of this class.
     * @param owner
     * @param text
     * @param component
     */
    CopyAction(final TextPopupMenu owner, final String text, final JTextComponent component)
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
        // Copy places the selected text on the system clipboard and leaves the document unchanged;
        // enabled only while text is selected.
        this.component.copy();
    }
}
