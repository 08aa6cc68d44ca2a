/*
 * Base for fields over a copied list of atoms that are sampled onto a grid. The constructor
 * computes a padded bounding box, hands it with the resolution to initAxes, then calls compute,
 * whose samples come through evaluate from the subclass's valueAt. offset (the probe radius) and
 * resolution start from RenderSettings.DEFAULT, and only setResolution rebuilds the grid.
 */
package unnamed;

import java.util.ArrayList;

import javax.measure.Measure;
import javax.measure.quantity.Length;

/**
 * Abstract distance field which provides a resolution and probe radius.
 */
public abstract class DistanceField extends Mesh
{
    /**
     * Determines the field bounds of the given atoms, padded by the probe
     * and the largest van der Waals radius.
     */
    private static float[] computeBounds(final ArrayList<Atom> points,
            final float probe)
    {
        // Bounds are [minX, maxX, minY, maxY, minZ, maxZ], seeded with infinities so the first
        // atom sets them; an empty list leaves them infinite.
        final float[] bounds = new float[6];

        bounds[0] = Float.POSITIVE_INFINITY;
        bounds[1] = Float.NEGATIVE_INFINITY;
        bounds[2] = Float.POSITIVE_INFINITY;
        bounds[3] = Float.NEGATIVE_INFINITY;
        bounds[4] = Float.POSITIVE_INFINITY;
        bounds[5] = Float.NEGATIVE_INFINITY;

        float maxRadius = 0;
        for (final Atom atm : points)
        {
            final Element2 pse = ElementRegistry.bySymbol.get(atm.getSymbol());
            // Atoms whose symbol has no registry entry do not raise maxRadius, which stays 0 if no
            // atom has an entry.
            if (pse != null)
            {
                Measure<Double, Length> dv = null;
                dv = pse.getProperties()
                        .getVanDerWaals().getMeasure() ;
                float r = 2;
                if (dv != null && dv.getValue() != null)
                    r = dv.getValue().floatValue();
                maxRadius = Math.max(maxRadius, r);
            }
        }
        // With probe 1.4 and a largest radius of 2, every atom is padded by 1.4 + 2 + 0.2 = 3.6 on
        // each side.
        final float radOffset = probe + maxRadius + 1f / 5;
        for (final Atom a : points)
        {
            bounds[0] = Math.min(bounds[0], a.getLocation().x - radOffset);
            bounds[1] = Math.max(bounds[1], a.getLocation().x + radOffset);
            bounds[2] = Math.min(bounds[2], a.getLocation().y - radOffset);
            bounds[3] = Math.max(bounds[3], a.getLocation().y + radOffset);
            bounds[4] = Math.min(bounds[4], a.getLocation().z - radOffset);
            bounds[5] = Math.max(bounds[5], a.getLocation().z + radOffset);
        }

        return bounds;
    }

    protected final ArrayList<Atom> points = new ArrayList<Atom>();
    protected float offset = RenderSettings.DEFAULT.renderSurfacesProbeRadius.value;
    private int resolution = RenderSettings.DEFAULT.renderSurfacesResolution.value;

    public DistanceField(final ArrayList<Atom> points)
    {
        super();

        // With null atoms, neither bounds nor samples are built.
        if (points != null)
        {
            this.points.addAll(points);

            updateBounds();
            compute();
        }
    }

    private void updateBounds()
    {
        // PlainDistanceField leaves offset out of its values, so its box is padded without the
        // probe.
        final float[] bounds = computeBounds(points,
                this instanceof PlainDistanceField ? 0 : offset);

        // pad the upper bounds by the shortest axis length divided by the
        // resolution
        final float l1 = bounds[1] - bounds[0];
        final float l2 = bounds[3] - bounds[2];
        final float l3 = bounds[5] - bounds[4];
        final float mins = Math.min(l1, Math.min(l2, l3));
        // Extents of 10, 20 and 30 at resolution 50 give th = 0.2, which is added to each maximum.
        final float th = mins / resolution;
        bounds[1] += th;
        bounds[3] += th;
        bounds[5] += th;

        initAxes(bounds, resolution);
    }

    /**
     * The new field starts from the default offset and resolution, since constructors do not copy
     * them from this field.
     */
    public abstract DistanceField withPoints(
            ArrayList<Atom> points);

    /**
     * @return the offset
     */
    public final float getOffset()
    {
        return offset;
    }

    /**
     * @param offset
     *            the offset to set
     */
    public final void setOffset(final float offset)
    {
        // Does not rebuild bounds or samples; values already computed keep the old offset until
        // setResolution runs.
        this.offset = offset;
    }

    public final int getResolution()
    {
        return resolution;
    }

    public final void setResolution(final int resolution)
    {
        this.resolution = resolution;

        updateBounds();
        compute();
    }

    /**
     * Returns the field's own list; changing it does not recompute the grid.
     */
    public final ArrayList<Atom> getPoints() {
        return points;
    }

    /**
     * The signed distance from the surface at a point: negative inside, positive outside.
     */
    public abstract float valueAt(float x, float y, float z);

    @Override
    public final float evaluate(final float x, final float y, final float z)
    {
        return valueAt(x, y, z);
    }
}
