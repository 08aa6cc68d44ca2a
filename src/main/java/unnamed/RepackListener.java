package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Rebuilds the options of the newly selected result type and packs the dialog to fit them.
 */
final class RepackListener implements ActionListener {
    private SearchDialog dialog;

    RepackListener(SearchDialog searchDialog) {
        dialog = searchDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.refreshOptions();
        // Packing after the rebuild lets the dialog resize to the new set of options.
        dialog.pack();
    }
}
