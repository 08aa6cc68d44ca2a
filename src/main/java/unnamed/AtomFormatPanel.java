package unnamed;

import java.awt.GridBagConstraints;

import javax.measure.unit.NonSI;

/**
 * Panel controlling the appearance of the currently selected atom: the atom's own copies of the
 * atom style settings (text color, label buffer and alignment, hydrogens, carbon labels, element
 * circles). The changes are recorded as one undoable properties change.
 */
public final class AtomFormatPanel extends Action {

	/**
	 * A handle on changes to the atom property options in this window.
	 */
	private final ChangePropertiesAction helper;

	/**
	 * The current atom, as of the time of call.
	 */
	private final DrawableAtom atom;

	/**
	 * The user environment.
	 */
	private final Workspace context;

	/**
	 * A generic slider widget.
	 */
	private SliderField slider;

	public AtomFormatPanel(Workspace context, DrawableAtom atom) {
		super(context, "Atom");
		this.atom = atom;
		this.context = context;
		helper = new ChangePropertiesAction(context, atom);
	}

	@Override
	protected final void updateSelection() {
		helper.captureChanges();
		if (!helper.isValid()) {
			context.getUndoStackManager().execute(helper, true);
		}
	}

	@Override
	protected final void applyChanges() {
		helper.revert();
	}

	@Override
	protected final void captureState() {
		addSection("Colors");
		addLabeledRow("Text", new ColorButton(context, atom.colorProp));

		addSection("Labels");
		// One unit combo, on its own full-width row, is shared by every slider below. Its listener
		// is added at the end, after all of them exist.
		UnitComboBox unitCombo = new UnitComboBox(NonSI.PIXEL, false);
		GridConstraints c = getConstraints().copy();
		c.gridwidth = GridBagConstraints.REMAINDER;
		add(unitCombo, c);
		// The slider field is reused, and each setAllowZero(true) acts on the field assigned just
		// before it. Keep each pair together.
		addLabeledRow("Buffer Space", slider = new SliderField(context, atom.alternateRadius, 0, 150, "Small", "Large", 10, unitCombo, false, false));
		slider.setAllowZero(true);
		// The range runs from -150 to 150, so this value can be negative.
		addLabeledRow("Vertical Alignment", slider = new SliderField(context, atom.radiusScale, -150, 150, "Low", "High", 10, unitCombo, false, false));
		slider.setAllowZero(true);

		addSection("Hydrogens");
		addLabeledRow("Show Implicit Hydrogens", new BooleanOption(context, atom.chiral, ""));
		addLabeledRow("Implicit Hydrogen Coloring", new ChoiceBox(context, atom.sideChain, "Inherit from Heteroatom", "Explicit Hydrogen Coloring"));

		addSection("Carbons");
		// Values match labels by position: Always stores 2, Never stores -1.
		addLabeledRow("Display Carbon Labels", new ToggleButtonGroup(context, atom.valence, new int[] { 2, 1, 0, -1 }, new String[] { "Always", "On Lone and Hidden", "On Hidden", "Never" }));
		addLabeledRow("Show Terminal Labels", new BooleanOption(context, atom.terminal, ""));
		addLabeledRow("Show Attributed Labels", new BooleanOption(context, atom.attributedCarbonLabels, ""));

		addSection("Elements");
		addLabeledRow("Use Circles", new BooleanOption(context, atom.hydrogenHidden, ""));
		// Values are not in label order: Uniform stores 0, Custom -1, CPK 4, PyMOL 3.
		addLabeledRow("Coloring", new ToggleButtonGroup(context, atom.colorSource, new int[] { 0, -1, 4, 2, 1, 3 }, new String[] { "Uniform", "Custom", "CPK", "Rasmol", "Jmol", "PyMOL" }));
		addLabeledRow("Radius Convention", new ToggleButtonGroup(context, atom.colorMode, new int[] { 2, 3, 0, 1 }, new String[] { "Constant", "Atomic", "Covalent", "van der Waals" }));
		addLabeledRow("Constant Radius", slider = new SliderField(context, atom.radius, 0, 1000, "Small", "Large", 10, unitCombo, false, false));
		slider.setAllowZero(true);
		// This one is not assigned to slider, so setAllowZero is not called on it.
		addLabeledRow("Border Width", new SliderField(context, atom.outlineWidth, 0, 100, "Small", "Large", 10, unitCombo, false, false));
		unitCombo.addSelectionListener();
	}
}
