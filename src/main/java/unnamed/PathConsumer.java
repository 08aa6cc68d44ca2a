package unnamed;

/**
 * Receives the segments of a path one by one. The static helpers emit the piece of a polynomial
 * curve between two parameters as a Bézier segment, starting from the sink's current point.
 */
abstract class PathConsumer {

	public abstract void moveTo(float x, float y);

	public abstract void lineTo(float x, float y);

	public abstract void quadTo(float x1, float y1, float x2, float y2);

	public abstract void curveTo(float x1, float y1, float x2, float y2, float x3, float y3);

	public abstract void closePath();

	/**
	 * Emits x(t) = ax t² + bx t + cx, y(t) = ay t² + by t + cy from t0 to t1 (t1 may be smaller
	 * than t0) as one quadratic segment.
	 */
	public static void appendQuadratic(PathConsumer sink, float t0, float t1, float ax, float bx, float cx, float ay, float by, float cy) {
		// The start point only places the control point and is not emitted, so the sink must
		// already be at it.
		float h = t1 - t0;
		float x0 = (ax * t0 + bx) * t0 + cx;
		float y0 = (ay * t0 + by) * t0 + cy;
		// the control point lies on the tangent at t0, half the parameter step away
		float ctrlX = x0 + h / 2.0f * (2.0f * ax * t0 + bx);
		float ctrlY = y0 + h / 2.0f * (2.0f * ay * t0 + by);
		// For x(t) = t² from 0 to 2, the start is 0, the control 0 and the end 4.
		sink.quadTo(ctrlX, ctrlY, (ax * t1 + bx) * t1 + cx, (ay * t1 + by) * t1 + cy);
	}

	/**
	 * Emits x(t) = ax t³ + bx t² + cx t + dx, y(t) likewise, from t0 to t1 (t1 may be smaller
	 * than t0) as one cubic segment.
	 */
	public static void appendCubic(PathConsumer sink, float t0, float t1, float ax, float bx, float cx, float dx, float ay, float by, float cy, float dy) {
		// h is a third of the step. For example, x(t) = t³ from 0 to 1 gives the points 0, 0, 0
		// and 1.
		float h = (t1 - t0) / 3.0f;
		float x0 = ((ax * t0 + bx) * t0 + cx) * t0 + dx;
		float y0 = ((ay * t0 + by) * t0 + cy) * t0 + dy;
		float x1 = ((ax * t1 + bx) * t1 + cx) * t1 + dx;
		float y1 = ((ay * t1 + by) * t1 + cy) * t1 + dy;
		// the control points lie on the tangents at both ends, a third of the parameter step away
		float ctrl1X = x0 + h * ((3.0f * ax * t0 + 2.0f * bx) * t0 + cx);
		float ctrl1Y = y0 + h * ((3.0f * ay * t0 + 2.0f * by) * t0 + cy);
		float ctrl2X = x1 - h * ((3.0f * ax * t1 + 2.0f * bx) * t1 + cx);
		float ctrl2Y = y1 - h * ((3.0f * ay * t1 + 2.0f * by) * t1 + cy);
		sink.curveTo(ctrl1X, ctrl1Y, ctrl2X, ctrl2Y, x1, y1);
	}
}
