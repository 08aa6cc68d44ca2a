/*
 * When the up or down arrow is released in the set's list, shows the newly selected template
 * through the parent manager; all other keys are ignored.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class TemplateSetKeyListener implements KeyListener {
   private TemplateSet templateSet;

   TemplateSetKeyListener(TemplateSet templateSet) {
      this.templateSet = templateSet;
   }

   @Override
   public final void keyPressed(KeyEvent event) {
   }

   @Override
   public final void keyReleased(KeyEvent event) {
      if (event.getKeyCode() == KeyEvent.VK_UP || event.getKeyCode() == KeyEvent.VK_DOWN) {
         int selectedIndex;
         if ((selectedIndex = this.templateSet.list.getSelectedIndex()) != -1) {
            // The list index matches templates because createList builds the list from that same
            // list in the same order.
            this.templateSet.parent.displayTemplate((Template)this.templateSet.templates.get(selectedIndex), true, true);
         }
      }

   }

   @Override
   public final void keyTyped(KeyEvent event) {
   }
}
