package unnamed;

import java.awt.Color;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.BufferedOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Creates vector graphics directly into an RTF document.
 * 
 */
public final class RtfVectorCanvas extends VectorGraphics {
    // The current state of the drawing area.
    private final DrawState state = new DrawState();

    // The current clipping shape.
    private Shape clipShape;

    // Whether the drawing is clipped.
    private boolean clipped;

    // Whether the drawing has ended.
    private boolean ended;

    /**
     * Create a new RtfVectorCanvas.
     * 
     * @param out    the OutputStream to write to
     * @param bounds the initial bounds
     */
    public RtfVectorCanvas(BufferedOutputStream out, Rectangle2D bounds) {
        // The third argument is passed to the superclass; its meaning is defined there, so keep it
        // in step with the scale this class reads back.
        super(out, bounds, 28.944444444444443);
    }

    @Override
    public final VectorGraphics2D createGraphics() {
        // Lazily created once and then reused, so every call returns the same graphics object.
        if (graphics == null) {
            graphics = new ShapeGraphics(this);
        }
        return graphics;
    }

    @Override
    public final void begin() {
        // The header words are written in a fixed order with fixed values; inserting, removing or
        // reordering any of them shifts everything the reader parses after it.
        writeInt(0, 2, false);
        // The first rectangle is the bounds divided by scale, while later rectangles are written
        // unscaled; emitPoint multiplies by scale again, so this one comes out in the bounds' own
        // units.
        emitRect(new Rectangle2D.Double(0, 0, bounds.getWidth() / scale, bounds.getHeight() / scale), false);
        writeInt(17, 2, false);
        writeInt(767, 2, false);
        writeInt(3072, 2, false);
        writeInt(-2, 2, false);
        writeInt(0, 2, false);
        writeInt(2084, 2, false);
        writeInt(0, 2, false);
        writeInt(2084, 2, false);
        writeInt(0, 2, false);
        emitRect(bounds, false);
        writeInt(0, 2, false);
        writeInt(30, 2, false);
        writeInt(1, 2, false);
        writeInt(10, 2, false);
        emitRect(bounds, false);
    }

    @Override
    public final void end() {
        // Terminates the stream; nothing should be written after end.
        writeInt(255, 2, false);
        ended = true;
    }

    @Override
    public final Point2D toDevice(Point2D point) {
        // Mutates and returns the same point instead of a copy, so callers must not reuse a point
        // they still need unscaled.
        point.setLocation(point.getX() * scale, point.getY() * scale);
        return point;
    }

    /**
     * Emit a rectangle.
     * 
     * @param rect     the rectangle to emit
     * @param relative whether the rectangle coordinate is relative to the origin
     */
    private void emitRect(Rectangle2D rect, boolean relative) {
        // A rectangle goes out as two corner points, top-left then bottom-right, each written y
        // before x by emitPoint.
        emitPoint(new Point2D.Double(rect.getX(), rect.getY()), relative);
        emitPoint(new Point2D.Double(rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight()), relative);
    }

    /**
     * Emit a point.
     * 
     * @param point    the point to emit
     * @param relative whether the point coordinate is relative to the origin
     */
    private void emitPoint(Point2D point, boolean relative) {
        // Relative points are shifted by the origin before scaling, so the origin must be set
        // before emitting relative geometry.
        if (relative) {
            point.setLocation(point.getX() - this.origin.getX(), point.getY() - this.origin.getY());
        }

        point = toDevice(point);
        // Y is written before X; swapping these lines transposes every coordinate in the output.
        writeScaled(point.getY(), 2, false);
        writeScaled(point.getX(), 2, false);
    }

    /**
     * Set the clipping region.
     * 
     * @param clipShape the shape to clip
     */
    public final void setClipArea(Shape clipShape) {
        this.clip = new Area(clipShape);
    }

    /**
     * Intersect the clipping region with the given bounds, or start it with them if there is none.
     * 
     * @param bounds the clipping bounds
     */
    public final void initBounds(Rectangle2D bounds) {
        if (clip == null) {
            // With no clip yet, the bounds themselves become the clip in device space through the
            // current transform.
            clip = new Area(bounds).createTransformedArea(getTransform());
        } else {
            // Intersects a copy and then swaps it in, so an Area still referenced elsewhere as the
            // old clip is not changed in place.
            Area tmpClip = new Area(clip);
            tmpClip.intersect(new Area(new Area(bounds).createTransformedArea(getTransform())));
            clip = tmpClip;
        }
    }

