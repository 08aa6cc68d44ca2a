/*
 * Acts both as a tree node and as the TreeModel that walks it. A node's children are the elements
 * of the list it extends, so any ArrayList element counts as a branch and anything else counts as
 * a leaf, such as the String added by the four-argument constructor. getRoot returns the parent
 * field. Equality is identity only, so getIndexOfChild's indexOf matches the exact child object.
 * The listener and value-change methods do nothing.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * A named tree node with an optional icon, whose children are held in the
 * list itself; also serves as the tree model.
 */
public final class IconTreeNode extends ArrayList implements TreeModel {
    private final IconTreeNode parent;
    private String name;
    private Icon icon;
    /**
     * A separate list, created on first call to getChildren; the TreeModel methods use the node's
     * own elements and never read this list.
     */
    private ArrayList children;
    private boolean selected, expanded, marked;

    public IconTreeNode() {
        this.name = "root";
        this.icon = null;
        // A node built without a parent refers to itself, so getRoot on it returns the node
        // itself.
        this.parent = this;
    }

    public IconTreeNode(String name, Icon icon) {
        this.parent = this;
        this.name = name;
        this.icon = icon;
    }

    public IconTreeNode(IconTreeNode parent, String name, Icon icon) {
        this.parent = parent;
        this.name = name;
        this.icon = icon;
    }

    public IconTreeNode(IconTreeNode parent, String name, String child, Icon icon) {
        super(1);
        this.parent = parent;
        this.name = name;
        this.icon = icon;
        // Pre-sized for the single String child added here; a String is not an ArrayList, so the
        // model treats it as a leaf with no children.
        add(child);
    }

    public final Icon getIcon() {return icon;}

    @Override public final String toString() {return name;}

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        return false;
    }

    // TreeModel (partial) interface implementation:

    @Override public final void addTreeModelListener(TreeModelListener treeModelListener) {}

    @Override public final Object getChild(Object parent, int index) {
        return ((ArrayList)parent).get(index);
    }

    @Override
    public final int getChildCount(Object parent) {
        if (parent instanceof ArrayList)
            return ((ArrayList)parent).size();
        else
            return 0;
    }

    @Override public final int getIndexOfChild(Object parent, Object child) {
        return ((ArrayList)parent).indexOf(child);
    }

    @Override public final Object getRoot() {return parent;}

    @Override
    public final boolean isLeaf(Object node) {
        if (node instanceof ArrayList)
            return ((ArrayList)node).isEmpty();
        else
            return true;
    }

    @Override public final void removeTreeModelListener(TreeModelListener treeModelListener) {}

    @Override public final void valueForPathChanged(TreePath treePath, Object newValue) {}

    public final String getName() {return name;}

    public final ArrayList getChildren() {
        if (children == null)
            children = new ArrayList();
        return children;
    }

    public final boolean isSelected() {return selected;}

    public final boolean isExpanded() {return expanded;}

    public final void setExpanded(boolean expanded) {this.expanded = expanded;}

    /**
     * Returns whether this IconTreeNode or any of its descendant nodes are marked.
     *
     * @return {@code true} if this IconTreeNode instance or any of its descendant
     *         nodes are marked; {@code false} otherwise.
     */
    public final boolean hasMarkedDescendant() {
        // A non-empty node returns true if it is marked or if any IconTreeNode element reports a
        // marked descendant. The check recurses depth first, stops at the first hit and skips
        // other elements. An empty node returns only its own flag.
        if (!isEmpty()) {
            if (marked)
                return true;
            else {
                for (Object obj : this) {
                    if (obj instanceof IconTreeNode) {
                        if (((IconTreeNode) obj).hasMarkedDescendant())
                            return true;
                    }
                }
                return false;
            }
        }
        else
            return marked;
    }
}
