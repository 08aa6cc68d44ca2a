/*
 * Attached to each option in a dropdown's popup: clicking it makes that option the dropdown's
 * current one, refreshes the icon and tooltip and selects the dropdown if needed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ItemSelectListener implements ActionListener {
   private ToolDropdownButton dropdown;
   private AbstractToggleIconButton option;
   private ToolDropdownButton owner;

   ItemSelectListener(ToolDropdownButton dropdown, ToolDropdownButton owner, AbstractToggleIconButton option) {
      this.owner = dropdown;
      this.dropdown = owner;
      this.option = option;
   }

   public final void actionPerformed(ActionEvent event) {
      this.dropdown.selectedOption = this.option;
      this.dropdown.updateTooltip();
      if (!this.dropdown.isSelected()) {
         this.dropdown.setSelected(true);
      }

      // showPopup returns early when this dropdown's popup is already the open one, so repeated
      // clicks leave it in place.
      this.owner.showPopup();
   }
}
