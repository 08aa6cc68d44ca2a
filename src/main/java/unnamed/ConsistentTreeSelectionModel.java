package unnamed;

import java.util.ArrayList;
import java.util.Stack;
import java.util.stream.IntStream;

import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * A consistent {@linkplain javax.swing.JTree JTree} selection model.
 *
 * <p>When all the children of a node are selected, the parent node is selected
 * instead. Deselecting a node beneath a selected ancestor deselects that
 * ancestor and selects the remaining nodes on the way down.</p>
 */
public final class ConsistentTreeSelectionModel extends DefaultTreeSelectionModel {
    /**
     * Contains the {@linkplain javax.swing.JTree JTree's TreeModel} for this
     * consistent tree selection model.
     */
    private final TreeModel treeModel;

    /**
     * Creates a consistent {@linkplain javax.swing.JTree JTree} selection model.
     *
     * @param treeModel The {@code TreeModel} for the {@code JTree} used with
     *                  this selection model (must not be {@code null}).
     */
    public ConsistentTreeSelectionModel(TreeModel treeModel) {
        this.treeModel = treeModel;
        // Without discontiguous mode the default model would collapse a multi-path selection, so a
        // parent and its separated descendants could not be selected together.
        setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
    }

    /**
     * Returns whether the specified node or any of its ancestors are selected.
     *
     * @param path Specifies the {@linkplain javax.swing.tree.TreePath tree path}
     *             to be queried.
     * @param dummy Boolean parameter serving only to disambiguate this method
     *              from the {@link #isPathSelected} method signature.
     *
     * @return {@code true} if the specified tree path, or any of its ancestors,
     *         are selected; {@code false} otherwise.
     *
     * @see #isPathSelected
     */
    public final boolean isPathOrAncestorSelected(TreePath path, boolean dummy) {
        TreePath treePath = path;
        // Uses the superclass query so only paths stored in the selection count; an unselected
        // node under a selected ancestor still reports true through the ancestor.
        while (treePath != null && !super.isPathSelected(treePath))
            treePath = treePath.getParentPath();
        return (treePath != null);
    }

    /**
     * Adds the specified {@linkplain javax.swing.tree.TreePath tree paths} to
     * the tree selection model's current selection.
     *
     * <p>Note that specifying a {@code JTree} node implicitly leads to selection
     * of all child nodes beneath that node.</p>
     *
     * <p>Ancestor nodes of specified tree path nodes are selected if all of
     * their child nodes are currently selected.</p>
     *
     * @param newNodes An array of
     *        {@linkplain javax.swing.tree.TreePath tree path}s specifying nodes
     *        to be added to the current selection.
     */
    @Override
    public final void addSelectionPaths(TreePath[] newNodes) {
        // remove descendants of any specified treepaths, since descendants of
        // nodes are implicitly selected when the node itself is selected
        for (TreePath treePath : newNodes) {
            // Re-read on every outer pass because the previous pass may already have removed
            // paths.
            TreePath[] selection = getSelectionPaths();
            if (selection == null)
                break; // no need to remove anything if there is no current selection
            ArrayList<TreePath> toRemove = new ArrayList<TreePath>();
            for (TreePath selectionPath : selection) {
                final TreePath SELECTION_PATH = selectionPath;
                final TreePath TREE_PATH = treePath;
                final Object[] SELECTION_PATH_ARRAY = selectionPath.getPath();
                final Object[] TREE_PATH_ARRAY = treePath.getPath();
                // Compares nodes by identity and prefix; a path counts as its own ancestor, so an
                // already selected equal path is removed and re-added below.
                final boolean TREE_PATH_IS_ANCESTOR_OF_CURRENT_SELECTION_PATH =
                        SELECTION_PATH_ARRAY.length >= TREE_PATH_ARRAY.length
                        && IntStream.range(0, TREE_PATH_ARRAY.length).allMatch(i ->
                                SELECTION_PATH_ARRAY[i] == TREE_PATH_ARRAY[i]);
                if (TREE_PATH_IS_ANCESTOR_OF_CURRENT_SELECTION_PATH) {
                    // if the current node is an ancestor of any node already
                    // selected, remove that node, as it is implicitly selected anyway
                    toRemove.add(SELECTION_PATH);
                }
            }
            // remove descendants implicitly selected as part of ancestor selection
            super.removeSelectionPaths(toRemove.toArray(new TreePath[toRemove.size()]));
        }
        // set selection paths within the model
        for (TreePath treePath : newNodes) {
            // Walks upward while every sibling is selected; ancestorToSelect ends as the highest
            // node whose siblings are all selected, or null if some sibling of the node itself is
            // unselected.
            TreePath ancestorToSelect = null;
            TreePath currentPath = treePath;
            while (true) {
                boolean allChildrenSelected = true;
                if (currentPath.getParentPath() != null) {
                    final Object SELECTED_NODE = currentPath.getLastPathComponent();
                    final Object PARENT = currentPath.getParentPath().getLastPathComponent();
                    // Child count and children come from the tree model, so the check only holds
                    // if that model matches the tree the paths came from.
                    final int NUMBER_OF_CHILDREN = treeModel.getChildCount(PARENT);
                    for (int i = 0; i < NUMBER_OF_CHILDREN; i++) {
                        final Object CHILD = treeModel.getChild(PARENT, i);
                        // The node being added is excluded because it is not selected yet;
                        // siblings are checked through isPathSelected, the plain selection state.
                        if (CHILD != SELECTED_NODE && !isPathSelected(currentPath.getParentPath().pathByAddingChild(CHILD))) {
                            allChildrenSelected = false;
                            break;
                        }
                    }
                }
                if (allChildrenSelected) {
                    ancestorToSelect = currentPath;
                    // Reaching the root means the whole tree is covered, so the loop stops there.
                    if (currentPath.getParentPath() == null)
                        break;
                    else
                        currentPath = currentPath.getParentPath();
                }
                else break;
            }
            if (ancestorToSelect != null) {
                // Selecting the parent goes through this class again, so the parent's descendants
                // are dropped and the climb may continue further up.
                if (ancestorToSelect.getParentPath() != null)
                    addSelectionPath(ancestorToSelect.getParentPath());
                else {
                    // clear all selections in the parent tree if selecting the
                    // root JTree node
                    if (!isSelectionEmpty())
                        removeSelectionPaths(getSelectionPaths());
                    // The root alone stands for the whole tree once every other path is cleared.
                    super.addSelectionPaths(new TreePath[] {ancestorToSelect});
                }
            }
            else
                super.addSelectionPaths(new TreePath[] {treePath});
        }
    }

