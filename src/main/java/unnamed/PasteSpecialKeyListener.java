package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JList;

final class PasteSpecialKeyListener implements KeyListener {
	private PasteSpecialDialog dialog;
	private JList list;
	private PasteOptions handler;

	PasteSpecialKeyListener(PasteSpecialDialog dialog, JList list, PasteOptions handler) {
		this.dialog = dialog;
		this.list = list;
		this.handler = handler;
	}

	public final void keyPressed(KeyEvent event) {
		this.list.repaint();
	}

	public final void keyReleased(KeyEvent event) {
		// Acting on release disposes the dialog, then pastes with option -1, the same as the Paste
		// button.
		if(event.getKeyCode() == KeyEvent.VK_ENTER) {
			this.dialog.dispose();
			this.handler.pasteOption(-1);
		}

	}

	public final void keyTyped(KeyEvent event) {
	}
}
