/*
 * Holds per-button data for the segmented button UI: the button, its UI, a tracker built from this
 * state, and reusable rectangles and an outline path. buildOutline hands the outline and
 * clipBounds to ShapeBounds.computeBounds.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.geom.GeneralPath;
import java.util.Vector;

import javax.swing.AbstractButton;

final class SegmentState {
   final AbstractButton button;
   final SegmentedButtonUI ui;
   final SegmentTracker handler;
   protected final Vector items = new Vector();
   protected final Rectangle clipBounds = new Rectangle();
   protected final Rectangle textBounds = new Rectangle();
   protected final Rectangle iconBounds = new Rectangle();
   protected final Rectangle viewBounds = new Rectangle();
   protected final GeneralPath outline = new GeneralPath();

   public SegmentState(AbstractButton button, SegmentedButtonUI ui) {
      this.button = button;
      this.ui = ui;
      // Built last, after button and ui are set, so the tracker is given a state whose other
      // fields are already filled.
      this.handler = new SegmentTracker(this, this.button);
   }

   public final void buildOutline() {
      ShapeBounds.computeBounds(this.outline, null, this.clipBounds);
   }
}
