/*
 * Preferences pane titled Controls with three sections of labeled rows: transform, drawing and
 * selection. Each row's widget is bound to an option field of ApplicationOptions or Preferences.
 * Sliders are created inline and then given a unit suffix, and choice rows pair one preference
 * with two displayed labels.
 */
package unnamed;

public final class ControlsPreferences extends PreferencePane {
	private SliderField slider;

	public ControlsPreferences() {
		super("Controls", "controls");
		addSection("Transform Controls");
		addLabeledRow("Invert Zoom", new BooleanOption(ApplicationOptions.transformInvertZoom, ""));
		// The slider field is reused: each new slider is assigned to it so the setUnitText call on
		// the next line labels that same slider.
		addLabeledRow("Rotation Speed Multiplier", slider = new SliderField(ApplicationOptions.transformRotateMod, 0, 50, "Slow", "Fast", 10, null, false, false));
		slider.setUnitText("x");
		// The note sits directly below the rotation speed row it explains.
		addMiniNote("For quaternion rotations, the multiplier affects the trackball diameter.");
		addLabeledRow("Rotation Mode", new ChoiceBox(Preferences.rotationsUseQuarternians, "Quaternions", "X and Y axis"));
		addLabeledRow("Enable Inertia", new BooleanOption(ApplicationOptions.inertia, ""));
		// Reassigning slider here means the earlier rotation slider is no longer reachable through
		// this field.
		addLabeledRow("Inertia Cutoff", slider = new SliderField(ApplicationOptions.inertiaCutoff, 0, 500, "Go", "Wait", 100, null, false, false));
		slider.setUnitText("s");
		addLabeledRow("Inertia Duration", slider = new SliderField(ApplicationOptions.inertiaDuration, 0, 500, "Short", "Long", 100, null, false, false));
		slider.setUnitText("s");
		addSection("Drawing Controls");
		// The stored values transform, select and single_bond pair by position with the labels
		// Transform, Select and Single Bond.
		addLabeledRow("Default Tool", new ToggleButtonGroup(Preferences.defaultTool, new String[]{"transform", "select", "single_bond"}, new String[]{"Transform", "Select", "Single Bond"}));
		addLabeledRow("Require Starting Atom", new BooleanOption(Preferences.drawingRequireStartingAtom, ""));
		addLabeledRow("Single Bond Behavior", new ChoiceBox(Preferences.drawingSingleBondsOverride, "Overrides Bond Orders", "Increments Bond Orders"));
		addLabeledRow("Delete Bond Behavior", new ChoiceBox(Preferences.drawingBondDeleteRemoves, "Removes Bond", "Decrements Bond Orders"));
		addSection("Selection Controls");
		addLabeledRow("Auto-select Last Object", new BooleanOption(Preferences.drawingSelectionToolAutoSelectsLastObject, ""));
		addLabeledRow("Double Click on Atom/Bond/Electron", new ChoiceBox(Preferences.selectionToolDoubleClickSelectsMolecule, "Select Full Structure", "Edit Object Styles"));
	}

	@Override
	public final void refresh() {
	}

	@Override
	public final void revert() {
	}
}
