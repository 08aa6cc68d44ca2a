package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

import javax.swing.JPanel;

/**
 * The clickable thumbnail for an individual spectrum.
 * 
 * @see Spectrum
 * @see SpectrumSelectDialog
 *
 */
final class SpectrumPanel extends JPanel implements MouseListener, MouseMotionListener {
	/** The spectrum to be displayed and selected for this thumbnail. */
	private final Spectrum spectrum;
	
	/** The parent dialog. */
	private SpectrumSelectDialog dialog;
	/** The bounds of the spectrum's plot. */ 
	private final Rectangle2D bounds;
	/** Whether the mouse is over this panel. */
	private boolean hovered;
	/** Whether this panel (and its spectrum) are currently selected. */
	private boolean selectedFlag;
	
	/**
	 * Constructs a spectrum panel with the specified parent dialog and target
	 * spectrum.
	 * 
	 * @param dialog The parent dialog.
	 * @param spectrum The spectrum. This thumbnail is selected if the specified
	 * spectrum matches the dialog's {@link SpectrumSelectDialog#selected}
	 * field.
	 */
	public SpectrumPanel(SpectrumSelectDialog dialog, Spectrum spectrum) {
		super();
		this.dialog = dialog;
		this.spectrum = spectrum;
		
		// The match is by identity, so only the same object as the default starts selected.
		if(spectrum == dialog.selected) selectedFlag = true;
		
		this.setPreferredSize(new Dimension(200, 100));
		
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		
		dialog.panels.add(this);
		
		// Plot bounds are read once here; a later change to the spectrum's extent is not
		// reflected.
		bounds = spectrum.getPlotBounds();
	}

	/**
	 * Paints the displayed spectrum thumbnail.
	 */
	@Override
	protected final void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		g2.setColor(selectedFlag ? Preferences.colorHover.value.brighter() : Color.WHITE);
		g2.fillRect(0, 0, this.getWidth(), this.getHeight());
		AffineTransform old = g2.getTransform();
		
		g2.translate(this.getWidth()/2, this.getHeight()/2);
		// The zoom fits the plot inside the panel and is applied only to shrink; plots smaller
		// than the panel draw at full size.
		double zoom = Math.min(this.getWidth()/bounds.getWidth(), this.getHeight()/bounds.getHeight());
		// The 0.9 factor leaves a margin around a shrunk plot.
		if(zoom < 1) g2.scale(zoom*0.9, zoom*0.9);
		g2.translate(-bounds.getCenterX(), -bounds.getCenterY());
		spectrum.paint(g2);
		// The transform is restored before the hover overlay so the overlay covers the whole panel
		// in pixels.
		g2.setTransform(old);
		
		if(hovered) {
			g2.setColor(new Color(40, 40, 40, 100));
			g2.fillRect(0, 0, this.getWidth(), this.getHeight());
		}
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		
	}

	@Override
	public final void mouseEntered(MouseEvent e) {
		hovered = true;
		this.repaint();
	}

	@Override
	public final void mouseExited(MouseEvent e) {
		hovered = false;
		this.repaint();
	}

	@Override
	public final void mousePressed(MouseEvent e) {
	}

	@Override
	public final void mouseReleased(MouseEvent e) {
		// Clearing every panel, this one included, keeps exactly one panel selected.
		for(Iterator it = dialog.panels.iterator(); it.hasNext();) {
			SpectrumPanel p = (SpectrumPanel) it.next();
			p.selectedFlag = false;
			p.repaint();
		}
		selectedFlag = true;
		this.repaint();
		
		// Selection happens on release rather than click, so a press followed by small movement
		// still selects.
		dialog.selected = spectrum;
	}

	@Override
	public final void mouseDragged(MouseEvent e) {}

	@Override
	public final void mouseMoved(MouseEvent e) {}
}
