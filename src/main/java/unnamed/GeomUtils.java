package unnamed;

import static java.lang.Math.*;

import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector2d;
import javax.vecmath.Vector2f;
import javax.vecmath.Vector3f;

/**
 * Static geometry and interpolation helpers; every method is stateless and works only on its
 * arguments.
 */
public final class GeomUtils{

	public static final double GOLDEN_RATIO = (1.0 + Math.sqrt(5.0)) / 2.0;
	public static final double TETRAHEDRAL_ANGLE_DEGREES = Math.toDegrees(Math.acos(-1.0 / 3.0));

	public static Point2f toPoint2f(final Point p){
		return new Point2f(p.x, p.y);
	}

	public static Point2f projectToPoint2f(final Point3f p){
		return new Point2f(p.x, p.y);
	}

	// sqrt(x * x + y * y) without intermediate overflow
	public static double hypot(final double x, final double y){
		double r;
		// Dividing the smaller magnitude by the larger keeps r within [-1, 1], so r * r cannot
		// overflow; for x = 3, y = 4, r = 0.75 and the result is 4 * sqrt(1.5625) = 5.
		if(abs(x) > abs(y)){
			r = y / x;
			r = abs(x) * sqrt(1 + r * r);
		}else if(y != 0){
			r = x / y;
			r = abs(y) * sqrt(1 + r * r);
		}else{
			// Only reached when both inputs are zero, which also avoids dividing 0 by 0.
			r = 0;
		}
		return r;
	}

	public static double distance2(final float x1, final float y1, final float x2, final float y2){
		final float dx = x2 - x1;
		final float dy = y2 - y1;
		return sqrt(dx * dx + dy * dy);
	}

	/** The distance between two points (the same as distance2). */
	public static double distance(final float x1, final float y1, final float x2, final float y2){
		return distance2(x1, y1, x2, y2);
	}

	// perpendicular distance of (cx, cy) from the line through p and q, if its projection onto that line
	// lies between r and |pq| - r measured from p; otherwise -1
	public static double arcIntersectionDistance(float cx, float cy, float px, float py, float qx, float qy, float r){
		final double distance = distance2(px, py, qx, qy);
		// Rotates the frame so that pq lies along the local y axis; x then holds the perpendicular
		// offset of c and y its position along pq.
		final double theta = PI / 2 - angleOf(px, py, qx, qy, 0.0, false);
		final double beta = angleOf(px, py, cx, cy, 0.0, false) + theta;
		final double x = distance2(px, py, cx, cy) * cos(beta);
		final double y = distance2(px, py, cx, cy) * sin(beta);
		// The range is [r, distance - r]; if 2r exceeds the segment length, isBetween swaps the
		// bounds and still accepts values between them.
		if(isBetween(y, r, distance - r)){
			return abs(x);
		}
		return -1.0;
	}

	/**
	 * Find the smallest distance between point and line segment [s1,s2].
	 *
	 * @param p point
	 * @param s1 start point of line segment
	 * @param s2 end point of line segment
	 * @return distance between p and the segment
	 */
	public static float distanceToSegment(final Point2f p, final Point2f s1, final Point2f s2){
		// A non-positive dot product means p projects at or before s1, so the nearest point of the
		// segment is s1 itself.
		if((p.x - s1.x) * (s2.x - s1.x) + (p.y - s1.y) * (s2.y - s1.y) <= 0){return p.distance(s1);}
		// The same test from the s2 end; only projections strictly inside the segment fall through
		// to the line distance.
		if((p.x - s2.x) * (s1.x - s2.x) + (p.y - s2.y) * (s1.y - s2.y) <= 0){return p.distance(s2);}
		return (float)distanceToLine(p, s1, s2);
	}

	/**
	 * Find the smallest distance between point and straight line passing through s1 and s2.
	 * Returns 0 if s1=s2.
	 * 
	 * @param p point
	 * @param s1 start point of line
	 * @param s2 end point of line
	 * @return distance between p and the line
	 */
	public static double distanceToLine(final Point2f p, final Point2f s1, final Point2f s2){
		// Guards the division by |s1 s2| below, which would otherwise give NaN or infinity.
		if(s1.equals(s2)){return 0;}
		final float diffX = s2.x - s1.x;
		final float diffY = s2.y - s1.y;
		// The numerator is the doubled area of the triangle (p, s1, s2); dividing by the base
		// length gives the height.
		return abs(diffY * p.x - diffX * p.y + s2.x * s1.y - s2.y * s1.x) / s1.distance(s2);
	}

