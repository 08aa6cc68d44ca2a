/*
 * Copies the text of a StringBuilder to the system clipboard whenever an action fires.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CopyToClipboardAction implements ActionListener {
	private StringBuilder text;
	
	CopyToClipboardAction(StringBuilder text) {
		this.text = text;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		// The builder is read at click time, so anything appended after construction is copied
		// too; the selection also acts as clipboard owner.
		StringSelection content = new StringSelection(text.toString());
		Clipboard clip = Toolkit.getDefaultToolkit().getSystemClipboard();
		clip.setContents(content, content);
	}
}
