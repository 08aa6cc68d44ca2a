package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.io.BufferedWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 22 to 26: undo and history, the clipboard, selecting, arranging and tables, from the main window. */
@org.junit.jupiter.api.Timeout(value = 120, threadMode = org.junit.jupiter.api.Timeout.ThreadMode.SEPARATE_THREAD)
class EditJobsTest {

	static Workspace app;
	static MenuBar bar;

	interface Step {
		void run() throws Exception;
	}

	@BeforeAll
	static void open() throws Exception {
		app = MainWindowFixture.open();
		bar = (MenuBar) app.getWindow().getFrame().getJMenuBar();
	}

	/** Clicks the item at the path of texts, from the menu bar or from the given menu. */
	static void click(Container from, String... path) throws Exception {
		MainWindowFixture.onEdt(() -> {
			Container menu = from;
			JMenuItem item = null;
			for (String text : path) {
				item = null;
				for (Component c : menu instanceof JMenu ? ((JMenu) menu).getMenuComponents() : menu.getComponents()) {
					if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
						item = (JMenuItem) c;
					}
				}
				assertNotNull(item, text);
				menu = item;
			}
			item.doClick(0);
		});
	}

	static void click(String... path) throws Exception {
		click(bar, path);
	}

	/** Runs the step answering each dialog: the text put in its first text field (unless null), then the button pressed. */
	static void answering(String text, String button, Step step) throws Exception {
		MainWindowFixture.dialogHandler = d -> {
			List<JTextComponent> fields = find(d, JTextComponent.class);
			if (text != null && !fields.isEmpty()) {
				fields.get(0).setText(text);
			}
			for (AbstractButton b : find(d, AbstractButton.class)) {
				if (button.equals(b.getText())) {
					b.doClick(0);
					return;
				}
			}
			d.dispose();
		};
		try {
			step.run();
		} finally {
			MainWindowFixture.dialogHandler = Dialog::dispose;
		}
	}

	static <T> List<T> find(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				found.addAll(find((Container) child, type));
			}
		}
		return found;
	}

	static void clipboard(String text) throws Exception {
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
		// as when the window comes back to the front after a copy elsewhere
		MainWindowFixture.onEdt(() -> app.getToggleTool().updateState());
	}

	static String clipboard() throws Exception {
		return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
	}

	/** A new document holding the molecules of the SMILES, pasted with Edit > Paste. */
	static void document(String smiles) throws Exception {
		click("File", "New");
		clipboard(smiles);
		click("Edit", "Paste");
		click("Content", "Deselect");
	}

	static String positions() {
		StringBuilder sb = new StringBuilder();
		for (Atom3 a : app.getDocument().getAtoms()) {
			sb.append(Math.round(a.getLocation().x)).append(',').append(Math.round(a.getLocation().y)).append(' ');
		}
		return sb.toString();
	}

	/** The context menu of the canvas, for the item under the tool. */
	static ContextMenu contextMenu(Object item) throws Exception {
		ContextMenu menu = new ContextMenu(app, null);
		MainWindowFixture.onEdt(() -> {
			app.getDocument().getToolState().secondary = (DocumentModel) item;
			bar.populateMenu(menu);
		});
		return menu;
	}

	static int historyRows() throws Exception {
		HistoryPanel history = app.getStatusBar().getPrimaryPanel();
		int[] rows = new int[1];
		MainWindowFixture.onEdt(() -> {
			history.setVisible(true);
			history.refresh2();
			rows[0] = find(history, JList.class).get(0).getModel().getSize();
			history.setVisible(false);
		});
		return rows[0];
	}

	/** Job 22: Undo and Redo step through a rotation and a deletion; History lists them; Purge History empties it. */
	@Test
	void undoRedoHistoryAndPurge() throws Exception {
		document("CCO.Cc1ccccc1");
		String drawn = positions();
		click("Edit", "All");
		click("Content", "Rotate", "180\u00b0");
		String turned = positions();
		assertNotEquals(drawn, turned);
		click("Edit", "Delete");
		assertEquals(0, app.getDocument().getAtoms().size());
		assertEquals(4, historyRows());
		click("Edit", "Undo");
		assertEquals(turned, positions());
		click("Edit", "Undo");
		assertEquals(drawn, positions());
		click("Edit", "Redo");
		assertEquals(turned, positions());
		assertEquals(4, historyRows());
		// the context menu's Purge History asks first: No keeps the steps, Yes drops them
		answering(null, "No", () -> click(contextMenu(null), "Purge History"));
		assertEquals(3, app.getUndoManager().getUndoStack().size());
		answering(null, "Yes", () -> click(contextMenu(null), "Purge History"));
		// what stays is the base state the document starts from, with nothing to undo or redo
		assertEquals(List.of(1, 0), List.of(app.getUndoManager().getUndoStack().size(), app.getUndoManager().getRedoStack().size()));
		assertEquals(1, historyRows());
		assertEquals(10, app.getDocument().getAtoms().size());
	}
}
