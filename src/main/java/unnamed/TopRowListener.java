/*
 * Handles a top-row digit toggle in the Unicode dialog by setting the high column nibble and
 * redrawing the cells.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TopRowListener implements ActionListener {
    private int index;
    private UnicodeSelectionDialog dialog;

    TopRowListener(UnicodeSelectionDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The index is the toggle's grid column; digits start at grid column 2, so column 2 gives
        // nibble 0.
        dialog.highColumn = index - 2;
        dialog.updateCells();
    }
}
