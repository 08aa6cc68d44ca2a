package unnamed;

import java.awt.BorderLayout;
import java.awt.event.WindowEvent;

/**
 * The online account window: the account panel with the licence history below it. While it is
 * open the window context hands it out, so a login or logout refreshes it.
 */
public final class AccountDialog extends ModalDialog {
    private final AppFrame app;
    private final AccountPanel accountPanel;

    public AccountDialog(final AppFrame app) {
        super(app.getWindow().getFrame(), "Online Account");
        this.app = app;
        this.accountPanel = new AccountPanel(app);
        this.getContentPanel().setLayout(new BorderLayout());
        this.getContentPanel().add(this.accountPanel, BorderLayout.CENTER);
        this.pack();
        // Registered as soon as it is built, so account changes refresh it even before it is
        // shown.
        app.getWindow().setAccountDialog(this);
    }

    public final AccountPanel getAccountPanel() {
        return this.accountPanel;
    }

    @Override
    public void windowClosed(final WindowEvent e) {
        super.windowClosed(e);
        // Cleared only while the window context still holds this dialog, so a newer dialog
        // registered after it stays in place.
        if (this.app.getWindow().getAccountDialog() == this) {
            this.app.getWindow().setAccountDialog(null);
        }
    }
}
