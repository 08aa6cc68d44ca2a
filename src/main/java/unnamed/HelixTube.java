package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;
import javax.vecmath.Tuple3f;
import javax.vecmath.Vector3f;

/**
 * A helix visualised using a tube
 */
public final class HelixTube extends ArrowBase {
	/**
	 * Citation for the algorithm that defines the axis of a helix.
	 */
	public static final Reference helixAxisCitation;

	/**
	 * Citation for the least squares line method.
	 */
	private static Reference leastSquaresCitation;

	static {
		// Both citations are built once, when the class loads, and are never reassigned
		// afterwards.
		helixAxisCitation = new Reference(ReferenceType.JOURNAL_ARTICLE);
		helixAxisCitation.addAuthor(new Author("Peter", "C", "Kahn"));
		helixAxisCitation.setTitle("Defining the Axis of a Helix");
		helixAxisCitation.setVenue("Computers Chem.");
		helixAxisCitation.setYear(1989);
		helixAxisCitation.setVolume(13);
		helixAxisCitation.setStartPage(185);
		helixAxisCitation.setEndPage(189);

		leastSquaresCitation = new Reference(ReferenceType.JOURNAL_ARTICLE);
		leastSquaresCitation.addAuthor(new Author("Peter", "C", "Kahn"));
		leastSquaresCitation.setTitle("Simple Methods for Computing the Least Squares Line in Three Dimensions");
		leastSquaresCitation.setVenue("Computers Chem.");
		leastSquaresCitation.setYear(1989);
		leastSquaresCitation.setVolume(13);
		leastSquaresCitation.setStartPage(191);
		leastSquaresCitation.setEndPage(195);
	}

	private ArrayList splinePoints;
	private ArrayList controlPoints;
	private ArrayList residues;
	private Point3f startPoint;
	private Point3f endPoint;

	/**
	 * Builds the spline points of an n-point helix. Does nothing for a
	 * two-point helix.
	 */
	public final void buildSplinePoints() {
		// If only two points, do nothing
		if (controlPoints.size() == 2) {
			return;
		}

		// Reset the spline points
		splinePoints.clear();

		/**
		 * For each control point, compute a point and add to the array.
		 */
		for (int i = 0; i < controlPoints.size(); i++) {
			// 	Get the next atom pair
			final AtomPair pair = (AtomPair) controlPoints.get(i);

			// Compute the spline point from the pair
			final Point3f splinePoint = computeOffsetPoint((AtomPair) controlPoints.get(i));

			// Each end point is repeated (5 times, or 4 with Catmull-Rom) so the end points
			// survive the later trimming. The interpolation skips 2 points at the start and 3 at
			// the end, and then 3 are removed from each end. Example without Catmull-Rom: 10
			// control points give 18 points, and 12 remain after trimming.
			int pointCount = 1;

			// If we are at either end...
			if (i == 0 || i == controlPoints.size() - 1) {
				// Repeat the end point 5 times
				pointCount = 5;
				// Adjust for Catmull-Rom
				if (RenderSettings.DEFAULT.algorithmBackboneCatmullrom.value) {
					pointCount--;
				}
			}

			for (int j = 0; j < pointCount; j++) {
				// Create a new CurvePoint object
				final CurvePoint point = new CurvePoint(((BondSites) residues.get(i + 1)).label());
				point.getStart().set(splinePoint.x, splinePoint.y, splinePoint.z);
				point.getEnd().set(((Point3f) pair.getFirst()).x, ((Point3f) pair.getFirst()).y, ((Point3f) pair.getFirst()).z);
				point.setWidth(((Float) pair.getThird()).floatValue());

				// Add it to the array
				splinePoints.add(point);
			}
		}

		// With 5 or fewer points the interpolation loop below does not run. The removal loop needs
		// at least 6 points to take 3 from each end.
		if (!splinePoints.isEmpty()) {
			// Link each point to the start of the next one
			for (int i = 0; i < splinePoints.size() - 1; i++) {
				((CurvePoint) splinePoints.get(i)).updateFrame(((CurvePoint) splinePoints.get(i + 1)).getStart());
			}

			/**
			 * Interpolate points, skipping 2 points at the start and 3 at the end.
			 */
			for (int i = 2; i < splinePoints.size() - 3; i++) {
				// Interpolate
				((CurvePoint) splinePoints.get(i)).interpolate((CurvePoint) splinePoints.get(i - 2),
						(CurvePoint) splinePoints.get(i - 1), (CurvePoint) splinePoints.get(i + 1),
						RenderSettings.DEFAULT.meshCylinderplankCylinderVerticalResolution.value);
			}

			// Remove the first 3 and last 3 elements
			for (int i = 0; i < 3; i++) {
				splinePoints.remove(0);
				splinePoints.remove(splinePoints.size() - 1);
			}
		}
	}

