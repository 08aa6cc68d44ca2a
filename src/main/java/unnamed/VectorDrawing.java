/*
 * Holds parsed shapes and their bounds, and paints the shapes in list order onto a Graphics2D.
 * paint can mirror the whole drawing, applies each shape's own transform around its fill and
 * stroke, and restores the caller's transform afterwards. A tint overrides the stored colors only
 * while painting, whereas lightenRedShapes changes the stored fill colors permanently.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;

public final class VectorDrawing {
    private final Rectangle2D.Float bounds;
    private final ArrayList         shapes;
    private boolean                 mirrored;
    private Color                   tint;

    public VectorDrawing() {
        bounds = new Rectangle2D.Float();
        shapes = new ArrayList();
        mirrored = false;
    }

    public final void paint(Graphics2D g) {
        AffineTransform oldTransform = null;
        // The three transform steps map x to 2·centerX − x and leave y unchanged; for example,
        // with a centre x of 50, a point at x 10 lands at 90.
        if (mirrored) {
            oldTransform = g.getTransform();

            // Mirror x-axis
            g.translate(bounds.getCenterX(), bounds.getCenterX());
            g.scale(-1, 1);
            g.translate(-bounds.getCenterX(), -bounds.getCenterX());
        }

        AffineTransform transform;
        for (Iterator iter = shapes.iterator(); iter.hasNext();) {
            StyledShape shape = (StyledShape) iter.next();

            transform = null;
            // The saved transform is restored after the shape is drawn, so one shape's transform
            // never carries over to the next.
            if (shape.getTransform() != null) {
                transform = g.getTransform();

                AffineTransform newTransform = g.getTransform();
                newTransform.concatenate(shape.getTransform());
                g.setTransform(newTransform);
            }

            if (shape.isFilled()) {
                // Under a tint, red parts take Preferences.colorMain and every other color becomes
                // the tint.
                if (tint != null) {
                    if (shape.getFillColor().equals(Color.RED)) {
                        g.setColor(Preferences.colorMain.value);
                    } else {
                        g.setColor(tint);
                    }
                } else {
                    g.setColor(shape.getFillColor());
                }
                g.fill(shape.getShape());
            }

            if (shape.isStroked()) {
                if (tint != null) {
                    if (shape.getStrokeColor().equals(Color.RED)) {
                        g.setColor(Preferences.colorMain.value);
                    } else {
                        g.setColor(tint);
                    }
                } else {
                    g.setColor(shape.getStrokeColor());
                }

                // The width comes from the shape, while caps and joins are always round here.
                g.setStroke(new BasicStroke(shape.getStrokeWidth(), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
                g.draw(shape.getShape());
            }

            if (transform != null) {
                g.setTransform(transform);
            }
        }

        if (oldTransform != null) {
            g.setTransform(oldTransform);
        }
    }

    /**
     * Only fill colors are changed: pure red becomes gray 204 and the pink (255, 178, 178) becomes
     * gray 230, and each changed shape is marked as recolored.
     */
    public final void lightenRedShapes() {
        for (Iterator iter = shapes.iterator(); iter.hasNext();) {
            StyledShape shape = (StyledShape) iter.next();

            if (shape.getFillColor().equals(Color.RED)) {
                shape.setRecolored(true);
                shape.setFillColor(new Color(204, 204, 204));
            } else if (shape.getFillColor().equals(new Color(255, 178, 178))) {
                shape.setRecolored(true);
                shape.setFillColor(new Color(230, 230, 230));
            }
        }
    }

    /**
     * The live rectangle is returned, which lets SvgParser set it in place with setFrame.
     */
    public final Rectangle2D.Float getBounds() {
        return bounds;
    }

    public final ArrayList getShapes() {
        return shapes;
    }

    public final void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public final void setTint(Color tint) {
        this.tint = tint;
    }
}
