/*
 * Records which cell of the dialog's 16 by 16 character grid the pointer has entered, writing that
 * cell's row and column into the dialog's low row and low column; all other mouse events are
 * ignored.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class CellHoverListener implements MouseListener {
    private int row;
    private int column;
    private UnicodeSelectionDialog dialog;

    CellHoverListener(UnicodeSelectionDialog dialog, int row, int column) {
        this.dialog = dialog;
        this.row = row;
        this.column = column;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        // Intentionally blank
    }

    @Override
    public final void mouseEntered(MouseEvent event) {
        // Nothing clears these on exit, so the dialog keeps the last cell entered, and
        // CharPreviewPanel reads them to print the code point.
        dialog.lowRow = row;
        dialog.lowColumn = column;
    }

    @Override
    public final void mouseExited(MouseEvent event) {
        // Intentionally blank
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        // Intentionally blank
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        // Intentionally blank
    }
}
