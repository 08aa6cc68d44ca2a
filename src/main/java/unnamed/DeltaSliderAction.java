package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * The X window of the perspective dialog: a track three data ranges wide with the shown window
 * on it, labelled with its minimum, width and maximum. Dragging the window pans the X range.
 */
@SuppressWarnings("serial")
final class DeltaSliderAction extends JComponent {

	private final ParameterDialog dialog;
	private final Spectrum spectrum;
	/**
	 * The dialog fills these through getLabels, and the next paint shows them.
	 */
	private final String[] labels = {"", "", ""};
	private float start;
	private float width;
	/**
	 * -1 means no press is in progress, so a drag that started elsewhere is ignored.
	 */
	private int pressX = -1;

	DeltaSliderAction(ParameterDialog u, Spectrum s) {
		dialog = u;
		spectrum = s;
		setPreferredSize(new Dimension(400, 40));
		MouseAdapter drag = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				pressX = e.getX();
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				pressX = -1;
			}

			@Override
			public void mouseDragged(MouseEvent e) {
				if (pressX == -1 || getWidth() == 0) {
					return;
				}
				// A move across the whole track moves the window three data ranges.
				float shift = (e.getX() - pressX) * dialog.rangeX * 3 / getWidth();
				// Moves the reference point, so each event shifts only by the movement since the
				// previous one.
				pressX = e.getX();
				// Both ends move by the same shift, so the window keeps its width.
				spectrum.setXMin(spectrum.getXMin() + shift);
				spectrum.setXMax(spectrum.getXMax() + shift);
				dialog.updateLabels();
				dialog.updateFields();
				dialog.canvas.repaint();
			}
		};
		addMouseListener(drag);
		addMouseMotionListener(drag);
	}

	/** Sets where the window starts and how wide it is, as fractions of the track. */
	final void setRatios(float start, float width) {
		// Fractions of the track: start 1/3 with width 1/3 puts the window in the middle third.
		this.start = start;
		this.width = width;
		repaint();
	}

	/** The minimum, width and maximum labels, in that order. */
	final String[] getLabels() {
		return labels;
	}

	@Override
	protected final void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		GraphicsUtils.applyBasicHints(g2);
		// One less than the width, so a window with start 0 and width 1 ends on the last pixel.
		int w = getWidth() - 1;
		int trackY = getHeight() / 2;
		g2.setColor(Color.LIGHT_GRAY);
		g2.fillRect(0, trackY - 2, w, 4);
		int x = Math.round(start * w);
		// At least 2 px, so a very narrow window stays visible.
		int ww = Math.max(2, Math.round(width * w));
		g2.setColor(Color.GRAY);
		g2.fillRoundRect(x, trackY - 6, ww, 12, 6, 6);
		g2.setColor(Color.BLACK);
		FontMetrics metrics = g2.getFontMetrics();
		int textY = trackY - 8;
		// The minimum sits centred on the window's start, clamped to the left edge. The width
		// label sits below the track, centred on the window. The maximum sits centred on the
		// window's end, clamped to the right edge.
		g2.drawString(labels[0], Math.max(0, x - metrics.stringWidth(labels[0]) / 2), textY);
		g2.drawString(labels[1], Math.max(0, x + ww / 2 - metrics.stringWidth(labels[1]) / 2), trackY + 8 + metrics.getAscent());
		g2.drawString(labels[2], Math.min(w - metrics.stringWidth(labels[2]), x + ww - metrics.stringWidth(labels[2]) / 2), textY);
	}
}
