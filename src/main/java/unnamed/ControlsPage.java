/*
 * Builds the drawing-controls preference page, with one row per preference for drawing, selection
 * and 3D rotation. Each control is bound to its own Preferences entry, so the page keeps no state
 * of its own and its refresh and revert do nothing.
 */
package unnamed;

public final class ControlsPage extends PreferencePane{
	
	public ControlsPage(){
		super("Controls", "controls");
		this.addSection("Drawing Controls");
		// The first array holds the stored values and the second holds the shown labels, matched
		// by index. For example, choosing "Lasso" stores "lasso".
		this.addLabeledRow("Default Tool", new ToggleButtonGroup(Preferences.defaultTool, new String[]{"single_bond", "lasso"}, new String[]{"Single Bond", "Lasso"}));
		this.addLabeledRow("Drawing Mode", new ChoiceBox(Preferences.drawingSingleClickMode, "Quick", "Control"));
		// Stores the snap distance as a plain number. "None" stores 0, "5px" stores 5 and "10px"
		// stores 10.
		this.addLabeledRow("Snap to Grid", new ToggleButtonGroup(Preferences.gridSnapDistance, new int[]{0,5,10}, new String[]{"None", "5px", "10px"}));
		// The slider runs from 0 ("Close") to 50 ("Far") in steps of 1.
		this.addLabeledRow("Hover Distance", new SliderField(Preferences.drawingHoverDistance, 0, 50, "Close", "Far", 1, null, false, false));
		// Small, Medium and Large store 10, 30 and 60.
		this.addLabeledRow("Optimize Zone Size", new ToggleButtonGroup(Preferences.optimizeZoneSize, new int[]{10,30,60}, new String[]{"Small", "Medium", "Large"}));
		this.addTitle("Atoms");
		this.addLabeledRow("Require Starting Atom", new BooleanOption(Preferences.drawingRequireStartingAtom, ""));
		this.addLabeledRow("Rotate Atom Text with Structures", new BooleanOption(Preferences.drawingRotateAtoms, ""));
		this.addTitle("Bonds");
		this.addLabeledRow("Bonds are Focusable", new BooleanOption(Preferences.drawingSelectableBonds, ""));
		this.addLabeledRow("Single Bond Behavior", new ChoiceBox(Preferences.drawingSingleBondsOverride, "Overrides Bond Orders", "Increments Bond Orders"));
		this.addLabeledRow("Increment Past Triple", new BooleanOption(Preferences.drawingIncrementPastTriple, ""));
		this.addLabeledRow("Delete Bond Behavior", new ChoiceBox(Preferences.drawingBondDeleteRemoves, "Removes Bond", "Decrements Bond Orders"));
		this.addLabeledRow("Fix Bond Lengths", new BooleanOption(Preferences.fixedBondLengths, ""));
		this.addMiniNote("Alternate with the <i>Shift</i> key");
		this.addLabeledRow("Fix Bond Angles", new BooleanOption(Preferences.fixedBondAngles, ""));
		this.addMiniNote("Alternate with the <i>Alt</i> key");
		this.addLabeledRow("Bond Angle Increment", new ToggleButtonGroup(Preferences.drawingBondAngleIncrement, new int[]{15,30}, new String[]{"15\u00b0", "30\u00b0"}));
		this.addTitle("Bulk");
		this.addLabeledRow("Auto-connect Group Drawing", new BooleanOption(Preferences.drawingAutoConnect, ""));
		this.addMiniNote("When enabled, rings, chains and templates will merge with existing structures based on the <strong>Auto-connect Range</strong>.");
		// The range runs from 0 to 20 in steps of 1, which is narrower than the hover slider's 0
		// to 50.
		this.addLabeledRow("Auto-connect Range", new SliderField(Preferences.autoConnectCutoff, 0, 20, "Close", "Far", 1, null, false, false));
		this.addTitle("Shapes");
		// Values run downward by position: "All" stores 2, "Same" stores 1 and "None" stores 0.
		this.addLabeledRow("Edit Shapes while Drawing Shapes", new ToggleButtonGroup(Preferences.drawingEditShapesWhileDrawingShapes, new int[]{2,1,0}, new String[]{"All", "Same", "None"}));
		
		this.addSection("Selection Controls");
		this.addLabeledRow("Auto-select Last Object", new BooleanOption(Preferences.drawingSelectionToolAutoSelectsLastObject, ""));
		this.addLabeledRow("Double Click on Atom/Bond", new ChoiceBox(Preferences.selectionToolDoubleClickSelectsMolecule, "Select Full Structure", "Edit Object Styles"));
		
		this.addSection("3D Rotation Controls");
		// Only the preference name carries the spelling "Quarternians". The shown label reads
		// "Quaternions".
		this.addLabeledRow("3D Rotation Mode", new ChoiceBox(Preferences.rotationsUseQuarternians, "Quaternions", "X and Y axis"));
	}
	
	/**
	 * Each control holds its own preference binding, so there is nothing at page level to refresh
	 * or revert.
	 */
	@Override
	public final void refresh(){}
	
	@Override
	public final void revert(){}

}
