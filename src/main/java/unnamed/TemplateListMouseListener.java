package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows the template clicked in a template set's list, as TemplateSetKeyListener does for the
 * arrow keys.
 */
final class TemplateListMouseListener extends MouseAdapter {
   private final TemplateSet templateSet;

   TemplateListMouseListener(TemplateSet templateSet) {
      this.templateSet = templateSet;
   }

   @Override
   public final void mouseReleased(MouseEvent event) {
      int selectedIndex;
      // Index -1 means no row is selected. Without a parent there is no widget to show the
      // template in.
      if (this.templateSet.parent != null && (selectedIndex = this.templateSet.list.getSelectedIndex()) != -1) {
         this.templateSet.parent.displayTemplate((Template)this.templateSet.templates.get(selectedIndex), true, true);
      }
   }
}
