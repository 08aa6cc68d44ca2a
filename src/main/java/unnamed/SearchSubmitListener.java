/*
 * Runs the patents search. It collects the checked scopes, builds the URL from the dialog's data
 * and mode, opens it in the browser and hides the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

final class SearchSubmitListener implements ActionListener {
    private GooglePatentsDialog dialog;

    SearchSubmitListener(GooglePatentsDialog googlePatentsDialog) {
        dialog = googlePatentsDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Either, both or neither scope may be added; an empty list is passed on as it is.
        ArrayList scope = new ArrayList<>();
        if (dialog.patentsBox.isSelected()) {
            scope.add(SearchScope.PATENTS);
        }
        if (dialog.scholarBox.isSelected()) {
            scope.add(SearchScope.NON_PATENTS);
        }
        try {
            BrowserLauncher.openUrl(GooglePatentsDialog.urlBuilder.buildSearchUrl(dialog.data,
                    (SearchMode) dialog.modeBox.getSelectedItem(), scope));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        dialog.setVisible(false);
    }
}
