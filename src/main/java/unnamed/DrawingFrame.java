package unnamed;

import java.awt.event.ComponentEvent;
import java.nio.file.Paths;

/**
 * The tabs of the handwriting program window: one drawing (DocumentCopyTask) per tab.
 * Closing the last tab opens a new empty one, so the window is never left without a document.
 */
public final class DrawingFrame extends TabbedDocumentPanel {

	/** The title new documents are numbered under. */
	private static final String BASE_TITLE = "Untitled";

	private final ProgramImpl context;

	public DrawingFrame(ProgramImpl context, StatusBar statusBar) {
		super(context, statusBar, new DocumentCopyTask(context, BASE_TITLE), BASE_TITLE, "scrb");
		this.context = context;
	}

	/** The tab shown, the document whose state is saved with its autosave. */
	public final EditorTab getSelectedTab() {
		return getCurrentTab();
	}

	@Override
	public final void openTab(String filePath, boolean loadFile) {
		String title = filePath == null ? createUniqueTitle() : Paths.get(filePath).getFileName().toString();
		DocumentCopyTask document = new DocumentCopyTask(context, title);
		// A tab opened for a file keeps its path, so saving writes back to it.
		if (loadFile) {
			document.setDescription(filePath);
		}
		tabs.add(document);
		selectTab(document);
	}

	@Override
	public final void newDocument(String title, boolean formatted) {
		DocumentCopyTask document = new DocumentCopyTask(context, title == null ? createUniqueTitle() : title);
		tabs.add(document);
		selectTab(document);
	}

	/**
	 * A changed document is closed only when the user agrees to lose its changes; otherwise the
	 * tab stays and CANCEL is returned.
	 */
	@Override
	public final int tryCloseTab(EditorTab tab) {
		int result = DialogOption.YES;
		if (!tab.isSaved()) {
			selectTab(tab);
			MessageDialog question = new MessageDialog(MessageType.QUESTION_YES_NO, new DialogMessage("Close Document",
					tab.getTitle() + " has unsaved changes. Close it anyway?"), context.getWindow().getFrame(), null);
			question.configure();
			result = question.getResultCode();
			if (result != DialogOption.YES) {
				return DialogOption.CANCEL;
			}
		}
		if (tabs.size() == 1) {
			openTab(null, false);
		}
		removeTab(tab);
		return result;
	}

	/** The tab strip shows the open documents. */
	@Override
	public final void onTabsChanged() {
		tabbedPane.repaint();
	}

	@Override
	public final void componentResized(ComponentEvent event) {
		revalidate();
		repaint();
	}

	@Override
	public final void componentMoved(ComponentEvent event) {
		// the documents do not depend on where the panel is
	}

	@Override
	public final void componentShown(ComponentEvent event) {
		revalidate();
	}

	@Override
	public final void componentHidden(ComponentEvent event) {
		// nothing is shown, so nothing is laid out
	}
}
