/*
 * Sets the search widget's status label to a green "Finished!" message when queued on the event
 * thread.
 */
package unnamed;

final class FinishedTask implements Runnable
{
    private SearchWorker worker;

    FinishedTask(SearchWorker worker1)
    {
	worker = worker1;
    }

    @Override
    public final void run()
    {
	worker.widget.getStatusLabel().setText("<html><span color=#1E8629>Finished!</span></html>");
    }
}
