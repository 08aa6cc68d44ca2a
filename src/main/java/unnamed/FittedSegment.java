/*
 * Fits a straight line to sample points by orthogonal least squares, keeping running sums of x, y,
 * x², xy and y² so points can be added, removed or pooled from another segment without revisiting
 * them. fitLine turns those sums into a line, projects two caller-given points onto it to get
 * start and end, and then orders the ends by x or by y. isCloseTo, intersects, isCollinearWith and
 * canMerge compare segments through their fitted ends. mergeWith, absorb and splitAt change
 * segments; mergeWith reads the owning region's corners and segments, and splitAt replaces this
 * segment in the region's segment list. Static comparators sort segments by length or by distance
 * to an origin set through setDistanceOrigin.
 */
package unnamed;

import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import javax.vecmath.Point2f;
import javax.vecmath.Vector2f;

/**
 * This class represents a segment obtained by least squares fitting of a set
 * of sample points. It is tied to the PixelRegion class that it belongs to
 * (when it does belong to one), whose segment list it updates when it is split.
 */
public final class FittedSegment 
{
	/**
	 * Running sums over every point fed in, whether by constructor, appendPoint, prependPoint,
	 * mergeWith or extendWith; fitLine needs only these and count.
	 */
	private float sumX = 0.0f;
	private float sumY = 0.0f;
	private float sumXX = 0.0f;
	private float sumXY = 0.0f;
	private float sumYY = 0.0f;
	/**
	 * Number of points in the sums; fitLine does nothing while it is below 2.
	 */
	private int count;
	
	// The orientation of the segment with the respect to the x axis, in radians.
	private float angle;
	/**
	 * Fitted endpoints, set only by fitLine, setStart, setEnd and absorb; both are (0,0) until the
	 * first fit.
	 */
	private Point2f start = new Point2f();
	private Point2f end = new Point2f();
	/**
	 * Raw end samples of the run, held by reference as passed in, unlike the copies kept in
	 * points.
	 */
	private Point2f first;
	private Point2f last;

	// The sample points of this segment
	private final ArrayList points = new ArrayList();
	
	// The pixel region instance that this segment belongs to
	private PixelRegion contour;
	
	// Indicates whether the segment has been fixed
	private boolean fixed;
	
	// Indicates whether the segment has been merged
	private boolean merged = false;
	
	// Indicates whether the segment is enabled
	private boolean enabled = true;

	// The type of connectivity provided by the segment
	private BondOrder segmentType = BondOrder.SINGLE;
	
	// Marks segments that have been visited
	private boolean visited = false;
	
	// Indicates whether the segment is locked
	private boolean locked = false;
	
	// Indicates whether the segment results from a split or a merge
	private boolean derived = false;
		
	public final boolean isDerived()
	{
		return derived;
	}
	
	/**
	 * Shared comparators for sorting segment lists; distanceOrder returns 0 for every pair until
	 * setDistanceOrigin replaces it.
	 */
	public static final AscendingLengthComparator ascendingOrder = new AscendingLengthComparator();
	public static final DescendingLengthComparator descendingOrder = new DescendingLengthComparator();
	public static Comparator distanceOrder = new NoOpComparator(); 
	
	/**
	 * Replaces distanceOrder for all callers, so later sorts order segments by their nearer
	 * endpoint's distance to origin.
	 */
	public static void setDistanceOrigin(Point2f origin)
	{
		distanceOrder = new DistanceComparator(origin);
	}
	
	/**
	 * Seeds the sums with whichever of start and end is non-null, counting nothing when both are
	 * null; the fitted ends stay at (0,0) until fitLine runs.
	 */
	protected FittedSegment(Point2f start, Point2f end, PixelRegion parent)
	{
		this.contour = parent;
		
		if (parent != null)
		{
			// Determines whether the segment has been fixed
			this.fixed = parent.ensureScored();
		}
		
		this.first = start;
		this.last = end;
		
		// Both ends given: both are copied into points and summed, giving count 2.
		if (start != null && end != null) {
			points.add(new Point2f(start));
			points.add(new Point2f(end));
			this.sumX = start.x + end.x;
			this.sumY = start.y + end.y;
			this.sumXX = start.x * start.x + end.x * end.x;
			this.sumXY = start.x * start.y + end.x * end.y;
			this.sumYY = start.y * start.y + end.y * end.y;
			count = 2;
		}
		
		else if (start == null && end == null)
			count = 0;
		
		else if (start != null) {
			// Only one end given: it serves as both first and last with count 1, so fitLine will
			// not run until another point is added.
			this.first = this.last = start;
			this.sumX = start.x;
			this.sumY = start.y;
			this.sumXX = start.x * start.x;
			this.sumXY = start.x * start.y;
			this.sumYY = start.y * start.y;
			points.add(new Point2f(start));
			count = 1;
		}
		
		else {
			this.first = this.last = end;
			this.sumX = end.x;
			this.sumY = end.y;
			this.sumXX = end.x * end.x;
			this.sumXY = end.x * end.y;
			this.sumYY = end.y * end.y;
			points.add(new Point2f(end));
			count = 1;
		}
	}
	
