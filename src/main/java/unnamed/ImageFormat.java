package unnamed;

import java.util.function.Supplier;

import javax.imageio.ImageIO;

/**
 * The picture file types the program exports and imports, bitmap first and vector after, each
 * with its file type and the exporter that writes it.
 */
public enum ImageFormat {
	/**
	 * Order matters: isVector counts PDF and everything after it as vector, and fromExtension
	 * returns the first match.
	 */
	PNG(new MimeTypeDescriptor("PNG", "image/png", new String[] {"png"}), false, PngExporter::new),
	/**
	 * JPG and RAW can be written only through an ImageIO writer; see isAvailable.
	 */
	JPG(new MimeTypeDescriptor("JPEG", "image/jpeg", new String[] {"jpg", "jpeg", "jpe"}), true, JpegExporter::new),
	GIF(new MimeTypeDescriptor("GIF", "image/gif", new String[] {"gif"}), false, GifFormat::new),
	BMP(new MimeTypeDescriptor("Bitmap", "image/bmp", new String[] {"bmp"}), false, BmpExporter::new),
	TIFF(new MimeTypeDescriptor("TIFF", "image/tiff", new String[] {"tif", "tiff"}), false, TiffFormat::new),
	PPM(new MimeTypeDescriptor("PPM", "image/x-portable-pixmap", new String[] {"ppm"}), false, PpmFormat::new),
	PSD(new MimeTypeDescriptor("Photoshop PSD", "image/vnd.adobe.photoshop", new String[] {"psd"}), false, PsdFormat::new),
	WBMP(new MimeTypeDescriptor("Wireless Bitmap", "image/vnd.wap.wbmp", new String[] {"wbmp"}), false, WbmpFormat::new),
	RAW(new MimeTypeDescriptor("RAW", "image/x-raw", new String[] {"raw"}), true, RawFormat::new),
	PDF(new MimeTypeDescriptor("PDF", "application/pdf", new String[] {"pdf"}), false, PdfFormat::new),
	EPS(new MimeTypeDescriptor("Encapsulated PostScript", "application/eps", new String[] {"eps"}), false, EpsFormat::new),
	PS(new MimeTypeDescriptor("PostScript", "application/postscript", new String[] {"ps"}), false, PostScriptFormat::new),
	PICT(new MimeTypeDescriptor("PICT", "image/x-pict", new String[] {"pct", "pict"}), false, PictFormat::new),
	ODG(new MimeTypeDescriptor("OpenDocument Drawing", "application/vnd.oasis.opendocument.graphics", new String[] {"odg"}), false, OdgFormat::new),
	SVG(new MimeTypeDescriptor("SVG", "image/svg+xml", new String[] {"svg"}), false, SvgFormat::new),
	EMF(new MimeTypeDescriptor("Enhanced Metafile", "image/x-emf", new String[] {"emf"}), false, EmfFormat::new),
	WMF(new MimeTypeDescriptor("Windows Metafile", "image/x-wmf", new String[] {"wmf"}), false, WmfWriter::new),
	SWF(new MimeTypeDescriptor("Flash SWF", "application/x-shockwave-flash", new String[] {"swf"}), false, SwfFormat::new);

	private final MimeTypeDescriptor descriptor;
	/** true where only an ImageIO writer can write the type (its exporter has no Commons Imaging format) */
	private final boolean needsImageIO;
	private final Supplier<AbstractExporter> factory;

	ImageFormat(MimeTypeDescriptor descriptor, boolean needsImageIO, Supplier<AbstractExporter> factory) {
		this.descriptor = descriptor;
		this.needsImageIO = needsImageIO;
		this.factory = factory;
	}

	/**
	 * values() returns a new array each call, so callers may change it freely.
	 */
	public static ImageFormat[] all() {
		return values();
	}

	/**
	 * The first format that has the extension, in any case; null for none.
	 */
	public static ImageFormat fromExtension(String extension) {
		for (ImageFormat format : values())
			if (format.descriptor.hasExtension(extension))
				return format;
		return null;
	}

	/**
	 * Looks a format up by its key (its first extension), its name or its constant name, as the
	 * settings store it; null for none.
	 */
	public static ImageFormat parse(String id) {
		if (id == null)
			return null;
		// Case is ignored. For example, "jpeg" finds JPG through its name "JPEG", and "PNG"
		// matches key, name and constant alike.
		for (ImageFormat format : values())
			if (format.descriptor.getKey().equalsIgnoreCase(id) || format.descriptor.getName().equalsIgnoreCase(id) || format.name().equalsIgnoreCase(id))
				return format;
		return null;
	}

	public MimeTypeDescriptor getDescriptor() {
		return descriptor;
	}

	/**
	 * descriptor, getInfo and getFileType all return the same object as getDescriptor.
	 */
	public MimeTypeDescriptor descriptor() {
		return descriptor;
	}

	public MimeTypeDescriptor getInfo() {
		return descriptor;
	}

	public MimeTypeDescriptor getFileType() {
		return descriptor;
	}

	public String getLabel() {
		return descriptor.getName();
	}

	/**
	 * Whether ImageIO has a writer for the type's extension.
	 */
	public boolean supportsImageIO() {
		// Asks the ImageIO registry on each call; nothing is cached here.
		return ImageIO.getImageWritersBySuffix(descriptor.getExtension()).hasNext();
	}

	/**
	 * Whether the type can be written here: the types that only ImageIO writes need its writer.
	 */
	public boolean isAvailable() {
		// Formats that do not need ImageIO are always available. JPG and RAW depend on an
		// installed writer.
		return !needsImageIO || supportsImageIO();
	}

	/**
	 * The vector types, PDF and the ones after it, are drawn as shapes rather than pixels.
	 */
	public boolean isVector() {
		return ordinal() >= PDF.ordinal();
	}

	/**
	 * PNG is the type used when every other one is excluded, so it is never offered for exclusion.
	 */
	public boolean isFallback() {
		return this == PNG;
	}

	/**
	 * A new exporter for this type.
	 */
	public AbstractExporter createExporter() {
		// Builds a new exporter on each call; none is shared.
		return factory.get();
	}
}
