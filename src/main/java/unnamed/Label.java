package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.vecmath.Point2f;

/**
 * Base of the drawn items that are laid out between two points, a start and an end. It keeps the
 * handle that the pointer is on while the item is edited.
 */
public abstract class Label extends Item
{
	// The handle under the pointer; null when there is none
	protected HandlePosition handle;
	// The point of the item that is being edited; -1 when there is none
	protected int activeIndex = -1;
	// The line data between the start and the end; see updateGeometry()
	protected final LineBounds geometry = new LineBounds(this);
	// The rectangle that the start and the end span, with the line data
	protected final LineBounds bounds = geometry;
	// The item's properties, the same list as items
	protected final ArrayList settings = items;
	// Items laid out about a middle point keep it in the start, and a point on their edge in the end
	protected final MarkedPoint2f center = start, edge = end;
	// Items placed at one point keep it in the start
	protected final MarkedPoint2f position = start;
	// The turn of the item about the middle of its line, in radians
	protected final FloatProperty rotation = new FloatProperty(0.0f, "rotation", "");
	// The points that shape the item, the start and the end; some items hand them out as their outline
	protected final ArrayList controlPoints = new ArrayList(2), outlines = controlPoints;

	public Label(Point2f start, Point2f end, GraphicType kind)
	{
		super(kind);
		// The list holds the start and end objects themselves, so moving either one moves these
		// control points too.
		controlPoints.add(this.start);
		controlPoints.add(this.end);
		// The sketch readers make items without points and place them afterwards
		if (start != null)
			this.start.set(start);
		if (end != null)
			this.end.set(end);
		// Computes the geometry once from the points set above.
		updateGeometry();
	}

	/**
	 * Refreshes the line data and the bounds from the current start and end.
	 */
	public final void updateGeometry()
	{
		geometry.update();
		// bounds and geometry are the same object, so this stores the rectangle into the line data
		// itself.
		bounds.setRect(geometry.minX, geometry.minY, geometry.width, geometry.height);
	}

	public final LineBounds getGeometry()
	{
		// Recomputed on every call, so the result follows points that were moved directly.
		updateGeometry();
		return geometry;
	}

	public final LineBounds getBounds()
	{
		return getGeometry();
	}

	/**
	 * The outline that the item is hit and measured by: its own shape, or else the rectangle
	 * between its start and end.
	 */
	public Shape getOutline()
	{
		Shape shape = getShape();
		if (shape != null)
			return shape;
		updateGeometry();
		// Each call makes a new rectangle, so callers can change it without touching the bounds.
		return new Rectangle2D.Float(bounds.x, bounds.y, bounds.width, bounds.height);
	}

	/**
	 * Distance from the point to the outline's edge; 0 inside it.
	 */
	public double distanceTo(Point2f point)
	{
		Shape outline = getOutline();
		// A point inside the outline counts as distance 0, not as its distance to the edge.
		if (outline.contains(point.x, point.y))
			return 0;
		double best = Double.MAX_VALUE;
		double[] c = new double[6];
		double lastX = 0, lastY = 0, firstX = 0, firstY = 0;
		// Flattening to within 0.5 turns curves into straight segments, so only distances to
		// segments are needed.
		for (java.awt.geom.PathIterator it = outline.getPathIterator(null, 0.5); !it.isDone(); it.next())
		{
			int type = it.currentSegment(c);
			if (type == java.awt.geom.PathIterator.SEG_MOVETO)
			{
				firstX = lastX = c[0];
				firstY = lastY = c[1];
				continue;
			}
			if (type == java.awt.geom.PathIterator.SEG_CLOSE)
			{
				// A close segment runs back to the first point of its subpath.
				c[0] = firstX;
				c[1] = firstY;
			}
			best = Math.min(best, java.awt.geom.Line2D.ptSegDist(lastX, lastY, c[0], c[1], point.x, point.y));
			lastX = c[0];
			lastY = c[1];
		}
		// An outline with no segments falls back to the distance from the start.
		return best == Double.MAX_VALUE ? point.distance(start) : best;
	}

	/**
	 * Whether the point lies in the outline or on its edge as drawn with the given stroke.
	 */
	protected boolean intersects(Point2D.Float coordinate, BasicStroke thickline)
	{
		Shape outline = getOutline();
		// The stroked test also catches points just outside a thin or empty outline.
		return outline.contains(coordinate) || thickline.createStrokedShape(outline).contains(coordinate);
	}

	public final GraphicType getGraphicType()
	{
		return kind;
	}

	public final HandlePosition getHandlePosition()
	{
		return handle;
	}

	public final HandlePosition getHandle()
	{
		return handle;
	}

	public final void setHandlePosition(HandlePosition handle)
	{
		this.handle = handle;
	}

	public final int getActiveIndex()
	{
		return activeIndex;
	}

	public final void setActiveIndex(int activeIndex)
	{
		this.activeIndex = activeIndex;
	}

	public final MarkedPoint2f getStartPoint()
	{
		return start;
	}

	public final MarkedPoint2f getEndPoint()
	{
		return end;
	}

	/**
	 * The points that the item is drawn through: its start and end, unless it has points of its
	 * own.
	 */
	public ArrayList getPoints()
	{
		// A new list each call; changing it does not change the item's control points.
		ArrayList points = new ArrayList(2);
		points.add(start);
		points.add(end);
		return points;
	}