	/**
	 * Adds p at the tail, updating the sums and storing a copy, but does not refit; callers must
	 * call fitLine to move start and end. On an empty segment p also becomes first.
	 */
	protected final void appendPoint(Point2f p)
	{
		if (count == 0)
			first = p;
		 
		last = p;
		
		sumX += p.x;
		sumY += p.y;
		sumXX += p.x * p.x;
		sumXY += p.x * p.y;
		sumYY += p.y * p.y;
		count++;
		points.add(new Point2f(p));
	}
	
	/**
	 * Adds p at the head, making it first and storing a copy at index 0; like appendPoint it does
	 * not refit.
	 */
	protected final void prependPoint(Point2f p)
	{
		first = p;
		sumX += p.x;
		sumY += p.y;
		sumXX += p.x * p.x;
		sumXY += p.x * p.y;
		sumYY += p.y * p.y;
		count++;
		points.add(0, new Point2f(p));
	}
	
	/**
	 * Drops the tail sample from the sums and the list and refits through first and the new last;
	 * it refuses below 3 counted points, so at least 2 remain for the fit.
	 */
	protected final void removeLast() {
		if (count < 3 || points.size() < 2)
			return;
		
		Point2f p = (Point2f)points.remove(points.size() - 1);
		sumX -= p.x;
		sumY -= p.y;
		sumXX -= p.x * p.x;
		sumXY -= p.x * p.y;
		sumYY -= p.y * p.y;
		count--;
		// last becomes a copy of the new tail rather than a reference into points.
		last = new Point2f((Point2f)points.get(points.size() - 1));
		fitLine(first, last);
	}
	
	/**
	 * Computes the best-fit line from the sums and sets start and end to the feet of the
	 * perpendiculars from _start and _end onto it, then orders them. Below 2 points, start, end
	 * and angle are left unchanged.
	 */
	protected final void fitLine(Point2f _start, Point2f _end)
	{
		if (count < 2)
			return;
		
		// Sample covariance and variances with an n−1 denominator. Example: the points (0,0) and
		// (2,2) give sumX=2, sumY=2 and sumXY=sumXX=sumYY=4 with count 2, so Cbar=(4−2)/1=2 and
		// Kbar=Qbar=2.
		float Cbar = (sumXY - (sumX * sumY) / count) / (count - 1);
		float Kbar = (sumXX - (sumX * sumX) / count) / (count - 1);
		float Qbar = (sumYY - (sumY * sumY) / count) / (count - 1);
		
		start = new Point2f();
		end = new Point2f();
		
		// With near-zero covariance the line is horizontal through the mean y when x varies more,
		// and otherwise vertical through the mean x; the given ends keep their free coordinate.
		if (Math.abs(Cbar) < 1.0E-5) {
			if (Kbar > Qbar) {
				float w = sumY / count;
				angle = 0.0f;
				start.x = _start.x;
				end.x = _end.x;
				start.y = w;
				end.y = w;
			}
			
			else {
				float u = sumX / count;
				angle = (float)Math.PI / 2.0f;
				start.x = u;
				end.x = u;
				start.y = _start.y;
				end.y = _end.y;
			}
		}
 	
		else {
			// Orthogonal-regression slope v=(R+√(R²+P²))/P and intercept d from the means.
			// Continuing (0,0),(2,2): R=0, P=4, S=4, v=1 and d=(2−2)/2=0, so the line is y=x;
			// angle is the negated AngleMath.atan of v.
			float R = Qbar - Kbar;
			float P = 2 * Cbar;
			float S = R + (float)Math.sqrt(R * R + P * P);
			float v = S / P;
			float d = (sumY - v * sumX) / count;
			angle = -(float)AngleMath.atan(v);
			float e = (1 + (v * v));
			// Foot of the perpendicular from (x0,y0) onto y=vx+d is x=(x0+(y0−d)v)/(1+v²). For
			// _start=(0,2) on y=x this gives x=(0+2)/2=1, so start is (1,1).
			start.x = (_start.x + (_start.y - d) * v) / e;
			start.y = (start.x * v) + d;
			end.x = (_end.x + (_end.y - d) * v) / e;
			end.y = end.x * v + d;
		}
	
		orientEndpoints();
	}
	
