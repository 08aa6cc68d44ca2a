/*
 * Set-button handler that replaces the stored query of the option's class with one built from the
 * dialog, then highlights the option, hides the dialog and refreshes the active editor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SetQueryListener implements ActionListener {
    private QueryOption query;

    SetQueryListener(QueryOption query) {
        this.query = query;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        Query existingQuery = null;

        for (Object object : QueryOption.queries) {
            if (object.getClass() == query.getQueryClass()) {
                existingQuery = (Query) object;
                break;
            }
        }

        if (existingQuery != null) {
            QueryOption.queries.remove(existingQuery);
        }

        Query q2;
        // On rejected input the method returns with the previous query already removed and the
        // dialog still showing.
        if ((q2 = query.buildQuery()) == null) {
            return;
        }
        QueryOption.queries.add(q2);
        query.self.highlighted = true;
        QueryOption.queryDialog.setVisible(false);
        query.self.repaint();
        query.workspace.getScrollHandler().getActiveEditor().refresh();
    }
}
