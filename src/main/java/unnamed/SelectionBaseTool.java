package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import javax.vecmath.Point2f;

/**
 * The tool that draws shapes between two points: lines and arrows, rectangles, ovals, brackets,
 * rulers, tables, text labels. A drag from the origin to the end point previews the shape; the
 * release hands it to the document's ShapeCreator, which builds it from the settings held here.
 * The tool buttons share one instance of it as the drawing settings: they clear() it, set the
 * drawing type and their flags, and activate it.
 */
public class SelectionBaseTool extends AbstractEditTool {

	/** The kind of shape the tool draws. */
	protected GraphicType drawingType = GraphicType.LINE;

	private boolean dashed, wavy, zigzag, rounded, shadowed, single;
	private boolean doubleLine, noGoCross, noGoSlash, rearrangement;
	private boolean gradient, mirrored, flipped, curvedMode, arrowHeadEnabled;
	private float width, arcAngle;
	/**
	 * attributeCount is left alone by reset() and clear(), so attribute numbering carries over
	 * between tool buttons.
	 */
	private int bracketStyle, attributeCount;
	private Arrow startArrow, endArrow;

	/** Where the current drag began (null between drags). */
	private Point2f anchorPoint;

	public SelectionBaseTool(Workspace context) {
		super(context);
	}

	// - Settings

	/** Drops the flags and heads an earlier tool button left; the drawing type stays. */
	public final void clear() {
		// reset() drops the flags, and the heads are dropped after it; the drawing type and
		// attribute count stay.
		reset();
		startArrow = endArrow = null;
	}

	/**
	 * Drops the flags an earlier tool button left but keeps the heads chosen in the arrows panel,
	 * as the arrow buttons want.
	 */
	public final void reset() {
		dashed = wavy = zigzag = rounded = shadowed = single = false;
		doubleLine = noGoCross = noGoSlash = rearrangement = false;
		gradient = mirrored = flipped = curvedMode = arrowHeadEnabled = false;
		width = arcAngle = 0f;
		bracketStyle = 0;
	}

	public final GraphicType getDrawingType() {
		return drawingType;
	}

	/**
	 * The same as setGraphicType.
	 */
	public final void setType(GraphicType type) {
		this.drawingType = type;
	}

	public final void setGraphicType(GraphicType type) {
		this.drawingType = type;
	}

	public final void setDashed(boolean dashed) {
		this.dashed = dashed;
	}

	public final boolean isDashed() {
		return dashed;
	}

	public final void setWavy(boolean wavy) {
		this.wavy = wavy;
	}

	public final boolean isWavy() {
		return wavy;
	}

	public final void setZigzag(boolean zigzag) {
		this.zigzag = zigzag;
	}

	public final boolean isZigzag() {
		return zigzag;
	}

	public final void setRounded(boolean rounded) {
		this.rounded = rounded;
	}

	public final boolean isRounded() {
		return rounded;
	}

	/** A shaded shape is filled with a gradient. */
	public final void setShaded(boolean shaded) {
		// Sets the field read by isGradient.
		this.gradient = shaded;
	}

	public final void setShadowed(boolean shadowed) {
		this.shadowed = shadowed;
	}

	public final boolean isShadowed() {
		return shadowed;
	}

	public final void setSingle(boolean single) {
		this.single = single;
	}

	public final boolean isSingle() {
		return single;
	}

	/** The wideness of brackets (0 for lines). */
	public final void setWidth(float width) {
		this.width = width;
	}

	public final void setBracketStyle(int style) {
		this.bracketStyle = style;
	}

	public final int getBracketType() {
		return bracketStyle;
	}

	public final void setStartArrow(Arrow arrow) {
		this.startArrow = arrow;
	}

	/** The head for the start, or null; arcs drawn with heads turned off get none. */
	public final Arrow getStartArrow() {
		// The head is hidden only in curved mode with heads off; a straight line always keeps it.
		return arrowHeadEnabled || !curvedMode ? startArrow : null;
	}

	public final void setEndArrow(Arrow arrow) {
		this.endArrow = arrow;
	}

	public final Arrow getEndArrow() {
		return arrowHeadEnabled || !curvedMode ? endArrow : null;
	}

