package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the search dialog without searching.
 */
final class DismissListener implements ActionListener {
    private SearchDialog dialog;

    DismissListener(SearchDialog searchDialog) {
        dialog = searchDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Only hides the dialog; no search is run here.
        dialog.setVisible(false);
    }
}
