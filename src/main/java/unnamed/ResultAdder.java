/*
 * Adds one search result to the widget: the item string goes into the result list model and its
 * result group into the group list, both appended together. The open and add buttons are
 * re-enabled if the open button is disabled.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.DefaultListModel;

final class ResultAdder implements Runnable {
    private String item;
    private ArrayList results;
    private SearchWorker host;

    ResultAdder(SearchWorker host, String item, ArrayList results) {
        this.host = host;
        this.item = item;
        this.results = results;
    }

    @Override
    public final void run() {
        ((DefaultListModel) host.widget.getResultList().getModel()).addElement(item);
        host.widget.getResultGroups().add(results);

        // If the open button is disabled when a result arrives, the open and add buttons are
        // both enabled again.
        if (!host.widget.getOpenButton().isEnabled()) {
            host.widget.getOpenButton().setEnabled(true);
            host.widget.getAddButton().setEnabled(true);
        }

        // Only the first group rescales and repaints the data panel and selects row 0; later
        // results are only appended.
        if (host.widget.getResultGroups().size() == 1) {
            host.widget.updateScale();
            host.widget.getDataPanel().repaint();
            host.widget.getResultList().setSelectedIndex(0);
        }
    }

}
