package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An ActionListener for the Restore item of the status bar's context menu
 */
final class RestoreTabListener implements ActionListener {

    /** The tabbed pane in which the tab was clicked */
    private StatusBar tabs;

    /**
     * Constructs a new RestoreTabListener
     */
    RestoreTabListener(final StatusBar tabs) {
        super();

        this.tabs = tabs;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {

        // Ignores clickedTab: the Edit menu's Restore action reverts the current document.
        MenuBarBase docWin = tabs.host.getWindow().getStatusBar();

        docWin.getEditMenu().getRevertItem().perform();
    }
}
