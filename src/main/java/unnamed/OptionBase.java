package unnamed;

/**
 * The base class for options with a current and a default value.
 */
public abstract class OptionBase
{
	private final String name;
	private final Setting kind;
	private final Object defaultValue;
	protected Object value;

	/**
	 * initialValue becomes the current value, and defaultValue is kept for resetValue.
	 */
	public OptionBase(String name, Setting kind, Object initialValue, Object defaultValue)
	{
		this.name = name;
		this.kind = kind;
		this.defaultValue = defaultValue;
		this.value = initialValue;
	}

	public final void setValue(Object value)
	{
		this.value = value;
	}

	/**
	 * Identical to setValue: no check or notification happens in either.
	 */
	public final void assignValue(Object value)
	{
		this.value = value;
	}

	public final Object getValue()
	{
		return value;
	}

	/**
	 * Restores the constructor's defaultValue, not the initial value.
	 */
	public final void resetValue()
	{
		this.value = defaultValue;
	}

	/**
	 * The name of the option.
	 */
	public final String getName()
	{
		return name;
	}

	/**
	 * The property this option belongs to.
	 */
	public final Setting getKind()
	{
		return kind;
	}
}
