package unnamed;

/**
 * What the stoichiometry dialog shows for one cell of a reaction table: the reactant or product
 * row, its column, the value and unit the cell holds, and whether the value was calculated (then
 * only its unit can be chosen) rather than entered.
 */
public final class CellInfo
{
	private final int row;
	private final boolean reactant;
	private final StoichiometryColumn column;
	private final String text;
	private final String unit;
	/**
	 * Every field is set once in the constructor; a changed cell needs a new CellInfo.
	 */
	private final boolean calculated;

	public CellInfo(int row, boolean reactant, StoichiometryColumn column, String text, String unit, boolean calculated)
	{
		this.row = row;
		this.reactant = reactant;
		this.column = column;
		this.text = text;
		this.unit = unit;
		this.calculated = calculated;
	}

	public final int getRow()
	{
		return row;
	}

	public final boolean isReactant()
	{
		return reactant;
	}

	public final StoichiometryColumn getColumn()
	{
		return column;
	}

	/** The value without its unit; null for an empty cell. */
	public final String getText()
	{
		return text;
	}

	/** The unit the value is shown in; null for an empty cell. */
	public final String getSelectedUnit()
	{
		return unit;
	}

	/** A calculated value is not typed in: only its unit is chosen. */
	public final boolean usesUnitChooser()
	{
		return calculated;
	}
}
