package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * Three-part adjustable slider with two draggable handles.
 */
public class RatioSlider extends JPanel {

	// Whether clicking and dragging moves the handles.
	private boolean interactive = true;

	/**
	 * Only toggles handle interaction; the component's enabled state is left unchanged.
	 */
	@Override
	public void setEnabled(boolean enable) {
		this.interactive = enable;
	}

	private final Dimension size;
	private int leftMargin, trackEnd;
	private int width;
	private int handleLeft, handleRight; // In pixels.
	/**
	 * The three ratios are fractions of the track and sum to 1 after setRatios.
	 */
	private final double[] ratios = new double[3]; // Fractions of the track.
	private final String[] labels = new String[3];
	private Font labelFont;

	/**
	 * Constructs a slider bar with splits equally divided.
	 */
	public RatioSlider() {
		this.size = new Dimension(300, 36);
		this.labelFont = new Font("TimesRoman", Font.PLAIN, 12); //$NON-NLS-1$

		this.trackEnd = 285;
		this.width = 300;

		this.setPreferredSize(new Dimension(this.width, 33));

		// Three roughly equal parts; the third gets 1 - 0.66666.
		this.setRatios(0.33333, 0.33333);

		this.addMouseListener(new RatioPressListener(this));
		this.addMouseMotionListener(new RatioDragListener(this));
	}

	/**
	 * Called whenever we resize.
	 */
	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		this.width = width;
		// Handles are 28 pixels wide, so the centre lies 14 pixels from each edge.
		this.leftMargin = 14;

		// Shrink boundaries to fit margins.
		this.trackEnd = this.width - this.leftMargin - 1;

		// Re-layout the handles for the new width.
		this.layoutHandles(this.ratios[0], this.ratios[1], this.ratios[2]);

