/*
 * Refreshes paging buttons and status from the frame's results: start 20, end 40, total 55 shows
 * "21 to 40 of 55" and enables both buttons.
 */
package unnamed;

final class PageStatusUpdater implements Runnable {

private MolGrabberFrame owner;

PageStatusUpdater(MolGrabberFrame owner) {
	this.owner = owner;
	}

@Override
public final void run() {
	owner.prevButton.setEnabled(owner.results.getStart() != 0);
	owner.nextButton.setEnabled(owner.results.getEnd() < owner.results.getTotal());
	owner.statusLabel.setText("<html><nobr><b>"+(owner.results.getStart()+1)+"</b> to <b>"+owner.results.getEnd()+"</b> of <i>"+owner.results.getTotal()+"</i></nobr></html>");
	}
}
