/*
 * Builds the Attributes preferences page in display order: text color, attribute distance, font
 * size reduction, charge circles, radical electrons and stereochemistry style, each control made
 * from the workspace and a DefaultRenderOptions.instance setting. The pixel sliders share one
 * UnitComboBox, whose selection listener is added after the last of them.
 */
package unnamed;

import java.awt.GridBagConstraints;

import javax.measure.unit.NonSI;

public final class AttributeStylePanel extends PreferencePane {
	/**
	 * Kept only so that setAllowZero can be called on the Font Size Reduction slider after it is
	 * built.
	 */
	private SliderField fontSizeSlider;

	public AttributeStylePanel(final Workspace workspace) {
		super("Attributes", "attribute");
		addSection("Colors");
		addOption("Fill/Text", new ColorButton(workspace,
				DefaultRenderOptions.instance.colorAttributeText));
		addSection("Logistics");
		final UnitComboBox unitBox = new UnitComboBox(NonSI.PIXEL, false);
		// Same full-width unit row as the other style pages use.
		final GridConstraints unitConstraints = getConstraints().nextRow();
		unitConstraints.gridwidth = GridBagConstraints.REMAINDER;
		add(unitBox, unitConstraints);
		addOption("Optimal Distance", new SliderField(workspace,
				DefaultRenderOptions.instance.attributesDistance, 0, 40, "Near",
				"Far", 1, unitBox, false, false));
		addSection("Text");
		// No unit box and true as the last flag; the end labels read Large then Small, the reverse
		// of most sliders here.
		addOption("Font Size Reduction", this.fontSizeSlider = new SliderField(
				workspace,
				DefaultRenderOptions.instance.attributeFontSizeReduction, 0,
				100, "Large", "Small", 1, null, false, true));
		this.fontSizeSlider.setAllowZero(true);
		addSection("Charges");
		addOption("Surround with a Circle", new BooleanOption(workspace,
				DefaultRenderOptions.instance.chargesDrawCircles, ""));
		addOption("Circle Line Width", new SliderField(workspace,
				DefaultRenderOptions.instance.renderChargeCircleLinewidth, 0,
				50, "Thin", "Thick", 10, unitBox, false, false));
		addSection("Electrons");
		addOption("Diameter", new SliderField(workspace,
				DefaultRenderOptions.instance.radicalsRadius, 0, 100, "Short",
				"Long", 10, unitBox, false, false));
		addOption("Separation", new SliderField(workspace,
				DefaultRenderOptions.instance.radicalsSeparation, 0, 200,
				"Small", "Large", 10, unitBox, false, false));
		addSection("Stereochemistry");
		addOption("Parenthesis and Italics", new BooleanOption(workspace,
				DefaultRenderOptions.instance.stereochemistryUseItalicsAndParenthesis, ""));
		unitBox.addSelectionListener();
	}

	@Override
	public final void refresh() {
	}

	@Override
	public final void revert() {
	}
}
