package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for action performed on exit button.
 */
final class ExitButtonListener implements ActionListener {
    private boolean      saveOnExit;
    private DialogPanel  panel;

    /**
     * Constructs listener.
     * @param panel the dialog panel.
     * @param saveOnExit whether to send the app message before exiting.
     */
    ExitButtonListener(final DialogPanel  panel,
                       final boolean      saveOnExit) {
        super();

        this.panel = panel;
        this.saveOnExit = saveOnExit;
    }


    @Override
    public final void actionPerformed(final ActionEvent evt) {
        // The dialog is disposed first, then its result is read; the app exits only for OK,
        // sending the message beforehand if requested.
        panel.dialog.dispose();
        if (panel.dialog.getResult() == DialogResult.OK) {
            if (saveOnExit) {
                new CodeSixMessage(panel.app).send();
            }
            System.exit(0);
        }
    }
}
