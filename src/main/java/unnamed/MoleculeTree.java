/*
 * A JTree with its root hidden, whose renderer is an IconTreeCellRenderer unless a
 * SpectrumTreeCellRenderer is passed in.
 */
package unnamed;

import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public final class MoleculeTree extends JTree
{
	private DefaultTreeCellRenderer renderer;
	
	private void configureTree()
	{
		setRootVisible(false);
		setCellRenderer(renderer == null ? new IconTreeCellRenderer() : renderer);
	}
	
	public MoleculeTree()
	{
		configureTree();
	}
	
	public MoleculeTree(Vector items)
	{
		super(items);
		configureTree();
	}
	
	public MoleculeTree(IconTreeNode root)
	{
		setModel(root);
		configureTree();
	}
	
	public MoleculeTree(IconTreeNode root, SpectrumTreeCellRenderer cellRenderer)
	{
		setModel(root);
		// This must be set before configureTree, which falls back to IconTreeCellRenderer when it
		// is null.
		renderer = cellRenderer;
		configureTree();
	}
}
