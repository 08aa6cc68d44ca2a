/*
 * Copies the label's text, as it is at click time, to the system clipboard.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;

final
class CopyTextListener implements ActionListener {
	private final JLabel label;

	CopyTextListener(final JLabel label) {
		this.label = label;
	}

	@Override
	public final
	void actionPerformed(ActionEvent e) {
		String s = label.getText();

		// Only text that starts exactly with "<html>" has its markup stripped; other text is
		// copied unchanged.
		if (s.startsWith("<html>")) {
			s = TextFormatter.stripHtml(s);
		}

		StringSelection stringSelection = new StringSelection(s);
		// No clipboard owner is registered.
		Toolkit.getDefaultToolkit()
		       .getSystemClipboard()
		       .setContents(stringSelection, null);
	}
}
