/*
 * Started on each press of the quick-colour button. After one second it opens the popup through
 * mouseDragged, but only if pressPending is still true, meaning no release or drag came first. If
 * interrupted, it prints the stack trace and opens nothing.
 */
package unnamed;

import java.awt.event.MouseEvent;

final class PopupDelayThread extends Thread {

    private QuickColorPanel panel;

    private MouseEvent event;

    PopupDelayThread(QuickColorPanel p, MouseEvent e) {
        this.panel = p;
        event = e;
    }

    @Override
    public final void run() {
        try {
            sleep(1000);
            if (panel.pressPending) {
                panel.mouseDragged(event);
            }
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }
}
