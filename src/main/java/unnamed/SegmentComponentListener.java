/*
 * Keeps a segmented button's shape in step with its geometry: move, show and resize events all run
 * the resize handler, which asks the button's UI to update its shape and then refreshes the
 * button.
 */
package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.AbstractButton;

final class SegmentComponentListener implements ComponentListener {
   @Override
   public final void componentHidden(ComponentEvent event) {
   }

   @Override
   public final void componentMoved(ComponentEvent event) {
      this.componentResized(event);
   }

   @Override
   public final void componentResized(ComponentEvent event) {
      AbstractButton source = (AbstractButton)event.getSource();
      SegmentState state = SegmentedButtonUI.getState(source);
      // Uses the UI stored in the button's segment state rather than the button's current UI.
      state.ui.updateShape(source);
      SegmentedButtonUI.refresh(source);
   }

   @Override
   public final void componentShown(ComponentEvent event) {
      this.componentResized(event);
   }
}
