/*
 * Only repaints the shared static table panel on each action; it holds no state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ElectronsToggleListener implements ActionListener {
    public final void actionPerformed(ActionEvent e) {
        unnamed.ChemPainter.tablePanel.repaint();
    }
}
