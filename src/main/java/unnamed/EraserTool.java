package unnamed;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

/* 
 * For drawing a selection over an editor (to select atoms)
 */
public final class EraserTool extends AbstractEditTool {
	
	/**
	 * Last object whose highlight was toggled on release, so holding over one object does not flip
	 * it back and forth; cleared when nothing is under the cursor.
	 */
	private DocumentModel lastToggledItem = null;
	
	public EraserTool(final Workspace workspace) {
		super(workspace);
	}

	@Override
	protected final void doUpdate() {
		// Shows the eraser cursor while this tool is active.
		this.context.getCursorManager().setCursor2(CursorManager2.eraser);
	}
	
	@Override
	protected final void doRefresh(){
		// Refreshing drops any selection.
		this.resetSelection();
	}
	
	@Override
	protected final void doMouseClicked(final MouseEvent e){
		// Only when no selection exists: highlighted atoms and shapes become the selection,
		// otherwise a drag begins at the snapped point.
		if(!this.context.getRenderer().hasSelection()){
			final ArrayList<DrawableAtom> atomList = new ArrayList<DrawableAtom>();
			final ArrayList<Item> shapeList = new ArrayList<Item>();
			for(final DrawableAtom a : this.context.getDocument().getAtoms()){
				if(a.isHighlighted()){
					atomList.add(a);
				}
			}
			for(final Item s : this.context.getDocument().getShapes()){
				if(s.isHighlighted()){
					shapeList.add(s);	
				}
			}
			
			// Nothing highlighted, so the click starts a rubber-band drag instead of making an
			// empty selection; what was highlighted is selected and erased in one step.
			if(shapeList.isEmpty() && atomList.isEmpty()){
				this.context.getMouseHandler().updateDrag(this.snapToGrid(e.getX()), this.snapToGrid(e.getY()), true, true, true, true);
			}else{
				this.context.getRenderer().setSelection(atomList, shapeList);
				this.context.getDocument().deleteSelection(false);
			}
		}
		// Shift state is recorded on every click, even when a selection already exists.
		this.context.getDocument().getToolState().setShiftDown(e.isShiftDown());
	}
	
	@Override
	protected final void doMouseDragged(final MouseEvent e){
		// Dragging while a selection exists resets the context instead of extending the drag.
		if(!this.context.getRenderer().hasSelection()){
			this.context.getMouseHandler().updateDrag(this.snapToGrid(e.getX()), this.snapToGrid(e.getY()), true, true, true, true);
		}else{
			this.context.reset();
		}
	}
	
	@Override
	protected final void doMouseMoved(final MouseEvent e){
		// A press marks the object under the pointer as each step of a drag does, so a click erases it.
		this.doMouseReleased(e);
	}
	
	@Override
	protected final void doMouseReleased(final MouseEvent e){
		if(!this.context.getRenderer().hasSelection()){
			final DrawingToolState state = this.context.getDocument().getToolState();
			// The hit test clears the highlight of the object it found last: what the eraser marked stays marked.
			final DocumentModel marked = state.secondary != null && state.secondary.isHighlighted() ? state.secondary : null;
			// Same snapped coordinates as the drag, with two flags false, ending the drag rather
			// than updating it.
			this.context.getMouseHandler().updateDrag(this.snapToGrid(e.getX()), this.snapToGrid(e.getY()), true, false, false, true);
			if(marked != null){
				// Restored before the toggle below, so the toggle flips the real state of the
				// object.
				marked.setHighlighted(true);
			}
			
			// Toggle the highlight of the object under the cursor, only once per object
			final DocumentModel secondary = state.secondary;
			if(secondary != null) {
				if(secondary != this.lastToggledItem) {
					// Repeated releases over the same object leave it alone until the cursor moves
					// to another object or to empty space.
					secondary.setHighlighted(!secondary.isHighlighted());
					this.lastToggledItem = secondary;
				}
			} else {
				// Moving to empty space resets the guard, so coming back to the same object
				// toggles it again.
				this.lastToggledItem = null;
			}
		}
	}
	
	@Override
	protected final void doKeyPressed(final KeyEvent e){
		
	}
	
	@Override
	public final void finishUpdate(){
		
	}
	
	@Override
	protected final void doKeyReleased(final KeyEvent e){
		
	}
	
	@Override
	protected final void paintContent(final Graphics2D g){

	}
	
}
