/*
 * Packs a ModalDialog to its preferred size and, when centerOnShow is set, centers it on its
 * owner.
 */
package unnamed;

final class PackRunnable implements Runnable {

	private ModalDialog window;

	PackRunnable(ModalDialog aThis) {
		this.window = aThis;
	}

	@Override
	public final void run() {
		this.window.pack();
		if (this.window.centerOnShow)
			this.window.centerOnOwner();
	}
}
