package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An ActionListener that closes all tabs right of the tab that was most recently clicked in the status bar
 */
final class CloseRightTabsListener implements ActionListener {

    /** The tabbed pane in which the tab was clicked */
    private StatusBar tabs;

    /**
     * Constructs a new CloseRightTabsListener
     */
    CloseRightTabsListener(final StatusBar tabs) {
        super();

        this.tabs = tabs;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {

        // Save the current tab selection
        final EditorTab currentTab = tabs.tabModel.getCurrentTab();

        // Select the tab clicked in the status bar
        tabs.tabModel.selectTab(tabs.tabModel.tabList.get(tabs.clickedTab));

        // Works from the tab that was just selected, so the clicked tab has to be selected first;
        // 1 closes the tabs on the right.
        tabs.tabModel.closeOtherTabs(1);

        // Reselect the current tab if it hasn't been closed
        if (tabs.tabModel.getTabs().contains(currentTab))
            tabs.tabModel.selectTab(currentTab);
    }
}
