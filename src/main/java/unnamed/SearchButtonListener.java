package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class represents the action listener that runs the search query.
 */
final class SearchButtonListener implements ActionListener {

    /**
     * The dialog which is being interacted with.
     */
    private SearchDialog dialog;

    /**
     * The app which launched the dialog.
     */
    private AppFrame app;

    /**
     * Constructor
     *
     * @param searchDialog the dialog to bind to
     * @param app the app which launched the dialog
     */
    SearchButtonListener(final SearchDialog searchDialog, final AppFrame app) {
        dialog = searchDialog;
        this.app = app;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void actionPerformed(final ActionEvent event) {

        // Show the splash panel to indicate that the query is being executed.
        dialog.glassPane.setVisible(true);

        // Check if there is an active session. If not, load a new session.
        if (SearchDialog.session == null || SearchDialog.session.getAuthCode() == null || System.currentTimeMillis() >= SearchDialog.session.getExpiresAt()) {

            // Create a new session instance.
            SearchDialog.session = new OAuthPkceState();

            // A fresh session is made for each login, so its state and verifier never come from an
            // earlier attempt.
            try {

                // Begin the login process.
                SearchDialog.auth.beginLogin(SearchDialog.session);

            } catch (ServiceConnectionFailureDialog error) {

                // Hide the splash panel so the dialog can be used again.
                dialog.glassPane.setVisible(false);

                // Show the error dialog.
                final MessageDialog errorDialog = new MessageDialog(MessageType.ERROR, error,
                        app.getWindow().getFrame(), null);
                errorDialog.configure();
            }

        } else {

            // Run the search.
            dialog.runSearch(dialog.configure());
        }
    }
}
