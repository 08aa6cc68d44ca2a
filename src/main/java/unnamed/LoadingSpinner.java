package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

/**
 * Translucent overlay that draws a ring of gray dots, with optional text below, while an animator
 * thread fades it in or out. It registers itself as a mouse listener while shown, so clicks go to
 * it and not to the components underneath.
 */
public final
class LoadingSpinner extends JComponent implements MouseListener {

	/**
	 * A collections of model shapes to represent the dots of the spinner. These shapes
	 * get rotated and repainted in a timed-thread.
	 */
	protected Area[] shapes = null;

	/**
	 * Animator thread for the spinner
	 */
	private Thread animator = null;

	/**
	 * Flag indicating whether or not the spinner is running
	 */
	protected boolean running = false;

	/**
	 * The alpha component for the spinner, necessary to simulate fade-in and 
	 * fade-out. As the spinner starts, this is gradually changed from 0 to 255.
	 * As the spinner stops, the value is gradually changed from 255 to 0 and
	 * the component is hidden.
	 */
	protected int alpha = 0;

	/**
	 * The spinner will fade in and fade out over this many milliseconds.
	 */
	protected int durationMillis = 300;


	/**
	 * A multiple to apply to the alpha when painting the background of the spinner.
	 */
	private float maxAlpha = 0.7f;


	/**
	 * Text to display below the dots
	 */
	private String text = "";


	/**
	 * Number of dots in our spinner
	 */
	protected int dotCount = 14;


	/**
	 * Speed of the spinner in animation steps per second.
	 */
	protected float speed = 15;

	/**
	 * Create an un-labeled loading spinner.
	 */
	public LoadingSpinner () {
		this("");
	}


	public LoadingSpinner (String text) {
		this(text, 14);
	}


	private LoadingSpinner (String _text, int _numDots) {
		this(_text, 14, 0.7f);
	}


	private LoadingSpinner (String _text, int _numDots, float _maxAlpha) {
		this(_text, _numDots, 0.7f, 15);
	}


	private LoadingSpinner (String _text, int _numDots, float _maxAlpha, float _speed) {
		this(_text, _numDots, _maxAlpha, 15, 300);
	}