	/**
	 * Swaps start and end so that steep lines (|angle| above 1 radian) run with increasing y and
	 * the others with increasing x, and reports which axis was used; mergeWith relies on this
	 * ordering when it compares extents.
	 */
	private int orientEndpoints()
	{
		if (Math.abs(angle) > 1.0f) {
			if (start.y > end.y) {
				float v = start.x;
				start.x = end.x;
				end.x = v;
				float w = start.y;
				start.y = end.y;
				end.y = w;
			}
			
			return SideOrientation.vertical;
		}
		
		else {
			if (start.x > end.x) {
				float u = start.x;
				start.x = end.x;
				end.x = u;
				float v = start.y;
				start.y = end.y;
				end.y = v;
			}
			
			return SideOrientation.horizontal;
		}		
	}
	
	/**
	 * Accepts p as a continuation beyond last when any of three tests passes: distance to the
	 * fitted line within tol; that distance at most 0.15 of p's distance to the nearer fitted end;
	 * or p farther than twice the length from last while first is within tol of the line through
	 * last and p.
	 */
	protected final boolean isCloseTo(Point2f p, float tol)
	{
		Vector2f v1 = new Vector2f(first);
		Vector2f v2 = new Vector2f(p);
		v1.sub(last);
		v2.sub(last);

		// Reject points lying on the same side of the last point as the first point
		if (v1.dot(v2) > 0.0f)
			return false;

		// Ratio example: p lying 1.2 from the line and 10 from the nearer end gives 0.12, which is
		// accepted even when tol is 1.
		if (GeomUtils.distanceToLine(p, start, end) <= tol)
			return true;
		
		else if (GeomUtils.distanceToLine(p, start, end) / p.distance(getNearestEnd(p)) <= 0.15)
			return true;

		else if (p.distance(last) > 2.0 * getLength() && GeomUtils.distanceToLine(first, last, p) <= tol)
			return true;
		
		else
			return false;
	}
	
	/**
	 * Decides whether two segments meet, using GeomUtils.arcIntersectionDistance from endpoints to
	 * the other segment with the arcDistance allowance. Both ends must measure in [0,2), or just
	 * one when the segments pass canMerge. Failing that, segments that cross must have one
	 * segment's midpoint and both ends measure under 2 against the other with no allowance.
	 */
	protected final boolean intersects(FittedSegment otherSegment, float tol, float arcDistance)
	{
		Point2f a = otherSegment.start;
		Point2f b = otherSegment.end;
		
		// aToa and bTob measure this segment's ends against the other segment; aTo1 and bTo1
		// measure the other segment's ends against this one.
		float aToa = (float)GeomUtils.arcIntersectionDistance(start.x, start.y, a.x, a.y, b.x, b.y, arcDistance);
		float bTob = (float)GeomUtils.arcIntersectionDistance(end.x, end.y, a.x, a.y, b.x, b.y, arcDistance);			
		float aTo1 = (float)GeomUtils.arcIntersectionDistance(a.x, a.y, start.x, start.y, end.x, end.y, arcDistance);
		float bTo1 = (float)GeomUtils.arcIntersectionDistance(b.x, b.y, start.x, start.y, end.x, end.y, arcDistance);			
		
		// The endpoints of the shorter segment are measured against the longer one
		if (getLength() > otherSegment.getLength())
		{
			aToa = aTo1;
			bTob = bTo1;
		}
		if (aToa >= 0f && aToa < 2f && bTob >= 0f && bTob < 2f)
			return true;
				
		if (this.canMerge(otherSegment))
		{
			if (aToa >= 0f && aToa < 2f)
				return true;			
			if (bTob >= 0f && bTob < 2f)
				return true;
		}
		
		if (Line2D.linesIntersect(a.x, a.y, b.x, b.y, start.x, start.y, end.x, end.y))
		{
			Point2f mid = otherSegment.getMidpoint();
			// aToa is reused here to hold the midpoint measure.
			if ((aToa = (float)GeomUtils.arcIntersectionDistance(mid.x, mid.y,
									start.x, start.y, end.x, end.y, 0f)) >= 0f && aToa < 2f &&
				GeomUtils.arcIntersectionDistance(a.x, a.y,
									  start.x, start.y, end.x, end.y, 0f) < 2f &&
				GeomUtils.arcIntersectionDistance(b.x, b.y,
					  start.x, start.y, end.x, end.y, 0f) < 2f)
				return true;
			
			Point2f mid1 = getMidpoint();
			if ((aToa = (float)GeomUtils.arcIntersectionDistance(mid1.x, mid1.y,
								a.x, a.y, b.x, b.y, 0f)) >= 0f && aToa < 2f &&
					GeomUtils.arcIntersectionDistance(this.start.x, this.start.y,
								a.x, a.y, b.x, b.y, 0f) < 2f &&
					GeomUtils.arcIntersectionDistance(this.end.x, this.end.y,
								a.x, a.y, b.x, b.y, 0f) < 2f)
				return true;
		}	
		
		return false;
	}