	/**
	 * Saves the start and end, so that an edit can go back to them.
	 */
	public final void storeBounds()
	{
		start.saveCoordinates();
		end.saveCoordinates();
	}

	/**
	 * Moves the item; when store is set its start and end are saved first.
	 */
	public final void moveBy(float dx, float dy, boolean store)
	{
		if (store)
			storeBounds();
		boolean movedStart = false, movedEnd = false;
		// control points first, as the bounds take them (a spectrum's plain points are its data)
		for (Object o : getControlPoints() != null ? getControlPoints() : getPoints())
		{
			Point2f point = (Point2f) o;
			point.x += dx;
			point.y += dy;
			// Records whether the start and end were in the list, so that each one moves exactly
			// once.
			movedStart |= point == start;
			movedEnd |= point == end;
		}
		// The start and end still move when they are not among the points, so the bounds stay with
		// the item.
		if (!movedStart)
		{
			start.x += dx;
			start.y += dy;
		}
		if (!movedEnd)
		{
			end.x += dx;
			end.y += dy;
		}
		updateGeometry();
	}

	public final void translate(float dx, float dy, boolean store)
	{
		moveBy(dx, dy, store);
	}

	/**
	 * Saves the start and end, so that an edit can go back to them.
	 */
	public void saveState()
	{
		storeBounds();
	}

	/**
	 * Draws the handles of the item's annotations; a plain item has none.
	 */
	public void paintAnnotations(Graphics2D g)
	{
	}

	/**
	 * The handle nearest the point, as the distance and its position: the start or the end.
	 */
	protected Pair hitTest(Point2f p)
	{
		float toStart = start.distance(p), toEnd = end.distance(p);
		// A tie goes to the start.
		return toEnd < toStart ? new Pair(toEnd, HandlePosition.END) : new Pair(toStart, HandlePosition.START);
	}

	/**
	 * The marks drawn along the item; a plain item has none.
	 */
	public ArrayList getMarks()
	{
		return new ArrayList();
	}

	/**
	 * The points that other items attach to; null when the item has none of its own.
	 */
	public ArrayList getConnections()
	{
		return null;
	}

	/**
	 * The control points that shape the item; null when it has none, and its plain points are
	 * used instead.
	 */
	public ArrayList getControlPoints()
	{
		return null;
	}

	/**
	 * The outlines of the item's parts; null when it has none, and its points are used instead.
	 */
	public ArrayList getOutlines()
	{
		return null;
	}

	public final void setRotation(float rotation)
	{
		this.rotation.value = rotation;
	}

	/**
	 * The item's text; null when it has none.
	 */
	public String getText()
	{
		return null;
	}

	/**
	 * Sets the item's text; items without text have nothing to set.
	 */
	public void setText(String text, boolean useDefaults)
	{
	}

	/**
	 * The items attached to this one; a plain item has none.
	 */
	public ArrayList getAttachments()
	{
		return new ArrayList(0);
	}

	/**
	 * The items this one is connected to; null when it connects to none.
	 */
	public ArrayList getConnectedItems()
	{
		return null;
	}

	public ArrayList getSettingsList()
	{
		return settings;
	}

	/**
	 * Moves the item so that its start lies at the given point; its size is kept.
	 */
	public final void setOrigin(Point2f origin)
	{
		// Start (2,3) and origin (5,5) move every point by (3,2).
		moveBy(origin.x - start.x, origin.y - start.y, false);
	}

	/**
	 * Places the end at the start plus the given width (x) and height (y).
	 */
	public final void setSize(Point2f size)
	{
		// The size is relative to the start: start (1,1) with size (4,2) puts the end at (5,3).
		end.set(start.x + size.x, start.y + size.y);
		updateGeometry();
	}

	/**
	 * The points that scaling moves when getPoints gives none: the item's own points.
	 */
	public ArrayList getPointList()
	{
		return getPoints();
	}

	/**
	 * The handles of the item, as pairs of a point and its handle position: its start and end.
	 */
	public ArrayList getHandles()
	{
		ArrayList handles = new ArrayList(2);
		handles.add(new Pair(start, HandlePosition.START));
		handles.add(new Pair(end, HandlePosition.END));
		return handles;
	}

	/**
	 * Turns the item about the pivot by the angle, in radians, counter-clockwise on the page (y
	 * grows downward), as atoms are turned.
	 */
	public void rotate(double angle, Point2f pivot)
	{
		double cos = Math.cos(angle), sin = Math.sin(angle);
		// An identity set turns a point once even when it is also the start or end, while equal
		// but distinct points each turn.
		java.util.Set points = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap());
		// Control points take priority over plain points, as in moveBy.
		if (getControlPoints() != null)
			points.addAll(getControlPoints());
		else if (getPoints() != null)
			points.addAll(getPoints());
		points.add(start);
		points.add(end);
		for (Object o : points)
		{
			Point2f point = (Point2f) o;
			// dy is measured upward because page y grows down: a quarter turn takes (pivot.x+1,
			// pivot.y) to (pivot.x, pivot.y-1), above the pivot.
			double dx = point.x - pivot.x, dy = pivot.y - point.y;
			point.x = (float) (pivot.x + dx * cos - dy * sin);
			point.y = (float) (pivot.y - (dx * sin + dy * cos));
		}
		updateGeometry();
	}

	/** Marks the item as the one under the pointer at the given point (hovering moves nothing). */
	public final void setPosition(Point2f point)
	{
		setHovered(true);
	}
}
