/*
 * Hides the GSRS search dialog when Cancel is pressed, leaving it built so it can be shown again.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GsrsCancelListener implements ActionListener {
    private GsrsSearchDialog dialog;

    GsrsCancelListener(GsrsSearchDialog gsrsSearchDialog) {
        dialog = gsrsSearchDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.setVisible(false);
    }
}
