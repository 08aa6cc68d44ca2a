package unnamed;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Chooses how many decimals (one to five, two at first) the elemental analysis shows; a change
 * recomputes the shown values.
 */
final class DecimalsSpinner extends JSpinner {

	DecimalsSpinner(final ElementalAnalysisPanel owner) {
		super(new SpinnerNumberModel(2, 1, 5, 1));
		addChangeListener(e -> {
			// Clears the cache first, so the refresh recomputes at the new precision instead of
			// reusing old values.
			owner.invalidateCache();
			owner.refreshIfVisible();
		});
	}
}
