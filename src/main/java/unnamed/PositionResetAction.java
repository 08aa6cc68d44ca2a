package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point2f;

/**
 * PositionResetAction
 * 
 * Undoable action that resets the positioning of a set of LabelAttribute objects,
 * remembering their earlier positions so that the change can be reverted.
 */
public final class PositionResetAction extends ChangeAction {
	
	// the objects edited by this action
	private final ArrayList<LabelAttribute> objects;
	/**
	 * Holds each object's position taken at construction, indexed in step with objects, so revert
	 * can pair them by position in the list.
	 */
	private final ArrayList<Point2f> origins;

	/**
	 * PositionResetAction()
	 * 
	 * Creates a new PositionResetAction for the given Workspace. Only the objects
	 * for which LabelAttribute.isAutoPositioned() is false are taken into the action.
	 * 
	 * @param workspace
	 * 		the Workspace to which the action applies
	 * @param atoms
	 * 		the candidate objects to be reset
	 */
	public PositionResetAction(Workspace workspace, ArrayList<LabelAttribute> atoms) {
		// Only objects whose isAutoPositioned() is false are kept; the rest are left out of both apply
		// and revert.
		super(workspace);
		
		// make a list of the objects we'll be editing
		objects = new ArrayList<LabelAttribute>(atoms.size());
		for(LabelAttribute obj : atoms) {
			if(!obj.isAutoPositioned())
				objects.add(obj);
		}
		
		// remember the objects' original positions
		origins = new ArrayList<Point2f>(objects.size());
		// Positions are read after filtering, so origins.size() always equals objects.size().
		for(LabelAttribute obj : objects)
			origins.add(obj.getPosition2f());
	}
	
	/**
	 * apply()
	 * 
	 * Executes or re-executes the action on the subject objects.
	 * 
	 */
	@Override
	public final void apply() {
		// apply our position resets
		if(objects != null) {
			for(LabelAttribute obj : objects) {
				// Apply only sets the flag; it does not touch the stored positions, so re-applying
				// after a revert behaves the same.
				obj.setAutoPositioned(true);
			}
		}
	}
	
	/**
	 * describe()
	 * 
	 * Returns a human-readable description of the action, suitable for display
	 * as an edit item in the UI.
	 * 
	 * @return
	 * 		String describing the action
	 */
	@Override
	public final String describe() {
		StringBuilder builder = new StringBuilder();
		builder.append("Reset positioning for ");
		// The four nulls leave every category but the edited objects out of the summary.
		builder.append(summarize(null, null, null, null, objects));
		return builder.toString();
	}
	
	/**
	 * revert()
	 * 
	 * Applies the inverse of the action, restoring the remembered positions.
	 * 
	 */
	@Override
	public final void revert() {
		// revert our position resets
		if(objects != null) {
			for(int i = 0; i < objects.size(); i++) {
				LabelAttribute obj = objects.get(i);
				// The flag is cleared before the position is restored, which is the reverse of the
				// order apply leaves things in.
				obj.setAutoPositioned(false);
				Point2f origin = origins.get(i);
				obj.setPosition(origin.x, origin.y);
			}
		}
	}
}
