/*
 * Button group that also closes the open tool dropdown popup whenever selection moves to a button
 * other than that dropdown.
 */
package unnamed;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;

public final class ExclusiveButtonGroup extends ButtonGroup {
   private final AppFrame app;

   public ExclusiveButtonGroup(AppFrame app) {
      this.app = app;
   }

   public final void setSelected(ButtonModel model, boolean selected) {
      super.setSelected(model, selected);
      if (ToolDropdownButton.openDropdown != null && this.getSelection() != ToolDropdownButton.openDropdown.getModel()) {
         // In a workspace the popup stays open when the open dropdown is a SelectionGroupBar and
         // selection moved to the workspace's selection bar; for an AppFrame that is neither type
         // nothing is hidden.
         if (this.app instanceof AppContext || this.app instanceof Workspace && (!(ToolDropdownButton.openDropdown instanceof SelectionGroupBar) || this.getSelection() != ((Workspace)this.app).getSceneManager().getSelectionBar().getModel())) {
            ToolDropdownButton.openDropdown.hidePopup();
         }
      }

   }
}
