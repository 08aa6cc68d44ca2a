/*
 * Builds a bar of document commands in three groups split by separators: creating, opening and
 * page count; saving and printing; and the zoom controls. The zoom controls are kept in fields so
 * the getters can return them. updatePageLabel rewrites a page-position label from the current
 * tab's page grid and the current canvas's row and column.
 */
package unnamed;

import javax.swing.JLabel;
import gui.twod.OleDocument;
import gui.twod.DrawingCanvas;

public final class DocumentBar
  extends FixedToolBar
{
  private final Workspace editor;
  private final ZoomInAction zoomInAction;
  private final ZoomOutAction zoomOutAction;
  private final ZoomFitWidthAction zoomFitWidthAction;
  private final ZoomFitWindowAction zoomFitWindowAction;
  private final ScaleComboBox scaleComboBox;
  private final JLabel pageLabel = new JLabel();
  
  public DocumentBar(Workspace paramWorkspace)
  {
    super(0);
    editor = paramWorkspace;
    
    add(new NewDocumentAction(editor));
    add(new NewFormattedDocumentAction(editor));
    add(new OpenAction(editor));
    add(new NumberOfPagesButton(editor));
    
    addSeparator();
    
    add(new SaveAction(editor));
    
    add(new PrintAction(editor));
    add(new PrintPreviewAction(editor));
    
    addSeparator();
    
    // Each zoom control is added and stored in a single expression, so the button on the bar is
    // the same object the getters return.
    add(scaleComboBox = new ScaleComboBox(editor));
    add(zoomInAction = new ZoomInAction(editor));
    add(zoomOutAction = new ZoomOutAction(editor));
    add(zoomFitWidthAction = new ZoomFitWidthAction(editor));
    add(zoomFitWindowAction = new ZoomFitWindowAction(editor));
  }
  
  /**
   * Updates label showing current page number, and total number of pages in
   * the paginated model, if document has more than one page.
   */
  public final void updatePageLabel()
  {
    OleDocument localDocument;
    // Returns without touching the label if the workspace, its viewer context or its document
    // holder is missing.
    if ((pageLabel == null) || (editor == null) || (editor.getViewerContext() == null) || (editor.getViewerContext().getDocumentHolder() == null)) {
      return;
    }
    // A missing tab or a 1 by 1 grid counts as a single page, so the label is emptied. The length
    // check skips setText when the label is already empty.
    if (((localDocument = (OleDocument)editor.getViewerContext().getDocumentHolder().getCurrentTab()) == null) || ((localDocument.getGridWidth() == 1) && (localDocument.getGridHeight() == 1)))
    {
      if (pageLabel.getText().length() != 0) {
        pageLabel.setText("");
      }
      return;
    }
    DrawingCanvas localEditorPane = editor.getViewerContext().getCanvasHolder().getCurrent();
    // Row and column are zero-based on the canvas and shown one-based. Both stay at 1 when there
    // is no current canvas.
    int i = 1;
    int j = 1;
    if (localEditorPane != null)
    {
      i = localEditorPane.getRow() + 1;
      j = localEditorPane.getColumn() + 1;
    }
    if (localDocument.getGridWidth() == 1) {
      pageLabel.setText("Page " + j + " of " + localDocument.getGridHeight() + "  ");
    } else if (localDocument.getGridHeight() == 1) {
      pageLabel.setText("Page " + i + " of " + localDocument.getGridWidth() + "  ");
    } else {
      // Example: in a 2 by 2 grid with the canvas at row 0, column 1, the text reads "Page (1,2)
      // of (2,2)" followed by two spaces.
      pageLabel.setText("Page (" + i + "," + j + ") of (" + localDocument.getGridWidth() + "," + localDocument.getGridHeight() + ")  ");
    }
  }
  

  public final ScaleComboBox getZoomCombo()
  {
    return scaleComboBox;
  }
  
  public final AbstractIconButton getBondMenu()
  {
    return zoomInAction;
  }
  
  public final AbstractIconButton getChainMenu()
  {
    return zoomOutAction;
  }
  
  public final AbstractToggleIconButton getTextMenu()
  {
    return zoomFitWidthAction;
  }
  
  public final AbstractToggleIconButton getArrowMenu()
  {
    return zoomFitWindowAction;
  }
  
  public final JLabel getPageLabel()
  {
    return pageLabel;
  }

  /** The zoom box (as getZoomCombo). */
  public final ScaleComboBox getScaleBox()
  {
    return getZoomCombo();
  }
}
