package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Listens for the "Auto-update" checkbox state change event. It toggles the enabled
 * state of the manual "Update" button and triggers an immediate refresh if auto-update
 * was just enabled.
 *
 * @see ActionListener
 * @see PropertiesView
 */
final class AutoUpdateListener implements ActionListener {
    private JButton updateButton;
    private PropertiesView panel;

    AutoUpdateListener(PropertiesView panel, JButton updateButton) {
        this.panel = panel;
        this.updateButton = updateButton;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // The manual button is usable only while auto-update is off.
        updateButton.setEnabled(!panel.autoUpdateCheckBox.isSelected());
        // Turning auto-update back on refreshes at once, so changes made while it was off are not
        // left stale.
        if(panel.autoUpdateCheckBox.isSelected())
            panel.updateView();
    }
}
