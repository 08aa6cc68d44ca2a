/*
 * Repaints the search widget's data panel when SearchWorker queues it after clearing the results.
 */
package unnamed;

final class RepaintTask implements Runnable
{
    private SearchWorker worker;

    RepaintTask(SearchWorker worker1)
    {
	worker = worker1;
    }

    @Override
    public final void run()
    {
	worker.widget.getDataPanel().repaint();
    }
}
