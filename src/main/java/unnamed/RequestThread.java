/*
 * Runs a LicenseRequest's network call off the event thread, then queues the matching handler on
 * the event thread through a dispatcher. A reply goes to the response dispatcher and a connection
 * failure to the error dispatcher. An expired session triggers a login and one retry, whose reply
 * is queued the same way.
 */
package unnamed;

import java.awt.EventQueue;

import org.jdom2.Element;

final class RequestThread extends Thread {
    /**
     * Package-visible so the dispatchers can reach the request's handlers.
     */
    final LicenseRequest request;

    RequestThread(LicenseRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        try {
            Element response = request.sendRequest();
            EventQueue.invokeLater(new ResponseDispatcher(this, response));
        } catch (ConnectionFailureDialog error) {
            EventQueue.invokeLater(new ErrorDispatcher(this, error));
        } catch (SessionExpiredDialog ignored) {
            ignored.printStackTrace();
            // Login runs on this background thread. If the retry fails, no handler is called.
            new LoginHandler(this.request.app).execute();
            try {
                Element response = this.request.sendRequest();
                EventQueue.invokeLater(new RetryResponseDispatcher(this, response));
            } catch (ConnectionFailureDialog ignored2) {
            } catch (SessionExpiredDialog ignored2) {
            }
        }
    }
}
