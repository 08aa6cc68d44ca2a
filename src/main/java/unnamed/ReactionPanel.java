/*
 * Builds the Reactions preferences page with layout spacing, automatic pluses and arrowhead
 * settings. The pixel sliders share one UnitComboBox, placed on its own full-width row and wired
 * with addSelectionListener after the last of them. No fields are kept, because no control needs a
 * follow-up call.
 */
package unnamed;

import java.awt.GridBagConstraints;

import javax.measure.unit.NonSI;

public final class ReactionPanel extends PreferencePane {
	public ReactionPanel(final Workspace workspace) {
		super("Reactions", "reaction");
		addSection("Layout");
		final UnitComboBox unitBox = new UnitComboBox(NonSI.PIXEL, false);
		final GridConstraints unitConstraints = getConstraints().nextRow();
		unitConstraints.gridwidth = GridBagConstraints.REMAINDER;
		add(unitBox, unitConstraints);
		addOption("Double Line Spacing", new SliderField(workspace,
				DefaultRenderOptions.instance.reactionsDoubleLineSpacing, 0,
				1000, "Close", "Far", 10, unitBox, false, false));
		addOption("Automatically Place Pluses", new BooleanOption(workspace,
				DefaultRenderOptions.instance.reactionsAutomaticPluses, ""));
		addOption("Text Buffer", new SliderField(workspace,
				DefaultRenderOptions.instance.reactionsTextBuffer, 0, 1000,
				"Small", "Large", 10, unitBox, false, false));
		addOption("Constituent Buffer", new SliderField(workspace,
				DefaultRenderOptions.instance.reactionsConstituentBuffer, 0,
				1000, "Small", "Large", 10, unitBox, false, false));
		addSection("Arrowheads");
		// Arrowhead length uses step argument 1 with unitBox, where the other pixel sliders here
		// use 10.
		addOption("Length", new SliderField(workspace,
				DefaultRenderOptions.instance.arrowSize, 0, 100, "Short",
				"Long", 1, unitBox, false, false));
		// Angle slider that goes up to 180, with a null unit box and true as the first flag.
		addOption("Angle", new SliderField(workspace,
				DefaultRenderOptions.instance.arrowAngle, 0, 180, "Acute",
				"Obtuse", 1, null, true, false));
		// Values {0, 1} match the two arrow icons in order; the description below calls the first
		// one Sharp.
		addOption("Sculpting", new ToggleButtonGroup(workspace,
				DefaultRenderOptions.instance.renderArrowsJoins, new int[] { 0,
						1 }, new AbstractIcon[] {
						ImageUtils.createArrowIcon(0),
						ImageUtils.createArrowIcon(1) }));
		addDescription("Sculping determines the shape of the arrow head. Sharp (first option) will lead to pointed ends and are better for larger or scaled up rendering. Smooth uses rounded ends and will lead to much better graphics at standard scales and for equilibrium arrows (as sharp ends will protrude past the line length).");
		unitBox.addSelectionListener();
	}

	@Override
	public final void refresh() {
	}

	@Override
	public final void revert() {
	}
}
