/*
 * Samples the plain distance to the nearest van der Waals sphere, with no probe; DistanceField
 * also pads the box without the probe for this class. Symbols without a registry entry use radius
 * 2.
 */
package unnamed;

import java.util.ArrayList;

import javax.measure.Measure;
import javax.measure.quantity.Length;
import javax.vecmath.Point3f;

public final class PlainDistanceField extends DistanceField
{
    public PlainDistanceField(
            final ArrayList<Atom> points)
    {
        super(points);
    }

    @Override
    public final float valueAt(final float x, final float y, final float z)
    {
        float value = Float.POSITIVE_INFINITY;
        final Point3f com = new Point3f(x, y, z);
        for (final Atom atm : points)
        {
            final Element2 pse = ElementRegistry.bySymbol.get(atm.getSymbol());
            Measure<Double, Length> r;
            r = pse == null ? null : pse.getProperties()
                    .getVanDerWaals().getMeasure();
            float rad = 2;
            if (r != null)
            {
                rad = r.getValue().floatValue();
            }

            // An atom at the origin with radius 1.5 and point (4, 0, 0) give 4 - 1.5 = 2.5; points
            // inside any sphere are negative.
            final float cd = atm.getLocation().distance(com);
            value = Math.min(value, cd - rad);
        }
        return value;
    }

    @Override
    public final DistanceField withPoints(
            final ArrayList<Atom> points)
    {
        return new PlainDistanceField(points);
    }
}