	public final void buildMesh() {
		// If only two points, don't draw anything
		if (controlPoints.size() == 2) {
			return;
		}

		// Actual vertices and their normals
		final ArrayList vertices = new ArrayList();
		final ArrayList normals = new ArrayList();

		// Resolution of tube.
		final int tubularResolution = RenderSettings.DEFAULT.meshCylinderplankCylinderHorizontalResolution.value;
		// The ring count is read from the first spline point only, so every spline point is
		// assumed to hold the same number of points. There must also be at least one spline point.
		final int axialResolution = ((CurvePoint) splinePoints.get(0)).getPoints().size();

		/**
		 * Vector to keep track of where to put the points going around the tube.
		 */
		Vector3f prevIAxis = new Vector3f(1, 0, 0);

		Vector3f tan;
		Vector3f iAxis;

		/**
		 * For each SplinePoint object:
		 */
		for (int i = 0; i < splinePoints.size(); i++) {
			// 	Get the spline point
			final CurvePoint point = (CurvePoint) splinePoints.get(i);

			// The width runs from this point's width to the next point's width
			final float helixWidthStart = point.getWidth();
			float helixWidthEnd;
			float helixWidthStep;

			if (i == splinePoints.size() - 1) {
				helixWidthEnd = helixWidthStart;
			} else {
				helixWidthEnd = ((CurvePoint) splinePoints.get(i + 1)).getWidth();
			}
			// The radius ramps linearly across the rings of this point towards the next point's
			// width. Example: width 1.0 to 2.0 over 4 rings gives a step of 0.25, so the radii are
			// 1.0, 1.25, 1.5 and 1.75, and the next point starts at 2.0.
			helixWidthStep = (helixWidthEnd - helixWidthStart) / axialResolution;

			/**
			 * For each point in the spline point object:
			 */
			for (int j = 0; j < axialResolution; j++) {
				//	Get the current point and the next point
				final Point3f curPoint = (Point3f) point.getPoints().get(j);
				Point3f nextPoint;

				// If we are on the last point of the SplinePoint object...
				if (j == axialResolution - 1) {
					// If we are on the last SplinePoint object...
					if (i == splinePoints.size() - 1) {
						// Use the previous point in for the tangent computation instead
						nextPoint = (Point3f) point.getPoints().get(j - 1);
					}
					// We are not on the last SplinePoint object
					else {
						// Use the first point on the next point
						nextPoint = (Point3f) ((CurvePoint) splinePoints.get(i + 1)).getPoints().get(0);
					}
				}
				// We are not on the last point of the SplinePoint object
				else {
					// Use the next point on the current point
					nextPoint = (Point3f) point.getPoints().get(j + 1);
				}

				// Compute the tangent
				tan = new Vector3f(nextPoint);
				tan.sub(curPoint);

				// Invert the tangent if we are on the last point of the last SplinePoint object
				if (i == splinePoints.size() - 1 && j == axialResolution - 1) {
					tan.scale(-1);
				}

				//	Start out with the tangent crossed with the previous iAxis

				iAxis = new Vector3f();
				// The cross product is zero when the tangent is parallel to the previous axis. In
				// that case the vector is left unnormalised, so the whole ring collapses onto the
				// centre.
				iAxis.cross(tan, prevIAxis);

				// If the length of the iAxis is not zero, normalise it.
				if (iAxis.length() != 0) {
					iAxis.normalize();
				}

				// Rotation about the tangent by 2*PI divided by the tubular resolution
				final Matrix rotmat = Matrix.rotation(tan, 2.0 * Math.PI / tubularResolution);

				// Compute the starting point on the circle for the current plank of the tube
				Matrix temp = new Matrix(new float[]{iAxis.x, iAxis.y, iAxis.z, 0}, 4);

				/**
				 * Track the point of the circle with the smallest angle to
				 *   the previous iAxis
				 */
				Vector3f bestPoint = null;
				// The ring point closest in angle to the previous reference becomes the next
				// reference. This keeps successive rings aligned instead of letting them spin
				// about the tangent.
				float smallestAngle = Float.POSITIVE_INFINITY;

				// For each point on the circle
				for (int k = 0; k < tubularResolution; k++) {
					// Rotate to the next point on the circle, except for the first one
					if (k != 0) {
						temp = rotmat.multiply(temp);
					}

					// Create a vector3f from the rotated point
					final Vector3f rotated = new Vector3f((float) temp.get(0, 0), (float) temp.get(1, 0), (float) temp.get(2, 0));

					float anAngle = prevIAxis.angle(rotated);
					if (bestPoint == null || anAngle < smallestAngle) {
						bestPoint = rotated;
						smallestAngle = anAngle;
					}

					// Add the normal to the array
					normals.add(rotated.x);
					normals.add(rotated.y);
					normals.add(rotated.z);

					// Scale it up by the radius
					rotated.scale(helixWidthStart + j * helixWidthStep);

					// Add the point on the circle
					vertices.add(curPoint.x + rotated.x);
					vertices.add(curPoint.y + rotated.y);
					vertices.add(curPoint.z + rotated.z);
				}

				/**
				 * On the first ring, duplicate it and add the start point
				 *    for the cap at the start of the tube
				 */
				if (i == 0 && j == 0) {
					// Get a count of the number of vertices
					final int vertexCount = vertices.size();

					// Duplicate the first ring
					for (int k = 0; k < vertexCount; k++) {
						// The ring is copied so that the start cap and the tube side each get
						// their own vertices with different normals. This gives the cap a flat
						// look.
						vertices.add((Float) vertices.get(k));
					}

					// Get the starting point of the spline
					final Point3f _start = (Point3f) ((CurvePoint) splinePoints.get(0)).getPoints().get(0);

					// Put the start point at the head
					vertices.add(0, _start.z);
					vertices.add(0, _start.y);
					vertices.add(0, _start.x);

					// Get the next point
					final Point3f _next = (Point3f) ((CurvePoint) splinePoints.get(0)).getPoints().get(1);

					// Compute the back face normal
					final float xs = _start.x - _next.x;
					final float ys = _start.y - _next.y;
					final float zs = _start.z - _next.z;

					// For the start point and each point going around the tube
					for (int k = 0; k < tubularResolution + 1; k++) {
						// Add the normal
						normals.add(0, zs);
						normals.add(0, ys);
						normals.add(0, xs);
					}
				}

				// The best point becomes the reference for the next ring
				prevIAxis = bestPoint;
			}
		}

		/**
		 * Duplicate the last ring so that the end cap has its own
		 *    copies of the vertices
		 */
		final int faceOneStart = vertices.size();
		// This is the float offset of the last ring, since each vertex takes 3 floats. The copy
		// becomes the end-cap ring, with the end normals added below.
		final int faceTwoStart = faceOneStart - tubularResolution * 3;
		final int faceOneEnd = faceOneStart;

		for (int i = faceTwoStart; i < faceOneEnd; i++) {
			// Add the vertex to the end of the list.
			vertices.add((Float) vertices.get(i));
		}

		// Add the final vertex
		final Point3f finalPoint = (Point3f) ((CurvePoint) splinePoints.get(splinePoints.size() - 1)).getPoints().get(((CurvePoint) splinePoints.get(splinePoints.size() - 1)).getPoints().size() - 1);
		vertices.add(finalPoint.x);
		vertices.add(finalPoint.y);
		vertices.add(finalPoint.z);

		// Get the previous point
		final Point3f _next = (Point3f) ((CurvePoint) splinePoints.get(splinePoints.size() - 1)).getPoints().get(((CurvePoint) splinePoints.get(splinePoints.size() - 1)).getPoints().size() - 2);

		// Compute the end face normal
		final float xs = finalPoint.x - _next.x;
		final float ys = finalPoint.y - _next.y;
		final float zs = finalPoint.z - _next.z;

		// For each point going around the tube and the final point
		for (int k = 0; k < tubularResolution + 1; k++) {
			// Add the normal
			normals.add(xs);
			normals.add(ys);
			normals.add(zs);
		}

		// Index of the first vertex of the current ring
		int currentIndex;

		// Create an array to hold the mapping of indices to triangles
		final ArrayList indices = new ArrayList();

		// Fan of triangles for the start cap
		for (int k = 0; k < tubularResolution - 1; k++) {
			// The start-cap fan is built around vertex 0 over ring vertices 1 to T. The final
			// triangle closes T back to 1.
			indices.add(0);
			indices.add(k + 2);
			indices.add(k + 1);
		}

		// Close the gap on the start cap
		indices.add(0);
		indices.add(1);
		indices.add(tubularResolution);

		/**
		 * Add all the other vertices
		 */

		// For each SplinePoint...
		for (int i = 0; i < splinePoints.size(); i++) {
			// For each point along the tube...
			for (int j = 0; j < axialResolution; j++) {
				// Index goes a block past each time
				currentIndex = 1 + tubularResolution + i * axialResolution * tubularResolution;
				currentIndex += j * tubularResolution;

				// For each index for the faces of the tube...
				for (int k = 0; k < tubularResolution; k++) {
					final int currentCenterPoint = currentIndex + k;

					// If we are on the last triangle, wrap around to the start of the ring
					if (k == tubularResolution - 1) {
						// backPoint + currentCenterPoint equals currentIndex, the first vertex of
						// this ring. The last quad therefore wraps to the start of this ring and
						// of the next one.
						final int backPoint = -(currentCenterPoint - currentIndex);
						indices.add(currentCenterPoint + tubularResolution);
						indices.add(backPoint + currentCenterPoint - 1 + tubularResolution);
						indices.add(backPoint + currentCenterPoint + tubularResolution);
						indices.add(currentCenterPoint);
						indices.add(backPoint + currentCenterPoint);
						indices.add(currentCenterPoint + 1);
					}
					// Otherwise
					else {
						// Two triangles between this ring and the next
						indices.add(currentCenterPoint);
						indices.add(currentCenterPoint + tubularResolution + 1);
						indices.add(currentCenterPoint + tubularResolution);

						indices.add(currentCenterPoint);
						indices.add(currentCenterPoint + 1);
						indices.add(currentCenterPoint + tubularResolution + 1);
					}
				}
			}
		}

		// Fan of triangles for the end cap around the final vertex
		currentIndex =  vertices.size() / 3 - 1;

		for (int k = 0; k < tubularResolution - 1; k++) {
			indices.add(currentIndex);
			indices.add(currentIndex - (k + 2));
			indices.add(currentIndex - (k + 1));
		}

		indices.add(currentIndex);
		indices.add(currentIndex - 1);
		indices.add(currentIndex - tubularResolution);

		// Allocate and load the buffered data
		uploadGeometry(vertices, normals, indices);
	}

