/*
 * Handles the group-count combo box of the parameters dialog by resizing the tool's list of
 * Multiplet groups to the chosen count and rebuilding their rows in the panel. Only the tail of
 * the list is trimmed or extended, so earlier groups keep their objects and values, and pack then
 * resizes the dialog to fit.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JPanel;

final class CountChangeListener implements ActionListener {
   private ModalDialog dialog;
   private JPanel panel;
   private GridConstraints constraints;
   private ParametersDialogListener owner;

   CountChangeListener(ParametersDialogListener owner, ModalDialog dialog, JPanel panel, GridConstraints constraints) {
      this.owner = owner;
      this.dialog = dialog;
      this.panel = panel;
      this.constraints = constraints;
   }

   public final void actionPerformed(ActionEvent event) {
      // Events fired while the dialog is not showing are ignored.
      if (this.dialog.isVisible()) {
         Integer count = (Integer)((JComboBox)event.getSource()).getSelectedItem();

         // keep the first four components, rebuild the rows after them
         for(int index = this.panel.getComponentCount() - 1; index > 3; --index) {
            this.panel.remove(index);
         }

         this.constraints.reset();
         this.constraints.nextRow();
         // Example: with 3 groups, choosing 1 removes indices 2 then 1; choosing 5 appends new
         // groups built with indices 3 and 4.
         if (count < this.owner.tool.groups.size()) {
            while(this.owner.tool.groups.size() > count) {
               this.owner.tool.groups.remove(this.owner.tool.groups.size() - 1);
            }
         } else if (count > this.owner.tool.groups.size()) {
            for(int index = this.owner.tool.groups.size(); index < count; ++index) {
               Multiplet group = new Multiplet(this.owner.tool, index);
               this.owner.tool.groups.add(group);
            }
         }

         // Every group, old or new, adds its own controls using the shared constraints, so the
         // rebuilt rows follow the list order.
         for (Multiplet group : (ArrayList<Multiplet>)this.owner.tool.groups) {
            group.addTo(this.panel, this.constraints);
         }

         this.dialog.pack();
      }

   }
}
