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
		// Uses the parent's width when no fixed width is given, and the label's own without a parent;
		// 20 pixels are left as padding. An unsized parent gives a negative width, so the label never
		// widens a window that is packed.
		d.setSize(this.fixedWidth == -1 ? (this.getParent() == null ? d.getWidth() : this.getParent().getSize().width - 20) : this.fixedWidth, d.getHeight());
		return d;
	}
}
