/*
 * Runs on the event queue after a result loads: re-enables three buttons, refits the structures
 * and repaints the preview.
 */
package unnamed;

final class EnableButtonsTask implements Runnable {

private MolGrabberFrame owner;

EnableButtonsTask(MolGrabberFrame owner) {
	this.owner = owner;
	}

@Override
public final void run() {
	owner.searchButton.setEnabled(true);
	owner.importButton.setEnabled(true);
	owner.dataButton.setEnabled(true);
	owner.fitToView();
	owner.dataPanel.repaint();
	}
}
