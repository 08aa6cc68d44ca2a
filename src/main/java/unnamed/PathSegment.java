package unnamed;

/**
 * One segment of a path, linked to the segments before and after it. The type is a PathIterator
 * segment type (0 move, 1 line, 2 quad, 3 cubic) and coords holds its points, ending with its end
 * point; the start point is the end point of the previous segment. Each append creates the next
 * segment through createSegment, so subclasses chain segments of their own kind.
 */
class PathSegment {
	protected int type;
	protected float[] coords;
	protected PathSegment previous;
	protected PathSegment next;

	protected PathSegment() {
	}

	/**
	 * Starts a chain with a move to the given point.
	 */
	public PathSegment(float x, float y) {
		// Type 0 is a move. A chain started here has no previous segment.
		this.type = 0;
		this.coords = new float[] {x, y};
	}

	protected PathSegment createSegment() {
		return new PathSegment();
	}

	private PathSegment append(int type, float[] coords) {
		PathSegment segment = createSegment();
		segment.type = type;
		segment.coords = coords;
		segment.previous = this;
		// Any existing next link is replaced, while the segment that followed keeps its previous
		// link to this one.
		this.next = segment;
		return segment;
	}

	public PathSegment lineTo(float x, float y) {
		return append(1, new float[] {x, y});
	}

	public PathSegment quadTo(float x1, float y1, float x2, float y2) {
		return append(2, new float[] {x1, y1, x2, y2});
	}

	public PathSegment curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
		return append(3, new float[] {x1, y1, x2, y2, x3, y3});
	}

	/**
	 * Rotates every point of this segment about the origin by the angle in radians.
	 */
	public final void rotate(float angle) {
		float cos = (float)Math.cos(angle);
		float sin = (float)Math.sin(angle);
		// Coordinates are taken in x, y pairs, so an odd trailing value would be left unrotated.
		for(int i = 0; i + 1 < coords.length; i += 2) {
			float x = coords[i];
			float y = coords[i + 1];
			coords[i] = x * cos - y * sin;
			coords[i + 1] = x * sin + y * cos;
		}
	}

	/**
	 * The polynomial coefficients of x(t) on [0, 1], highest power first.
	 */
	public final float[] xCoefficients() {
		return coefficients(0);
	}

	/**
	 * The polynomial coefficients of y(t) on [0, 1], highest power first.
	 */
	public final float[] yCoefficients() {
		return coefficients(1);
	}

	private float[] coefficients(int axis) {
		// The start is the last point of the previous segment. With no previous segment, it is the
		// segment's own first point.
		float p0 = previous == null ? coords[axis] : previous.coords[previous.coords.length - 2 + axis];
		switch(type) {
		case 1: {
			float p1 = coords[axis];
			// A line from 1 to 3 gives {2, 1}, that is x(t) = 2t + 1.
			return new float[] {p1 - p0, p0};
		}
		case 2: {
			float p1 = coords[axis];
			float p2 = coords[2 + axis];
			// The quadratic Bézier in power form: points 0, 1, 0 give {-2, 2, 0}.
			return new float[] {p0 - 2.0f * p1 + p2, 2.0f * (p1 - p0), p0};
		}
		case 3: {
			float p1 = coords[axis];
			float p2 = coords[2 + axis];
			float p3 = coords[4 + axis];
			return new float[] {-p0 + 3.0f * p1 - 3.0f * p2 + p3, 3.0f * p0 - 6.0f * p1 + 3.0f * p2, 3.0f * (p1 - p0), p0};
		}
		default:
			// A move, or an unknown type, is a constant at its first point.
			return new float[] {coords[axis]};
		}
	}

	/**
	 * True for a parameter within the segment, 0 to 1; NaN is not valid.
	 */
	public final boolean isValidParameter(float t) {
		return t >= 0.0f && t <= 1.0f;
	}

	/**
	 * The direction of the tangent at t, in radians. Where the derivative vanishes (a control
	 * point on an end point) the direction is taken towards a point a little further along in
	 * the given direction, +1 forwards or -1 backwards, and turned to point forwards.
	 */
	public final float angleAt(float t, int direction) {
		float[] xc = xCoefficients();
		float[] yc = yCoefficients();
		float dx = derivative(xc, t);
		float dy = derivative(yc, t);
		// The derivative counts as zero when both components are below 1e-6.
		if(Math.abs(dx) < 1e-6f && Math.abs(dy) < 1e-6f) {
			// Steps 0.01 in t. Multiplying by direction makes a backward difference point forwards
			// too.
			float t2 = t + direction * 0.01f;
			dx = (value(xc, t2) - value(xc, t)) * direction;
			dy = (value(yc, t2) - value(yc, t)) * direction;
		}
		return (float)Math.atan2(dy, dx);
	}

	/**
	 * Horner evaluation, highest power first.
	 */
	private static float value(float[] c, float t) {
		float v = 0.0f;
		for(float k : c) {
			v = v * t + k;
		}
		return v;
	}

	private static float derivative(float[] c, float t) {
		float v = 0.0f;
		int degree = c.length - 1;
		for(int i = 0; i < degree; i++) {
			// For {1, 0, 0}, which is t², at t = 3 this gives 6. A constant has a derivative of 0.
			v = v * t + (degree - i) * c[i];
		}
		return v;
	}

	/**
	 * Describes the segment type and points, appended to the given builder or to a new one.
	 */
	protected final String describe(StringBuilder sb) {
		// With no builder given, the text is built in a new one.
		if(sb == null) {
			sb = new StringBuilder();
		}
		switch(type) {
		case 0: sb.append("moveTo"); break;
		case 1: sb.append("lineTo"); break;
		case 2: sb.append("quadTo"); break;
		case 3: sb.append("curveTo"); break;
		default: sb.append("segment").append(type); break;
		}
		sb.append('(');
		for(int i = 0; i < coords.length; i++) {
			if(i != 0) {
				sb.append(", ");
			}
			sb.append(coords[i]);
		}
		sb.append(')');
		return sb.toString();
	}
}
