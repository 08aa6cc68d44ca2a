/*
 * Renders tree cells with the default label look, but uses the node's own icon when the node is an
 * IconTreeNode that carries one; other nodes keep the default icon.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Custom renderer for {@linkplain javax.swing.JTree} instances that contain
 * {@linkplain IconTreeNode} model nodes.
 */
public final class IconTreeCellRenderer extends DefaultTreeCellRenderer {
    @Override
    public final Component getTreeCellRendererComponent(JTree tree,
            Object treeNode, boolean selected, boolean expanded, boolean leaf,
            int row, boolean hasFocus) {
        // Runs first so that text, colours and the default icon are set before the icon override.
        super.getTreeCellRendererComponent(tree, treeNode, selected, expanded,
                leaf, row, hasFocus);
        if (treeNode instanceof IconTreeNode) {
            IconTreeNode iconTreeNode = (IconTreeNode)treeNode;
            if (iconTreeNode.getIcon() != null)
                setIcon(iconTreeNode.getIcon());
        }
        return this;
    }
}
