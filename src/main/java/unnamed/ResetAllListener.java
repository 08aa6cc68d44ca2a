/*
 * Calls setValues(0, "1", "0") on every multiplet group of the parameters dialog's tool; the
 * number of groups stays unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

final class ResetAllListener implements ActionListener {
   private ParametersDialogListener owner;

   ResetAllListener(ParametersDialogListener owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      for (Multiplet group : (ArrayList<Multiplet>)this.owner.tool.groups) {
         group.setValues(0, "1", "0");
      }

   }
}
