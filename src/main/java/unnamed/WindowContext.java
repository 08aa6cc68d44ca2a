package unnamed;

import javax.swing.JComponent;

/**
 * Holds the current workspace panel and an enabled flag that can only be cleared here.
 */
public abstract class WindowContext {

	private WorkspaceLayout currentPanel;
	protected boolean enabled = true;
	
	public abstract TabbedDocumentPanel getToolbar();
	
	public abstract StatusBar getMenuBar();
	
	public abstract JComponent getComponent();
	
	public abstract MenuBarBase getStatusBar();
	
	public abstract ProgramFrame getCanvas();

	/**
	 * The main window of this context, which dialogs take as their parent.
	 */
	public final ProgramFrame getFrame() {
		return getCanvas();
	}
	
	public final void setCurrentPanel(ViewWorkspaceLayout in) {
		this.currentPanel = in;
	}
	
	public final WorkspaceLayout getCurrentPanel() {
		return currentPanel;
	}

	public final void disable() {
		this.enabled = false;
	}

}
