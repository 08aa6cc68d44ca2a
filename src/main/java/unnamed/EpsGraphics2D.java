package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.regex.Pattern;

/**
 * Graphics that writes PostScript for an EpsGraphics document. Shapes are filled as paths in
 * device coordinates; text is drawn as glyph outlines, except that text the document may keep as
 * text (chemnum labels such as "TMP1" when they are to be preserved) is written with the show
 * operator so that LaTeX can still find and replace it.
 */
public final class EpsGraphics2D extends VectorGraphics2D {

	private final EpsGraphics eps;
	private boolean preserveChemnumTags;
	private String chemnumTag = "TMP";
	/**
	 * The colour last written to the file; null forces the next draw to write its colour.
	 */
	private Color lastColor;

	public EpsGraphics2D(EpsGraphics eps) {
		super(eps);
		this.eps = eps;
	}

	public final void setPreserveChemnumTags(boolean preserve) {
		this.preserveChemnumTags = preserve;
	}

	public final void setChemnumTag(String tag) {
		this.chemnumTag = tag;
	}

	/**
	 * Whether the text is kept as text: only labels holding a chemnum tag followed by a number,
	 * and only while such tags are preserved.
	 */
	public final boolean canDrawText(String text) {
		if (!this.preserveChemnumTags || text == null || this.chemnumTag == null || this.chemnumTag.isEmpty())
			return false;
		// find, not matches: "x TMP12a" counts too; the tag is quoted, so regex characters in it
		// match literally.
		return Pattern.compile(Pattern.quote(this.chemnumTag) + "\\d+").matcher(text).find();
	}

	@Override
	public final void drawString(String text, float x, float y) {
		if (!this.canDrawText(text)) {
			super.drawString(text, x, y);
			return;
		}
		// The colour is written before gsave, so it outlasts the grestore, as lastColor assumes.
		if (!this.setPen())
			return;
		Point2D o = this.eps.toDevicePoint(x, y);
		Point2D ax = this.eps.toDevicePoint(x + 1, y);
		// y - 1 because the page is flipped: with only the flip the matrix is [1 0 0 1 ox oy], and
		// text stays upright under rotation and scale.
		Point2D ay = this.eps.toDevicePoint(x, y - 1);
		StringBuilder sb = new StringBuilder("gsave\n");
		sb.append('[').append(num(ax.getX() - o.getX())).append(' ').append(num(ax.getY() - o.getY())).append(' ')
				.append(num(ay.getX() - o.getX())).append(' ').append(num(ay.getY() - o.getY())).append(' ')
				.append(num(o.getX())).append(' ').append(num(o.getY())).append("] concat\n");
		// The size is in user units; the matrix above scales it to the page.
		sb.append('/').append(this.getFont().getPSName()).append(" findfont ").append(num(this.getFont().getSize2D()))
				.append(" scalefont setfont\n");
		sb.append("0 0 moveto (").append(escape(text)).append(") show\ngrestore\n");
		this.eps.writeText(sb.toString());
	}

	/**
	 * The clip is kept in device space, so later transforms do not move it; callers see it in
	 * their current user space.
	 */
	@Override
	public final Shape getClip() {
		// The stored clip is in device space.
		Shape clip = super.getClip();
		if (clip == null)
			return null;
		try {
			return this.getTransform().createInverse().createTransformedShape(clip);
		} catch (NoninvertibleTransformException ex) {
			// A transform that cannot be inverted gives the device clip as it is.
			return clip;
		}
	}

	@Override
	public final void setClip(Shape s) {
		// A null shape removes the clip.
		this.backend.setClip(s == null ? null : this.getTransform().createTransformedShape(s));
	}

	@Override
	public final void clip(Shape s) {
		Shape device = this.getTransform().createTransformedShape(s);
		Shape clip = super.getClip();
		if (clip == null) {
			this.backend.setClip(device);
		} else {
			// Clips only shrink here; setClip is the only way to widen them.
			Area a = new Area(clip);
			a.intersect(new Area(device));
			this.backend.setClip(a);
		}
	}

