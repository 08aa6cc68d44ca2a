package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gui.twod.ChemDoodleLauncher;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;

import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

/**
 * The start as start.sh makes it (the installation folder and ICL_FROM_SHELL come from the pom's
 * test settings, the home is under target/), with no licence.
 */
class StartTest {

	/** LaunchTask without a licence: no installation warning, only the licence check's fatal error. */
	@Test
	void startWithoutLicenceEndsInTheLicenceRefusal() throws Exception {
		MainWindowFixture.configureAsMain();
		AppConfigReader.readAppConfig();
		ContentSettings.load();
		List<String> dialogs = new ArrayList<>();
		MainWindowFixture.watchDialogs();
		java.util.function.Consumer<java.awt.Dialog> closing = MainWindowFixture.dialogHandler;
		MainWindowFixture.dialogHandler = d -> {
			openDetails(d);
			dialogs.add(d.getTitle() + ": " + texts(d));
			d.dispose();
		};
		try {
			EventQueue.invokeAndWait(() -> {
				ChemDoodleLauncher launcher = new ChemDoodleLauncher();
				new LaunchTask(launcher).run();
				launcher.getLoader().close();
			});
		} finally {
			MainWindowFixture.dialogHandler = closing;
		}
		assertEquals(1, dialogs.size(), dialogs.toString());
		assertTrue(dialogs.get(0).startsWith("Fatal Error: "), dialogs.get(0));
		assertTrue(dialogs.get(0).contains("the salt parameter must not be empty"), dialogs.get(0));
	}

	/** A click on Details, as the user opens the error's details. */
	private static void openDetails(Component c) {
		if (c instanceof ClickableLabel)
			((ClickableLabel) c).mouseReleased(null);
		else if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				openDetails(child);
	}

	private static String texts(Component c) {
		String s = c instanceof JTextComponent ? ((JTextComponent) c).getText() : "";
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				s += texts(child);
		return s;
	}
}
