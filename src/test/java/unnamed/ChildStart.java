package unnamed;

import gui.twod.ChemDoodleLauncher;

import java.awt.AWTEvent;
import java.awt.Dialog;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;

/**
 * A start of the program in a child JVM, for the single-instance tests: each modal dialog is
 * printed ("DIALOG title") and closed. By default the launcher's main runs with the arguments and
 * then the port the start settled on is printed ("PORT n"); with -Dchild.window the window opens
 * behind the licence check (MainWindowFixture) and the bridge starts as launch starts it ("READY").
 */
public final class ChildStart {

	public static void main(String[] args) throws Exception {
		if (Boolean.getBoolean("child.window")) {
			// Each modal dialog is printed and closed, so none blocks the child waiting for a
			// click.
			MainWindowFixture.dialogHandler = d -> {
				System.out.println("DIALOG " + d.getTitle());
				d.dispose();
			};
			MainWindowFixture.open();
			new BridgeServer().start2();
			System.out.println("READY");
			// Returns without exiting. The window and bridge keep the JVM up until a
			// ShutDownMessage ends it.
			return;
		}
		// Closing each dialog as it opens keeps the launcher's main from waiting on it.
		Toolkit.getDefaultToolkit().addAWTEventListener(event -> {
			if (event.getID() == WindowEvent.WINDOW_OPENED && event.getSource() instanceof Dialog) {
				System.out.println("DIALOG " + ((Dialog) event.getSource()).getTitle());
				((Dialog) event.getSource()).dispose();
			}
		}, AWTEvent.WINDOW_EVENT_MASK);
		ChemDoodleLauncher.main(args);
		// Printed only if main returns, so its absence shows the start ended the JVM itself.
		System.out.println("PORT " + BridgeServer.getPort());
	}
}
