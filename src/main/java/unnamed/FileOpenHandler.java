/*
 * Desktop open-files handler. Once the menu bar's ready flag is set, each file opens at once
 * through the File menu; before that, it is queued in the menu bar's static pending list for a
 * later batch open.
 */
package unnamed;

import java.awt.desktop.OpenFilesEvent;
import java.awt.desktop.OpenFilesHandler;
import java.io.File;

final class FileOpenHandler implements OpenFilesHandler{

	private MenuBarBase menuBar;

	FileOpenHandler(final MenuBarBase menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public final void openFiles(final OpenFilesEvent oe) {
		for (final File file : oe.getFiles()) {
			if (menuBar.helpEnabled) {
				menuBar.getFileMenu().openFile(file.getPath(), false);
				if (!menuBar.frame.getWindow().getFrame().isShowing()) {
					menuBar.frame.getWindow().getFrame().requestFocus();
				}
			} else {
				MenuBarBase.pendingFiles.add(new RecentFile(file.getAbsolutePath()));
			}
		}
	}
}
