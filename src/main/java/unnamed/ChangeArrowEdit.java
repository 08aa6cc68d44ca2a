package unnamed;

/**
 * An edit replacing the arrow cap at one end of a connector.
 * 
 *
 */
public final class ChangeArrowEdit extends ChangeAction {
	/**
	 * The connector possessing this arrow. This field may be null.
	 */
	private final ArrowEnds connector;
	/**
	 * Indicates which end of the arrow has been modified.
	 * <ul>
	 * <li>true if the end arrow has been modified.</li>
	 * <li>false if the start arrow has been modified.</li>
	 * </ul>
	 */
	private final boolean atEnd;
	/**
	 * The old end cap of the arrow. The value of this field is reassigned to
	 * the connector when this edit is reverted.
	 */
	private final Arrow oldEnd;
	/**
	 * The new end cap for the arrow. The value of this field is copied to the
	 * arrow when this edit is applied.
	 */
	private Arrow newEnd;
	
	/**
	 * The previous style, restored when reverting.
	 */
	private DocumentModel oldStyle;
	/**
	 * The new style, restored when reapplying.
	 */
	private DocumentModel newStyle;
	/**
	 * The old and new head styles of the arrow.
	 */
	private HeadStyle oldState, newState;
	
	/**
	 * Constructs an edit to a connector arrow.
	 * 
	 * @param app The parent program frame.
	 * @param con The parent connector.
	 * @param atEnd Whether the end arrow or the start arrow is modified.
	 */
	public ChangeArrowEdit(Workspace app, ArrowEnds con, boolean atEnd) {
		super(app);
		
		this.connector = con;
		this.atEnd = atEnd;
		// With a null connector the edit does nothing in either direction.
		if(con == null) {
			this.oldEnd = null;
			this.oldStyle = null;
		}
		else {
			this.oldEnd = atEnd ? con.getEndArrow() : con.getStartArrow();
			if(oldEnd != null) {
				// The style and head style are snapshotted now, so revert restores them even if
				// the arrow object is changed in place later.
				this.oldStyle = (DocumentModel) oldEnd.copy();
				this.oldState = oldEnd.getHeadStyle();
			}
		}
	}
	
	/**
	 * Registers a replacement arrow cap.
	 * 
	 * @param newEnd The replacement.
	 */
	public final void setNewEnd(Arrow newEnd) {
		this.newEnd = newEnd;
		if(this.newEnd != null) {
			// Calling this again replaces the snapshot; null means removing the cap.
			this.newStyle = (DocumentModel) newEnd.copy();
			this.newState = newEnd.getHeadStyle();
		}
	}
	
	/**
	 * Replaces the old arrow with the new one.
	 */
	@Override
	public final void apply() {
		if(connector == null) return;
		if(newEnd != null) {
			// The snapshot is reapplied before attaching, so redo restores the captured
			// appearance.
			this.newStyle.copyStateTo(this.newEnd);
			this.newEnd.setHeadStyle(this.newState);
		}
		if(atEnd) connector.setEndArrow(newEnd);
		else connector.setStartArrow(newEnd);
	}
	
	/**
	 * Returns a statement describing this change.
	 */
	@Override
	public final String describe() {
		return "Changed arrow at " + (atEnd ? "end" : "start");
	}
	
	/**
	 * Revert to the old arrow.
	 */
	@Override
	public final void revert() {
		if(connector == null) return;
		
		if(oldEnd != null) {
			this.oldStyle.copyStateTo(this.oldEnd);
			this.oldEnd.setHeadStyle(this.oldState);
		}
		// A null oldEnd clears the cap that apply() set.
		if(atEnd) connector.setEndArrow(oldEnd);
		else connector.setStartArrow(oldEnd);
	}
}
