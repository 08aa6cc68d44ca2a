package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An ActionListener that closes the tab that was most recently clicked in the status bar
 */
final class CloseTabListener implements ActionListener {

    /** The tabbed pane in which the tab was clicked */
    private StatusBar tabs;

    /**
     * Constructs a new CloseTabListener
     */
    CloseTabListener(final StatusBar tabs) {
        super();

        this.tabs = tabs;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {

        // Save the current tab selection
        final EditorTab currentTab = tabs.tabModel.getCurrentTab();

        // Get the tab to be closed
        final EditorTab source = tabs.tabModel.getTabs().get(tabs.clickedTab);

        // tryCloseTab may still leave the tab open; the reselect below does not depend on whether
        // it closed.
        tabs.tabModel.tryCloseTab(source);

        // Reselect the current tab
        if (currentTab != source)
            tabs.tabModel.selectTab(currentTab);
    }
}
