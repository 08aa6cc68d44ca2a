/*
 * Enables or disables the edit menu's paste and paste-special items and the tool group's zoom
 * button by whether the clipboard holds something pasteable for the owner frame, then passes the
 * options to the subclass.
 */
package unnamed;

import java.awt.Point;

public abstract class ToggleTool {

	private final AppFrame owner;
	protected int index = 0;
	protected Point position;
	
	public ToggleTool(AppFrame owner) {
		this.owner = owner;
	}
	
	protected abstract void applyState(PasteOptions items, boolean paste);

	public final void updateState() {
		PasteOptions options = SystemClipboard.getInstance().inspectContents(owner);
		boolean paste = options.hasOptions();
		// Each control is optional and skipped when null, but applyState always runs.
		if(owner.getWindow().getStatusBar().getEditMenu() != null) {
			owner.getWindow().getStatusBar().getEditMenu().getPasteItem().setItemEnabled(paste);
			owner.getWindow().getStatusBar().getEditMenu().getPasteSpecialItem().setItemEnabled(paste);
		}
		
		if(owner.getToolGroup().getZoomButton() != null) {
			owner.getToolGroup().getZoomButton().setEnabled(paste);
		}
		
		applyState(options, paste);
	}
	
	/**
	 * Set on a drag start and cleared when the dispatcher unlocks.
	 */
	public void setPosition(Point position) {
		this.position = position;
	}

	/** Whether the clipboard now holds something to paste (what updateState enables the items by). */
	public final boolean isEnabled() {
		return SystemClipboard.getInstance().inspectContents(owner).hasOptions();
	}
}
