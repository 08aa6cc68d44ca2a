/*
 * When the shortcut field is visible, its keystroke is cleared, the row reselected and both undo
 * and redo histories emptied, with their buttons disabled. Then each displayed row whose holder's
 * alternate and primary keystrokes differ gets the primary keystroke set on the holder and its
 * label redrawn from it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.KeyStroke;

final class ResetShortcutsListener implements ActionListener {
    private ShortcutsEditor dialog;

    ResetShortcutsListener(final ShortcutsEditor dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        if (dialog.shortcutField.isVisible()) {
            dialog.shortcutField.setKeyStroke(null);
            dialog.selectRow(true);
            dialog.undoStack.clear();
            dialog.redoStack.clear();
            dialog.undoButton.setEnabled(false);
            dialog.redoButton.setEnabled(false);
        }
        // reset every row whose two keystrokes differ
        KeyStrokeHolder holder;
        for (final Pair row : dialog.displayedRows) {
            // Rows with a null first element, or with both keystrokes null, are skipped; holder is
            // assigned in the first test, before any later use. Example: alternate Ctrl+S with
            // primary null matches, and the row's second element must then be a JLabel.
            if (((row.getFirst()) != null) &&
                (((holder = (KeyStrokeHolder)
                        (row.getFirst())).getAltKeyStroke() != null) &&
                 (holder.getKeyStroke() == null) ||
                 ((holder.getAltKeyStroke() == null) &&
                  (holder.getKeyStroke() != null)) ||
                 ((holder.getAltKeyStroke() != null) &&
                  !holder.getAltKeyStroke().equals(
                          holder.getKeyStroke())))) {
                final KeyStroke stroke = holder.getKeyStroke();
                holder.setKeyStroke(stroke);
                ((JLabel)(row.getSecond())).setText(
                        ShortcutField.getKeyStrokeText(
                                stroke));
            }
        }
    }
}