	/**
	 * Parallel lines, flagged by an infinite intersection parameter, count as collinear. Otherwise
	 * the shorter segment's endpoint distances to the longer segment's line are summed when the
	 * intersection parameter for the shorter segment lies in [0,1], and are differenced otherwise.
	 * The result must be within tol. Example: distances 0.5 and 0.8 give 0.3 without such a
	 * crossing and 1.3 with one.
	 */
	protected final boolean isCollinearWith(FittedSegment otherSegment, float tol)
	{
		double[] x = GeomUtils.intersectionOfLines(start.x, start.y, end.x, end.y,
				otherSegment.start.x, otherSegment.start.y, otherSegment.end.x, otherSegment.end.y);
		
		if (x[0] == Double.POSITIVE_INFINITY)
			return true;
		
		double iotaFirst, iotaSecond;
		int outOfBounds = 1;
		
		if (this.getLength() < otherSegment.getLength())
		{
			iotaFirst = GeomUtils.distanceToLine(this.start, otherSegment.getStart(), otherSegment.getEnd());
			iotaSecond = GeomUtils.distanceToLine(this.end, otherSegment.getStart(), otherSegment.getEnd());

			if (x[0] >= 0.0 && x[0] <= 1.0)
				outOfBounds = -1;
		}
		
		else
		{
			iotaFirst = GeomUtils.distanceToLine(otherSegment.getStart(), this.start, this.end);
			iotaSecond = GeomUtils.distanceToLine(otherSegment.getEnd(), this.start, this.end);
			
			if (x[1] >= 0.0 && x[1] <= 1.0)
				outOfBounds = -1;
		}
		
		if (Math.abs(iotaFirst - outOfBounds * iotaSecond) <= tol)
			return true;
		
		return false;
	}
	
	/**
	 * Narrows the collinearity tolerance for short segments when tol is large. Example: with tol=8
	 * and a shorter length of 12, the ratio 1.5 gives (1.5/8+0.75)·8=7.5. Below ratio 1 it is 7,
	 * and above 2, or with tol under 4, it is the full tol; the steps meet at ratios 1 and 2.
	 */
	protected final boolean canMerge(FittedSegment otherSegment)
	{
		float tol = PixelRegion.getTolerance();
		
		// Length of the shorter segment relative to the tolerance
		float shorterSegmentRatio = (float)Math.min(this.getLength(), otherSegment.getLength()) / tol;
		
		// For large tolerances, short segments get a tighter tolerance
		float permissiveness;
		
		if (tol < 4 || shorterSegmentRatio > 2)
			permissiveness = tol;	
		else if (shorterSegmentRatio < 1)
			permissiveness = 0.875f * tol;
		else			
			permissiveness = (shorterSegmentRatio / 8 + 0.75f) * tol;

		if (isCollinearWith(otherSegment, permissiveness))
			return true;				
		
		else
			return false;
	}
	
