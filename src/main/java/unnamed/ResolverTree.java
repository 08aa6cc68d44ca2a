/*
 * Holds the root ResolverNode and the atom-to-node map that nodes fill in as they are built. The
 * constructor can grow the whole tree breadth-first with ResolverNode.expand. getActiveBonds marks
 * every bond that some node uses through the bond's selected flag, and caches the bonds left
 * unmarked. reroot changes the root, reverses the parent chain and clears that cache. resolve
 * sorts children by child count.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Describes a substituent tree for CIP sequence rule evaluation.
 */
public final class ResolverTree
{
    private final Molecule molecule;
    /**
     * Maps each Atom to the last ResolverNode created for it.
     */
    private final HashMap nodeMap = new HashMap();
    /**
     * Cache that is null until getActiveBonds fills it, and is reset by reroot.
     */
    private ArrayList activeBonds;
    private ResolverNode root;
    
    /** Constructs a new ResolverTree starting at the given atom, or at the molecule's
     * first atom if none is given
     */
    public ResolverTree(Molecule molecule, Atom root, boolean expandAll)
    {
        this.molecule = molecule;
        // A null or empty molecule leaves root null, and resolve then does nothing.
        if (molecule != null && !molecule.isEmpty())
        {
            final Atom start = root == null ? (Atom) molecule.getAtoms().get(0) : root;
            this.root = new ResolverNode(this, null, start, 0);
            if (expandAll)
            {
                // Breadth-first order matters because expand skips atoms that are already mapped,
                // so each atom is attached at the depth where the search first reaches it.
                final ArrayDeque queue = new ArrayDeque();
                queue.offer(this.root);
                while (!queue.isEmpty())
                {
                    final ResolverNode node = (ResolverNode) queue.poll();
                    node.expand();
                    for (ResolverNode child : (ArrayList<ResolverNode>) node.getChildren())
                    {
                        queue.offer(child);
                    }
                }
            }
        }
    }
    
    /**
     * Sorts the entire tree
     */
    public final void resolve()
    {
        if (this.root != null)
        {
            this.root.sortTree();
        }
    }
    
    /**
     * @return a list of bonds that are not included in the resolver tree.
     */
    public final ArrayList getActiveBonds()
    {
        if (activeBonds == null)
        {
            // All selected flags are cleared first, so the molecule's bond selection is
            // overwritten and left set on the bonds the tree uses.
            for (Bond bond : (ArrayList<Bond>) this.molecule.getBonds())
            {
                bond.setSelected(false);
            }
            
            activeBonds = new ArrayList();
            final ArrayDeque queue = new ArrayDeque();
            if (root != null)
            {
                queue.offer(root);
            }
            while (!queue.isEmpty())
            {
                final ResolverNode node = (ResolverNode) queue.poll();
                // The root normally has no bond, so it marks nothing.
                if (node.getBond() != null)
                {
                    node.getBond().setSelected(true);
                }
                for (ResolverNode child : (ArrayList<ResolverNode>) node.getChildren())
                {
                    queue.offer(child);
                }
            }
            // The bonds that stay unselected are those no node uses, such as ring-closing bonds
            // skipped by expand.
            for (Bond bond : (ArrayList<Bond>) this.molecule.getBonds())
            {
                if (!bond.isSelected())
                {
                    activeBonds.add(bond);
                }
            }
        }
        return activeBonds;
    }
    
    public final void rerootAt(Atom atom)
    { 
        ResolverNode node;
        reroot(node = (ResolverNode) this.nodeMap.get(atom));
    }
    
    /**
     * Replaces the root of the tree, reversing the parent links on the path to the old root.
     */
    public final void reroot(ResolverNode node)
    {
        // The bond set depends on the tree's links, so the cache is cleared.
        this.activeBonds = null;
        this.root = node;
        ResolverNode node2 = node;
        ResolverNode parent = null;
        Bond edge = null;
        // For a chain R-A-N rerooted at N: N loses its parent and its bond, and A becomes N's
        // child; A then takes bond A-N with N as its parent; last, R takes bond R-A with A as its
        // parent. Depth values are not changed.
        while (node2.getParent() != null)
        {
            final ResolverNode oldParent = node2.getParent();
            oldParent.getChildren().remove(node2);
            node2.getChildren().add(oldParent);
            final Bond swappedEdge = edge;
            edge = node2.getBond();
            node2.setBond(swappedEdge);
            final ResolverNode swappedParent = parent;
            parent = node2;
            node2.setParent(swappedParent);
            node2 = oldParent;
        }
        // The old root receives the bond that linked it to its former child.
        node2.setBond(edge);
        node2.setParent(parent);
    }
    
    public final HashMap getNodeMap()
    {
        return nodeMap;
    }

    public final ResolverNode getRoot()
    {
        return root;
    }

    @Override
    public final String toString()
    {
        final StringBuilder sb = new StringBuilder();
        // level order traversal
        ArrayList queue = new ArrayList();
        queue.add(this.root);
        while (!queue.isEmpty())
        {
            final ArrayList children = new ArrayList();
            for (int i = 0; i < queue.size(); ++i)
            {
                final ResolverNode node = (ResolverNode) queue.get(i);
                children.addAll(node.getChildren());
                sb.append(i + " " + node.toString() + " ");
            }
            queue = children;
            sb.append('\n');
        }
        return sb.toString();
    }
}
