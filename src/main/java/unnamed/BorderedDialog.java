/*
 * Undecorated dialog owned by the workspace window's frame that, after normal painting, outlines
 * its own edges with a one-pixel gray rectangle unless PlatformFlags.skipBorders is set.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JDialog;

public class BorderedDialog extends JDialog {

	public BorderedDialog(Workspace workspace, String title) {
		super(workspace.getWindow().getFrame(), title);
		this.setUndecorated(true);
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);

		if (!PlatformFlags.skipBorders) {
			Graphics2D g2 = (Graphics2D) g;
			g2.setColor(Color.GRAY);
			g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
			// One is subtracted because the last drawable pixel is one less than the size, so for
			// a dialog 200 pixels wide it sits at x 199.
			int width = this.getWidth() - 1;
			int height = this.getHeight() - 1;
			g2.drawLine(0, 0, width, 0);
			g2.drawLine(0, 0, 0, height);
			g2.drawLine(width, 0, width, height);
			g2.drawLine(0, height, width, height);
		}
	}
}
