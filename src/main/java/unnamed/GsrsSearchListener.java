/*
 * Runs the GSRS search when Search is pressed. It builds the URL from the dialog's selection, type
 * and cutoff, opens it in the browser, then hides the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

final class GsrsSearchListener implements ActionListener {
    private GsrsSearchDialog dialog;

    GsrsSearchListener(GsrsSearchDialog gsrsSearchDialog) {
        dialog = gsrsSearchDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        try {
            HashMap options = new HashMap();
            options.put("similarity_cutoff", dialog.similarityCutoff.value);
            BrowserLauncher.openUrl(GsrsSearchDialog.urlBuilder.buildUrl(dialog.selectedItems, (SearchType) dialog.searchTypeBox.getSelectedItem(), options));
        } catch (Exception ex) {
            // A failure is only printed; the dialog hides either way.
            ex.printStackTrace();
        }
        dialog.setVisible(false);
    }
}