    /**
     * @return the current state of the drawing area
     */
    public final DrawState getState() {
        return state;
    }

    /**
     * Apply the given state to the drawing area.
     * 
     * @param drawState the state to apply
     */
    public final void applyState(DrawState drawState) {
        // Copies the coordinates into the current origin before the field is replaced below, so
        // anything holding the old origin object sees the new values too.
        state.origin.setLocation(drawState.origin.getX(), drawState.origin.getY());

        writeInt(7, 2, false);
        // Size is multiplied by scale here and written directly, not through emitPoint, so it is
        // scaled exactly once.
        writeScaled(drawState.size.getWidth() * scale, 2, false);
        writeScaled(drawState.size.getHeight() * scale, 2, false);

        writeInt(8, 2, false);
        writeInt(drawState.lineWidth, 2, false);

        // After this the state shares origin and size objects with drawState, so later changes to
        // either are visible in both.
        state.origin = drawState.origin;
        state.size = drawState.size;
        state.lineWidth = drawState.lineWidth;
    }

    /**
     * Set the size stored in the drawing state and write it.
     * 
     * @param width  the width
     * @param height the height
     */
    public final void setPageSize(double width, double height) {
        writeInt(7, 2, false);
        // The stored size is unscaled; only the written values are multiplied by scale.
        state.size.setSize(width, height);
        writeScaled(width * scale, 2, false);
        writeScaled(height * scale, 2, false);
    }

    /**
     * Draw a rectangular bounding box around the given rectangle.
     * 
     * @param bounds the rectangle
     */
    public final void drawBoundsFrame(Rectangle2D bounds) {
        int colorTag = 48;
        // Only the translation of the transform is applied; scale, rotation and shear are ignored
        // for this frame.
        Rectangle2D rect = new Rectangle2D.Float((float) bounds.getMinX() + (float) transform.getTranslateX(), (float) bounds.getMinY() + (float) transform.getTranslateY(), (float) bounds.getWidth(), (float) bounds.getHeight());
        if (clipShape != null && clipped) {
            // Clipped drawing is not handled separately
        }

        emitTaggedRect(colorTag, rect);
    }

    /**
     * Write a rectangle with the given color tag.
     * 
     * @param colorTag the color tag
     * @param rect     the rectangle
     */
    public final void emitTaggedRect(int colorTag, Rectangle2D rect) {
        // Tags 48 and 52 need a foreground color and tag 50 needs a background; any other
        // combination writes nothing.
        if (color != null && (colorTag == 48 || colorTag == 52)) {
            writeInt(colorTag, 2, false);
            emitRect(rect, true);
        } else if (background != null && colorTag == 50) {
            writeInt(colorTag, 2, false);
            emitRect(rect, true);
        }
    }

    /**
     * Write a positioned rectangle.
     * 
     * @param rect the rectangle to write
     * @param x    the x coordinate
     * @param y    the y coordinate
     */
    public final void emitPositionedRect(Rectangle2D rect, double x, double y) {
        int colorTag = 64;
        if (clipShape != null && clipped) {
            // Clipped drawing is not handled separately
        }

        if (color != null) {
            writeInt(11, 2, false);
            // x and y are swapped on purpose because emitPoint writes y first; with the arguments
            // as given, x is written first here.
            emitPoint(new Point2D.Double(y, x), true);
            writeInt(colorTag, 2, false);
            emitRect(rect, true);
        } else if (background != null) {
        }
    }

