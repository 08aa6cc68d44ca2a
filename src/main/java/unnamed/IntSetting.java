/*
 * Stores one int setting with a default fixed at construction, one backup slot, and an "integer"
 * XML element carrying the value in a "value" attribute. copy, duplicate and createProperty return
 * fresh instances whose default is the current value, while getDefaultValue reports this
 * instance's own default.
 */
package unnamed;

import org.jdom2.Attribute;
import org.jdom2.DataConversionException;

public final class IntSetting extends Setting {
	public int value;
	private final int defaultValue;
	private int backup;
	
	public IntSetting(int value, String name, String description) {
		super(name, description);
		this.value = value;
		this.defaultValue = value;
	}
	
	@Override
	public final void copyFrom(Setting s) {
		if (s instanceof IntSetting)
			value = ((IntSetting)s).value;
	}
	
	@Override
	public final void load(org.jdom2.Element e) {
		try {
			Attribute v = e.getAttribute("value");
			// getIntValue throws DataConversionException for non-integer text, which is rethrown
			// unchecked.
			value = v.getIntValue();
		} catch (DataConversionException ex) {
			throw sneakyThrow(ex);
		}
	}
	
	@Override
	public final org.w3c.dom.Element save(XmlWriter w) {
		org.w3c.dom.Element e;
		e = w.createElement("integer");
		e.setAttribute("name", name);
		e.setAttribute("value", Integer.toString(value));
		return e;
	}
	
	@Override
	public final void reset() {
		value = defaultValue;
	}
	
	@Override
	public final void restore() {
		// Returns the value saved by the last backup call; before any backup it gives 0, the int
		// field's initial value.
		value = backup;
	}
	
	@Override
	public final void backup() {
		// Make a copy of the variable.
		backup = value;
	}
	
	@Override
	public final String toString() {
		return Integer.toString(value);
	}
	
	public final IntSetting copy() {
		return new IntSetting(value, name, description);
	}
	
	@Override
	public final boolean isDefault() {
		if (value == defaultValue)
			return true;
		else
			return false;
	}
	
	@Override
	public final boolean sameAs(Setting s) {
		if (s instanceof IntSetting) {
			// A different Setting subclass with the same name and numeric value still gives false.
			if (this.value == ((IntSetting)s).value &&
				this.name.equals(s.name))
				return true;
			return false;
		}
		return false;
	}
	
	@Override
	public final IntSetting duplicate() {
		return copy();
	}
	
	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/** A copy of this setting to be held by one drawn item (same as duplicate). */
	public final IntSetting createProperty() {
		return copy();
	}

	/**
	 * The value that reset restores.
	 */
	public final int getDefaultValue()
	{
		// Unaffected by backup, restore and reset, which only change value.
		return defaultValue;
	}
}
