package unnamed;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The licence this copy runs under, as the verifier last read it: its type, the institution it
 * was issued to and when it expires.
 */
public final class LicenseHistoryPanel extends JPanel {
    private final JLabel typeLabel = new JLabel();
    private final JLabel institutionLabel = new JLabel();
    private final JLabel expiryLabel = new JLabel();

    public LicenseHistoryPanel() {
        // Zero rows means a single column with one row per added label, 4 pixels apart.
        super(new GridLayout(0, 1, 0, 4));
        this.setBorder(BorderFactory.createTitledBorder("License"));
        this.add(this.typeLabel);
        this.add(this.institutionLabel);
        this.add(this.expiryLabel);
        // Filled once here; later licence changes show only after refresh is called again.
        this.refresh();
    }

    /** Shows the licence details as they stand now. */
    public final void refresh() {
        final LicenseType type = LicenseType.current();
        this.typeLabel.setText("Type: " + (type == null ? "none" : type.getDisplayName()));
        // Static fields are read directly; null shows as a dash.
        this.institutionLabel.setText("Issued to: " + (LicenseVerifier.institution == null ? "-" : LicenseVerifier.institution));
        this.expiryLabel.setText("Expires: " + (LicenseVerifier.expiry == null ? "-" : LicenseVerifier.expiry));
        // Revalidate before repainting, since new label text can change the preferred sizes.
        this.revalidate();
        this.repaint();
    }
}
