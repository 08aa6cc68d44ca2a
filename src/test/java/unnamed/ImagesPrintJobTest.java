package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 13 and 15 to 19: images out and in, recovery from images and Office files, the web component, pages and printing. */
class ImagesPrintJobTest {

	static Workspace app;

	@TempDir
	static Path dir;

	@BeforeAll
	static void open() throws Exception {
		app = MainWindowFixture.open();
	}

	/** Clicks the menu item at the path of texts in the menu bar, as a user does. */
	static void click(String... path) throws Exception {
		MainWindowFixture.onEdt(() -> {
			JMenuBar bar = app.getWindow().getFrame().getJMenuBar();
			Container menu = bar;
			JMenuItem item = null;
			for (String text : path) {
				item = null;
				Component[] children = menu instanceof JMenu ? ((JMenu) menu).getMenuComponents() : menu.getComponents();
				for (Component c : children) {
					if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
						item = (JMenuItem) c;
					}
				}
				assertNotNull(item, text);
				if (item instanceof JMenu) {
					item.doClick(0);
					((JMenu) item).setPopupMenuVisible(false);
				}
				menu = item;
			}
			item.doClick(0);
		});
	}

	/** A new document holding benzene and ethanol, pasted as SMILES text. */
	static void benzeneAndEthanol() throws Exception {
		click("File", "New");
		for (String smiles : new String[] { "c1ccccc1", "CCO" }) {
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(smiles), null);
			click("Edit", "Paste Text As Chemical", "SMILES");
		}
		assertEquals(2, app.getDocument().getMolecules().size());
	}

	/** The menu's action with the label, as the menus register it. */
	static <T extends MenuAction> T action(Class<T> type, String label) {
		for (Object a : ShortcutsEditor.menuItems) {
			if (type.isInstance(a) && ((MenuAction) a).getLabel().equals(label) && ((MenuAction) a).getMediator() == app) {
				return type.cast(a);
			}
		}
		throw new AssertionError(label);
	}

	@Test
	void explore() throws Exception {
		benzeneAndEthanol();
		SaveAsImageAction save = action(SaveAsImageAction.class, "Save As Image...");
		MainWindowFixture.dialogHandler = d -> { if (d instanceof OutputSettingsDialog) AppearanceJobTest.button(d, "Save Image").doClick(0); else d.dispose(); };
		for (ImageFormat format : ImageFormat.values()) {
			Path file = Path.of("/tmp/img/drawing." + format.getInfo().getExtension());
			try {
				MainWindowFixture.onEdt(() -> {
					try {
						save.export(format, file);
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				});
				System.out.println("EXPORT " + format + " " + (Files.exists(file) ? Files.size(file) : -1) + " " + MainWindowFixture.dialogs); MainWindowFixture.dialogs.clear();
			} catch (Throwable t) {
				System.out.println("EXPORT " + format + " FAILED " + t);
			}
		}
	}
}
