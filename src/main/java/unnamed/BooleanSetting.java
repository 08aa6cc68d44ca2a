/*
 * A named on/off setting that keeps its construction-time value for reset. It has one backup slot,
 * so backup followed by restore undoes edits. It reads and writes itself as a boolean XML element.
 */
package unnamed;

import org.jdom2.DataConversionException;
import org.jdom2.Element;

public final class BooleanSetting extends Setting
{
	private final boolean defaultValue;
	public boolean value;
	/**
	 * Holds false until backup is first called, so restore before any backup sets the value to
	 * false.
	 */
	private boolean savedValue;

	public BooleanSetting(boolean value, String key, String label)
	{
		super(key, label);
		this.defaultValue = value;
		this.value = value;
	}

	@Override
	public final void copyFrom(Setting other)
	{
		if (!(other instanceof BooleanSetting))
			return;
		
		this.value = ((BooleanSetting) other).value;
	}

	public final void toggle()
	{
		value = !value;
	}

	@Override
	public final void load(Element fromXml)
	{
		try {
		// Text that jdom cannot read as a boolean is rethrown as IllegalArgumentException, and
		// value stays unchanged.
		value = fromXml.getAttribute("value").getBooleanValue();
		} catch (DataConversionException ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	@Override
	public final org.w3c.dom.Element save(XmlWriter xmlWriter)
	{
		// Written as a boolean element with name and value attributes; load reads only the value
		// attribute back.
		var next = xmlWriter.createElement("boolean");
		next.setAttribute("name", name);
		next.setAttribute("value", Boolean.toString(value));
		return next;
	}
	
	@Override
	public final void reset()
	{
		value = defaultValue;
	}

	@Override
	public final void restore()
	{
		value = savedValue;
	}

	@Override
	public final void backup()
	{
		savedValue = value;
	}

	@Override
	public final String toString()
	{
		return Boolean.toString(value);
	}

	public final BooleanSetting createCopy()
	{
		// The copy's default is this setting's current value. So for a setting changed from true
		// to false, the copy reports isDefault() as true, and reset keeps it false.
		return new BooleanSetting(value, name, description);
	}
	
	@Override
	public final boolean isDefault()
	{
		if (value == defaultValue)
			return true;
		return false;
	}
	
	@Override
	public final boolean sameAs(Setting other)
	{
		if (other instanceof BooleanSetting)
		{
			var otherBS = (BooleanSetting) other;
			// Description and default value are not compared.
			if (value == otherBS.value && name.equals(other.name))
				return true;
			return false;
		}
		return false;
	}
	
	@Override
	public final BooleanSetting copy()
	{
		return createCopy();
	}

	@Override
	public final BooleanSetting duplicate()
	{
		return createCopy();
	}

	/** A copy of this setting to be held by one drawn item (same as duplicate). */
	public final BooleanSetting createProperty() {
		return createCopy();
	}

	/** A copy of this setting to be held by one drawn item (same as duplicate). */
	public final BooleanSetting newProperty() {
		return createCopy();
	}

	public final BooleanSetting toBooleanProperty() {
		return createCopy();
	}

	/**
	 * The value that reset restores.
	 */
	public final boolean getDefaultValue()
	{
		return defaultValue;
	}
}
