/*
 * Builds nodes of a tree that grows out from an atom through its bonds, and each constructor call
 * registers the node in the tree's atom-to-node map. expand adds one child per bond to an atom
 * that is not yet in the map, which yields a spanning tree with each atom placed once.
 * expandDuplicates instead adds children for every bond except the bond to the parent, and marks
 * repeats as duplicates: atoms already on the path above, extra instances for bond order, the
 * parent again for a multiple bond, and an aromatic placeholder. Duplicates get no children of
 * their own. sortTree orders children by child count, recursively.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

/**
 * A node of a ResolverTree.
 */
public final class ResolverNode
{
    /**
     * A single stateless comparator shared by all nodes.
     */
    private static final ChildCountComparator COMPARATOR = new ChildCountComparator();

    private final ResolverTree tree;
    private final Atom atom;
    private final int depth;
    
    /**
     * For non-duplicate atoms, this is -1.
     * For duplicate nodes, this is the depth of the node whose atom they repeat.
     */
    private int minLevel = -1;
    private int maxLevel = -1;
    
    /**
     * The mancude weight of a placeholder child, or -1.
     */
    private float weight = -1;
    
    /**
     * Set by both expand methods, so a second call adds no more children.
     */
    private boolean expanded;
    private ResolverNode parent;
    /**
     * Package-private so ChildCountComparator can read it; it stays null until a node is expanded
     * or getChildren is called.
     */
    ArrayList children;
    /**
     * The bond that links this node to its parent; it is null for the starting root, and reroot
     * moves these bonds along the reversed path.
     */
    private Bond bond;
    /**
     * Holds the atoms of every ancestor of this node; it is null for the root, which is treated as
     * an empty set.
     */
    private HashSet ancestorAtoms; // A set built only when expanding out duplicates
    private boolean duplicate;
    
    public ResolverNode(ResolverTree tree, ResolverNode parent, Atom atom, int depth)
    {
        this.tree = tree;
        this.parent = parent;
        this.atom = atom;
        this.depth = depth;
        if (tree != null)
        {
            // put replaces any earlier entry, so under expandDuplicates the map holds the most
            // recently created node for each atom; expand relies on the map to skip atoms already
            // placed.
            tree.getNodeMap().put(atom, this);
        }
    }

    public final void expand()
    {
        if (!this.expanded && this.atom != null)
        {
            // The bond count is only a capacity hint; fewer children may be added.
            this.children = new ArrayList(this.atom.getBonds().size());
            for (Bond bond : this.atom.getBonds())
            {
                // The bond that leads back to the parent is skipped.
                if (bond != this.bond)
                {
                    final Atom neighbor = bond.getOtherAtom(this.atom);
                    // Any atom already in the map, anywhere in the tree, is skipped, so a bond
                    // that closes a ring gets no node; ResolverTree.getActiveBonds later reports
                    // such bonds.
                    if (!tree.getNodeMap().containsKey(neighbor))
                    {
                        final ResolverNode child = new ResolverNode(tree, this, neighbor, depth + 1);
                        child.bond = bond;
                        this.children.add(child);
                    }
                }
            }
        }
        // Also set when the atom is null; children then stay null, and getChildren returns an
        // empty list.
        this.expanded = true;
    }

