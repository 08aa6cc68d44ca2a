/*
 * Holds a font setting that saves as a "fonts" element with one "font" child per font and loads
 * the first listed family that is installed. load walks the children in preference order and shows
 * a warning dialog when none is found, and the two-argument save writes a caller's preference list
 * with repeats dropped. Backup, restore and reset swap the Font reference, and matchesBackup
 * reports whether the value still equals the backup.
 */
package unnamed;

import java.awt.Font;
import java.util.ArrayList;

import org.jdom2.Attribute;
import org.jdom2.DataConversionException;
import org.jdom2.Element;

public final class FontChoice extends Setting {
	private final Font defaultValue;
	public Font value;
	private Font backup;
	
	public FontChoice(Font value, String name, String description) {
		super(name, description);
		this.value = value;
		this.defaultValue = value;
	}
	
	@Override
	public final void copyFrom(Setting s) {
		if (s instanceof FontChoice)
			value = ((FontChoice)s).value;
	}
	
	@Override
	public final void load(org.jdom2.Element e) {
		try {
			StringBuilder b = new StringBuilder("");
			Font fallback = null;
			ArrayList f = new ArrayList(); // Families that were not found.
			// Children are tried in document order, so the first available family wins and later
			// ones are not read.
			for (Object element : e.getChildren("font")) {
				Element font = (Element) element;
				String family = font.getAttributeValue("family"); // Family name.
				if (FontComboBox.isAvailable(family)) {
					Attribute size = font.getAttribute("size");
					Attribute style = font.getAttribute("style");
					// A missing style reads as Font.PLAIN and a missing size as 12 points.
					fallback = new Font(family, style == null ? Font.PLAIN : style.getIntValue(),
						size == null ? 12 : size.getIntValue());
					break;
				} else {
					// Each unavailable family is added to the HTML list shown in the warning if no
					// family is found.
					f.add(family);
					b.append("<li><b>Family</b>- "+family+""+font.getAttributeValue("size")+"");
				}
			}
			// With no installed family the user is warned and load returns early, leaving value
			// unchanged.
			if (fallback == null) {
				b.append("");
				final boolean debug = AppInfo.debug;
				final boolean verbose = AppFrame.verbose;
				MessageDialog md = new MessageDialog(MessageType.WARNING,
					new DialogMessage("Settings Incompatibility", "None of the fonts specified in this settings file were located on this computer. The other settings have all been loaded.", "<h2>Error</h2>None of the fonts specified in the chemical style sheet file you selected are present on this computer. All other settings have been loaded.<br><br><i>Specified Fonts</i>: <small>in order of preference</small>"+b.toString()+"<h2>Solution</h2>You may want to use a similar font to match the ones listed above. If the settings are strict, you may be able to download and install one of them."), null, null);
				md.configure();
				return;
			}
			value = fallback;
		} catch (DataConversionException ex) {
			throw sneakyThrow(ex);
		}
	}
	
	@Override
	public final org.w3c.dom.Element save(XmlWriter w) {
		return save(w, null);
	}
	
	/** Save, allowing a list of fonts to be specified. */
	public final org.w3c.dom.Element save(XmlWriter w, Font[] list) {
		org.w3c.dom.Element e;
		e = w.createElement("fonts");
		e.setAttribute("name", name);
		// With no list only the current value is written, and a null value gives an element with
		// no font children.
		if (list == null) {
			if (value != null) {
				org.w3c.dom.Element f;
				f = w.createElement("font");
				f.setAttribute("family", value.getFamily());
				f.setAttribute("size", Integer.toString(value.getSize()));
				f.setAttribute("style", Integer.toString(value.getStyle()));
				e.appendChild(f);
			}
		} else {
			CHECK: for (int i = 0; i < list.length; i++) {
				Font f = list[i];
				// Scans the earlier entries so a font already written is skipped; for example [A,
				// B, A] writes A then B.
				for (int i2 = i-1; i2 >= 0; i2--)
					if (list[i2].equals(f))
						continue CHECK;
				org.w3c.dom.Element font;
				font = w.createElement("font");
				font.setAttribute("family", f.getFamily());
				font.setAttribute("size", Integer.toString(f.getSize()));
				font.setAttribute("style", Integer.toString(f.getStyle()));
				e.appendChild(font);
			}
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
	
	public final FontChoice copy() {
		return new FontChoice(value, name, description);
	}
	
	@Override
	public final boolean isDefault() {
		return value.equals(defaultValue);
	}
	
	public final boolean matchesBackup() {
		// Compares with equals, so an equal but distinct Font object still matches.
		return value.equals(backup);
	}
	
	@Override
	public final boolean sameAs(Setting s) {
		if (s instanceof FontChoice &&
			this.name.equals(s.name)) {
			// Two null values count as the same; one null and one non-null do not.
			if (this.value != null && ((FontChoice)s).value != null)
				return this.value.equals(((FontChoice)s).value);
			else if (this.value == null && ((FontChoice)s).value == null) // If both values are null.
				return true;
			return false;
		}
		return false;
	}
	
	@Override
	public final Setting duplicate() {
		return copy();
	}
	
	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
