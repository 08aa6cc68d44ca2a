/*
 * Opens the selected result file through the workspace's file-menu open action, reading neither
 * the file nor the hit itself here.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.file.Paths;

final class OpenResultListener implements ActionListener {
	private Workspace workspace;
	private SearchWidget widget;

	OpenResultListener(SearchWidget widget, Workspace workspace) {
		this.widget = widget;
		this.workspace = workspace;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// The entry is appended with no separator, so the path is only valid when the list entry
		// begins with its own separator.
		String path = this.widget.folder.toAbsolutePath().toString() + (String) this.widget.resultList.getSelectedValue();
		((FileMenu) this.workspace.getWindow().getStatusBar().getFileMenu()).getOpenAction().open(Paths.get(path), false, true);
	}
}
