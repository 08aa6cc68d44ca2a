package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

/** The developer items (job 78), which a development build shows at the end of the Help menu. */
class DeveloperItemsTest {

	static JMenuItem item(JMenu menu, String text) {
		for (Component c : menu.getMenuComponents()) {
			if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
				return (JMenuItem) c;
			}
		}
		throw new AssertionError(text + " is not in " + menu.getText());
	}

	@Test
	void helpHoldsTheDeveloperItemsAndTheyRun() throws Exception {
		Workspace app = MainWindowFixture.open();
		JMenu help = app.getWindow().getFrame().getJMenuBar().getMenu(8);
		JMenu functions = (JMenu) item(help, "Functions");
		MainWindowFixture.onEdt(() -> app.getWindow().getToolbar().newDocument(null, false));
		DropOntoWindowTest.drop(app, DropOntoWindowTest.carrying(Map.of(ClipboardFlavors.SMILES, new ByteArrayInputStream("CCO".getBytes(StandardCharsets.UTF_8)))));
		String before = positions(app);

		MainWindowFixture.onEdt(() -> item(functions, "Randomize Coordinates").doClick(0));
		assertNotEquals(before, positions(app));

		MainWindowFixture.onEdt(() -> item(functions, "View Metadata").doClick(0));
		assertTrue(BridgeTest.await(() -> MainWindowFixture.dialogs.stream().anyMatch(d -> d.startsWith("Metadata") && d.contains("ATOMS"))),
				MainWindowFixture.dialogs.toString());

		MainWindowFixture.onEdt(() -> item(help, "Memory").doClick(0));
		assertTrue(BridgeTest.await(() -> MainWindowFixture.dialogs.stream().anyMatch(d -> d.startsWith("System Memory") && d.contains("Max Memory"))),
				MainWindowFixture.dialogs.toString());

		// Override Version takes a dotted number
		String version = AppInfo.current.getVersion();
		MainWindowFixture.dialogHandler = d -> {
			for (ClearableTextField field : AppearanceJobTest.find(d, ClearableTextField.class)) {
				field.setText("13.0.1");
				AppearanceJobTest.button(d, "Accept").doClick(0);
			}
			d.dispose();
		};
		try {
			MainWindowFixture.onEdt(() -> item(help, "Override Version...").doClick(0));
			assertEquals("13.0.1", AppInfo.current.getVersion());
		} finally {
			MainWindowFixture.dialogHandler = java.awt.Dialog::dispose;
			AppInfo.current.setVersion(version);
		}
	}

	static String positions(Workspace app) throws Exception {
		StringBuilder sb = new StringBuilder();
		MainWindowFixture.onEdt(() -> {
			for (Object atom : app.getDocument().getAtoms()) {
				sb.append(((DrawableAtom) atom).getPosition2f()).append(' ');
			}
		});
		return sb.toString();
	}
}