    /**
     * Removes the specified {@linkplain javax.swing.tree.TreePath tree paths}
     * from the tree selection model's current selection.
     *
     * <p>Note that specifying a {@code JTree} node implicitly leads to deselection
     * of a larger set of child nodes, i.e. all those whose ancestry included
     * a node specified for removal  from the {@code JTree} selection model.</p>
     *
     * <p>A selected ancestor of a removed node is deselected, and its other
     * descendants on the way down are selected instead.</p>
     *
     * @param treePaths An array of {@linkplain javax.swing.tree.TreePath tree path}s
     *                  specifying nodes to be removed from the current selection.
     */
    @Override
    public final void removeSelectionPaths(TreePath[] treePaths) {
        for (TreePath path : treePaths) {
            // A one-element path is the root, which has no ancestor that could hold it implicitly.
            if (path.getPathCount() == 1)
                super.removeSelectionPaths(new TreePath[] {path});
            else {
                // search up the tree until we find a path that is selected
                Stack<TreePath> paths = new Stack<TreePath>();
                TreePath pathToRemove = path;
                TreePath parent = pathToRemove.getParentPath();
                // Collects, bottom-up, the unselected ancestors between the removed node and the
                // nearest selected ancestor; a stack so they are replayed top-down.
                while (parent != null && !isPathSelected(parent))  {
                    paths.push(parent);
                    parent = parent.getParentPath();
                }
                if (parent != null) {
                    // we have a selected parent path: select all the paths on the way down
                    // except for the one that needs to be removed as this path
                    paths.push(parent);
                    // At each level every child except the one on the way to the removed node is
                    // selected, so all siblings along the route stay covered. Example: with A
                    // selected and A/B/C removed, A's other children and B's other children become
                    // selected, then A is deselected.
                    while (!paths.isEmpty()) {
                        TreePath currentPath = paths.pop();
                        // find the child path that is being taken to the node that needs to be removed
                        // (this is either a temporarily selected node or the node to be removed)
                        TreePath childPath = paths.isEmpty()
                                ? pathToRemove
                                : paths.peek();
                        final Object CHILD_PATH_LEADING_TO_NODE_TO_REMOVE = childPath.getLastPathComponent();
                        final Object CURRENT_PATH = currentPath.getLastPathComponent();
                        final int NUMBER_OF_CHILDREN = treeModel.getChildCount(CURRENT_PATH);
                        for (int i = 0; i < NUMBER_OF_CHILDREN; i++) {
                            final Object CHILD = treeModel.getChild(CURRENT_PATH, i);
                            if (CHILD != CHILD_PATH_LEADING_TO_NODE_TO_REMOVE)
                                super.addSelectionPaths(new TreePath[] {currentPath.pathByAddingChild(CHILD)});
                        }
                    }
                    // The selected ancestor is removed last, after its replacement descendants are
                    // in place.
                    super.removeSelectionPaths(new TreePath[] {parent});
                }
                else
                    super.removeSelectionPaths(new TreePath[] {pathToRemove});
            }
        }
    }
}
