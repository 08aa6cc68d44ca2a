/*
 * Builds the Shapes preferences page: colors, stroke, fill, shadow, bracket, highlight, caption
 * font, orbital, path, pusher, rectangle and ruler settings, mostly as controls built from the
 * workspace and a DefaultRenderOptions.instance setting. The pixel sliders share one UnitComboBox
 * that gets addSelectionListener last. The ruler unit is a plain JComboBox of names with a
 * StyleComboListener, and refresh sets its selection from rulerUnit.value.
 */
package unnamed;

import java.awt.GridBagConstraints;

import javax.measure.unit.NonSI;
import javax.swing.JComboBox;

public final class StyleChooser extends PreferencePane {
	/**
	 * Package-private, unlike the other fields; refresh reselects it from rulerUnit.value.
	 */
	JComboBox unitCombo;
	/**
	 * Reused for sliders that need setUnitText after construction; it ends up holding the orbital
	 * Length Multiplier slider.
	 */
	private SliderField slider;

	public StyleChooser(final Workspace workspace) {
		super("Shapes", "shape");
		addSection("Colors");
		addOption("Borders and Lines", new ColorButton(workspace,
				DefaultRenderOptions.instance.colorOther));
		addOption("Fill", new ColorButton(workspace,
				DefaultRenderOptions.instance.colorFill));
		addOption("Text", new ColorButton(workspace,
				DefaultRenderOptions.instance.colorText));
		addSection("Settings");
		addOption("Shapes Add", new ChoiceBox(workspace,
				DefaultRenderOptions.instance.shapesAddInFrontOfAtoms,
				"In Front of Atoms", "Behind Atoms"));
		addSection("Strokes");
		final UnitComboBox unitBox = new UnitComboBox(NonSI.PIXEL, false);
		// The unit selector row spans all remaining columns and is placed before any slider that
		// uses it.
		final GridConstraints unitConstraints = getConstraints().nextRow();
		unitConstraints.gridwidth = GridBagConstraints.REMAINDER;
		add(unitBox, unitConstraints);
		addOption("Draw Borders", new BooleanOption(workspace,
				DefaultRenderOptions.instance.shapesDrawBorder, ""));
		addOption("Thickness", new SliderField(workspace,
				DefaultRenderOptions.instance.shapeStrokeWidth, 0, 200, "Thin",
				"Thick", 10, unitBox, false, false));
		addOption("Hash Width", new SliderField(workspace,
				DefaultRenderOptions.instance.shapesHashWidth, 0, 100, "Narrow",
				"Wide", 10, unitBox, false, false));
		addOption("Hash Spacing", new SliderField(workspace,
				DefaultRenderOptions.instance.shapesHashSpacing, 0, 100,
				"Narrow", "Wide", 10, unitBox, false, false));
		addOption("Hash Offset", new SliderField(workspace,
				DefaultRenderOptions.instance.shapesHashOffset, 0, 100, "Small",
				"Large", 10, unitBox, false, false));
		addSection("Fills");
		addOption("Paint Fill", new BooleanOption(workspace,
				DefaultRenderOptions.instance.shapesPaintFill, ""));
		addSection("Shadows");
		addOption("Translation", new SliderField(workspace,
				DefaultRenderOptions.instance.shadowTranslation, 0, 1000,
				"Close", "Far", 10, unitBox, false, false));
		// Shadow angle runs from 0 to 360 with no unit box and true as the first flag, the angle
		// pattern used elsewhere.
		addOption("Angle", new SliderField(workspace,
				DefaultRenderOptions.instance.shadowAngle, 0, 360, "Acute",
				"Obtuse", 1, null, true, false));
		// Opacity has no unit box and true as the last flag, like the other 0 to 100 sliders that
		// are not pixel lengths.
		addOption("Opacity", new SliderField(workspace,
				DefaultRenderOptions.instance.shadowOpacity, 0, 100,
				"Transparent", "Opaque", 1, null, false, true));
		addOption("Color", new ColorButton(workspace,
				DefaultRenderOptions.instance.colorShadow));
		addSection("Brackets");
		addOption("Wideness", this.slider = new SliderField(workspace,
				DefaultRenderOptions.instance.bracketWideness, 0, 40, "Narrow",
				"Wide", 10, unitBox, false, false));
		// Blank unit text for Bracket Wideness, even though this slider uses unitBox.
		this.slider.setUnitText("");
		addSection("Repeat Unit Brackets");
		addOption("Height", new SliderField(workspace,
				DefaultRenderOptions.instance.renderDynamicBracketHeight, 0,
				500, "Short", "Tall", 10, unitBox, false, false));
		addOption("Lip Width", new SliderField(workspace,
				DefaultRenderOptions.instance.renderDynamicBracketLipWidth, 0,
				200, "Narrow", "Wide", 10, unitBox, false, false));
		// Unlike Height and Lip Width, Bond Buffer takes no unit box and true as the last flag.
		addOption("Bond Buffer", new SliderField(workspace,
				DefaultRenderOptions.instance.renderDynamicBracketBondBuffer,
				0, 100, "Narrow", "Wide", 1, null, false, true));
		// Values 0 to 3 follow the four bracket pairs in order.
		addOption("Style", new ToggleButtonGroup(workspace,
				DefaultRenderOptions.instance.renderRepeatUnitBracketStyle,
				new int[] { 0, 1, 2, 3 }, new String[] { "[ ]", "( )", "{ }",
						"< >" }));
		addOption("Enclose Shortest Path", new BooleanOption(workspace,
				DefaultRenderOptions.instance.renderRepeatUnitEncloseShortestPath,
				""));
		addSection("Highlights");
		addOption("Atom Label Buffer", new SliderField(workspace,
				DefaultRenderOptions.instance.renderHighlightAtomLabelBuffer, 0,
				100, "Small", "Large", 10, unitBox, false, false));
		addOption("Atom Diameter", new SliderField(workspace,
				DefaultRenderOptions.instance.renderHighlightAtomDiameter, 0,
				300, "Thin", "Thick", 10, unitBox, false, false));
		addOption("Bond Width", new SliderField(workspace,
				DefaultRenderOptions.instance.renderHighlightBondWidth, 0, 300,
				"Thin", "Thick", 10, unitBox, false, false));
		addOption(
				"Fill in Rings",
				new BooleanOption(
						workspace,
						DefaultRenderOptions.instance.renderShapesHighlightFillInRings,
						""));
		addSection("Labels");
		addOption("Caption Font", new FontPanel(workspace,
				DefaultRenderOptions.instance.captionFont));
		addSection("Orbitals");
		addOption("Length Multiplier", this.slider = new SliderField(workspace,
				DefaultRenderOptions.instance.orbitalsLengthMultiplier, 0, 500,
				"Narrow", "Wide", 100, null, false, false));
		// Step argument 100 with the unit text "bond", as this slider has no unitBox.
		this.slider.setUnitText("bond");
		addOption("Stroke Shaded Lobes", new BooleanOption(workspace,
				DefaultRenderOptions.instance.orbitalsStrokeShadedLobes, ""));
		addSection("Paths");
		addOption("Close", new BooleanOption(workspace,
				DefaultRenderOptions.instance.closePaths, ""));
		addSection("Pushers");
		// The only slider here whose range starts above zero, running from 60 to 100.
		addOption("Distance Extent", new SliderField(workspace,
				DefaultRenderOptions.instance.renderShapesPusherDistanceExtent,
				60, 100, "Close", "Far", 1, null, false, true));
		// Values -1, 0, 1, 2 line up in order with Undetermined, Hump, Metaline and Cambridge
		// Swoop.
		addOption("Nucleophile Hint", new ToggleButtonGroup(workspace,
				DefaultRenderOptions.instance.renderPusherNucleophileHint,
				new int[] { -1, 0, 1, 2 }, new String[] { "Undetermined",
						"Hump", "Metaline", "Cambridge Swoop" }));
		addSection("Rectangles");
		addOption("Rounded Arc Width", new SliderField(workspace,
				DefaultRenderOptions.instance.roundedRectangleArcWidth, 0,
				1000, "Small", "Large", 10, unitBox, false, false));
		addOption("Rounded Arc Height", new SliderField(workspace,
				DefaultRenderOptions.instance.roundedRectangleArcHeight, 0,
				1000, "Small", "Large", 10, unitBox, false, false));
		addSection("Rulers");
		addOption("Show Major Ticks", new BooleanOption(workspace,
				DefaultRenderOptions.instance.rulersShowMajorTicks, ""));
		addOption("Show Minor Ticks", new BooleanOption(workspace,
				DefaultRenderOptions.instance.rulersShowMinorTicks, ""));
		addOption("Show Measurement", new BooleanOption(workspace,
				DefaultRenderOptions.instance.rulersShowMeasurements, ""));
		// Plain names rather than unit objects; refresh finds one by equals against
		// rulerUnit.value.
		final String[] unitNames = { "Angstrom", "Centimeter", "Inch", "Pixel" };
		this.unitCombo = new JComboBox(unitNames);
		// Added before refresh can run, so the setSelectedItem call in refresh can fire this
		// listener too.
		this.unitCombo.addActionListener(new StyleComboListener(this,
				workspace));
		addOption("Unit", this.unitCombo);
		// Called after the last pixel slider, Rounded Arc Height.
		unitBox.addSelectionListener();
	}

	@Override
	public final void refresh() {
		// JComboBox leaves the current selection unchanged when the value equals none of the four
		// names, because the combo is not editable.
		this.unitCombo.setSelectedItem(DefaultRenderOptions.instance.rulerUnit.value);
	}

	@Override
	public final void revert() {
	}
}
