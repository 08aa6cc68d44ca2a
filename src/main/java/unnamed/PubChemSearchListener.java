/*
 * Opens the PubChem search for the dialog's selection and chosen type in the browser, then hides
 * the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PubChemSearchListener implements ActionListener {
    private PubChemSearchDialog dialog;

    PubChemSearchListener(PubChemSearchDialog pubChemSearchDialog) {
        dialog = pubChemSearchDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        try {
            BrowserLauncher.openUrl(PubChemSearchDialog.urlBuilder.buildUrl(dialog.selectedItems, (PubChemSearchType) dialog.searchTypeBox.getSelectedItem()));
        } catch (Exception ex) {
            // Failures are only printed; the dialog hides regardless.
            ex.printStackTrace();
        }
        dialog.setVisible(false);
    }
}
