/*
 * After each key release, copies the height field's value into the panel's pointY, clamps it when
 * it exceeds ten times the limit, and redraws the canvas.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class HeightKeyListener implements KeyListener {

	private int limit;
	private DimensionsPanel owner;

	HeightKeyListener(DimensionsPanel aThis, int i) {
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
		this.owner.self.pointY = this.owner.heightField.getValue();
		// Clamp if overflowed.
		if (this.owner.self.pointY > this.limit * 10) {
			this.owner.self.pointY = this.limit * 10;
			this.owner.heightField.setText(Integer.toString(this.owner.self.pointY));
		}
		this.owner.canvas.repaint();
	}
}
