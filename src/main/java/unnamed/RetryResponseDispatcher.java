/*
 * Event-thread task that passes the reply of the retry made after a fresh login to the request's
 * handleResponse.
 */
package unnamed;

import org.jdom2.Element;

final class RetryResponseDispatcher implements Runnable {
    RetryResponseDispatcher(RequestThread thread, Element response) {
        this.thread = thread;
        this.element = response;
    }
    private Element element;
    private RequestThread thread;

    @Override
    public final void run() {
        this.thread.request.handleResponse(this.element);
    }
}
