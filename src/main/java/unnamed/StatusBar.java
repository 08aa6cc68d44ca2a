package unnamed;

import com.formdev.flatlaf.FlatClientProperties;
import com.formdev.flatlaf.icons.FlatTabbedPaneCloseIcon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.function.IntConsumer;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A JTabbedPane whose tabs represent the set of EditorTabs associated with the program
 */
public final class StatusBar extends JTabbedPane implements MouseListener, ChangeListener {

    /**
     * If set, tab selection changes are ignored by the status bar
     */
    public static boolean suppressEvents;

    /**
     * The program feature to which this tab set belongs
     */
    final AppFrame host;

    /**
     * The tab model
     */
    TabbedDocumentPanel tabModel;

    /**
     * The tab under the mouse cursor when the context menu was opened
     */
    protected int clickedTab = -1;

    /**
     * The context menu shown on a popup trigger
     */
    private JPopupMenu contextMenu;

    /**
     * The various tab context menu items
     */
    private JMenuItem newItem, closeItem, closeLeftItem, closeRightItem, closeOthersItem, duplicateItem, restoreItem;

    /**
     * Flags checked or set only in getPreferredSize and mouseReleased; neither is assigned
     * anywhere in this class.
     */
    private boolean layoutPending, dirty;

    /**
     * Pushes a selection made in the pane into the tab model, skipping indices the model has not
     * caught up with yet.
     */
    @Override
    public final void stateChanged(final ChangeEvent evt) {

        // Static, so setting it silences every StatusBar at once, not just this one.
        if (suppressEvents) return;

        final int index = getSelectedIndex();
        // The pane can briefly hold more tabs than the model list, or none at all, during inserts
        // and removals.
        if ((index == -1) || (index >= tabModel.getTabs().size())) return;

        final EditorTab selected = tabModel.getTabs().get(index);
        // The identity check avoids calling selectTab again when the model already made this
        // selection, which would otherwise loop back through this listener.
        if (selected != tabModel.getCurrentTab()) tabModel.selectTab(selected);
    }

    /**
     * Constructs a new StatusBar
     */
    public StatusBar(final Workspace host) {
        super();
        this.host = host;

        setTabLayoutPolicy(SCROLL_TAB_LAYOUT);

        setTabPlacement(BOTTOM);

        putClientProperty(FlatClientProperties.TABBED_PANE_TAB_TYPE, FlatClientProperties.TABBED_PANE_TAB_TYPE_CARD);
        putClientProperty(FlatClientProperties.TABBED_PANE_SHOW_TAB_SEPARATORS, true);
        putClientProperty(FlatClientProperties.TABBED_PANE_SHOW_CONTENT_SEPARATOR, true);
        putClientProperty(FlatClientProperties.TABBED_PANE_TAB_CLOSABLE, false);
        putClientProperty(FlatClientProperties.TABBED_PANE_TABS_POPUP_POLICY, "asNeeded");
        putClientProperty(FlatClientProperties.TABBED_PANE_SCROLL_BUTTONS_POLICY, "asNeededSingle");
        putClientProperty(FlatClientProperties.TABBED_PANE_MAXIMUM_TAB_WIDTH, 200);
        putClientProperty(FlatClientProperties.TABBED_PANE_TAB_ICON_PLACEMENT, SwingConstants.LEADING);

        // Set the close icon color
        UIManager.put("TabbedPane.closeHoverForeground", Preferences.colorError.value);
        // These UIManager keys are read by updateUI, so they must be in place before the call
        // below.
        UIManager.put("TabbedPane.closePressedForeground", Preferences.colorError.value);
        UIManager.put("TabbedPane.closeHoverBackground", new Color(0, true));
        UIManager.put("TabbedPane.closeIcon", new FlatTabbedPaneCloseIcon());

        // Rebuilds the UI delegate so it picks up the temporary close icon and colors set just
        // above.
        updateUI();

        // Clear the UIManager properties again so that they only apply to this pane
        UIManager.put("TabbedPane.closeHoverForeground", null);
        // Clearing the keys after updateUI means later panes fall back to the look-and-feel
        // defaults.
        UIManager.put("TabbedPane.closePressedForeground", null);
        UIManager.put("TabbedPane.closeHoverBackground", null);
        UIManager.put("TabbedPane.closeIcon", null);

        // Set the tab closing callback: simply tries to close the tab that was clicked
        putClientProperty(FlatClientProperties.TABBED_PANE_TAB_CLOSE_CALLBACK, (IntConsumer) index -> tabModel.tryCloseTab(tabModel.getTabs().get(index)));

        // Both listeners are attached only after tabModel may still be null; stateChanged and the
        // close callback assume setTabModel has run first.
        addChangeListener(this);
        addMouseListener(this);

        (closeItem = new JMenuItem("Close")).addActionListener(new CloseTabListener(this));
        (closeLeftItem = new JMenuItem("Close " + AppInfo.config.itemName() + "s to the Left")).addActionListener(new CloseLeftTabsListener(this));
        (closeRightItem = new JMenuItem("Close " + AppInfo.config.itemName() + "s to the Right")).addActionListener(new CloseRightTabsListener(this));
        (closeOthersItem = new JMenuItem("Close Other " + AppInfo.config.itemName() + "s")).addActionListener(new CloseOtherTabsListener(this));

        (newItem = new JMenuItem("New " + AppInfo.config.itemName())).addActionListener(new NewTabListener(this));
        (duplicateItem = new JMenuItem("Duplicate")).addActionListener(new DuplicateTabListener(this));
        (restoreItem = new JMenuItem("Restore")).addActionListener(new RestoreTabListener(this));

        // Create the context menu
        contextMenu = new JPopupMenu();
    }

