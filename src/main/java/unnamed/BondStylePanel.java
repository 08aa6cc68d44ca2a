/*
 * Builds the Bonds preferences page: colors, sizes, stroke, merging, conjugation curves and
 * double-bond options, each control built from the workspace and a setting on the shared
 * DefaultRenderOptions.instance. The Unsaturated Spacing row is the one part that changes: two
 * sliders are built, but only the one matching bondsAbsoluteUnsaturatedWidth is added, and an
 * UnsaturatedSpacingListener on the Absolute/Relative choice later swaps them in the same grid
 * row. refresh selects the stroke style entry that matches the stored strokeStyle value. The pixel
 * sliders share one UnitComboBox, which gets its selection listener only after all of them are
 * built.
 */
package unnamed;

import java.awt.GridBagConstraints;

import javax.measure.unit.NonSI;
import javax.swing.JLabel;

public final class BondStylePanel extends PreferencePane {
	/**
	 * Read again in refresh to reselect the stored stroke style.
	 */
	private StrokeComboBox styleChoice;
	/**
	 * Reused for each slider that needs a follow-up call such as setAllowZero or setUnitText.
	 */
	private SliderField slider;
	/**
	 * Kept so that the spacing-swap listener can be attached after the initial slider row has been
	 * added.
	 */
	private ChoiceBox spacingChoice;

