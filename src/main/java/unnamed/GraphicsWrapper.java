/*
 * Wraps a Graphics2D and forwards each overridden call to it unchanged, except for outlines of
 * axis-aligned lines and rectangles. For those draws, the wrapper switches the delegate's
 * stroke-control hint to normalize just for that one call. enableNormalizedStroke reads the
 * current hint into savedStrokeHint and sets normalize; restoreStrokeHint writes the saved value
 * back. The two must run as a pair around a single delegate draw, because one shared field holds
 * the saved value and nesting would overwrite it. The normalizeStrokes flag turns both helpers
 * into no-ops, and create() wraps the delegate's copies so child contexts keep the same behaviour.
 */
package unnamed;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.text.AttributedCharacterIterator;
import java.util.Map;

/**
 * Wrapper for Graphics2D
 */
public final class GraphicsWrapper extends Graphics2D {

    /**
     * Delegate object
     */
    private final Graphics2D delegate;

    /**
     * Stored existing stroke hint value
     */
    private Object savedStrokeHint = RenderingHints.VALUE_STROKE_PURE;

    /**
     * Whether strokes of orthogonal lines and rectangles are normalized
     */
    private boolean normalizeStrokes = true;

    /**
     * Creates a GraphicsWrapper around a Graphics2D object
     *
     * @param delegate Delegate object
     */
    public GraphicsWrapper(final Graphics2D delegate) {
        // Every overridden method dereferences this field, so the delegate must be non-null for
        // the wrapper to be usable. All drawing state such as transform, colour, clip and hints
        // lives in the delegate alone.
        this.delegate = delegate;
    }

    /**
     * Enables normalized stroke control for pixel-aligned orthogonal lines
     */
    private void enableNormalizedStroke() {
        // Returning before the hint is read leaves savedStrokeHint and the delegate's hint
        // untouched. Whatever stroke-control value the caller set stays in force for every draw.
        if (!normalizeStrokes) {
            return;
        }
        // The hint is read again on each call rather than cached once, so a value the caller set
        // between draws is respected. For example, if the caller set PURE, a drawRect switches to
        // NORMALIZE for that call only and then puts PURE back. This read replaces the field's
        // initial value.
        savedStrokeHint = delegate.getRenderingHint(RenderingHints.KEY_STROKE_CONTROL);
        delegate.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
    }

