package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.MenuElement;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Structure menu II from the main window: names, line notations, descriptions, descriptors, functional groups. */
class NamingJobsTest {
	private static Workspace app;

	@BeforeAll
	static void window() throws Exception {
		app = MainWindowFixture.open();
	}

	private static JMenuItem find(MenuElement parent, String[] path, int i) {
		for (MenuElement e : parent.getSubElements()) {
			if (!(e instanceof JMenuItem)) {
				JMenuItem found = find(e, path, i);
				if (found != null)
					return found;
			} else if (path[i].equals(((JMenuItem) e).getText())) {
				return i == path.length - 1 ? (JMenuItem) e : find(e, path, i + 1);
			}
		}
		return null;
	}

	/** Chooses the menu item, as a user does, and returns the dialogs it opened. */
	static List<String> menu(String... path) throws Exception {
		MainWindowFixture.dialogs.clear();
		MainWindowFixture.onEdt(() -> {
			JMenuItem item = find(app.getWindow().getFrame().getJMenuBar(), path, 0);
			assertNotNull(item, String.join(" > ", path));
			item.doClick(0);
		});
		MainWindowFixture.onEdt(() -> {
		});
		return new ArrayList<>(MainWindowFixture.dialogs);
	}

	/** A new document holding the text pasted as the chemical format, all of it selected. */
	static void paste(String text, String format) throws Exception {
		menu("Edit", "Clear");
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
		menu("Edit", "Paste Text As Chemical", format);
	}

	/** Selects the whole document and runs the menu item on it. */
	static List<String> onAll(String... path) throws Exception {
		// A pointer entering the canvas clears the selection (as after a dialog closes), so
		// select right before the action.
		menu("Edit", "All");
		return menu(path);
	}

	@Test
	void structureToIupacName() throws Exception {
		long start = System.currentTimeMillis();
		while (!IupacNameGenerator.initialized && System.currentTimeMillis() - start < 120000)
			Thread.sleep(100);
		String[][] tries = { { "CCO", "ethanol" }, { "CC(C)O", "propan-2-ol" }, { "CC(=O)O", "acetic acid" }, { "c1ccccc1", "benzene" }, { "CC(C)C", "2-methylpropane" } };
		for (String[] t : tries) {
			paste(t[0], "SMILES");
			List<String> shown = onAll("Structure", "Structure to IUPAC Name");
			System.out.println("NAME " + t[0] + " -> " + shown.toString().replaceAll("\\s+", " "));
		}
	}
}
