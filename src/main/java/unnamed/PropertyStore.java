/*
 * String key-value settings: reads take a fallback default, and writes store a value.
 */
package unnamed;

public interface PropertyStore {
	public abstract String getProperty(String property,
			String defaultValue);

	public abstract void setProperty(String property, String value);
}
