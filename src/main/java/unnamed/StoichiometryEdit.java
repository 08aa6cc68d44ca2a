package unnamed;

/**
 * Undoable change of one stoichiometry table cell: the value typed in (an empty value clears the
 * cell) and the unit chosen for it. A calculated cell keeps its value and changes only its unit.
 * The table is recalculated after each change.
 */
public final class StoichiometryEdit extends ChangeAction
{
	private final ReactionTable table;
	private final CellInfo cell;
	private final String value;
	private final String unit;

	public StoichiometryEdit(Workspace workspace, ReactionTable table, CellInfo cell, String value, String unit)
	{
		super(workspace);
		this.table = table;
		this.cell = cell;
		this.value = value;
		this.unit = unit;
	}

	@Override
	public final void apply()
	{
		set(value, unit);
	}

	@Override
	public final void revert()
	{
		set(cell.getText(), cell.getSelectedUnit());
	}

	@Override
	public final String describe()
	{
		return "Changed " + cell.getColumn().getLabel();
	}

	private void set(String text, String unitText)
	{
		// A null unit leaves the cell's unit unchanged. The unit is stored before the text is set.
		if (unitText != null)
			table.storeCellInput(cell.getRow(), cell.isReactant(), cell.getColumn(), unitText, false);
		// Cells with a unit chooser take only the unit. Their text is left alone.
		if (!cell.usesUnitChooser())
		{
			// Null or empty text clears the cell instead of storing an empty string.
			if (text == null || text.length() == 0)
				table.clearCell(cell.getRow(), cell.isReactant(), cell.getColumn());
			else
				table.setCellText(cell.getRow(), cell.isReactant(), cell.getColumn(), text, true);
		}
		// The table is recalculated after both apply and revert.
		table.recalculate();
	}
}
