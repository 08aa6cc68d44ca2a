package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * This is the action for the "Check for Warnings" menu option, which checks
 * the selected item for warnings again.
 *
 */
public final class CheckWarningsAction extends MenuAction
{
    /**
     * Create a new action object.
     * 
     * @param workspace  The workspace to define the action for.
     */
    public CheckWarningsAction(Workspace workspace)
    {
        super(workspace, "Check for Warnings");
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final void execute()
    {
        // Clear the 'ignore' flag
        DrawingToolState state = this.workspace.getDocument().getToolState();
        // The secondary tool-state item is cast to Drawable.
        DrawableObject drawable = (DrawableObject)state.secondary;
        drawable.setIgnoreWarnings(false);
        // The ignore flag is cleared before the reset, so the tags read afterwards reflect a new
        // check.
        this.workspace.resetTool();
        // An empty tag list shows a "No warnings found." confirmation. When there are tags, no
        // dialog is shown.
        this.workspace.reset();

        // Use that to see if there were any warnings
        if (drawable.getTags().isEmpty())
        {
            // Tell the user that no warnings were found
            DialogMessage content = new DialogMessage(
                "Check for Warnings", "No warnings found.");
            MessageDialog dialog = new MessageDialog(
                MessageType.CONFIRM, content,
                this.workspace.getViewerContext().getOwnerWindow(),
                null);
            dialog.configure();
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
