package unnamed;

import java.awt.geom.Rectangle2D;

/**
 * Abstract base of the cached geometry of drawn items: the rectangle they span, which the
 * subclasses keep up to date.
 */
public abstract class LineBoundsBase extends Rectangle2D.Float {

}