	/**
	 * Pools the other segment's sums into this one. When conflated, the other's first point is
	 * shared, so it is removed once, last moves to the other's last, and the line is refit through
	 * first and last. Otherwise the outermost ends of both segments, possibly moved to a nearby
	 * region corner, are refit; this path reads contour, so the segment must belong to a region.
	 */
	protected final void mergeWith(FittedSegment otherSegment, boolean conflated)
	{
		float u = 0f;
		float v = 0f;
		
		if (conflated)
		{
			u = otherSegment.getFirst().x;
			v = otherSegment.getFirst().y;		
		}
		// u and v are zero unless conflated. Example: the other's sumX of 7 with a shared x of 3
		// adds 4.
		sumX += otherSegment.sumX - u;
		sumY += otherSegment.sumY - v;
		sumXX += otherSegment.sumXX - u * u;
		sumXY += otherSegment.sumXY - u * v;
		sumYY += otherSegment.sumYY - v * v;
		count += otherSegment.count - (conflated ? 1 : 0);
		
		if (conflated)
		{
			last = otherSegment.getLast();
			fitLine(first, last);
			return;
		}

		// Our culling policy is to assign the segmentType from the longer of the 
		// segments being joined.
		if (this.getLength() < otherSegment.getLength())
		{
			this.segmentType = otherSegment.segmentType;			
		}
				
		// Orders this segment's ends and gets the axis, then swaps the other segment's ends into
		// the same order, so start-versus-start and end-versus-end comparisons pick the outer
		// extent.
		int index = orientEndpoints();
		
		if (index == SideOrientation.vertical) {
			if (otherSegment.start.y > otherSegment.end.y) {
				float p = otherSegment.start.x;
				otherSegment.start.x = otherSegment.end.x;
				otherSegment.end.x = p;
				float q = otherSegment.start.y;
				otherSegment.start.y = otherSegment.end.y;
				otherSegment.end.y = q;
			}
		}
		
		else if (index == SideOrientation.horizontal) {
			if (otherSegment.start.x > otherSegment.end.x) {
				float p = otherSegment.start.x;
				otherSegment.start.x = otherSegment.end.x;
				otherSegment.end.x = p;
				float q = otherSegment.start.y;
				otherSegment.start.y = otherSegment.end.y;
				otherSegment.end.y = q;
			}
		}
		
		Point2f newStart = start;
		Point2f newEnd = end;

		if (index == SideOrientation.vertical) {
			if (otherSegment.start.y <newStart.y)	newStart = otherSegment.start;					
			if (otherSegment.end.y > newEnd.y) newEnd = otherSegment.end;
		}					
		
		else {
			if (otherSegment.start.x < newStart.x) newStart = otherSegment.start;
			if (otherSegment.end.x > newEnd.x) newEnd = otherSegment.end;							
		}

		// If a contour corner lies close to an end of the other segment, try
		// extending the corresponding end of this segment to that corner.
		ArrayList contourCorners;
		if (!(contourCorners = contour.getCorners()).isEmpty())
		{
			// Linear scan, seeded with the first corner, for the corners nearest the other
			// segment's start and end.
			Point2f nearestStart = (Point2f)contourCorners.get(0);
			Point2f nearestEnd = (Point2f)contourCorners.get(0);
			
			float distStart = otherSegment.start.distance(nearestStart);
			float distEnd = otherSegment.end.distance(nearestEnd);
			float temp;
			
			for (Iterator it = contourCorners.iterator(); it.hasNext(); )
			{
				Point2f w = (Point2f)it.next();
				if ((temp = otherSegment.start.distance(w)) < distStart)
				{
					distStart = temp;
					nearestStart = w;
				}
				
				if ((temp = otherSegment.end.distance(w)) < distEnd)
				{
					distEnd = temp;
					nearestEnd = w;
				}			
			}
	
			// Only a corner within 2 of the other's start, and closer to this start than to this
			// end, can replace newStart.
			if (distStart < 2 && nearestStart.distance(start) < nearestStart.distance(end))
			{
				FittedSegment overshootA = null;
				FittedSegment overshootB = null;
				
				boolean isExtended = false;
				Point2f neighbor = null;
				Point2f opposite = null;
	
				// Find the neighboring segment of the contour
				if (getNearestEnd(first).equals(start))
				{
					// The neighbor is the first region segment whose last equals this first (or,
					// in the other branch, whose first equals this last).
					for (Iterator it = contour.getSegments().iterator(); it.hasNext(); )
					{
						FittedSegment w = (FittedSegment)it.next();
						if (w.last.equals(first))
						{
							isExtended = true;
							neighbor = w.getNearestEnd(first);
							opposite = w.getOppositeEnd(neighbor);
							break;
						}
					}
				} else
				{
					for (Iterator it = contour.getSegments().iterator(); it.hasNext(); )
					{
						FittedSegment w = (FittedSegment)it.next();
						if (w.first.equals(last))
						{
							isExtended = true;
							neighbor = w.getNearestEnd(last);
							opposite = w.getOppositeEnd(neighbor);	
							break;
						}
					}									
				}
	
				// Extend directly when the corner is not collinear with this segment
				overshootA = new FittedSegment(start, nearestStart, contour);
				// overshootA runs from this start to the corner and overshootB from this end to
				// the corner; each is fitted through exactly its two points.
				overshootB = new FittedSegment(end, nearestStart, contour);
				overshootA.fitLine(start, nearestStart);
				overshootB.fitLine(end, nearestStart);
				
				if (!overshootB.canMerge(overshootA))
					newStart = nearestStart;
				
				else if (isExtended)
				{
					// For a collinear corner, start moves only when the corner is farther than the
					// tolerance from start and the angle there toward end is less than π minus the
					// angle to the neighbor's direction.
					Vector2f selfExtend = new Vector2f(start);
					selfExtend.sub(nearestStart);
					if (selfExtend.length() > PixelRegion.getTolerance() 
					&& selfExtend.angle(new Vector2f(end.x - nearestStart.x,
						end.y - nearestStart.y)) < Math.PI - selfExtend.angle(new Vector2f(opposite.x - neighbor.x,
						opposite.y - neighbor.y)))
						newStart = nearestStart;
				}
			}

			// Mirror of the start case, for the other segment's end against this segment's end.
			if (distEnd < 2 && nearestEnd.distance(end) < nearestEnd.distance(start))
			{
				FittedSegment overshootA = null;
				FittedSegment overshootB = null;
				
				boolean isExtended = false;
				Point2f neighbor = null;
				Point2f opposite = null;
	
				// Find the neighboring segment of the contour
				if (getNearestEnd(first).equals(end))
				{
					for (Iterator it = contour.getSegments().iterator(); it.hasNext(); )
					{
						FittedSegment w = (FittedSegment)it.next();
						if (w.last.equals(first))
						{
							isExtended = true;
							neighbor = w.getNearestEnd(first);
							opposite = w.getOppositeEnd(neighbor);
							break;
						}
					}
				} else
				{
					for (Iterator it = contour.getSegments().iterator(); it.hasNext(); )
					{
						FittedSegment w = (FittedSegment)it.next();
						if (w.first.equals(last))
						{
							isExtended = true;
							neighbor = w.getNearestEnd(last);
							opposite = w.getOppositeEnd(neighbor);	
							break;
						}
					}									
				}
	
				// Extend directly when the corner is not collinear with this segment
				overshootA = new FittedSegment(end, nearestEnd, contour);
				overshootB = new FittedSegment(start, nearestEnd, contour);
				overshootA.fitLine(end, nearestEnd);
				overshootB.fitLine(start, nearestEnd);
				
				if (!overshootB.canMerge(overshootA))
					newEnd = nearestEnd;
				
				else if (isExtended)
				{
					Vector2f selfExtend = new Vector2f(end);
					selfExtend.sub(nearestEnd);
					if (selfExtend.length() > PixelRegion.getTolerance() 
					&& selfExtend.angle(new Vector2f(start.x - nearestEnd.x,
						start.y - nearestEnd.y)) < Math.PI - selfExtend.angle(new Vector2f(opposite.x - neighbor.x,
						opposite.y - neighbor.y)))
						newEnd = nearestEnd;
				}
			}
		}
	
		// Projects the chosen extent onto the pooled line, then copies the new ends into the
		// objects newStart and newEnd refer to; these may be the other segment's endpoints or a
		// corner point held by the region.
		fitLine(newStart, newEnd);
		newStart.x = start.x;
		newStart.y = start.y;
		newEnd.x = end.x;
		newEnd.y = end.y;
	}

