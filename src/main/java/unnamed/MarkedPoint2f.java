/*
 * A Point2f that can snapshot its own coordinates with saveCoordinates and carry a marked flag.
 * Saved values read as 0 until the first save, and the copy constructor copies only x and y.
 */
package unnamed;

import javax.vecmath.Point2f;

public final class MarkedPoint2f extends Point2f
{
	private float savedX;
	private float savedY;

	private boolean marked;

	public MarkedPoint2f() {}
	
	public MarkedPoint2f(final float x, final float y)
	{
		super(x, y);
	}
	
	public MarkedPoint2f(final Point2f copy)
	{
		super(copy);
	}
	
	public final void saveCoordinates()
	{
		savedX = this.x;
		savedY = this.y;
	}
	
	public final float getSavedX() { return savedX; }

	public final float getSavedY() { return savedY; }
	
	public final Point2f getSavedPoint() 
	{
		return new Point2f(savedX, savedY); 
	}

	public final boolean isMarked() {
		return marked;
	}

	public final void setMarked(boolean marked) {
		this.marked = marked;
	}
}
