package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Shape;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;
import javax.swing.colorchooser.AbstractColorChooserPanel;

/**
 * Colour chooser panel showing the pinwheel of 24 hues in 7 rings. The wheel keeps the outline of
 * each cell in cache as it paints; clicking a cell picks its colour, and the chosen and hovered
 * cells are outlined.
 */
public final class ColorSwatchPanel extends AbstractColorChooserPanel {

	/**
	 * Angle in degrees by which the cells of each ring boundary are narrowed (even hues) or
	 * widened (odd hues); one entry per boundary, from the innermost.
	 */
	static final double[] segmentOffsets = { 0, 0, 0, 0, 0, 0, 0, 0 };

	/**
	 * Outline of each cell as last painted, ring by ring: index ring * 24 + hue step.
	 */
	GeneralPath[] cache;

	/**
	 * Width of one ring, set by the wheel on each paint.
	 */
	double cellSize;

	String fontFamily = "SansSerif";

	/**
	 * Scales of saturation and brightness applied to the colours of the cells.
	 */
	double satScale = 1.0, valScale = 1.0;

	/**
	 * Outline of the chosen cell (A) and of the cell under the mouse (B).
	 */
	Shape outlineA, outlineB;
	Color outlineAColor = Color.BLACK, outlineBColor = Color.GRAY;

	/**
	 * Whether the cell outlines and the hue marker are drawn.
	 */
	boolean showLabels = true, showMarker = true;

	/**
	 * The chosen colour, whose hue the marker shows.
	 */
	HsbColor[] hsbValues = { new HsbColor(0, 0, 0) };

	/**
	 * Index of the chosen cell, or -1.
	 */
	int markerIndex = -1;

	private ColorWheel wheel;

	/**
	 * Mode 0 outlines the chosen and hovered cells and marks the chosen hue; other modes show
	 * the bare wheel.
	 */
	public final void setMode(int mode) {
		// Both flags follow the mode together; mode 0 turns outlines and marker on, any other
		// value turns both off.
		this.showLabels = this.showMarker = mode == 0;
		if (this.wheel != null)
			this.wheel.repaint();
	}

	@Override
	protected final void buildChooser() {
		this.setLayout(new BorderLayout());
		this.wheel = new ColorWheel(this);
		this.wheel.setPreferredSize(new Dimension(221, 221));
		WheelMouse mouse = new WheelMouse();
		this.wheel.addMouseListener(mouse);
		this.wheel.addMouseMotionListener(mouse);
		this.add(this.wheel, BorderLayout.CENTER);
	}

	/**
	 * Outlines the cell whose colour is the model's colour, if there is one.
	 */
	@Override
	public final void updateChooser() {
		Color color = this.getColorFromModel();
		if (color == null)
			return;
		this.hsbValues[0] = new HsbColor(color.getRed(), color.getGreen(), color.getBlue());
		this.markerIndex = -1;
		this.outlineA = null;
		// The cache is null until the wheel first paints, so before then no cell is outlined and
		// markerIndex stays -1.
		for (int i = 0; this.cache != null && i < this.cache.length; i++) {
			// Color.equals compares alpha too and cell colours are opaque, so a translucent
			// colour, or one no cell paints, leaves no outline.
			if (this.cache[i] != null && this.cellColor(i).equals(color)) {
				this.markerIndex = i;
				this.outlineA = this.cache[i];
				break;
			}
		}
		if (this.wheel != null)
			this.wheel.repaint();
	}

	/**
	 * Selects the given colour in the model, which updates the wheel.
	 */
	public final void setSelectedColor(Color color) {
		this.getColorSelectionModel().setSelectedColor(color);
	}

	/**
	 * The colour of a cell, as the wheel paints it.
	 */
	private Color cellColor(int index) {
		// The index runs hue step first, then ring: index 30 is hue step 6 of ring 1. The scales
		// are applied to the lookup entry, so the match in updateChooser depends on satScale and
		// valScale.
		HsbColor src = HsbColor.getLookupTable()[index % 24][index / 24];
		HsbColor color = new HsbColor(src.hue, this.satScale * src.saturation, this.valScale * src.brightness);
		return new Color(color.getRed(), color.getGreen(), color.getBlue());
	}

	private int cellAt(MouseEvent e) {
		// The first cell that contains the point wins; -1 when nothing has been painted yet or the
		// point is outside every cell.
		for (int i = 0; this.cache != null && i < this.cache.length; i++)
			if (this.cache[i] != null && this.cache[i].contains(e.getX(), e.getY()))
				return i;
		return -1;
	}

	@Override
	public final String getDisplayName() {
		return "Pinwheel";
	}

	@Override
	public final Icon getSmallDisplayIcon() {
		return null;
	}

	@Override
	public final Icon getLargeDisplayIcon() {
		return null;
	}

	private final class WheelMouse extends MouseAdapter {
		@Override
		public final void mouseClicked(MouseEvent e) {
			int index = ColorSwatchPanel.this.cellAt(e);
			// Clicks outside every cell do nothing. The model change calls updateChooser, which
			// moves outline A and the marker.
			if (index >= 0)
				ColorSwatchPanel.this.setSelectedColor(ColorSwatchPanel.this.cellColor(index));
		}

		@Override
		public final void mouseMoved(MouseEvent e) {
			int index = ColorSwatchPanel.this.cellAt(e);
			Shape hovered = index >= 0 ? ColorSwatchPanel.this.cache[index] : null;
			// Compared by identity with the cached shape, so the wheel repaints only when the
			// pointer enters another cell or leaves all of them.
			if (hovered != ColorSwatchPanel.this.outlineB) {
				ColorSwatchPanel.this.outlineB = hovered;
				ColorSwatchPanel.this.wheel.repaint();
			}
		}

		@Override
		public final void mouseExited(MouseEvent e) {
			// Clears the hover outline so it does not stay drawn after the pointer leaves the
			// wheel.
			ColorSwatchPanel.this.outlineB = null;
			ColorSwatchPanel.this.wheel.repaint();
		}
	}
}
