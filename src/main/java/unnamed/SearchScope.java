/*
 * The scopes a patent search can cover. Each has a checkbox label, a URL parameter name, and a
 * default used by GooglePatentsUrl to decide whether that parameter is written.
 */
package unnamed;

public enum SearchScope
{
	/**
	 * Only PATENTS is on by default, which matches the dialog ticking the patents box at
	 * construction.
	 */
	PATENTS("Patents", "patents", true), NON_PATENTS("Non-patent Literature", "scholar", false);

	private final String label;

	private final String param;
	private final boolean selectedByDefault;

	public static SearchScope[] copyValues()
	{
		return values().clone();
	}

	private SearchScope(String label, String param, boolean selectedByDefault)
	{
		this.label = label;
		this.param = param;
		this.selectedByDefault = selectedByDefault;
	}

	public final String getLabel()
	{
		return this.label;
	}

	public final String getParam()
	{
		return this.param;
	}

	public final boolean isSelectedByDefault()
	{
		return this.selectedByDefault;
	}
}
