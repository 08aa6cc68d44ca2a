/*
 * Graphics2D adapter that renders filled shapes as SVG path strings for a ColorDrawSink. fill
 * clips the shape in user space, converts it with toPath, which maps each point through the
 * backend to device coordinates, and hands path, bounds and current colour index to the sink,
 * whose colour list setColor maintains.
 */
package unnamed;

import java.awt.Color;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;

public final class SvgPathGraphics extends VectorGraphics2D {
    private final ColorDrawSink target;
    /**
     * One-based position of the current colour in the sink's colour list; 0 until setColor is
     * first called.
     */
    private int colorIndex;

    public SvgPathGraphics(final ColorDrawSink target) {
        super(target);

        this.target = target;
    }

    @Override
    public final void clearRect(final int x, final int y, final int width, final int height) {
    }

    @Override
    public final void clip(final Shape s) {
        if (this.getClip() == null) {
            // The first clip is stored as given; later ones are intersected with the current clip,
            // so clipRect can only narrow it.
            this.backend.setClip(s);
        } else {
            final Area tmp = new Area(this.getClip());

            tmp.intersect(new Area(s));

            this.backend.setClip(tmp);
        }

        this.toPath(s);
    }

    @Override
    public final void setClip(final Shape s) {
        this.backend.setClip(s);
    }

    @Override
    public final void clipRect(final int x, final int y, final int width, final int height) {
        this.clip(new Rectangle(x, y, width, height));
    }

    @Override
    public final boolean drawImageRegion(final Image image, final int dx, final int dy, final int width, final int height, final int sx, final int sy) {
        return false;
    }

    @Override
    public final void fill(Shape s) {
        final Shape clip = this.getClip();

        if (clip != null) {
            Area a = new Area(s);

            try {
                // The clip is mapped back into user space with the inverse transform so it can be
                // compared with the untransformed shape.
                final Area b = new Area(clip).createTransformedArea(this.getTransform().createInverse());

                // Intersects only when the bounds overlap; disjoint shapes are emptied.
                if (b.getBounds().intersects(a.getBounds())) {
                    a.intersect(b);
                } else {
                    a.reset();
                }
            } catch (final NoninvertibleTransformException ex) {
                ex.printStackTrace();
            }

            s = a;
        }

        // An emptied area has no segments, so toPath builds no commands for it.
        this.target.addPath(s.getBounds2D(),
                this.toPath(s), this.colorIndex);
    }

    private String toPath(final Shape s) {
        final StringBuilder sb = new StringBuilder();
        // Segments are read in the shape's own coordinates; toDevicePoint then maps each point, so
        // the transform is applied exactly once.
        final PathIterator it = s.getPathIterator(null);

        new Point2D.Double();
        new Point2D.Double();

        final double[] coords = new double[6];
        // True while the current subpath has drawn segments that no Z has closed yet.
        boolean lastLine = false;

        while (!it.isDone()) {
            switch (it.currentSegment(coords)) {
                case PathIterator.SEG_CLOSE -> {
                    // An explicit close clears lastLine so the subpath is not closed twice.
                    sb.append("Z ");

                    lastLine = false;
                }
                case PathIterator.SEG_QUADTO -> {
                    final Point2D p1 = this.backend.toDevicePoint(coords[0], coords[1]);
                    final Point2D p2 = this.backend.toDevicePoint(coords[2], coords[3]);

                    sb.append("Q ");
                    sb.append(Double.toString(p1.getX())).append(' ').append(Double.toString(p1.getY())).append(' ');
                    sb.append(Double.toString(p2.getX())).append(' ').append(Double.toString(p2.getY())).append(' ');

                    lastLine = true;
                }
                case PathIterator.SEG_CUBICTO -> {
                    final Point2D p1 = this.backend.toDevicePoint(coords[0], coords[1]);
                    final Point2D p2 = this.backend.toDevicePoint(coords[2], coords[3]);
                    final Point2D p3 = this.backend.toDevicePoint(coords[4], coords[5]);

                    sb.append("C ");
                    sb.append(Double.toString(p1.getX())).append(' ').append(Double.toString(p1.getY())).append(' ');
                    sb.append(Double.toString(p2.getX())).append(' ').append(Double.toString(p2.getY())).append(' ');
                    sb.append(Double.toString(p3.getX())).append(' ').append(Double.toString(p3.getY())).append(' ');

                    lastLine = true;
                }
                case PathIterator.SEG_LINETO -> {
                    final Point2D p1 = this.backend.toDevicePoint(coords[0], coords[1]);

                    sb.append("L ");
                    sb.append(Double.toString(p1.getX())).append(' ').append(Double.toString(p1.getY())).append(' ');

                    lastLine = true;
                }
                case PathIterator.SEG_MOVETO -> {
                    // Close the previous subpath before starting a new one.
                    if (lastLine) {
                        sb.append("Z ");
                    }
                    lastLine = false;

                    final Point2D p1 = this.backend.toDevicePoint(coords[0], coords[1]);

                    sb.append("M ");
                    sb.append(Double.toString(p1.getX())).append(' ').append(Double.toString(p1.getY())).append(' ');
                }
                default -> {
                    // PathIterator defines only these five segment types, so this is reached only
                    // by an iterator outside that contract.
                    throw new RuntimeException("unexpected constant in path iterator");
                }
            }

            it.next();
        }

        // Every subpath ends closed: a line from (0,0) to (10,0), with an identity device mapping,
        // gives M 0.0 0.0 L 10.0 0.0 Z.
        if (lastLine) {
            sb.append("Z");
        }

        final String svg = sb.toString();

        // Each coordinate is followed by a space, so a path ending in a close segment ends in Z
        // and a space, which is trimmed here.
        return svg.endsWith(" ") ? svg.substring(0, svg.length() - 1)
                : svg;
    }

    @Override
    public final void setColor(final Color c) {
        final Color c2 = c == null ? Color.WHITE : c;

        // null counts as white. With red and blue in the sink, blue gives index 2, while green is
        // appended and gets index 3, the new size.
        if (this.target.getColors().contains(c2)) {
            this.colorIndex = this.target.getColors().indexOf(c2) + 1;
        } else {
            this.target.getColors().add(c2);
            this.colorIndex = this.target.getColors().size();
        }
    }
}
