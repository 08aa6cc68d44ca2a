/*
 * Runs MolGrabberFrame.showResult for one CompoundSummary off the event thread, then from done
 * posts a ProgressDoneRunnable to the event queue, which takes the progress bar out of
 * indeterminate mode.
 */
package unnamed;

import java.awt.EventQueue;

import javax.swing.JProgressBar;
import javax.swing.SwingWorker;

final class BackgroundTaskWorker extends SwingWorker
{
	private final MolGrabberFrame proc;
	private final CompoundSummary job;

	/**
	 * Package-private so that ProgressDoneRunnable can reach it.
	 */
	final JProgressBar progressBar;

	public BackgroundTaskWorker(MolGrabberFrame processor, final CompoundSummary job, JProgressBar progressBar)
	{
		this.proc = processor;
		this.job = job;
		this.progressBar = progressBar;
	}

	@Override
	protected final Object doInBackground()
	{
		proc.showResult(job);
		return null;
	}

	@Override
	protected final void done()
	{
		EventQueue.invokeLater(new ProgressDoneRunnable(this));
	}

}
