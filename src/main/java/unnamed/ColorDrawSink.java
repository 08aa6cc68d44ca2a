package unnamed;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.BufferedWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Writes a drawing as the content XML of an ODF graphics document: every filled shape becomes a
 * path on one page, coloured by a graphic style per color. The colors are collected while drawing,
 * so the paths are held back and the whole document is written at end().
 */
public final class ColorDrawSink extends VectorGraphics {
	// list position + 1 is the color index used by addPath and the style name
	private final ArrayList colors = new ArrayList();
	/**
	 * The path elements written so far, held until end() when all styles are known.
	 */
	private final StringBuilder paths = new StringBuilder();

	public ColorDrawSink(BufferedWriter writer, Rectangle bounds) {
		super(writer, bounds, 1.0);
	}

	@Override
	public final VectorGraphics2D createGraphics() {
		// Created once and reused, like the other vector formats.
		if(graphics == null){
			graphics = new SvgPathGraphics(this);
		}
		return graphics;
	}

	/**
	 * The colors used so far; the graphics adds new ones and picks their indexes from here.
	 */
	public final ArrayList getColors() {
		return colors;
	}

	/**
	 * Adds a filled path. The bounds are in user space and the path data in device space, as
	 * given by toDevicePoint.
	 */
	public final void addPath(Rectangle2D bounds, String path, int colorIndex) {
		// An empty path writes nothing and is not counted as an element.
		if(path == null || path.isEmpty()){
			return;
		}
		// All four corners are mapped because the device transform may rotate or flip, so the
		// frame is the bounds of the mapped corners.
		Point2D[] corners = {
				toDevicePoint(bounds.getMinX(), bounds.getMinY()),
				toDevicePoint(bounds.getMaxX(), bounds.getMinY()),
				toDevicePoint(bounds.getMaxX(), bounds.getMaxY()),
				toDevicePoint(bounds.getMinX(), bounds.getMaxY())
		};
		Rectangle2D box = boundsOf(corners);
		// A line without width or height still needs a non-empty frame.
		double width = Math.max(box.getWidth(), 0.01);
		double height = Math.max(box.getHeight(), 0.01);
		countElement();
		// The style name gr plus colorIndex must match a style written in end(), which names
		// colour i as gr(i + 1).
		paths.append("<draw:path draw:style-name=\"gr").append(colorIndex).append("\"")
				.append(" svg:x=\"").append(box.getMinX()).append("pt\"")
				.append(" svg:y=\"").append(box.getMinY()).append("pt\"")
				.append(" svg:width=\"").append(width).append("pt\"")
				.append(" svg:height=\"").append(height).append("pt\"")
				.append(" svg:viewBox=\"").append(box.getMinX()).append(' ').append(box.getMinY()).append(' ').append(width).append(' ').append(height).append("\"")
				.append(" svg:d=\"").append(path).append("\"/>\n");
	}

	@Override
	public final void begin() {
		// Clearing here lets one sink write several documents without leaking colours or paths
		// between them.
		colors.clear();
		paths.setLength(0);
	}

	@Override
	public final void end() {
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		sb.append("<office:document-content xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\"")
				.append(" xmlns:style=\"urn:oasis:names:tc:opendocument:xmlns:style:1.0\"")
				.append(" xmlns:draw=\"urn:oasis:names:tc:opendocument:xmlns:drawing:1.0\"")
				.append(" xmlns:svg=\"urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0\"")
				.append(" xmlns:fo=\"urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0\"")
				.append(" office:version=\"1.2\">\n");
		sb.append("<office:automatic-styles>\n");
		// Styles are numbered from gr1, matching the colour indexes one greater than list
		// positions.
		for(int i = 0; i < colors.size(); i++){
			Color c = (Color)colors.get(i);
			sb.append("<style:style style:name=\"gr").append(i + 1).append("\" style:family=\"graphic\">");
			sb.append("<style:graphic-properties draw:stroke=\"none\" draw:fill=\"solid\" draw:fill-color=\"")
					.append(String.format("#%02x%02x%02x", c.getRed(), c.getGreen(), c.getBlue())).append("\"");
			// Opaque colours write no opacity attribute.
			if(c.getAlpha() < 255){
				// Alpha as a rounded percentage: alpha 128 gives 128 * 100 / 255 = 50.2, written
				// as 50%.
				sb.append(" draw:opacity=\"").append(Math.round(c.getAlpha() * 100 / 255.0)).append("%\"");
			}
			sb.append("/></style:style>\n");
		}
		sb.append("</office:automatic-styles>\n");
		sb.append("<office:body><office:drawing><draw:page draw:name=\"page1\">\n");
		// The paths follow the styles they refer to.
		sb.append(paths);
		sb.append("</draw:page></office:drawing></office:body>\n");
		sb.append("</office:document-content>\n");
		writeText(sb.toString());
	}

	/**
	 * The package manifest for a graphics document holding content.xml and meta.xml.
	 */
	public static String getManifestXml() {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<manifest:manifest xmlns:manifest=\"urn:oasis:names:tc:opendocument:xmlns:manifest:1.0\" manifest:version=\"1.2\">\n"
				+ "<manifest:file-entry manifest:full-path=\"/\" manifest:version=\"1.2\" manifest:media-type=\"application/vnd.oasis.opendocument.graphics\"/>\n"
				+ "<manifest:file-entry manifest:full-path=\"content.xml\" manifest:media-type=\"text/xml\"/>\n"
				+ "<manifest:file-entry manifest:full-path=\"meta.xml\" manifest:media-type=\"text/xml\"/>\n"
				+ "</manifest:manifest>\n";
	}

	/**
	 * The document metadata: its creation date.
	 */
	public static String getMetaXml() {
		// Local time with no zone offset.
		String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<office:document-meta xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\""
				+ " xmlns:meta=\"urn:oasis:names:tc:opendocument:xmlns:meta:1.0\" office:version=\"1.2\">\n"
				+ "<office:meta><meta:creation-date>" + now + "</meta:creation-date></office:meta>\n"
				+ "</office:document-meta>\n";
	}
}
