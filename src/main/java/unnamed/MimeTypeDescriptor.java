package unnamed;

import java.awt.datatransfer.DataFlavor;

/**
 * Name, MIME type and file extensions of one kind of file. The first extension is the default one
 * and doubles as the key that settings store.
 */
public final class MimeTypeDescriptor {
	private final String description;
	private final String mimeType;
	private final String[] extensions;
	private DataFlavor flavor;

	/**
	 * The extensions must hold at least one entry, because the default extension, the key and
	 * getExtension all read index 0.
	 */
	public MimeTypeDescriptor(String description, String mimeType, String[] extensions) {
		this.description = description;
		this.mimeType = mimeType;
		this.extensions = extensions;
	}

	public final String getDescription() {
		return description;
	}

	public final String getName() {
		return description;
	}

	public final String getLabel() {
		return description;
	}

	public final String mimeType() {
		return mimeType;
	}

	public final String[] getExtensions() {
		return extensions;
	}

	public final String getDefaultExtension() {
		return extensions[0];
	}

	public final String getExtension() {
		return extensions[0];
	}

	/**
	 * Settings store this key, so reordering a format's extensions changes which format a stored
	 * setting resolves to.
	 */
	public final String getKey() {
		return extensions[0];
	}

	/**
	 * Compares without regard to case; a null extension matches nothing.
	 */
	public final boolean hasExtension(String extension) {
		if (extension == null)
			return false;
		for (String e : extensions)
			if (e.equalsIgnoreCase(extension))
				return true;
		return false;
	}

	/**
	 * The description followed by the extensions, e.g. "MDL MOL (*.mol, *.mdl)", as HTML.
	 */
	public final String getHtmlDescription() {
		// The description goes into the HTML unescaped.
		StringBuilder sb = new StringBuilder("<html>").append(description).append(" <small>(");
		for (int i = 0; i < extensions.length; i++) {
			if (i > 0)
				sb.append(", ");
			sb.append("*.").append(extensions[i]);
		}
		return sb.append(")</small></html>").toString();
	}

	/**
	 * The description alone as HTML, e.g. "<html>PNG</html>".
	 */
	public final String getHtmlName() {
		return "<html>" + description + "</html>";
	}

	/**
	 * The clipboard flavor for this MIME type, built on first use.
	 */
	public final DataFlavor getFlavor() {
		// Not synchronized, so concurrent first calls may each build a flavor. DataFlavor rejects
		// a MIME type it cannot parse with IllegalArgumentException.
		if (flavor == null)
			flavor = new DataFlavor(mimeType, description);
		return flavor;
	}

	public final DataFlavor flavor() {
		return getFlavor();
	}
}
