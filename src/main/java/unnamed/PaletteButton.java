package unnamed;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * An individual button on the palette, drawn as a colored rectangle with a
 * text label.
 *
 */
final class PaletteButton {
	/** The boundaries of this button on the palette. */
	private final Rectangle bounds;
	/** The gradient paint filling the button's background. */
	private final Paint paint;
	/** Text displayed over background. */
	private final String label;
	/** Text color. */
	private final Color foreground;
	/** The background color of the button. Returned by {@link #getBackground()}. */
	private final Color background;
	/** The owner of this button. */
	private ChemPainter owner;
	
	/**
	 * Copies of the bounds origin, used by draw() so painting does not read the mutable Rectangle.
	 */
	private final int x, y;
	
	/** Whether this button is exempt from dimming when inactive buttons are dimmed. */
	boolean highlighted;
	
	public PaletteButton(ChemPainter editor, int x, int y, Color color, String text, Color textColor) {
		super();
		owner = editor;
		// The button is always 112 by 28 pixels; draw() repeats these numbers, so change both
		// together.
		bounds = new Rectangle(x, y, 112, 28);
		paint = GraphicsUtils.createGradientPaint(color, x, y, 112, 28);
		this.x = x;
		this.y = y;
		this.label = text;
		this.foreground = textColor;
		this.background = color;
	}

	/**
	 * Returns true if the specified point lies within the region of the button.
	 * 
	 * @param loc The coordinates of the point to test.
	 * @return Whether the point lies within the button.
	 */
	public final boolean containsPoint(Point loc) {
		return bounds.contains(loc);
	}

	/**
	 * Fills the gradient, optionally washes it with translucent white, then centers the label on
	 * top.
	 */
	public final void draw(Graphics2D g) {
		g.setPaint(paint);
		g.fillRect(x, y, 112, 28);
		if(owner.selectionActive && !highlighted) {
			Composite old = g.getComposite();
			// The white overlay is drawn through the dimming composite so the gradient still shows
			// beneath it.
			g.setComposite(ChemPainter.lightComposite);
			g.setColor(Color.WHITE);
			g.fillRect(x, y, 112, 28);
			g.setComposite(old);
		}
		g.setColor(foreground);
		Dimension size = Helpers.dimensionHelper.measure(g, label, g.getFont());
		// 28+28 is half the 112-pixel width and 14 is half the height, so the label centers on the
		// button.
		g.drawString(label, x+28+28-size.width/2, y+14+size.height/2);
	}

	protected final Color getBackground() {
		return background;
	}
}