	/**
	 * @return the head and tail extension points for the head of the helix
	 */
	@Override
	protected final Point3f[] getHeadPoints() {
		Point3f headExtension = null;
		Point3f tailExtension = null;

		int mode = RenderSettings.DEFAULT.meshCylinderplankCylinderFit.value;

		// If there are only two points, override fitting type
		if (controlPoints.size() == 2) {
			// Two control points cannot be fitted, so forwards mode is used. Modes 1 and 2 need
			// more points, and mode 2 reads size - 2.
			mode = 0;
		}

		// Create the head extension from the last residue, and the tail extension from the first
		switch (mode) {

			// Forwards
			case 0:
				headExtension = computeOffsetPoint((AtomPair) controlPoints.get(controlPoints.size() - 1));
				tailExtension = computeOffsetPoint((AtomPair) controlPoints.get(0));
				break;

			// Least squares
			case 1:
				// startPoint and endPoint are used as they stand; this class never sets them.
				headExtension = endPoint;
				tailExtension = startPoint;
				break;

			// One amino acid
			case 2:
				headExtension = computeOffsetPoint((AtomPair) controlPoints.get(controlPoints.size() - 1));
				tailExtension = computeOffsetPoint((AtomPair) controlPoints.get(controlPoints.size() - 2));
				break;

			// An unknown mode returns two null points.
			default:
				break;
		}

		return new Point3f[]{headExtension, tailExtension};
	}

