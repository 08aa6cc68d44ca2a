/*
 * Runnable that shows an out-of-memory error dialog for a search, parented on the viewer window of
 * the search worker's workspace.
 */
package unnamed;

final class MemoryErrorReporter implements Runnable {
    private SearchWorker host;

    MemoryErrorReporter(SearchWorker host) {
        this.host = host;
    }

    @Override
    public final void run() {
        MessageDialog dialog = new MessageDialog(MessageType.ERROR, new DialogMessage("Out of Memory",
                "ChemDoodle has run out of memory. Try limiting your search to a smaller number of files."),
                host.workspace.getViewerContext().getParentWindow(), null);
        dialog.configure();
    }
}
