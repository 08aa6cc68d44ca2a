/*
 * Builds the property editor for one shape and records the result as undoable edits. captureState
 * lays out sections chosen by the shape's kind, and each control writes straight into the shape's
 * settings. A ChangePropertiesAction tracks those changes, plus one ChangeArrowEdit per end for
 * shapes with arrow ends. updateSelection pushes them onto the undo stack, while applyChanges
 * reverts them all. The package-level fields are shared with the arrow and ruler listeners, which
 * read the prepared arrows and the unit combo and reset the workspace.
 */
package unnamed;

import java.awt.GridBagConstraints;

import javax.measure.unit.NonSI;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;

public final class PropertySheet extends Action {
	/**
	 * Created from the shape in the constructor, before captureState adds any control.
	 */
	private final ChangePropertiesAction editor;
	/**
	 * Both are null unless the shape has ArrowEnds; the false flag builds the start edit and the
	 * true flag the end edit.
	 */
	final ChangeArrowEdit startArrowPanel, endArrowPanel;
	private final Item graphic;
	final Workspace context;
	private final WidgetDialog layout;
	/**
	 * Created only for rulers and otherwise left null, which captureState checks at its end.
	 */
	JComboBox unitCombo;
	/**
	 * These are the arrows the checkboxes attach: the shape's own arrows, or fresh ones when
	 * absent, so their rows can be edited while a checkbox is off.
	 */
	Arrow startArrow, endArrow;
	
	public PropertySheet(Workspace context, Item graphic, WidgetDialog layout) {
		// Any type name containing "Orbital" gets the title "Orbital".
		super(context, graphic.getTypeName().contains("Orbital") ? "Orbital" : graphic.getTypeName());
		this.graphic = graphic;
		this.context = context;
		this.layout = layout;
		this.editor = new ChangePropertiesAction(context, graphic);
		if (graphic instanceof ArrowEnds) {
			startArrowPanel = new ChangeArrowEdit(context, (ArrowEnds) graphic, false);
			endArrowPanel = new ChangeArrowEdit(context, (ArrowEnds) graphic, true);
		} else startArrowPanel = endArrowPanel = null;
	}
	
	@Override
	protected final void updateSelection() {
		// Commits only when no WidgetDialog was given. For arrow shapes, the property edit and
		// both arrow edits are grouped in one compound action named after the property edit, after
		// each arrow edit is told the shape's current arrow.
		if (layout == null) {
			editor.captureChanges();
			if (startArrowPanel != null) {
				CompoundAction action = new CompoundAction(context, editor.describe());
				action.getActions().add(editor);
				startArrowPanel.setNewEnd(((ArrowEnds) graphic).getStartArrow());
				endArrowPanel.setNewEnd(((ArrowEnds) graphic).getEndArrow());
				action.getActions().add(startArrowPanel);
				action.getActions().add(endArrowPanel);
				context.getUndoStackManager().addAction(action, true);
			} else context.getUndoStackManager().addAction(editor, true);
		}
	}
	
	@Override
	protected final void applyChanges() {
		// Reverts the property edit and, for arrow shapes, both arrow edits, undoing what the
		// controls wrote into the shape.
		editor.revert();
		if (startArrowPanel != null) {
			startArrowPanel.revert();
			endArrowPanel.revert();
		}
	}
	
