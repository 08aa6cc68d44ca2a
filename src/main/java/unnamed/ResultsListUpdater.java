/*
 * A Runnable that shows a non-empty result set. It displays the first result, turns on import,
 * installs the list model and selects its first entry.
 */
package unnamed;

import javax.swing.DefaultListModel;

final class ResultsListUpdater implements Runnable {

    private DefaultListModel model;

    private MolGrabberFrame owner;

    ResultsListUpdater(final MolGrabberFrame f, final DefaultListModel content) {
        owner = f;
        model = content;
    }

    @Override
    public final void run() {
        // Needs at least one entry in owner.results; get(0) throws on an empty list.
        owner.showResult(owner.results.get(0));
        owner.importButton.setEnabled(true);
        owner.resultList.setModel(model);
        // Selecting index 0 keeps the list highlight in step with the result shown above.
        owner.resultList.setSelectedIndex(0);
        owner.expand();
    }
}
