package gui.twod;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.GridLayout;
import java.awt.event.ComponentEvent;
import java.nio.file.Paths;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

import unnamed.BooleanSetting;
import unnamed.ButtonBarFactory;
import unnamed.DeviceCatalog;
import unnamed.DialogMessage;
import unnamed.DialogOption;
import unnamed.EditorTab;
import unnamed.FileFormat;
import unnamed.GridSizePanel;
import unnamed.MarginsPanel;
import unnamed.MessageDialog;
import unnamed.MessageType;
import unnamed.ModalDialog;
import unnamed.OleUpdateDialog;
import unnamed.PixelSizePanel;
import unnamed.SeparatedComboBox;
import unnamed.StatusBar;
import unnamed.TabbedDocumentPanel;
import unnamed.Workspace;

/**
 * The document view of the main window: the pages of the current document (the selection
 * resizer, which holds the sketch panel and the other page canvases) in a scroll pane, with one
 * tab per open document in the status bar below. Switching tabs stores the workspace into the tab
 * left and restores the one chosen; the workspace itself always shows the current document.
 */
public final class DocumentTab extends TabbedDocumentPanel {

	/** The title new documents are numbered under. */
	private static final String BASE_TITLE = "Untitled";

	final Workspace app;
	private final DocumentScrollPane scrollPane;

	public DocumentTab(Workspace app, StatusBar statusBar) {
		// The view starts with one document titled with the base name, and files are saved with
		// the ICL extension.
		super(app, statusBar, new OleDocument(app, BASE_TITLE), BASE_TITLE,
				FileFormat.ICL.getDescriptor().getExtension());
		this.app = app;
		setLayout(new BorderLayout());
		// The scroll pane scrolls the viewer context's atom painter, the panel that holds the page
		// canvases.
		scrollPane = new DocumentScrollPane(app, app.getViewerContext().getAtomPainter());
		add(scrollPane, BorderLayout.CENTER);
		// The rulers measure the pages from where they are on screen, so they sit outside the
		// scroll pane and are painted again when it scrolls.
		add(new RulerPanel(app, this, true), BorderLayout.NORTH);
		add(new RulerPanel(app, this, false), BorderLayout.WEST);
		scrollPane.getViewport().addChangeListener(event -> repaint());
	}

	/** The document of the current tab. */
	public final EditorTab getDocument() {
		return getCurrentTab();
	}

	/** This view, which holds the pages of the current document. */
	public final DocumentTab getPagePanel() {
		return this;
	}

	public final DocumentScrollPane getScrollPane() {
		return scrollPane;
	}

	/** The component that scrolls the pages, which takes the wheel events of the page canvases. */
	public final JComponent getScrollComponent() {
		return scrollPane;
	}

	public final JViewport getViewport() {
		return scrollPane.getViewport();
	}

	/** Lays the pages out again for the current grid, page size and scale, and repaints them. */
	public final void refresh() {
		app.getViewerContext().getPageLayout().rebuild();
		scrollPane.updateScale();
		repaint();
	}

	@Override
	public final void openTab(String filePath, boolean loadFile) {
		// A tab without a path gets a new numbered title; a file's tab shows only its file name,
		// without directories.
		String title = filePath == null ? createUniqueTitle() : Paths.get(filePath).getFileName().toString();
		OleDocument document = new OleDocument(app, title);
		// A tab opened for a file keeps its path, so saving writes back to it.
		if (loadFile) {
			document.setDescription(filePath);
		}
		tabs.add(document);
		// The new tab is selected as soon as it is added, so the workspace switches to it.
		selectTab(document);
	}

	@Override
	public final void newDocument(String title, boolean formatted) {
		OleDocument document = new OleDocument(app, title == null ? createUniqueTitle() : title);
		// This is null when no tab is open yet, and the grid is then left as it is.
		OleDocument current = (OleDocument) getCurrentTab();
		// A formatted document takes the page grid of the current one.
		if (formatted && current != null) {
			document.setGridSize(current.getGridWidth(), current.getGridHeight());
		}
		// The grid is set before the document is set up, so a formatted document is built on the
		// current grid.
		document.newDocument(formatted);
		tabs.add(document);
		// The document is already open and selected while its dialog shows, so cancelling has to
		// remove it again.
		selectTab(document);
		// A formatted document takes a style sheet, page size, margins and grid from its dialog;
		// cancelling it drops the new document.
		if (formatted) {
			ModalDialog dialog = new ModalDialog(app.getViewerContext().getOwnerWindow(), "New Formatted Document");
			SeparatedComboBox styles = new SeparatedComboBox();
			DeviceCatalog.getStore().fillMenu(styles, true);
			PixelSizePanel size = new PixelSizePanel(app);
			styles.addActionListener(new PageSizeListener(styles, size));
			JCheckBox useSize = new JCheckBox("Set Page Size and Margins");
			MarginsPanel margins = new MarginsPanel(app, false);
			margins.update();
			GridSizePanel grid = new GridSizePanel(document.getGridWidth(), document.getGridHeight());
			JPanel panel = new JPanel(new GridLayout(0, 1));
			panel.add(styles);
			panel.add(useSize);
			panel.add(size);
			panel.add(margins);
			panel.add(grid);
			dialog.getContentPanel().add(panel, BorderLayout.NORTH);
			// This starts false and is handed only to the Create listener, so closing the dialog
			// any other way removes the document.
			BooleanSetting created = new BooleanSetting(false, "new_formatted_document", "New Formatted Document");
			JButton create = new JButton("Create");
			create.addActionListener(new NewDocumentListener(this, created, styles, useSize, size, margins, grid, dialog));
			// Enter presses Create.
			dialog.getRootPane().setDefaultButton(create);
			dialog.getContentPanel().add(ButtonBarFactory.createButtonBar(new Component[] {ButtonBarFactory.createCancelButton(dialog, null, false), create}, null), BorderLayout.SOUTH);
			dialog.pack();
			// The dialog is modal, so this call returns only after it has closed and the flag is
			// final.
			dialog.setVisible(true);
			if (!created.value) {
				removeTab(document);
			}
		}
	}

