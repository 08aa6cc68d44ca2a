package unnamed;

import java.awt.EventQueue;

import org.w3c.dom.Element;

/**
 * Framework message shutting down the external application.
 */
public final class ShutDownMessage extends Message {

    /**
     * Creates a message sending a shutdown command to the server.
     */
    public ShutDownMessage() {
        super("shut_down");
    }

    @Override
    protected final void writeContent(Element root) {
        // do not write any extraneous content for this message.
    }

    @Override
    public final ProductInformation createResponse() {
        return null;
    }

    /**
     * readContent runs on the server thread, so the close is handed to the event dispatch thread.
     */
    @Override
    public final void readContent(org.jdom2.Element elem) {
        // no extraneous content to read: the receiving program closes its documents and exits, as its Exit item does.
        EventQueue.invokeLater(() -> Application.instance.getMainFrame().close(null));
    }

}
