package unnamed;

/**
 * The tabs of the 3D scene window: one scene document (SessionDocument) per tab.
 */
public final class DocumentTabs extends UniformTabPanel {

	private final AppContext host;

	public DocumentTabs(AppContext host, StatusBar statusBar) {
		// The first document is built from the parameter, because the host field is not yet set
		// while the superclass constructor runs; createDocument makes the later ones.
		super(host, statusBar, new SessionDocument(host, BASE_TITLE), FileFormat.IC3.getDescriptor().getExtension());
		this.host = host;
	}

	@Override
	final EditorTab createDocument(String title) {
		return new SessionDocument(host, title);
	}
}