	protected final void extendWith(Point2f p)
	{
		// Adds p to the sums and refits from the end farther from p to p, only when
		// arcIntersectionDistance from p to this segment is negative; p is not stored in points,
		// and first and last are unchanged.
		if (GeomUtils.arcIntersectionDistance(p.x, p.y, start.x, start.y, end.x, end.y, 0f) < 0.0)
		{
			// Determine the end that is farthest from the given point and use that as the first argument
			// to the least squares fit operation
			Point2f farEnd = getFarEnd(p);					

			// Add the point to the running sums of the fit
			sumX += p.x;
			sumY += p.y;
			sumXX += p.x * p.x;
			sumXY += p.x * p.y;
			sumYY += p.y * p.y;
			count++;
			
			fitLine(farEnd, p);					
		}
	}

	/**
	 * Depends only on the fitted ends, not on the sample points.
	 */
	public final double getLength() 
	{
		return GeomUtils.distance2(start.x, start.y, end.x, end.y);
	}

	/**
	 * Merges the other segment's bond type into this one: two protruding become double protruding,
	 * two recessed double recessed, and single with half single becomes resonance. pathBonding
	 * takes the other's endpoint objects by reference and clears fixed. included averages paired
	 * endpoints and writes the result into both segments.
	 */
	public final void absorb(FittedSegment otherSegment, boolean included, boolean pathBonding)
	{
		if (otherSegment.segmentType == BondOrder.PROTRUDING && segmentType == BondOrder.PROTRUDING)
			segmentType = BondOrder.DOUBLE_PROTRUDING;
		
		else if (otherSegment.segmentType == BondOrder.RECESSED && segmentType == BondOrder.RECESSED)
			segmentType = BondOrder.DOUBLE_RECESSED;
		
		else if (otherSegment.segmentType == BondOrder.HALF_SINGLE && segmentType == BondOrder.SINGLE ||
				otherSegment.segmentType == BondOrder.SINGLE && segmentType == BondOrder.HALF_SINGLE)
			segmentType = BondOrder.RESONANCE;
		
		// All other cases raise the order by that of the absorbed segment
		else
		{
			// Rebuilds the type from its order value, then raises it with getHigherOrder once per
			// unit of the other's order value.
			segmentType = BondOrder.fromOrderValue((int)segmentType.getOrderValue());

			for (int k = 0; k < otherSegment.segmentType.getOrderValue(); k++)
				segmentType = BondOrder.getHigherOrder(segmentType, true);
		}	
		
		if (pathBonding)
		{
			start = otherSegment.start;
			end = otherSegment.end;
			
			fixed = false;
			derived = derived || otherSegment.derived;
		}
		
		if (included)
		{
			// Short segments pair ends by direction, and a negative dot product pairs start with
			// the other's end; longer segments pair ends by which of the other's ends is nearer
			// this start.
			if (getLength() < PixelRegion.getTolerance())
			{
				float dX = end.x - start.x;
				float dY = end.y - start.y;
				
				if (dX * (otherSegment.end.x - otherSegment.start.x) + dY * (otherSegment.end.y - otherSegment.start.y) < 0)
				{
					start.add(otherSegment.end);
					end.add(otherSegment.start);
				}
				
				else
				{
					start.add(otherSegment.start);
					end.add(otherSegment.end);				
				}
			}
			
			else
			{
				if (start.distance(otherSegment.start) < start.distance(otherSegment.end))
				{
					start.add(otherSegment.start);
					end.add(otherSegment.end);
				}
				
				else
				{
					start.add(otherSegment.end);
					end.add(otherSegment.start);
				}				
			}
			
			// Halving the pairwise sums gives midpoints. Example: start (0,0) paired with (2,4)
			// becomes (1,2), which is then copied into the other segment.
			start.scale(0.5f);
			end.scale(0.5f);	
			
			otherSegment.start.set(start);
			otherSegment.end.set(end);
		}
	}

