/*
 * Draws a drawing's items and molecules, scaled and centred, inside a white rounded card with a
 * light border. setDrawing must run before the first paint, because painting reads the bounds it
 * computes.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JPanel;

public final class MoleculeOutlinePanel extends JPanel {
	private static final CssColor borderColor = new CssColor("#E3E2E3");
			
	private Pair drawing;
	private Rectangle2D bounds;
	
	public final void setDrawing(Pair pair) {
		this.drawing = pair;
		this.bounds = BoundsUtil.unionBounds((ArrayList) pair.getFirst(), 
		                                     (Collection) pair.getSecond(), true);
	}
	
	@Override
	protected final void paintComponent(Graphics g0) {
		super.paintComponent(g0);
		final Graphics2D g = (Graphics2D) g0;
		GraphicsUtils.applyBasicHints(g);
		g.setColor(Color.WHITE);
		g.fillRoundRect(0, 0, getWidth(), getHeight(), 10, 10);
		g0.setColor(borderColor);
		g.drawRoundRect(0, 0, getWidth(), getHeight(), 10, 10);
		
		final AffineTransform at = g.getTransform();
		g.translate(getWidth() / 2, getHeight() / 2);
		// Only ever shrinks. Example: a 200x100 panel with 400x100 bounds gives r = min(0.5, 1) =
		// 0.5 and a scale of 0.45, with the 0.9 leaving a margin. Drawings that already fit keep
		// scale 1.
		final double r = Math.min(getWidth()  / bounds.getWidth(),
		                           getHeight() / bounds.getHeight());
		if (r < 1d) {
			g.scale(r * 0.9d, r * 0.9d);
		}
		g.translate(-bounds.getCenterX(), -bounds.getCenterY());
		// Items are drawn first so that molecules appear over them.
		for (Item ddo: (ArrayList<Item>) drawing.getSecond()) {
			ddo.draw(g);
		}
		for (DrawableMolecule mole: (ArrayList<DrawableMolecule>) drawing.getFirst()) {
			mole.draw(g);
		}
		
		// Restoring the saved transform keeps the scale and translations out of later painting
		// with this Graphics.
		g.setTransform(at);
	}

}
