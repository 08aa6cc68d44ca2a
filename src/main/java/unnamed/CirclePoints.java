package unnamed;

import javax.vecmath.Point2f;

public final class CirclePoints
{
    /**
     * Returns count points spaced evenly on a circle, or null when count is negative and an empty
     * array when count is 1 or 2. The x value is negated and y follows the screen convention with
     * y pointing down.
     */
    public static float[][] circlePoints(final int count, float radius,
            final Point2f ellipseRadius, final double circleRotation)
    {
        if (count < 0)
            return null;

        // no circle at all if less than 3
        if (count < 3)
            return new float[0][2];

        final float[][] points = new float[count][2];

        float radiusEllipse = 0;
        float ellipseX = 0;
        float ellipseY = 0;
        // With ellipseRadius present, the whole circle is shifted so that point 0 lands on
        // ellipseRadius. Example: with a rotation of 0 and radius r, point 0 has x = -r + ex + r =
        // ex.
        if (ellipseRadius != null)
        {
            radiusEllipse = radius;
            ellipseX = ellipseRadius.x;
            ellipseY = ellipseRadius.y;
        }

        final double interangle = 2 * Math.PI / count;
        int ip = 0;
        for (int i = 0; i < count; i++)
        {
            final double planecx = radius
                    * -Math.cos(interangle * i + circleRotation);
            // offset so that the first point falls on ellipseRadius
            final float xp = (float) (planecx + ellipseX
                    + radiusEllipse * Math.cos(circleRotation));
            // y points down (screen coord) reverse for cartesian
            final double planecy = radius
                    * Math.sin(interangle * i + circleRotation);
            // offset so that the first point falls on ellipseRadius
            final float yp = (float) (planecy + ellipseY
                    - radiusEllipse * Math.sin(circleRotation));
            points[ip][0] = xp;
            points[ip][1] = yp;
            ip++;
        }

        return points;
    }
}
