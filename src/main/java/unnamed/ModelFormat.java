package unnamed;

/**
 * The 3D model file types that scenes are saved to.
 */
public enum ModelFormat {
	OBJ(new MimeTypeDescriptor("Wavefront OBJ", "model/obj", new String[] {"obj"}));

	private final MimeTypeDescriptor descriptor;

	ModelFormat(MimeTypeDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	/**
	 * The format that has the extension, in any case; null for none.
	 */
	public static ModelFormat fromExtension(String extension) {
		// A null extension matches no format, so null gives null.
		for (ModelFormat format : values())
			if (format.descriptor.hasExtension(extension))
				return format;
		return null;
	}

	/**
	 * Looks a format up by its key (its first extension), its name or its constant name, as the
	 * settings store it; null for none.
	 */
	public static ModelFormat parse(String id) {
		if (id == null)
			return null;
		// Tried in this order, all ignoring case: key, display name, constant name. "obj",
		// "Wavefront OBJ" and "OBJ" all give OBJ.
		for (ModelFormat format : values())
			if (format.descriptor.getKey().equalsIgnoreCase(id) || format.descriptor.getName().equalsIgnoreCase(id) || format.name().equalsIgnoreCase(id))
				return format;
		return null;
	}

	public MimeTypeDescriptor getDescriptor() {
		return descriptor;
	}

	public MimeTypeDescriptor getFileType() {
		return descriptor;
	}
}
