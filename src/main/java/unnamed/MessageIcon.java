package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JComponent;

/**
 * A component that shows an SVG resource, such as a dialog's message icon or a service's logo,
 * fitted into its size and centred. The scale shrinks or grows the fitted picture, the colour
 * paints it in one colour and the opacity fades it. A missing resource shows nothing.
 */
public class MessageIcon extends JComponent {
	private static final SvgParser parser = new SvgParser();

	private final VectorDrawing drawing;
	private final IconStyle style;
	private float scale = 1f;
	private float opacity = 1f;
	private Color color;

	public MessageIcon(String path, IconStyle style) {
		this.drawing = load(path);
		this.style = style;
		setOpaque(false);
	}

	public MessageIcon(String path, IconStyle style, int width, int height) {
		this(path, style);
		setPreferredSize(new Dimension(width, height));
	}

	/**
	 * The resource is opened only to test that it exists, and the parser then loads it by path. A
	 * missing or unreadable resource gives an empty drawing, which paintComponent skips.
	 */
	private static VectorDrawing load(String path) {
		try (InputStream in = FileUtils.getResourceStream(path)) {
			if (in == null)
				return new VectorDrawing();
		} catch (IOException ex) {
			return new VectorDrawing();
		}
		return parser.loadResource(path, false);
	}

	public final void setScale(float scale) {
		this.scale = scale;
		repaint();
	}

	public final void setColor(Color color) {
		this.color = color;
		repaint();
	}

	public final void setOpacity(float opacity) {
		this.opacity = opacity;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		Rectangle2D bounds = this.drawing.getBounds();
		// An empty drawing has zero-sized bounds; returning here also keeps the fit below from
		// dividing by zero.
		if (bounds.getWidth() <= 0 || bounds.getHeight() <= 0)
			return;
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			GraphicsUtils.applyQualityHints(g2);
			// A composite is set only below full opacity, so the default one is used at 1.
			if (this.opacity < 1f)
				g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, this.opacity));
			// Fits the drawing's longer side. For example, a 24x24 drawing in a 48x32 component
			// gives min(2, 1.33) = 1.33, which is then multiplied by the scale.
			double fit = this.scale * Math.min(getWidth() / bounds.getWidth(), getHeight() / bounds.getHeight());
			// The transforms apply to the drawing in reverse order: its centre is moved to the
			// origin, scaled, then moved to the component's centre.
			g2.translate(getWidth() / 2d, getHeight() / 2d);
			g2.scale(fit, fit);
			g2.translate(-bounds.getCenterX(), -bounds.getCenterY());
			// The tint is worked out on every paint, so a change of theme or preference shows at
			// the next repaint.
			this.drawing.setTint(tint());
			this.drawing.paint(g2);
		} finally {
			g2.dispose();
		}
	}

	/**
	 * A colour that was set wins; otherwise ORIGINAL keeps the file's colours and the other
	 * styles take the theme's icon colour.
	 */
	private Color tint() {
		if (this.color != null)
			return this.color;
		if (this.style == IconStyle.ORIGINAL)
			return null;
		if (this.style == IconStyle.SELECTED)
			return Preferences.colorMain.value;
		return PlatformFlags.darkTheme ? Preferences.colorIconsDark.value : Preferences.colorIconsLight.value;
	}
}
