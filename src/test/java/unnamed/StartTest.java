package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gui.twod.ChemDoodleLauncher;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.Timer;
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
		// Windows open before (another test's main window) are left alone.
		List<Window> before = Arrays.asList(Window.getWindows());
		// The modal dialogs are read and closed from a timer that runs inside their event loop.
		Timer closer = new Timer(300, e -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && !before.contains(w)) {
					openDetails(w);
					dialogs.add(((JDialog) w).getTitle() + ": " + texts(w));
					w.dispose();
				}
		});
		EventQueue.invokeAndWait(() -> {
			ChemDoodleLauncher launcher = new ChemDoodleLauncher();
			closer.start();
			new LaunchTask(launcher).run();
			closer.stop();
			launcher.getLoader().close();
		});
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