    @Override
    public final void mouseClicked(final MouseEvent evt) { }

    @Override
    public final void mousePressed(final MouseEvent evt) { }

    @Override
    public final void mouseReleased(final MouseEvent evt) {

        // The popup is shown on release rather than press, using ButtonBarFactory's test for the
        // trigger.
        if (ButtonBarFactory.isPopupTrigger(evt)) {

            final boolean saved = dirty;

            // Returns -1 when the point is not over any tab header; the value is kept for the menu
            // item listeners.
            clickedTab = getUI().tabForCoordinate(this, evt.getX(), evt.getY());

            // The menu is rebuilt on every open so that its contents match whether a tab was hit.
            contextMenu.removeAll();

            // This condition indicates that no tab button was clicked
            if (clickedTab == -1)
                contextMenu.add(newItem);

            else {

                // Closing is disabled when only one tab remains, so the model never empties from
                // here.
                closeItem.setEnabled(tabModel.getTabs().size() > 1);
                // With clickedTab 0 there is nothing to the left, and with the last index there is
                // nothing to the right.
                closeLeftItem.setEnabled(clickedTab > 0);
                closeRightItem.setEnabled(clickedTab < tabModel.getTabs().size() - 1);
                closeOthersItem.setEnabled(tabModel.getTabs().size() > 1);

                // Restore depends on the current tab having a file, not on the tab that was
                // clicked.
                restoreItem.setEnabled(tabModel.getCurrentTab().getFile() != null);

                contextMenu.add(closeItem);
                contextMenu.add(closeLeftItem);
                contextMenu.add(closeRightItem);
                contextMenu.add(closeOthersItem);
                contextMenu.addSeparator();
                contextMenu.add(newItem);
                contextMenu.add(duplicateItem);
                contextMenu.addSeparator();
                contextMenu.add(restoreItem);
            }

            // Shows the menu at the click point, in this component's coordinates.
            contextMenu.show(this, evt.getX(), evt.getY());
        }
    }

    @Override
    public final void mouseEntered(final MouseEvent evt) { }

    @Override
    public final void mouseExited(final MouseEvent evt) { }

    @Override
    public final Dimension getPreferredSize() {

        // This block is empty, so the preferred size is always the one from super.
        if (layoutPending) {
        }

        return super.getPreferredSize();
    }

    /**
     * Sets the tab model
     * @param tc a TabbedDocumentPanel object
     */
    public final void setTabModel(final TabbedDocumentPanel tc) {
        tabModel = tc;
    }

    /**
     * Builds a panel containing the tabbed pane and the sidebar below it
     * @return a JPanel
     */
    public final JPanel buildPanel() {

        final JPanel panel = new JPanel(new GridBagLayout());

        final GridConstraints gc = new GridConstraints(0);

        gc.gridwidth = GridBagConstraints.REMAINDER;
        gc.fill = GridBagConstraints.HORIZONTAL;

        panel.add(this, gc);

        FixedToolBar toolBar = host.getToolGroup().getRotateButton();

        // Puts the toolbar on the left and the label on the right.
        gc.nextRow().anchor = GridBagConstraints.LINE_START;
        gc.weightx = 0.90f;
        panel.add(toolBar, gc);

        // The host field is declared as EditorHost, so this check decides whether the mode label
        // is added.
        if (host instanceof Workspace) {
            final JLabel modeLabel = ((DocumentBar) host.getToolGroup().getRotateButton()).getPageLabel();
            gc.nextCell().anchor = GridBagConstraints.LINE_END;
            panel.add(modeLabel, gc);
        }

        return panel;
    }

    /**
     * Adds a tab to the status bar
     * @param title the text to be displayed in the tab header
     * @param component the component to be displayed when the tab is selected
     */
    @Override
    public final void addTab(final String title, final Component component) {

        // Close buttons only appear once there are at least two tabs, so the last tab can never be
        // closed from its header.
        super.addTab(title, component);

        // Show the close buttons if the tab count goes above 1
        if (getTabCount() > 1)
            putClientProperty(FlatClientProperties.TABBED_PANE_TAB_CLOSABLE, true);
    }

    /**
     * Adds a tab to the status bar at a specified index
     * @param title the text to be displayed in the tab header
     * @param icon the icon to be displayed in the tab header
     * @param component the component to be displayed when the tab is selected
     * @param tip the tooltip to be displayed for this tab
     * @param index the position to insert this new tab
     */
    @Override
    public final void insertTab(final String title, final Icon icon, final Component component, final String tip, final int index) {

        super.insertTab(title, icon, component, tip, index);

        // Show the close buttons if the tab count goes above 1
        if (getTabCount() > 1)
            putClientProperty(FlatClientProperties.TABBED_PANE_TAB_CLOSABLE, true);
    }

    /**
     * Removes the tab at the given index
     * @param index the index of the tab to be removed
     */
    @Override
    public final void removeTabAt(final int index) {

        // Going back to one tab hides the close buttons again, which matches the closeItem rule in
        // the context menu.
        super.removeTabAt(index);

        // Hide the close buttons if the tab count goes below 2
        if (getTabCount() <= 1)
            putClientProperty(FlatClientProperties.TABBED_PANE_TAB_CLOSABLE, false);
    }

    /**
     * The panel holding the tab strip and the sidebar, built once on first use, which the window
     * places below the document view.
     */
    private JPanel panel;

    /**
     * Returns the panel with the tab strip and the sidebar, building it on first use.
     * @return a JPanel
     */
    public final JPanel getPanel() {
        if (panel == null) {
            panel = buildPanel();
        }
        return panel;
    }
}
