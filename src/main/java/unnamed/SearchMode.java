/*
 * The search modes offered in the patent dialog. Each has a display label, which toString returns,
 * and a query prefix that GooglePatentsUrl encodes before the structure.
 */
package unnamed;

public enum SearchMode
{
	EXACT("Exact", "SMILES="), SUBSTRUCTURE("Substructure", "SSS="), SIMILARITY("Similarity", "~");

	private final String label;
	private final String prefix;
	
	/**
	 * Returns a fresh array each call, so callers such as the combo box can hold it without
	 * sharing it.
	 */
	public static SearchMode[] copyValues()
	{
		return values().clone();
	}

	private SearchMode(String label, String prefix)
	{
		this.label = label;
		this.prefix = prefix;
	}

	public final String getPrefix()
	{
		return this.prefix;
	}

	public final String getLabel()
	{
		return this.label;
	}

	@Override
	public final String toString()
	{
		SearchMode mode = this;
		return mode.label;
	}
}
