/*
 * Shows one color as a 250x30 toggle button: a rounded bar filled with the color and its rgba text
 * centred in bold. Translucent colors get a checker backdrop, and a blue fill appears under the
 * mouse. A click sets the color on the owner panel's selection model.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;

import javax.swing.BorderFactory;
import javax.swing.JToggleButton;

/**
 * A button containing a color used in the RecentColorPanel.
 */

final class RecentColorButton extends JToggleButton implements MouseListener {

	/**
	 * The color to paint the button with.
	 */

	private final Color color;
	
	/**
	 * Built once in the constructor, e.g. opaque red gives "rgba(255, 0, 0, 255)"; it is empty
	 * when the color is null.
	 */
	private final String label;
	
	/**
	 * Set by mouseEntered and mouseExited, and read by paintComponent.
	 */
	private boolean hovered;
	
	/**
	 * The owner.
	 */

	private RecentColorPanel owner;
	
	/**
	 * The preferred size matches the fixed 250x30 coordinates used in paintComponent. A null color
	 * leaves the button blank and makes clicks do nothing.
	 */
	public RecentColorButton (RecentColorPanel l, final Color color) {
		super();
		this.owner = l;
		this.color = color;
		this.setBorder (BorderFactory.createEmptyBorder());
		this.setBackground (null);
		this.addMouseListener (this);
		this.setPreferredSize (new Dimension (250, 30));
		if (color != null) {
			StringBuilder builder = new StringBuilder ("rgba(");
			builder.append (color.getRed());
			builder.append (", ");
			builder.append (color.getGreen());
			builder.append (", ");
			builder.append (color.getBlue());
			builder.append (", ");
			builder.append (color.getAlpha());
			builder.append (')');
			this.label = builder.toString();
		} else {
			this.label = "";
		}
	}

	protected final void paintComponent (final Graphics graphics) {
		super.paintComponent (graphics);
		if (this.color == null) {
			return;
		}
		Graphics2D g2 = (Graphics2D)graphics;
		GraphicsUtils.applyQualityHints (g2);
		if (this.hovered) {
			g2.setColor (RecentColorPanel.selectionColor);
			g2.fillRect (0, 0, 250, 30);
		}
		// The checker is painted first and the color over it, so transparency shows through.
		if (this.color.getAlpha() < 255) {
			g2.setPaint (RecentColorPanel.transparencyPaint);
			g2.fillRoundRect (3, 3, 244, 24, 5, 5);
		}
		g2.setColor (this.color);
		g2.fillRoundRect (3, 3, 244, 24, 5, 5);
		g2.setColor (PlatformFlags.darkTheme ? Preferences.colorIconsDark.value : Preferences.colorIconsLight.value);
		g2.setStroke (new BasicStroke (1.5f));
		g2.drawRoundRect (3, 3, 244, 24, 5, 5);
		// White or black text is chosen for contrast against the fill.
		g2.setColor (GraphicsUtils.isDarkColor (this.color, false) ?
				Color.WHITE : Color.BLACK);
		g2.setFont (Preferences.createFont (Font.BOLD, 16.0f));
		// The measured bounds centre the text on (125, 15), the middle of the 250x30 button.
		final BoundsGraphics layout = new BoundsGraphics();
		layout.setFont (g2.getFont());
		layout.drawString (this.label, 0, 0);
		final Rectangle2D bounds = layout.getDrawnBounds();
		g2.drawString (this.label, 125f - 
				(float)bounds.getWidth() / 2f,
				15f + (float)bounds.getHeight() / 2f -
				(float)bounds.getMaxY() + 1f);
	}

	public final void mouseClicked (final MouseEvent e) {
		if (this.color != null) {
			this.owner.getColorSelectionModel().setSelectedColor (color);
		}
	}

	public final void mousePressed (final MouseEvent e) {}

	public final void mouseReleased (final MouseEvent e) {}

	public final void mouseEntered (final MouseEvent e) {
		this.hovered = true;
		this.repaint();
	}

	public final void mouseExited (final MouseEvent e) {
		this.hovered = false;
		this.repaint();
	}
	
	public final Color getColor() {
		return this.color;
	}

	/**
	 * Clears the flag without repainting, so the highlight stays visible until the next paint.
	 */
	public final void clearHover (final boolean value) {
		this.hovered = false;
	}
}
