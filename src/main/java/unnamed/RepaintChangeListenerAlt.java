/*
 * Only repaints the shared static table panel on each change event; it holds no state.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class RepaintChangeListenerAlt implements ChangeListener {
    public final void stateChanged(ChangeEvent e) {
        unnamed.ChemPainter.tablePanel.repaint();
    }
}