	/**
	 * Compute the angle between two points, measured from the positive x axis and counterclockwise on screen.
	 *
	 * @param a origin point
	 * @param b point to measure the angle to
	 * @param rotateBy amount to add to the angle (in radians)
	 * @param provideDegrees whether or not to return an angle (degrees) or bearing (radians)
	 * @return angle or bearing between two points
	 */
	public static double bearing(final Point2f a, final Point2f b, final double rotateBy, final boolean provideDegrees){
		return angleOf(a.x, a.y, b.x, b.y, rotateBy, provideDegrees);
	}

	/**
	 * Compute the signed angle from a to b; it is positive if b lies counterclockwise of a.
	 * 
	 * @param a origin point
	 * @param b point to measure the angle to
	 * @param ignoreLengths unused
	 * @return signed angle in radians
	 */
	public static float signedAngle(Vector2f a, Vector2f b, boolean ignoreLengths){
		// Vector2f.angle gives an unsigned angle in [0, pi]; the sign of the 2D cross product
		// picks the direction.
		float angle = a.angle(b);
		float perpDot = a.x * b.y - a.y * b.x;
		if(perpDot < 0){
			angle = -angle;
		}
		return angle;
	}

	/**
	 * Computes the standard angle between a and b based on the difference between a and b (slope).
	 *
	 * @param aX first x
	 * @param aY first y
	 * @param bX second x
	 * @param bY second y
	 * @param rotateBy amount to add to the angle (in radians)
	 * @param provideDegrees whether or not to provide degrees instead of a radian
	 * @return a new angle (in radians or degrees ) of the vector (b - a)
	 */
	// will only provide positive angles between 0 and 2pi
	/** The angle of the line from a to b (the same as angleOf). */
	public static double angle(float aX, float aY, float bX, float bY, double rotateBy, boolean provideDegrees){
		return angleOf(aX, aY, bX, bY, rotateBy, provideDegrees);
	}

	public static double angleOf(float aX, float aY, float bX, float bY, double rotateBy, boolean provideDegrees){
		double angle;
		float dx = bX - aX;
		// The y difference is flipped because screen y grows downward, so counterclockwise on
		// screen comes out positive.
		final float dy = aY - bY; // (screen orientation)
		if(dx == 0d){ // degenerate cases - x = 0
			if(dy == 0d){ // origin
				angle = 0;
			}else if(dy > 0d){ // +ve y-axis
				angle = PI / 2d;
			}else{ // -ve y-axis
				angle = 3d * PI / 2d;
			}
		}else if(dy == 0d){// degenerate cases - y = 0
			if(dx > 0d){ // +ve x-axis
				angle = 0;
			}else{ // -ve x-axis
				angle = PI;
			}
		}else if(dx < 0d){ // if west
			// atan only covers (-pi/2, pi/2); adding pi moves results for points to the west into
			// (pi/2, 3pi/2).
			angle = PI + atan(dy / dx);
		}else if(dy < 0d){ // if south
			// South-east points give a negative atan, so adding 2pi keeps the angle in [0, 2pi).
			angle = 2d * PI + atan(dy / dx);
		}else{ // north
			angle = atan(dy / dx);
		}
		angle += rotateBy;
		return normalizeAngle(angle, provideDegrees, false);
	}

	/**
	 * Normalize an angle to between 0 and 2pi (or 0 to pi if symmetric is set to true).
	 *
	 * @param angle angle in radians
	 * @param provideDegrees whether or not to provide degrees instead of a radian
	 * @param symmetric whether or not the returned angle should be symmetric over [0, pi], which basically means that the provide angle always points up; ie. if the provided angle is over 180 degrees, subtract it from 360 to have it point up
	 * @return the normalized angle
	 */
	public static double normalizeAngle(double angle, boolean provideDegrees, boolean symmetric){
		// Loops instead of using modulo because Java's % keeps the sign of a negative dividend.
		while(angle < 0){
			angle += (2f * PI);
		}
		// Uses float 2pi here, so values just below the double 2pi can still come back near 2pi
		// rather than 0.
		if(angle >= (2f * PI)){
			angle = angle % (2f * PI);
		}
		// Reflecting about pi maps, for example, 270 degrees to 90 degrees.
		if(symmetric && angle > PI){
			angle = (2f * PI) - angle;
		}
		if(provideDegrees){angle = toDegrees(angle);}
		return angle;
	}

