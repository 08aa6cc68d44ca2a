package unnamed;

import java.awt.Dimension;
import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;

/**
 * Specifies an explicit state of the drawing area.
 * 
 */
public final class DrawState {
    // The current origin.
    public Point2D origin;

    // The current size.
    public Dimension2D size;

    // The current line width.
    public int lineWidth;

    /**
     * Create a new DrawState with the default settings.
     */
    public DrawState() {
        origin = new Point2D.Double(0, 0);
        size = new Dimension(1, 1);
        // Default line width is 8 and size is 1 by 1; both are written unchanged until something
        // replaces them.
        lineWidth = 8;
    }
}
