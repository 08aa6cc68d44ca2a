/*
 * Holds a path in the ring perceiver's working graph as positions in that graph's atom list,
 * starting from the two atoms of one bond. join merges two paths that meet at an endpoint into a
 * new path, and isClosed tells when a path has returned to its first atom.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedList;

final class RingPath {

    LinkedList indices;
    private SmallestRingPerceiver graph;

    public RingPath(SmallestRingPerceiver graph, Bond bond) {
        this.graph = graph;
        indices = new LinkedList();

        indices.add(Integer.valueOf(graph.workingGraph.getAtoms().indexOf(bond.getAtom1())));
        indices.add(Integer.valueOf(graph.workingGraph.getAtoms().indexOf(bond.getAtom2())));
    }

    private RingPath(SmallestRingPerceiver graph, RingPath p) {
        this.graph = graph;
        this.indices = new LinkedList();
        this.indices = new LinkedList(p.indices);
    }

    /**
     * The shared atom is this path's first index if p ends there, else its last index; the copies
     * are oriented so this path ends and p starts at it, and the duplicate is dropped. Joining
     * [3,5] with [7,5] gives curPos 5, reverses pPath to [5,7] and returns [3,5,7].
     */
    public final RingPath join(RingPath p) {
        RingPath path = new RingPath(graph, this);
        int curPos = (Integer) indices.getFirst();

        if (!p.hasEndpoint(curPos))
            curPos = (Integer) indices.getLast();

        LinkedList pPath = new LinkedList(p.indices);

        if (((Integer) path.indices.getFirst()).intValue() == curPos)
            Collections.reverse(path.indices);
        if (((Integer) p.indices.getFirst()).intValue() != curPos)
            Collections.reverse(pPath);

        path.indices.removeLast();
        path.indices.addAll(pPath);

        return path;
    }

    public final boolean hasEndpoint(int idx) {
        return ((Integer) indices.getFirst()).intValue() == idx || ((Integer) indices.getLast()).intValue() == idx;
    }

    public final boolean isClosed() {
        return indices.getFirst().equals(indices.getLast());
    }

}
