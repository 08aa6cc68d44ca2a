package unnamed;

import gui.twod.ChemDoodleLauncher;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

/**
 * Opens the main window once per test JVM, the way LaunchTask does once the licence check has
 * passed: the config as main sets it, setupInstallation, onExit, show(false). Modal dialogs that
 * the code opens are handed to {@link #dialogHandler}; by default their text is recorded in
 * {@link #dialogs} and they are closed, so no test waits on one.
 */
public final class MainWindowFixture {
	private static Workspace app;

	/** The titles and texts of the dialogs opened so far, one entry per dialog. */
	public static final List<String> dialogs = new CopyOnWriteArrayList<>();

	/**
	 * Closes the dialog a moment later, from inside its own event loop: for dialogs that the program
	 * shows from a thread other than the event thread, which miss a close that comes before their
	 * loop begins.
	 */
	public static final Consumer<Dialog> DISPOSE_LATER = d -> {
		javax.swing.Timer later = new javax.swing.Timer(100, e -> d.dispose());
		later.setRepeats(false);
		later.start();
	};

	/** What is done with each dialog that opens; a test may set its own and put it back after. */
	public static volatile Consumer<Dialog> dialogHandler = Dialog::dispose;

	/** The number of document tabs right after the window opened. */
	public static int tabsAtOpen;

	private static boolean watching;

	private MainWindowFixture() {
	}

	/** From now on every dialog that opens goes to the dialog handler (once per JVM). */
	public static synchronized void watchDialogs() {
		if (!watching) {
			watching = true;
			Toolkit.getDefaultToolkit().addAWTEventListener(event -> {
				if (event.getID() == WindowEvent.WINDOW_OPENED && event.getSource() instanceof Dialog) {
					Dialog d = (Dialog) event.getSource();
					dialogs.add(d.getTitle() + ": " + textOf(d));
					dialogHandler.accept(d);
				}
			}, AWTEvent.WINDOW_EVENT_MASK);
		}
	}

	public static synchronized Workspace open() throws Exception {
		if (app == null) {
			Files.createDirectories(Paths.get(System.getProperty("user.home")));
			watchDialogs();
			configureAsMain();
			AppConfigReader.readAppConfig();
			ContentSettings.load();
			final Application launcher = new ChemDoodleLauncher();
			Application.instance = launcher;
			final Exception[] failure = new Exception[1];
			EventQueue.invokeAndWait(() -> {
				try {
					launcher.setupInstallation();
					launcher.onExit();
					// Activating the window repeats the licence check every five minutes (ProgramFrame);
					// behind the check it counts as just passed, for the whole test run.
					java.lang.reflect.Field checked = ProgramFrame.class.getDeclaredField("lastActivationTime");
					checked.setAccessible(true);
					checked.setLong(Workspace.getInstance5().getWindow().getFrame(), Long.MAX_VALUE);
					launcher.show(false);
				} catch (Exception e) {
					failure[0] = e;
				}
			});
			if (failure[0] != null) {
				throw failure[0];
			}
			// The pointer of the X server rests off the sketch panel, as a user's hand rests off it
			// while using the menus.
			new java.awt.Robot().mouseMove(0, 0);
			// Tests begin once the startup loader (onExit's background thread: catalogs, name tools, the
			// character training index) is done, so none runs beside it on the same data.
			for (Thread t : Thread.getAllStackTraces().keySet()) {
				if (t.getClass().getName().equals("gui.twod.StartupLoader")) {
					t.join();
				}
			}
			app = Workspace.getInstance5();
			tabsAtOpen = app.getWindow().getToolbar().getTabs().size();
		}
		return app;
	}

	/** The product's config, as the launcher's main sets it before anything else runs (once). */
	public static synchronized void configureAsMain() {
		if (AppInfo.info == null) {
			AppInfo.config = AppInfo.current = AppInfo.instance = AppInfo.product = AppInfo.app = AppInfo.info = AppInfo.currentProduct = new AppConfig();
		}
	}

	/** Clicks the menu item reached by the texts, from the given menu bar or menu down. */
	public static void click(Container from, String... path) throws Exception {
		onEdt(() -> {
			Container menu = from;
			JMenuItem item = null;
			for (String text : path) {
				item = null;
				for (Component c : menu instanceof JMenu ? ((JMenu) menu).getMenuComponents() : menu.getComponents()) {
					if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
						item = (JMenuItem) c;
					}
				}
				if (item == null) {
					throw new AssertionError("no menu item " + text);
				}
				menu = item;
			}
			item.doClick(0);
		});
	}

	/** Runs the task on the event thread and waits for it. */
	public static void onEdt(Runnable task) throws Exception {
		EventQueue.invokeAndWait(task);
	}

	/** The text of the labels, text components and buttons in a container, in order. */
	public static String textOf(Container c) {
		StringBuilder sb = new StringBuilder();
		for (Component child : c.getComponents()) {
			if (child instanceof JLabel) {
				sb.append(((JLabel) child).getText()).append(' ');
			} else if (child instanceof JTextComponent) {
				sb.append(((JTextComponent) child).getText()).append(' ');
			} else if (child instanceof AbstractButton) {
				sb.append(((AbstractButton) child).getText()).append(' ');
			}
			if (child instanceof Container) {
				sb.append(textOf((Container) child));
			}
		}
		return sb.toString();
	}
}
