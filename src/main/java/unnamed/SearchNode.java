/*
 * Node of a search tree over an atom graph, holding an atom, its depth, and an element number with
 * an order that together form a ring fraction when order is above 1. extendPath makes an ordinary
 * child that carries a cloned copy of the per-edge depth marks; branch makes a child with no
 * marks, which is a leaf. A node's edge list is filled lazily by the graph's resolveEdges on the
 * first getEdges call, and getOpenEdges keeps those leaving this node toward non-leaf nodes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SearchNode {
    private final ElementKey graph;
    private final Object value;

    private final int depth;
    private final short element;
    private final short order;

    private PropertyValue stereo;
    private int flags;

    /**
     * Depth at which each edge was taken along the path to this node; null for nodes made by
     * branch.
     */
    final char[] marks;
    private final List edges;

    /**
     * Flag value 1 means the edges need no resolving; a node without marks or with boundary flag 2
     * or 4 gets it at once, so resolveEdges is never called for it.
     */
    public SearchNode(ElementKey graph, char[] marks, Object value, int element, int order, int depth, int flags) {
        this.graph = graph;
        this.marks = marks;
        this.value = value;
        this.depth = depth;
        this.flags = flags;
        this.element = (short) element;
        this.order = (short) order;

        if ((flags & 6) != 0) {
            edges = new ArrayList();
        } else {
            edges = new ArrayList(4);
        }

        if (marks == null || (flags & 6) != 0) {
            this.flags |= 1;
        }
    }

    public final ElementKey getGraph() {
        return graph;
    }

    public final ElementKey getFirst() {
        return graph;
    }

    /**
     * Each child gets its own clone of the marks with depth + 1 at the traversed edge, so sibling
     * paths never share them; the child starts with flags 0 and so resolves its edges later.
     */
    final SearchNode extendPath(int edge, Object value) {
        char[] marks = this.marks.clone();
        marks[edge] = (char) (this.depth + 1);

        return new SearchNode(graph, marks, value, graph.getAtomGraph().getDegree(value), 1, this.depth+1, 0);
    }

    /**
     * With tag 2 or 4 the child reuses the depth stored at that edge instead of depth + 1. With
     * tag 4 and a ring fraction on this node's atom whose denominator is above 1, the child takes
     * that fraction, for example 13/2; otherwise it takes the new atom's degree over 1.
     */
    final SearchNode branch(int edge, Object value, int tags) {
        char[] marks = null;
        char depth = (char) ((tags & 6) != 0 ? this.marks[edge] : (this.depth + 1));
        int element, order;

        if ((tags & 4) != 0) {
            RingSystem ringSystem;
            if ((ringSystem = graph.getAtomGraph().getRingSystem(this.value)).getDenominator() > 1) {
                element = ringSystem.getNumerator();
                order = ringSystem.getDenominator();
            } else {
                element = graph.getAtomGraph().getDegree(value);
                order = 1;
            }
        } else {
            element = graph.getAtomGraph().getDegree(value);
            order = 1;
        }

        return new SearchNode(graph, marks, value, element, order, depth, tags);
    }

    final void addEdge(Branch edge) {
        edges.add(edge);
    }

    public final int getDepth() {
        return depth;
    }

    public final Object getValue() {
        return value;
    }

    public final int getElement() {
        return element;
    }

    public final int getOrder() {
        return order;
    }

    public final PropertyValue getStereo() {
        return stereo;
    }

    public final void setStereo(PropertyValue stereo) {
        this.stereo = stereo;
    }

    /**
     * The flag is set before resolveEdges runs, so a resolve that reaches back into this node does
     * not start a second one.
     */
    public final List getEdges() {
        // Lazy resolution
        if ((flags & 1) == 0) {
            flags |= 1;
            graph.resolveEdges(this);
        }

        return edges;
    }

    public final List getOpenEdges() {
        List list = new ArrayList();
        for (Branch branch : (List<Branch>) getEdges()) {
            Branch edge;
            if ((edge = branch).isFrom(this) && (!edge.getNode().isLeaf())) {
                list.add(edge);
            }
        }
        return list;
    }

    public final boolean hasFlag(int flag) {
        return (flag & flags) != 0;
    }

    public final boolean isChainBoundary() {
        return (flags & 6) != 0;
    }

    /**
     * A node counts as a leaf when it has no marks, or when its edges are resolved and only one is
     * left.
     */
    public final boolean isLeaf() {
        return marks == null || ((flags & 1) != 0 && edges.size() == 1);
    }

    /**
     * Renders a boundary node in parentheses, an order-1 node as its symbol and 1-based atom index
     * (C:3, or #15:3 for unlisted numbers), a fraction as 13/2, a node without an atom as H, and
     * any known stereo after a colon.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();

        if (isChainBoundary())
            builder.append('(');

        if (graph != null && value != null) {
            if (order == 1) {
                String symbol;
                switch (element) {
                    case 17:
                        symbol = "Cl";
                        break;
                    case 35:
                        symbol = "Br";
                        break;
                    case 1:
                        symbol = "H";
                        break;
                    case 6:
                        symbol = "C";
                        break;
                    case 7:
                        symbol = "N";
                        break;
                    case 8:
                        symbol = "O";
                        break;
                    case 9:
                        symbol = "F";
                        break;
                    default:
                        symbol = "#" + element;
                }

                builder.append(symbol).append(':').append(1 + graph.getAtomGraph().indexOf(value));
            } else {
                builder.append(element).append('/').append(order);
            }

        } else if (value == null) {
            builder.append("H");
        }

        if (isChainBoundary())
            builder.append(')');

        if (stereo != null && stereo != PropertyValue.Unknown) {
            builder.append(':').append(stereo);
        }

        return builder.toString();
    }

}