	@Override
	public final void clipRect(int x, int y, int w, int h) {
		this.clip(new java.awt.Rectangle(x, y, w, h));
	}

	@Override
	public final void clearRect(int x, int y, int w, int h) {
		Color background = this.getBackground();
		if (background == null)
			return;
		Color old = this.getColor();
		this.setColor(background);
		this.fillRect(x, y, w, h);
		// The old colour is written again only at the next draw, through setPen.
		this.setColor(old);
	}

	@Override
	public final void fill(Shape s) {
		if (!this.setPen())
			return;
		Shape clip = this.getClip();
		if (clip != null) {
			// The clip, taken into user space, cuts the shape.
			Area a = new Area(s);
			a.intersect(new Area(clip));
			s = a;
		}
		StringBuilder sb = new StringBuilder("newpath\n");
		PathIterator it = s.getPathIterator(null);
		double[] c = new double[6];
		// The current point, needed to turn a quadratic segment into a cubic.
		Point2D last = new Point2D.Double();
		while (!it.isDone()) {
			switch (it.currentSegment(c)) {
				case PathIterator.SEG_MOVETO: {
					last = this.eps.toDevicePoint(c[0], c[1]);
					sb.append(num(last.getX())).append(' ').append(num(last.getY())).append(" m\n");
					break;
				}
				case PathIterator.SEG_LINETO: {
					last = this.eps.toDevicePoint(c[0], c[1]);
					sb.append(num(last.getX())).append(' ').append(num(last.getY())).append(" l\n");
					break;
				}
				case PathIterator.SEG_QUADTO: {
					// A quadratic segment is written as the cubic with the same curve.
					Point2D q = this.eps.toDevicePoint(c[0], c[1]);
					Point2D e = this.eps.toDevicePoint(c[2], c[3]);
					// Start (0,0), control (3,3) and end (6,0) give controls (2,2) and (4,2).
					double c1x = last.getX() + 2.0 / 3.0 * (q.getX() - last.getX());
					double c1y = last.getY() + 2.0 / 3.0 * (q.getY() - last.getY());
					double c2x = e.getX() + 2.0 / 3.0 * (q.getX() - e.getX());
					double c2y = e.getY() + 2.0 / 3.0 * (q.getY() - e.getY());
					sb.append(num(c1x)).append(' ').append(num(c1y)).append(' ').append(num(c2x)).append(' ').append(num(c2y))
							.append(' ').append(num(e.getX())).append(' ').append(num(e.getY())).append(" c\n");
					last = e;
					break;
				}
				case PathIterator.SEG_CUBICTO: {
					Point2D p1 = this.eps.toDevicePoint(c[0], c[1]);
					Point2D p2 = this.eps.toDevicePoint(c[2], c[3]);
					last = this.eps.toDevicePoint(c[4], c[5]);
					sb.append(num(p1.getX())).append(' ').append(num(p1.getY())).append(' ').append(num(p2.getX())).append(' ')
							.append(num(p2.getY())).append(' ').append(num(last.getX())).append(' ').append(num(last.getY()))
							.append(" c\n");
					break;
				}
				case PathIterator.SEG_CLOSE: {
					sb.append("h\n");
					break;
				}
			}
			it.next();
		}
		// The path's winding rule picks the matching PostScript fill.
		sb.append(it.getWindingRule() == PathIterator.WIND_EVEN_ODD ? "eofill\n" : "fill\n");
		this.eps.writeText(sb.toString());
	}

