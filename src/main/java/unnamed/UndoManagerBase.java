/*
 * Keeps the undo and redo histories of a frame and the matching menu items and buttons. The bottom
 * of the undo stack is a base state from createState that is never undone, so undo is offered only
 * while the stack holds more than one entry. undo reverts the top action and moves it to redo;
 * redo reapplies an action and records it again without clearing redo. Every change refreshes
 * availability and the UI, and each recorded action marks the current tab unsaved.
 */
package unnamed;

import java.util.Stack;

public abstract class UndoManagerBase {

	protected Stack undoStack = new Stack();
	protected Stack redoStack = new Stack();
	private final AppFrame owner;
	
	protected abstract void updateUi();
	
	protected abstract ObjectLabel createState();
	
	public UndoManagerBase(AppFrame frame) {
		this.owner = frame;
	}
	
	public final Stack getUndoStack() {
		return undoStack;
	}
	
	public final Stack getRedoStack() {
		return redoStack;
	}
	
	/**
	 * Does nothing while only the base state remains. The snapshot and the current tool's
	 * finishUpdate run before popping. For example, [base, a, b] becomes [base, a] with b on redo;
	 * a second undo leaves [base] and disables undo.
	 */
	public void undo() {
		if(undoStack.size() <= 1) {
			return;
		}
		snapshot();
		owner.getToolHandler().getCurrentTool().finishUpdate();
		
		ChangeAction undoObject = (ChangeAction)undoStack.pop();
		undoObject.revert();
		redoStack.push(undoObject);
		owner.getWindow().getToolbar().getCurrentTab().setSaved(false);

		setRedoAvailable(true);
		if(undoStack.size() <= 1) {
			setUndoAvailable(false);
		}
		owner.getToolGroup().getMoveButton().setEnabled(true);
		refreshAfterChange();
	}
	
	public abstract void snapshot();
	
	public void redo() {
		if(redoStack.isEmpty()) {
			return;
		}
		snapshot();
		owner.getToolHandler().getCurrentTool().finishUpdate();

		ChangeAction redoObject = (ChangeAction)redoStack.pop();
		redoObject.apply();
		// false keeps the rest of the redo stack, so further redos stay possible.
		recordAction(redoObject, false);
		
		if(redoStack.isEmpty()) {
			setRedoAvailable(false);
		}
		
		refreshAfterChange();
	}
	
	private void refreshAfterChange() {
		updateUi();
		
		owner.reset();
	}
	
	public final void setRedoAvailable(boolean in) {
		// Without a status bar nothing changes, not even the move button.
		if(owner.getWindow().getStatusBar() != null) {
			owner.getToolGroup().getMoveButton().setEnabled(in);
			owner.getWindow().getStatusBar().getEditMenu().getRedoItem().setItemEnabled(in);
		}
	}
	
	public final void setRedoStack(Stack in) {
		redoStack = in;
		setRedoAvailable(!redoStack.isEmpty());
	}
	
	public final void setUndoAvailable(boolean in) {
		if(owner.getWindow().getStatusBar() != null) {
			owner.getToolGroup().getPointerButton().setEnabled(in);
			owner.getWindow().getStatusBar().getEditMenu().getUndoItem().setItemEnabled(in);
		}
	}
	
	public final void setUndoStack(Stack in) {
		undoStack = in;
		setUndoAvailable(undoStack.size() > 1);
	}
	
	public final void refreshAvailability() {
		setUndoAvailable(undoStack.size() > 1);
		setRedoAvailable(!redoStack.isEmpty());
	}
	
	/**
	 * Leaves only a fresh base state and disables undo, redo and revert.
	 */
	public final void reset() {
		undoStack.clear();
		redoStack.clear();
		undoStack.push(createState());
		
		if(owner.getSidebar() != null) {
			owner.getSidebar().layoutWidgets();
		}
		
		setUndoAvailable(false);
		setRedoAvailable(false);

		owner.getWindow().getStatusBar().getEditMenu().getRevertItem().setItemEnabled(false);
	}

	/**
	 * On an empty stack, recording a with true gives [base, a]: size 2 enables undo and revert,
	 * and redo is cleared. With false, the stack is just [a] and undo stays off.
	 */
	public void recordAction(ChangeAction action, boolean emptyRedoStack) {
		if(emptyRedoStack && undoStack.isEmpty()) {
			undoStack.push(createState());
		}
		undoStack.push(action);
		if(undoStack.size() > 1) {
			owner.getWindow().getStatusBar().getEditMenu().getRevertItem().setItemEnabled(true);
			setUndoAvailable(true);
		}
		if(emptyRedoStack) {
			redoStack.clear();
			setRedoAvailable(false);
		}
		
		owner.getWindow().getToolbar().getCurrentTab().setSaved(false);
		// The save item is enabled only for a document that has a file.
		if(owner.getWindow().getToolbar().getCurrentTab().getFile() != null && !owner.getWindow().getStatusBar().getFileMenu().getSaveItem().isEnabled()) {
			owner.getWindow().getStatusBar().getFileMenu().getSaveItem().setItemEnabled(true);
		}
		
		updateUi();
	}


	/** The same as recordAction, under the names its callers use. */
	public void addEdit(ChangeAction action, boolean emptyRedoStack) {
		recordAction(action, emptyRedoStack);
	}

	public final void add(ChangeAction action, boolean emptyRedoStack) {
		recordAction(action, emptyRedoStack);
	}

	public final void execute(ChangeAction action, boolean emptyRedoStack) {
		recordAction(action, emptyRedoStack);
	}

	/** Empties the redo history only, as a new edit does. */
	public final void clear() {
		redoStack.clear();
		setRedoAvailable(false);
	}

	public final void addCommand(ChangeAction action, boolean emptyRedoStack) {
		recordAction(action, emptyRedoStack);
	}
}
