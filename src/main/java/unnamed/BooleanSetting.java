package unnamed;

import org.jdom2.Element;

public final class BooleanSetting extends Setting
{
	private final boolean defaultValue;
	public boolean value;
	/**
	 * Starts false, not at the default, so restore() before save() sets value to false.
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
		// Other setting types are ignored silently.
		if (!(other instanceof BooleanSetting))
			return;
		
		this.value = ((BooleanSetting) other).value;
	}

	public final void toggle()
	{
		value = !value;
	}

	@Override
	public final void readXml(Element fromXml)
	{
		// The element must carry a "value" attribute.
		value = fromXml.getAttribute("value").getBooleanValue();
	}

	@Override
	public final org.w3c.dom.Element writeXml(XmlWriter xmlWriter)
	{
		var next = xmlWriter.createElement("boolean");
		next.setAttribute("name", key);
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
	public final void save()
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
		// The copy's default is this current value, so reset() on the copy returns there, not to
		// the original default.
		return new BooleanSetting(value, key, label);
	}
	
	@Override
	public final boolean isDefault()
	{
		if (value == defaultValue)
			return true;
		return false;
	}
	
	@Override
	public final boolean isEqualTo(Setting other)
	{
		if (other instanceof BooleanSetting)
		{
			var otherBS = (BooleanSetting) other;
			// The label is not compared; the value and the key must match.
			if (value == otherBS.value && key.equals(other.key))
				return true;
			return false;
		}
		return false;
	}
	
	@Override
	public final Setting copy()
	{
		return createCopy();
	}
}
