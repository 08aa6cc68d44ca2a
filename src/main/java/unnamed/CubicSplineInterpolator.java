/*
 * Samples curve points from sets of four control points, one segment per index of the lists passed
 * in. Each public method reads RenderSettings.DEFAULT.algorithmBackboneCatmullrom. It then either
 * evaluates the polynomial directly, or first makes sure the cached B-spline basis matches the
 * resolution and then forward-differences it. Both branches return resolution points per segment,
 * but over t ranges shifted by one step.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;

/**
 * Cubic spline interpolator.
 * 
 * <p>Provides two static API methods: <em>interpolatePath</em>, which
 * produces a list of segments, each consisting of a list of sampled points,
 * and <em>interpolatePoints</em>, which samples a single segment.
 * 
 * <p>Two algorithms are used. The render settings select which one is used
 * for a call.
 * 
 * <p><strong>Catmull-Rom Spline:</strong> The four control points are
 * evaluated directly with the Catmull-Rom polynomial.
 * 
 * <p><strong>B-Spline:</strong> Utilizing forward differencing, the four
 * control points are sampled at the given segment resolution.</p> 
 */
public final class CubicSplineInterpolator
{
  /**
   * This is the B-spline matrix scaled by 1/6, multiplied by the differencing matrix for
   * previousDegree. It stays null until appendPathBasis first runs, so bSplinePath depends on that
   * call.
   */
  private static Matrix basis_bSpline;
  /**
   * Holds the resolution the cached basis was built for; -1 makes the first call with any other
   * resolution build it.
   */
  private static int previousDegree = -1;
  
  private static void appendPathBasis(final int splineHorizontalResolution)
  {
    // The basis is rebuilt only when the resolution changes, and the cache is shared by every
    // caller.
    if (splineHorizontalResolution == CubicSplineInterpolator.previousDegree)
      return;

    // 1/n^3, 1/n^2, 2/n^2, 1/n, 6/n^3 combos
    final Matrix jacobianFunction;

    // Generate the forward differencing matrix
    final float horizontalSquared;
    final float horizontalCubed;
    // With step 1/n, these entries map a cubic's coefficients to its third, second and first
    // forward differences plus its start value. Example for n = 4: 6/64 = 0.09375, 2/16 = 0.125,
    // 1/64, 1/16 and 1/4. The cube is computed as an int, so n must stay at or below 1290. n = 0
    // yields infinities but no sampled points.
    jacobianFunction = new Matrix(new float[] {
      6/(horizontalCubed = splineHorizontalResolution*splineHorizontalResolution*splineHorizontalResolution), 0, 0, 0,
      6/horizontalCubed, 2/(horizontalSquared = splineHorizontalResolution*splineHorizontalResolution), 0, 0,
      1/horizontalCubed, 1/horizontalSquared, 1f/splineHorizontalResolution, 0, 0, 0, 0, 1
    }, 4);
    final Matrix bSpline;
    
    // Generate the scaled b-spline basis and combine it with the differencing matrix
    CubicSplineInterpolator.basis_bSpline = (bSpline = new Matrix(new float []
    {
      -1, 3, -3, 1,
      3, -6, 3, 0,
      -3, 0, 3, 0,
      1, 4, 1, 0
    }, 4).scale(1f/6f)).multiply(jacobianFunction); 
    
    CubicSplineInterpolator.previousDegree = splineHorizontalResolution;
  }
  
  private static ArrayList catmullRomPath(final ArrayList pathSplineSegements1,
                                          final ArrayList pathSplineSegements2,
                                          final ArrayList pathSplineSegements3,
                                          final ArrayList pathSplineSegements4,
                                          final int splineHorizontalResolution)
  {
    final ArrayList path = new ArrayList();
    
    // The third list's size sets the number of output lists, so the other three lists must be at
    // least as long.
    for (int i = 0; i < pathSplineSegements3.size(); ++i)
    {
      final Point3f p0 = (Point3f) pathSplineSegements1.get(i);
      final Point3f p1 = (Point3f) pathSplineSegements2.get(i);
      final Point3f p2 = (Point3f) pathSplineSegements3.get(i);
      final Point3f p3 = (Point3f) pathSplineSegements4.get(i);
      
      final ArrayList points = new ArrayList();
      
      // Samples t = j/n for j from 0 to n-1, so each list starts at p1 and stops one step short of
      // p2, where the next segment begins. Example for n = 4: t = 0, 0.25, 0.5, 0.75; at t = 0 the
      // x term reduces to .5 * 2 * p1.x.
      for (int j = 0; j < splineHorizontalResolution; ++j)
      {
        final float tt;
        final float ttt;
        final float t = ((float) j)/((float) splineHorizontalResolution);
        final float x,y,z;
        // tt and ttt are assigned inside the x expression and reused for y and z.
        x = (float) (.5 * ((2 * p1.x)
                     + (p2.x - p0.x) * t
                     + (2 * p0.x - 5 * p1.x + 4 * p2.x - p3.x) * (tt = t*t)
                     + (3 * p1.x - p0.x - 3 * p2.x + p3.x) * (ttt = t*t*t)));
        y = (float) (.5 * ((2 * p1.y)
                     + (p2.y - p0.y) * t
                     + (2 * p0.y - 5 * p1.y + 4 * p2.y - p3.y) * tt
                     + (3 * p1.y - p0.y - 3 * p2.y + p3.y) * ttt));
        z = (float) (.5 * ((2 * p1.z)
                     + (p2.z - p0.z) * t
                     + (2 * p0.z - 5 * p1.z + 4 * p2.z - p3.z) * tt
                     + (3 * p1.z - p0.z - 3 * p2.z + p3.z) * ttt));
        points.add(new Point3f(x,y,z));
      }
      
     path.add(points);
    }
    
    return path; 
  }
  
