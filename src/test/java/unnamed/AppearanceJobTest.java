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
import java.awt.Window;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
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

	/** Closes the documents the tests opened, answering No to saving them, so the window is left with its first tab. */
	@AfterEach
	void closeDocuments() throws Exception {
		while (app.getWindow().getToolbar().getTabs().size() > 1) {
			withDialogs(d -> button(d, "No").doClick(0), () -> click("File", "Close"));
		}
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

	static int indexOf(SeparatedComboBox box, String item) {
		for (int i = 0; i < box.getItemCount(); i++) {
			if (item.equals(box.getItemAt(i).toString())) {
				return i;
			}
		}
		return -1;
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

	/**
	 * Job 59: a bond colour chosen in Content > Edit Styles, then Conform to Current Styles on the
	 * molecule, recolours its bonds; Export Style Sheet (from the same dialog) writes a CDS file
	 * that the style sheet list finds again at the next start, and Edit > Conform Document
	 * applies it, and Remember Style Sheet makes it the default. (The styles dialog is one window, shown once here: its second showing in a
	 * test JVM sends no WINDOW_OPENED to the fixture.)
	 */
	@Test
	void editedStylesConformAndExport() throws Exception {
		Files.deleteIfExists(AppPaths.styleSheetsDir.resolve("LongBonds.cds"));
		newDocumentWith("CCO");
		// nothing selected: with a selection the dialog restyles it at once
		click("Content", "Deselect");
		float before = DefaultRenderOptions.instance.bondsLength.value;
		try {
			withDialogs(d -> {
				if (d instanceof StyleSheetPage) {
					PreferencePane bonds = ((StyleSheetPage) d).getPanels().stream().filter(p -> p instanceof BondStylePanel).findFirst().get();
					bonds.getToggleButton().doClick(0);
					// the colour chooser hands its colour back this way
					find(bonds, ColorButton.class).get(0).setColor(Color.RED);
					DefaultRenderOptions.instance.bondsLength.value = 30f;
					// the Atoms page's label stacking box refreshes the document's atoms (clicked twice: back as it was)
					PreferencePane atoms = ((StyleSheetPage) d).getPanels().stream().filter(p -> p instanceof AtomPanel).findFirst().get();
					atoms.getToggleButton().doClick(0);
					boolean stacking = DefaultRenderOptions.instance.renderLabelStackingLoneAndTerminal.value;
					find(atoms, BooleanOption.class).get(0).checkBox.doClick(0);
					find(atoms, BooleanOption.class).get(0).checkBox.doClick(0);
					assertEquals(stacking, DefaultRenderOptions.instance.renderLabelStackingLoneAndTerminal.value);
					button(d, "Export Style Sheet").doClick(0);
					button(d, "Accept").doClick(0);
				} else if (d instanceof ExportStyleSheetDialog) {
					find(d, JTextField.class).get(0).setText("Long Bonds");
					button(d, "Export").doClick(0);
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

			SeparatedComboBox sheets = new SeparatedComboBox();
			new CdsStrokeStyleLoader().fillMenu(sheets, false);
			assertTrue(indexOf(sheets, "Long Bonds") >= 0);
			DefaultRenderOptions.instance.bondsLength.value = before;
			withDialogs(d -> {
				if ("Conform to Chemical Style Sheet".equals(d.getTitle())) {
					SeparatedComboBox box = find(d, SeparatedComboBox.class).get(0);
					box.setSelectedIndex(indexOf(box, "Long Bonds"));
					button(d, "Conform").doClick(0);
				}
			}, () -> click("Edit", "Conform Document..."));
			assertEquals(30f, DefaultRenderOptions.instance.bondsLength.value);
			withDialogs(d -> button(d, "Yes").doClick(0), () -> click("Edit", "Remember Style Sheet..."));
			assertTrue(Files.readString(AppPaths.styleFile).contains("\"bonds_length\" value=\"30.0\""));
		} finally {
			DefaultRenderOptions.instance.colorBond.value = Color.BLACK;
			DefaultRenderOptions.instance.bondsLength.value = before;
			new MasterStyleSheet(app).save();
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
		// a file that the 3D program wrote is not read into these settings
		String saved = Files.readString(AppPaths.settingsFile);
		Files.writeString(AppPaths.settingsFile, saved.replace("type=\"2d\"", "type=\"3d\""));
		new SettingsStore(app).load();
		assertEquals(before, Preferences.documentDisplayWarnings.value);
		Files.writeString(AppPaths.settingsFile, saved);
	}

	/** Job 61: View's zoom items and drawing aids, and the rulers beside the pages. */
	@Test
	void viewZoomsAndDrawingAids() throws Exception {
		newDocumentWith("CCCCCCCCO");
		click("Edit", "All");
		click("Content", "Center", "Selection on Page");
		click("View", "Current Selection");
		double fitted = Preferences.scaleRender.value;
		assertTrue(fitted > 1, "a small molecule is zoomed in on: " + fitted);
		// the selection's box, labels and all, is in the part of the page the view shows
		java.awt.geom.Rectangle2D box = app.getRenderer().getPaddedBounds();
		java.awt.Rectangle seen = app.getViewerContext().getSketchPanel().getVisibleRect();
		assertTrue(seen.contains(new java.awt.geom.Rectangle2D.Double(box.getX() * fitted, box.getY() * fitted, box.getWidth() * fitted, box.getHeight() * fitted)), box + " at " + fitted + " in " + seen);
		// Zoom Out steps down from the fitted scale
		click("View", "Zoom Out");
		assertTrue(Preferences.scaleRender.value < fitted && Preferences.scaleRender.value >= 1, fitted + " then " + Preferences.scaleRender.value);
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
		// the bonds' guidelines painted while an atom is hovered and no bond is being drawn (the missing start atom stopped the painting)
		click("View", "Drawing Aids", "Bonds", "Show Parallel Guidelines");
		MainWindowFixture.onEdt(() -> {
			app.getDocument().getToolState().hovered = (DrawableAtom) app.getDocument().getAtoms().get(0);
			javax.swing.JComponent sketch = app.getViewerContext().getSketchPanel();
			sketch.paint(new BufferedImage(sketch.getWidth(), sketch.getHeight(), BufferedImage.TYPE_INT_RGB).createGraphics());
			app.getDocument().getToolState().hovered = null;
		});
		click("View", "Drawing Aids", "Switch Off All Drawing Aids");
		assertFalse(ViewWorkspaceLayout.crosshairs.value || ViewWorkspaceLayout.inchGuidelines.value);
		// and the grid item is no longer checked
		assertFalse(ShortcutsEditor.menuItems.stream().map(o -> ((MenuAction) o).getItems()[0])
				.anyMatch(i -> "Every Inch".equals(((JMenuItem) i).getText()) && ((JMenuItem) i).isSelected()));

		List<gui.twod.RulerPanel> rulers = find(app.canvasPanel(), gui.twod.RulerPanel.class);
		assertEquals(2, rulers.size());
		MainWindowFixture.onEdt(() -> {
			for (gui.twod.RulerPanel ruler : rulers) {
				assertTrue(ruler.isShowing());
				ruler.paint(new BufferedImage(ruler.getWidth(), ruler.getHeight(), BufferedImage.TYPE_INT_RGB).createGraphics());
			}
		});
	}

	/**
	 * Job 62: the Properties and Statistics widgets describe the selected molecule, tabs keep
	 * their selection, Edit Shortcuts gives Zoom In a new key (a key in use asks first) and
	 * Annotations keeps the author with the tab.
	 */
	@Test
	void widgetsShortcutsAndAnnotations() throws Exception {
		newDocumentWith("CCO");
		click("Edit", "All");
		MainWindowFixture.dialogHandler = d -> {
			if (!(d instanceof WidgetDialog || d instanceof ShortcutsEditor)) {
				d.dispose();
			}
		};
		try {
			click("Window", "Widgets", "Properties");
			click("Window", "Widgets", "Statistics");
			click("Edit", "All");
			assertTrue(app.getStatusBar().getPropertyPanel().editorPane.getText().matches("(?s).*C<sub>2</sub>H<sub>6</sub>O.*Molecular Mass.*46\\.0685 u.*"));
			assertTrue(MainWindowFixture.textOf(showing(StatisticsPanel.class)).contains("Atoms: 3 Bonds: 2"));
			// Statistics counts the atoms that Undo puts back
			click("Edit", "Delete");
			click("Edit", "Undo");
			assertTrue(MainWindowFixture.textOf(showing(StatisticsPanel.class)).replaceAll("\\s+", " ").contains("Molecules Shapes 3 2 1 0"), MainWindowFixture.textOf(showing(StatisticsPanel.class)));
			click("Edit", "All");
			click("Window", "Close All Widgets");
			assertFalse(app.getStatusBar().getPropertyPanel().isShowing());
			// Revert Workspace closes a widget opened since the workspace was saved
			click("Window", "Widgets", "Statistics");
			click("Window", "Save Workspace");
			click("Window", "Widgets", "Properties");
			click("Window", "Revert Workspace");
			assertFalse(app.getStatusBar().getPropertyPanel().isShowing());
			// Default Workspace closes the widgets that are open
			click("Window", "Widgets", "Properties");
			click("Window", "Default Workspace");
			assertFalse(app.getStatusBar().getPropertyPanel().isShowing());

			click("Window", "Select Tab Left");
			click("Window", "Select Tab Right");
			assertEquals(3, app.getRenderer().getSelectedAtoms().size());

			click("View", "Actual Size");
			click("Window", "Edit Shortcuts...");
			KeyStroke ctrlShift9 = KeyStroke.getKeyStroke(KeyEvent.VK_9, MenuAction.menuMask | InputEvent.SHIFT_DOWN_MASK);
			MainWindowFixture.onEdt(() -> {
				ShortcutsEditor editor = showing(ShortcutsEditor.class);
				typeShortcut(editor, "Zoom In", ctrlShift9);
				// Ctrl+1 is Actual Size's: the editor asks, and closing the question keeps both
				typeShortcut(editor, "Zoom Out", KeyStroke.getKeyStroke(KeyEvent.VK_1, MenuAction.menuMask));
				editor.selectRow(true);
				find(editor, JButton.class).stream().filter(b -> "Accept".equals(b.getText()) && b != editor.acceptButton).findFirst().get().doClick(0);
				assertFalse(editor.isShowing());
				JRootPane root = app.getWindow().getFrame().getRootPane();
				SwingUtilities.processKeyBindings(new KeyEvent(root, KeyEvent.KEY_PRESSED, 0, ctrlShift9.getModifiers(), KeyEvent.VK_9, KeyEvent.CHAR_UNDEFINED));
			});
			assertTrue(MainWindowFixture.dialogs.get(MainWindowFixture.dialogs.size() - 1).startsWith("Shortcut Conflict"));
			assertTrue(Preferences.scaleRender.value > 1, "Zoom In answers to its new key");
			assertTrue(Files.readString(AppPaths.shortcutsFile).matches("(?s).*Zoom In\">\\s*<shortcut key=\"57\".*"));
			// Cancel puts back the shortcut changed in the editor
			click("Window", "Edit Shortcuts...");
			MainWindowFixture.onEdt(() -> {
				ShortcutsEditor editor = showing(ShortcutsEditor.class);
				typeShortcut(editor, "Zoom Out", KeyStroke.getKeyStroke(KeyEvent.VK_7, MenuAction.menuMask | InputEvent.SHIFT_DOWN_MASK));
				// Summarize writes the page of the bound keys, the bond tools with their painted icons
				button(editor, "Summarize").doClick(0);
				button(editor, "Cancel").doClick(0);
			});
			try (java.util.stream.Stream<java.nio.file.Path> pages = Files.list(java.nio.file.Paths.get(System.getProperty("java.io.tmpdir")))) {
				assertTrue(Files.readString(pages.filter(p -> p.getFileName().toString().startsWith("shortcut_summary"))
						.max(java.util.Comparator.comparing(p -> p.toFile().lastModified())).get()).contains("Single Bond"));
			}
			assertEquals(KeyStroke.getKeyStroke(KeyEvent.VK_MINUS, MenuAction.menuMask), ShortcutsEditor.menuItems.stream().map(o -> ((MenuAction) o).getItems()[0])
					.filter(i -> "Zoom Out".equals(((JMenuItem) i).getText())).map(i -> ((JMenuItem) i).getAccelerator()).findFirst().get());
			click("View", "Actual Size");
		} finally {
			MainWindowFixture.dialogHandler = Dialog::dispose;
			for (Object item : ShortcutsEditor.menuItems) {
				((MenuAction) item).setKeyStroke(((MenuAction) item).getKeyStroke());
			}
			ShortcutStore.saveShortcuts();
		}

		withDialogs(d -> {
			if (d instanceof AnnotationsDialog) {
				find(d, ClearableTextField.class).get(1).setText("A. Chemist");
				button(d, "Accept").doClick(0);
			}
		}, () -> click("Edit", "Annotations..."));
		assertEquals("A. Chemist", app.getWindow().getDocumentSet().getCurrentTab().getChangeHistory().getAuthor());
		// Cancel on a second opening keeps the comments as they were: the document still saves
		withDialogs(d -> button(d, "Cancel").doClick(0), () -> click("Edit", "Annotations..."));
		java.nio.file.Path saved = Files.createTempDirectory("annotated").resolve("annotated.icl");
		MainWindowFixture.onEdt(() -> app.getViewerContext().getActions().getFileMenu().getSaveAsAction().export(FileFormat.ICL, saved));
		assertTrue(Files.readString(saved).contains("A. Chemist"));
		// and File > Open of it gives its tab the annotations again
		MainWindowFixture.onEdt(() -> app.getViewerContext().getActions().getFileMenu().getOpenFileAction().open(saved, false, true));
		assertEquals("A. Chemist", app.getWindow().getDocumentSet().getCurrentTab().getChangeHistory().getAuthor());
	}

	static <T extends Window> T showing(Class<T> type) {
		return type.cast(Arrays.stream(Window.getWindows()).filter(w -> type.isInstance(w) && w.isShowing()).findFirst().get());
	}

	/** Selects the menu item's row in the shortcuts editor, types the key and accepts it, as the editor's row click and field do. */
	static void typeShortcut(ShortcutsEditor editor, String item, KeyStroke key) {
		for (int row = 0; row < editor.displayedRows.size(); row++) {
			Object holder = editor.displayedRows.get(row).getFirst();
			if (holder instanceof MenuAction && item.equals(((MenuAction) holder).getItems()[0].getText())) {
				editor.selectedRow = row;
			}
		}
		editor.editSelectedRow();
		editor.shortcutField.setKeyStroke(key);
		editor.acceptButton.doClick(0);
	}
}
