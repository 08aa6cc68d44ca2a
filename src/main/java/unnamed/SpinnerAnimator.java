package unnamed;

import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Point2D;

/**
 * Fades the spinner in or out over durationMillis, writing its alpha, running flag and shapes
 * directly from this thread.
 */
final
class SpinnerAnimator implements Runnable {
	/**
	 * The parent spinner that we will animate
	 */
	private LoadingSpinner spinner = null;

	/**
	 * Is the spinner being shown or hidden
	 */
	private boolean fadeIn = true;


	/**
	 * Create a new animator for the given spinner.
	 * 
	 * @param _spinner
	 *            The spinner that we want to animate here
	 */
	protected SpinnerAnimator(LoadingSpinner _spinner, boolean _fadeIn) {
		spinner = _spinner;
		fadeIn = true;
		fadeIn = _fadeIn;
	}


	@Override
	public final void run() {
		// -- The logical center of the component
		Point2D.Double center = new Point2D.Double(spinner.getWidth() / 2d, spinner.getHeight() / 2d);


		// -- The amount to rotate the dots in each step: a full rotation divided by the number of dots
		double a = 2d * Math.PI / (double)spinner.dotCount;
		// Each step rotates by one dot spacing about the center measured when the thread starts.
		AffineTransform rotation_transform   = AffineTransform.getRotateInstance(a, center.getX(), center.getY());
		long startTime = System.currentTimeMillis();


		// A zero duration sets the final alpha at once, so the guarded divisions below are
		// skipped.
		if (spinner.durationMillis == 0) {
			spinner.alpha = fadeIn ? 255 : 0;
		}

		spinner.running = true;

		// -- True while the fade-in is still in progress; the dots only rotate afterwards
		boolean doneFadeIn = fadeIn && spinner.alpha < 255;

		while (true) {
			// -- Is this the thread's end
			if (Thread.interrupted()) {
				// An interrupt from stop() ends the fade-in and rotation thread. The cleanup below
				// runs only for fade-out.
				break;
			}

			// -- Rotate the dots
			if (! doneFadeIn) {
				for (Area each_shape : spinner.shapes) {
					each_shape.transform(rotation_transform);
				}
			}

			// -- Request the spinner to render itself
			spinner.repaint();

			// -- Update the alpha for fading in or out
			if (fadeIn) {
				if (spinner.alpha < 255) {
					// Alpha grows linearly with elapsed time. With 300 ms, after 150 ms it is
					// 255*150/300 = 127.
					spinner.alpha = (int)(255L * (System.currentTimeMillis() - startTime) / spinner.durationMillis);

					if (spinner.alpha >= 255) {
						spinner.alpha = 255;
						// From here the dots rotate, and the sleep grows from 10 ms to 1000/speed,
						// e.g. 66 ms at speed 15.
						doneFadeIn = false;
					}
				}
			}
			else {
				if (spinner.alpha > 0) {
					spinner.alpha = (int)(255L - 255L * (System.currentTimeMillis() - startTime) / spinner.durationMillis);
				}

				if (spinner.alpha <= 0) {
					spinner.alpha = 0;

					break;
				}
			}

			// -- Sleep a bit, let other threads run
			try {
				if (doneFadeIn) {
					Thread.sleep(10);
				}
				else {
					Thread.sleep((int)((1000 / spinner.speed)));
				}
			}
			catch (InterruptedException e) {
				break;
			}

			Thread.yield();
		}

		if (! fadeIn) {
			spinner.running = false;
			spinner.repaint();
			spinner.setVisible(false);
			spinner.removeMouseListener(spinner);
		}
	}
}
