package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;

/**
 * Loads the compound double-clicked in the result list, as Enter does for the selected row.
 */
final class ResultListMouseListener extends MouseAdapter {

    private final JList list;

    private final MolGrabberFrame owner;

    ResultListMouseListener(final MolGrabberFrame f, final FigureList select) {
        owner = f;
        list = select;
    }

    @Override
    public final void mouseClicked(final MouseEvent e) {
        // While the progress bar is indeterminate a load is running, so further double clicks are
        // dropped until it stops.
        if (e.getClickCount() != 2 || owner.progressBar.isIndeterminate()) {
            return;
        }
        final int index = list.locationToIndex(e.getPoint());
        // locationToIndex gives -1 for an empty list. Elsewhere it gives the nearest row, so the
        // row is selected first.
        if (index != -1 && owner.results != null) {
            list.setSelectedIndex(index);
            // Set before the worker starts, so a second double click is refused at once.
            owner.progressBar.setIndeterminate(true);
            new BackgroundTaskWorker(owner, (CompoundSummary) list.getSelectedValue(), owner.progressBar).execute();
        }
    }
}
