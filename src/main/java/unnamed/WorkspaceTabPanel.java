package unnamed;

/**
 * The tabs of the database window: one document (AutosaveTask, an ICL document autosaved
 * on its own) per tab.
 */
public final class WorkspaceTabPanel extends UniformTabPanel {

	private final AppController controller;

	public WorkspaceTabPanel(AppController controller, StatusBar statusBar) {
		// The first tab is made here, before the controller field is set; every later tab comes
		// from createDocument.
		super(controller, statusBar, new AutosaveTask(controller, BASE_TITLE), FileFormat.ICL.getDescriptor().getExtension());
		this.controller = controller;
	}

	@Override
	final EditorTab createDocument(String title) {
		// Each tab after the first gets its own AutosaveTask under the title it is given.
		return new AutosaveTask(controller, title);
	}
}
