/*
 * Adapts key input to an ActionListener: releasing any key calls the wrapped listener with a null
 * event, and typed and pressed events do nothing.
 */
package unnamed;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class ActionKeyReleaseForwarder implements KeyListener {
    private ActionListener forward;

    ActionKeyReleaseForwarder(ActionListener forward) {
        this.forward = forward;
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
        this.forward.actionPerformed(null);
    }
}
