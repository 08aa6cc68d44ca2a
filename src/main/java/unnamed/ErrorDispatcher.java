/*
 * Runs on the event thread after a background request fails, printing the failure's stack trace
 * and passing it to the request's handleError.
 */
package unnamed;

final class ErrorDispatcher implements Runnable {
    ErrorDispatcher(RequestThread thread, ConnectionFailureDialog error) {
        this.thread = thread;
        this.error = error;
    }
    private ConnectionFailureDialog error;
    private RequestThread thread;

    @Override
    public final void run() {
        this.error.printStackTrace();
        this.thread.request.handleError(this.error);
    }
}
