/*
 * Runs the owner's search on a SwingWorker thread, then clears the busy bar on the event thread.
 * The primary and secondary flags are passed straight to the search. The two-argument constructor
 * leaves both false; the three-argument one sets exactly one of them.
 */
package unnamed;

import java.awt.EventQueue;

import javax.swing.JProgressBar;
import javax.swing.SwingWorker;

final class ProgressWorker extends SwingWorker {

    private final MolGrabberFrame owner;

    private boolean primaryFlag;

    private boolean secondaryFlag;

    /**
     * Package-private so that ProgressStopper can reach the bar once the work is done.
     */
    final JProgressBar progressBar;

    public ProgressWorker(final MolGrabberFrame f, final JProgressBar m) {
        super();
        owner = f;
        progressBar = m;
    }

    public ProgressWorker(final MolGrabberFrame f, final boolean secondary,
            final JProgressBar m) {
        super();
        owner = f;
        progressBar = m;
        if (secondary) {
            secondaryFlag = true;
        } else {
            primaryFlag = true;
        }
    }

    @Override
    protected final Object doInBackground() {
        owner.search(primaryFlag, secondaryFlag);
        return null;
    }

    @Override
    protected final void done() {
        // done() may run on the event thread, but the reset is still queued through invokeLater.
        EventQueue.invokeLater(new ProgressStopper(this));
    }
}
