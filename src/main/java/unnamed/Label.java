package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point2f;

/**
 * Base of the drawn items that are laid out between two points, a start and an end. It keeps the
 * handle that the pointer is on while the item is edited.
 */
public abstract class Label extends DrawableObject2
{
	// The handle under the pointer; null when there is none
	protected HandlePosition handle;
	// The point of the item that is being edited; -1 when there is none
	protected int activeIndex = -1;

	public Label(Point2f start, Point2f end, GraphicType kind)
	{
		super(kind);
		this.start.set(start);
		this.end.set(end);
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
		for (Object o : getPoints())
		{
			Point2f point = (Point2f) o;
			point.x += dx;
			point.y += dy;
			movedStart |= point == start;
			movedEnd |= point == end;
		}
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
		setModified(true);
	}

	public final void translate(float dx, float dy, boolean store)
	{
		moveBy(dx, dy, store);
	}
}
