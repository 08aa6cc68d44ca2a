/*
 * Reacts to changes of the four client properties that set a segmented button's shape or segment
 * position. It asks the UI to update the shape, invalidates the button and refreshes it. Other
 * property names are ignored, as are buttons whose current UI is not a SegmentedButtonUI.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.plaf.ButtonUI;

final class SegmentPropertyListener implements PropertyChangeListener {
   @Override
   public final void propertyChange(PropertyChangeEvent event) {
      String propertyName = event.getPropertyName();
      if ("JButton.segmentVerticalPosition".equals(propertyName) || "JButton.segmentHorizontalPosition".equals(propertyName)
              || "JButton.shape".equals(propertyName) || "JButton.segmentPosition".equals(propertyName)) {
         AbstractButton source = (AbstractButton)event.getSource();
         ButtonUI ui = source.getUI();
         if (ui instanceof SegmentedButtonUI) {
            SegmentedButtonUI segmentedUI = (SegmentedButtonUI)ui;
            SegmentedButtonUI.getState(source);
            segmentedUI.updateShape(source);
            // Marks the layout stale so that the next validation recomputes it after the shape
            // changed.
            source.invalidate();
            SegmentedButtonUI.refresh(source);
         }
      }

   }
}
