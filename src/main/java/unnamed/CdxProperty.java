package unnamed;

/**
 * A record of the binary sketch format whose subclasses keep their parsed values as entries: the
 * same list as MdlRecord's values, so writing and reading see one list.
 */
public class CdxProperty extends MdlRecord {

	protected final java.util.ArrayList entries;

	public CdxProperty(int tag, String name, boolean hasPrefix, boolean hasColon, Object defaultValue, int defaultType) {
		super(tag, name, hasPrefix, hasColon, defaultValue, defaultType);
		// entries is the same list object as values, so changes through either are seen by both.
		// Both constructors must set it.
		entries = values;
	}

	public CdxProperty(int tag, String name, Object defaultValue, int defaultType) {
		super(tag, name, defaultValue, defaultType);
		entries = values;
	}

}
