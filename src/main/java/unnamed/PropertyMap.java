/*
 * An in-memory PropertyStore backed by a HashMap. Setting null removes the key instead of storing
 * null, so a later lookup returns its default. Any stored value is returned unchanged.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

final class PropertyMap implements PropertyStore {
	/* ========================= PUBLIC =========================== */
	@Override
	public final String getProperty(String property, String defaultValue) {
		return (String) values.getOrDefault(property, defaultValue);
	}

	@Override
	public final void setProperty(String property, String value) {
		if (value != null) {
			values.put(property, value);
			return;
		}
		values.remove(property);
	}

	/* ======================= NON-PUBLIC ========================= */
	private final Map values = new HashMap();
}
