/*
 * After each key release, copies the width field's value into the panel's pointX, clamps it when
 * it exceeds ten times the limit, and redraws the canvas.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class WidthKeyListener implements KeyListener {

	private int limit;
	private DimensionsPanel owner;

	WidthKeyListener(DimensionsPanel aThis, int i) {
		this.owner = aThis;
		this.limit = i;
	}

	@Override
	public final void keyTyped(KeyEvent e) {
	}

	@Override
	public final void keyPressed(KeyEvent e) {
	}

	@Override
	public final void keyReleased(KeyEvent e) {
		this.owner.self.pointX = this.owner.widthField.getValue();
		// Clamp if overflowed.
		if (this.owner.self.pointX > this.limit * 10) {
			this.owner.self.pointX = this.limit * 10;
			this.owner.widthField.setText(Integer.toString(this.owner.self.pointX));
		}
		this.owner.canvas.repaint();
	}
}
