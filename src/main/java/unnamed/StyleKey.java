package unnamed;

/**
 * The keyed records of the SK2 stream: the document and environment sections the reader and
 * writer pass through, and the atom and bond style records.
 * <p>
 * The stream's numeric record ids and the layout inside these sections are not known here, so a
 * key does not pick the section apart: read keeps the section's bytes in the document's
 * properties under the key, and write gives back the bytes kept under it (an empty section when
 * none were read), so a read document is written back with the same sections.
 */
public enum StyleKey {
	ATOM_STYLE, BOND_STYLE, DOCUMENT, ENVIRONMENT;

	/**
	 * Takes in one section's bytes (null when the section could not be read, which keeps nothing).
	 * The parent is the record the section belongs to, null for the top-level sections.
	 */
	public final void read(final byte[] data, final Object parent, final Sk2Format document) {
		if (data != null) {
			// The constant itself is the key, and the parent is not used. A section read again,
			// even under another parent, replaces the earlier bytes.
			document.getProperties().put(this, data);
		}
	}

	/**
	 * The bytes of this section for the document, without its length prefix.
	 */
	public final byte[] write(final Object parent, final Sk2Format document) {
		final Object data = document.getProperties().get(this);
		// Anything other than a byte array under the key is written as an empty section.
		return data instanceof byte[] ? (byte[]) data : new byte[0];
	}
}
