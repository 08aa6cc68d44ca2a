/*
 * Computes 2D coordinates for a ring, storing three points per ring vertex: the vertex and two
 * more points a bond length outward. The whole set is translated so its first stored point lands
 * on `center`, then rotated about `center` using the orientation. crownCoordinates simply
 * delegates to ringVertices.
 */
package unnamed;

import javax.vecmath.Point2f;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Generates ring coordinates with three points per ring vertex, moved onto a center point and rotated by an
 * orientation.
 */
public final class TriangleCoordinates {
	public static float @Nullable [] @NotNull [] ringVertices(int ringSize, float bondLength, @NotNull Point2f center, double orientation) {
		float[][] coordinates;
		float radius;

		// A negative size returns null; sizes 0 and 1 return an empty array.
		if (ringSize < 0) return null;
		else if (ringSize < 2) return new float[0][2];

		coordinates = new float[ringSize * 3][2];
		// Twice the circumradius of a regular polygon with side bondLength; ringSize 6 with bond 1
		// gives 2.
		radius = (float) (bondLength / 2.0f / Math.sin(Math.PI / (double) ringSize)) * 2.0f;
		double dt = 2.0 * Math.PI / (double) ringSize;
		for (int i = 0; i < ringSize; ++i) {
			// Vertex i goes in slot 3i − 1 (the last slot for i = 0), and its two extra points go
			// in slots 3i and 3i + 1.
			int j = i * 3 - 1;
			// the first ring vertex is stored in the last slot
			int k = j == -1 ? coordinates.length - 1 : j;
			coordinates[k][0] = (float) (radius * -Math.cos(dt * (double) i));
			coordinates[k][1] = (float) (radius * Math.sin(dt * (double) i));
			float x = (float) (radius * -Math.cos(dt * (double) (i + 1)));
			float y = (float) (radius * Math.sin(dt * (double) (i + 1)));
			// Direction from this vertex toward the next one; the extra points step off at that
			// angle minus 60°, then along that angle.
			double angle = GeomUtils.angleOf(coordinates[k][0], coordinates[k][1], x, y, 0, false);
			coordinates[j + 1][0] = (coordinates[k][0] + (float) (bondLength * Math.cos(angle - Math.PI / 3.0)));
			coordinates[j + 1][1] = (coordinates[k][1] - (float) (bondLength * Math.sin(angle - Math.PI / 3.0)));
			coordinates[j + 2][0] = (coordinates[j + 1][0] + (float) (bondLength * Math.cos(angle)));
			coordinates[j + 2][1] = (coordinates[j + 1][1] - (float) (bondLength * Math.sin(angle)));
		}
		float dx, dy;
		// Slot 0 holds vertex 0's first extra point, not the ring centre, so that point is what
		// lands on `center`.
		dx = center.x - coordinates[0][0];
		dy = center.y - coordinates[0][1];
		float distance;
		double bearing;
		Point2f point;
		for (int i = 0; i < coordinates.length; ++i) {
			coordinates[i][0] += dx;
			coordinates[i][1] += dy;
			point = new Point2f(coordinates[i][0], coordinates[i][1]);
			distance = center.distance(point);
			// Each point keeps its distance from center and takes the bearing GeomUtils computes
			// with the orientation.
			bearing = GeomUtils.bearing(center, point, orientation, false);
			coordinates[i][0] = center.x + distance * (float) Math.cos(bearing);
			coordinates[i][1] = center.y - distance * (float) Math.sin(bearing);
		}
		return coordinates;
	}

	/** The same as ringVertices. */
	public static float @Nullable [] @NotNull [] crownCoordinates(int ringSize, float bondLength, @NotNull Point2f center, double orientation) {
		return ringVertices(ringSize, bondLength, center, orientation);
	}
}