	/**
	 * @return the head and tail extension points for the tail of the helix
	 */
	@Override
	protected final Point3f[] getTailPoints() {
		Point3f headExtension = null;
		Point3f tailExtension = null;

		int mode = RenderSettings.DEFAULT.meshCylinderplankCylinderFit.value;

		// If there are only two points, override fitting type
		if (controlPoints.size() == 2) {
			mode = 0;
		}

		// Create the head extension from the first residue, and the tail extension from the last
		switch (mode) {

			// Forwards
			case 0:
				headExtension = computeOffsetPoint((AtomPair) controlPoints.get(0));
				tailExtension = computeOffsetPoint((AtomPair) controlPoints.get(controlPoints.size() - 1));
				break;

			// Least squares
			case 1:
				headExtension = startPoint;
				tailExtension = endPoint;
				break;

			// One amino acid
			case 2:
				headExtension = computeOffsetPoint((AtomPair) controlPoints.get(0));
				tailExtension = computeOffsetPoint((AtomPair) controlPoints.get(1));
				break;

			default:
				break;
		}

		return new Point3f[]{headExtension, tailExtension};
	}

	/**
	 * Computes the first point of the pair offset by the second scaled by the third.
	 */
	private static Point3f computeOffsetPoint(final AtomPair pair) {
		// Start from the offset direction
		final Point3f offset = new Point3f((Tuple3f) pair.getSecond());

		// Scale it by the width
		offset.scale((Float) pair.getThird());

		// Add the point on the atom model
		offset.add((Tuple3f) pair.getFirst());

		return offset;
	}
}
