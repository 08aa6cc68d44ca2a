package unnamed;

import java.awt.Dimension;

import javax.swing.JLabel;

/**
 * Label that fits to parent width when made a child of other components.
 */
public final class WrappingLabel extends JLabel {

	private int fixedWidth = -1;

	public WrappingLabel(String text) {
		super(text);
	}

	/**
	 * Returns the preferred size with the width of the parent minus 20 pixels,
	 * or the fixed width if one is set.
	 *
	 * @return dimensions with adjusted width.
	 */
	@Override
	public final Dimension getPreferredSize() {
		Dimension d = super.getPreferredSize();
		// Relies on a parent being set when no fixed width is given; 20 pixels are left as
		// padding.
		d.setSize(this.fixedWidth == -1 ? this.getParent().getSize().width - 20 : this.fixedWidth, d.getHeight());
		return d;
	}
}
