package unnamed;

/**
 * This class is the representation of the formats that information can be output in.
 *
 * @see PubChemService
 */
 
public enum OutputFormat {
	/**
	 * toString returns the label, which PubChemService appends as the final URL path segment.
	 */
	XML("XML"),
	ASNT("ASNT"),
	ASNB("ASNB"),
	JSON("JSON"),
	JSONP("JSONP"),
	SDF("SDF"),
	CSV("CSV"),
	PNG("PNG"),
	TXT("TXT");

	private final String label;

	OutputFormat(String label) {
		this.label = label;
	}

	@Override
	public final String toString() {
		return label;
	}

}
