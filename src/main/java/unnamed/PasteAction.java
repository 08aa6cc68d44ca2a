package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.text.JTextComponent;

/**
 * This implements the paste menu item.
 */
final class PasteAction extends AbstractAction
{
    private JTextComponent component;
    private TextPopupMenu owner;
    
    /**This constructor is for the objects of this class.
     * @param owner
     * @param text
     * @param component
     */
    PasteAction(final TextPopupMenu owner, final String text, final JTextComponent component)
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
        // Paste replaces any selection with the clipboard text; the menu enables this only when
        // the clipboard holds a string.
        this.component.paste();
    }
}
