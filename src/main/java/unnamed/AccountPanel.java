package unnamed;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Who is signed in to the online account and with which role, above the licence history.
 */
public final class AccountPanel extends JPanel {
    private final AppFrame app;
    private final JLabel statusLabel = new JLabel();
    private final LicenseHistoryPanel licenseHistoryPanel = new LicenseHistoryPanel();

    public AccountPanel(final AppFrame app) {
        super(new BorderLayout(0, 10));
        this.app = app;
        this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        this.add(this.statusLabel, BorderLayout.NORTH);
        this.add(this.licenseHistoryPanel, BorderLayout.CENTER);
        // Run once after the parts are added, so the label shows the state from the start.
        this.refresh();
    }

    /** Shows the account state as the storage holds it now. */
    public final void refresh() {
        final StorageState storage = this.app.getStorage();
        // A missing storage counts as not logged in.
        if (storage == null || !storage.isLoggedIn()) {
            this.statusLabel.setText("Not logged in.");
        } else {
            this.statusLabel.setText("<html>Logged in as <b>" + storage.getUsername() + "</b>" + (storage.isManager() ? " (manager)" : "") + ".</html>");
        }
        // The label's text length changes, so its layout is redone before repainting.
        this.revalidate();
        this.repaint();
    }

    public final LicenseHistoryPanel getLicenseHistoryPanel() {
        return this.licenseHistoryPanel;
    }
}
