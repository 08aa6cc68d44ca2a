/*
 * Picks the atom, table element or label under the cursor and opens a matching editor through the
 * scroll handler. Each drag or move runs a pick with DrawableLabel temporarily allowed; the result
 * lands in the tool state's secondary field, and the cursor shows text when something was hit. A
 * move first ends any open edit with changes applied and starts nothing. Otherwise it opens an
 * atom, table-cell or label edit based on the secondary's type. Refresh and cancel end an open
 * edit without applying it. The element field starts at carbon's symbol and is only read and
 * written through its accessors.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * 
 * Brings up a text editor for the atom, table cell or label under the cursor
 * 
 */
public final class ElementTool extends AbstractEditTool
{
	// The selected element symbol
	private String element;
	
	public ElementTool(final Workspace editor)
	{
		super(editor);
		// Starts with carbon's symbol until setElement replaces it.
		element = Element2.CARBON.getSymbol();
	}
	
	@Override
	protected final void doUpdate()
	{
		controls.getCursorManager().applyLockedCursor();
	}

	@Override
	protected final void doRefresh()
	{
		// An open edit is discarded rather than applied before the selection is reset.
		if (controls.getScrollHandler().isEditing())
			controls.getScrollHandler().endEdit(false);
		resetSelection();
	}

	@Override
	protected final void doMouseDragged(final MouseEvent e)
	{
		if (controls.getScrollHandler().isEditing()) return;
		// The allowed types are cleared immediately after the pick, so adding DrawableLabel
		// affects only this one selectAt call.
		controls.getMouseHandler().getAllowedTypes().add(DrawableLabel.class);
		controls.getMouseHandler().selectAt(snapToGrid(e.getX()), snapToGrid(e.getY()), true, false, false, true);
		controls.getMouseHandler().getAllowedTypes().clear();
		if (controls.getDocument().getToolState().secondary == null)
		{
			controls.getCursorManager().applyLockedCursor();
		} else
		{
			// Something was picked, so the text cursor indicates that an edit can start here.
			controls.getCursorManager().setCursor2(CursorManager2.text);
		}
	}

	@Override
	protected final void doKeyPressed(final KeyEvent e)
	{}

	/**
	 * @see unnamed.AbstractEditTool#cancelEdit()
	 */
	@Override
	public final void cancelEdit()
	{
		if (controls.getScrollHandler().isEditing())
			controls.getScrollHandler().endEdit(false);
	}

	@Override
	protected final void doKeyReleased(KeyEvent e)
	{}

	@Override
	protected final void doMouseReleased(MouseEvent e)
	{}
	
	@Override
	protected final void doMouseMoved(final MouseEvent e)
	{
		// The hover pick runs first, so the type checks below see the item under the cursor.
		doMouseDragged(e);
		// First, close the current editing operation
		if (controls.getScrollHandler().isEditing())
		{
			// An open edit is applied and closed, and this move returns without opening another
			// one. The next move can then begin a new edit.
			controls.getScrollHandler().endEdit(true);
			return;
		}
		if (controls.getDocument().getToolState().secondary instanceof DrawableAtom)
		{
			controls.getCursorManager().applyLockedCursor();
			controls.getScrollHandler().beginAtomEdit(snapToGrid(e.getX()), snapToGrid(e.getY()));
		} else if (controls.getDocument().getToolState().secondary instanceof TableElement)
		{
			controls.getCursorManager().applyLockedCursor();
			controls.getScrollHandler().beginMoleculeEdit();
		} else
		{
			controls.getCursorManager().applyLockedCursor();
			// This branch covers every other case, including no pick at all, and starts a label at
			// the snapped cursor position.
			controls.getScrollHandler().beginLabelEdit(snapToGrid(e.getX()), snapToGrid(e.getY()));
		}
	}
	
	@Override
	protected final void doMouseClicked(final MouseEvent e)
	{}

	@Override
	protected final void paintContent(final Graphics2D g)
	{}
	
	public final String getElement()
	{
		return element;
	}
	
	public final void setElement(final String element)
	{
		this.element = element;
	}
}
