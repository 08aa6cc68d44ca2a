/*
 * Supplies the shared steps of ring perception. setMolecule copies the molecule, prunes dangling
 * atoms from the copy, and calls the subclass's findRings only when the molecule has rings to
 * find. Subclasses search the pruned copy and fill rings. mapRingsBack then replaces each ring
 * with one built from the original molecule's atoms and bonds, using the copy's vertex and edge
 * maps, so it must run after findRings within the same setMolecule call. commitRings writes the
 * result into the molecule and rebuilds every atom's and bond's ring memberships.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

public abstract class RingSearcher {

    protected Molecule	workingGraph;
    protected Molecule	molecule;
    /**
     * Keeps the vertex and edge maps from the working copy back to molecule; it is replaced on
     * every setMolecule call.
     */
    private GraphSimplifier	graphCopy;
    protected ArrayList rings = new ArrayList();

    /**
     * Finds rings in a given Molecule.
     * @param m - The Molecule whose rings we want to find.
     */
    public final void setMolecule(Molecule m) {
        molecule = m;
        // Clearing before the early returns means a molecule without rings ends with an empty
        // result, not the previous molecule's rings.
        rings.clear();
        if (m != null) {
            graphCopy = new GraphSimplifier(m); // Work on a copy of the molecule
            graphCopy.pruneDanglingVertices(true);
            workingGraph = graphCopy.getGraph();
        } else {
            graphCopy = null;
            return;
        }
        if (workingGraph == null) {
            return;
        }
        if (m.getAtoms().isEmpty()) {
            return;
        }
        // Cycle rank of the original molecule over all its fragments; zero means a forest with no rings to search.
        if (m.getBonds().size() - m.getAtoms().size() + countComponents(m) == 0) {
            return;  // Forest:  no rings
        }

        findRings();
    }

    protected abstract void findRings();

    /**
     * Counts connected groups by depth-first search, following only neighbours that belong to m.
     * Two separate triangles give 2, so 6 bonds - 6 atoms + 2 yields 2 rings.
     */
    protected static int countComponents(Molecule m) {
        HashSet seen = new HashSet();
        int count = 0;
        for (Iterator i = m.getAtoms().iterator(); i.hasNext();) {
            Object start = i.next();
            if (!seen.add(start)) {
                continue;
            }
            count++;
            ArrayList stack = new ArrayList();
            stack.add(start);
            while (!stack.isEmpty()) {
                Atom cur = (Atom) stack.remove(stack.size() - 1);
                for (Bond b : cur.getBonds()) {
                    Atom other = b.getOtherAtom(cur);
                    // seen.add returns false for atoms already reached, so each atom is pushed at
                    // most once.
                    if (m.getAtoms().contains(other) && seen.add(other)) {
                        stack.add(other);
                    }
                }
            }
        }
        return count;
    }

    public final ArrayList getRings() {
        return rings;
    }

    /**
     * Fills in each ring's bonds from its ordered atoms, including the closing bond.
     */
    protected final void completeRingBonds() {
        // Each ring must list its atoms in ring order, hold at least one atom and start with no
        // bonds.
        for (Iterator i = rings.iterator(); i.hasNext();) {
            Ring ring = (Ring) i.next();
            Iterator j;
            Atom prev, first;
            j = ring.getAtoms().iterator();
            first = prev = (Atom) j.next();
            while (j.hasNext()) {
                Atom cur = (Atom) j.next();
                for (Bond f : cur.getBonds()) {
                    if (f.isConnectedTo(prev)) {
                        ring.getBonds().add(f);
                        break;
                    }
                }
                // The closing bond back to first is added once the count reaches atoms-1. For ring
                // A, B, C, step B adds A-B, step C adds B-C to make 2, and then C-A is added.
                if (ring.getBonds().size() == ring.getAtoms().size() - 1) {
                    for (Bond f : cur.getBonds()) {
                        if (f.isConnectedTo(first)) {
                            ring.getBonds().add(f);
                            break;
                        }
                    }
                }
                prev = cur;
            }
        }
    }

    protected final void mapRingsBack() {
        ArrayList mappedRings = new ArrayList(rings.size());

        for (Iterator i = rings.iterator(); i.hasNext();) {
            final Ring cyc = (Ring) i.next();
            // createRing is called on the original molecule, so the new ring belongs to it rather
            // than to the working copy.
            Ring newCyc = molecule.createRing();

            // Map vertices
            for (Iterator j = cyc.getAtoms().iterator(); j.hasNext();) {
                Atom v = (Atom) j.next();
                newCyc.getAtoms().add((Atom) graphCopy.getVertexMap().get(v));
            }

            // Map bonds
            for (Iterator j = cyc.getBonds().iterator(); j.hasNext();) {
                Bond e = (Bond) j.next();
                newCyc.getBonds().add((Bond) graphCopy.getEdgeMap().get(e));
            }

            mappedRings.add(newCyc);
        }

        rings.clear();
        rings.addAll(mappedRings);
    }

    /**
     * Put the rings found into the molecule.
     */
    public final void commitRings() {
        Collections.sort(rings, new NeighborCountComparator());
        molecule.getRings().clear();


        for (Iterator i = rings.iterator(); i.hasNext();) {
            Ring ring = (Ring) i.next();
            molecule.addRing(ring);
        }

        // Memberships on every atom and bond are cleared before rebuilding, so those from an
        // earlier commit that no longer hold are dropped.
        for (Iterator i = molecule.getAtoms().iterator(); i.hasNext();) {
            Atom vertex = (Atom) i.next();
            vertex.getRings().clear();
        }

        for (Iterator i = molecule.getBonds().iterator(); i.hasNext();) {
            Bond edge = (Bond) i.next();
            edge.getRingList().clear();
        }

        for (Iterator i = rings.iterator(); i.hasNext();) {
            Ring ring = (Ring) i.next();
            for (Iterator j = ring.getAtoms().iterator(); j.hasNext();) {
                Atom vertex = (Atom) j.next();
                vertex.getRings().add(ring);
            }
            for (Iterator j = ring.getBonds().iterator(); j.hasNext();) {
                Bond edge = (Bond) j.next();
                edge.getRingList().add(ring);
            }
        }
    }
}