	private
	LoadingSpinner(String _text, int _numDots, float _maxAlpha, float _speed, int _durationMillis) {
		text = _text;
		durationMillis = 300;
		// A negative maxAlpha becomes 0, which gives a fully transparent background. A
		// non-positive speed or dot count falls back to the default.
		maxAlpha = _maxAlpha >= 0 ? _maxAlpha : 0;
		speed = _speed > 0 ? _speed : 15;
		dotCount = _numDots > 0 ? _numDots : 14;

		// create the rendering hints to use when we paint
		renderingHints = new RenderingHints(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		renderingHints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		renderingHints.put(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
	}


	/**
	 * The rendering hints we will use
	 */
	private RenderingHints renderingHints = null;


	/**
	 * These empty handlers exist only so that the registered listener makes this component the
	 * target of mouse events while it is shown.
	 */
	@Override
	public final void mouseClicked(MouseEvent e) {}


	@Override
	public final void mouseEntered(MouseEvent e) {}


	@Override
	public final void mouseExited(MouseEvent e) {}


	@Override
	public final void mousePressed(MouseEvent e) {}


	@Override
	public final void mouseReleased(MouseEvent e) {}


	/**
	 * Paint the component using the rendering hints defined during construction.
	 */
	@Override
	protected final void paintComponent(Graphics g) {
		// Nothing is drawn until an animator sets running. Before start() shapes is null, so the
		// loop below would throw.
		if (! running) {
			return;
		}

		// Color rejects components outside 0..255, so alpha is clamped before it is used.
		if (alpha < 0) {
			alpha = 0;
		}
		else if (alpha > 255) {
			alpha = 255;
		}

		// For text painting
		int                width   = getWidth();
		double             y       = 0;


		Graphics2D g2 = (Graphics2D)g;
		g2.setRenderingHints(renderingHints);

		// paint the background translucent
		Color background_color = new Color(255, 255, 255, (int)((float)alpha * maxAlpha));

		// The background alpha is alpha scaled by maxAlpha, e.g. (int)(255 * 0.7) = 178, so at the
		// default the overlay never becomes fully opaque.
		g2.setColor(background_color);
		g2.fillRect(0, 0, getWidth(), getHeight());

		// Paint the shapes in a gray-scale
		for (int i = 0; i < shapes.length; i++) {
			// -- Paint in a gray color that gets lighter with the shape's index
			int gray_level;

			// -- Calculate gray level for the specific shape
			gray_level = 224 - 128 / (i + 1);

			// The integer division gives index 0 a gray of 96, index 1 160 and index 3 192,
			// approaching 224 as the index grows.
			g2.setColor(new Color(gray_level, gray_level, gray_level, alpha));
			g2.fill(shapes[i]);

			// -- Offset the paint height
			Rectangle2D bounds2d = shapes[i].getBounds2D();

			// y ends at the lowest edge of any dot, so the text is placed below the whole ring.
			if (bounds2d.getMaxY() > y) {
				y = bounds2d.getMaxY();
			}
		}

		// If set, paint the text below the shapes
		if ((text != null) && (text.length() > 0)) {
			FontRenderContext font_render_context = g2.getFontRenderContext();

			// -- Layout the text
			TextLayout text_layout = new TextLayout(text, getFont(), font_render_context);

			// -- Calculate the bounds of this text
			Rectangle2D text_bounds2d = text_layout.getBounds();

			// -- Paint the text
			g2.setColor(getForeground());

			// The text is centred horizontally. Its baseline sits below the dots by the leading
			// plus twice the ascent.
			text_layout.draw(g2, (float)(width - text_bounds2d.getWidth()) / 2.0f, (float)(y + text_layout.getLeading() + 2f * text_layout.getAscent()));
		}
	}


	/**
	 * Update the text displayed beneath the spinner.
	 */
	public final void setText(String _text) {
		// The text is only read in paintComponent, so a repaint is needed to show the change.
		text = _text;
		repaint();
	}


	/**
	 * Start the animation of the loading spinner, make the component
	 * visible immediately.
	 */
	public final void start() {
		// capture mouse events so they don't reach the components underneath
		addMouseListener(this);
		// Dot positions come from the current size. The component should be laid out before
		// start(), and a later resize leaves the dots where they were placed.
		setVisible(true);

		// -- The shapes are placed around the center of the component
		Point2D.Double center     = new Point2D.Double(getWidth() / 2d,
		                                               getHeight() / 2d);

		// -- Create the shapes
		Area[]         spinner_shapes = new Area[dotCount];


		// -- Create each shape, move it out from the center and rotate it into place
		for (int i = 0; i < dotCount; i++) {
			// -- The basic shape: a bar with a round cap at each end
			Rectangle2D.Double line1 = new Rectangle2D.Double(6, 0, 30, 12);
			// Each dot is a 42x12 capsule: a bar from x=6 to 36 capped by 12 px circles at x=0 and
			// x=30.
			Ellipse2D.Double dot1 = new Ellipse2D.Double(0, 0, 12, 12);
			Ellipse2D.Double dot2 = new Ellipse2D.Double(30, 0, 12, 12);

			Area basic_dot_area = new Area(line1);

			basic_dot_area.add(new Area(dot1));
			basic_dot_area.add(new Area(dot2));

			// A new Area is built on every pass, so transforming it in place does not affect the
			// other dots.
			Area basic_dot_area_clone = basic_dot_area;

			// -- Calculate the angle between all shapes, and rotate each shape
			double a = 2d * Math.PI / (double)dotCount;


			// -- Transform the shape
			AffineTransform translated_transform = AffineTransform.getTranslateInstance(center.getX(), center.getY());
			// The capsule is shifted 45 px right and 6 px up, then moved to the center. It spans
			// 45 to 87 px out from the center and is vertically centered on it.
			AffineTransform middle_transform = AffineTransform.getTranslateInstance(45, -6);
			// Dot i is turned by -i*a about the center. With 14 dots, a is about 25.7 degrees.
			AffineTransform rotation_transform  = AffineTransform.getRotateInstance(-(double)i * a, center.getX(), center.getY());
			AffineTransform transform = new AffineTransform();

			transform.concatenate(translated_transform);
			transform.concatenate(middle_transform);


			// Translation comes before rotation so that the capsule turns about the component
			// center rather than about its own origin.
			basic_dot_area_clone.transform(transform);
			basic_dot_area_clone.transform(rotation_transform);

			// -- Add the new transformed shape
			spinner_shapes[i] = basic_dot_area_clone;
		}

		shapes = spinner_shapes;

		// run the actual animation in another thread
		animator = new Thread(new SpinnerAnimator(this, true));
		// The animator changes shapes and alpha from its own thread.
		animator.start();
	}


	/**
	 * Stops the running animation and starts another thread that slowly fades out
	 * the spinner and then hides it.
	 */
	public final void stop() {
		// Does nothing if start() was never called. Otherwise the rotating thread is interrupted
		// and replaced by a fade-out thread, which hides the component and removes the listener
		// once alpha reaches 0.
		if (animator != null) {
			animator.interrupt();
			animator = null;

			animator = new Thread(new SpinnerAnimator(this, false));
			animator.start();
		}
	}
}
