/*
 * Holds a float array setting, saved as one XML attribute per index named by its position ("0",
 * "1", ...). The constructor, copyFrom, reset, restore and backup all go through Arrays.copyOf, so
 * no two settings or slots share one array; load instead overwrites the current array in place.
 */
package unnamed;

import java.util.Arrays;

import org.jdom2.Attribute;
import org.jdom2.DataConversionException;

public final class Float3Option extends Setting {
	public float[] value;
	private final float[] defaultValue;
	private float[] backup;
	
	public Float3Option(float[] value, String name, String description) {
		super(name, description);
		this.value = Arrays.copyOf(value, value.length);
		this.defaultValue = Arrays.copyOf(value, value.length);
	}
	
	@Override
	public final void copyFrom(Setting s) {
		if (s instanceof Float3Option)
			value = Arrays.copyOf(((Float3Option)s).value, ((Float3Option)s).value.length);
	}
	
	@Override
	public final void load(org.jdom2.Element e) {
		try {
			// The current array's length decides how many indexed attributes are read; extra
			// attributes in the element are ignored.
			for (int i = 0; i < value.length; i++) {
				Attribute l = e.getAttribute(""+i);
				value[i] = l.getFloatValue();
			}
		} catch (DataConversionException ex) {
			throw sneakyThrow(ex);
		}
	}
	
	@Override
	public final org.w3c.dom.Element save(XmlWriter w) {
		org.w3c.dom.Element e;
		e = w.createElement("vector");
		e.setAttribute("name", name);
		for (int i = 0; i < value.length; i++)
			e.setAttribute(""+i, Float.toString(value[i]));
		return e;
	}
	
	@Override
	public final void reset() {
		value = Arrays.copyOf(defaultValue, defaultValue.length);
	}
	
	@Override
	public final void restore() {
		// Copies the backup so later edits to value leave the backup intact for another restore.
		value = Arrays.copyOf(backup, backup.length);
	}
	
	@Override
	public final void backup() {
		// Make a copy of the variable.
		backup = Arrays.copyOf(value, value.length);
	}
	
	@Override
	public final String toString() {
		StringBuilder x = new StringBuilder();
		x.append(value[0]);
		for (int i = 1; i < value.length; i++) {
			x.append(',');
			x.append(value[i]);
		}
		return x.toString();
	}
	
	@Override
	public final boolean isDefault() {
		// Loops over value's length, so the default must be at least as long; for example {1,2,3}
		// against the default {1,2,3} gives true.
		for (int i = 0; i < value.length; i++) // arraycompare
			if (value[i] != defaultValue[i])
				return false;
		return true;
	}
	
	@Override
	public final boolean sameAs(Setting s) {
		if (s instanceof Float3Option &&
			this.name.equals(s.name)) {
			Float3Option other = (Float3Option) s;
			// Names must match before the elements are compared pairwise over this setting's
			// length.
			for (int i = 0; i < value.length; i++) { // arraycompare
				if (value[i] != other.value[i])
					return false;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public final Setting duplicate() {
		return new Float3Option(value, name, description);
	}
	
	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
