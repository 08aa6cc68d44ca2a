/*
 * Renders the rows of a JTree, keeping the text and colours that DefaultTreeCellRenderer sets up
 * and replacing only the icon, plus the tooltip for string rows.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public final class SpectrumTreeCellRenderer extends DefaultTreeCellRenderer {

	// Tree node icons
	protected static final SvgIcon moleculeIcon = new SvgIcon("/materials/images/widgets/properties/molecule.svg", 15, 15, IconStyle.DEFAULT);
	protected static final SvgIcon hashIcon = new SvgIcon("/materials/images/widgets/properties/hash.svg", 15, 15, IconStyle.DEFAULT);
	private static SvgIcon equalsIcon = new SvgIcon("/materials/images/widgets/properties/equals.svg", 15, 15, IconStyle.DEFAULT);
	private static SvgIcon emptyIcon = new SvgIcon("/materials/images/widgets/properties/empty.svg", 15, 15, IconStyle.DEFAULT);

	protected static final SvgIcon folderIcon = new SvgIcon("/materials/images/widgets/properties/folder.svg", 15, 15, IconStyle.DEFAULT);

	/**
	 * Picks the icon for the node: string nodes get the equals or empty icon and a copy tooltip, molecule nodes their own icon.
	 */
	@Override
	public final Component getTreeCellRendererComponent(final JTree tree, final Object value, final boolean selected, final boolean expanded, final boolean leaf, final int row,
			final boolean hasFocus) {
		// The superclass call sets the text, the colours and a default icon first; the setIcon
		// calls below override only the icon.
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		if (value instanceof String) {
			// Only an exact match of this placeholder text gets the empty icon; every other string
			// gets the equals icon.
			if ("No Molecules Selected".equals(value)) {
				this.setIcon(emptyIcon);
			} else {
				this.setIcon(equalsIcon);
			}
			this.setToolTipText("Right-click to copy");
		} else if (value instanceof IconTreeNode) {
			final IconTreeNode node = (IconTreeNode) value;
			// A node without an icon keeps whatever icon the superclass chose for it.
			if (node.getIcon() != null) {
				this.setIcon(node.getIcon());
			}
		}
		return this;
	}
}