	/**
	 * Asks to save a changed document first: cancelling (or closing the question) keeps the tab,
	 * and a save that does not happen keeps it too. The last tab is replaced by a new empty one
	 * afterwards, so the view is never left without a document. An OLE object is handed back to its
	 * container when its tab closes, with the changes when the user chooses to update it.
	 */
	@Override
	public final int tryCloseTab(EditorTab tab) {
		// This starts as NO, so a saved OLE tab is closed without update and a saved tab closes
		// without a question.
		int result = DialogOption.NO;
		// An OLE object is not saved (SaveMenuAction refuses it): the question is whether to update it.
		boolean ole = tab instanceof OleDocument && ((OleDocument) tab).getOleIndex() != -1;
		if (!tab.isSaved()) {
			// The tab is shown first, so the user sees which document the question is about.
			selectTab(tab);
			MessageDialog question = new MessageDialog(MessageType.QUESTION_YES_NO, ole ? new OleUpdateDialog()
					: new DialogMessage("Save Changes", "Do you want to save the changes made to " + tab.getTitle() + "?"),
					app.getViewerContext().getFrame(), null);
			question.configure();
			result = question.getResultCode();
			// Any answer other than YES or NO, such as closing the question, keeps the tab open.
			if (result != DialogOption.YES && result != DialogOption.NO) {
				return DialogOption.CANCEL;
			}
			// For an OLE object, YES skips the save because the update is sent below instead.
			if (result == DialogOption.YES && !ole
					&& !app.getViewerContext().getViewerState().getFileMenu().getSaveAction().save()) {
				return DialogOption.CANCEL;
			}
		}
		removeTab(tab);
		// The last tab gives way to a new empty one once the close is over, so closing every tab
		// (as the exit does) ends.
		EventQueue.invokeLater(() -> {
			if (tabs.isEmpty()) {
				openTab(null, false);
			}
		});
		// This runs after the tab is removed. YES sends the changes back to the container, and NO
		// only releases the object.
		if (ole && result == DialogOption.YES) {
			((OleDocument) tab).saveOle();
		} else if (ole) {
			((OleDocument) tab).closeOle();
		}
		// The result is YES or NO here, and CANCEL is returned only above.
		return result;
	}

	/** The window's menus follow the open documents (the first tab comes before the menus). */
	@Override
	public final void onTabsChanged() {
		// When this is called from the superclass constructor, app is still unassigned, and the
		// context or its state may not exist yet.
		if (app != null && app.getViewerContext() != null && app.getViewerContext().getViewerState() != null) {
			app.getViewerContext().getViewerState().updateWindowItems();
		}
	}

	@Override
	public final void componentResized(ComponentEvent event) {
		// A new size can change how much of the pages fits, so the scroll pane lays out again.
		scrollPane.revalidate();
		repaint();
	}

	@Override
	public final void componentMoved(ComponentEvent event) {
		// the pages do not depend on where the view is
	}

	@Override
	public final void componentShown(ComponentEvent event) {
		scrollPane.revalidate();
	}

	@Override
	public final void componentHidden(ComponentEvent event) {
		// nothing is shown, so nothing is laid out
	}

	/**
	 * The scroll pane around the pages. It follows the render scale: a new scale resizes the
	 * page canvases, and scrollTo brings one page into view.
	 */
	public static final class DocumentScrollPane extends JScrollPane {

		private final Workspace app;

		DocumentScrollPane(Workspace app, JPanel pages) {
			super(pages);
			this.app = app;
			// One click on a scroll bar arrow moves 16 pixels in either direction.
			getVerticalScrollBar().setUnitIncrement(16);
			getHorizontalScrollBar().setUnitIncrement(16);
		}

		/** Sizes the page canvases for the current render scale and lays them out again. */
		public final void updateScale() {
			app.getViewerContext().getSketchPanel().updateSize();
			revalidate();
			repaint();
		}

		/** Brings the page with the given index into view: 0 is the first page. */
		public final void scrollTo(int page) {
			// Layout is brought up to date first, so the target page's size and place are current
			// before it is scrolled to.
			validate();
			app.getViewerContext().getSketchPanel().scrollToFocus(page);
		}
	}

	/** The open documents, one per tab. */
	public final java.util.List<EditorTab> items() {
		// This is the live tab list, and changing it changes the open tabs.
		return tabs;
	}

	/** The canvas of the first page, which keeps those of the other pages. */
	public final SketchPanel firstCanvas() {
		// The first page canvas belongs to the viewer context, not to this view.
		return app.getViewerContext().getSketchPanel();
	}
}
