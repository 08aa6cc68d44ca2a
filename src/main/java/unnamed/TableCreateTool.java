package unnamed;

/**
 * The table tool: draws a table of the given rows and columns between the two points of a drag.
 * It makes the shared drawing settings draw tables while it is the current tool.
 */
public final class TableCreateTool extends SelectionBaseTool {

	/** The size of new tables; the tool's icon shows two rows of two cells. */
	private int rows = 2, columns = 2;

	public TableCreateTool(Workspace context) {
		super(context);
		// Set at construction so the base tool's drag draws a table.
		drawingType = GraphicType.TABLE;
	}

	@Override
	protected final void doUpdate() {
		super.doUpdate();
		// Cleared before the type is set, so the shared shape settings hold nothing from the
		// previous tool.
		context.getToolPanel().getShapeTool().clear();
		context.getToolPanel().getShapeTool().setType(GraphicType.TABLE);
	}

	public final int getRows() {
		return rows;
	}

	public final void setRows(int rows) {
		this.rows = rows;
	}

	public final int getColumns() {
		return columns;
	}

	public final void setColumns(int columns) {
		this.columns = columns;
	}
}
