package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens for presses on the panel "Update" button and rebuilds the property view.
 *
 * @see ActionListener
 * @see PropertiesView
 *
 */
final class UpdateButtonListener implements ActionListener {

    private PropertiesView panel;

    /**
     * Keeps the owning view so the button can trigger a rebuild.
     */
    UpdateButtonListener(PropertiesView panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // This rebuilds unconditionally, ignoring visibility and the auto-update setting, because
        // it is the manual path.
        panel.updateView();
    }
}
