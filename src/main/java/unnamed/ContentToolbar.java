package unnamed;

/** Menu group titled "Content" */
public final class ContentToolbar extends MenuGroup {

	/**
	 * Field names do not match the action types they hold; go by the type when wiring or reading
	 * them.
	 */
	protected final ReattachLabelAction colorTool;

	protected final FitTableToContentsAction rotationTool;

	/** Table row / column insertion actions */
	protected final InsertTableRowColumnAction insertRowBeforeAction;
	protected final InsertTableRowColumnAction insertRowAfterAction;
	protected final InsertTableRowColumnAction insertColumnBeforeAction;
	protected final InsertTableRowColumnAction insertColumnAfterAction;

	private SelectMenu pasteTool;

	protected final DeselectAction undoTool;
	protected final ReselectAction redoTool;

	protected final CenterMenu gridTool;
	protected final CenterMenu snapTool;
	protected final FlipMenu deleteTool;
	protected final RotateMenu duplicateTool;

	protected final ScaleAction groupTool;
	protected final ShapeTool2 shapeTool;
	protected final FlipBondAction lineTool;
	protected final TorsionBondAction imageTool;
	protected final ScaleBondAction labelTool;

	protected final AlignMenu arrowTool;
	protected final DistributeMenu ringTool;
	private GridAllAction textTool;
	private StackAllOnPageAction bondTool;

	protected final GroupAction rowTool;
	protected final UngroupAction columnTool;

	protected final JoinAction rotateTool;
	protected final FlattenAction flipTool;

	protected final FrameMenu zoomInTool;
	protected final HighlightAction zoomOutTool;
	protected final MeasureMenu zoomFitTool;

	protected final ConformStylesAction alignTool;

	protected final ArrangeSendMenu cutTool;
	protected final ArrangeMenu copyTool;

	/** Creates new instance */
	protected ContentToolbar(Workspace editor) {
		// All actions are built in both modes even if unused, so the fields are always non-null.
		super(editor, "Content");

		cutTool = new ArrangeSendMenu(editor);
		copyTool = new ArrangeMenu(editor);

		snapTool = new CenterMenu(editor, false);

		colorTool = new ReattachLabelAction(editor);
		rotationTool = new FitTableToContentsAction(editor);
		insertRowBeforeAction = new InsertTableRowColumnAction(editor, HandlePosition.TABLE_ROW, -1);
		insertRowAfterAction = new InsertTableRowColumnAction(editor, HandlePosition.TABLE_ROW, 1);
		insertColumnBeforeAction = new InsertTableRowColumnAction(editor, HandlePosition.TABLE_COLUMN, -1);
		insertColumnAfterAction = new InsertTableRowColumnAction(editor, HandlePosition.TABLE_COLUMN, 1);
		pasteTool = new SelectMenu(editor);
		undoTool = new DeselectAction(editor);
		redoTool = new ReselectAction(editor);
		gridTool = new CenterMenu(editor, true);
		deleteTool = new FlipMenu(editor);
		duplicateTool = new RotateMenu(editor);
		groupTool = new ScaleAction(editor);
		shapeTool = new ShapeTool2(editor);
		lineTool = new FlipBondAction(editor);
		imageTool = new TorsionBondAction(editor);
		labelTool = new ScaleBondAction(editor);
		arrowTool = new AlignMenu(editor);
		ringTool = new DistributeMenu(editor);
		textTool = new GridAllAction(editor);
		bondTool = new StackAllOnPageAction(editor);
		rowTool = new GroupAction(editor);
		columnTool = new UngroupAction(editor);
		rotateTool = new JoinAction(editor);
		flipTool = new FlattenAction(editor);
		zoomInTool = new FrameMenu(editor);
		zoomOutTool = new HighlightAction(editor);
		zoomFitTool = new MeasureMenu(editor);
		alignTool = new ConformStylesAction(editor);

		// Configure toolbar
		if (editor.isSimpleMode()) {
			addItem(pasteTool);
			addItem(undoTool);
			addItem(redoTool);
			addSeparator();

			addItem(gridTool);
			addItem(deleteTool);
			addItem(duplicateTool);
			addItem(groupTool);
			addSeparator();

			addItem(shapeTool);
			addItem(lineTool);
			addItem(imageTool);
			addItem(labelTool);
			addSeparator();

			addItem(arrowTool);
			addItem(ringTool);
			addItem(textTool);
			addItem(bondTool);
			addSeparator();

			addItem(rotateTool);
			addItem(flipTool);
		} else {
			addItem(pasteTool);
			addItem(undoTool);
			addItem(redoTool);
			addSeparator();

			addItem(gridTool);
			addItem(deleteTool);
			addItem(duplicateTool);
			addItem(groupTool);
			addSeparator();

			addItem(shapeTool);
			addItem(lineTool);
			addItem(imageTool);
			addItem(labelTool);
			addSeparator();

			addItem(arrowTool);
			addItem(ringTool);
			addItem(textTool);
			addItem(bondTool);
			addSeparator();

			addItem(rowTool);
			addItem(columnTool);
			addSeparator();

			addItem(rotateTool);
			addItem(flipTool);
			addSeparator();

			addItem(zoomInTool);
			addItem(zoomOutTool);
			addItem(zoomFitTool);
			addSeparator();

			// The style editing action is created only here and kept in no field.
			addItem(new EditStylesAction2(editor));
			addItem(alignTool);
		}
	}

	// Getters

	public final ShapeTool2 getColorTool() {
		return shapeTool;
	}

	public final ConformStylesAction getAlignTool() {
		return alignTool;
	}

	public final HighlightAction getZoomOutTool() {
		return zoomOutTool;
	}
}
