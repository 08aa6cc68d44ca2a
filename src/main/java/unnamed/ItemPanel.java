/*
 * Draws one molecule in a 100 by 100 tile for the reaction editor. The drawing is centered and
 * shrunk to fit 90 pixels when needed. The tile gets a cyan frame when its molecule is in the
 * reactants strip and a magenta frame when it is only in products. A gray overlay shows it is
 * disabled and a blue tint shows hover. Pressing the mouse paints a snapshot into the editor's
 * dragImage and records this panel as draggedItem. A DragSelector on the same panel then carries
 * the drag to the drop handlers added by ItemStrip. Hover also toggles the molecule's highlight in
 * the main workspace.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * Represents a selected compound in a reaction description.
 */
final class ItemPanel extends JPanel implements MouseListener, MouseMotionListener {

	/**
	 * Inset 2 pixels inside the 100 by 100 tile, giving a 96 by 96 rounded area for the overlays.
	 */
	private final RoundRectangle2D outline = new RoundRectangle2D.Double(2, 2, 96, 96, 14, 14);

	private final DrawableMolecule compound;
	private final Rectangle2D bounds;
	/**
	 * The molecule bounds grown by 2 units on every side, drawn as the reactant or product frame.
	 */
	private final Rectangle2D highlight;

	private final float scale;
	private final AlphaComposite dimComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.2f);
	private final Color highlightColor = new Color(117, 212, 255);
	private final DragSelector dragController;
	private boolean hovered;
	private boolean enabled = true;
	private ReactionEditor dialog;

	public ItemPanel(ReactionEditor re, DrawableMolecule co) {
		super();
		this.dialog = re;
		compound = co;
		setPreferredSize(new Dimension(100, 100));
		bounds = BoundsUtil.collectBounds(co.getAtoms(), co.getBonds(), NullLists.nullListD, true);
		highlight = new Rectangle2D.Float();
		highlight.setFrame(bounds);
		highlight.add(highlight.getMinX() - 2, highlight.getMinY() - 2);
		highlight.add(highlight.getMaxX() + 2, highlight.getMaxY() + 2);
		// Only oversized molecules are shrunk, never enlarged: bounds of 180 by 60 give
		// min(90/180, 90/60) = 0.5, while 80 by 40 keep a scale of 1.
		if (bounds.getWidth() > 90 || bounds.getHeight() > 90) {
			scale = Math.min(90f / (float) bounds.getWidth(), 90f / (float) bounds.getHeight());
		} else {
			scale = 1f;
		}
		setBackground(Color.WHITE);
		addMouseListener(this);
		addMouseMotionListener(this);

		// The drag controller hears the same mouse events as this panel; setEnabled detaches and
		// reattaches its mouse listener.
		dragController = new DragSelector(re.self);
		addMouseListener(dragController);
		addMouseMotionListener(dragController.getMotionListener());
	}

	@Override
	protected final void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2d = (Graphics2D) g;
		// paintHighlight leaves the transform translated and scaled, so it is restored before the
		// overlays are filled in panel coordinates.
		AffineTransform rest = g2d.getTransform();
		paintHighlight(g2d);

		// A disabled tile gets only the 20% gray overlay; the hover tint is drawn only for enabled
		// tiles.
		if (!enabled) {
			g2d.setTransform(rest);
			g2d.setComposite(dimComposite);
			g2d.setColor(Color.LIGHT_GRAY);
			g2d.fill(outline);
			return;
		} else if (hovered) {
			g2d.setTransform(rest);
			g2d.setComposite(dimComposite);
			g2d.setColor(highlightColor);
			g2d.fill(outline);
		}
	}

	/**
	 * Moves the origin to the tile center (50, 50), scales, then shifts by minus the bounds
	 * center, so the molecule's bounds center lands at (50, 50). The transform, color and stroke
	 * are left changed for the caller to handle.
	 */
	private void paintHighlight(Graphics2D g) {
		g.translate(50, 50);
		g.scale(scale, scale);
		g.translate(-(float) bounds.getCenterX(), -(float) bounds.getCenterY());
		compound.draw(g);

		boolean highlightReactant = false;
		// Tiles are matched by molecule identity, not equality; if the molecule is in both strips,
		// the reactant check wins and the frame is cyan.
		for (Component c : dialog.reactantsView.getComponents()) {
			if (c instanceof ItemPanel) {
				ItemPanel p = (ItemPanel) c;
				if (p.compound == compound) {
					highlightReactant = true;
					break;
				}
			}
		}

		boolean highlightProduct = false;
		for (Component c : dialog.productsView.getComponents()) {
			if (c instanceof ItemPanel) {
				ItemPanel p = (ItemPanel) c;
				if (p.compound == compound) {
					highlightProduct = true;
					break;
				}
			}
		}

		if (highlightReactant || highlightProduct) {
			g.setColor(highlightReactant ? Color.CYAN : Color.MAGENTA);
			g.setStroke(new BasicStroke(2f));
			g.draw(highlight);
		}
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
	}

	@Override
	public final void mouseEntered(MouseEvent e) {
		// Hover is ignored while a drag is in progress (dragImage non-null), so dragging across
		// tiles does not change the workspace highlights.
		if (dialog.dragImage == null) {
			hovered = true;
			repaint();
			compound.setHighlighted(true);
			dialog.app.reset();
		}
	}

	@Override
	public final void mouseExited(MouseEvent e) {
		if (dialog.dragImage == null) {
			hovered = false;
			repaint();
			compound.setHighlighted(false);
			dialog.app.reset();
		}
	}

	@Override
	public final void mousePressed(MouseEvent e) {
		// Snapshot used as the drag image
		BufferedImage image = CompatibleImages.createTranslucentImage(100, 100);
		Graphics2D g2d = (Graphics2D) image.getGraphics();
		paintHighlight(g2d);
		g2d.dispose();

		// These two fields are the shared drag state read by StripDropHandler; a non-null
		// dragImage also silences hover handling.
		dialog.dragImage = image;
		dialog.draggedItem = this;

		// Clear the hover highlight
		compound.setHighlighted(false);
		dialog.app.reset();
	}

	@Override
	public final void mouseReleased(MouseEvent e) {
	}

	@Override
	public final void mouseDragged(MouseEvent e) {
	}

	@Override
	public final void mouseMoved(MouseEvent e) {
	}

	public final DragSelector getDragController() {
		return dragController;
	}

	public final DrawableMolecule getCompound() {
		return compound;
	}

	@Override
	public final boolean isEnabled() {
		return enabled;
	}

	@Override
	public final void setEnabled(boolean enable) {
		// The controller is removed first so enabling twice never registers it twice; only the
		// controller is detached, and this panel's own listeners stay in place.
		this.enabled = enable;
		removeMouseListener(dragController);
		if (enable) {
			addMouseListener(dragController);
		}
	}

}
