/*
 * Builds the Tools preference pane as labelled rows bound to preference settings, grouped into
 * sections from image recovery to label expansion. Two rows do more than store a value. The
 * training button runs TrainingResetListener, and the MDL valence model choice runs a
 * ReloadListener that resets the tool and the workspace.
 */
package unnamed;

import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * The Tools preference panel, where users may adjust settings pertaining to
 * chemical image recovery, cleaning, hydrogens, flipping, fragmentation and
 * label expansion, as well as the MDL valence model.
 */
public final class ToolsPanel extends PreferencePane {

   public ToolsPanel(final Workspace workspace) {
      super("Tools", "tools");

      addSection("Chemical Image Recovery");
      final JButton resetTraining = new JButton("Update Character Training Set");
      resetTraining.addActionListener(new TrainingResetListener(workspace));
      // The pair's first slot gets an empty JLabel, so the row carries no caption text.
      addPairRow(new JLabel(), resetTraining);

      addSection("Cleaning");
      addLabeledRow("Clean Retains Stereochemistry",
            new BooleanOption(Preferences.cheminformaticsStructureCleanRetainStereo, ""));
      // The stored integers are the angles in degrees, 120 or 180, matching their labels.
      addLabeledRow("Chain Angle", new ToggleButtonGroup(Preferences.cleanChainAngle, new int[] { 120, 180 },
            new String[] { "120\u00b0", "180\u00b0" }));

      addSection("Hydrogens (Add/Remove)");
      addLabeledRow("Add as", new ChoiceBox(Preferences.hydrogensAddAsAtoms, "Atoms", "Text"));
      // The stored values count down with the labels: 2 is Always, 1 is Only When Unsaturated, 0
      // is Never.
      addLabeledRow("Add to Carbons", new ToggleButtonGroup(Preferences.hydrogensAddToCarbons, new int[] { 2, 1, 0 },
            new String[] { "Always", "Only When Unsaturated", "Never" }));
      final ChoiceBox cb1 = new ChoiceBox(Preferences.mdlValenceModel, "Legacy", "Modern");
      addLabeledRow("MDL Valence Model", cb1);
      cb1.prependActionListener(new ReloadListener(workspace));

      addSection("Flipping");
      addLabeledRow("Flip Retains Stereochemistry",
            new BooleanOption(Preferences.cheminformaticsStructureFlipRetainStereo, ""));

      addSection("Fragmentation");
      // 0 stores molecular mass mode and 1 stores monoisotopic mass mode.
      addLabeledRow("Mass Fragmentation Calculator", new ToggleButtonGroup(Preferences.massFragmentationMode,
            new int[] { 0, 1 },
            new String[] { "Molecular Mass", "Monoisotopic Mass" }));

      addSection("Label Expansion");
      final ChoiceBox cb2 = new ChoiceBox(Preferences.expandAmbiguousElementsAsAbbreviations, "Abbreviations",
            "Elements");
      addLabeledRow("Expand Ambiguous Elements as", cb2);
   }

   @Override
   public final void refresh() {
      // unused here
   }

   @Override
   public final void revert() {
      // unused here
   }
}
