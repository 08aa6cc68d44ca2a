/*
 * Graphics2D adapter that turns drawing calls into commands on an RtfVectorCanvas, whose clip is
 * kept in device space. Rectangles drawn with a single outline get a frame command; other outlines
 * are stroked into shapes and sent through fill, where setFilling picks the filled or plain form.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.font.GlyphVector;
import java.awt.geom.Area;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

public final class ShapeGraphics extends VectorGraphics2D {
    private final RtfVectorCanvas target;

    private Color color;
    private boolean hasClip;
    private boolean filling;

    public ShapeGraphics(final RtfVectorCanvas target) {
        super(target);

        this.target = target;
    }

    @Override
    public final void clearRect(final int x, final int y, final int width, final int height) {
        // The rectangle goes to the target as given, in user coordinates, under a fixed tag.
        this.target.emitTaggedRect(50, new Rectangle(x, y, width, height));
    }

    @Override
    public final void clip(final Shape s) {
        final boolean wasClipped = this.hasClip;
        final Shape currentClip = this.target.getClip();

        // With no clip yet the transformed shape becomes the clip; otherwise it is intersected
        // with the current one, so the clip only shrinks.
        if (currentClip == null) {
            this.target.setClipArea(
                    new Area(s).createTransformedArea(this.getTransform()));
        } else {
            final Area tmp = new Area(currentClip);

            tmp.intersect(new Area(s).createTransformedArea(this.getTransform()));
            this.target.setClipArea(tmp);
        }
    }

    @Override
    public final void clipRect(final int x, final int y, final int width, final int height) {
        final boolean wasClipped = this.hasClip;

        // Unlike clip, the rectangle goes to initBounds untransformed and is not intersected with
        // an existing clip.
        this.target.initBounds(new Rectangle2D.Double(x, y, width, height));
    }

    @Override
    public final void draw(final Shape s) {
        // Area.isSingular holds for a single closed outline such as a plain rectangle; this branch
        // casts the stroke to BasicStroke, so another stroke type throws ClassCastException here.
        if ((s instanceof Rectangle
                || s instanceof RoundRectangle2D
                || s instanceof Rectangle2D)
                && new Area(s).isSingular()) {
            final DrawState oldState = this.target.getState();
            final float width = ((BasicStroke) this.getStroke()).getLineWidth();

            // Page size is set to the stroke width in both directions for the frame, and the saved
            // state is reapplied afterwards.
            this.target.setPageSize(width, width);

            if (s instanceof Rectangle r) {
                this.target.drawBoundsFrame(r);
            } else if (s instanceof RoundRectangle2D) {
                final RoundRectangle2D rrs = (RoundRectangle2D) s;
                // Arc sizes are divided by 1.5, so a 12 by 6 corner is sent as 8 by 4.
                this.target.emitPositionedRect(rrs.getBounds2D(),
                        rrs.getArcWidth() / 1.5,
                        rrs.getArcHeight() / 1.5);
            } else {
                this.target.drawBoundsFrame((Rectangle2D) s);
            }

            this.target.applyState(oldState);
        } else {
            final Shape outline = this.getStroke().createStrokedShape(s);

            this.fill(outline);
        }
    }

    @Override
    public final void drawGlyphVector(final GlyphVector v, final float x, final float y) {
        // Glyph outlines are relative to the vector's origin, so translating by x, y places them
        // at the baseline point; each glyph is filled whatever the filling flag says.
        this.translate(x, y);

        for (int i = 0; i < v.getNumGlyphs(); i++) {
            this.target.fillShape(116, v.getGlyphOutline(i));
        }

        this.translate(-x, -y);
    }

    @Override
    public final boolean drawImageRegion(final Image image, final int dx, final int dy, final int width, final int height, final int sx, final int sy) {
        return false;
    }

    @Override
    public final void fill(final Shape shape) {
        if (this.filling) {
            this.target.fillShape(116, shape);
        } else {
            this.target.emitShape(116, shape);
        }
    }

    @Override
    public final Shape getClip() {
        // The clip is kept in device space and handed back in user space, so setClip(getClip())
        // restores it under any transform.
        final Shape clip = this.target.getClip();
        if (clip == null) {
            return null;
        }
        try {
            return this.getTransform().createInverse().createTransformedShape(clip);
        } catch (final NoninvertibleTransformException ex) {
            // A non-invertible transform, such as a zero scale, yields the device-space clip
            // unchanged.
            return clip;
        }
    }

    @Override
    public final void setClip(final int x, final int y, final int width, final int height) {
        this.setClip(new Rectangle(x, y, width, height));
    }

    @Override
    public final void setClip(final Shape s) {
        // null clears the clip; any other shape replaces it in device space rather than
        // intersecting.
        this.target.setClipArea(s == null ? null : new Area(s).createTransformedArea(this.getTransform()));
    }

    @Override
    public final void setBackground(final Color c) {
        this.target.emitBackground(c);
    }

    @Override
    public final void setColor(final Color c) {
        // A null colour is ignored and the previous one stays; an equal colour is not sent again.
        if (c != null && !c.equals(this.color)) {
            this.color = c;
            this.target.setForeground(c);
        }
    }

    public final void setFilling(final boolean filling) {
        this.filling = filling;
    }
}