	/**
	 * Whether arcs get the chosen heads: the arc arrow buttons turn it on, the plain arc buttons
	 * off. It marks the tool as drawing arcs (curved mode).
	 */
	public final void setArrowHeadEnabled(boolean enabled) {
		this.arrowHeadEnabled = enabled;
		// Either value sets curved mode, so only setCurvedMode(false) or reset() leaves it.
		this.curvedMode = true;
	}

	public final void setCurvedMode(boolean curved) {
		this.curvedMode = curved;
	}

	public final void setDoubleLine(boolean doubleLine) {
		this.doubleLine = doubleLine;
	}

	public final boolean isDoubleLine() {
		return doubleLine;
	}

	public final void setNoGoCross(boolean noGoCross) {
		this.noGoCross = noGoCross;
	}

	public final boolean isNoGoCross() {
		return noGoCross;
	}

	public final void setNoGoSlash(boolean noGoSlash) {
		this.noGoSlash = noGoSlash;
	}

	public final boolean isNoGoSlash() {
		return noGoSlash;
	}

	public final void setRearrangement(boolean rearrangement) {
		this.rearrangement = rearrangement;
	}

	public final boolean isRearrangement() {
		return rearrangement;
	}

	public final void setArcAngle(float arcAngle) {
		this.arcAngle = arcAngle;
	}

	public final float getArcAngle() {
		return arcAngle;
	}

	public final boolean isGradient() {
		return gradient;
	}

	/** Whether the heads are given the default style when copied onto a new arrow. */
	public final boolean isMirrored() {
		return mirrored;
	}

	/** Whether the last drag was made with Control held, which flips half heads and arcs. */
	public final boolean isFlipped() {
		return flipped;
	}

	public final int getAlignment() {
		// Read from the shared render options on each call; the tool keeps no copy.
		return DefaultRenderOptions.instance.renderArrowsJoins.value;
	}

	public final float getStrokeWidth() {
		return DefaultRenderOptions.instance.shapeStrokeWidth.value;
	}

	/** How many attributes the attribute tool has placed (the next one is numbered after them). */
	public final int getAttributeCount() {
		return attributeCount;
	}

	public final void setAttributeCount(int count) {
		this.attributeCount = count;
	}

	/** Whether this tool is the current tool. */
	public final boolean isActive() {
		// False when there is no tool panel.
		return context.getToolPanel() != null && context.getToolPanel().getCurrentTool() == this;
	}

	/** Where the current drag began, or null. */
	public final Point2f getAnchorPoint() {
		return anchorPoint;
	}

	// - Input

	@Override
	protected void doUpdate() {
		resetEditState();
		context.getCursorManager().applyLockedCursor();
	}

	@Override
	protected void doRefresh() {
		final DrawingToolState toolState = context.getDocument().getToolState();
		toolState.origin = null;
		toolState.setSnapped(null, false);
		// With origin and anchor both null, any drag in progress is over.
		anchorPoint = null;
	}

