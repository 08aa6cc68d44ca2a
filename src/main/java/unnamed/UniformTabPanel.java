package unnamed;

import java.awt.event.ComponentEvent;
import java.nio.file.Paths;

/**
 * Tabs of one kind of document, for the windows besides the 2D workspace (3D scene, database,
 * handwriting program). Closing the last tab opens a new empty one, so the window is never left
 * without a document.
 */
abstract class UniformTabPanel extends TabbedDocumentPanel {

	/** The title new documents are numbered under. */
	static final String BASE_TITLE = "Untitled";

	UniformTabPanel(AppFrame program, StatusBar statusBar, EditorTab first, String suffix) {
		super(program, statusBar, first, BASE_TITLE, suffix);
	}

	/** A new, empty document of this panel's kind with the given title. */
	abstract EditorTab createDocument(String title);

	@Override
	public final void openTab(String filePath, boolean loadFile) {
		// An unsaved document gets a fresh numbered title. A file tab is titled by the file name
		// alone, e.g. /data/run.txt gives run.txt.
		String title = filePath == null ? createUniqueTitle() : Paths.get(filePath).getFileName().toString();
		EditorTab document = createDocument(title);
		// A tab opened for a file keeps its path, so saving writes back to it.
		if (loadFile) {
			document.setDescription(filePath);
		}
		tabs.add(document);
		selectTab(document);
	}

	@Override
	public final void newDocument(String title, boolean formatted) {
		EditorTab document = createDocument(title == null ? createUniqueTitle() : title);
		tabs.add(document);
		selectTab(document);
	}

	/**
	 * A changed document is closed only when the user agrees to lose its changes; otherwise the
	 * tab stays and CANCEL is returned.
	 */
	@Override
	public final int tryCloseTab(EditorTab tab) {
		// Starts as YES, so a saved tab closes without asking and YES is returned.
		int result = DialogOption.YES;
		if (!tab.isSaved()) {
			// Selected first so the question is asked about the visible document.
			selectTab(tab);
			MessageDialog question = new MessageDialog(MessageType.QUESTION_YES_NO, new DialogMessage("Close Document",
					tab.getTitle() + " has unsaved changes. Close it anyway?"), program.getWindow().getFrame(), null);
			question.configure();
			result = question.getResultCode();
			if (result != DialogOption.YES) {
				return DialogOption.CANCEL;
			}
		}
		// The replacement is opened before the removal, so the tab list is never empty, even
		// briefly.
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
