/*
 * Builds the editing panel for one bond's drawing settings, where each control is bound to one of
 * the bond's settings objects. The constructor wraps the same context and bond in a
 * ChangePropertiesAction. updateSelection has that action capture the changes and passes it to the
 * undo stack manager when it reports itself not valid. applyChanges reverts the captured changes.
 * captureState lays the controls out in sections on the panel's shared grid constraints, and an
 * UnsaturatedSpacingToggle swaps the two spacing sliders in place when the spacing choice changes.
 */
package unnamed;

import java.awt.GridBagConstraints;

import javax.measure.unit.NonSI;

/**
 * Panel controlling appearance of the currently selected bonds.
 */
public final class BondPanel extends Action {

	/**
	 * A handle on changes to the bond property options in this window.
	 */
	private final ChangePropertiesAction helper;

	/**
	 * The current bond, as of the time of call.
	 */
	private final DrawableBond bond;

  /**
   * The user environment.
   */
  private final Workspace context;

	/**
	 * Displays/enables selections for various bond linestyles.
	 */
	private StrokeComboBox styleCombo;

	/**
	 * A generic slider widget.
	 */
	private SliderField slider;

  /**
   * boolean choice box for unsaturated spacing
   */
  private ChoiceBox spacingCombo;


  /**
	 * Creates a new GUI control for editing bond params.
	 * @param context current settings/data source
	 * @param bond the bond to edit
	 */
	public BondPanel(Workspace context, DrawableBond bond) {
		super(context, "Bond");
		this.bond = bond;
    this.context = context;
    // The helper works on the same context and bond that the controls edit, so it sees the values
    // they write.
    helper = new ChangePropertiesAction(context, bond);
	}

	/**
	 * Updates all bond properties as they change.
	 * @see unnamed.Action#updateSelection()
	 */
	@Override
	protected final void updateSelection() {
		// Changes are captured before isValid is checked. The action is executed on the undo stack
		// only when isValid returns false.
		helper.captureChanges();
		if (!helper.isValid()) {
		  context.getUndoStackManager().execute(helper, true);
		}
	}

	/**
	 * Reverts the captured bond property changes.
	 */
	@Override
	protected final void applyChanges() {
	  helper.revert();
	}

