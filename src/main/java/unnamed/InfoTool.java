/*
 * Applies a BlankEntryEdit to the atom held as the document's secondary selection: doMouseDragged
 * refreshes the selection at the grid-snapped pointer, and doMouseMoved applies the edit to the
 * secondary selection, records it for undo and repaints. All other handlers are empty.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Applies a BlankEntryEdit to the atom under the pointer.
 */
public final class InfoTool extends AbstractEditTool {

	/**
	 * Creates a new InfoTool.
	 * 
	 * @param context
	 *            the workspace this tool operates on
	 */
	public InfoTool( Workspace context ) {
		super( context );
	}

	@Override
	protected final void doUpdate() {
		context.getCursorControl().setCursor( CursorManager2.defaultCursor );
	}

	@Override
	protected final void doRefresh() {
		resetSelection();
	}

	@Override
	protected final void doMouseReleased( MouseEvent e ) {

	}

	@Override
	protected final void doMouseDragged( MouseEvent e ) {
		context.getMouseHandler().updateSelection( snapToGrid( e.getX() ), snapToGrid( e.getY() ), true, false,
				false, false );
	}

	@Override
	protected final void doMouseMoved( MouseEvent e ) {

		// With no secondary selection nothing happens, so no empty edit reaches the undo stack.
		if( context.getDocument().getSelection().secondary != null ) {
			// The cast requires the secondary selection to be a DrawableAtom; any other type
			// throws ClassCastException here.
			BlankEntryEdit action = new BlankEntryEdit( context, (DrawableAtom) context.getDocument()
					.getSelection().secondary );
			// The edit is applied before it is pushed, so it is already in effect when it enters
			// the undo stack.
			action.apply();
			context.getUndoStackManager().push( action, true );

			context.reset();
		}
	}

	@Override
	protected final void doMouseClicked( MouseEvent e ) {

	}

	@Override
	protected final void doKeyPressed( KeyEvent e ) {

	}

	@Override
	public final void resetState() {

	}

	@Override
	protected final void doKeyReleased( KeyEvent e ) {

	}

	@Override
	protected final void paintContent( Graphics2D g ) {

	}

}
