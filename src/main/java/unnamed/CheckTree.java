/*
 * Turns a MoleculeTree into a check-box tree. It wraps the tree's renderer, listens for clicks,
 * and keeps a ConsistentTreeSelectionModel built on the tree's model, apart from the tree's own
 * row selection, which is left as it is. A click in the check box strip flips a path's checked
 * state, and any change to that model refreshes the tree.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public final class CheckTree extends MouseAdapter implements TreeSelectionListener
{
	private final SelectionCallback listener;
	private final ConsistentTreeSelectionModel selectionModel;
	private JTree tree = new JTree();
	/**
	 * Width of a default check box, used as the clickable zone measured from a row's left edge.
	 */
	private final int checkBoxWidth = (new JCheckBox()).getPreferredSize().width;
	
	public CheckTree(MoleculeTree tree, SelectionCallback callback)
	{
		this.tree = tree;
		listener = null;
		selectionModel = new ConsistentTreeSelectionModel(tree.getModel());
		tree.setCellRenderer(new CheckBoxTreeCellRenderer(tree.getCellRenderer(), selectionModel));
		tree.addMouseListener(this);
		selectionModel.addTreeSelectionListener(this);
	}
	
	@Override
	public final void mouseClicked(MouseEvent event)
	{
		TreePath path = tree.getPathForLocation(event.getX(), event.getY());
		if (path == null)
			return;
		// only clicks on the check box toggle the selection
		if (event.getX() > tree.getPathBounds(path).x + checkBoxWidth)
			return;
		// Counts ancestor selection too, matching what the renderer shows as checked.
		boolean wasSelected = selectionModel.isPathOrAncestorSelected(path, true);
		// Detached so the add or remove below does not trigger valueChanged. The finally block
		// re-attaches it and refreshes once, even if the change throws.
		selectionModel.removeTreeSelectionListener(this);
		Object lastComponent = path.getPath()[path.getPathCount() - 1];
		if (lastComponent instanceof DefaultMutableTreeNode){
			DefaultMutableTreeNode node;
			// The optional flag is flipped as well, because the renderer re-derives the checked
			// state from it and would otherwise re-add a path just removed.
			if ((node = (DefaultMutableTreeNode)lastComponent).getUserObject() instanceof JsItem)
				((JsItem)node.getUserObject()).setOptional(!wasSelected);
		}
		else if (listener != null){
			IconTreeNode iconNode;
			(iconNode = (IconTreeNode)lastComponent).setExpanded(!wasSelected);
			SelectionCallback callback = listener;
		}
		try {
			if (wasSelected)
				selectionModel.removeSelectionPath(path);
			else
				selectionModel.addSelectionPath(path);
		}
		finally {
			selectionModel.addTreeSelectionListener(this);
			tree.treeDidChange();
		}
	}
	
	public final ConsistentTreeSelectionModel getSelectionModel()
	{
		return selectionModel;
	}
	
	@Override
	public final void valueChanged(TreeSelectionEvent event)
	{
		// Any change to the check model redraws every row's check box.
		tree.treeDidChange();
	}
}
