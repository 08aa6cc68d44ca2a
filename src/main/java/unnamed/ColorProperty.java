/*
 * Holds one color setting with a default, a backup slot and an XML form, as a Setting subclass;
 * the value may be null, meaning no color. Construction fixes the default, backup then restore
 * returns to a saved value, and save then load carry the four channels through XML.
 */
package unnamed;

import java.awt.Color;

import org.jdom2.Attribute;

public final class ColorProperty extends Setting {
	public Color value;
	private final Color defaultValue;
	private Color backup;
	
	public ColorProperty(Color value, String name, String description) {
		super(name, description);
		this.value = value;
		this.defaultValue = value;
	}
	
	@Override
	public final void copyFrom(Setting s) {
		if (s instanceof ColorProperty)
			value = ((ColorProperty)s).value;
	}
	
	@Override
	public final void load(org.jdom2.Element e) {
		// A missing first channel attribute is read as no color, the counterpart of save writing
		// no channel attributes for a null value.
		if (e.getAttribute("") == null) {
			value = null;
		} else {
			Attribute r = e.getAttribute("");
			Attribute g = e.getAttribute("");
			Attribute b = e.getAttribute("");
			Attribute a = e.getAttribute("");
			// Alpha is optional and falls back to 255, fully opaque, so an element with only three
			// channels loads as an opaque color.
			value = new Color(Integer.parseInt(r.getValue()), Integer.parseInt(g.getValue()), Integer.parseInt(b.getValue()),
				a == null ? 255 : Integer.parseInt(a.getValue()));
		}
	}
	
	@Override
	public final org.w3c.dom.Element save(XmlWriter w) {
		org.w3c.dom.Element e;
		e = w.createElement("color");
		e.setAttribute("name", name);
		if (value != null) {
			e.setAttribute("", Integer.toString(value.getRed()));
			e.setAttribute("", Integer.toString(value.getGreen()));
			e.setAttribute("", Integer.toString(value.getBlue()));
			e.setAttribute("", Integer.toString(value.getAlpha()));
		}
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
		return value.toString();
	}
	
	public final ColorProperty copy() {
		return new ColorProperty(value, name, description);
	}
	
	@Override
	public final boolean isDefault() {
		// A null value counts as default only when the default is also null; otherwise
		// Color.equals compares the channels.
		return value == null ? defaultValue == null : value.equals(defaultValue);
	}
	
	@Override
	public final boolean sameAs(Setting s) {
		if (s instanceof ColorProperty &&
			this.name.equals(s.name)) {
			if (this.value != null && ((ColorProperty)s).value != null)
				return this.value.equals(((ColorProperty)s).value);
			else if (this.value == null && ((ColorProperty)s).value == null) // If both values are null.
				return true;
			return false;
		}
		return false;
	}
	
	@Override
	public final ColorProperty duplicate() {
		return copy();
	}
}
