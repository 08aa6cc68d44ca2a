package unnamed;

import java.awt.Point;
import java.awt.geom.Rectangle2D;

import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.StyledDocument;
import javax.vecmath.Point2f;

/**
 * 
 * Coordinates the active text editors and the stoichiometry dialog.
 * 
 */
public final class EditController
{
	private final Workspace editor;
	private ReactionArrow selectedText;
	private EditorOverlay activeEditor;
	private StoichiometryDialog stoichDialog;
	
	public EditController(final Workspace editor)
	{
		this.editor = editor;
	}
	
	/**
	 * Close any active editable area, applying changes if requested
	 */
	public final void endEdit(final boolean apply)
	{
		// With nothing open this returns at once; the tool panel and redo stack are left alone.
		if (!isEditing()) return;
		
		// First close any active editors
		if (activeEditor != null)
		{
			activeEditor.close(apply);
			activeEditor = null;
		} else if (stoichDialog != null)
		{
			// Applying runs the dialog's checks; a rejected coefficient is not written but the
			// dialog still closes.
			if (apply)
				finishStoichDialog();
			else
				closeStoichDialog();
		}
		// Reactivates the root tool when it is current, then sets the current tool again so it
		// refreshes.
		if (editor.getToolPanel().getCurrent() == editor.getToolPanel().getDragTool())
			editor.getToolPanel().getDragTool().setActive(true);
		editor.getToolPanel().setCurrent(editor.getToolPanel().getCurrent());
		
		// The workspace redo stack is cleared after any edit ends.
		editor.getUndoStackManager().clear();
		editor.refreshModel();
	}
	
	/**
	 * Clear the secondary selection and close any active editable area, applying changes
	 */
	public final void discardEdit()
	{
		// The secondary selection is cleared first, and any open editor or dialog is applied,
		// never discarded.
		editor.getDocument().getToolState().setSecondary(null);
		if (activeEditor != null)
		{
			activeEditor.close(true);
			activeEditor = null;
		} else if (stoichDialog != null)
			finishStoichDialog();
		editor.getUndoStackManager().clear();
	}
	
	public final void closeEditor()
	{
		if (activeEditor == null)
			return;
		activeEditor.close(false);
		if (QueryOption.queryDialog.isVisible())
			QueryOption.queryDialog.setVisible(false);
		activeEditor = null;
		if (editor.getToolPanel().getCurrent() == editor.getToolPanel().getDragTool())
			editor.getToolPanel().getDragTool().setActive(true);
		editor.getToolPanel().setCurrent(editor.getToolPanel().getCurrent());
		editor.getUndoStackManager().clear();
	}
	
	private void finishStoichDialog()
	{
		stoichDialog.apply();
		stoichDialog.setVisible(false);
		stoichDialog = null;
		editor.getViewerContext().getCanvas().requestFocus();
		editor.reset();
	}
	
	public final void closeStoichDialog()
	{
		// Requires an open dialog; calling this with none throws a NullPointerException.
		stoichDialog.setVisible(false);
		stoichDialog = null;
		editor.getViewerContext().getCanvas().requestFocus();
		editor.reset();
	}
	
	public final ReactionArrow getSelectedText()
	{
		return selectedText;
	}
	
	public final EditorOverlay getActiveEditor()
	{
		return activeEditor;
	}
	
	public final boolean insertText(final String text)
	{
		// Insert the text at the caret of the active editor
		if (activeEditor != null)
		{
			final JTextPane field = activeEditor.getTextPane();
			final StyledDocument doc = field.getStyledDocument();
			final int pos = field.getCaretPosition();
			try
			{
				AttributeSet labelStyle;
				// New text takes the style of the character before the caret, or the input style
				// at the start.
				if (pos > 0)
				{
					// Get the style of the character before the caret
					labelStyle = doc.getCharacterElement(pos - 1).getAttributes();
				} else
				{
					// Use the pane's input attributes
					labelStyle = field.getInputAttributes();
				}
				doc.insertString(pos, text, labelStyle);
				field.setCaretPosition(pos + text.length());
			} catch (BadLocationException ex)
			{
				// The caret always lies inside the document, so a bad location is treated as a
				// broken state.
				throw new IllegalStateException(ex);
			}
			activeEditor.reposition();
			return true;
		}
		return false;
	}
	
	public final boolean stepHistory(final boolean undo)
	{
		// Step the active editor's history if possible
		if (activeEditor != null && ((undo && activeEditor.getGuard().getUndoManager().canUndo()) || (!undo && activeEditor.getGuard().getUndoManager().canRedo())))
		{
			if (undo)
			{
				activeEditor.getGuard().getUndoManager().undo();
			} else
			{
				activeEditor.getGuard().getUndoManager().redo();
			}
			// Undo and redo controls follow the editor's own history while it is open.
			editor.getUndoStackManager().setUndoAvailable(activeEditor.getGuard().getUndoManager().canUndo());
			editor.getUndoStackManager().setRedoAvailable(activeEditor.getGuard().getUndoManager().canRedo());
		}
		// Returns whether editing is active, even when no step was taken.
		return isEditing();
	}
	
	public final boolean isEditing()
	{
		// A selected reaction text alone counts as editing.
		if (activeEditor == null && selectedText == null && stoichDialog == null)
			return false;
		return true;
	}
	
	public final void editItem(final Item item)
	{
		if (item instanceof ReactionArrow)
		{
			// Bring up the text editor
			editor.getScrollHandler().showTextEditor((ReactionArrow) item);
		} else if (item instanceof DrawableLabel)
		{
			editor.getToolPanel().getShapeTool().setType(GraphicType.LABEL);
			editor.getDocument().getToolState().setSecondary(item);
			editor.getScrollHandler().beginLabelEdit(item.getStart().x, item.getStart().y);
		} else if (item instanceof RepeatUnit)
		{
			editor.getDocument().getToolState().setSecondary(item);
			editor.getScrollHandler().beginGraphicEdit(false);
		}
	}
	
