/*
 * Draws the NMR spectrum for one nucleus and ties mouse input on it to a SpectrumView. Hovering
 * picks the nearest peak, overlays its line shape and highlights its atoms. A left drag marks an x
 * range that becomes the zoom on release, a shift drag pans, the wheel scales yMax, and a
 * double-click or the popup's Reset restores the default x range. The mouse actions need a
 * non-null spectrum, and a right press sets ignoreEvents, which makes the release, drag, move and
 * wheel handlers return at once until the next mouseClicked clears it.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.vecmath.Point2f;

final class NmrSpectrumPanel extends JPanel implements MouseListener, MouseMotionListener, MouseWheelListener {
	final private JPopupMenu root = new JPopupMenu();
	/**
	 * Package-private so the Reset listener can rescale it directly; it stays null until
	 * setSpectrum is called.
	 */
	Spectrum spectrum;
	final private Workspace document;
	final private SpectrumView moleculeView;
	final private boolean showSeparator;
	final private String nucleus;
	final private ArrayList peaks = new ArrayList();
	/**
	 * Cleared only in mouseClicked, which then returns without acting on that click.
	 */
	private boolean ignoreEvents;
	/**
	 * x holds the screen x of the left press and y the current drag x, both in pixels; a y of -1
	 * means that no range is being dragged.
	 */
	final private Point2f selection = new Point2f(-1, -1);

	public NmrSpectrumPanel(final Workspace document, final SpectrumView moleculeView, final String nucleus, final boolean showSeparator) {
		this.document = document;
		this.moleculeView = moleculeView;
		this.nucleus = nucleus;
		this.showSeparator = showSeparator;
		this.setBackground(Color.WHITE);
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		this.addMouseWheelListener(this);
		final JMenuItem comp = new JMenuItem("Reset");
		comp.addActionListener(new NmrSpectrumResetListener(this, nucleus));
		this.root.add(comp);
	}

	@Override
	public final void paintComponent(final Graphics g) {
		super.paintComponent(g);
		final Graphics2D g2 = new GraphicsWrapper((Graphics2D) g);
		g2.setColor(Color.WHITE);
		g2.fillRect(0, 0, this.getWidth(), this.getHeight());
		GraphicsUtils.applyQualityHints(g2);

		if (spectrum != null) {
			spectrum.paint(g2);
		}
		// Draw separator line at the top
		if (showSeparator) {
			g.setColor(Color.LIGHT_GRAY);
			g.drawLine(0, 0, this.getWidth(), 0);
		}

		// Draw current selection
		if (selection.y != -1) {
			g.setColor(Color.GRAY);
			final float[] dash = { 5 };
			g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 10, dash, 0));
			g2.drawLine((int) selection.x, this.getHeight() / 3, (int) selection.y, this.getHeight() / 3);
		}

		// Draw nucleus
		g.setColor(Color.BLACK);
		g.setFont(Preferences.createFont(java.awt.Font.PLAIN, 9));
		g.drawString(nucleus, 2, this.getHeight() - 2);
	}

	public final void resetView() {
		if (spectrum != null) {
			// The plot area is inset 10 px on the left and 5 px on the right, so on a 400 px wide
			// panel it spans x 10 to 395.
			spectrum.setTopLeft(new Point2f(10, 0));
			spectrum.setBottomRight(new Point2f(this.getWidth() - 5, this.getHeight()));
			this.repaint();
		}
	}

	public final Spectrum getSpectrum() {
		return spectrum;
	}

	public final void setSpectrum(final Spectrum spectrum) {
		this.spectrum = spectrum;
	}

	@Override
	public final void mouseClicked(final MouseEvent e) {
		if (ignoreEvents) {
			ignoreEvents = false;
			return;
		}
		// A double-click resets the x range: -0.5 to 12 for proton and -10 to 240 for any other
		// nucleus. Like the other handlers, this does nothing without a spectrum.
		if (e.getClickCount() == 2 && spectrum != null) {
			if ("proton".equals(nucleus)) {
				spectrum.setXMin(-0.5f);
				spectrum.setXMax(12.0f);
			} else {
				spectrum.setXMin(-10.0f);
				spectrum.setXMax(240.0f);
			}
			spectrum.updateTickSpacing();
			this.repaint();
		}
	}

	@Override
	public final void mouseEntered(final MouseEvent e) {
	}

	@Override
	public final void mouseExited(final MouseEvent e) {
		if (spectrum != null) {
			for (final DrawableMolecule molecule : moleculeView.getMolecules()) {
				for (final Atom atom2 : molecule.getAtoms()) {
					atom2.setHighlighted(false);
				}
			}
			spectrum.setData((float[][]) null);
			moleculeView.setActivePeak((NmrMultiplet) null);
			moleculeView.getCanvas().repaint();
			this.repaint();
		}
	}

	@Override
	public final void mousePressed(final MouseEvent e) {
		if (javax.swing.SwingUtilities.isRightMouseButton(e)) {
			this.ignoreEvents = true;
			this.root.show(this, e.getX(), e.getY());
		} else {
			selection.x = e.getX();
		}
	}

	@Override
	public final void mouseReleased(final MouseEvent e) {
		if (ignoreEvents) {
			return;
		}
		if (spectrum != null) {
			if (selection.y != -1 && !e.isShiftDown()) {
				// The smaller pixel always becomes xMax and the larger xMin, so dragging from 300
				// to 100 gives the same range as dragging from 100 to 300.
				spectrum.setXMax(spectrum.fromScreenX(Math.min(selection.x, selection.y)));
				spectrum.setXMin(spectrum.fromScreenX(Math.max(selection.x, selection.y)));
				spectrum.updateTickSpacing();
				this.repaint();
			} else if (moleculeView.getSpectrum() != null) {
				new PeakInfoDialog(document, moleculeView);
			}
		}
		selection.set(-1, -1);
	}

	@Override
	public final void mouseDragged(final MouseEvent e) {
		if (ignoreEvents) {
			return;
		}
		if (spectrum != null) {
			selection.y = e.getX();
			// With shift held, the drag becomes a pan: n3 is the distance in data units moved
			// since the last event, and it is subtracted from both limits. If fromScreenX goes
			// from 5.2 to 5.0, n3 is -0.2 and both limits rise by 0.2; resetting the anchor and y
			// to -1 keeps each step incremental and hides the zoom guide.
			if (e.isShiftDown()) {
				final float n = spectrum.fromScreenX(selection.y);
				final float n2 = spectrum.fromScreenX(selection.x);
				final float n3 = n - n2;
				spectrum.setXMax(spectrum.getXMax() - n3);
				spectrum.setXMin(spectrum.getXMin() - n3);
				selection.x = selection.y;
				selection.y = -1;
			}
			this.repaint();
		}
	}

	@Override
	public final void mouseMoved(final MouseEvent mouseEvent) {
		if (ignoreEvents) {
			return;
		}
		if (spectrum != null) {
			for (final DrawableMolecule molecule : moleculeView.getMolecules()) {
				for (final Atom atom2 : molecule.getAtoms()) {
					atom2.setHighlighted(false);
				}
			}
			// Pick the nearest peak within 20 pixels
			float n = 20;
			NmrMultiplet peak = null;
			for (final NmrMultiplet peak2 : (ArrayList<NmrMultiplet>) peaks) {
				final float abs = Math.abs(spectrum.toScreenX(peak2.getShift()) - mouseEvent.getX());
				// The comparison is strict, so a peak exactly 20 px away is not picked, and on
				// equal distances the earlier peak in the list wins.
				if (abs < n) {
					n = abs;
					peak = peak2;
				}
			}
			if (peak != null) {
				spectrum.setData(peak.getLineShape());
				for (final Atom atom : peak.getAtoms()) {
					atom.setHighlighted(true);
				}
				moleculeView.setActivePeak(peak);
			} else {
				spectrum.setData((float[][]) null);
				moleculeView.setActivePeak((NmrMultiplet) null);
			}
			this.repaint();
			moleculeView.getCanvas().repaint();
		}
	}

	public final ArrayList<NmrMultiplet> getPeaks() {
		return this.peaks;
	}

	public final void setPeaks(final ArrayList<NmrMultiplet> list) {
		peaks.clear();
		peaks.addAll(list);
		for (final NmrMultiplet peak : list) {
			for (int i = 0; i < peak.getLineShape().length; ++i) {
				// Divides each line-shape intensity in place by the spectrum's maximum, so
				// spectrum must be set before a non-empty list arrives; the multiplets are the
				// caller's own objects, and each call divides them again.
				peak.getLineShape()[i][1] /= spectrum.getMaxY();
			}
		}
	}

	@Override
	public final void mouseWheelMoved(final MouseWheelEvent mouseWheelEvent) {
		if (ignoreEvents) {
			return;
		}
		if (spectrum != null) {
			// Scales yMax by (10 + rotation) / 10: a rotation of 1 multiplies it by 1.1 and -1 by
			// 0.9, and the result is clamped to the range 1e-6 to 1e6.
			spectrum.setYMax((float) Math.min(1.0E6, Math.max(1.0E-6, spectrum.getYMax() * (10 + mouseWheelEvent.getWheelRotation()) / 10.0F)));
			this.repaint();
		}
	}
}