  private static ArrayList bSplinePath(final ArrayList pathSplineSegements1,
                                       final ArrayList pathSplineSegements2,
                                       final ArrayList pathSplineSegements3,
                                       final ArrayList pathSplineSegements4,
                                       final int splineHorizontalResolution)
  {
    final ArrayList path = new ArrayList();
    
    for (int i = 0; i < pathSplineSegements3.size(); ++i)
    {
      // Create geometry matrix
      final Point3f p0 = (Point3f) pathSplineSegements1.get(i);
      final Point3f p1 = (Point3f) pathSplineSegements2.get(i);
      final Point3f p2 = (Point3f) pathSplineSegements3.get(i);
      final Point3f p3 = (Point3f) pathSplineSegements4.get(i);
      
      final Matrix geometryMatrix;
      // product is built fresh for each segment because the differencing loop below overwrites it
      // in place.
      final Matrix product;
      
      // Multiply geometry matrix with the combined b-spline basis
      product = (geometryMatrix = new Matrix(new float[]
      {
        p0.x, p0.y, p0.z, 1,
        p1.x, p1.y, p1.z, 1,
        p2.x, p2.y, p2.z, 1,
        p3.x, p3.y, p3.z, 1
      }, 4)).multiply(CubicSplineInterpolator.basis_bSpline);
      
      final ArrayList points = new ArrayList();
      
      // Each row is read as one coordinate (x, y, z, then w), with columns 0 to 3 holding the
      // third, second and first differences and the current value. Adding from column 3 downward
      // lets each column take its neighbour's old value. Because the step runs before the read,
      // the n points fall at t = 1/n through 1 (0.25, 0.5, 0.75, 1 for n = 4), unlike the
      // Catmull-Rom samples.
      for (int j = 0; j < splineHorizontalResolution; ++j)
      {
        // Forward difference the rows
        for (int k = 3; k > 0; --k)
          for (int ii = 0; ii < 4; ++ii)
            product.getData()[ii][k] += product.getData()[ii][k-1];
          
        // The bottom right element is the homogeneous "w" component.
        final float w = (float) product.get(3,3);
        
        // Set the three geometric components
        points.add(new Point3f((float) (product.get(0,3)/w),
                               (float) (product.get(1,3)/w),
                               (float) (product.get(2,3)/w)));
      }
      
      path.add(points);
    }
    
    return path;
  }
  
  /**
   * Samples a path for each index of the four control point lists.
   *
   * @return a list holding one list of sampled points per control point index
   */
  public static ArrayList interpolatePath(final ArrayList pathSplineSegements1,
                                          final ArrayList pathSplineSegements2,
                                          final ArrayList pathSplineSegements3,
                                          final ArrayList pathSplineSegements4,
                                          final int splineHorizontalResolution)
  {
    // The setting is read on every call, so changing it switches the algorithm from the next call
    // on; only the B-spline branch needs the basis prepared.
    if (RenderSettings.DEFAULT.algorithmBackboneCatmullrom.value)
      return CubicSplineInterpolator.catmullRomPath(pathSplineSegements1,
                                                pathSplineSegements2,
                                                pathSplineSegements3,
                                                pathSplineSegements4,
                                                splineHorizontalResolution);
    else
    {
      CubicSplineInterpolator.appendPathBasis(splineHorizontalResolution);
      return CubicSplineInterpolator.bSplinePath(pathSplineSegements1,
                                             pathSplineSegements2,
                                             pathSplineSegements3,
                                             pathSplineSegements4,
                                             splineHorizontalResolution);
    }
  
  }
  
  public static ArrayList interpolatePoints(final Point3f point1,
                                            final Point3f point2,
                                            final Point3f point3,
                                            final Point3f point4,
                                            final int splineHorizontalResolution)
  {
    // Each point is wrapped in a one-element list so the path builder runs once, and that single
    // sampled list is returned.
    final ArrayList pointArrList1,
                    pointArrList2,
                    pointArrList3,
                    pointArrList4;
    
    (pointArrList1 = new ArrayList(0)).add(point1);
    (pointArrList2 = new ArrayList(0)).add(point2);
    (pointArrList3 = new ArrayList(0)).add(point3);
    (pointArrList4 = new ArrayList(0)).add(point4);
    
    if (RenderSettings.DEFAULT.algorithmBackboneCatmullrom.value)
      return (ArrayList) CubicSplineInterpolator.catmullRomPath(pointArrList1,
                                                            pointArrList2,
                                                            pointArrList3,
                                                            pointArrList4,
                                                            splineHorizontalResolution).get(0);
    else
    {
      CubicSplineInterpolator.appendPathBasis(splineHorizontalResolution);
      return (ArrayList) CubicSplineInterpolator.bSplinePath(pointArrList1,
                                                         pointArrList2,
                                                         pointArrList3,
                                                         pointArrList4,
                                                         splineHorizontalResolution).get(0);
    }
  }
}
