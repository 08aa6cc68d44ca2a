package unnamed;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This is the listener for the "Resize" button in the "Resize Document" window.
 *
 */
final class ResizeDocumentListener implements ActionListener
{
    /**
     * Create a new listener object. 
     * 
     * @param action  The action for which this listener handles events.
     * @param chooser  The panel that contains the selection of the new page size.
     * @param panel    The panel that contains the selection of the new margins.
     * @param dialog   The dialog window that contains the panels.
     */
    ResizeDocumentListener(
        ResizeDocumentAction action,
        PixelSizePanel chooser,
        MarginsPanel panel,
        ModalDialog dialog)
    {
        this.action = action;
        this.pageSizeChooser = chooser;
        this.marginsPanel = panel;
        this.dialog = dialog;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final void actionPerformed(ActionEvent event)
    {
        // Invalid input is only printed. The dispose below is skipped, so the dialog stays open.
        try
        {
            // If there is any change in the page size, resize everything
            Dimension dimension = this.pageSizeChooser.getPixelDimension();
            // The margins are read in the order top, right, bottom, left, matching the comparisons
            // below.
            int[] margins = this.marginsPanel.getMargins();
            // A difference in width, height or any single margin triggers a resize. With no
            // difference the dialog just closes and no undo step is recorded.
            if (dimension.width != DefaultRenderOptions.instance.pageWidth.value 
                || dimension.height != DefaultRenderOptions.instance.pageHeight.value
                || margins[0] != DefaultRenderOptions.instance.marginTop.value
                || margins[1] != DefaultRenderOptions.instance.marginRight.value
                || margins[2] != DefaultRenderOptions.instance.marginBottom.value
                || margins[3] != DefaultRenderOptions.instance.marginLeft.value)
            {
                // Create an action to resize the document
                ResizeAction change =
                    new ResizeAction(this.action.workspace,
                    DefaultRenderOptions.instance.pageWidth.value,
                    dimension.width,
                    DefaultRenderOptions.instance.pageHeight.value,
                    dimension.height);
                // The margins are set before apply so the resize uses them.
                change.setNewOffsets(margins);
                change.apply();
                // The change is pushed only after it has been applied.
                this.action.workspace.getUndoStackManager().addAction(change, true);

                // Reset the view
                this.action.workspace.getViewerContext().getDocumentView().refresh();
                // The display manager is reset before the workspace so the view matches the new
                // page.
                this.action.workspace.reset();
            }

            // We're finished with the dialog
            this.dialog.dispose();
        }

        catch (InvalidInputDialog exception)
        {
            // The dialog found invalid input
            exception.printStackTrace();
        }
    }
    
    
    /**
     * The panel with the page dimensions in it.
     */
    private PixelSizePanel pageSizeChooser;
    
    
    /**
     * The panel with the page margins in it.
     */
    private MarginsPanel marginsPanel;
    
    
    /**
     * The dialog window that contains the panels.
     */
    private ModalDialog dialog;

    
    /**
     * The action that handles the event received by this listener.
     */
    private ResizeDocumentAction action;
}
