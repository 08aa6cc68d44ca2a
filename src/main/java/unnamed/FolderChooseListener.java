/*
 * Lets the user pick a directory as search root: on approval its absolute path becomes the default
 * search path and the widget refreshes its label; cancel changes nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

final class FolderChooseListener implements ActionListener {
	private JFileChooser chooser;
	private SearchWidget widget;

	FolderChooseListener(SearchWidget widget, JFileChooser chooser) {
		this.widget = widget;
		this.chooser = chooser;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		int result;
		// In embedded mode the dialog gets no parent component.
		if ((result = this.chooser.showOpenDialog(PlatformFlags.embedded ? null : this.widget)) == JFileChooser.APPROVE_OPTION) {
			ViewWorkspaceLayout.defaultSearchPath.value = this.chooser.getSelectedFile().getAbsolutePath();
			this.widget.updateFolderLabel();
		}

	}
}
