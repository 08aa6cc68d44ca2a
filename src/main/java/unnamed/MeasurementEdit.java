package unnamed;

import java.util.ArrayList;

/**
 * Adds a set of selected items to the current selection list when applied, and
 * removes them from the set when reverted.
 * 
 */
public final class MeasurementEdit extends ChangeAction {

	/**
	 * A reference to the set of elements measured.
	 */
	private final ArrayList measuredItems;
	
	/**
	 * Constructs a new measurement edit action.
	 * @param arrowTarget the workspace where the items to be measured
	 * are contained
	 * @param measuredItems the items to be measured
	 */
	public MeasurementEdit(final Workspace arrowTarget, final ArrayList measuredItems) {
		super(arrowTarget);
		
		// Copies the list so later changes by the caller do not affect apply or revert; a null
		// argument throws here, so the later null checks never trigger.
		this.measuredItems = new ArrayList(measuredItems);
	}
	
	@Override
	public void apply() {
		if (measuredItems != null) {
			// Apply and revert are symmetric: the same items are added to and then removed from
			// the document's selection list.
			arrowTarget.getDocument().getItems().addAll(measuredItems);
		}
	}
	
	@Override
	public String describe() {
		if ((measuredItems != null) && !measuredItems.isEmpty()) {
			// One item is described as a diagonal, two or more as width and height.
			if (measuredItems.size() == 1) {
				return "Measured diagonal";
			} else {
				return "Measured width and height";
			}
		} else {
			return "Measured nothing";
		}
	}
	
	@Override
	public void revert() {
		if (measuredItems != null) {
			arrowTarget.getDocument().getItems().removeAll(measuredItems);
		}
	}
}
