/*
 * Runs the panel's insertIntoDocument on each action event, which either inserts the analysis
 * table or shows an error dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InsertActionListener implements ActionListener {

	private ElementalAnalysisPanel target;

	InsertActionListener(final ElementalAnalysisPanel target) {
		super();
		this.target = target;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		this.target.insertIntoDocument();
	}

}
