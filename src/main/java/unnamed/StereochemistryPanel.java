/*
 * Builds the stereochemistry preference pane and keeps the Allow Projections checkbox enabled only
 * while the interpretation setting is 0, the value labelled IUPAC. The interpretation group and
 * the projections checkbox both carry a StereoResetListener, so changing either clears the
 * per-atom CIP resolver property. The interpretation group also carries a
 * ProjectionToggleListener, which reads the package-visible projectionCheckBox field.
 */
package unnamed;

/**
 * The preferences panel used to configure IUPAC versus MDL/BIOVIA
 * interpretation, projections, chirality axis descriptors, and small ring
 * double bond parameters.
 */
public final class StereochemistryPanel extends PreferencePane {

   private BooleanOption projectionOption;
   private ToggleButtonGroup interpretationGroup;
   /**
    * Same object as projectionOption; package access lets ProjectionToggleListener enable or
    * disable it.
    */
   final BooleanOption projectionCheckBox = new BooleanOption(Preferences.stereochemistryProjections, "");

   public StereochemistryPanel(final Workspace workspace) {
      super("Stereochemistry", "stereochemistry");
      final StereoResetListener listener = new StereoResetListener(workspace);

      addLabeledRow("2D Stereo Interpretation",
            interpretationGroup = new ToggleButtonGroup(Preferences.stereochemistryInterpretationAlgorithm,
                  new int[] { 0, 1 }, new String[] { "IUPAC", "MDL/BIOVIA" }));
      interpretationGroup.addListenerFirst(listener);
      interpretationGroup.addListenerFirst(new ProjectionToggleListener(this));
      addMiniNote(
            "Projections are invalid under <strong>MDL/BIOVIA</strong> interpretation, as defined in their specification. Therefore, <strong>Allow Projections</strong> will be disabled if <strong>MDL/BIOVIA</strong> is selected for the <strong>2D Stereo Interpretation</strong> option.");
      addLabeledRow("Allow Projections", projectionOption = projectionCheckBox);
      projectionOption.prependActionListener(listener);
      addLabeledRow("Chirality Axis Descriptors",
            new ChoiceBox(Preferences.stereochemistryUseRsForAxial, "Ra/Sa", "M/P"));
      addLabeledRow("Consider Small Ring Double Bonds",
            new BooleanOption(Preferences.stereochemistryDefineSmallRingDoubleBonds, ""));
   }

   @Override
   public final void refresh() {
      // Reapplies the enabled rule from the stored preference, so the checkbox matches the current
      // value when the pane is refreshed or reverted.
      projectionCheckBox.setEnabled(Preferences.stereochemistryInterpretationAlgorithm.value == 0);
   }

   @Override
   public final void revert() {
      projectionCheckBox.setEnabled(Preferences.stereochemistryInterpretationAlgorithm.value == 0);
   }
}
