package unnamed;

import java.util.ArrayList;

/**
 * An option holding a list of items.
 */
public final class ListOption extends OptionBase
{
	/**
	 * The live list is returned, so callers change this option's items directly.
	 */
	private final ArrayList items = new ArrayList();

	/**
	 * Creates a new list option.
	 * @param text the name of the option.
	 * @param property the property the option belongs to.
	 * @param defaultValue its default value.
	 */
	public ListOption(String text, IntSetting property, int defaultValue)
	{
		// The initial value comes from the property default; defaultValue is only restored by
		// resetValue.
		super(text, property, property.getDefaultValue(), defaultValue);
	}

	/**
	 * Gets the items of this option.
	 */
	public final ArrayList<Triple<Integer, String, String>> getItems()
	{
		return items;
	}
}
