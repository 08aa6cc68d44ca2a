/*
 * Tracks which ComponentGroup is the active tool plus a boolean flag. Switching tools deselects
 * the old group and selects the new one.
 */
package unnamed;

public final class ActiveToolHolder {

	private boolean flag;
	private ComponentGroup activeTool;

	protected ActiveToolHolder() {
	}

	public final void setFlag(boolean v) {
		flag = v;
	}

	public final ComponentGroup getActiveTool() {
		return activeTool;
	}

	public final void setActiveTool(ComponentGroup node) {
		// Setting the same group again does nothing, so its selected state is left alone.
		if (activeTool != node) {
			if (activeTool != null) {
				activeTool.setSelected2(false);
			}

			activeTool = node;

			if (activeTool != null) {
				activeTool.setSelected2(true);
			}
		}
	}
}
