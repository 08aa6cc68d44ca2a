package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.vecmath.Point2f;

/**
 * The canvas of the TLC panel: shows one plate and edits it with the panel's tools. While a spot
 * shape is chosen, a click places a spot of that shape at the lane and R<sub>f</sub> under the
 * mouse, and a click between two lanes first adds a lane there. The move tool drags spots along
 * their lane and drags the origin and solvent front lines; the resize tool drags a spot's anchor
 * points; the delete tool removes the spot nearest the click.
 */
final class SpotEditor extends DraggablePanel implements MouseListener, MouseMotionListener {

	/**
	 * How near, in pixels, the mouse must be to a spot, anchor or line to take hold of it.
	 */
	private static final float REACH = 8f;

	/**
	 * Drag state. dragSpot and dragAnchor are set on press, read on drag and cleared on release.
	 */
	private final TlcCanvasPanel panel;
	private TlcPlate plate;

	/**
	 * How new spots are drawn: 0 filled, 1 empty (outline only), 2 diffuse (gradient glow).
	 */
	private int spotType;

	private Spot dragSpot;
	private Point2f dragAnchor;
	private Point last;

	SpotEditor(Workspace workspace, TlcCanvasPanel panel) {
		super(panel, false, false);
		this.panel = panel;
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
	}

	public final TlcPlate getPlate() {
		return this.plate;
	}

	public final TlcPlate getFigure() {
		return this.plate;
	}

	public final void setFigure(TlcPlate plate) {
		this.plate = plate;
	}

	public final void setSpotType(int type) {
		this.spotType = type;
	}

	@Override
	public final void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (this.plate != null) {
			Graphics2D g2 = (Graphics2D) g.create();
			GraphicsUtils.applyBasicHints(g2);
			this.plate.paint(g2);
			g2.dispose();
		}
	}

	/**
	 * A shape is chosen while the panel has a selected index. A negative index leaves clicks to
	 * the delete tool.
	 */
	private boolean placing() {
		return this.panel.getSelectedIndex() >= 0;
	}

	@Override
	public final void mouseMoved(MouseEvent e) {
		if (this.plate != null && this.placing()) {
			this.plate.setHoverPosition(e.getPoint());
			this.repaint();
		}
	}

	@Override
	public final void mouseExited(MouseEvent e) {
		if (this.plate != null) {
			this.plate.setHoverPosition(null);
			this.repaint();
		}
	}

	@Override
	public final void mouseEntered(MouseEvent e) {
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		if (this.plate == null)
			return;
		if (this.placing()) {
			this.plate.setHoverPosition(e.getPoint());
			int hover = this.plate.getHoverLane();
			// Hover positions start at 1. Anything lower places nothing and adds no lane.
			if (hover < 1)
				return;
			// Hover positions count gaps and lanes alternately from 1: odd ones are the gaps.
			int lane = hover / 2;
			// Example: hover 4 is lane 2. Hover 3 is the gap before lane 2, so a lane is added
			// there and the spot goes into that new lane, also number 2 (3/2+1).
			if (hover % 2 == 1) {
				this.plate.addLaneAtHover();
				lane = hover / 2 + 1;
			}
			Spot spot = new Spot(this.panel.getSelectedIndex(), this.plate.getHoverY(), lane, this.plate);
			Color color = this.panel.getSpotColor().value;
			// Type 1 gets only a border in the colour. Every other type is filled, and only type 2
			// also gets a gradient.
			if (this.spotType == 1) {
				spot.setFillColor(null);
				spot.setBorderColor(color);
			} else {
				spot.setFillColor(color);
				spot.setGradient(this.spotType == 2);
			}
			this.plate.addLane(spot);
			this.repaint();
		} else if (this.panel.getDeleteButton().isSelected()) {
			Pair nearest = this.plate.findNearestLane(e.getPoint());
			// The pair holds the distance first and the spot second. Only a spot within REACH is
			// removed.
			if (nearest != null && (Float) nearest.getFirst() <= REACH) {
				this.plate.getLanes().remove(nearest.getSecond());
				this.repaint();
			}
		}
	}

	@Override
	public final void mousePressed(MouseEvent e) {
		// Recorded before the plate check. Drag deltas are measured from here.
		this.last = e.getPoint();
		if (this.plate == null)
			return;
		if (this.panel.getMoveButton().isSelected()) {
			Pair nearest = this.plate.findNearestLane(e.getPoint());
			// A spot wins over the lines, and the solvent front wins over the origin, when several
			// lie within REACH.
			if (nearest != null && (Float) nearest.getFirst() <= REACH)
				this.dragSpot = (Spot) nearest.getSecond();
			else if (this.plate.distanceToSolvent(e.getPoint()) <= REACH)
				this.plate.setDragTop(true);
			else if (this.plate.distanceToOrigin(e.getPoint()) <= REACH)
				this.plate.setDragBottom(true);
		} else if (this.panel.getResizeButton().isSelected()) {
			Pair anchor = this.plate.hitTest(e.getPoint());
			if (anchor != null && (Float) anchor.getFirst() <= REACH)
				this.dragAnchor = (Point2f) anchor.getSecond();
		}
	}

	@Override
	public final void mouseDragged(MouseEvent e) {
		if (this.plate == null || this.last == null)
			return;
		// The step since the previous event, not since the press, so each event moves only by its
		// own delta.
		int dx = e.getX() - this.last.x;
		int dy = e.getY() - this.last.y;
		this.last = e.getPoint();
		if (this.dragSpot != null) {
			// R_f runs from the origin line (0) up to the solvent front (1).
			float span = Math.abs(this.plate.getEnd().y - this.plate.getStart().y) * (this.plate.getSolventFront() - this.plate.getOrigin());
			// When the front meets the origin, or the plate has no height, span is 0 and the step
			// would be infinite or NaN, so nothing moves.
			if (span > 0)
				this.dragSpot.moveRf(dy / span);
		} else if (this.plate.isDragTop()) {
			this.plate.moveSolventFront(dy);
		} else if (this.plate.isDragBottom()) {
			this.plate.moveOrigin(dy);
		} else if (this.dragAnchor != null) {
			// The point from hitTest is changed in place.
			this.dragAnchor.x += dx;
			this.dragAnchor.y += dy;
		} else {
			// Nothing is held, so no repaint is needed.
			return;
		}
		this.repaint();
	}

	@Override
	public final void mouseReleased(MouseEvent e) {
		// Everything is cleared, so the next drag needs a new press to pick something up.
		this.dragSpot = null;
		this.dragAnchor = null;
		this.last = null;
		if (this.plate != null) {
			this.plate.setDragTop(false);
			this.plate.setDragBottom(false);
		}
	}
}
