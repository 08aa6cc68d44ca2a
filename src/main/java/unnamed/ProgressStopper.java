/*
 * A Runnable that takes a worker's progress bar out of its indeterminate, busy state.
 */
package unnamed;

final class ProgressStopper implements Runnable {

    private ProgressWorker worker;

    ProgressStopper(final ProgressWorker w) {
        worker = w;
    }

    @Override
    public final void run() {
        worker.progressBar.setIndeterminate(false);
    }
}