	/**
	 * Draws the image into the target rectangle, resampled to the document's resolution and
	 * flattened onto white, as an RGB image.
	 */
	@Override
	public final boolean drawImageRegion(Image img, int sWidth, int sHeight, int dx, int dy, int dWidth, int dHeight) {
		if (img == null || dWidth <= 0 || dHeight <= 0)
			return true;
		// A 100-point width at 300 dpi gives 417 pixels; tiny targets still get one pixel.
		int w = Math.max(1, Math.round(dWidth * this.eps.getResolution() / 72f));
		int h = Math.max(1, Math.round(dHeight * this.eps.getResolution() / 72f));
		BufferedImage rgb = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = rgb.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.setColor(Color.WHITE);
		// White is painted first, so transparent pixels come out white.
		g.fillRect(0, 0, w, h);
		g.drawImage(img, 0, 0, w, h, null);
		g.dispose();
		// The unit square of image space is mapped onto the target rectangle, whose lower left
		// corner in user space is (dx, dy + dHeight).
		Point2D o = this.eps.toDevicePoint(dx, dy + dHeight);
		Point2D ex = this.eps.toDevicePoint(dx + dWidth, dy + dHeight);
		Point2D ey = this.eps.toDevicePoint(dx, dy);
		StringBuilder sb = new StringBuilder("gsave\n");
		sb.append('[').append(num(ex.getX() - o.getX())).append(' ').append(num(ex.getY() - o.getY())).append(' ')
				.append(num(ey.getX() - o.getX())).append(' ').append(num(ey.getY() - o.getY())).append(' ')
				.append(num(o.getX())).append(' ').append(num(o.getY())).append("] concat\n");
		// The matrix [w 0 0 -h 0 h] puts the first row at the top of the unit square, matching the
		// top-down rows below.
		sb.append(w).append(' ').append(h).append(" 8 [").append(w).append(" 0 0 -").append(h).append(" 0 ").append(h)
				.append("] currentfile /ASCIIHexDecode filter false 3 colorimage\n");
		int column = 0;
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int p = rgb.getRGB(x, y);
				// Six hex digits per pixel with alpha dropped; twelve pixels make a 72-character
				// line.
				sb.append(String.format("%06X", p & 0xFFFFFF));
				if (++column == 12) {
					sb.append('\n');
					column = 0;
				}
			}
		}
		// ">" ends the ASCIIHexDecode data.
		sb.append(">\ngrestore\n");
		this.eps.writeText(sb.toString());
		// Forces the next fill or text to write its colour again.
		this.lastColor = null;
		return true;
	}

	/**
	 * Writes the current colour if it changed; false when nothing is to be drawn (no colour or a
	 * fully transparent one). PostScript has no transparency, so partly transparent colours are
	 * drawn opaque.
	 */
	private boolean setPen() {
		Color color = this.getColor();
		// A fully transparent colour draws nothing and writes no colour.
		if (color == null || color.getAlpha() == 0)
			return false;
		if (!color.equals(this.lastColor)) {
			this.eps.writeText(num(color.getRed() / 255.0) + " " + num(color.getGreen() / 255.0) + " " + num(color.getBlue() / 255.0)
					+ " setrgbcolor\n");
			this.lastColor = color;
		}
		return true;
	}

	private static String num(double v) {
		// Four decimals are finer than any printer resolution.
		String s = String.format(java.util.Locale.ROOT, "%.4f", v);
		// Trailing zeros go: 1.5000 gives "1.5", 2.0000 gives "2", and -0.00001 gives "-0", turned
		// into "0" below.
		s = s.indexOf('.') >= 0 ? s.replaceAll("0+$", "").replaceAll("\\.$", "") : s;
		return s.equals("-0") ? "0" : s;
	}

	/**
	 * Escapes a string for a PostScript string literal; characters outside Latin-1 become "?".
	 */
	private static String escape(String text) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			// These three would otherwise end the literal or start an escape.
			if (ch == '(' || ch == ')' || ch == '\\')
				sb.append('\\').append(ch);
			else if (ch < 32 || ch > 126)
				sb.append(ch <= 255 ? String.format("\\%03o", (int) ch) : "?");
			else
				sb.append(ch);
		}
		return sb.toString();
	}
}
