/*
 * Undoable edit over a group of settings. It snapshots copies of every child setting when created
 * and again in captureAfter. apply and revert copy the matching snapshot back into the live
 * settings, then refresh atomic surface or isosurface groups. A null group makes every step a
 * no-op except describe.
 */
package unnamed;

import java.util.ArrayList;

public final class ChangePropertiesEdit extends ChangeAction {
	private final ComponentGroup change;
	/**
	 * Snapshots are matched to live settings by both class and key; when several snapshots match,
	 * the first one wins because the inner loop breaks.
	 */
	private final ArrayList before = new ArrayList(), after = new ArrayList();
	
	public ChangePropertiesEdit(AppContext scene, ComponentGroup change) {
		super(scene);
		this.change = change;
		if (change != null) for (Setting item : change.getChildren()) before.add(item.copy());
	}
	
	/**
	 * Must run before apply, or apply finds no snapshot and changes nothing. Calling it twice
	 * appends a second set, and the earlier copies are still matched first.
	 */
	public final void captureAfter() {
		if (change != null) for (Setting item : change.getChildren()) after.add(item.copy());
	}
	
	@Override
	public final void apply() {
		if (change != null) {
			for (Setting first : change.getChildren())
				for (Setting second : (ArrayList<Setting>) after)
					if (second.getClass() == first.getClass() && second.getKey().equals(first.getKey())) {
						first.copyFrom(second);
						break;
					}
			refreshRenderable();
		}
	}
	
	@Override
	public final String describe() {
		String type = change.getName2().toLowerCase();
		// The suffix is 13 characters long. For example, a name lowercased to "surface
		// (renderable)" gives "Changed surface properties".
		if (type.endsWith(" (renderable)")) type = type.substring(0, type.length() - 13);
		return "Changed " + type + " properties";
	}
	
	@Override
	public final void revert() {
		if (change != null) {
			for (Setting first : change.getChildren())
				for (Setting second : (ArrayList<Setting>) before)
					if (second.getClass() == first.getClass() && second.getKey().equals(first.getKey())) {
						first.copyFrom(second);
						break;
					}
			refreshRenderable();
		}
	}
	
	private void refreshRenderable() {
		if (change instanceof AtomicSurfaceTool) ((AtomicSurfaceTool) change).applyAtomSettings();
		else if (change instanceof Isosurface) ((Isosurface) change).advance();
	}
}
