/*
 * Button action that opens the verification dialog in activate mode over the main frame; the trial
 * expiry warning in show uses it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActivateAction implements ActionListener {
    private Application app;

    ActivateAction(final Application app) {
        this.app = app;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        new VerificationDialog(this.app.getMainFrame(), VerificationMode.ACTIVATE).setVisible(true);
    }
}
