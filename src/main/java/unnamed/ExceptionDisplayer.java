/*
 * Holds an exception and its parent window so that an error dialog for it can be queued with
 * EventQueue.invokeLater and shown on the event thread.
 */
package unnamed;

final class ExceptionDisplayer implements Runnable {

    private Exception exception;
    private VerificationDialog parentWindow;

    ExceptionDisplayer(Exception exception, VerificationDialog parentWindow) {
        this.exception = exception;
        this.parentWindow = parentWindow;
    }

    @Override
    public final void run() {
        new MessageDialog(MessageType.ERROR, new ExitMode(exception), parentWindow, null).configure();
    }

}
