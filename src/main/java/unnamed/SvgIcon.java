package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.InputStream;

/**
 * Icon drawn from an SVG resource, scaled to a fixed size. A resource that is missing gives a
 * blank icon of that size.
 */
public class SvgIcon extends DisabledIcon {

	private static final SvgParser parser = new SvgParser();

	private final String path;
	private final int width;
	private final int height;
	private final IconStyle style;
	private final boolean disabled;
	private VectorDrawing drawing;

	public SvgIcon(String path, int width, int height, IconStyle style) {
		this(path, width, height, style, false, load(path));
	}

	/**
	 * style is the ordinal of an IconStyle, 0 being ORIGINAL.
	 */
	public SvgIcon(String path, int width, int height, int style) {
		this(path, width, height, IconStyle.values()[style]);
	}

	private SvgIcon(String path, int width, int height, IconStyle style, boolean disabled, VectorDrawing drawing) {
		this.path = path;
		this.width = width;
		this.height = height;
		this.style = style;
		this.disabled = disabled;
		this.drawing = drawing;
	}

	private static VectorDrawing load(String path) {
		if (path == null)
			return new VectorDrawing();
		try (InputStream in = FileUtils.getResourceStream(path)) {
			// Missing art is drawn blank.
			if (in == null)
				return new VectorDrawing();
		} catch (IOException ex) {
			return new VectorDrawing();
		}
		return parser.loadResource(path, false);
	}

	/**
	 * Replaces the picture, e.g. with art loaded elsewhere.
	 */
	public final void setDrawing(VectorDrawing drawing) {
		this.drawing = drawing;
	}

	/**
	 * The text of the SVG resource; empty when there is none or it cannot be read.
	 */
	public final String getSvg() {
		if (this.path == null)
			return "";
		InputStream in = FileUtils.getResourceStream(this.path);
		try {
			return in == null ? "" : FileUtils.readAll(in);
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	@Override
	public final DisabledIcon getDisabled() {
		SvgIcon icon = new SvgIcon(this.path, this.width, this.height, this.style, true, this.drawing);
		icon.smoothScaling = this.smoothScaling;
		return icon;
	}

	@Override
	public final int getIconWidth() {
		return this.width;
	}

	@Override
	public final int getIconHeight() {
		return this.height;
	}

	@Override
	public final synchronized void paintIcon(Component c, Graphics g, int x, int y) {
		Rectangle2D bounds = this.drawing.getBounds();
		if (bounds.getWidth() <= 0 || bounds.getHeight() <= 0)
			return;
		Graphics2D g2 = (Graphics2D) g.create(x, y, this.width, this.height);
		try {
			GraphicsUtils.applyQualityHints(g2);
			if (this.smoothScaling)
				g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
			// Uniform fit, centred in the icon.
			double scale = Math.min(this.width / bounds.getWidth(), this.height / bounds.getHeight());
			g2.translate(this.width / 2d, this.height / 2d);
			g2.scale(scale, scale);
			g2.translate(-bounds.getCenterX(), -bounds.getCenterY());
			this.drawing.setTint(tint());
			this.drawing.paint(g2);
		} finally {
			g2.dispose();
		}
	}

	/**
	 * PlatformFlags.darkTheme is set while the dark interface is on.
	 */
	private Color tint() {
		if (this.disabled)
			return PlatformFlags.darkTheme ? Preferences.colorIconsDarkDisabled.value : Preferences.colorIconsLightDisabled.value;
		switch (this.style) {
		case ORIGINAL:
			return null;
		case SELECTED:
			return Preferences.colorMain.value;
		default:
			return PlatformFlags.darkTheme ? Preferences.colorIconsDark.value : Preferences.colorIconsLight.value;
		}
	}
}
