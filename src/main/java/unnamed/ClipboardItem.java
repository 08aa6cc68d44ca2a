/*
 * Development menu action that asks the shared system clipboard object to inspect its contents for
 * this frame, turns the available data flavours into text and shows that text in a dialog owned by
 * the window frame.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ClipboardItem extends MenuAction {

	public ClipboardItem(final AppFrame frame) {
		super(frame, "Clipboard Contents");
	}

	@Override
	public final void execute() {
		final String text = SystemClipboard.getInstance().inspectContents(frame).describeFlavors();
		ButtonBarFactory.showTextDialog("System Clipboard Contents", text, getFrame().getWindow().getFrame(),
				true);
	}

	@Override
	public final void configure(final JMenuItem item) {
		// do nothing
	}

	@Override
	public final void configure(final JMenuItem item, final int x) {
		// do nothing
	}

	@Override
	public final String getIconName() {
		return null;
	}

	@Override
	public final KeyStroke getKeyStroke() {
		return null;
	}
}
