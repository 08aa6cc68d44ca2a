package unnamed;

import java.util.ArrayList;

import javax.measure.Measure;
import javax.measure.quantity.Length;
import javax.vecmath.Point3f;

/**
 * Distance field of the van der Waals spheres of the atoms, shifted by the
 * probe radius.
 */
public final class AtomDistanceField extends DistanceField
{
    public AtomDistanceField(
            final ArrayList<Atom> points) {
        super(points);
    }

    /*
     * Distance to the nearest van der Waals sphere, less the probe radius
     */
    @Override
    public final float valueAt(final float x, final float y, final float z)
    {
        float value = Float.POSITIVE_INFINITY;
        final Point3f com = new Point3f(x, y, z);
        for (final Atom atm : points)
        {
            final Element2 pse = ElementRegistry.bySymbol.get(atm.getSymbol());
            Measure<Double, Length> dv = null;
            dv = pse == null ? null : pse.getProperties()
                    .getVanDerWaals().getMeasure() ;
            float r = 2;
            if (dv != null)
            {
                // Missing element entries keep the default radius.
                r = dv.getValue().floatValue();
            }

            // The probe radius is subtracted, so the zero level lies probe plus radius from each
            // atom centre.
            final float cd = atm.getLocation().distance(com) - offset;
            value = Math.min(value, cd - r);
        }
        return value;
    }

    @Override
    public final DistanceField withPoints(
            final ArrayList<Atom> points) {
        return new AtomDistanceField(points);
    }
}
