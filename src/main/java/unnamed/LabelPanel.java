package unnamed;

/**
 * Panel controlling the appearance of the selected attribute label (a stereochemistry or other
 * attribute shown beside an atom or bond): its text color, font and the italics and parentheses
 * style. The changes are recorded as one undoable properties change.
 */
public final class LabelPanel extends Action {

	/**
	 * A handle on changes to the label property options in this window.
	 */
	private final ChangePropertiesAction helper;

	/**
	 * The label being formatted.
	 */
	private final LabelAttribute label;

	/**
	 * The user environment.
	 */
	private final Workspace context;

	public LabelPanel(Workspace context, LabelAttribute label) {
		super(context, "Label");
		this.label = label;
		this.context = context;
		// The helper records changes to this label's properties so they can be pushed as one undo
		// step.
		helper = new ChangePropertiesAction(context, label);
	}

	@Override
	protected final void updateSelection() {
		helper.captureChanges();
		if (!helper.isValid()) {
			// The captured changes go onto the undo stack as a single step, so they undo together.
			context.getUndoStackManager().execute(helper, true);
		}
	}

	@Override
	protected final void applyChanges() {
		helper.revert();
	}

	@Override
	protected final void captureState() {
		// Sections and rows appear in the order they are added here.
		addSection("Colors");
		addLabeledRow("Text", new ColorButton(context, label.colorProp));
		addSection("Text");
		addLabeledRow("Font", new FontPanel(context, label.getFontProp()));
		// One option covers both parentheses and italics, through styleProp.
		addLabeledRow("Parenthesis and Italics", new BooleanOption(context, label.styleProp, ""));
	}
}
