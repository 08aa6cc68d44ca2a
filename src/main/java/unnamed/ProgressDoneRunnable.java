/*
 * Stops the indeterminate animation of the worker's progress bar; BackgroundTaskWorker.done posts
 * it to the event queue.
 */
package unnamed;

final class ProgressDoneRunnable implements Runnable
{
	private BackgroundTaskWorker d;

	ProgressDoneRunnable(BackgroundTaskWorker design)
	{
		d = design;
	}

	@Override
	public final void run()
	{
		d.progressBar.setIndeterminate(false);
	}
}
