/*
 * Renders a combo entry by treating its Integer value as an index into a fixed icon array, so the
 * combos built by ArrowsPanel hold indices and show the matching shaft or head icon.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

final class ArrowIconRenderer extends JLabel implements ListCellRenderer
	{
	private final ImageIcon[] icons;
	private ArrowsPanel owner;
	
	public ArrowIconRenderer(ArrowsPanel owner, AbstractIcon[] icons)
		{
		this.owner = owner;
		this.icons = icons;
		this.setOpaque(false);
		this.setHorizontalAlignment(SwingConstants.CENTER);
		this.setVerticalAlignment(SwingConstants.CENTER);
		this.setPreferredSize(new Dimension(32, 32));
		}

	@Override
	public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
		{
		// The value must be a valid index into icons; ArrowsPanel adds exactly 0 to length - 1, in
		// the same order as the icon array.
		var data = (Integer) value;
		if (isSelected)
			{
			this.setBackground(list.getSelectionBackground());
			// Selected entries use the list's selection foreground only when the platform flag
			// asks for it, otherwise red.
			this.setForeground(PlatformFlags.useSystemSelection ? list.getSelectionForeground() : Color.RED);
			}
		else
			{
			this.setBackground(list.getBackground());
			this.setForeground(list.getForeground());
			}

		this.setIcon(this.icons[data]);
		return this;
		}
	}
