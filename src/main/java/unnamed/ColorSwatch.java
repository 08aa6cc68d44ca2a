package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;
import javax.swing.border.MatteBorder;

/**
 * A color swatch for the {@link CustomColorSetDialog}.
 *
 */
final class ColorSwatch extends JPanel implements MouseListener, MouseMotionListener {

	/**
	 * The element shown by this swatch.
	 */
	final Element2 color;

	/**
	 * True if the mouse is hovering over this swatch.
	 */
	private boolean hovered;

	/**
	 * The parent color set dialog.
	 */
	final CustomColorSetDialog owner;

	/**
	 * Constructor sets up the panel which displays the color swatch.
	 *
	 * @param customColorSetDialog the owning dialog
	 * @param element the color to draw
	 */
	public ColorSwatch(final CustomColorSetDialog customColorSetDialog, final Element2 element) {
		super();
		this.owner = customColorSetDialog;
		this.color = element;
		setToolTipText(element.getName());
		setPreferredSize(new Dimension(30, 30));
		setMaximumSize(new Dimension(30, 30));
		setMinimumSize(new Dimension(30, 30));
		addMouseListener(this);
		addMouseMotionListener(this);
		// Only swatches in the first row or first column draw a top or left edge; every swatch
		// draws bottom and right, so neighbouring borders stay one pixel wide.
		boolean top = false;
		boolean left = false;
		for (final Element2 thisElement : CustomColorSetDialog.spectrumElements) {
			// Identity comparison: the element instance must be the one held in the dialog's
			// element lists.
			if (thisElement == element) {
				top = true;
				break;
			}
		}
		for (final Element2 thisElement : CustomColorSetDialog.alkaliSetElements) {
			if (thisElement == element) {
				left = true;
				break;
			}
		}
		setBorder(new MatteBorder(top ? 1 : 0, left ? 1 : 0, 1, 1, Color.BLACK));
	}

	/**
	 * No handler.
	 *
	 * @param event the mouse event
	 */
	@Override
	public final void mouseClicked(final MouseEvent event) {
	}

	/**
	 * No handler.
	 *
	 * @param event the mouse event
	 */
	@Override
	public final void mouseDragged(final MouseEvent event) {
	}

	/**
	 * Highlights the swatch, for the user interface.
	 *
	 * @param event the mouse event
	 */
	@Override
	public final void mouseEntered(final MouseEvent event) {
		hovered = true;
		CustomColorSetDialog.colorGrid.repaint();
	}

	/**
	 * Un-highlights the swatch.
	 *
	 * @param event the mouse event
	 */
	@Override
	public final void mouseExited(final MouseEvent event) {
		// Leaving a swatch reconfigures the dialog rather than just clearing this flag.
		owner.resetHovers();
		CustomColorSetDialog.colorGrid.repaint();
	}

	/**
	 * No handler.
	 *
	 * @param event the mouse event
	 */
	@Override
	public final void mouseMoved(final MouseEvent event) {
	}

	/**
	 * Creates and displays a new color chooser dialog.
	 *
	 * @param event the mouse event
	 */
	@Override
	public final void mousePressed(final MouseEvent event) {
		// Hover is cleared before the chooser opens so the swatch shows its real color again.
		hovered = false;
		CustomColorSetDialog.colorGrid.repaint();
		new ColorChooserDialog(owner, Color.WHITE, new ColorSwatchListener(this));
	}

	/**
	 * No handler.
	 *
	 * @param event the mouse event
	 */
	@Override
	public final void mouseReleased(final MouseEvent event) {
	}

	/**
	 * Repaints the swatch.
	 *
	 * @param g graphics context for drawing
	 */
	@Override
	protected final void paintComponent(final Graphics g) {
		super.paintComponent(g);
		final Graphics2D g2 = (Graphics2D) g;
		// Colors are indexed by atomic number minus one, so atomic number 1 reads index 0; a
		// hovered swatch paints white.
		final Color father = hovered ? Color.WHITE : ElementColors.elementColors[color.getAtomicNumber() - 1];
		g2.setColor(father);
		g2.fillRect(0, 0, getWidth(), getHeight());
		// Text is red when hovered, otherwise white or black to contrast with the fill.
		g2.setColor(hovered ? Color.RED : GraphicsUtils.isDarkColor(father, false) ? Color.WHITE : Color.BLACK);
		g2.setFont(new Font(Preferences.systemFont.value, Font.BOLD, 14));
		final Dimension bounds = Helpers.dimensionHelper.measure(g2, color.getSymbol(), null);
		// The symbol is centred on the point 15,15, which is the middle of the fixed 30 by 30
		// swatch.
		g2.drawString(color.getSymbol(), 15 - bounds.width / 2, 15 + bounds.height / 2);
	}

	/**
	 * Clears the hover state of this swatch.
	 *
	 * @param focus not used
	 */
	protected final void resetHover(final boolean focus) {
		this.hovered = false;
	}
}
