package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Finds every ring (simple cycle) of a molecule by path-graph reduction (Hanser, Jauffret and
 * Kaufmann, 1996): each bond of the pruned working graph starts as a path between its two atoms;
 * atoms are then removed one at a time, fewest paths first, and every two paths that end at the
 * removed atom are joined into one. A joined path that closes on itself is a ring.
 */
public class SmallestRingPerceiver extends RingSearcher {

    public SmallestRingPerceiver() {
    }

    public SmallestRingPerceiver(Molecule m) {
        setMolecule(m);
    }

    @Override
    protected void findRings() {
        ArrayList paths = new ArrayList();
        for (Iterator i = workingGraph.getBonds().iterator(); i.hasNext();) {
            paths.add(new RingPath(this, (Bond) i.next()));
        }
        ArrayList closed = new ArrayList();
        int atomCount = workingGraph.getAtoms().size();
        boolean[] removed = new boolean[atomCount];
        for (int step = 0; step < atomCount; step++) {
            // the atom with the fewest paths ending at it goes next
            int vertex = -1;
            int fewest = Integer.MAX_VALUE;
            for (int v = 0; v < atomCount; v++) {
                if (removed[v]) continue;
                int degree = 0;
                for (Iterator i = paths.iterator(); i.hasNext();) {
                    if (((RingPath) i.next()).hasEndpoint(v)) degree++;
                }
                // Strict less-than keeps the lowest index among atoms with equal path counts, so
                // the removal order is fixed for a given graph.
                if (degree < fewest) {
                    fewest = degree;
                    vertex = v;
                }
            }
            // Reached only if every atom is already removed.
            if (vertex < 0) break;
            removed[vertex] = true;

            ArrayList incident = new ArrayList();
            for (Iterator i = paths.iterator(); i.hasNext();) {
                RingPath path = (RingPath) i.next();
                if (path.hasEndpoint(vertex)) {
                    incident.add(path);
                    // Paths ending at the removed atom leave the pool for good; only their
                    // pairwise joins go back in, so that atom never ends a path again.
                    i.remove();
                }
            }
            for (int i = 0; i < incident.size(); i++) {
                RingPath first = (RingPath) incident.get(i);
                for (int j = i + 1; j < incident.size(); j++) {
                    RingPath joined = first.join((RingPath) incident.get(j));
                    // Joins that revisit an atom are dropped; this keeps only simple paths and
                    // stops the pool from filling with walks.
                    if (!isSimple(joined)) continue;
                    // A closed path has no free endpoint left to join, so it is set aside instead
                    // of going back into the pool.
                    if (joined.isClosed()) closed.add(joined);
                    else paths.add(joined);
                }
            }
        }

        for (Iterator i = closed.iterator(); i.hasNext();) {
            RingPath path = (RingPath) i.next();
            Ring ring = workingGraph.createRing();
            // A closed path repeats its first atom at the end, so the last index is skipped: [0,
            // 1, 2, 0] gives a three-atom ring.
            for (int k = 0; k < path.indices.size() - 1; k++) {
                ring.getAtoms().add((Atom) workingGraph.getAtoms().get(((Integer) path.indices.get(k)).intValue()));
            }
            rings.add(ring);
        }
        // The ring bonds are completed first, and then the rings are mapped from the pruned
        // working graph back to the molecule.
        completeRingBonds();
        mapRingsBack();
    }

    /**
     * A path may meet an atom only once, except that a ring ends on the atom it starts from; a
     * closed path needs at least three atoms.
     */
    private static boolean isSimple(RingPath path) {
        // The repeated end atom of a closed path is left out of the count: [0, 1, 0] counts 2 and
        // is rejected, because that path only runs over one bond and back.
        int count = path.indices.size() - (path.isClosed() ? 1 : 0);
        if (path.isClosed() && count < 3) return false;
        HashSet seen = new HashSet();
        for (int k = 0; k < count; k++) {
            if (!seen.add(path.indices.get(k))) return false;
        }
        return true;
    }
}