		this.repaint();
	}

	/**
	 * Stores the three ratios and places the handles
	 * at the matching locations.
	 *
	 * @param w1 fraction of the first segment (from 0.0 to 1.0)
	 * @param w2 fraction of the second segment
	 * @param w3 fraction of the third segment
	 */
	private void layoutHandles(double w1, double w2, double w3) {
		this.ratios[0] = w1;
		this.ratios[1] = w2;
		this.ratios[2] = w3;

		// Track length excludes the margins and the handle widths.
		double trackLength = this.width - 56;
		// Handle positions are centres; with w1=0.5 and width 300, handleLeft = 122 + 14 = 136.
		this.handleLeft = (int) (w1 * trackLength) + 14;
		this.handleRight = (int) (w2 * trackLength) + this.handleLeft + 28;
	}

	/**
	 * Takes two ratios to set widths of first two slider bars
	 * (last width is determined by adding to 100%).
	 *
	 * @param width1
	 * @param width2
	 */
	public final void setRatios(double width1, double width2) {
		double total;
		// A first and second part summing above 1 or below 0 is ignored and the old layout stays.
		if ((total = width1 + width2) > 1.0 || total < 0.0) {
			// Config Error.
			return;
		}
		this.layoutHandles(width1, width2, 1.0 - total);

		this.repaint();
	}

	/**
	 * Updates handle ratios based on screen location of handles.
	 */
	private void updateRatios() {
		double trackLength = this.width - 56;
		// Inverse of layoutHandles, up to integer rounding.
		double w1 = this.handleLeft - 14;
		double w2 = this.handleRight - this.handleLeft - 28;
		// The third part is measured to the right edge minus the half handle.
		double w3 = this.width - (this.handleRight + 14);
		this.ratios[0] = w1 / trackLength;
		this.ratios[1] = w2 / trackLength;
		this.ratios[2] = w3 / trackLength;
	}

	public final double getRatio(int index) {
		return this.ratios[index];
	}

	/**
	 * Called after the slider changes widths.
	 */
	public void onChange() {
	}

	@Override
	public void paint(Graphics graphics) {
		int width = this.getWidth();
		int height = this.getHeight();

		// Fill background.
		graphics.setColor(Color.lightGray);
		graphics.fillRect(0, 0, width, 18);

		graphics.setColor(Color.WHITE);
		graphics.fillRect(0, 18, this.handleLeft - 14, height - 18);

		graphics.setColor(Color.WHITE);
		graphics.fillRect(this.handleLeft + 14, 18, this.handleRight - this.handleLeft - 28, height - 18);

		graphics.setColor(Color.WHITE);
		graphics.fillRect(this.handleRight + 14, 18, this.width - this.handleRight - 14, height - 18);

		// Draw the handles themselves.
		graphics.setColor(Color.WHITE);
		graphics.fill3DRect(this.handleLeft - 14, 18, 29, height - 18, true);
		graphics.fill3DRect(this.handleRight - 14, 18, 29, height - 18, true);
		graphics.setColor(Color.black);
		graphics.drawLine(this.handleLeft, 21, this.handleLeft, height - 4);
		graphics.drawLine(this.handleRight, 21, this.handleRight, height - 4);

		// Paint labels
		graphics.setFont(this.labelFont);
		// Each label is centred over its segment; the first is kept from going off the left edge
		// and the last from going off the right.
		graphics.drawString(this.labels[0], Math.max(0, this.handleLeft / 2 - this.getFontMetrics(this.labelFont).stringWidth(this.labels[0]) / 2), 15);
		graphics.drawString(this.labels[1], ((this.handleRight - this.handleLeft) / 2 + this.handleLeft - this.getFontMetrics(this.labelFont).stringWidth(this.labels[1]) / 2), 15);
		float stringWidth = this.getFontMetrics(this.labelFont).stringWidth(this.labels[2]);

		graphics.drawString(this.labels[2], (int) Math.min(width - stringWidth, (this.width - this.handleRight) / 2 + this.handleRight - (int) (stringWidth / 2)), 15);
	}

	/**
	 * Moves the nearest handle to the pressed location.
	 *
	 * @param event
	 */
	final void handlePress(MouseEvent event) {
		if (this.interactive) {
			this.moveHandle((int) event.getPoint().getX());

			this.onChange();
			this.repaint();
		}
	}

	/**
	 * Drags the nearest handle to the dragged location.
	 *
	 * @param event
	 */
	final void handleDrag(MouseEvent event) {
		if (this.interactive) {
			this.moveHandle((int) event.getPoint().getX());

			this.onChange();
			this.repaint();
		}
	}

	/**
	 * Moves the handle closest to the given x coordinate
	 * to that location.
	 *
	 * @param coordinate
	 */
	private void moveHandle(int coordinate) {
		int moving = 0; // 1 when the left handle moves.
		int left = this.handleLeft;
		int right = this.handleRight;

		int end = this.width - 14;

		int exactX = coordinate;
		int centerLeft = this.handleLeft;
		int centerRight = this.handleRight;

		// Move the handle that is closer to the coordinate.
		if (exactX < centerLeft + (centerRight - centerLeft) / 2) {
			moving = 1;
			left = exactX;
		} else {
			moving = 0;
			right = exactX;
		}

		// Clamp the moved handle and push the other one if they collide.
		if (moving != 0) {
			// Left handle stays within 14..end-28, pushing the right handle if they get closer
			// than 28.
			if (left < 14)
				left = 14;
			else if (left > end - 28)
				left = end - 28;
			if (left > right - 28 && right < end)
				right = left + 28;
		} else {
			// Right handle stays within 42..end, pushing the left handle if they get closer than
			// 28.
			if (right > end)
				right = end;
			else if (right < 42)
				right = 42;
			if (right < left + 28 && left > 14)
				left = right - 28;
		}
		this.handleLeft = left;
		this.handleRight = right;

		this.updateRatios();
	}

	@Override
	public void update(Graphics graphics) {
		// Paints straight away without the default background clear.
		this.paint(graphics);
	}

	@Override
	public Dimension preferredSize() {
		return this.size;
	}

	@Override
	public Dimension minimumSize() {
		return this.size;
	}

	public final String[] getLabels() {
		return this.labels;
	}
}
