/*
 * Button action that calls exit on the application's main frame; the installation error dialogs
 * use it for their Exit button.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitAction implements ActionListener {
    private Application app;

    ExitAction(final Application app) {
        this.app = app;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        this.app.getMainFrame().exit();
    }
}
