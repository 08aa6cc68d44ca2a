/*
 * Builds the Rings preferences page: fused-ring bond options, the aromatic electron count, when
 * aromatic circles are drawn and their radius. No UnitComboBox is used, since its one slider takes
 * null for the unit box.
 */
package unnamed;

public final class RingPanel extends PreferencePane {
	private SliderField circleRadius;

	public RingPanel(final Workspace workspace) {
		super("Rings", "ring");
		addSection("Fused");
		addOption("Favor Aromatics", new BooleanOption(workspace,
				DefaultRenderOptions.instance.renderRingsBondsFavorAromatics,
				""));
		addOption(
				"Double Bond Orientation",
				new ChoiceBox(workspace,
						DefaultRenderOptions.instance.bondsDoubleRingOrientation,
						"Face Smallest", "Face Largest"));
		addSection("Aromatics");
		addOption("Display Electron Count", new BooleanOption(workspace,
				DefaultRenderOptions.instance.renderResonanceElectrons, ""));
		addDescription("Anti-aromatic rings will show a negative electron count");
		// Values 2, 1, 0 run in the same order as Always, Resonance Bond Rings Only and Never.
		addOption(
				"Use Circles for Aromatics",
				new ToggleButtonGroup(
						workspace,
						DefaultRenderOptions.instance.useCirclesForAromatics2,
						new int[] { 2, 1, 0 }, new String[] { "Always",
								"Resonance Bond Rings Only", "Never" }));
		addDescription("<b>Never</b> will never show aromatic circles, always displaying the second bond line; <b>Always</b> will always show the aromatic circle; <b>Resonance Bond Rings Only</b> will not alter Kekule structures, but any rings defined by all <b>Resonance</b> bonds will display an aromatic circle.");
		// Range 0 to 100 with step argument 1, a null unit box and true as the last flag, like the
		// other percentage sliders.
		addOption("Circle Radius", this.circleRadius = new SliderField(
				workspace, DefaultRenderOptions.instance.aromaticCirclePercentage,
				0, 100, "Small", "Large", 1, null, false, true));
		this.circleRadius.setUnitText("%");
		addDescription("% of minimum distance from ring center to bonds");
	}

	@Override
	public final void refresh() {
	}

	@Override
	public final void revert() {
	}
}
