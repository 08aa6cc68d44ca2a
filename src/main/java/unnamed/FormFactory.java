package unnamed;

import javax.swing.JLabel;

/**
 * Readies components that are painted directly onto a graphics context, outside any window.
 */
public final class FormFactory {

	private FormFactory() {
	}

	/**
	 * A label that has never been laid out has no size and paints nothing: it is given its
	 * preferred size, and its layout is done, before it is painted.
	 */
	public static void prepareLabel(JLabel label) {
		// The size must be set before doLayout, which lays out against the current size.
		label.setSize(label.getPreferredSize());
		label.doLayout();
	}
}
