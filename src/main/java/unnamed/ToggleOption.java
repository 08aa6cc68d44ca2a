/*
 * Holds a boolean option: the base class gets the setting's default as the starting value and the
 * defaultValue argument as the value resetValue restores, while the labels are kept for callers.
 */
package unnamed;

/**
 * A simple on or off toggle.
 */
public final class ToggleOption extends OptionBase
{
	private final String trueText;
	private final String falseText;
	private final String onText;
	private final String offText;

	public ToggleOption(String name, BooleanSetting property, boolean defaultValue, String yesLabel, String noLabel)
	{
		// Delegates with "on" and "off" as the on and off labels.
		this(name, property, defaultValue, yesLabel, noLabel, "on", "off");
	}

	public ToggleOption(String name, BooleanSetting property, boolean defaultValue, String yesLabel, String noLabel, String onLabel, String offLabel)
	{
		super(name, property, property.getDefaultValue(), defaultValue);
		this.trueText = yesLabel;
		this.falseText = noLabel;
		this.onText = onLabel;
		this.offText = offLabel;
	}

	public final boolean isEnabled()
	{
		// Unboxes the stored value, so a null or non-Boolean value set through setValue throws.
		return (Boolean)value;
	}


	public final String getOnLabel()
	{
		return onText;
	}

	public final String getOffLabel()
	{
		return offText;
	}
}
