/*
 * Filtering first passes the source size through a DimensionMapper, then hands source, destination
 * and the mapped width and height to the subclass's doFilter. The geometry methods ignore that
 * mapping: bounds, compatible destination and point mapping all keep the source's own size and
 * coordinates.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ColorModel;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractImageOp implements BufferedImageOp {
    private final List effects;
    private final DimensionMapper sizer;
    private SharpenStrength strength;

    public AbstractImageOp(final DimensionMapper sizer) {
        this.effects = new ArrayList();
        this.strength = SharpenStrength.None;
        this.sizer = sizer;
    }

    protected final void applyEffects(final float r) {
        for (final ImageEffect effect : (List<ImageEffect>) this.effects) {
        }
    }

    @Override
    public final BufferedImage filter(final BufferedImage source, final BufferedImage destination) {
        // Only the mapped width and height reach doFilter; the source's own size is not passed on.
        final Dimension d = this.sizer.map(new Dimension(source.getWidth(), source.getHeight()));
        return this.doFilter(source, destination, d.width, d.height);
    }

    protected abstract BufferedImage doFilter(final BufferedImage p0, final BufferedImage p1, final int p2, final int p3);

    @Override
    public final Rectangle2D getBounds2D(final BufferedImage source) {
        return new Rectangle(0, 0, source.getWidth(), source.getHeight());
    }

    @Override
    public final BufferedImage createCompatibleDestImage(final BufferedImage src, ColorModel destCM) {
        // A null colour model falls back to the source's, so the new image matches the source
        // pixel layout at the source size, not the mapped one.
        if (destCM == null) {
            destCM = src.getColorModel();
        }
        return new BufferedImage(destCM, destCM.createCompatibleWritableRaster(src.getWidth(), src.getHeight()), destCM.isAlphaPremultiplied(), null);
    }

    @Override
    public final Point2D getPoint2D(final Point2D src, final Point2D dst) {
        // Points map to themselves: dst is ignored and a copy of src is returned.
        return (Point2D)src.clone();
    }

    @Override
    public final RenderingHints getRenderingHints() {
        return null;
    }
}
