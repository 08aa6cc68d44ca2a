package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Re-runs the dialog's configuration when fired, but only once the drawing canvas holds at least
 * one stroke.
 */
final class PanelRefreshListener implements ActionListener {
    /**
     * The applicable test dialog instance.
     */
    private HandwritingTestDialog parent;

    /**
     * Creates a new listener for the specified dialog.
     *
     * @param dialog The `HandwritingTestDialog` instance.
     */
    PanelRefreshListener(HandwritingTestDialog dialog) {
        this.parent = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Update if we have data to analyze.
        if (!parent.drawCanvas.getStrokes().isEmpty()) {
            parent.configure();
        }
    }
}
