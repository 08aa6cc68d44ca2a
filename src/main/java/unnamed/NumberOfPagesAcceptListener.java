package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import gui.twod.OleDocument;

/**
 * This is the listener for the "Accept" button in the "Number of Pages..."
 * action dialog.
 *
 */
final class NumberOfPagesAcceptListener implements ActionListener
{
    /**
     * Create a new listener object.
     * 
     * @param action  The action that the listener handles events for.
     * @param dimensions  The panel that contains the new page dimensions.
     * @param document  The document that the change applies to.
     * @param dialog  The dialog in which the panels are contained.
     */
    NumberOfPagesAcceptListener(
        NumberOfPagesAction action,
        GridSizePanel dimensions,
        OleDocument document,
        ModalDialog dialog)
    {
        // The listener keeps only these four references, all taken when the dialog is built.
        this.action = action;
        this.dimensions = dimensions;
        this.document = document;
        this.dialog = dialog;
    }

    
    /**
     * {@inheritDoc}
     */
    @Override
    public final void actionPerformed(ActionEvent event)
    {
        // See if there are any changes
        if (this.dimensions.getRows() != this.document.getGridWidth()
            || this.dimensions.getColumns() != this.document.getGridHeight())
        {
            // The change holds both the current and the new grid sizes, so undoing it can restore
            // the old grid.
            ChangePagesAction change = new ChangePagesAction(
                this.action.workspace, this.document.getGridWidth(),
                this.document.getGridHeight(),
                this.dimensions.getRows(),
                this.dimensions.getColumns());
            // The change is applied before it is pushed, so the stack only ever holds changes that
            // are already in effect.
            change.apply();
            // The dialog is disposed whether or not a change was made.
            this.action.workspace.getUndoStackManager().addAction(change, true);
        }

        // We're finished with the dialog
        this.dialog.dispose();
    }


    /**
     * The panel that contains the new page dimensions.
     */
    private GridSizePanel dimensions;
    

    /**
     * The document that the change applies to.
     */
    private OleDocument document;
    
    
    /**
     * The dialog in which the panels are contained.
     */
    private ModalDialog dialog;
    
    
    /**
     * The action that the listener handles events for.
     */
    private NumberOfPagesAction action;
}