	public final void beginAtomEdit(final float x, final float y)
	{
		final DrawingToolState toolState = editor.getDocument().getToolState();
		boolean created = false;
		// Allow the user to enter an atom label
		DrawableAtom atom = (DrawableAtom) toolState.secondary;
		if (atom == null)
		{
			atom = new DrawableAtom(x, y);
			created = true;
		}
		editor.getToolPanel().setCurrent(editor.getToolPanel().getDefault());
		activeEditor = new LabelEditor(atom, editor, created);
	}
	
	public final void beginLabelEdit(final float x, final float y)
	{
		final DrawingToolState toolState = editor.getDocument().getToolState();
		boolean created = false;
		// Allow the user to enter a label
		DrawableLabel label = (DrawableLabel) toolState.secondary;
		if (label == null)
		{
			label = new DrawableLabel(new Point2f(x, y));
			created = true;
		}
		editor.getToolPanel().setCurrent(editor.getToolPanel().getDefault());
		activeEditor = new ElementLabelEditor(label, editor, created, null);
	}
	
	public final void beginGraphicEdit(final boolean point)
	{
		final DrawingToolState toolState = editor.getDocument().getToolState();
		// Anchor a note at the selected DrawableObject
		final RepeatUnit unit = (RepeatUnit) toolState.secondary;
		editor.getToolPanel().setCurrent(editor.getToolPanel().getDefault());
		activeEditor = new NoteEditor(unit, editor, point);
	}
	
	public final void beginBondEdit()
	{
		// First exit now if there is nothing selected
		final DrawingToolState toolState = editor.getDocument().getToolState();
		final DocumentModel selected;
		// Returns with no selection; any non-atom selection must be a bond.
		if ((selected = toolState.secondary) == null) return;
		editor.getToolPanel().setCurrent(editor.getToolPanel().getDefault());
		if (selected instanceof DrawableAtom)
			activeEditor = new TableLabelEditor((DrawableAtom) selected, editor);
		else
			activeEditor = new DiagramLabelEditor((DrawableBond) selected, editor);
	}
	
	public final void beginMoleculeEdit()
	{
		final DrawingToolState toolState = editor.getDocument().getToolState();
		boolean created = false;
		// Requires a table as the secondary and a selected cell.
		final TableElement canvas = (TableElement) toolState.secondary;
		final Point selection = canvas.getSelection();
		final TableCell cell = canvas.cellAt(selection.x, selection.y);
		if (canvas.getGrid() == null)
		{
			// First check if there is already a label associated with the cell
			DrawableLabel label = null;
			// An existing label is reused only when it is the cell's sole decoration.
			if (cell.getDecorations().size() == 1 && cell.getDecorations().get(0) instanceof DrawableLabel)
				label = (DrawableLabel) cell.getDecorations().get(0);
			if (label == null)
			{
				// Make a new one
				label = new DrawableLabel(new Point2f());
				created = true;
			}
			editor.getToolPanel().setCurrent(editor.getToolPanel().getDefault());
			// Anchor the label at the specific cell
			final Rectangle2D.Float ceil = canvas.cellBounds(selection.x, selection.y);
			// The label is anchored at the cell's centre, not at the cursor.
			activeEditor = new ElementLabelEditor(label, editor, created, new Point2f((float) ceil.getCenterX(), (float) ceil.getCenterY()));
			// Set the contents of the cell
			((ElementLabelEditor) activeEditor).setTableCell(cell);
		} else
		{
			// Edit a stoichiometry table cell
			final CellInfo info = canvas.getGrid().getCellInfo(cell);
			editor.getToolPanel().setCurrent(editor.getToolPanel().getDefault());
			stoichDialog = new StoichiometryDialog(editor, canvas);
			stoichDialog.loadEntry(info);
			stoichDialog.setVisible(true);
		}
	}
	
	public final void showTextEditor(final ReactionArrow label)
	{
		selectedText = label;
		// The editor is created and not kept here; selectedText marks the edit as active until
		// cleared.
		new ReactionEditor(editor, label);
	}
	
	public final void clearSelectedText(final ReactionArrow label)
	{
		selectedText = null;
	}

	// The names the text panes, menus and history call the controller by.

	/** The open text editor, or null (the same as getActiveEditor). */
	public final EditorOverlay getActiveTextBox()
	{
		return activeEditor;
	}
	
	public final EditorOverlay getOverlay()
	{
		return activeEditor;
	}
	
	/** The reaction arrow whose text is being edited, or null (the same as getSelectedText). */
	public final ReactionArrow getActiveArrow()
	{
		return selectedText;
	}
	
	/** Marks the arrow whose text is edited; null when its editor closes. */
	public final void setCurrent(final ReactionArrow label)
	{
		selectedText = label;
	}
	
	/** The same as endEdit. */
	public final void finishEdit(final boolean apply)
	{
		endEdit(apply);
	}
	
	/** Whether an editor is open (the same as isEditing). */
	public final boolean isActive()
	{
		return isEditing();
	}

	/**
	 * Types the text into the open text editor at its cursor; false when no text editor is open.
	 */
	public final boolean accepts(final String text)
	{
		if (activeEditor == null)
			return false;
		activeEditor.getTextStyles().insertText(text);
		return true;
	}

	/** Keeps the open editor placed over the item it edits, e.g. while that item is dragged or scrolled. */
	public final void updateScroll()
	{
		if (activeEditor != null)
			activeEditor.reposition();
	}
}
