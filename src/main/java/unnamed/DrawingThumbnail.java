/*
 * Shows one selectable 100x100 tile in SelectDrawingDialog: either a drawing scaled to fit or,
 * when no drawing is given, a text placeholder. Each thumbnail adds itself to the dialog's shared
 * list as it is built. A mouse release clears every other tile in that list and writes this tile's
 * drawing, null for the placeholder, to the dialog's selected field.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

import javax.swing.JPanel;

final class DrawingThumbnail extends JPanel implements MouseListener, MouseMotionListener {
	private final DrawableMolecule drawing;
	private SelectDrawingDialog owner;
	private Rectangle2D bounds;
	private boolean hovered;
	private boolean isSelected;

	/**
	 * The placeholder tile, which holds no drawing.
	 */
	public DrawingThumbnail(SelectDrawingDialog dialog) {
		this(dialog, (DrawableMolecule)null);
	}

	public DrawingThumbnail(SelectDrawingDialog dialog, DrawableMolecule drawing) {
		super();
		this.owner = dialog;
		this.drawing = drawing;
		if(this.drawing != null) {
			// The tile starts selected only if its drawing is the one the dialog already holds;
			// the placeholder never starts selected.
			if(this.drawing == dialog.selected) {
				this.isSelected = true;
			}

			this.bounds = drawing.getBounds();
		}

		this.setPreferredSize(new Dimension(100, 100));
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		dialog.thumbnails.add(this);
	}

	protected final void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D g2;
		GraphicsUtils.applyUserRenderingHints(g2 = (Graphics2D)graphics);
		// Selected tiles get a lighter version of the hover colour; other tiles get white.
		g2.setColor(this.isSelected?Preferences.colorHover.value.brighter():Color.WHITE);
		g2.fillRect(0, 0, this.getWidth(), this.getHeight());
		if(this.drawing == null) {
			String[] lines = new String[]{"All", "comaptible", "drawings"};
			g2.setColor(Color.BLACK);
			g2.setFont(DefaultRenderOptions.instance.displayFont.value);
			BoundsGraphics measurer = new BoundsGraphics();
			measurer.setFont(DefaultRenderOptions.instance.displayFont.value);
			// Lines begin 15 pixels above the middle and each moves down by its own measured
			// height plus 10. Subtracting the bounds' x offset centres the drawn ink rather than
			// the text origin.
			float y = (float)(this.getHeight() / 2 - 15);
			String[] lineArray = lines;
			int lineCount = lines.length;

			for(int index = 0; index < 3; ++index) {
				String line = lineArray[index];
				measurer.reset();
				measurer.drawString(line, 0, 0);
				Rectangle2D lineBounds = measurer.getDrawnBounds();
				g2.drawString(line, (float)(this.getWidth() / 2 - lineBounds.getWidth() / 2.0D - lineBounds.getX()), y);
				y = (float)((double)y + (lineBounds.getHeight() + 10.0D));
			}
		} else {
			AffineTransform oldTransform = g2.getTransform();
			g2.translate(this.getWidth() / 2, this.getHeight() / 2);
			double scale;
			// Drawings are shrunk only if they are larger than the tile, and then to 90% of the
			// fit. For example, 200x50 bounds in a 100x100 tile give min(0.5, 2) = 0.5, then 0.45.
			// Smaller drawings keep their natural size.
			if((scale = Math.min((double)this.getWidth() / this.bounds.getWidth(), (double)this.getHeight() / this.bounds.getHeight())) < 1.0D) {
				scale *= 0.9D;
				g2.scale(scale, scale);
			}

			// Moves the drawing's centre to the tile's centre, which the first translate placed at
			// the origin.
			g2.translate(-this.bounds.getCenterX(), -this.bounds.getCenterY());
			this.drawing.draw(g2);
			g2.setTransform(oldTransform);
		}

		// A translucent dark layer drawn over everything marks the tile under the mouse.
		if(this.hovered) {
			g2.setColor(new Color(40, 40, 40, 100));
			g2.fillRect(0, 0, this.getWidth(), this.getHeight());
		}

	}

	public final void mouseClicked(MouseEvent event) {
	}

	public final void mouseEntered(MouseEvent event) {
		this.hovered = true;
		this.repaint();
	}

	public final void mouseExited(MouseEvent event) {
		this.hovered = false;
		this.repaint();
	}

	public final void mousePressed(MouseEvent event) {
	}

	/**
	 * Selection is done on release; the empty mouseClicked does nothing. The dialog's selected
	 * becomes this tile's drawing, or null for the placeholder.
	 */
	public final void mouseReleased(MouseEvent event) {
		Iterator iterator = this.owner.thumbnails.iterator();

		while(iterator.hasNext()) {
			DrawingThumbnail thumbnail;
			(thumbnail = (DrawingThumbnail)iterator.next()).isSelected = false;
			thumbnail.repaint();
		}

		this.isSelected = true;
		this.repaint();
		this.owner.selected = this.drawing;
	}

	public final void mouseDragged(MouseEvent event) {
	}

	public final void mouseMoved(MouseEvent event) {
	}
}
