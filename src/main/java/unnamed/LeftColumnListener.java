/*
 * Handles a left-column digit toggle in the Unicode dialog by setting the high row nibble and
 * redrawing the cells.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LeftColumnListener implements ActionListener {
    private int index;
    private UnicodeSelectionDialog dialog;

    LeftColumnListener(UnicodeSelectionDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The index is the toggle's grid row; digits start at grid row 2, so row 12 gives nibble
        // 10.
        dialog.highRow = index - 2;
        dialog.updateCells();
    }
}
