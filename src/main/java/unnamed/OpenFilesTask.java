/*
 * Event-thread task that passes the stored paths, unchanged, to the application's handleOpenFiles.
 */
package unnamed;

final class OpenFilesTask implements Runnable {
    private String[] args;
    private Application app;

    OpenFilesTask(final Application app, final String[] args) {
        this.app = app;
        this.args = args;
    }

    @Override
    public final void run() {
        this.app.handleOpenFiles(this.args);
    }
}
