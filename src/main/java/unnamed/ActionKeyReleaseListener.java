/*
 * Adapts key input to an ActionListener: releasing any key calls the wrapped listener with a null
 * event, and typed and pressed events do nothing.
 */
package unnamed;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class ActionKeyReleaseListener implements KeyListener {
    private ActionListener listener;

    ActionKeyReleaseListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void keyTyped(KeyEvent e) {
    }

    @Override
    public final void keyPressed(KeyEvent e) {
    }

    @Override
    public final void keyReleased(KeyEvent e) {
        // The event passed on is null, so the wrapped listener must not read it.
        this.listener.actionPerformed(null);
    }
}
