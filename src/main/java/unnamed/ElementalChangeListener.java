/*
 * On each change event, clears the panel's cached key and then refreshes it, so a visible panel
 * recomputes even when the formula is unchanged.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ElementalChangeListener implements ChangeListener {

	private ElementalAnalysisPanel target;

	ElementalChangeListener(final ElementalAnalysisPanel target) {
		super();
		this.target = target;
	}

	@Override
	public final void stateChanged(final ChangeEvent e) {
		this.target.invalidateCache();
		this.target.refreshIfVisible();
	}

}
