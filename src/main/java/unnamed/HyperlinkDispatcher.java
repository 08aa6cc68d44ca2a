/*
 * Reacts to activated hyperlinks in an editor pane. Links aimed at HTML frames are handed to the
 * pane's HTML document so the frame changes in place. Every other link is opened through
 * BrowserLauncher.
 */
package unnamed;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

public final class HyperlinkDispatcher implements HyperlinkListener {

    @Override
    public final void hyperlinkUpdate(final HyperlinkEvent e) {
        // Hover enter and exit events are ignored.
        if(e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            final JEditorPane pane = (JEditorPane)e.getSource();
            if(e instanceof HTMLFrameHyperlinkEvent) {
                final HTMLFrameHyperlinkEvent hl = (HTMLFrameHyperlinkEvent)e;
                final HTMLDocument doc = (HTMLDocument)pane.getDocument();
                doc.processHTMLFrameHyperlinkEvent(hl);
            } else {
                try {
                    BrowserLauncher.openUrl(e.getURL().toString());
                } catch(final Throwable t) {
                    // Any error from opening the link, including a link that has no URL, is
                    // printed instead of being thrown into event dispatch.
                    t.printStackTrace();
                }
            }
        }
    }

}
