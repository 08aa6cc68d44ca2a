package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToggleButton;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 59 to 62: style sheets, preferences, view and drawing aids, windows and widgets, from the main window's menus. */
class AppearanceJobTest {

	static Workspace app;

	interface Step {
		void run() throws Exception;
	}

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

	/**
	 * Runs the action while dialogs that open are handed to the handler (and closed after), then
	 * puts the default back. A failure in the handler is kept and thrown here: thrown on the event
	 * thread, the program's error report would end the program.
	 */
	static void withDialogs(Consumer<Dialog> handler, Step action) throws Exception {
		List<Throwable> failures = new ArrayList<>();
		MainWindowFixture.dialogHandler = d -> {
			try {
				handler.accept(d);
			} catch (Throwable t) {
				failures.add(t);
			}
			d.dispose();
		};
		try {
			action.run();
		} finally {
			MainWindowFixture.dialogHandler = Dialog::dispose;
		}
		if (!failures.isEmpty()) {
			throw new AssertionError(failures.get(0));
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

	static AbstractButton button(Container c, String text) {
		for (AbstractButton b : find(c, AbstractButton.class)) {
			if (text.equals(b.getText())) {
				return b;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** A new document holding the molecule of the SMILES text, put in through the clipboard and Edit > Paste. */
	static void newDocumentWith(String smiles) throws Exception {
		click("File", "New");
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(smiles), null);
		// as when the window comes back to the front after a copy elsewhere
		MainWindowFixture.onEdt(() -> app.getToggleTool().updateState());
		click("Edit", "Paste");
	}

	/** Job 59: a bond colour chosen in Content > Edit Styles, then Conform to Current Styles on the molecule, recolours its bonds. */
	@Test
	void editedStylesConformTheSelection() throws Exception {
		newDocumentWith("CCO");
		try {
			withDialogs(d -> {
				if (d instanceof StyleSheetPage) {
					PreferencePane bonds = ((StyleSheetPage) d).getPanels().stream().filter(p -> p instanceof BondPanel2).findFirst().get();
					bonds.getToggleButton().doClick(0);
					// the colour chooser hands its colour back this way
					find(bonds, ColorButton.class).get(0).setColor(Color.RED);
					button(d, "Accept").doClick(0);
				}
			}, () -> click("Content", "Edit Styles..."));
			assertEquals(Color.RED, DefaultRenderOptions.instance.colorBond.value);
			assertEquals(Color.BLACK, app.getDocument().getBonds().get(0).getColor());
			click("Edit", "All");
			click("Content", "Conform to Current Styles");
			assertEquals(2, app.getDocument().getBonds().size());
			for (DrawableBond bond : app.getDocument().getBonds()) {
				assertEquals(Color.RED, bond.getColor());
			}
		} finally {
			DefaultRenderOptions.instance.colorBond.value = Color.BLACK;
		}
	}

	/** Job 60: Edit > Settings shows every page; a change accepted is written and read back at the next start. */
	@Test
	void preferencesChangeIsKept() throws Exception {
		List<String> pages = new ArrayList<>();
		boolean before = Preferences.documentDisplayWarnings.value;
		withDialogs(d -> {
			if (d instanceof PreferencesPage) {
				PreferencesPage p = (PreferencesPage) d;
				for (PreferencePane page : p.getPanels()) {
					page.getToggleButton().doClick(0);
					assertEquals(page, p.panelScroller.getViewport().getView());
					pages.add(page.getTitle());
					if (page instanceof WarningsPage) {
						find(page, BooleanOption.class).get(0).checkBox.doClick(0);
					}
				}
				button(d, "Accept").doClick(0);
			}
		}, () -> click("Edit", "Settings"));
		assertEquals(List.of("Controls", "Appearance", "Warnings", "Online", "Save Settings", "Chemical", "Images", "Descriptors", "IUPAC Naming", "Stereochemistry", "Tools", "Clipboard", "Rendering"), pages);
		assertEquals(!before, Preferences.documentDisplayWarnings.value);
		assertTrue(Files.readString(AppPaths.settingsFile).contains("document_display_warnings\" value=\"" + !before));
		// the next start reads the file
		Preferences.documentDisplayWarnings.value = before;
		new SettingsStore(app).load();
		assertEquals(!before, Preferences.documentDisplayWarnings.value);
		Preferences.documentDisplayWarnings.value = before;
	}

	/** Job 61: View's zoom items and drawing aids, and the rulers beside the pages. */
	@Test
	void viewZoomsAndDrawingAids() throws Exception {
		newDocumentWith("CCO");
		click("Edit", "All");
		click("View", "Current Selection");
		double fitted = Preferences.scaleRender.value;
		assertTrue(fitted > 1, "a small molecule is zoomed in on: " + fitted);
		click("View", "Actual Size");
		assertEquals(1.0, Preferences.scaleRender.value);
		click("View", "Zoom In");
		assertTrue(Preferences.scaleRender.value > 1);
		click("View", "Zoom Out");
		assertEquals(1.0, Preferences.scaleRender.value);

		click("View", "Drawing Aids", "Background", "Show Crosshair");
		click("View", "Drawing Aids", "Background", "Grid", "Every Centimeter");
		assertTrue(ViewWorkspaceLayout.crosshairs.value && ViewWorkspaceLayout.cmGuidelines.value);
		click("View", "Drawing Aids", "Background", "Grid", "Every Inch");
		assertTrue(ViewWorkspaceLayout.inchGuidelines.value);
		assertFalse(ViewWorkspaceLayout.cmGuidelines.value);
		click("View", "Drawing Aids", "Switch Off All Drawing Aids");
		assertFalse(ViewWorkspaceLayout.crosshairs.value || ViewWorkspaceLayout.inchGuidelines.value);

		List<gui.twod.RulerPanel> rulers = find(app.canvasPanel(), gui.twod.RulerPanel.class);
		assertEquals(2, rulers.size());
		MainWindowFixture.onEdt(() -> {
			for (gui.twod.RulerPanel ruler : rulers) {
				assertTrue(ruler.isShowing());
				ruler.paint(new BufferedImage(ruler.getWidth(), ruler.getHeight(), BufferedImage.TYPE_INT_RGB).createGraphics());
			}
		});
	}
}
