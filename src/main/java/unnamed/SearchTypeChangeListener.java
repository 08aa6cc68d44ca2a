/*
 * Runs the GSRS dialog's configure and pack again on each type change, toggling the cutoff slider
 * and resizing the window.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SearchTypeChangeListener implements ActionListener {
    private GsrsSearchDialog dialog;

    SearchTypeChangeListener(GsrsSearchDialog gsrsSearchDialog) {
        dialog = gsrsSearchDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.configure();
        dialog.pack();
    }
}
