package unnamed;

import javax.vecmath.Point2f;

/**
 * Base of the drawn items that are laid out between two points, a start and an end.
 */
public abstract class Label extends DrawableObject2
{
	public Label(Point2f start, Point2f end, GraphicType kind)
	{
		super(kind);
		this.start.set(start);
		this.end.set(end);
	}
}
