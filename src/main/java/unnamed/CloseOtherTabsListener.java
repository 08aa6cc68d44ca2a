package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An ActionListener that closes all tabs other than the tab that was most recently clicked in the status bar
 */
final class CloseOtherTabsListener implements ActionListener {

    /** The tabbed pane in which the tab was clicked */
    private StatusBar tabs;

    /**
     * Constructs a new CloseOtherTabsListener
     */
    CloseOtherTabsListener(final StatusBar tabs) {
        super();

        this.tabs = tabs;
    }

    /**
     * The tab that was current before is not restored, since at most the clicked tab is left.
     */
    @Override
    public final void actionPerformed(final ActionEvent e) {

        // Select the tab clicked in the status bar
        tabs.tabModel.selectTab(tabs.tabModel.tabList.get(tabs.clickedTab));

        // The currently selected tab is the one that was clicked in the status bar, so we just need to close all others
        tabs.tabModel.closeOtherTabs(0);
    }
}
