/*
 * Stores one string setting that can be null, with a resettable flag that, when false, makes both
 * reset and restore do nothing. It saves as a "string" element whose "value" attribute is omitted
 * for null, and load reads a missing attribute back as null, so null survives a save and load.
 */
package unnamed;

public final class StringSetting extends Setting {
	public String value; // Current value for this session.
	private final String defaultValue; // Default value.
	private final boolean resettable; // Whether the variable can be reset.
	private String backup;
	
	public StringSetting(String value, String name, String description) {
		this(value, name, true, description);
	}
	
	public StringSetting(String value, String name, boolean resettable, String description) {
		super(name, description);
		this.resettable = resettable;
		this.value = value;
		this.defaultValue = value;
	}
	
	@Override
	public final void copyFrom(Setting s) {
		if (s instanceof StringSetting)
			value = ((StringSetting)s).value;
	}
	
	@Override
	public final void load(org.jdom2.Element e) {
		if (e.getAttribute("value") == null) {
			value = null;
		} else {
			value = e.getAttributeValue("value");
		}
	}
	
	@Override
	public final org.w3c.dom.Element save(XmlWriter w) {
		org.w3c.dom.Element e;
		e = w.createElement("string");
		e.setAttribute("name", name);
		if (value != null)
			e.setAttribute("value", value);
		return e;
	}
	
	@Override
	public final void reset() {
		if (resettable)
			value = defaultValue;
	}
	
	@Override
	public final void restore() {
		if (resettable)
			value = backup;
	}
	
	/**
	 * Backup runs regardless of resettable, so the saved copy is updated even when restore will
	 * ignore it.
	 */
	@Override
	public final void backup() {
		// Make a copy of the variable.
		backup = value;
	}
	
	@Override
	public final String toString() {
		// Returns null when the value is null.
		return value;
	}
	
	public final StringSetting copy() {
		// Passes resettable along so the copy keeps the same reset behavior, with the current
		// value as its new default.
		return new StringSetting(value, name, resettable, description);
	}
	
	@Override
	public final boolean isDefault() {
		// Objects.equals makes two nulls equal and avoids calling equals on a null value.
		return java.util.Objects.equals(value, defaultValue);
	}
	
	@Override
	public final boolean sameAs(Setting s) {
		if (s instanceof StringSetting &&
			this.name.equals(s.name)) {
			if (this.value != null && ((StringSetting)s).value != null)
				return this.value.equals(((StringSetting)s).value);
			else if (this.value == null && ((StringSetting)s).value == null) // If both values are null.
				return true;
			return false;
		}
		return false;
	}
	
	@Override
	public final StringSetting duplicate() {
		return copy();
	}
}
