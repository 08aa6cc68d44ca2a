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
        m.set(a, a, c);
        m.set(a, b, -s);
        m.set(b, a, s);
        m.set(b, b, c);
        return m;
    }
}