    /**
     * Write the polygons of a shape, clipped to the current clipping region.
     * 
     * @param colorTag the color tag
     * @param shape    the shape to draw
     */
    public final void emitShape(int colorTag, Shape shape) {
        // Nothing is emitted when there is no foreground color.
        if (color != null) {
            Area polyRect = new Area(shape);
            polyRect = polyRect.createTransformedArea(transform);
            if (clip != null) {
                // The clip is already in device space, so shape and clip are in the same space
                // once the shape is transformed.
                polyRect.intersect(new Area(clip));
            }

            GeneralPath polygon = null;
            // A flattening iterator yields only move, line and close segments, so the quad and
            // cubic branches act only as a fallback.
            PathIterator pathIt = polyRect.getPathIterator(null, precision);
            int pairs = 0;
            float[] coords = new float[6];
            while (!pathIt.isDone()) {
                float[] coordinates;
                int segment;
                switch (segment = pathIt.currentSegment(coordinates = coords)) {
                    case PathIterator.SEG_LINETO:
                    case PathIterator.SEG_CLOSE:
                        // This assumes a MOVETO came first; a path that starts with another
                        // segment would hit a null polygon.
                        polygon.lineTo(coordinates[0], coordinates[1]);
                        ++pairs;
                        break;
                    case PathIterator.SEG_QUADTO:
                        // Control points are added as plain line vertices; the curve is not
                        // evaluated.
                        for (int q = 0; q < 4; q += 2) {
                            polygon.lineTo(coordinates[q], coordinates[q + 1]);
                            ++pairs;
                        }
                        break;
                    case PathIterator.SEG_CUBICTO:
                        for (int c = 0; c < 6; c += 2) {
                            polygon.lineTo(coordinates[c], coordinates[c + 1]);
                            ++pairs;
                        }
                        break;
                    case PathIterator.SEG_MOVETO:
                        // A new MOVETO flushes the polygon collected so far; the last one is
                        // flushed after the loop.
                        if (polygon != null) {
                            PathIterator polyIt = polygon.getPathIterator(null);

                            writeInt(116, 2, false);
                            // Record length is 4 per point plus 10; for example, 5 points give
                            // 5*4+10 = 30.
                            writeInt((pairs << 2) + 10, 2, false);
                            emitRect(polygon.getBounds2D(), true);

                            float[] tmpCoords = new float[6];
                            while (!polyIt.isDone()) {
                                int polySegment;
                                switch (polySegment = polyIt.currentSegment(tmpCoords)) {
                                    case PathIterator.SEG_MOVETO:
                                    case PathIterator.SEG_LINETO:
                                        emitPoint(new Point2D.Double(tmpCoords[0], tmpCoords[1]), true);
                                        break;
                                }

                                polyIt.next();
                            }
                        }

                        polygon = new GeneralPath();
                        polygon.moveTo(coordinates[0], coordinates[1]);
                        // Restarts at 1 to count the MOVETO point itself.
                        pairs = 1;
                        break;
                }

                pathIt.next();
            }

            // Flushes the final polygon, which no later MOVETO closes.
            if (polygon != null) {
                PathIterator polyIt = polygon.getPathIterator(null);

                writeInt(116, 2, false);
                writeInt((pairs << 2) + 10, 2, false);
                emitRect(polygon.getBounds2D(), true);

                while (!polyIt.isDone()) {
                    int polySegment;
                    switch (polySegment = polyIt.currentSegment(coords)) {
                        case PathIterator.SEG_MOVETO:
                        case PathIterator.SEG_LINETO:
                            emitPoint(new Point2D.Double(coords[0], coords[1]), true);
                            break;
                    }

                    polyIt.next();
                }
            }
        } else if (background != null) {
        }
    }

