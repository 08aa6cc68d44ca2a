package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

/**
 * View Molecule in 3D (job 71) against the stand-in of the 3D companion (stubs/Companion3dStub),
 * which writes the beacon the program looks for and reads the atoms from the message it gets.
 */
class Companion3dTest {

	/**
	 * Searches the menu and its submenus depth-first and returns the first item whose text matches
	 * exactly, or null. A submenu is itself a JMenuItem, so a submenu with that text is returned
	 * before its contents are searched.
	 */
	static JMenuItem find(JMenu menu, String text) {
		for (Component c : menu.getMenuComponents()) {
			if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
				return (JMenuItem) c;
			}
			// A submenu without a match lets the search go on with the next component of this
			// menu.
			if (c instanceof JMenu && find((JMenu) c, text) != null) {
				return find((JMenu) c, text);
			}
		}
		return null;
	}

	@Test
	void viewMoleculeIn3dSendsTheMoleculeToTheCompanion() throws Exception {
		Workspace app = MainWindowFixture.open();
		List<String> out = new CopyOnWriteArrayList<>();
		// The companion runs as a source-file program on the same JVM as the tests and is given
		// the user home and the launch port. Its stderr is merged, so every line it prints ends up
		// in out.
		Process companion = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "stubs/Companion3dStub.java",
				System.getProperty("user.home"), Integer.toString(Molecule3DAction.launchPort)).redirectErrorStream(true).start();
		// The reader keeps draining the child's output so the child never blocks on a full pipe.
		// The list is copy-on-write so the test thread can poll it while lines are added.
		Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(companion.getInputStream())).lines().forEach(out::add));
		reader.setDaemon(true);
		reader.start();
		JMenuItem view = find(app.getWindow().getFrame().getJMenuBar().getMenu(0), "View Molecule in 3D");
		JMenuItem bind = find(app.getWindow().getFrame().getJMenuBar().getMenu(0), "Bind Molecule in 3D");
		try {
			// Nothing is sent until the companion reports that it is listening.
			assertTrue(BridgeTest.await(() -> out.stream().anyMatch(l -> l.startsWith("listening"))), out.toString());
			MainWindowFixture.onEdt(() -> app.getWindow().getToolbar().newDocument(null, false));
			DropOntoWindowTest.drop(app, DropOntoWindowTest.carrying(Map.of(ClipboardFlavors.SMILES, new ByteArrayInputStream("CCO".getBytes(StandardCharsets.UTF_8)))));
			// View sends hotlink=false and Bind sends hotlink=true, each with the atoms in
			// document order.
			MainWindowFixture.onEdt(() -> view.doClick(0));
			assertTrue(BridgeTest.await(() -> out.contains("bind_3d_scene hotlink=false atoms=C,C,O")), out.toString());
			MainWindowFixture.onEdt(() -> bind.doClick(0));
			assertTrue(BridgeTest.await(() -> out.contains("bind_3d_scene hotlink=true atoms=C,C,O")), out.toString());
		} finally {
			// Destroying the child in finally means it never outlives a failed assertion. waitFor
			// makes sure it has stopped before the last click, which must find it not running.
			companion.destroy();
			companion.waitFor();
		}
		// the companion is installed (its folder is there) but no longer running
		MainWindowFixture.onEdt(() -> view.doClick(0));
		assertTrue(MainWindowFixture.dialogs.stream().anyMatch(d -> d.contains("3D not Running")), MainWindowFixture.dialogs.toString());
	}
}
