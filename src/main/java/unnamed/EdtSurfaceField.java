/*
 * Samples the same offset-shifted van der Waals field as AtomDistanceField, then replaces the
 * samples with a three-pass distance transform. Pass one scans each x row for samples lying just
 * outside the surface and stores squared x distances to the nearest one. Pass two adds squared y
 * distances along each column, and pass three adds z and takes the square root. Each result is
 * signed by the original sample and shifted by offset. The two static Reference records are filled
 * in once when the class loads.
 */
package unnamed;

import java.util.ArrayList;

import javax.measure.Measure;
import javax.measure.quantity.Length;
import javax.vecmath.Point3f;

/**
 * Distance field of the van der Waals spheres of the atoms, refined by a
 * Euclidean distance transform.
 */
public final class EdtSurfaceField extends DistanceField
{
    public static final Reference edtCitation = new Reference(ReferenceType.JOURNAL_ARTICLE);
    static {
        edtCitation .addAuthor(new Author("Dong", "Xu"));
        edtCitation .addAuthor(new Author("Yang", "Zhang"));
        edtCitation .setTitle(
                "Generating Triangulated Macromolecular Surfaces by Euclidean Distance Transform");
        edtCitation .setVenue("PLoS One");
        edtCitation .setYear(2009);
        edtCitation.setVolume(4);
        edtCitation.setStartPage(1);
        edtCitation.setEndPage(11);
    }

    public static final Reference distanceTransformCitation = new Reference(ReferenceType.JOURNAL_ARTICLE);
    static {
        distanceTransformCitation .addAuthor(new Author("A", "Meijster"));
        distanceTransformCitation .addAuthor(new Author("J. B. T. M", "Roerdink"));
        distanceTransformCitation .addAuthor(new Author("W", "H", "Hesselink"));
        distanceTransformCitation .setTitle("A General Algorithm for Computing Distance Transforms in Linear Time");
        distanceTransformCitation .setVenue("Mathematical Morphology and its Applications to Image and Signal Processing");
        distanceTransformCitation .setYear(2011);
        distanceTransformCitation.setVolume(18);
        distanceTransformCitation.setStartPage(331);
        distanceTransformCitation.setEndPage(340);
    }

    public EdtSurfaceField(final ArrayList<Atom> points)
    {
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
        // For an atom at the origin with radius 1.7, offset 1.4 and point (5, 0, 0), the value is
        // 5 - 1.4 - 1.7 = 1.9. Symbols missing from the registry use radius 2.
        for (final Atom atm : points)
        {
            final Element2 pse =
                    ElementRegistry.bySymbol.get(atm.getSymbol());
            Measure<Double, Length> dv;
            dv = pse == null ? null : pse.getProperties()
                    .getVanDerWaals().getMeasure() ;
            float r = 2;
            if (dv != null)
            {
                r = dv.getValue().floatValue();
            }

            final float cd = atm.getLocation().distance(com) - offset;
            value = Math.min(value, cd - r);
        }
        return value;
    }

    @Override
    public final void compute()
    {
        // The inherited compute fills values first; that array is kept as f to seed the transform
        // and to give the sign at the end.
        super.compute();

            /* now we transform the sampled field into distances
             *
             * we traverse the 3D data structure in three scan phases
             * see Meijster et al (ref)
             */

        final float[] f = values;
        values = new float[f.length];

        int fx = 0;
        final float[] fg = new float[f.length];

        // phase 1 - scan x
        final float[] g = new float[fg.length];
        // Samples are stored with x fastest, so fx = x + dims[0] * (y + dims[1] * z), and f[fx + u
        // - x] walks the row that contains fx.
        for (int z = 0; z < dims[2]; z++)
        {
            for (int y = 0; y < dims[1]; y++)
            {
                float qx = xAxis.getMin();
                for (int x = 0; x < dims[0]; x++)
                {
                    double minD = Double.POSITIVE_INFINITY;
                    float px = xAxis.getMin();
                    for (int u = 0; u < dims[0]; u++)
                    {
                        final float fv = f[fx + u - x];
                        // A sample is a seed when it is positive and fv * fv is below three
                        // squared steps; with step 0.5, fv must be under about 0.87. A row without
                        // seeds keeps Infinity.
                        if (fv > 0)
                        {
                            // unit border assign
                            if (fv * fv < 3 * xAxis.getStep() * xAxis.getStep())
                                minD = Math.min(minD, Math.pow(px
                                    - qx, 2));
                        }
                        px += xAxis.getStep();
                    }

                    g[fx++] = (float) minD;
                    qx += xAxis.getStep();
                }
            }
        }

        // phase 2 - reuse x cache - prev (g)
        fx = 0;
        for (int z = 0; z < dims[2]; z++)
        {
            float py = yAxis.getMin();
            for (int y = 0; y < dims[1]; y++)
            {
                for (int x = 0; x < dims[0]; x++)
                {
                    double minD = Double.POSITIVE_INFINITY;
                    float qy = yAxis.getMin();
                    // g[fx + dims[0] * (v - y)] is the pass-one value at the same x and z in row
                    // v; py advances per y and restarts for each z slice.
                    for (int v = 0; v < dims[1]; v++)
                    {
                        final float f2 = py - qy;
                        minD = Math.min(minD, f2 * f2
                                + g[fx + dims[0] * (v - y)]);
                        qy += yAxis.getStep();
                    }
                    fg[fx++] = (float) minD;
                }
                py += yAxis.getStep();
            }
        }

        // phase 3 - l2 distance
        fx = 0;
        float pz = zAxis.getMin();
        for (int z = 0; z < dims[2]; z++)
        {
            for (int y = 0; y < dims[1]; y++)
            {
                for (int x = 0; x < dims[0]; x++)
                {
                    double minD = Double.POSITIVE_INFINITY;
                    float qz = zAxis.getMin();
                    // The stride dims[0] * dims[1] moves one z slice. Each pass compares every
                    // sample with every sample on its line, so cost grows with the square of each
                    // dimension.
                    for (int w = 0; w < dims[2]; w++)
                    {
                        final float f1 = pz - qz;
                        final double q = f1 * f1
                                + fg[fx + dims[0] * dims[1] * (w - z)];
                        minD = Math.min(minD, Math.sqrt(q));
                        qz += zAxis.getStep();
                    }

                    // Zero or negative original samples become negative: a distance of 0.8 with
                    // offset 1.4 gives 2.2 outside and 0.6 inside.
                    final double pf = (f[fx] > 0) ? 1 : -1;
                    final double fs = minD * pf + offset;
                    values[fx++] = (float) fs;  // signed by the sign of the original field, shifted by the offset
                }
            }
            pz += zAxis.getStep();
        }
    }

    @Override
    public final DistanceField withPoints(
            final ArrayList<Atom> points)
    {
        // The new field is sampled and transformed at once with the default offset and resolution.
        return new EdtSurfaceField(points);
    }
}
