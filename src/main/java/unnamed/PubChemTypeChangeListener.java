/*
 * Runs the PubChem dialog's configure and then pack when the search type changes, so its warnings
 * and size match the new type.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PubChemTypeChangeListener implements ActionListener {
    private PubChemSearchDialog dialog;

    PubChemTypeChangeListener(PubChemSearchDialog pubChemSearchDialog) {
        dialog = pubChemSearchDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.configure();
        dialog.pack();
    }
}
