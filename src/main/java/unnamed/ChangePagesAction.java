/*
 * An undoable change to the document's page grid. apply sets the grid to the new column and row
 * counts and revert sets it back to the old ones. Both then run the same three steps in the same
 * order: update the zoom controls' page label, refresh the document view, and reset the workspace.
 * The grid is set first so that the label and the view read the new size. describe builds the
 * label from the new size; for example, 3 columns and 2 rows give "Changed number of pages to
 * 3x2".
 */
package unnamed;

import gui.twod.OleDocument;

public final class ChangePagesAction extends ChangeAction {
    private final int oldColumns;
    private final int oldRows;
    private final int newColumns;
    private final int newRows;
    
    public ChangePagesAction(final Workspace workspace, final int oldColumns, final int oldRows, final int newColumns, final int newRows) {
        super(workspace);
        this.oldColumns = oldColumns;
        this.oldRows = oldRows;
        this.newColumns = newColumns;
        this.newRows = newRows;
    }
    
    @Override
    public final void apply() {
    	((OleDocument)this.workspace.getViewerContext().getDocumentView().getDocument()).setGridSize(this.newColumns, this.newRows);
    	this.workspace.getSceneManager().getZoomControls().updatePageLabel();
        this.workspace.getViewerContext().getDocumentView().refresh();
        this.workspace.reset();
    }
    
    @Override
    public final String describe() {
        return "Changed number of pages to " + this.newColumns + "x" + this.newRows;
    }
    
    @Override
    public final void revert() {
    	((OleDocument)this.workspace.getViewerContext().getDocumentView().getDocument()).setGridSize(this.oldColumns, this.oldRows);
    	this.workspace.getSceneManager().getZoomControls().updatePageLabel();
        this.workspace.getViewerContext().getDocumentView().refresh();
        this.workspace.reset();
    }
}
