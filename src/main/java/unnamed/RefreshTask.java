package unnamed;

final class RefreshTask implements Runnable {
    private SearchWorker host;

    RefreshTask(SearchWorker host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // The search fade is stopped (full opacity again) and the canvas repainted without the stop sign.
        host.widget.getState().finish();
        host.widget.getDropPreview().repaint();
    }
}
