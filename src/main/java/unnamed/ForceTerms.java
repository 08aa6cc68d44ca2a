package unnamed;

import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

/**
 * Spreads the derivative of a term's energy with respect to its internal coordinate (a distance,
 * an angle or a dihedral) over the Cartesian gradients of the atoms involved.
 */
final class ForceTerms {

    private ForceTerms() {
    }

    /**
     * A distance between atoms i1 and i2: the derivative pulls along the line between them.
     */
    static void addBondForces(EnergyMinimizer minimizer, EnergyGradient accumulator, int i1, int i2, double gradientTerm, double distance) {
        // A zero distance gives no direction to pull along and would divide by zero, filling the
        // gradients with NaN or infinity.
        if (distance == 0) return;
        Point3d p1 = minimizer.getAtomPosition(i1);
        Point3d p2 = minimizer.getAtomPosition(i2);
        // Scaling p1 - p2 by gradientTerm / distance gives gradientTerm along the unit vector:
        // distance 2, difference (2, 0, 0) and gradientTerm 4 give (4, 0, 0) on i1.
        double factor = gradientTerm / distance;
        minimizer.addGradient(accumulator, i1, factor, p1.x - p2.x, p1.y - p2.y, p1.z - p2.z);
        // The second atom gets the opposite vector, so the two contributions sum to zero.
        minimizer.addGradient(accumulator, i2, -factor, p1.x - p2.x, p1.y - p2.y, p1.z - p2.z);
    }

    /**
     * The angle at i2 between the unit vectors v1 (towards i1, length d1) and v2 (towards i3,
     * length d2). A straight angle has no defined direction and adds nothing.
     */
    static void addAngleForces(EnergyMinimizer minimizer, EnergyGradient accumulator, int i1, int i2, int i3, double gradientTerm,
            Vector3d v1, Vector3d v2, double d1, double d2) {
        double cos = v1.dot(v2);
        // Rounding can push |cos| just past 1; the clamp keeps the square root from returning NaN.
        double sin = Math.sqrt(Math.max(0, 1 - cos * cos));
        // Below this sine the angle is straight or the vectors coincide, and the divisions by sin
        // would blow up.
        if (sin < 1e-8) return;
        // d(angle)/d(r1) = (cos v1 - v2) / (d1 sin), d(angle)/d(r3) = (cos v2 - v1) / (d2 sin)
        Vector3d g1 = new Vector3d(v1);
        g1.scale(cos);
        g1.sub(v2);
        g1.scale(1 / (d1 * sin));
        Vector3d g3 = new Vector3d(v2);
        g3.scale(cos);
        g3.sub(v1);
        g3.scale(1 / (d2 * sin));
        minimizer.addGradient(accumulator, i1, gradientTerm, g1.x, g1.y, g1.z);
        minimizer.addGradient(accumulator, i3, gradientTerm, g3.x, g3.y, g3.z);
        // The central atom takes minus the sum of the outer ones, so the three contributions sum
        // to zero.
        minimizer.addGradient(accumulator, i2, -gradientTerm, g1.x + g3.x, g1.y + g3.y, g1.z + g3.z);
    }

    /**
     * The dihedral i1-i2-i3-i4 with bond vectors v1 = r2 - r1, v2 = r3 - r2, v3 = r4 - r3, the
     * normals w1 = v1 x v2 and w2 = v2 x v3, and the length d of the central bond.
     */
    static void addDihedralForces(EnergyMinimizer minimizer, EnergyGradient accumulator, int i1, int i2, int i3, int i4, double gradientTerm,
            Vector3d v1, Vector3d v2, Vector3d v3, Vector3d w1, Vector3d w2, double d) {
        double m2 = w1.lengthSquared();
        double n2 = w2.lengthSquared();
        // A near-zero normal means three atoms lie on a line and the dihedral is undefined; a zero
        // central bond would divide by zero below.
        if (m2 < 1e-12 || n2 < 1e-12 || d == 0) return;
        Vector3d g1 = new Vector3d(w1);
        // g1 points along -w1 with length d / |w1|.
        g1.scale(-d / m2);
        Vector3d g4 = new Vector3d(w2);
        g4.scale(d / n2);
        double p = v1.dot(v2) / (d * d);
        double q = v3.dot(v2) / (d * d);
        // d(phi)/d(r2) = (p - 1) g1 - q g4 and d(phi)/d(r3) = (q - 1) g4 - p g1, with p and q the
        // projections of the outer bonds on the central one
        Vector3d g2 = new Vector3d(g1);
        g2.scale(-p - 1);
        Vector3d t = new Vector3d(g4);
        t.scale(q);
        g2.add(t);
        Vector3d g3 = new Vector3d(g4);
        g3.scale(-q - 1);
        t = new Vector3d(g1);
        t.scale(p);
        g3.add(t);
        // g1 + g2 + g3 + g4 is zero for any p and q, so the term adds no net gradient.
        minimizer.addGradient(accumulator, i1, gradientTerm, g1.x, g1.y, g1.z);
        minimizer.addGradient(accumulator, i2, gradientTerm, g2.x, g2.y, g2.z);
        minimizer.addGradient(accumulator, i3, gradientTerm, g3.x, g3.y, g3.z);
        minimizer.addGradient(accumulator, i4, gradientTerm, g4.x, g4.y, g4.z);
    }
}
