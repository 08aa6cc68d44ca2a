package unnamed;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoManager;

/**
 * Class used to track the document history for undo/redo functionality.
 */
public
final
class UndoTracker implements UndoableEditListener {
	
	/** The UndoManager used to manage the Undo/Redo stack. */
	private	final	UndoManager	undoManager;
	
	/** The parent Workspace instance. */
	private final	Workspace		owner;
	
	/** If <code>true</code>, no edits will be tracked or undone/redone. */
	private			boolean 	suppressed;
	
	/**
	 * Constructs an UndoTracker instance.
	 *
	 * @param 	owner	the parent Workspace instance
	 * @param 	pane	the document editor whose history will be tracked
	 */
	public
	UndoTracker(Workspace owner, OverlayTextPane pane) {
		// The pane's document is read once here; a document later swapped into the pane is not
		// tracked.
		this.owner 			= owner;
		this.undoManager	= new UndoManager();
		pane.getDocument().addUndoableEditListener(this);
	}
	
	/**
	 * Notifies the UndoTracker when an edit has been performed.
	 * 
	 * @param 	e	the edit that has been performed
	 */
	public final	void	undoableEditHappened(UndoableEditEvent e) {
		// While suppressed, edits are dropped rather than queued, so undo and redo replay does not
		// record itself as new history.
		if(suppressed) {return;}//Don't track changes while used by redo/undo functions
		undoManager.addEdit(e.getEdit());
		// The owner and its redo stack may be null during setup; button state is then left
		// untouched.
		if(owner != null && owner.getUndoStackManager()!=null) {
			owner.getUndoStackManager().setUndoAvailable(undoManager.canUndo());
			owner.getUndoStackManager().setRedoAvailable(undoManager.canRedo());
		}
	}
	
	/**
	 * Gets the undo manager.
	 * 
	 * @return		the UndoManager instance managed by this object
	 */
	public final UndoManager		getUndoManager	()				{return undoManager;}
	
	/**
	 * Sets the suppressed flag.
	 * 
	 * @param 	b	if <code>true</code>, no edits will be tracked or
	 * 				undone/redone
	 */
	public final	void			setSuppressed(boolean b)		{this.suppressed = b;}
}
