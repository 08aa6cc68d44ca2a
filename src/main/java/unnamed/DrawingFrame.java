package unnamed;

/**
 * The tabs of the handwriting program window: one drawing (DocumentCopyTask) per tab.
 */
public final class DrawingFrame extends UniformTabPanel {

	private final ProgramImpl context;

	public DrawingFrame(ProgramImpl context, StatusBar statusBar) {
		// The first tab is titled BASE_TITLE; later tabs come from createDocument.
		super(context, statusBar, new DocumentCopyTask(context, BASE_TITLE), "scrb");
		this.context = context;
	}

	@Override
	final EditorTab createDocument(String title) {
		return new DocumentCopyTask(context, title);
	}
}
