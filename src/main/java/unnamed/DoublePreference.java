/*
 * Stores one double setting that keeps its constructor value as the default, can back up and
 * restore its current value, and saves to or loads from an XML element through its "value"
 * attribute.
 */
package unnamed;

import org.jdom2.Attribute;
import org.jdom2.DataConversionException;

public final class DoublePreference extends Setting {
	public double value;
	private final double defaultValue;
	private double backup;
	
	public DoublePreference(double value, String name, String description) {
		super(name, description);
		this.value = value;
		this.defaultValue = value;
	}
	
	@Override
	public final void copyFrom(Setting s) {
		if (s instanceof DoublePreference)
			value = ((DoublePreference)s).value;
	}
	
	@Override
	public final void load(org.jdom2.Element e) {
		try {
			Attribute v = e.getAttribute("value");
			// A malformed number raises DataConversionException, which is rethrown unchecked so
			// load needs no throws clause.
			value = v.getDoubleValue();
		} catch (DataConversionException ex) {
			throw sneakyThrow(ex);
		}
	}
	
	@Override
	public final org.w3c.dom.Element save(XmlWriter w) {
		org.w3c.dom.Element e;
		e = w.createElement("double");
		e.setAttribute("name", name);
		e.setAttribute("value", Double.toString(value));
		return e;
	}
	
	@Override
	public final void reset() {
		value = defaultValue;
	}
	
	@Override
	public final void restore() {
		value = backup;
	}
	
	@Override
	public final void backup() {
		// Make a copy of the variable.
		backup = value;
	}
	
	@Override
	public final String toString() {
		return Double.toString(value);
	}
	
	@Override
	public final boolean isDefault() {
		// Exact comparison with ==, so a NaN value is never default, and 0.0 and -0.0 count as
		// equal.
		if (value == defaultValue)
			return true;
		else
			return false;
	}
	
	@Override
	public final boolean sameAs(Setting s) {
		if (s instanceof DoublePreference) {
			if (this.value == ((DoublePreference)s).value &&
				this.name.equals(s.name))
				return true;
			else
				return false;
		}
		return false;
	}
	
	@Override
	public final Setting duplicate() {
		return new DoublePreference(value, name, description);
	}
	
	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked, so at runtime the original exception propagates unchanged; the
		// RuntimeException return type only lets callers write throw sneakyThrow(ex) so the
		// compiler sees the path end.
		throw (T) thrown;
	}
}