    public final void expandDuplicates()
    {
        if (!this.expanded && this.atom != null)
        {
            if (this.duplicate)
            {
                // Duplicates end as leaves with an empty list; this return comes before expanded
                // is set, so isExpanded stays false for them.
                this.children = new ArrayList(0);
                return;
            }
            // The capacity is the bond order sum rounded up, since a multiple bond can add several
            // children.
            this.children = new ArrayList((int) Math.ceil(this.atom.getBondOrderSum()));
            for (Bond bond : this.atom.getBonds())
            {
                if (bond != this.bond)
                {
                    final Atom neighbor = bond.getOtherAtom(this.atom);
                    // Aromatic bonds count as 1 and other bonds use their rounded order, with a
                    // minimum of 1; a double bond gives 2 instances.
                    final int order = Math.max(1, bond.isAromatic() ? 1 : Math.round(bond.getOrder().getOrderValue()));
                    // the root atom gets a single child per bond
                    final ResolverNode root = this.tree.getRoot();
                    // When the expanding node's atom is the root's atom, each bond yields one
                    // child whatever its order.
                    final boolean ringClosure = this.atom == root.atom;
                    final int instances = ringClosure ? 1 : order;
                    for (int i = 0; i < instances; ++i)
                    {
                        final ResolverNode child = new ResolverNode(tree, this, neighbor, depth + 1);
                        // Each child gets its own copy of this node's ancestor set plus this
                        // node's atom, so sibling branches never share one set.
                        child.ancestorAtoms = new HashSet((this.ancestorAtoms == null ? 0 : this.ancestorAtoms.size()) + 1);
                        if (this.ancestorAtoms != null)
                        {
                            child.ancestorAtoms.addAll(this.ancestorAtoms);
                        }
                        child.ancestorAtoms.add(this.atom);
                        // extra instances for multiple bonds and ring closures are duplicates
                        if (i > 0 || child.ancestorAtoms.contains(neighbor))
                        {
                            // A child is a duplicate when it is a second or later instance for a
                            // multiple bond, or when its atom already appears above it.
                            child.duplicate = true;
                            if (child.ancestorAtoms.contains(neighbor))
                            {
                                // The walk starts at the parent because this node's own atom is
                                // bonded to neighbor and cannot equal it; minLevel becomes the
                                // depth of the nearest ancestor that holds the same atom.
                                for (ResolverNode ancestor = this.parent; ancestor != null; ancestor = ancestor.parent)
                                {
                                    if (ancestor.atom == neighbor)
                                    {
                                        // depth of the ancestor holding the same atom
                                        child.minLevel = ancestor.depth;
                                        break;
                                    }
                                }
                            }
                            else
                            {
                                // Extra bond-order instances record their own depth as minLevel.
                                child.minLevel = this.depth + 1;
                            }
                        }
                        child.bond = bond;
                        this.children.add(child);
                    }
                }
            }
            // duplicates of the parent for a multiple bond to it
            if (this.bond != null)
            {
                // Uses the same order rule as above, and the loop starts at 1, so a double bond to
                // the parent adds one child that repeats the parent's atom with minLevel set to
                // the parent's depth.
                final int instances = Math.max(1, this.bond.isAromatic() ? 1 : Math.round(this.bond.getOrder().getOrderValue()));
                for (int i = 1; i < instances; ++i)
                {
                    final ResolverNode child = new ResolverNode(tree, this, this.bond.getOtherAtom(this.atom), depth + 1);
                    child.duplicate = true;
                    child.minLevel = this.depth - 1;
                    child.bond = this.bond;
                    this.children.add(child);
                }
            }
            // placeholder child carrying the mancude weight of an aromatic atom
            if (this.atom.isAromatic() && this.atom.getProperties().containsKey("cip_resolver_mancude"))
            {
                // The placeholder's atom is a fresh BasicAtom, which is also registered in the
                // node map; the weight is parsed from the property string, and a non-numeric value
                // throws NumberFormatException.
                final ResolverNode child = new ResolverNode(tree, this, new BasicAtom(), depth + 1);
                child.duplicate = true;
                child.minLevel = this.depth - 1;
                child.weight = Float.parseFloat((String) this.atom.getProperties().get("cip_resolver_mancude"));
                this.children.add(child);
            }
        }
        this.expanded = true;
    }

    /**
     * Sorts the children of every node by their number of children
     */
    public final void sortTree()
    {
        if (this.children != null)
        {
            // Sorts by ascending child count; Collections.sort is stable, so ties keep their
            // insertion order.
            Collections.sort(this.children, COMPARATOR);
            for (ResolverNode child : (ArrayList<ResolverNode>) this.children)
            {
                child.sortTree();
            }
        }
    }

    @Override
    public final String toString()
    {
        final StringBuilder sb = new StringBuilder();
        sb.append('(');
        sb.append(getShortName());
        sb.append(',');
        sb.append("l=" + this.atom.getSymbol());
        sb.append(',');
        if (this.children == null)
        {
            sb.append("#c=null,");
        }
        else
        {
            sb.append("#c=" + children.size());
            sb.append('[');
            for (int i = 0; i < this.children.size(); ++i)
            {
                if (i != 0)
                {
                    sb.append(',');
                }
                sb.append(((ResolverNode) this.children.get(i)).getShortName());
            }
            sb.append(']');
            sb.append(',');
        }
        if (duplicate)
        {
            sb.append("CIPDUP");
            sb.append(',');
        }
        sb.append("parent=" + (this.parent == null ? "null" : this.parent.getShortName()));
        sb.append(',');
        sb.append("above=" + (this.bond == null ? "null" : String.valueOf(this.bond.getOrder())));
        sb.append(')');
        return sb.toString();
    }
    
    private String getShortName()
    {
        // Object.toString gives the class name, an '@' and the hex hash code; the text after '@'
        // is kept as a short identifier.
        final String fullName = super.toString();
        return fullName.substring(fullName.indexOf('@') + 1);
    }

    public final Atom getAtom()
    {
        return atom;
    }

    public final int getDepth()
    {
        return depth;
    }

    /**
     * Creates an empty list lazily so callers never see null; the live list is returned, so reroot
     * edits the node's own children.
     */
    public final ArrayList getChildren()
    {
        if (this.children == null)
        {
            this.children = new ArrayList(0);
        }
        return children;
    }
    
    public final Bond getBond()
    {
        return bond;
    }

    public final void setBond(Bond bond)
    {
        this.bond = bond;
    }

    public final boolean isDuplicate()
    {
        return duplicate;
    }

    public final boolean isExpanded()
    {
        return expanded;
    }

    public final int getMinLevel()
    {
        return minLevel;
    }

    public final ResolverNode getParent()
    {
        return parent;
    }

    public final void setParent(ResolverNode parent)
    {
        this.parent = parent;
    }

    public final ResolverTree getTree()
    {
        return tree;
    }

    public final float getWeight()
    {
        return weight;
    }
}
