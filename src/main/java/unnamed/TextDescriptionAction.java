/*
 * Opens a dialog with a prose description of the selected molecules and reactions, produced by
 * ContentDescriber at a chosen detail level. The dialog starts at DetailLevel.LOW; a combo box
 * handed to SophisticationListener lets the level change, and CopyToClipboardListener3 copies
 * whatever text the editor pane shows. Before opening it, the action checks the license size limit
 * and that IupacNameGenerator has finished initializing.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public final class TextDescriptionAction extends MenuAction
{
   public TextDescriptionAction(Workspace workspace)
   {
      super(workspace, "Generate Text Description");
   }

   @Override
   public final KeyStroke getKeyStroke()
   {
      return null;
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
      // Nothing happens without a selection, or when the selection holds no molecules.
      if (this.workspace.getRenderer().hasSelection() && !this.workspace.getRenderer().getMolecules().isEmpty())
      {
         // Atoms are summed over all molecules: two molecules of 6 and 4 atoms give 10, which a
         // restricted license refuses.
         int numAtoms = 0;
         for (DrawableMolecule molecule : (ArrayList<DrawableMolecule>) this.workspace.getRenderer().getMolecules())
            numAtoms += molecule.getAtoms().size();
         // restricted licenses may only describe selections below 10 atoms
         if (!LicenseType.current().isUnrestricted() && numAtoms >= 10)
         {
            MessageDialog dialog = new MessageDialog(MessageType.WARNING, new TrialRestrictionDialog(), this.workspace.getViewerContext().getFrame(), null);
            dialog.configure();
         }
         else if (IupacNameGenerator.initialized)
         {
            TextDescriptionAction action = this;
            ModalDialog dialog = new ModalDialog(action.workspace.getViewerContext().getFrame(), "Text Description");
            JComponent contentPane = dialog.getContentPanel();
            JEditorPane area = new JEditorPane();
            area.setEditorKit(new ImageViewEditorKit());
            area.setEditable(false);
            // The first text is built at the lowest detail level, and a combo selection replaces
            // it later.
            area.setText(action.describe(DetailLevel.LOW));
            SmoothScrollPane pane = new SmoothScrollPane(area, true);
            pane.setPreferredSize(new Dimension(500, 100));
            GridConstraints constraints = new GridConstraints();
            JPanel panel = new JPanel(new GridBagLayout());
            panel.setBorder(ButtonBarFactory.BORDER);
            JComboBox combo = new JComboBox(DetailLevel.allValues());
            combo.addActionListener(new SophisticationListener(action, area, combo));
            // An empty panel with weight 1 fills the left of the first row, pushing the label and
            // combo box to the row's right end.
            constraints.weightx = 1.0f;
            constraints.fill = GridBagConstraints.BOTH;
            panel.add(new JPanel(), constraints);
            JLabel label = ButtonBarFactory.createLabel("Sophistication", "h4");
            GridConstraints labelConstraints = constraints.nextColumn();
            labelConstraints.weightx = 0.0f;
            labelConstraints.anchor = GridBagConstraints.LINE_END;
            panel.add(label, labelConstraints);
            GridConstraints comboConstraints = constraints.nextColumn();
            comboConstraints.weightx = 0.0f;
            comboConstraints.anchor = GridBagConstraints.LINE_END;
            panel.add(combo, comboConstraints);
            GridConstraints paneConstraints = constraints.nextRow();
            paneConstraints.fill = GridBagConstraints.BOTH;
            // The scroll pane takes the next row and spans all remaining columns.
            paneConstraints.gridwidth = GridBagConstraints.REMAINDER;
            panel.add(pane, paneConstraints);
            contentPane.add(panel, BorderLayout.CENTER);
            JButton copyButton = new JButton("Copy to Clipboard");
            copyButton.addActionListener(new CopyToClipboardListener3(action, area));
            contentPane.add(ButtonBarFactory.createBar(new Component[] {ButtonBarFactory.createButton(dialog, "Close", true)}, new Component[] {copyButton}), BorderLayout.SOUTH);
            dialog.setVisible(true);
         } else
         {
            // Shown instead of the dialog while IupacNameGenerator.initialized is still false; the
            // user has to run the action again later.
            MessageDialog dialog = new MessageDialog(MessageType.WARNING, new DialogMessage("IUPAC Initializing", "Building IUPAC naming libraries, please wait a few minutes."), this.workspace.getViewerContext().getFrame(), null);
            dialog.configure();
         }
      }
   }

   /**
    * Builds a fresh ContentDescriber on each call and reads the renderer's current molecules and
    * reactions, so every call reflects the content at that moment.
    */
   String describe(DetailLevel sophistication)
   {
      ContentDescriber describer = new ContentDescriber();
      return describer.describeContent(this.workspace.getRenderer().getMolecules(), this.workspace.getRenderer().getReactions(), sophistication);
   }
}
