/*
 * Shows a dialog of check boxes, one per label type, and hands the chosen types to
 * AddLabelsButtonListener, which attaches them to the molecules. The check boxes and both
 * listeners share the package-visible selectedLabels list: LabelCheckBoxListener keeps it in click
 * order, and the Add button reads it. The selection is not cleared when the dialog is reopened, so
 * earlier choices stay checked until resetSelection is called.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public final class AttachUpdatingLabelAction extends MenuAction
{
   /**
    * Maps each display name to the mode passed to DrawableLabel.setMode. A LinkedHashMap keeps
    * insertion order, so the check boxes appear in exactly this order.
    */
   private static final LinkedHashMap labelTypes = new LinkedHashMap();

   static
   {
      labelTypes.put("IUPAC Name", 0);
      labelTypes.put("Molecular Formula", 1);
      labelTypes.put("Molecular Mass", 2);
      labelTypes.put("Monoisotopic Mass", 3);
      labelTypes.put("H-Bond Acceptor Count", 4);
      labelTypes.put("H-Bond Donor Count", 5);
      labelTypes.put("Degree of Unsaturation", 6);
      labelTypes.put("Rotatable Bond Count", 7);
      labelTypes.put("Molar Refractivity", 8);
      labelTypes.put("Topological Polar Surface Area (TPSA)", 9);
      labelTypes.put("Lipophilicity (XlogP v2.0)", 10);
      labelTypes.put("Solubility (logS)", 11);
      labelTypes.put("SMARTS pKa", 12);
   }

   /**
    * Holds Integer mode values in the order the user selected them, and that order becomes the
    * order in which labels are added.
    */
   final ArrayList selectedLabels = new ArrayList(labelTypes.size());

   public AttachUpdatingLabelAction(Workspace workspace)
   {
      super(workspace, "Attach Updating Label");
      this.resetSelection();
   }

   @Override
   public final KeyStroke getKeyStroke()
   {
      return null;
   }

   public final void resetSelection()
   {
      this.selectedLabels.clear();
      // the IUPAC name label is selected by default
      this.selectedLabels.add(Integer.valueOf(0));
   }

   @Override
   public final void configure(JMenuItem menuItem)
   {
   }

   @Override
   public final void configure(JMenuItem menuItem, int index)
   {
   }

   @Override
   public final String getIconName()
   {
      return null;
   }

   @Override
   public final void execute()
   {
      ModalDialog dialog = new ModalDialog(this.workspace.getViewerContext().getFrame(), "Add Updating Label");
      JPanel panel = new JPanel(new GridBagLayout());
      GridConstraints cons = new GridConstraints();
      panel.setBorder(ButtonBarFactory.BORDER);
      String message = "<html>Select the types of labels to be automatically updated and<br>placed at the bottom center of the selected molecule(s).<br><br>The order each label is added will match the order in which<br>they were selected.</html>";
      panel.add(new JLabel(message), cons);
      panel.add(Box.createVerticalStrut(10), cons.nextRow());
      JPanel checkPanel = new JPanel(new ButtonRowLayout(5, 2, ButtonRowLayout.LEFT));
      Iterator iterator = labelTypes.entrySet().iterator();
      Map.Entry entry;

      while (iterator.hasNext())
      {
         entry = (Map.Entry) iterator.next();
         JCheckBox check = new JCheckBox((String) entry.getKey());
         // contains matches because the map values are autoboxed Integers, compared with equals
         // against the Integers stored in selectedLabels.
         check.setSelected(this.selectedLabels.contains(entry.getValue()));
         check.addActionListener(new LabelCheckBoxListener(this, entry, check));
         checkPanel.add(check);
      }

      panel.add(checkPanel, cons.nextRow());
      JButton addButton = new JButton("Add");
      // Pressing Enter triggers Add because it is the root pane's default button.
      dialog.getRootPane().setDefaultButton(addButton);
      addButton.addActionListener(new AddLabelsButtonListener(this, dialog));
      dialog.add(panel, BorderLayout.CENTER);
      dialog.add(ButtonBarFactory.createBar(new Component[] {ButtonBarFactory.createButton(dialog, null, false), addButton}, null), BorderLayout.SOUTH);
      boolean DEBUG = AppFrame.verbose;
      dialog.setVisible(true);
   }

   public final ArrayList getSelectedLabels()
   {
      // Returns the live list, not a copy, so a caller's changes affect the next dialog and the
      // Add button.
      return this.selectedLabels;
   }
}