	@Override
	protected void doKeyPressed(KeyEvent e) {
		// Escape drops the drag in progress.
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE && context.getDocument().getToolState().origin != null) {
			// consumed is set only when a drag was actually dropped.
			doRefresh();
			consumed = true;
			context.reset();
		}
	}

	@Override
	protected void doKeyReleased(KeyEvent e) {
	}

	/*
	 * The hooks go by the names the tools give them: a move reaches doMouseDragged, a press
	 * doMouseMoved, a drag doMouseReleased, a release doMouseClicked and a click doMousePressed.
	 */
	@Override
	protected void doMouseMoved(MouseEvent e) {
		// the drag starts where the button went down
		context.getDocument().getToolState().origin = new Point2f(snapToGrid(e.getX()), snapToGrid(e.getY()));
		// A null anchor means no drag yet; the next doMouseReleased sets it.
		anchorPoint = null;
	}

	@Override
	protected void doMouseDragged(MouseEvent e) {
		final DrawingToolState toolState = context.getDocument().getToolState();
		// Until an anchor exists, the pointer only marks the shape under it.
		if (toolState.origin == null || anchorPoint == null) {
			// Not dragging: mark the shape under the pointer.
			context.getMouseHandler().selectAt(snapToGrid(e.getX()), snapToGrid(e.getY()), false, false, false, true);
		}
		context.reset();
	}

	@Override
	protected void doMouseReleased(MouseEvent e) {
		final DrawingToolState toolState = context.getDocument().getToolState();
		if (toolState.origin == null || anchorPoint == null) {
			if (toolState.origin == null) {
				// With no press seen, the drag starts here.
				toolState.origin = new Point2f(snapToGrid(e.getX()), snapToGrid(e.getY()));
			}
			// A copy of the origin, so later changes to the origin do not move the anchor.
			anchorPoint = new Point2f(toolState.origin);
		}
		dragTo(e);
		context.reset();
	}

	/**
	 * Moves the end of the drag to the pointer; with Shift (and not Alt) the direction from the
	 * origin keeps to steps of 30 degrees.
	 */
	protected void dragTo(MouseEvent e) {
		context.getDocument().getToolState().updateDrag(snapToGrid(e.getX()), snapToGrid(e.getY()), e.isShiftDown(), e.isAltDown());
	}

	@Override
	protected void doMouseClicked(MouseEvent e) {
		final DrawingToolState toolState = context.getDocument().getToolState();
		if (anchorPoint != null && toolState.origin != null) {
			// Set before commitNewShape, so a read of isFlipped during it sees this drag's Control
			// state.
			flipped = e.isControlDown();
			if (!context.getDocument().getShapeCreator().commitNewShape(null)) {
				// When commitNewShape returns false, the origin and snapped point are dropped
				// here; otherwise they are left as they are.
				toolState.origin = null;
				toolState.setSnapped(null, false);
			}
		} else {
			// a click without a drag leaves no origin behind
			toolState.origin = null;
		}
		// The anchor is cleared after every release hook, whether or not a shape was made.
		anchorPoint = null;
		context.reset();
	}

	@Override
	protected void doMousePressed(MouseEvent e) {
		// A click draws no shape, except a text label, which is typed where clicked (or, on a
		// label, edits that label).
		final DocumentModel hit = context.getDocument().getToolState().secondary;
		// The type comes from the tool panel's shape tool, as in paintContent, not from this
		// instance's drawingType.
		if (context.getToolPanel().getShapeTool().getDrawingType() == GraphicType.LABEL
				&& (hit == null || hit instanceof DrawableLabel)) {
			context.getScrollHandler().beginLabelEdit(snapToGrid(e.getX()), snapToGrid(e.getY()));
			context.reset();
		}
	}

	@Override
	protected void paintContent(Graphics2D g) {
		final DrawingToolState toolState = context.getDocument().getToolState();
		// The preview needs an anchor, an origin and a snapped end; otherwise nothing is drawn.
		if (anchorPoint == null || toolState.origin == null || toolState.snapped == null) {
			return;
		}
		final Point2f a = toolState.origin, b = toolState.snapped;
		final Stroke old = g.getStroke();
		// Dashed previews alternate 4 units on and 4 off from phase 0.
		g.setStroke(new BasicStroke(getStrokeWidth(), BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f,
				dashed ? new float[] { 4f, 4f } : null, 0f));
		final GraphicType type = context.getToolPanel().getShapeTool().getDrawingType();
		// Lines and rulers preview as a segment, ovals and elliptical arcs as an ellipse, and any
		// other type as its bounding rectangle.
		if (type == GraphicType.LINE || type == GraphicType.RULER) {
			g.draw(new Line2D.Float(a.x, a.y, b.x, b.y));
		} else {
			final float x = Math.min(a.x, b.x), y = Math.min(a.y, b.y);
			// Normalised so a drag up or to the left still gives a positive size: origin (50,40)
			// to (20,10) gives x 20, y 10, w 30, h 30.
			final float w = Math.abs(a.x - b.x), h = Math.abs(a.y - b.y);
			if (type == GraphicType.OVAL || type == GraphicType.ARC_ELLIPTICAL) {
				g.draw(new Ellipse2D.Float(x, y, w, h));
			} else {
				g.draw(new Rectangle2D.Float(x, y, w, h));
			}
		}
		// The old stroke is put back so the rest of the painting is not dashed.
		g.setStroke(old);
	}

	/**
	 * The mode of the electron pushing arrows the tool draws, as ElectronPusherArrow takes it: 2
	 * moves an electron pair, 1 a single electron, -1 two single electrons that form a bond.
	 */
	private int pusherMode = 2;

	public final void setPusherMode(int mode) {
		pusherMode = mode;
	}

	public final int getPusherMode() {
		return pusherMode;
	}
}
