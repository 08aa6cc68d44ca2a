/*
 * Holds two strings and a Reference. Only the first goes to SettingBase, so a missing reference is
 * logged only when first is non-null, and second has no getter.
 */
package unnamed;

public class StringPairSetting extends SettingBase {
	private final String first;
	private final String second;

	public StringPairSetting(String first, String second, Reference setting) {
		super(first, setting);
		this.first = first;
		this.second = second;
	}

	public final String getFirst() {
		return this.first;
	}

	public static StringPairSetting createEmpty() {
		return new StringPairSetting(null, null, null);
	}
}
