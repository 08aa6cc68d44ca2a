package unnamed;

/**
 * Homogeneous (4 x 4) rotation matrices for column vectors.
 */
public final class RotationMatrices {

    private RotationMatrices() {
    }

    /**
     * A rotation by angle (radians, counterclockwise looking down the axis) about the x (0), y (1)
     * or z (2) axis.
     */
    public static Matrix rotation(float angle, int axis) {
        Matrix m = Matrix.identity(4, 4);
        double c = Math.cos(angle), s = Math.sin(angle);
        // The two coordinates that turn: y and z about x, z and x about y, x and y about z.
        int a = (axis + 1) % 3, b = (axis + 2) % 3;
        // For axis 2 (z): x' = c x - s y and y' = s x + c y, so a quarter turn takes (1, 0, 0) to
        // (0, 1, 0).
        m.set(a, a, c);
        m.set(a, b, -s);
        m.set(b, a, s);
        m.set(b, b, c);
        return m;
    }

    /**
     * The turn of a virtual trackball of the given radius centred at (cx, cy) that carries the
     * point under the pointer from last to (x, y). Points are lifted onto the ball's sphere (or,
     * outside it, onto its rim); the turn is about the normal of the two lifted points by the angle
     * between them. No turn when the points coincide.
     */
    public static Matrix trackballRotation(float cx, float cy, javax.vecmath.Point2f last, float x, float y, float radius) {
        javax.vecmath.Vector3f from = onBall(last.x - cx, last.y - cy, radius);
        javax.vecmath.Vector3f to = onBall(x - cx, y - cy, radius);
        javax.vecmath.Vector3f axis = new javax.vecmath.Vector3f();
        axis.cross(from, to);
        // A near-zero cross product means the points coincide or are opposite; in either case no
        // turn is made.
        if (axis.length() < 1e-7f)
            return Matrix.identity(4, 4);
        // Rounding can push the dot product of two unit vectors past 1 or -1, where acos gives
        // NaN.
        double angle = Math.acos(Math.max(-1.0, Math.min(1.0, from.dot(to))));
        return Matrix.rotation(axis, angle);
    }

    private static javax.vecmath.Vector3f onBall(float dx, float dy, float radius) {
        float px = dx / radius, py = dy / radius;
        float d = px * px + py * py;
        // Inside the radius, the point rises onto the unit sphere with z = sqrt(1 - d); at or
        // beyond it, z is 0 and normalizing pulls the point onto the rim. An offset of (0.6r, 0)
        // gives (0.6, 0, 0.8).
        javax.vecmath.Vector3f v = d < 1f ? new javax.vecmath.Vector3f(px, py, (float) Math.sqrt(1f - d)) : new javax.vecmath.Vector3f(px, py, 0f);
        v.normalize();
        return v;
    }

    /**
     * A turn by ay about the x axis followed by ax about the y axis: what a pointer move of (ax, ay),
     * in radians, does to a model dragged without the trackball.
     */
    public static Matrix deltaRotation(float ax, float ay) {
        return rotation(ax, 1).multiply(rotation(ay, 0));
    }
}
