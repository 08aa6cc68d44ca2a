/*
 * Public entry point that hands arctangent to the table-based ArcTables routine.
 */
package unnamed;

public final class AngleMath {
    public static double atan(double d) {
        return ArcTables.arcTangent(d);
    }
}
