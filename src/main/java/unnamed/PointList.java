package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.vecmath.Point2f;

/**
 * A list of <code>Pair</code> objects whose first elements are points,
 * with a lazily computed median.
 */
public final class PointList extends ArrayList
{
	private DrawableAtom median;
	private final ArrayList nodes = new ArrayList();
	
	/**
	 * Computed once and cached. Later changes to the list do not refresh the median.
	 */
	public final DrawableAtom getMedian()
	{
		if (median == null)
		{
			Point2f p = computeMedian();
			median = new DrawableAtom(p.x, p.y);
		}
			
		return median;
	}
	
	protected final Point2f computeMedian()
	{
		// An empty list makes the indexing below throw.
		float[] X = new float[size()];
		float[] Y = new float[size()];
		for (int k = 0; k < size(); k++)
		{
			Point2f p = (Point2f) ((Pair) get(k)).getFirst();
			X[k] = p.x;
			Y[k] = p.y;
		}
		Arrays.sort(X);
		Arrays.sort(Y);			
		// The median is taken per coordinate, so the result may not be one of the points. For x
		// values {1, 3, 5, 7}, the result is (3 + 5)/2 = 4.
		Point2f median = new Point2f(X[X.length / 2], Y[Y.length / 2]);
		// For an even number of elements the median is a spatial mean of the two
		// medians of each respective set of corresponding coordinates of each point
		if (size() % 2 == 0)
		{
			median.x += X[X.length / 2 - 1];
			median.y += Y[Y.length / 2 - 1];
			median.scale(0.5f);
		}
		
		return median;	
	}
	
	/**
	 * Matches by exact float equality of the pair's first point.
	 */
	public final boolean containsPoint(Point2f p)
	{
		for (Iterator it = iterator(); it.hasNext(); )
		{
			Pair a = (Pair)it.next();
			if (((Point2f)a.getFirst()).x == p.x && ((Point2f)a.getFirst()).y == p.y)
				return true;
		}
		
		return false;
	}
}