    /**
     * Write a region shape.
     * 
     * @param colorTag the color tag
     * @param shape    the shape to write
     */
    public final void fillShape(int colorTag, Shape shape) {
        if (color != null) {
            Area polyRect;
            polyRect = new Area(shape);
            polyRect = polyRect.createTransformedArea(transform);

            PathIterator pathIt = polyRect.getPathIterator(null, precision);
            // Each subpath becomes a SortablePath so they can be ordered by their smallest x
            // below.
            ArrayList subPaths = new ArrayList();
            SortablePath polygon = null;
            float[] coords = new float[6];

            while (!pathIt.isDone()) {
                int segment;
                switch (segment = pathIt.currentSegment(coords)) {
                    case PathIterator.SEG_LINETO:
                    case PathIterator.SEG_CLOSE:
                        polygon.add(new Point2D.Double(coords[0], coords[1]));
                        break;
                    case PathIterator.SEG_QUADTO:
                        for (int q = 0; q < 4; q += 2) {
                            polygon.add(new Point2D.Double(coords[q], coords[q + 1]));
                        }
                        break;
                    case PathIterator.SEG_CUBICTO:
                        for (int c = 0; c < 6; c += 2) {
                            polygon.add(new Point2D.Double(coords[c], coords[c + 1]));
                        }
                        break;
                    case PathIterator.SEG_MOVETO:
                        if (polygon != null) {
                            subPaths.add(polygon);
                        }
                        polygon = new SortablePath();
                        polygon.add(new Point2D.Double(coords[0], coords[1]));
                        break;
                }

                pathIt.next();
            }

            // Empty trailing polygons are skipped, but earlier ones added at a MOVETO are kept
            // unchecked.
            if (polygon != null && !polygon.isEmpty()) {
                subPaths.add(polygon);
            }

            Collections.sort(subPaths);

            /*
             * Emit each polygon, ordered by its smallest x coordinate. Polygons with a negative winding sum are filled with the background color.
             */
            for (Object subPath : subPaths) {
                polygon = (SortablePath) subPath;

                double sum = 0;
                if (polygon.size() != 0) {
                    Point2D first = (Point2D) polygon.get(0), prev = first;
                    for (int p = 1; p < polygon.size(); ++p) {
                        Point2D cur = (Point2D) polygon.get(p);
                        // Shoelace-style edge sum, closed by the wrap-around term below. For the
                        // square (0,0),(1,0),(1,1),(0,1) the sum is 2, which is positive, so it is
                        // not treated as clockwise.
                        sum += (cur.getX() - prev.getX()) * (cur.getY() + prev.getY());
                        prev = cur;
                    }
                    sum += (first.getX() - prev.getX()) * (first.getY() + prev.getY());
                }

                // In y-down device space a negative sum marks the reversed orientation, which is
                // painted in background (or white) to cut a hole.
                boolean clockwise = sum < 0;
                GeneralPath path = null;
                boolean isEmpty = true;

                // Draw the background color of the subtracted regions
                if (clockwise) {
                    writeInt(26, 2, false);
                    emitColor(background != null ? background : Color.WHITE);
                } else {
                    writeInt(26, 2, false);
                    emitColor(color);
                }

                for (Object element : polygon) {
                    Point2D point = (Point2D) element;
                    if (isEmpty) {
                        path = new GeneralPath();
                        path.moveTo((float) point.getX(), (float) point.getY());
                        isEmpty = false;
                    } else {
                        path.lineTo((float) point.getX(), (float) point.getY());
                    }
                }

                writeInt(116, 2, false);
                // Uses the point count of the polygon, so the record length matches the points
                // written below.
                writeInt((polygon.size() << 2) + 10, 2, false);
                // This relies on the polygon having at least one point; an empty polygon leaves
                // path null.
                emitRect(path.getBounds2D(), true);

                PathIterator polyIt = path.getPathIterator(null);
                while (!polyIt.isDone()) {
                    int polySegment;
                    switch (polySegment = polyIt.currentSegment(coords)) {
                        case PathIterator.SEG_MOVETO:
                        case PathIterator.SEG_LINETO:
                            emitPoint(new Point2D.Double(coords[0], coords[1]), true);
                            break;
                    }

                    polyIt.next();
                }
            }
        } else if (background != null) {
        }
    }

    public final void setForeground(Color color) {
        // Alpha is blended against the background (or white) because the output holds only opaque
        // colors. For example, red at alpha 128 over white gives about (255,127,127).
        if (color != null && color.getAlpha() < 255) {
            double opacity = color.getAlpha() / 255.0, transparency = 1 - opacity;
            Color bg = background != null ? background : Color.WHITE;
            color = new Color((int) (color.getRed() * opacity + bg.getRed() * transparency), (int) (color.getGreen() * opacity + bg.getGreen() * transparency), (int) (color.getBlue() * opacity + bg.getBlue() * transparency));
        }

        this.color = color;
        // The field is cleared on null, but no color record is written.
        if (color == null) {
            return;
        }

        writeInt(26, 2, false);
        emitColor(color);
    }

    public final void emitBackground(Color color) {
        this.background = color;
        if (color == null) {
            return;
        }

        writeInt(27, 2, false);
        emitColor(color);
    }

    private void emitColor(Color c) {
        float[] rgbOut = new float[3];
        c.getRGBColorComponents(rgbOut);

        // Components in 0..1 are widened to the 16-bit range 0..65535.
        writeScaled(rgbOut[0] * 65535, 2, false);
        writeScaled(rgbOut[1] * 65535, 2, false);
        writeScaled(rgbOut[2] * 65535, 2, false);
    }
}
