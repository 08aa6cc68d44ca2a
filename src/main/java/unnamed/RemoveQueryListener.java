/*
 * Remove-button handler that deletes the stored query of the option's class from the shared group,
 * hides the dialog, clears the option's highlight and refreshes the active editor. With no stored
 * query, it still hides, unhighlights and refreshes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemoveQueryListener implements ActionListener {
    private QueryOption query;

    RemoveQueryListener(QueryOption query) {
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

        QueryOption.queryDialog.setVisible(false);
        query.self.highlighted = false;
        query.self.repaint();

        query.workspace.getScrollHandler().getActiveEditor().refresh();
    }
}
