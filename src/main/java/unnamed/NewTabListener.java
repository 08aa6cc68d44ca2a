package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An ActionListener that creates a new tab
 */
final class NewTabListener implements ActionListener {

    /** The tabbed pane in which the tab was clicked */
    private StatusBar tabs;

    /**
     * Constructs a new NewTabListener
     */
    NewTabListener(final StatusBar tabs) {
        super();

        this.tabs = tabs;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {

        // A null file gives an empty tab; the false flag is passed through to openTab.
        tabs.tabModel.openTab(null, false);
    }
}
