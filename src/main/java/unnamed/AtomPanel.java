/*
 * Builds the Atoms preferences page by adding sections, notes and labelled controls in display
 * order, most of them built from the workspace and one setting on the shared
 * DefaultRenderOptions.instance. The length sliders share one pixel UnitComboBox, which is placed
 * on its own row before them and gets addSelectionListener only after all of them exist. Token
 * Stacking and Stack Lone/Terminal also get listeners that walk every atom of the current
 * document.
 */
package unnamed;

import java.awt.GridBagConstraints;

import javax.measure.unit.NonSI;

public final class AtomPanel extends PreferencePane {
	/**
	 * Reused for each slider that needs a follow-up call, so after the constructor it holds the
	 * Constant Radius slider.
	 */
	private SliderField slider;
	private ToggleButtonGroup choice;
	private BooleanOption checkbox;
	
	public AtomPanel(final Workspace workspace) {
		super("Atoms", "atom");
		addSection("Colors");
		addOption("Text", new ColorButton(workspace,
				DefaultRenderOptions.instance.colorAtomText));
		addSection("Labels");
		final UnitComboBox unitBox = new UnitComboBox(NonSI.PIXEL, false);
		// nextRow() starts a new row on the panel's shared constraints, and gridwidth REMAINDER
		// lets the unit selector span the rest of that row.
		final GridConstraints unitConstraints = getConstraints().nextRow();
		unitConstraints.gridwidth = GridBagConstraints.REMAINDER;
		add(unitBox, unitConstraints);
		// Values {0, 1} are listed in the same order as the two symbol icons, so keep both arrays
		// in step when editing.
		addOption("Buffer Type", new ToggleButtonGroup(workspace,
				DefaultRenderOptions.instance.renderLabelBoundsStyle,
				new int[] { 0, 1 }, new AbstractIcon[] {
						ImageUtils.createSymbolIcon(0),
						ImageUtils.createSymbolIcon(1) }));
		this.addNote("Different fonts will have different ascents and descents from the font baseline. The optimal value is chosen by default, but some fonts will differ slightly. Use the <b>Vertical Alignment</b> property to vertically align label text if necessary. Use the <b>Buffer Space</b> property to set the amount of whitespace between an atom's text and the bonds connected to that atom.");
		addOption("Buffer Space", this.slider = new SliderField(workspace,
				DefaultRenderOptions.instance.atomsLabelBuffer, 0, 150,
				"Small", "Large", 10, unitBox, false, false));
		// Must directly follow the assignment above, because the next option replaces this.slider
		// with the Vertical Alignment slider.
		this.slider.setAllowZero(true);
		addOption("Vertical Alignment", this.slider = new SliderField(
				workspace, DefaultRenderOptions.instance.labelsVerticalAlignment,
				-150, 150, "Low", "High", 10, unitBox, false, false));
		this.slider.setAllowZero(true);
		addOption("Subtoken Alignment", this.choice = new ToggleButtonGroup(
				workspace,
				DefaultRenderOptions.instance.renderTextAtomSubtokenAlignment,
				new int[] { 0, 1, 2, 3 }, new String[] { "Never",
						"Only Terminal", "Optimized", "Always" }));
		addOption("Token Stacking", this.choice = new ToggleButtonGroup(
				workspace, DefaultRenderOptions.instance.atomTokenStacking,
				new int[] { 0, 1, 2 },
				new String[] { "Never", "Only Second", "All" }));
		// this.choice now refers to Token Stacking, so changing the stacking mode runs
		// ResetAtomStyleListener, which calls getHighlight().rebuild() on every atom of the
		// current document.
		this.choice.addListenerFirst(new ResetAtomStyleListener(workspace));
		addOption("Stack Lone/Terminal", this.checkbox = new BooleanOption(
				workspace,
				DefaultRenderOptions.instance.renderLabelStackingLoneAndTerminal,
				""));
		// Toggling this runs RefreshBondsListener, which moves each atom's pivot down by 1.0 and
		// back again, so every position ends as it was.
		this.checkbox.prependActionListener(new RefreshBondsListener(workspace));
		addOption("Minimize Line Spacing", new BooleanOption(workspace,
				DefaultRenderOptions.instance.renderAtomTextMinimizeLineSpacing,
				""));
		addDescription("This is enabled by default and collapses line spacing to reduce whitespace in atom labels. Deselect this to force uniform line spacing between the baselines of each line.");
		addSection("Hydrogens");
		addOption("Show Implicit Hydrogens", new BooleanOption(workspace,
				DefaultRenderOptions.instance.atomsShowImplicitHydrogens, ""));
		addOption("Implicit Hydrogen Coloring", new ChoiceBox(workspace,
				DefaultRenderOptions.instance.renderImplicitHColorInheritHetero,
				"Inherit from Heteroatom", "Explicit Hydrogen Coloring"));
		addSection("Carbons");
		// Values run 2, 1, 0, -1 in the same order as the labels, so Always comes first with 2 and
		// Never comes last with -1.
		addOption(
				"Display Carbon Labels",
				new ToggleButtonGroup(workspace,
						DefaultRenderOptions.instance.carbonsViewLabels,
						new int[] { 2, 1, 0, -1 }, new String[] { "Always",
								"On Lone and Hidden", "On Hidden", "Never" }));
		// Angle-style slider: 0 to 90, step argument 1, null in place of unitBox and true as the
		// first flag, unlike the pixel sliders.
		addOption("Hidden Carbon Angle", this.slider = new SliderField(
				workspace, DefaultRenderOptions.instance.carbonsHiddenAngle, 0,
				90, "Acute", "Right", 1, null, true, false));
		this.slider.setAllowZero(true);
		this.slider.setShowUnits(true);
		addOption("Show Terminal Labels", new BooleanOption(workspace,
				DefaultRenderOptions.instance.atomsShowTerminalCarbonLabels1,
				""));
		addOption("Show Attributed Labels", new BooleanOption(workspace,
				DefaultRenderOptions.instance.atomsShowAttributedCarbonLabels,
				""));
		addSection("Elements");
		addOption("Use Circles", new BooleanOption(workspace,
				DefaultRenderOptions.instance.elementsDrawCircles, ""));
		// Values follow label order, not numeric order: Uniform 0, Custom -1, CPK 4, Rasmol 2,
		// Jmol 1, PyMOL 3.
		addOption("Coloring", new ToggleButtonGroup(workspace,
				DefaultRenderOptions.instance.elementColor,
				new int[] { 0, -1, 4, 2, 1, 3 }, new String[] { "Uniform",
						"Custom", "CPK", "Rasmol", "Jmol", "PyMOL" }));
		addOption("Custom Color Set", new ColorSetButton(workspace));
		addOption("Radius Convention", new ToggleButtonGroup(workspace,
				DefaultRenderOptions.instance.radiusConvention, new int[] { 2,
						3, 0, 1 }, new String[] { "Constant", "Atomic",
						"Covalent", "van der Waals" }));
		addOption("Constant Radius", this.slider = new SliderField(workspace,
				DefaultRenderOptions.instance.elementCircleConstantRadius, 0,
				1000, "Small", "Large", 10, unitBox, false, false));
		this.slider.setAllowZero(true);
		addOption("Border Width", new SliderField(workspace,
				DefaultRenderOptions.instance.elementCircleBorderWidth, 0, 100,
				"Small", "Large", 10, unitBox, false, false));
		// Called last, once every SliderField that takes unitBox has been built.
		unitBox.addSelectionListener();
	}

	@Override
	public final void refresh() {
	}

	@Override
	public final void revert() {
	}
}
