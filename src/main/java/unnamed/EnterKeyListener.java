/*
 * Starts a background task for the selected compound when Enter is released in the results list.
 * The progress bar being in its indeterminate state marks a task as running, and that blocks new
 * starts.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JList;

final class EnterKeyListener implements KeyListener {

    private JList list;

    private MolGrabberFrame owner;

    EnterKeyListener(final MolGrabberFrame f, final FigureList select) {
        owner = f;
        list = select;
    }

    @Override
    public final void keyPressed(final KeyEvent ev) {
    }

    @Override
    public final void keyReleased(final KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            // An indeterminate bar means a task is still running, so a second Enter is ignored.
            if (owner.progressBar.isIndeterminate()) {
                return;
            }
            final int index = list.getSelectedIndex();
            if (index != -1) {
                if (owner.results != null) {
                    // The busy state is set before execute(), so an Enter arriving while the
                    // worker starts is already rejected by the check above.
                    owner.progressBar.setIndeterminate(true);
                    new BackgroundTaskWorker(owner, (CompoundSummary) list
                            .getSelectedValue(), owner.progressBar)
                                    .execute();
                }
            }
        }
    }

    @Override
    public final void keyTyped(final KeyEvent ev) {
    }
}