	public final Point2f getMidpoint()
	{
		Point2f midpoint = new Point2f(start); 
		midpoint.add(end);
		midpoint.scale(0.5f);
		return midpoint;
	}
	
	public final PixelRegion getContour()
	{
		return contour;
	}
	
	public final void setContour(PixelRegion region)
	{
		this.contour = region;
	}
	
	public final boolean isFixed() {
		return fixed;
	}

	public final void setFixed(boolean b) {
		this.fixed = b;
	}
	
	/**
	 * Matches exact coordinates only; a point matching neither fitted end gives null, and the
	 * returned end is the live object, not a copy.
	 */
	public final Point2f getOppositeEnd(Point2f p) {
			if (p.x == start.x && p.y == start.y)
				return end;
			
			else if (p.x == end.x && p.y == end.y)
				return start;
			
			else
				return null;
	}
	
	// Splits the segment at the fraction u measured from the given endpoint and
	// replaces it in its contour by the two new segments. The new segment that
	// contains the given endpoint comes first in the returned list.
	public final ArrayList splitAt(float u, Point2f p)
	{
		// A fraction of 0, 1 or beyond, or a p that is not exactly a fitted end, returns null with
		// no change.
		if (u <= 0f || u >= 1f)
			return null;
		
		else if (p.x == start.x && p.y == start.y || p.x == end.x && p.y == end.y)
		{
			// v weights start so that q lies at fraction u from p. Example: start (0,0), end
			// (10,0) and u=0.3 give q=(3,0) when p is start (v=0.7) and q=(7,0) when p is end
			// (v=0.3).
			float v = p.x == start.x && p.y == start.y ? 1.0f - u : u;
			Point2f q = new Point2f(start.x * v + end.x * (1.0f - v),
										start.y * v + end.y * (1.0f - v));
			FittedSegment newSegmentI, newSegmentII;
			// The new segments are unfitted, so their ends are checked against the targets and set
			// explicitly; setStart and setEnd also recompute angle.
			if (!(newSegmentI = new FittedSegment(new Point2f(start), new Point2f(q), contour)).getStart().equals(start))
			{
				newSegmentI.setStart(start.x, start.y);
				newSegmentI.setEnd(q.x, q.y);
			}
			if (!(newSegmentII = new FittedSegment(new Point2f(q), new Point2f(end), contour)).getEnd().equals(end))
			{
				newSegmentII.setEnd(end.x, end.y);
				newSegmentII.setStart(q.x, q.y);
			}
			newSegmentI.fixed = newSegmentII.fixed = false;
			
			newSegmentI.segmentType = segmentType;
			newSegmentII.segmentType = segmentType;
			newSegmentI.derived = newSegmentII.derived = true;
			
			ArrayList contourSegments;
			// The swap only happens if this segment was in the region's list; the two pieces are
			// appended at its end, not at the old index.
			if ((contourSegments = this.contour.getSegments()) != null)
				if (contourSegments.remove(this))
				{
					contourSegments.add(newSegmentI);
					contourSegments.add(newSegmentII);
				}
			
			ArrayList splitSets;
			(splitSets = new ArrayList()).add(newSegmentI);
			
			// The piece that contains p is placed first.
			if (p.x == start.x && p.y == start.y)
				splitSets.add(newSegmentII);
			else
				splitSets.add(0, newSegmentII);
			
			return splitSets;
		}

		else
			return null;
	}
	
