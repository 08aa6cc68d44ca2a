/*
 * Desktop listener that moves foreground changes onto the event queue: going to the background may
 * hide the app windows, and coming forward restores them through the stored program frame.
 */
package unnamed;

import java.awt.EventQueue;
import java.awt.desktop.AppForegroundEvent;
import java.awt.desktop.AppForegroundListener;

final class AppForegroundHandler implements AppForegroundListener {
	final AppFrame project;
	
	AppForegroundHandler(AppFrame program) {
		this.project = program;
	}

	@Override
	public final void appMovedToBackground(AppForegroundEvent e) {
		EventQueue.invokeLater(new HideWindowsTask());
	}

	@Override
	public final void appRaisedToForeground(AppForegroundEvent e) {
		EventQueue.invokeLater(new ForegroundRestoreTask(this));
	}
}