	@Override
	protected final void captureState() {
		// Labels get neither a colors section nor a strokes section.
		if (graphic.getKind() != GraphicType.LABEL) {
			addSection("Colors");
			addLabeledRow("Borders and Lines", new ColorButton(context, graphic.borderColor));
			addLabeledRow("Fill", new ColorButton(context, graphic.fillColor));
			addLabeledRow("Text", new ColorButton(context, graphic.textColor));
			// Only spectra and multiplets get a plot color; spectra also expose grid and
			// integration colors through Spectrum.
			if (graphic.getKind() == GraphicType.SPECTRUM || graphic.getKind() == GraphicType.MULTIPLET) addLabeledRow("Plot", new ColorButton(context, graphic.plotColor));
			if (graphic.getKind() == GraphicType.SPECTRUM) {
				addLabeledRow("Grid", new ColorButton(context, ((Spectrum) graphic).getGridColor()));
				addLabeledRow("Integration Line", new ColorButton(context, ((Spectrum) graphic).getIntegrationColor()));
			}
		}
		addSection("Settings");
		addLabeledRow("Place", new ChoiceBox(context, graphic.placeInFront, "In Front of Atoms", "Behind Atoms"));
		// One pixel-based unit box is shared by every length slider below; angle and opacity
		// sliders pass null instead.
		UnitComboBox editorContext = new UnitComboBox(NonSI.PIXEL, false);
		if (graphic.getKind() != GraphicType.LABEL) {
			addSection("Strokes");
			GridConstraints constraints = getConstraints().copy();
			constraints.gridwidth = GridBagConstraints.REMAINDER;
			// REMAINDER makes the unit context fill the rest of the row.
			add(editorContext, constraints);
			// Draw Border appears only for the image, oval, rectangle, highlight, path, Bezier,
			// atom-mapping and orbital kinds.
			if (graphic.getKind() == GraphicType.IMAGE || graphic.getKind() == GraphicType.OVAL || graphic.getKind() == GraphicType.RECTANGLE || graphic.getKind() == GraphicType.HIGHLIGHT || graphic.getKind() == GraphicType.PATH || graphic.getKind() == GraphicType.BEZIER || graphic.getKind() == GraphicType.ATOM_MAPPING || graphic.getKind() == GraphicType.ORBITAL) addLabeledRow("Draw Border", new BooleanOption(context, graphic.drawBorder, ""));
			addLabeledRow("Thickness", new SliderField(context, graphic.strokeWidth, 0, 200, "Thin", "Thick", 10, editorContext, false, false));
			addLabeledRow("Hash", new BooleanOption(context, graphic.hashed, ""));
			addLabeledRow("Hash Width", new SliderField(context, graphic.hashWidth, 0, 100, "Narrow", "Wide", 10, editorContext, false, false));
			addLabeledRow("Hash Spacing", new SliderField(context, graphic.hashSpacing, 0, 100, "Narrow", "Wide", 10, editorContext, false, false));
			addLabeledRow("Hash Offset", new SliderField(context, graphic.hashOffset, 0, 100, "Small", "Large", 10, editorContext, false, false));
		}
		// The fill, shadow and gradient sections each use their own list of kinds. For example, a
		// table gets a fill and a shadow but no gradient.
		if (graphic.getKind() == GraphicType.OVAL || graphic.getKind() == GraphicType.RECTANGLE || graphic.getKind() == GraphicType.TABLE || graphic.getKind() == GraphicType.HIGHLIGHT || graphic.getKind() == GraphicType.SPECTRUM || graphic.getKind() == GraphicType.PATH || graphic.getKind() == GraphicType.BEZIER || graphic.getKind() == GraphicType.TLC || graphic.getKind() == GraphicType.ATOM_MAPPING || graphic.getKind() == GraphicType.ORBITAL) {
			addSection("Fills");
			addLabeledRow("Paint Fill", new BooleanOption(context, graphic.paintFill, ""));
		}
		if (graphic.getKind() == GraphicType.IMAGE || graphic.getKind() == GraphicType.OVAL || graphic.getKind() == GraphicType.RECTANGLE || graphic.getKind() == GraphicType.TABLE || graphic.getKind() == GraphicType.HIGHLIGHT || graphic.getKind() == GraphicType.PATH || graphic.getKind() == GraphicType.BEZIER) {
			addSection("Shadows");
			addLabeledRow("Display", new BooleanOption(context, graphic.shadow, ""));
			addLabeledRow("Translation", new SliderField(context, graphic.shadowTranslation, 0, 1000, "Close", "Far", 10, editorContext, false, false));
			addLabeledRow("Angle", new SliderField(context, graphic.shadowAngle, 0, 360, "Acute", "Obtuse", 1, null, true, false));
			addLabeledRow("Opacity", new SliderField(context, graphic.shadowOpacity, 0, 100, "Transparent", "Opaque", 1, null, false, true));
			addLabeledRow("Color", new ColorButton(context, graphic.shadowColor));
		}
		if (graphic.getKind() == GraphicType.OVAL || graphic.getKind() == GraphicType.RECTANGLE || graphic.getKind() == GraphicType.HIGHLIGHT || graphic.getKind() == GraphicType.PATH || graphic.getKind() == GraphicType.BEZIER) {
			addSection("Gradients");
			addSmallNote("Interpolates between the fill color and white. This setting will not be viewable if the fill color is white.");
			addLabeledRow("Display", new BooleanOption(context, graphic.gradient, ""));
		}
		// These kinds add their own rows under a section named after the type. The ruler also gets
		// a unit combo, and every other kind adds nothing here.
		switch (graphic.getKind()) {
			case BEZIER:
			case BRACKET:
			case CLIPART:
			case REPEAT_UNIT:
			case HIGHLIGHT:
			case LINE:
			case PATH:
			case ELECTRON_PUSHER:
			case RECTANGLE:
			case SPECTRUM:
			case TLC:
				addSection(graphic.getTypeName());
				graphic.addProperties(this, context, editorContext);
				break;
			case RULER:
				RulerShape ruler = (RulerShape) graphic;
				addSection("Ruler");
				ruler.addProperties(this, context, editorContext);
				// Fixed unit names; the ruler's stored unit string is selected among them at the
				// end of captureState.
				String[] units = { "Angstrom", "Centimeter", "Inch", "Pixel" };
				unitCombo = new JComboBox(units);
				unitCombo.addActionListener(new RulerUnitListener(this, ruler));
				addLabeledRow("Unit", unitCombo);
				break;
			default: // Nothing
		}
		if (graphic instanceof ArrowEnds) {
			addSection("Arrows");
			ArrowEnds annotatedItem = (ArrowEnds) graphic;
			// Sculpting edits the shape's alignment setting, choosing either 0 or 1.
			addLabeledRow("Sculpting", new ToggleButtonGroup(context, ((Item) annotatedItem).alignment, new int[] {0, 1}, new AbstractIcon[] { ImageUtils.createArrowIcon(0), ImageUtils.createArrowIcon(1) }));
			addTitle("Arrow at End");
			JCheckBox check = new JCheckBox("");
			// The checkbox shows whether an end arrow exists. endArrow falls back to a new Arrow
			// so the rows below always have a target, and checking the box attaches that same
			// object.
			check.setSelected(annotatedItem.getEndArrow() != null);
			endArrow = annotatedItem.getEndArrow();
			if (endArrow == null) endArrow = new Arrow();
			check.addActionListener(new ArrowEndToggleListener(this, check, annotatedItem));
			addLabeledRow("Include", check);
			// Maps head style to button index: half top is 1, half bottom is 2, anything else is
			// 0. For example, a HALF_BOTTOM arrow opens with the third button selected.
			int index = 0;
			if (endArrow.getHeadStyle() == HeadStyle.HALF_TOP) index = 1;
			else if (endArrow.getHeadStyle() == HeadStyle.HALF_BOTTOM) index = 2;
			// A standalone setting with no key or name, used only to drive the button group; the
			// type listener reads its value.
			IntSetting typeChoice = new IntSetting(index, null, null);
			ToggleButtonGroup choice = new ToggleButtonGroup(typeChoice, new int[] { 0, 1, 2 }, new String[] { "Full", "Half Top", "Half Bottom" });
			addLabeledRow("Type", choice);
			choice.addListenerFirst(new ArrowEndTypeListener(this, annotatedItem, typeChoice));
			// These rows edit endArrow directly, so edits made while it is detached persist and
			// take effect once the box is checked.
			addLabeledRow("Indented", new BooleanOption(context, endArrow.indented, ""));
			addLabeledRow("Filled", new BooleanOption(context, endArrow.filled, ""));
			addLabeledRow("Chevroned", new BooleanOption(context, endArrow.chevroned, ""));
			addLabeledRow("Length", new SliderField(context, endArrow.sizeSetting, 0, 100, "Short", "Long", 1, editorContext, false, false));
			addLabeledRow("Angle", new SliderField(context, endArrow.angleSetting, 0, 180, "Acute", "Obtuse", 1, null, true, false));
			addTitle("Arrow at Start");
			check = new JCheckBox("");
			check.setSelected(annotatedItem.getStartArrow() != null);
			startArrow = annotatedItem.getStartArrow();
			if (startArrow == null) startArrow = new Arrow();
			check.addActionListener(new ArrowStartToggleListener(this, check, annotatedItem));
			addLabeledRow("Include", check);
			index = 0;
			if (startArrow.getHeadStyle() == HeadStyle.HALF_TOP) index = 1;
			else if (startArrow.getHeadStyle() == HeadStyle.HALF_BOTTOM) index = 2;
			typeChoice = new IntSetting(index, null, null);
			// The index uses the same mapping as the end arrow, and ArrowStartTypeListener maps it
			// back the same way.
			choice = new ToggleButtonGroup(typeChoice, new int[] { 0, 1, 2 }, new String[] { "Full", "Half Bottom", "Half Top" });
			addLabeledRow("Type", choice);
			choice.addListenerFirst(new ArrowStartTypeListener(this, annotatedItem, typeChoice));
			addLabeledRow("Indented", new BooleanOption(context, startArrow.indented, ""));
			addLabeledRow("Filled", new BooleanOption(context, startArrow.filled, ""));
			addLabeledRow("Chevroned", new BooleanOption(context, startArrow.chevroned, ""));
			addLabeledRow("Length", new SliderField(context, startArrow.sizeSetting, 0, 100, "Short", "Long", 1, editorContext, false, false));
			addLabeledRow("Angle", new SliderField(context, startArrow.angleSetting, 0, 180, "Acute", "Obtuse", 1, null, true, false));
		}
		// Called after every slider that uses editorContext has been built.
		editorContext.addSelectionListener();
		// unitCombo is non-null only after the ruler branch, so the cast is reached only for
		// rulers.
		if (unitCombo != null) unitCombo.setSelectedItem(((RulerShape) graphic).getUnit().value);
	}
	
	public final ChangePropertiesAction getEditor() {
		return this.editor;
	}
}