	/**
	 * Returns a copy; on a tie the start wins.
	 */
	public final Point2f getNearestEnd(Point2f p) {
		if (p.distance(end) < p.distance(start))
			return new Point2f(end);
		
		return new Point2f(start);
	}

	/**
	 * Returns a copy; on a tie the end wins.
	 */
	public final Point2f getFarEnd(Point2f p) {
		if (p.distance(end)	< p.distance(start))
			return new Point2f(start);
			
		return new Point2f(end);
	}

	public final boolean isVisited() {
		return visited;
	}

	public final void setVisited(boolean b) {
		this.visited = true;
	}

	/**
	 * Returns a copy, so moving the fitted start requires setStart.
	 */
	public final Point2f getStart() {
		return new Point2f(start);
	}

	/**
	 * Moves the fitted start in place and recomputes angle from the endpoints, subtracting π until
	 * it is at most π/2; the sums are untouched, so a later fitLine overrides this.
	 */
	public final void setStart(float x, float y) {
		this.start.x = x;
		this.start.y = y;
		angle = (float)GeomUtils.angleOf(start.x, start.y, end.x, end.y, 0.0, false);
		while (angle > Math.PI / 2) angle -= (float)Math.PI; 
	}

	public final Point2f getEnd() {
		return new Point2f(end);
	}

	public final void setEnd(float x, float y) {
		this.end.x = x;
		this.end.y = y;
		angle = (float)GeomUtils.angleOf(start.x, start.y, end.x, end.y, 0.0, false);
		while (angle > Math.PI / 2) angle -= (float)Math.PI; 
	}

	public final BondOrder getSegmentType() {
		return segmentType;
	}

	public final void setSegmentType(BondOrder oneCovSingleBond) {
		this.segmentType = oneCovSingleBond;
	}

	public final int getCount() {
		return count;
	}

	public final float getAngle() {
		return angle;
	}

	public final Point2f getFirst() {
		return new Point2f(first);
	}

	public final Point2f getLast() {
		return new Point2f(last);
	}

	public final boolean isMerged() {
		return merged;
	}

	public final void setMerged(boolean b) {
		this.merged = true;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final boolean isLocked() {
		return locked;
	}

	public final void setLocked(boolean b) {
		this.locked = true;
	}

	/**
	 * Returns the live list, which holds copies added by the constructor, appendPoint and
	 * prependPoint less removeLast, not points pooled by mergeWith or extendWith.
	 */
	public final ArrayList getPoints() {
		return points;
	}
}
