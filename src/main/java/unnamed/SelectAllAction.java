package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.text.JTextComponent;

/**
 * This implements the select all menu item.
 */
final class SelectAllAction extends AbstractAction
{
    private JTextComponent component;
    private TextPopupMenu owner;
    
    /**This constructor is for the objects of this class.
     * @param owner
     * @param text
     * @param component
     */
    SelectAllAction(final TextPopupMenu owner, final String text, final JTextComponent component)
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
        // Select all selects the whole document, which also lets a following cut, copy or paste
        // act on everything.
        this.component.selectAll();
    }
}
