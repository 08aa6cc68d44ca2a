/*
 * Cancel-button handler that hides the shared query dialog and leaves the query group, highlight
 * and editor unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelQueryListener implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent event) {
        QueryOption.queryDialog.setVisible(false);
    }
}
