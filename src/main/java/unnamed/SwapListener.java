/*
 * Swaps the panel's width and height values, rewrites both fields to match and redraws the canvas;
 * for example, 300 wide and 1000 high become 1000 wide and 300 high.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SwapListener implements ActionListener {

	private DimensionsPanel owner;

	SwapListener(DimensionsPanel aThis) {
		owner = aThis;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		int swap = this.owner.pointX;
		this.owner.pointX = this.owner.pointY;
		this.owner.pointY = swap;
		this.owner.widthField.setText(Integer.toString(this.owner.pointX));
		this.owner.heightField.setText(Integer.toString(this.owner.pointY));
		this.owner.canvas.repaint();
	}
}
