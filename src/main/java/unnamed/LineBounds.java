package unnamed;

/**
 * Class to cache line data (bounds)
 *
 */
public final class LineBounds extends LineBoundsBase {

	private final Item owner;

	public float maxX;
	public float minX;
	public float maxY;
	public float minY;
	public float width;
	public float height;
	public float centerX;
	public float centerY;
	public float length;

	public double angle;
	// The size is the distance from start to end; the origin is the point halfway between them
	public float size;
	public float originX;
	public float originY;
	public float xStart;
	public float yStart;
	public float xEnd;
	public float yEnd;
	// The same data under the names the shapes read: the span per axis, the length and the angle
	public float scaleX;
	public float scaleY;
	public float extent;
	public double rotation;

	public LineBounds(Label label) {
		this.owner = label;
	}

	/**
	 * Width and height are never negative because min and max are taken per axis. Angle is the
	 * bearing from start to end.
	 */
	public void computeBounds() {
		this.maxX = Math.max(this.owner.getEnd().x, this.owner.getStart().x);
		this.minX = Math.min(this.owner.getEnd().x, this.owner.getStart().x);
		this.maxY = Math.max(this.owner.getEnd().y, this.owner.getStart().y);
		this.minY = Math.min(this.owner.getEnd().y, this.owner.getStart().y);
		this.width = this.maxX - this.minX;
		this.height = this.maxY - this.minY;
		this.centerX = (this.maxX + this.minX) / 2.0f;
		this.centerY = (this.maxY + this.minY) / 2.0f;
		this.length = this.owner.getStart().distance(this.owner.getEnd());
		this.angle = GeomUtils.bearing(this.owner.getStart(), this.owner.getEnd(), 0.0, false);
		// the rectangle that callers read as bounds
		setRect(this.minX, this.minY, this.width, this.height);
	}

	/**
	 * Refreshes the cache from the owner's current start and end.
	 */
	public void update() {
		computeBounds();
		this.size = this.length;
		this.xStart = this.owner.getStart().x;
		this.yStart = this.owner.getStart().y;
		this.xEnd = this.owner.getEnd().x;
		this.yEnd = this.owner.getEnd().y;
		this.originX = (this.xStart + this.xEnd) / 2.0f;
		this.originY = (this.yStart + this.yEnd) / 2.0f;
		this.scaleX = this.width;
		this.scaleY = this.height;
		this.extent = this.length;
		this.rotation = this.angle;
	}
}
