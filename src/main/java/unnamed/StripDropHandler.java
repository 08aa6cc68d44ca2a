/*
 * Acts as the drop target for one ItemStrip. When a drop lands inside the strip's visible area,
 * the dragged tile is removed from its source strip unless that source is conditions, which works
 * as a palette. A copy is added here unless this strip is conditions, so dropping on conditions
 * only removes the tile. The drag state is then cleared and the conditions tiles are refreshed.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.Point;

public final class StripDropHandler extends DropHandler {

	private ItemStrip owner;

	public StripDropHandler(ItemStrip ip, ItemStrip jc) {
		super(jc);
		this.owner = ip;
	}

	@Override
	public final void onEvent(DropEvent e) {
		Point p = toComponentPoint(e.getPosition());
		// Drops outside the visible area change nothing, and draggedItem and dragImage stay set;
		// the cursor is reset in either case.
		if (component.getVisibleRect().contains(p)) {
			if (((ItemStrip) owner.dialog.draggedItem.getParent()).mode != ItemStrip.CONDITIONS) {
				owner.dialog.draggedItem.getParent().remove(owner.dialog.draggedItem);
			}
			if (owner.mode != ItemStrip.CONDITIONS) {
				owner.addCompound(owner.dialog.draggedItem.getCompound());
			}
			owner.dialog.dragImage = null;
			owner.dialog.draggedItem = null;
			// Refreshes the conditions strip so its tiles match the new reactant and product
			// lists.
			owner.dialog.conditionsView.refreshEnabled();
		}
		owner.dialog.glassPane.setCursor(Cursor.getDefaultCursor());
	}

}