	public BondStylePanel(Workspace workspace) {
		super("Bonds", "bond");

		addSection("Colors");
		addOption("Fill", new ColorButton(workspace,
				DefaultRenderOptions.instance.colorBond));
		addOption("Use Gradient", new BooleanOption(workspace,
				DefaultRenderOptions.instance.bondsUseGradient, ""));
		addDescription("This will color the bond with a gradient between the two constituent atom colors. Note that this will appear to do nothing if the color of both atoms is black, as is by default!");
		addOption("Split Color", new BooleanOption(workspace,
				DefaultRenderOptions.instance.bondsUseSplit, ""));
		addDescription("This will split the color of the bond between the two constituent atom colors. Note that this will appear to do nothing if the color of both atoms is black, as is by default!");
		addSection("Settings");

		final UnitComboBox unitBox = new UnitComboBox(NonSI.PIXEL, false);
		// Puts the unit selector on a fresh row that spans every remaining column through
		// GridBagConstraints.REMAINDER.
		final GridConstraints unitConstraints = getConstraints().nextRow();
		unitConstraints.gridwidth = GridBagConstraints.REMAINDER;
		add(unitBox, unitConstraints);

		addOption("Bond Length", new SliderField(workspace,
				DefaultRenderOptions.instance.bondsLength, 0, 600, "Short",
				"Long", 10, unitBox, false, false));
		addOption("Bond Line Thickness", new SliderField(workspace,
				DefaultRenderOptions.instance.bondsLineThickness, 0, 100,
				"Thin", "Thick", 10, unitBox, false, false));
		addOption("Bold Bond Thickness", new SliderField(workspace,
				DefaultRenderOptions.instance.bondsBoldThickness, 0, 200,
				"Thin", "Thick", 10, unitBox, false, false));
		addOption("Wedge Thickness", new SliderField(workspace,
				DefaultRenderOptions.instance.bondsWedgeThickness, 0, 1000,
				"Thin", "Thick", 10, unitBox, false, false));

		// Both spacing sliders are created before either is shown, so the listener can later move
		// them in and out. This one takes no unitBox and true as its last flag, the same pattern
		// as Font Size Reduction.
		SliderField relativeField = new SliderField(workspace,
				DefaultRenderOptions.instance.bondsUnsaturatedSpacingRelative,
				0, 500, "Narrow", "Wide", 10, null, false, true);
		// The absolute slider runs from 0 to 1000 and follows the shared pixel unitBox.
		SliderField absoluteField = new SliderField(workspace,
				DefaultRenderOptions.instance.bondsUnsaturatedSpacing, 0, 1000,
				"Narrow", "Wide", 10, unitBox, false, false);

		addOption("Unsaturated Spacing", this.spacingChoice = new ChoiceBox(
				workspace,
				DefaultRenderOptions.instance.bondsAbsoluteUnsaturatedWidth,
				"Absolute", "Relative"));
		// The empty JLabel takes the label position, and the slider chosen by the current boolean
		// goes beside it; for example, absoluteField is used when the value is true.
		addRow(new JLabel(),
				DefaultRenderOptions.instance.bondsAbsoluteUnsaturatedWidth.value ? absoluteField
						: relativeField);
		// Captures the constraints' current gridy right after addRow. The listener later restores
		// this gridy before adding the replacement slider, so the swapped slider lands where the
		// first one was placed.
		int gridRow = this.getConstraints().gridy;
		// Attached with prependActionListener; each firing removes both sliders from their parent
		// and adds back the one that matches bondsAbsoluteUnsaturatedWidth at that moment.
		this.spacingChoice
				.prependActionListener(new UnsaturatedSpacingListener(this,
						gridRow, absoluteField, relativeField));

		// Angle slider, 0 to 90 with step argument 1, a null unit box and true as the first flag;
		// Arrow Angle below uses the same setup.
		addOption("Clip Angle", new SliderField(workspace,
				DefaultRenderOptions.instance.bondsClipAngle, 0, 90, "Acute",
				"Right", 1, null, true, false));
		addOption("Hash Width", new SliderField(workspace,
				DefaultRenderOptions.instance.bondsHashWidth, 0, 100, "Narrow",
				"Wide", 10, unitBox, false, false));
		addOption("Hash Spacing", new SliderField(workspace,
				DefaultRenderOptions.instance.bondsHashSpacing, 0, 100,
				"Narrow", "Wide", 10, unitBox, false, false));
		addOption("Hash Offset", this.slider = new SliderField(workspace,
				DefaultRenderOptions.instance.bondsHashOffset, 0, 100, "Small",
				"Large", 10, unitBox, false, false));
		this.slider.setAllowZero(true);
		addOption("Dot Size", this.slider = new SliderField(workspace,
				DefaultRenderOptions.instance.bondsDotSize, 0, 100, "Small",
				"Large", 10, unitBox, false, false));
		addOption("Arrow Length", new SliderField(workspace,
				DefaultRenderOptions.instance.bondsArrowLength, 0, 1000,
				"Small", "Large", 10, unitBox, false, false));
		addOption("Arrow Angle", new SliderField(workspace,
				DefaultRenderOptions.instance.bondsArrowAngle, 0, 90, "Acute",
				"Right", 1, null, true, false));
		addOption("Wavy Length", new SliderField(workspace,
				DefaultRenderOptions.instance.bondsWavyLength, 0, 100,
				"Narrow", "Wide", 10, unitBox, false, false));
		addOption("Zigzag Length", new SliderField(workspace,
				DefaultRenderOptions.instance.bondsZigzagLength, 0, 100,
				"Narrow", "Wide", 10, unitBox, false, false));
		addSection("Stroke");
		addOption("Style", this.styleChoice = new StrokeComboBox(workspace));
		// Step argument 100 and no unit box; setUnitText("") follows because this.slider now
		// points at Texture.
		addOption("Texture", this.slider = new SliderField(workspace,
				DefaultRenderOptions.instance.bondsTextureThickness, 0, 100,
				"Fine", "Coarse", 100, null, false, false));
		this.slider.setUnitText("");
		// Values {0, 1, 2} are listed in the same order as the three shape icons.
		addOption("Bond Ends", new ToggleButtonGroup(workspace,
				DefaultRenderOptions.instance.bondsEnds1, new int[] { 0, 1, 2 },
				new AbstractIcon[] { ImageUtils.createShapeIcon(0),
						ImageUtils.createShapeIcon(1),
						ImageUtils.createShapeIcon(2) }));

		addSection("Merges");
		addOption("Join Bond Connections", new BooleanOption(workspace,
				DefaultRenderOptions.instance.bondsJoining, ""));
		addDescription("<html>This is a global setting. Turning this off will disable all advanced algorithms for merging between bonds.</html>");
		// Unlike its neighbours, the Miter Joint Limit range starts at 10, not 0.
		addOption("Miter Joint Limit", new SliderField(workspace,
				DefaultRenderOptions.instance.renderMergeMiterLimit, 10, 1000,
				"Short", "Long", 10, unitBox, false, false));
		addOption("Cut Bold/Wedge Ends", new BooleanOption(workspace,
				DefaultRenderOptions.instance.renderMergeCutBoldAndWedge, ""));
		addOption(
				"Wedge Merging",
				new ChoiceBox(
						workspace,
						DefaultRenderOptions.instance.renderMergeWedgePreserveThickness,
						"Radial Stretch", "Parallel Stretch"));
		addDescription("<html>A <em>Parallel Stretch</em> retains the perpendicular distance of the wedge thickness while a <em>Radial Stretch</em> preserves the length of the two end segments of the wedge to the wedge thickness.</html>");

		addSection("Conjugation");
		addOption("Render Curves", new BooleanOption(workspace,
				DefaultRenderOptions.instance.renderConjugatedCurves, ""));
		// Runs 0 to 1000 with step argument 1000 and no unit box; setAllowZero and an empty unit
		// text are applied to it next.
		addOption("Curve Sharpness", this.slider = new SliderField(workspace,
				DefaultRenderOptions.instance.renderConjugatedCurvesSharpness,
				0, 1000, "Flat", "Sharp", 1000, null, false, false));
		this.slider.setAllowZero(true);
		this.slider.setUnitText("");

		addSection("Options");
		// The checkbox text is given here rather than left empty because the next four addRow
		// calls stack more Double Bond Symmetry checkboxes under it, each with an empty JLabel in
		// the label position.
		addOption("Double Bond Symmetry", new BooleanOption(workspace,
				DefaultRenderOptions.instance.doubleBondSymmetryTerminals,
				"If Terminal (but not simple chain)"));
		addRow(new JLabel(), new BooleanOption(workspace,
				DefaultRenderOptions.instance.doubleBondSymmetryBetweenTwoShownLabels,
				"Between Two Shown Labels"));
		addRow(new JLabel(), new BooleanOption(workspace,
				DefaultRenderOptions.instance.doubleBondSymmetryInCumulenes,
				"In Cumulenes (including allenes)"));
		addRow(new JLabel(), new BooleanOption(workspace,
				DefaultRenderOptions.instance.doubleBondSymmetryChains,
				"In a Chain"));
		addRow(new JLabel(), new BooleanOption(workspace,
				DefaultRenderOptions.instance.doubleBondSymmetryRings,
				"In a Ring"));
		addDescription("If the double bond satisfies any of the checks above, then it will be displayed symmetrically, otherwise it will be displayed with the first line centered between the consitutent atoms and the second line offset. This can be overridden for the individual bond in the bond's settings window.");
		addOption(
				"Anchor cis Interior",
				new BooleanOption(workspace,
						DefaultRenderOptions.instance.renderBondsDoubleCisInterior,
						""));
		addDescription("<html>The <b>Anchor cis Interior</b> setting, when selected, will force the second unsymmetrical line to face the interior of cis configuration.</html>");
		addOption(
				"Heteroatom Retraction",
				new BooleanOption(
						workspace,
						DefaultRenderOptions.instance.bondsRetractDoubleFromHeteroatom,
						""));
		addDescription("<html>The <b>Heteroatom Retraction</b> setting defines whether asymmetric doubled bonds will retract the second line from an atom or not based on that atom being a heteroatom.</html>");
		addOption(
				"Terminal Retraction",
				new BooleanOption(workspace,
						DefaultRenderOptions.instance.bondsRetractDoubleFromTerminal,
						""));
		addDescription("<html>The <b>Terminal Retraction</b> setting defines whether asymmetric doubled bonds will retract the second line from an atom or not based on that atom being terminal.</html>");
		addOption("Autocenter Hashes", new BooleanOption(workspace,
				DefaultRenderOptions.instance.drawingBondAutoevenHashes, ""));
		addDescription("<html>This setting automatically centers hashes for aesthetic appeal and may use whitespace buffers at the bond ends; the <b>Hash Offset</b> setting will have no effect if this is selected.</html>");
		addOption("Even Hashes", new BooleanOption(workspace,
				DefaultRenderOptions.instance.bondsEvenThinHashes, ""));
		addDescription("<html>The <b>Hash Spacing</b> setting will be used to determine both hash width and spacing for even hashes, except for <i>bold dashed</i> and <i>recessed</i> bonds if selected.</html>");
		addOption("Clear Bond Overlaps", new BooleanOption(workspace,
				DefaultRenderOptions.instance.bondsClearOverlaps, ""));
		// Assigned to the field so that setAllowZero can follow; the range is 0 to 150 on the
		// shared unitBox.
		addOption("Overlap Clear Width", this.slider = new SliderField(
				workspace, DefaultRenderOptions.instance.bondsOverlapBuffer,
				0, 150, "Small", "Large", 10, unitBox, false, false));
		this.slider.setAllowZero(true);
		addOption("Dative Style", new ChoiceBox(workspace,
				DefaultRenderOptions.instance.renderBondsSlashCovalentBonds,
				"Polar Covalent (slashed)", "Coordinate Covalent"));
		addOption("Indent Arrow Bond", new BooleanOption(workspace,
				DefaultRenderOptions.instance.bondsArrowIndent, ""));
		addOption("Use Lewis Dot Style", new BooleanOption(workspace,
				DefaultRenderOptions.instance.renderBondsLewisStyle, ""));
		// Runs only after the last unitBox slider, Overlap Clear Width, has been built.
		unitBox.addSelectionListener();
	}

	@Override
	public final void refresh() {
		// Compares each StrokeComboBox label with strokeStyle.value using equals and selects the
		// matching index. There is no break, so if two labels matched, the later index would win;
		// with no match, the selection is left as it was.
		for (int i = 0; i < this.styleChoice.getLabels().length; i++) {
			if (this.styleChoice.getLabels()[i]
					.equals(DefaultRenderOptions.instance.strokeStyle.value))
				this.styleChoice.setSelectedIndex(i);
		}
	}

	@Override
	public final void revert() {
	}
}