	public static float maxIntersectionDistance(final Line2D.Float l, final Shape s, final boolean lineAnchorS1){
		final Point2f l1 = lineAnchorS1 ? new Point2f(l.x1, l.y1) : new Point2f(l.x2, l.y2);
		final Point2f l2 = lineAnchorS1 ? new Point2f(l.x2, l.y2) : new Point2f(l.x1, l.y1);
		// If the far end lies inside the shape, the full line length is the maximum.
		if(s.contains(l2.x, l2.y)){
			return l1.distance(l2);
		}
		final ArrayList<Point2f> points = new ArrayList<Point2f>();
		final PathIterator it = s.getPathIterator(null);
		final double[] coords = new double[6];
		final double sx1_sy1[] = new double[2];
		final double sx2_sy2[] = new double[2];
		Line2D.Float lp;
		int type;
		// Keeps the start of the subpath so that SEG_CLOSE can draw its closing edge back to it.
		it.currentSegment(sx1_sy1);
		sx2_sy2[0] = sx1_sy1[0];
		sx2_sy2[1] = sx1_sy1[1];
		// Only the first move is skipped here; a later SEG_MOVETO resets the start and current
		// point for its subpath.
		it.next(); // skip the initial move
		while(!it.isDone()){
			type = it.currentSegment(coords);
			switch(type){
				case PathIterator.SEG_MOVETO:
					sx1_sy1[0] = sx2_sy2[0] = coords[0];
					sx1_sy1[1] = sx2_sy2[1] = coords[1];
					break;
				case PathIterator.SEG_LINETO:
					// Curves are ignored, so only straight edges of the outline are tested against
					// the line.
					lp = new Line2D.Float((float)sx2_sy2[0], (float)sx2_sy2[1], (float)coords[0], (float)coords[1]);
					if(lp.intersectsLine(l)){
						points.add(lineIntersection(lp, l));
					}
					sx2_sy2[0] = coords[0];
					sx2_sy2[1] = coords[1];
					break;
				case PathIterator.SEG_CLOSE:
					lp = new Line2D.Float((float)coords[0], (float)coords[1], (float)sx1_sy1[0], (float)sx1_sy1[1]);
					if(lp.intersectsLine(l)){
						points.add(lineIntersection(lp, l));
					}
					break;
				default:
					break;
			}
			it.next();
		}
		// Zero means the line misses every edge and its far end is outside the shape.
		if(points.isEmpty()){
			return 0;
		}
		float maxDistance = 0;
		for(Point2f p : points){
			maxDistance = max(maxDistance, p.distance(l1));
		}
		return maxDistance;
	}

	public static float gaussianDerivative(final float x, final float sigma, final float mu, final int order){
		switch(order){
			case 0: // 0th derivative - function itself
				return (float)(pow(E, -pow(mu - x, 2) / (2 * pow(sigma, 2))) / (sigma * sqrt(2 * PI)));
			case 1: // 1st derivative
				return (float)((x - mu) * pow(E, -pow(x - mu, 2) / (2 * pow(sigma, 2))) / (pow(sigma, 3) * sqrt(2 * PI)));
			case 2: // 2nd derivative
				return (float)((pow(x - mu, 2) - pow(sigma, 2)) * pow(E, -pow(x - mu, 2) / (2 * pow(sigma, 2))) / (pow(sigma, 5) * sqrt(2 * PI)));
			default:
				break;
		}
		return 0;
	}

	public static float cauchyDerivative(final float x, final float gamma, final float x0, final int order){
		switch(order){
			case 0: // 0th derivative - function itself
				return (float)((gamma / (pow(x0 - x, 2) + pow(gamma, 2))) / Math.PI);
			case 1: // 1st derivative
				return (float)((-2f * (x0 - x) * gamma) / (PI * pow(pow(x - x0, 2) + pow(gamma, 2), 2)));
			case 2: // 2nd derivative
				return (float)((-gamma * 2f * (-3f * pow(x, 2) + 6f * x0 * x - 3 * pow(x0, 2) + pow(gamma, 2))) / (PI * pow(pow(x, 2) - 2f * x0 * x + pow(x0, 2) + pow(gamma, 2), 3)));
			default:
				break;
		}
		return 0;
	}

