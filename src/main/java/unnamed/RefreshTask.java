package unnamed;

final class RefreshTask implements Runnable {
    private SearchWorker host;

    RefreshTask(SearchWorker host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // The timer is stopped before repainting, so each firing repaints the canvas once.
        host.widget.getRefreshTimer().stop();
        host.widget.getCanvas().repaint();
    }
}
