/*
 * Window context that exposes its panels through getters: the tab panel serves as both tool panel
 * and toolbar, the status bar field answers getMenuBar, and the help menu bar answers
 * getStatusBar.
 */
package unnamed;

import javax.swing.JComponent;

public final class WorkArea extends WindowContext {
    private MainWindowActivationListener mainView;
    private HelpMenuBar paletteModel;
    private StubWindowListener dialogs;
    private WorkspaceTabPanel toolPanel;
    private CanvasPanel panel;
    private StatusBar scroller;

    @Override
    public final ProgramFrame getCanvas() {
        return this.mainView;
    }

    public final WorkspaceTabPanel getToolPanel() {
        return this.toolPanel;
    }

    @Override
    public final StatusBar getMenuBar() {
        return this.scroller;
    }

    public final StubWindowListener getDialogs() {
        return this.dialogs;
    }

    @Override
    public final MenuBarBase getStatusBar() {
        return this.paletteModel;
    }

    @Override
    public final JComponent getComponent() {
        return this.panel;
    }

    /**
     * Returns the same object as getToolPanel, seen through the TabbedDocumentPanel type.
     */
    @Override
    public final TabbedDocumentPanel getToolbar() {
        return this.toolPanel;
    }
}