	public static float fwhmToSigma(double fwhm){
		// The half maximum lies at sigma * sqrt(2 ln 2) on each side, so sigma = FWHM / 2.3548; an
		// FWHM of 2.3548 gives sigma of about 1.
		return (float)((fwhm / 2.0) / sqrt(-2.0 * log(1 / 2.0)));
	}

	private static double determinant2x2(double a, double b, double c, double d){
		return a * d - b * c;
	}

	public static Point2f lineIntersection(final Line2D.Float l1, final Line2D.Float l2){
		// Returns null unless the segments themselves cross; parallel overlapping segments pass
		// this test and make the shared denominator zero.
		if(!l1.intersectsLine(l2)){return null;}
		final double x1 = l1.getX1();
		final double y1 = l1.getY1();
		final double x2 = l1.getX2();
		final double y2 = l1.getY2();
		final double x3 = l2.getX1();
		final double y3 = l2.getY1();
		final double x4 = l2.getX2();
		final double y4 = l2.getY2();
		final Point2f intersectionPoint = new Point2f();
		// Determinant form of the intersection of the two infinite lines through each segment.
		intersectionPoint.x = (float)(determinant2x2(determinant2x2(x1, y1, x2, y2), (x1 - x2), determinant2x2(x3, y3, x4, y4), (x3 - x4)) / determinant2x2(x1 - x2, y1 - y2, x3 - x4, y3 - y4));
		intersectionPoint.y = (float)(determinant2x2(determinant2x2(x1, y1, x2, y2), (y1 - y2), determinant2x2(x3, y3, x4, y4), (y3 - y4)) / determinant2x2(x1 - x2, y1 - y2, x3 - x4, y3 - y4));
		return intersectionPoint;
	}

	public static boolean isBetween(final int n, int a, int b){
		// Bounds may be given in either order; both ends are inclusive.
		if(b < a){
			final int k = a;
			a = b;
			b = k;
		}
		if(n >= a && n <= b){
			return true;
		}
		return false;
	}

	public static boolean isBetween(final double n, double a, double b){
		if(b < a){
			final double k = a;
			a = b;
			b = k;
		}
		if(n >= a && n <= b){
			return true;
		}
		return false;
	}

	public static boolean isBetweenExclusive(final double n, double a, double b){
		if(b < a){
			final double k = a;
			a = b;
			b = k;
		}
		if(n > a && n < b){
			return true;
		}
		return false;
	}

	/**
	 * Compute the centroid of a set of points.
	 *
	 * @param locations list of locations
	 * @return the geometric mean of this list of locations
	 */
	public static Point3f centroid(Collection locations){
		Point3f centroid = new Point3f();
		// Elements are cast to Atom; any other element type throws ClassCastException.
		Iterator<Atom> iter = locations.iterator();
		while(iter.hasNext()){
			Atom atom = iter.next();
			centroid.x += atom.getLocation().x;
			centroid.y += atom.getLocation().y;
			centroid.z += atom.getLocation().z;
		}
		// An empty collection divides by zero and gives NaN coordinates.
		centroid.scale((1f / (float)locations.size()));
		return centroid;
	}