	/**
	 * Builds the controls for the bond properties.
	 * @see unnamed.Action#captureState()
	 */
	@Override
	protected final void captureState() {
    addSection("Colors");
    addLabeledRow("Fill", new ColorButton(context, bond.color));
    addLabeledRow("Use Gradient", new BooleanOption(context, bond.gradientPaint, ""));
    addMiniNote("This will color the bond with a gradient between the two constituent atom colors.");
    addLabeledRow("Split Color", new BooleanOption(context, bond.linearGradient, ""));
    addMiniNote("This will split the color of the bond between the two constituent atom colors.");

    addSection("Settings");
    // One pixel-based unit selector is shared by every length slider that receives it. Sliders
    // given null in its place (ratio, angles, texture) do not follow it.
    UnitComboBox unitCombo = new UnitComboBox(NonSI.PIXEL, false);
    // A copy of the constraints is changed, so setting REMAINDER makes only the unit selector span
    // the rest of its row and leaves the constraints used by later rows unchanged.
    GridConstraints c = getConstraints().copy();
    c.gridwidth = GridBagConstraints.REMAINDER;
    add(unitCombo, c);
    addLabeledRow("Bond Line Thickness", new SliderField(context, bond.bondWidth, 0, 100, "Thin", "Thick", 10, unitCombo, false, false));
    addLabeledRow("Bold Bond Thickness", new SliderField(context, bond.singleWidth, 0, 200, "Thin", "Thick", 10, unitCombo, false, false));
    addLabeledRow("Wedge Thickness", new SliderField(context, bond.doubleWidth, 0, 1000, "Thin", "Thick", 10, unitCombo, false, false));
    // Both spacing sliders are built, but only one is added. When relativeLength.value is true the
    // pixel slider is shown, otherwise the ratio slider.
    SliderField ratioSlider = new SliderField(context, bond.doubleOffsetRatio, 0, 500, "Narrow", "Wide", 10, null, false, true);
    SliderField pixelSlider = new SliderField(context, bond.resonanceOffset, 0, 1000, "Narrow", "Wide", 10, unitCombo, false, false);
    addLabeledRow("Unsaturated Spacing", bond.relativeLength.value ? pixelSlider : ratioSlider);
    // This is the gridy read right after the spacing row is added. The toggle later adds the
    // swapped slider at this gridy in column 1, so moving rows around the spacing row moves where
    // the swap lands.
    int gridRow = getConstraints().gridy;

    addLabeledRow("Clip Angle", new SliderField(context, bond.minAngle, 0, 90, "Acute", "Right", 1, null, true, false));
    addLabeledRow("Hash Width", new SliderField(context, bond.gapLength, 0, 100, "Narrow", "Wide", 10, unitCombo, false, false));
    addLabeledRow("Hash Spacing", new SliderField(context, bond.dashLength, 0, 100, "Narrow", "Wide", 10, unitCombo, false, false));
    // The slider field is reused as a scratch reference. Here it lets Hash Offset be set to zero.
    addLabeledRow("Hash Offset", slider = new SliderField(context, bond.dashOffset, 0, 100, "Small", "Large", 10, unitCombo, false, false));
    slider.setAllowZero(true);
    addLabeledRow("Dot Size", slider = new SliderField(context, bond.dotSpacing, 0, 100, "Small", "Large", 10, unitCombo, false, false));
    addLabeledRow("Arrow Length", new SliderField(context, bond.dativeLength, 0, 1000, "Small", "Large", 10, unitCombo, false, false));
    addLabeledRow("Arrow Angle", new SliderField(context, bond.dativeAngle, 0, 90, "Acute", "Right", 1, null, true, false));
    addLabeledRow("Wavy Length", new SliderField(context, bond.waveLength, 0, 100, "Narrow", "Wide", 10, unitCombo, false, false));
    addLabeledRow("Zigzag Length", new SliderField(context, bond.zigzagLength, 0, 100, "Narrow", "Wide", 10, unitCombo, false, false));

    addSection("Stroke");
    addLabeledRow("Style", styleCombo = new StrokeComboBox(bond, context));
    // Texture has no unit selector, and its unit text is cleared so no unit label is shown.
    addLabeledRow("Texture", slider = new SliderField(context, bond.brushSize, 0, 100, "Fine", "Coarse", 100, null, false, false));
    slider.setUnitText("");
    // The values and icons are matched by position: value 0 goes with shape icon 0, and so on up
    // to 2.
    addLabeledRow("Bond Ends", new ToggleButtonGroup(context, bond.lineCap, new int[] { 0, 1, 2 }, new AbstractIcon[] { ImageUtils.createShapeIcon(0), ImageUtils.createShapeIcon(1), ImageUtils.createShapeIcon(2) }));

    addSection("Merges");
    addLabeledRow("Cut Bold/Wedge Ends", new BooleanOption(context, bond.drawInnerLines, ""));
    addLabeledRow("Preserve Wedge Width", new BooleanOption(context, bond.splitProtruding, ""));

    addSection("Options");
    // The stored values are matched to the labels by position: Yes stores 1, Auto stores 2 and No
    // stores 0.
    addLabeledRow("Double Bond Symmetry", new ToggleButtonGroup(context, bond.doubleBondSymmetry, new int[] { 1, 2, 0 }, new String[] { "Yes", "Auto", "No" }));
    addLabeledRow("Heteroatom Retraction", new BooleanOption(context, bond.ignoreSubstituents, ""));
    addLabeledRow("Terminal Retraction", new BooleanOption(context, bond.ignoreSingleBonds, ""));
    addLabeledRow("Unsaturated Spacing", spacingCombo = new ChoiceBox(context, bond.relativeLength, "Absolute", "Relative"));
    // The toggle is prepended to this choice box's action listeners and swaps the spacing slider
    // each time the choice fires.
    spacingCombo.prependActionListener(new UnsaturatedSpacingToggle(this, gridRow, ratioSlider, pixelSlider));

    addLabeledRow("Autocenter Hashes", new BooleanOption(context, bond.autoCenter, ""));
    addMiniNote("<html>This setting automatically centers hashes for aesthetic appeal and may use whitespace buffers at the bond ends; the <b>Hash Offset</b> setting will have no effect if this is selected.</html>");
    addLabeledRow("Even Hashes", new BooleanOption(context, bond.hashed, ""));
    addMiniNote("<html>The <b>Hash Spacing</b> setting will be used to determine both hash width and spacing for even hashes, except for <i>bold dashed</i> and <i>recessed</i> bonds if selected.</html>");
    addLabeledRow("Clear Bond Overlaps", new BooleanOption(context, bond.clipBonds, ""));
    addLabeledRow("Overlap Clear Width", slider = new SliderField(context, bond.clipMargin, 0, 150, "Small", "Large", 10, unitCombo, false, false));
    slider.setAllowZero(true);
    addLabeledRow("Dative Style", new ChoiceBox(context, bond.dativeArrow, "Polar Covalent (slashed)", "Coordinate Covalent"));
    addLabeledRow("Indent Arrow Bond", new BooleanOption(context, bond.roundedEnds, ""));
    addLabeledRow("Use Lewis Dot Style", new BooleanOption(context, bond.multiLine, ""));
    // Called only after every slider that takes unitCombo has been built.
    unitCombo.addSelectionListener();

		// Selects the stroke style whose label equals the bond's stored style. If nothing matches,
		// the selection is left as it is. Because the loop never stops early, the last match wins
		// when labels repeat.
		for (int i = 0; i < styleCombo.getLabels().length; i ++) {
			if (styleCombo.getLabels()[i].equals(bond.strokeStyle.value)) {
				styleCombo.setSelectedIndex(i);
			}
		}
	}

}
