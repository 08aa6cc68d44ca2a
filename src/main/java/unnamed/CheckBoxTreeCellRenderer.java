/*
 * Builds each tree row as one reused panel, with a check box on the left and the delegate's
 * component in the centre. Whether a row is checked comes from the node: a JsItem's optional flag
 * or an IconTreeNode's expanded flag. That result is written into the shared selection model
 * during rendering, and CheckTree writes to the same model on clicks. The check box then shows the
 * model's state, which counts selected ancestors.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

public final class CheckBoxTreeCellRenderer extends JPanel implements TreeCellRenderer
{
	private final ConsistentTreeSelectionModel selectionModel;
	private final TreeCellRenderer delegate;
	private final JCheckBox checkBox = new JCheckBox();
	/**
	 * Read once when the renderer is built, and used as the fill behind IconTreeNode rows.
	 */
	private final Color background = Preferences.colorHover.value.brighter();
	
	public CheckBoxTreeCellRenderer(TreeCellRenderer delegate, ConsistentTreeSelectionModel selectionModel)
	{
		this.delegate = delegate;
		this.selectionModel = selectionModel;
		setLayout(new BorderLayout());
		setOpaque(false);
		checkBox.setOpaque(false);
	}

	@Override
	public final Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus)
	{
		// Selected and focus are forced to false so the delegate never draws its own highlight,
		// leaving the check box alone to show selection.
		Component component = delegate.getTreeCellRendererComponent(tree, value, false, expanded, leaf, row, false);
		TreePath path = tree.getPathForRow(row);
		boolean isItem = value instanceof JTree.DynamicUtilTreeNode && ((JTree.DynamicUtilTreeNode)value).getUserObject() instanceof JsItem;
		
		
		// The cast assumes the delegate returns a DefaultTreeCellRenderer.
		if (isItem || value instanceof IconTreeNode && ((IconTreeNode)value).getIcon() == null)
			((DefaultTreeCellRenderer)component).setIcon(null);
		if (path != null){
			// Only IconTreeNode rows are removed from the model here, so an item row that is
			// selected but not optional stays selected.
			boolean checked = isItem && ((JsItem)((JTree.DynamicUtilTreeNode)value).getUserObject()).isOptional()
					|| value instanceof IconTreeNode && ((IconTreeNode)value).isExpanded();
			// keep the selection model in step with the nodes' own state
			if (checked && !selectionModel.isPathOrAncestorSelected(path, true))
				selectionModel.addSelectionPath(path);
			else if (value instanceof IconTreeNode && !checked && selectionModel.isPathOrAncestorSelected(path, true))
				selectionModel.removeSelectionPath(path);
			checkBox.setSelected(selectionModel.isPathOrAncestorSelected(path, true));
		}
		if (value instanceof IconTreeNode){
			// The fill shows only when a descendant is marked; otherwise the component stays
			// transparent.
			boolean marked = ((IconTreeNode)value).hasMarkedDescendant();
			((JComponent)component).setOpaque(marked);
			component.setBackground(background);
		}
		removeAll();
		// Unselected IconTreeNode rows get no check box.
		if (!(value instanceof IconTreeNode) || ((IconTreeNode)value).isSelected())
			add(checkBox, "West");
		add(component, "Center");
		return this;
	}
}
