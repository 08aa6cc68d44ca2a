package unnamed;

import java.awt.EventQueue;
import java.util.ArrayList;

/**
 * A thread that waits briefly, then schedules a deferred refresh on the event
 * queue.
 */
final class DeferredRefreshThread extends Thread {

	// - Fields

	/**
	 * The atoms that might be refreshed.
	 */
	final ArrayList atomList;

	/**
	 * The bonds that might be refreshed.
	 */
	final ArrayList bondList;

	/**
	 * The calling SelectTool instance.
	 */
	final SelectTool owner;

	// - Constructor

	/**
	 * Creates a new thread from an input list of atoms.
	 * 
	 * @param connectedTo
	 *            the SelectTool that owns this refresh
	 * @param atoms
	 *            the atoms to refresh
	 * @param bonds
	 *            the bonds to refresh
	 */
	DeferredRefreshThread(final SelectTool connectedTo,
			final ArrayList atoms, final ArrayList bonds) {
		super();
		this.owner = connectedTo;
		this.atomList = atoms;
		this.bondList = bonds;
	}

	// - Methods

	@Override
	public final void run() {

		// Wait before refreshing
		try {
			// A half-second delay; an interrupt only skips the rest of the wait, and the refresh
			// is still queued.
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// Pass the runnable to the AWT thread
		EventQueue.invokeLater(new DeferredRefreshTask(this));
	}
}
