package unnamed;

import java.awt.Rectangle;
import java.io.BufferedWriter;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes a drawing as Encapsulated PostScript text. Coordinates are PostScript points with the
 * y axis pointing up, so the page is flipped; one drawing unit is one point. The properties set
 * before begin() go into the header comments as "%%key: value" lines, with line breaks written
 * as "\n", where a reader scanning the header up to %%EndComments finds them.
 */
public final class EpsGraphics extends VectorGraphics {

	/**
	 * Resolution in dots per inch at which images are rasterised into the file.
	 */
	private int resolution = 72;

	public EpsGraphics(BufferedWriter writer, Rectangle bounds) {
		super(writer, bounds, 1.0);
		// Set after the superclass is built, so device points come out with the y axis up.
		this.flipY = true;
	}

	public final void setResolution(int resolution) {
		this.resolution = resolution;
	}

	public final int getResolution() {
		return this.resolution;
	}

	@Override
	public final VectorGraphics2D createGraphics() {
		// Created once and reused, like the other vector formats.
		if (graphics == null) {
			graphics = new EpsGraphics2D(this);
		}
		return graphics;
	}

	@Override
	public final void begin() {
		writeText("%!PS-Adobe-3.0 EPSF-3.0\n");
		// The bounding box takes whole points, so it is rounded up: a width of 100.2 gives 101 and
		// never cuts the drawing; the high-resolution box keeps the exact size.
		writeText("%%BoundingBox: 0 0 " + (int) Math.ceil(bounds.getWidth()) + " " + (int) Math.ceil(bounds.getHeight()) + "\n");
		writeText("%%HiResBoundingBox: 0 0 " + bounds.getWidth() + " " + bounds.getHeight() + "\n");
		if (title != null) {
			writeText("%%Title: " + title + "\n");
		}
		writeText("%%LanguageLevel: 2\n");
		writeText("%%Pages: 1\n");
		for (Iterator it = properties.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			// A raw line break would end the comment line and leave the rest of the value outside
			// the header.
			writeText("%%" + entry.getKey() + ": " + String.valueOf(entry.getValue()).replace("\n", "\\n") + "\n");
		}
		writeText("%%EndComments\n");
		writeText("%%BeginProlog\n");
		// EpsGraphics2D.fill writes paths with these short operators, so they must stay in the
		// prolog.
		writeText("/m {moveto} bind def\n/l {lineto} bind def\n/c {curveto} bind def\n/h {closepath} bind def\n");
		writeText("%%EndProlog\n");
		writeText("%%Page: 1 1\n");
		// Paired with the grestore written by end.
		writeText("gsave\n");
	}

	@Override
	public final void end() {
		writeText("grestore\n");
		writeText("showpage\n");
		writeText("%%EOF\n");
	}
}
