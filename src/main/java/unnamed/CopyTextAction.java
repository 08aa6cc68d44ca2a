package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * This is the action for "Copy Text", which sends the text of the currently
 * selected item to the system clipboard.
 *
 */
public final class CopyTextAction extends MenuAction
{
    /**
     * Create a new action object.
     * 
     * @param workspace  The workspace to define the action for.
     */
    public CopyTextAction(Workspace workspace)
    {
        super(workspace, "Copy Text");
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final void execute()
    {
        // Check for the proper combination of selections
        AtomLabel layout = null;
        // A DrawableAtom supplies its highlight and a Reaction its text layout. Any other
        // selection copies nothing.
        if (this.workspace.getDocument().getToolState().secondary instanceof DrawableAtom)
        {
            // Get the label of the selected atom
            layout = ((DrawableAtom)this.workspace.getDocument().getToolState().secondary).getHighlight();
        }
        else if (this.workspace.getDocument().getToolState().secondary instanceof DrawableLabel)
        {
            // Store the text layout object directly
            layout = ((DrawableLabel)this.workspace.getDocument().getToolState().secondary).getTextLayout();
        }

        // See if anything happened above
        if (layout != null)
        {
            // Get the content in several formats
            String htmlText = layout.toHtml();
            // RTF and plain text are both derived from the same HTML, so the three clipboard
            // formats hold the same text.
            String rtfText = Helpers.numberFormatter.htmlToRtf(htmlText);
            String plainText = Helpers.numberFormatter.stripHtml(htmlText);

            // Package everything up for the system buffer
            SystemClipboard.getInstance().copyDocumentText(this.workspace, plainText, htmlText, rtfText);
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final void configure(JMenuItem menuItem)
    {
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final void configure(JMenuItem menuItem, int screen)
    {
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final String getIconName()
    {
        return null;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final KeyStroke getKeyStroke()
    {
        return null;
    }
}
