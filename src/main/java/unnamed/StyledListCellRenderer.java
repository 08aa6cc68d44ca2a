package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * List rows on alternating stripes for the light and the dark theme, optionally parted by a thin
 * line; the selected row keeps the list's selection colours.
 */
public class StyledListCellRenderer extends DefaultListCellRenderer {

	/** The line under each row. */
	public static final Color separatorColor = new Color(200, 200, 200);
	/** The rows of the dark theme, and every second row on a lighter stripe. */
	public static final Color darkBackground = new Color(60, 63, 65);
	public static final Color darkStripe = new Color(70, 74, 76);
	/** The rows of the light theme, and every second row on a grey stripe. */
	public static final Color lightSelection = Color.WHITE;
	public static final Color lightStripe = new Color(242, 242, 242);

	private final boolean separated;

	public StyledListCellRenderer(boolean separated) {
		this.separated = separated;
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// The empty border has the same 1 px bottom inset, so row heights match with and without
		// the line.
		label.setBorder(separated ? new MatteBorder(0, 0, 1, 0, separatorColor) : new EmptyBorder(0, 0, 1, 0));
		// Selected rows skip this, so they keep the selection colours set by the superclass.
		if (!isSelected) {
			if (PlatformFlags.darkTheme) {
				// Even indices, starting with the first row at 0, get the stripe.
				label.setBackground(index % 2 == 0 ? darkStripe : darkBackground);
			} else {
				label.setBackground(index % 2 == 0 ? lightStripe : lightSelection);
			}
		}
		// Without this the label would not paint the background set above.
		label.setOpaque(true);
		return label;
	}
}