    /**
     * Restores previous stroke control value
     */
    private void restoreStrokeHint() {
        // This repeats the flag test in enableNormalizedStroke, so a wrapper with normalization
        // off never writes a stored value over the delegate's current hint.
        if (!normalizeStrokes) {
            return;
        }
        // Puts back exactly the value captured by the most recent enableNormalizedStroke, which is
        // why enable and restore must bracket one draw with no other enable in between.
        delegate.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, savedStrokeHint);
    }

    @Override
    public final void addRenderingHints(final Map hints) {
        delegate.addRenderingHints(hints);
    }

    @Override
    public final void clip(final Shape s) {
        delegate.clip(s);
    }

    /**
     * Only a Line2D whose endpoints share an x or a y, or one of the three rectangle shape types,
     * is normalized. Every other shape is drawn with the caller's hint as it stands, including a
     * general path that happens to trace a rectangle.
     */
    @Override
    public final void draw(final Shape s) {

        // Check for orthogonal line segment
        boolean normalized = false;
        if (s instanceof Line2D) {

            // If match, enable normalized stroke rendering
            final Line2D line = (Line2D) s;
            // The test uses exact double equality. A line from (10,5) to (10,40) is vertical and
            // qualifies, but (10,5) to (10.0001,40) does not and is drawn with the caller's hint.
            // A zero-length line also qualifies because both tests hold.
            if ((line.getX1() == line.getX2()) || (line.getY1() == line.getY2())) {
                normalized = true;
                enableNormalizedStroke();
            }

        // Check for rectangle
        } else if (s instanceof Rectangle2D || s instanceof Rectangle || s instanceof RoundRectangle2D) {

            // If match, enable normalized stroke rendering
            normalized = true;
            enableNormalizedStroke();
        }

        // Draw object, then restore stroke control
        delegate.draw(s);
        // The local flag makes restore run only when enable ran for this draw. Without it, drawing
        // a diagonal line would write the value stored by an earlier draw back over whatever hint
        // the caller has set since.
        if (normalized) {
            restoreStrokeHint();
        }
    }

    @Override
    public final void drawGlyphVector(final GlyphVector g, final float x, final float y) {
        delegate.drawGlyphVector(g, x, y);
    }

    @Override
    public final boolean drawImage(final Image img, final AffineTransform xform, final ImageObserver obs) {
        return delegate.drawImage(img, xform, obs);
    }

    @Override
    public final void drawImage(final BufferedImage img, final BufferedImageOp op, final int x, final int y) {
        delegate.drawImage(img, op, x, y);
    }

    @Override
    public final void drawRenderableImage(final RenderableImage img, final AffineTransform xform) {
        delegate.drawRenderableImage(img, xform);
    }

    @Override
    public final void drawRenderedImage(final RenderedImage img, final AffineTransform xform) {
        delegate.drawRenderedImage(img, xform);
    }

    @Override
    public final void drawString(final String str, final int x, final int y) {
        delegate.drawString(str, x, y);
    }

    @Override
    public final void drawString(final String str, final float x, final float y) {
        delegate.drawString(str, x, y);
    }

    @Override
    public final void drawString(final AttributedCharacterIterator iterator, final int x, final int y) {
        delegate.drawString(iterator, x, y);
    }

    @Override
    public final void drawString(final AttributedCharacterIterator iterator, final float x, final float y) {
        delegate.drawString(iterator, x, y);
    }

    /**
     * Fills are forwarded without touching the stroke-control hint. Only the outline methods of
     * this class change it.
     */
    @Override
    public final void fill(final Shape s) {
        delegate.fill(s);
    }

    @Override
    public final Color getBackground() {
        return delegate.getBackground();
    }

    @Override
    public final Composite getComposite() {
        return delegate.getComposite();
    }

    @Override
    public final GraphicsConfiguration getDeviceConfiguration() {
        return delegate.getDeviceConfiguration();
    }

    @Override
    public final FontRenderContext getFontRenderContext() {
        return delegate.getFontRenderContext();
    }

    @Override
    public final Paint getPaint() {
        return delegate.getPaint();
    }

    /**
     * Between draws this returns the caller's own stroke-control value, because each normalized
     * draw restores the saved value before returning.
     */
    @Override
    public final Object getRenderingHint(final RenderingHints.Key hintKey) {
        return delegate.getRenderingHint(hintKey);
    }

    @Override
    public final RenderingHints getRenderingHints() {
        return delegate.getRenderingHints();
    }

    @Override
    public final Stroke getStroke() {
        return delegate.getStroke();
    }

    @Override
    public final AffineTransform getTransform() {
        return delegate.getTransform();
    }

    @Override
    public final boolean hit(final Rectangle rect, final Shape s, final boolean onStroke) {
        return delegate.hit(rect, s, onStroke);
    }

    @Override
    public final void rotate(final double theta) {
        delegate.rotate(theta);
    }

    @Override
    public final void rotate(final double theta, final double x, final double y) {
        delegate.rotate(theta, x, y);
    }

    @Override
    public final void scale(final double sx, final double sy) {
        delegate.scale(sx, sy);
    }

    @Override
    public final void setBackground(final Color color) {
        delegate.setBackground(color);
    }

    @Override
    public final void setComposite(final Composite comp) {
        delegate.setComposite(comp);
    }

    @Override
    public final void setPaint(final Paint paint) {
        delegate.setPaint(paint);
    }

    @Override
    public final void setRenderingHint(final RenderingHints.Key hintKey, final Object hintValue) {
        // A stroke-control value set here becomes the value the next normalized draw saves and
        // then restores, so it is back in force after each such draw.
        delegate.setRenderingHint(hintKey, hintValue);
    }

    @Override
    public final void setRenderingHints(final Map hints) {
        delegate.setRenderingHints(hints);
    }

    @Override
    public final void setStroke(final Stroke s) {
        delegate.setStroke(s);
    }

    @Override
    public final void setTransform(final AffineTransform Tx) {
        delegate.setTransform(Tx);
    }

    @Override
    public final void shear(final double shx, final double shy) {
        delegate.shear(shx, shy);
    }

    @Override
    public final void transform(final AffineTransform Tx) {
        delegate.transform(Tx);
    }

    @Override
    public final void translate(final int x, final int y) {
        delegate.translate(x, y);
    }

    @Override
    public final void translate(final double tx, final double ty) {
        delegate.translate(tx, ty);
    }

    @Override
    public final void clearRect(final int x, final int y, final int width, final int height) {
        delegate.clearRect(x, y, width, height);
    }

    @Override
    public final void clipRect(final int x, final int y, final int width, final int height) {
        delegate.clipRect(x, y, width, height);
    }

    @Override
    public final void copyArea(final int x, final int y, final int width, final int height, final int dx, final int dy) {
        delegate.copyArea(x, y, width, height, dx, dy);
    }

    /**
     * Wrapping the delegate's copy keeps normalization in child contexts created from this one.
     * The cast requires the delegate's create to return a Graphics2D. The new wrapper starts with
     * normalizeStrokes true, whatever this wrapper's flag is, and has its own saved-hint field.
     */
    @Override
    public final Graphics create() {
        return new GraphicsWrapper((Graphics2D)delegate.create());
    }

    /**
     * Only the delegate holds resources, so disposing it is all that is needed. The wrapper must
     * not be drawn on afterwards.
     */
    @Override
    public final void dispose() {
        delegate.dispose();
    }

    @Override
    public final void drawArc(final int x, final int y, final int width, final int height, final int startAngle, final int arcAngle) {
        delegate.drawArc(x, y, width, height, startAngle, arcAngle);
    }

    @Override
    public final boolean drawImage(final Image img, final int x, final int y, final ImageObserver observer) {
        return delegate.drawImage(img, x, y, observer);
    }

    @Override
    public final boolean drawImage(final Image img, final int x, final int y, final Color bgcolor, final ImageObserver observer) {
        return delegate.drawImage(img, x, y, bgcolor, observer);
    }

    @Override
    public final boolean drawImage(final Image img, final int x, final int y, final int width, final int height, final ImageObserver observer) {
        return delegate.drawImage(img, x, y, width, height, observer);
    }

    @Override
    public final boolean drawImage(final Image img, final int x, final int y, final int width, final int height, final Color bgcolor, final ImageObserver observer) {
        return delegate.drawImage(img, x, y, width, height, bgcolor, observer);
    }

    @Override
    public final boolean drawImage(final Image img, final int dx1, final int dy1, final int dx2, final int dy2, final int sx1, final int sy1, final int sx2, final int sy2, final ImageObserver observer) {
        return delegate.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, observer);
    }

    @Override
    public final boolean drawImage(final Image img, final int dx1, final int dy1, final int dx2, final int dy2, final int sx1, final int sy1, final int sx2, final int sy2, final Color bgcolor, final ImageObserver observer) {
        return delegate.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, bgcolor, observer);
    }

    /**
     * Uses the same axis-aligned test as draw, applied to int coordinates. For example,
     * (0,10)-(50,10) is horizontal and normalized, while (0,0)-(1,1) is drawn with the caller's
     * hint unchanged.
     */
    @Override
    public final void drawLine(final int x1, final int y1, final int x2, final int y2) {

        // If orthogonal, enable normalized stroke rendering
        boolean normalized = false;
        if ((x1 == x2) || (y1 == y2)) {
            normalized = true;
            enableNormalizedStroke();
        }

        // Draw object, then restore stroke control
        delegate.drawLine(x1, y1, x2, y2);
        if (normalized) {
            restoreStrokeHint();
        }
    }

    /**
     * Ovals, arcs, polylines and polygons are never normalized, even when a polygon's edges are
     * all horizontal or vertical.
     */
    @Override
    public final void drawOval(final int x, final int y, final int width, final int height) {
        delegate.drawOval(x, y, width, height);
    }

    @Override
    public final void drawPolygon(final int[] xPoints, final int[] yPoints, final int nPoints) {
        delegate.drawPolygon(xPoints, yPoints, nPoints);
    }

    @Override
    public final void drawPolyline(final int[] xPoints, final int[] yPoints, final int nPoints) {
        delegate.drawPolyline(xPoints, yPoints, nPoints);
    }

    /**
     * Rounded rectangle outlines are normalized whenever the flag is on, with no shape test. This
     * matches the RoundRectangle2D case in draw, so both ways of drawing the shape render alike.
     */
    @Override
    public final void drawRoundRect(final int x, final int y, final int width, final int height, final int arcWidth, final int arcHeight) {
        enableNormalizedStroke();
        delegate.drawRoundRect(x, y, width, height, arcWidth, arcHeight);
        restoreStrokeHint();
    }

    @Override
    public final void fillArc(final int x, final int y, final int width, final int height, final int startAngle, final int arcAngle) {
        delegate.fillArc(x, y, width, height, startAngle, arcAngle);
    }

    @Override
    public final void fillOval(final int x, final int y, final int width, final int height) {
        delegate.fillOval(x, y, width, height);
    }

    @Override
    public final void fillPolygon(final int[] xPoints, final int[] yPoints, final int nPoints) {
        delegate.fillPolygon(xPoints, yPoints, nPoints);
    }

    /**
     * Filled rectangles, like all fills, use whatever stroke-control hint the caller set.
     */
    @Override
    public final void fillRect(final int x, final int y, final int width, final int height) {
        delegate.fillRect(x, y, width, height);
    }

    @Override
    public final void fillRoundRect(final int x, final int y, final int width, final int height, final int arcWidth, final int arcHeight) {
        delegate.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
    }

    @Override
    public final Shape getClip() {
        return delegate.getClip();
    }

    @Override
    public final Rectangle getClipBounds() {
        return delegate.getClipBounds();
    }

    @Override
    public final Color getColor() {
        return delegate.getColor();
    }

    @Override
    public final Font getFont() {
        return delegate.getFont();
    }

    @Override
    public final FontMetrics getFontMetrics(final Font f) {
        return delegate.getFontMetrics(f);
    }

    @Override
    public final void setClip(final Shape clip) {
        delegate.setClip(clip);
    }

    @Override
    public final void setClip(final int x, final int y, final int width, final int height) {
        delegate.setClip(x, y, width, height);
    }

    @Override
    public final void setColor(final Color c) {
        delegate.setColor(c);
    }

    @Override
    public final void setFont(final Font font) {
        delegate.setFont(font);
    }

    @Override
    public final void setPaintMode() {
        delegate.setPaintMode();
    }

    @Override
    public final void setXORMode(final Color c1) {
        delegate.setXORMode(c1);
    }

    /**
     * Unlike drawRect, this is forwarded without normalization. The delegate draws the 3D
     * rectangle itself rather than through this wrapper's drawRect.
     */
    @Override
    public final void draw3DRect(final int x, final int y, final int width, final int height, final boolean raised) {
        delegate.draw3DRect(x, y, width, height, raised);
    }

    @Override
    public final void fill3DRect(final int x, final int y, final int width, final int height, final boolean raised) {
        delegate.fill3DRect(x, y, width, height, raised);
    }

    /**
     * This matches the no-argument create, but the delegate's copy is also translated and clipped
     * to the given rectangle before it is wrapped.
     */
    @Override
    public final Graphics create(final int x, final int y, final int width, final int height) {
        return new GraphicsWrapper((Graphics2D)delegate.create(x, y, width, height));
    }

    @Override
    public final void drawBytes(final byte[] data, final int offset, final int length, final int x, final int y) {
        delegate.drawBytes(data, offset, length, x, y);
    }

    @Override
    public final void drawChars(final char[] data, final int offset, final int length, final int x, final int y) {
        delegate.drawChars(data, offset, length, x, y);
    }

    @Override
    public final void drawPolygon(final Polygon p) {
        delegate.drawPolygon(p);
    }

    /**
     * Plain rectangle outlines are always bracketed by enable and restore, so the restore runs
     * only after the delegate's drawRect returns.
     */
    @Override
    public final void drawRect(final int x, final int y, final int width, final int height) {
        enableNormalizedStroke();
        delegate.drawRect(x, y, width, height);
        restoreStrokeHint();
    }

    @Override
    public final void fillPolygon(final Polygon p) {
        delegate.fillPolygon(p);
    }

    @Override
    public final Rectangle getClipBounds(final Rectangle r) {
        return delegate.getClipBounds(r);
    }

    @Override
    public final FontMetrics getFontMetrics() {
        return delegate.getFontMetrics();
    }

    @Override
    public final boolean hitClip(final int x, final int y, final int width, final int height) {
        return delegate.hitClip(x, y, width, height);
    }

    /**
     * Returns whether strokes of orthogonal lines and rectangles are normalized
     *
     * @return Whether strokes of orthogonal lines and rectangles are normalized
     */
    public final boolean getNormalizeStrokes() {
        return normalizeStrokes;
    }

    /**
     * Sets whether strokes of orthogonal lines and rectangles are normalized
     *
     * @param normalizeStrokes Whether strokes of orthogonal lines and rectangles are normalized
     */
    public final void setNormalizeStrokes(final boolean normalizeStrokes) {
        // The change applies from the next draw call. Turning the flag off makes every outline
        // draw use the caller's own stroke-control hint.
        this.normalizeStrokes = normalizeStrokes;
    }

    /**
     * Returns the wrapped graphics object
     *
     * @return Wrapped object
     */
    public final Graphics2D getDelegate() {
        // Drawing directly on the returned object bypasses normalization. State changes made
        // through it are seen by the wrapper too, since the wrapper forwards all state calls to
        // this same object.
        return delegate;
    }
}