	public static Point3f boundingBoxCenter(Collection locations){
		// Starting at infinities lets the first element set both bounds; an empty collection gives
		// NaN from -inf + inf.
		Point3f min = new Point3f(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
		Point3f max = new Point3f(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
		Iterator<Atom> iter = locations.iterator();
		while(iter.hasNext()){
			Atom atom = iter.next();
			min.x = Math.min(min.x, atom.getLocation().x);
			min.y = Math.min(min.y, atom.getLocation().y);
			min.z = Math.min(min.z, atom.getLocation().z);
			max.x = Math.max(max.x, atom.getLocation().x);
			max.y = Math.max(max.y, atom.getLocation().y);
			max.z = Math.max(max.z, atom.getLocation().z);
		}
		min.add(max);
		min.scale(0.5f);
		return min;
	}
	
	/**
	 * Calculate the circumcenter of a triangle.
	 * @param a One corner of a triangle with coordinates
	 * @param b A second corner
	 * @param c The third corner
	 * @return Circumcenter of triangle, or null if the corners are (nearly) collinear
	 */
	public static Point2f circumcenter(MarkedPoint2f a, MarkedPoint2f b, Point2f c){

		// Check for collinear corners
		float denom = ((a.x - b.x)*(b.y - c.y) - (b.x - c.x)*(a.y - b.y));
		// The absolute threshold depends on scale: large triangles pass it even when nearly flat,
		// while small non-flat ones are rejected.
		if(Math.abs(denom) < 1e-2) return null;
		
		// Calculate and return circumcenter
		double aq2 = Math.pow(b.x, 2) + Math.pow(b.y, 2);
		double aq1 = Math.pow(a.x, 2) + Math.pow(a.y, 2) - aq2;
		aq1 /= 2;
		double bq2 = aq2 - Math.pow(c.x, 2) - Math.pow(c.y, 2);
		bq2 /= 2;
		
		float x = (float)((aq1 * (b.y - c.y) - bq2 * (a.y - b.y)) / denom);
		float y = (float)((bq2 * (a.x - b.x) - aq1 * (b.x - c.x)) / denom);
		
		return new Point2f(x, y);
	}

	// distance from a point to an axis-aligned rectangle, 0 if the point is inside
	public static double rectangleDistance(final double px, final double py, final double minx, final double miny, final double maxx, final double maxy){
		double distance;
		if(px < minx){
			final double dx = minx - px;
			if(py < miny){
				final double dy = miny - py;
				distance = sqrt(dx * dx + dy * dy);
			}else if(py > maxy){
				final double dy = py - maxy;
				distance = sqrt(dx * dx + dy * dy);
			}else{
				distance = dx;
			}
		}else if(px > maxx){
			final double dx = px - maxx;
			if(py < miny){
				final double dy = miny - py;
				distance = sqrt(dx * dx + dy * dy);
			}else if(py > maxy){
				final double dy = py - maxy;
				distance = sqrt(dx * dx + dy * dy);
			}else{
				distance = dx;
			}
		}else if(py < miny){
			distance = miny - py;
		}else if(py > maxy){
			distance = py - maxy;
		}else{
			distance = 0.0;
		}
		return distance;
	}

	// gap between two axis-aligned boxes given by opposite corners (x1, y1)-(xd1, yd1) and (x2, y2)-(xd2, yd2)
	public static double boxGapDistance(double x1, double y1, double xd1, double yd1, double x2, double y2, double xd2, double yd2){
		double xgap = x1 + xd1 - x2 - xd2;
		// Twice the distance between box centres minus both widths; halving gives the clear gap,
		// which is zero when the boxes overlap on that axis.
		xgap = max(0.0, abs(xgap) - abs(x1 - xd1) - abs(x2 - xd2)) / 2.0;
		double ygap = y1 + yd1 - y2 - yd2;
		ygap = max(0.0, abs(ygap) - abs(y1 - yd1) - abs(y2 - yd2)) / 2.0;
		return sqrt(xgap * xgap + ygap * ygap);
	}

	/**
	 * @param one reference point
	 * @param two target point
	 * @return [phi, psi] spherical angles of the vector from one to two
	 */
	public static Vector2d sphericalAngles(Point3f one, Point3f two){
		Point3f dv = new Point3f();
		dv.x = two.x - one.x;
		dv.y = two.y - one.y;
		dv.z = two.z - one.z;
		double phi = atan2(dv.y, dv.x);
		// psi is the polar angle from +z; a zero x-y component gives atan(+-inf), so psi becomes 0
		// or pi, and 0/0 gives NaN.
		double psi = PI / 2.0 - atan(dv.z / sqrt(dv.x * dv.x + dv.y * dv.y));
		return new Vector2d(phi, psi);
	}

	/**
	 * The scalar triple product of three vectors, i.e. the signed volume of the parallelepiped they span.
	 * 
	 * @param a first vector
	 * @param b second vector
	 * @param c third vector
	 * @return <code>dotProduct(crossProduct(a, b), c)</code>
	 */
	public static float tripleProduct(Vector3f a, Vector3f b, Vector3f c){
		return (a.x * b.y * c.z + a.y * b.z * c.x + a.z * b.x * c.y - a.y * b.x * c.z - a.z * b.y * c.x - a.x * b.z * c.y);
	}

	// returns the parameters along both lines at which they intersect
	public static double[] intersectionOfLines(double s1x, double s1y, double s1x2, double s1y2, double s2x, double s2y, double s2x2, double s2y2){
		double x = s1x2 - s1x; // x-components of line deltas.
		double y = s1y2 - s1y;
		double x2 = s2x2 - s2x;
		double y2 = s2y2 - s2y;
		double xo = s2x - s1x; // x, y offsets of second system.
		double yo = s2y - s1y;
		double D = y * x2 - x * y2; // Combined "determinant".
		// Parallel or nearly parallel lines return infinite parameters instead of dividing by a
		// tiny D.
		if(abs(D) < 1.0e-6) return new double[]{Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY}; // lines appear parallel
		// Each value is the fraction along its own line, with 0 at the start and 1 at the end;
		// both inside [0, 1] means the segments cross.
		return new double[]{(yo * x2 - xo * y2) / D, (x * yo - y * xo) / D};
	}

	/**
	 * Linear interpolation between two points a and b.
	 * 
	 * @param b point b
	 * @param a point a
	 * @param t interpolation parameter
	 * @return interpolated value
	 */
	private static float lerp(float b, float a, float t){
		// t = 0 returns b and t = 1 returns a, matching the parameter order rather than the
		// alphabet.
		return (1 - t) * b + t * a;
	}

	/**
	 * Bilinear interpolation between four points v00, v10, v01 and v11. <code>tx</code> determines the interpolation on the x axis and <code>ty</code> on the y axis.
	 *
	 * Values are expected to be arranged as: v00=[0,0], v10=[1,0], v01=[0,1], v11=[1,1].
	 *
	 * @param v00 top left
	 * @param v10 top right
	 * @param v01 bottom left
	 * @param v11 bottom right
	 * @param tx interpolation parameter for the x axis
	 * @param ty interpolation parameter for the y axis
	 * @return interpolated value
	 */
	private static float bilinearLerp(float v00, float v10, float v01, float v11, float tx, float ty){
		return lerp(lerp(v00, v10, tx), lerp(v01, v11, tx), ty);
	}

	/**
	 * Trilinear interpolation between eight points. Eight points define a 3d cube, and therefore the corners of the cube, therefore this function takes a value for each corner: v000, v100, v010, v110 for the first face of the cube and then v001, v101, v011 and v111 for the second face of the cube.
	 *
	 * Values are expected to be arranged as: v000=[0,0,0], v100=[1,0,0], v010=[0,1,0], v110=[1,1,0], v001[0,0,1], v101=[1,0,1], v011=[0,1,1], v111=[1,1,1].
	 *
	 * @param v000 000
	 * @param v100 100
	 * @param v010 010
	 * @param v110 110
	 * @param v001 001
	 * @param v101 101
	 * @param v011 011
	 * @param v111 111
	 * @param tx interpolation parameter for the x axis
	 * @param ty interpolation parameter for the y axis
	 * @param tz interpolation parameter for the z axis
	 * @return interpolated value
	 *
	 * @see #bilinearLerp(float, float, float, float, float, float)
	 */
	public static float trilinearLerp(float v000, float v100, float v010, float v110, float v001, float v101, float v011, float v111, float tx, float ty, float tz){
		return lerp(bilinearLerp(v000, v100, v010, v110, tx, ty), // z=0
		bilinearLerp(v001, v101, v011, v111, tx, ty), // z=1
		tz);
	}

	/**
	 * Fit a line to a set of points using principle component analysis.
	 * Calculates linear regression coefficient R^2 and only returns a line angle if its above the threshold. This is a measure of the goodness of fit and can be thought of as the percent variance in the data that the linear model accounts for.
	 * Optionally checks that the ends are not too close together compared to the length of the point chain:
	 * the distance from the first to the last point must be at least half the sum of the distances between all adjacent points.
	 *
	 * @param coordinates coordinates to fit a line to
	 * @param minR2 threshold for linear regression coefficient R^2
	 * @param checkEnds will check whether the ends are too close together, suggesting that they cannot be part of the same straight line
	 * @return array with [line angle, xmean, ymean]; the angle is NaN if there's no straight line through these coordinates
	 */
	public static double[] fitLine(ArrayList<Point2f> coordinates, double minR2, boolean checkEnds){
		double angle = 0d;
		float xmean = 0.0f;
		float ymean = 0f;
		int n = coordinates.size();
		float sumX = 0, sumY = 0;
		for(Point2f c : coordinates){
			sumX += c.x;
			sumY += c.y;
		}
		// An empty list divides by zero here, and a single point divides by zero again in the n -
		// 1 below.
		xmean = sumX / (float)n; // mean x
		ymean = sumY / (float)n; // mean y
		float xsqr = 0.0f, xy = 0.0f, ysqr = 0.0f;
		for(Point2f c : coordinates){
			// calculate sums of squares
			xsqr += (c.x - xmean) * (c.x - xmean);
			xy += (c.x - xmean) * (c.y - ymean);
			ysqr += (c.y - ymean) * (c.y - ymean);
		}
		// calculate covariance
		xsqr /= (float)n - 1f;
		xy /= (float)n - 1f;
		ysqr /= (float)n - 1f;

		float avg2 = 0.0f, avgr = 0.0f;

		// With no covariance the principal axis is one of the coordinate axes; equal variances
		// mean no direction is preferred.
		if(abs(xy) < 1e-4f){
			if(abs(ysqr - xsqr) < 1e-4f)
				return new double[]{Double.NaN, xmean, ymean};
			if(ysqr > xsqr){ // verticalish line
				angle = -PI / 2.0;

				for(Point2f c : coordinates){
					// For a vertical fit the residual of each point is its squared x deviation.
					float yr = (c.x - xmean) * (c.x - xmean);
					float r2 = yr + (c.y - ymean) * (c.y - ymean);
					avgr += yr;
					avg2 += r2;
				}
			}else{
				angle = 0.0; // horizontalish
				for(Point2f c : coordinates){
					float xr = (c.y - ymean) * (c.y - ymean);
					float r2 = xr + (c.x - xmean) * (c.x - xmean);
					avgr += xr;
					avg2 += r2;
				}
			}
		}else{
			// eigen decomposition of the 2x2 covariance matrix
			float t = ysqr - xsqr;
			// D is the gap between the eigenvalues of the covariance matrix; it is never negative.
			float D = (float)sqrt((t * t) + (4 * xy * xy));
			float lambda1 = -(t + D) / 2f;
			float c = lambda1;
			float d = xy * ymean + c * xmean;
			float r2, ex, ey, xr, yr;
			angle = AngleMath.atan(c / xy);
			for(Point2f cnd : coordinates){
				// Projects each point onto the fitted line c*x + xy*y = d, which passes through
				// the mean.
				ex = cnd.x - c / (c * c + xy * xy) * (xy * cnd.y - d + c * cnd.x);
				ey = (d - c * ex) / xy;

				xr = (cnd.x - ex) * (cnd.x - ex);
				yr = (cnd.y - ey) * (cnd.y - ey);
				r2 = xr + yr; // sum of squared errors
				avgr += r2;

				xr = (cnd.x - xmean) * (cnd.x - xmean);
				yr = (cnd.y - ymean) * (cnd.y - ymean);
				r2 = xr + yr; // sum of squared deviations from mean
				avg2 += r2;
			}
		}
		// R^2 = 1 - residual / total; zero total spread, as with identical points, gives NaN, and
		// NaN <= minR2 is false, so the angle is kept.
		double R2 = 1.0f - avgr / avg2; // linear regression coefficient R^2
		if(R2 <= minR2) angle = Double.NaN;

		// check how far apart the first and last point are (only if regression proved to be positive)
		if(checkEnds && !Double.isNaN(angle) && n > 2){
			float axialLength = 0;
			for(int i = 0; i < coordinates.size() - 1; i++){
				axialLength += coordinates.get(i).distance(coordinates.get(i + 1));
			}
			float apDist = coordinates.get(0).distance(coordinates.get(coordinates.size() - 1));
			// A chain that doubles back or curls has ends closer together than half its path
			// length and is rejected.
			if(apDist < .5f * axialLength) angle = Double.NaN;
		}

		return new double[]{angle, xmean, ymean};
	}

	/** The golden ratio, (1 + sqrt 5) / 2. */
	public static final double goldenRatio = (1 + Math.sqrt(5)) / 2;
}
