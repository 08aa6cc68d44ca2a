package unnamed;

/**
 * A Runnable that runs a deferred refresh.
 */
final class DeferredRefreshTask implements Runnable {

	// - Fields

	/**
	 * The thread holding the refresh data.
	 */
	private DeferredRefreshThread thread;

	// - Constructor

	/**
	 * Instantiates a new DeferredRefreshTask.
	 * 
	 * @param thread
	 *            the thread holding the fields used to compute the changes
	 */
	DeferredRefreshTask(final DeferredRefreshThread thread) {
		this.thread = thread;
	}

	// - Methods

	@Override
	public final void run() {

		// Call the actual refresh method
		if (thread.owner.starting) {
			thread.owner.context.getRenderer().setSelection(thread.atomList,
					thread.bondList);
		}
	}
}
