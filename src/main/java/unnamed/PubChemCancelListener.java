/*
 * Hides the PubChem search dialog when Cancel is pressed, leaving it built so the next showFor can
 * reuse it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PubChemCancelListener implements ActionListener {
    private PubChemSearchDialog dialog;

    PubChemCancelListener(PubChemSearchDialog pubChemSearchDialog) {
        dialog = pubChemSearchDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.setVisible(false);
    }
}
