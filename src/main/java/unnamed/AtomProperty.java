package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Atom values of an MDL connection table that are worked out from the structure when written.
 */
public enum AtomProperty {
    /**
     * The stereo parity (1 or 2) of a tetrahedral centre, or null when the format's parity option
     * is off or the atom is no stereo centre. The neighbours are taken in file order and viewed
     * with the last one (or the implicit hydrogen) pointing away: 1 when the other three run
     * clockwise, 2 when they run counterclockwise, as MolFileParser reads it.
     */
    CFG;

    public String getValue(CtFileFormat format, Atom atom) {
        if (!format.getStereoParityOption() || atom.getMolecule() == null) {
            return null;
        }
        final Molecule molecule = atom.getMolecule();
        for (Object o : StereochemistryResolver.collectCenters(molecule)) {
            // Only the quad owned by this atom counts; the first one found decides.
            if (!(o instanceof Quad) || ((Quad) o).getOwner() != atom) {
                continue;
            }
            Quad quad = (Quad) o;
            ArrayList<Atom> neighbours = new ArrayList<Atom>();
            for (Atom a : quad.getAtoms()) {
                // Null slots, the centre itself and atoms outside the molecule are left out.
                if (a != null && a != atom && molecule.getAtoms().contains(a)) {
                    neighbours.add(a);
                }
            }
            // File order is the index in the molecule's atom list; the parity depends on this
            // order.
            Collections.sort(neighbours, (a, b) -> molecule.getAtoms().indexOf(a) - molecule.getAtoms().indexOf(b));
            Atom viewer;
            if (!quad.getItems().isEmpty()) {
                viewer = quad.getItems().get(0);
            } else if (neighbours.size() == 4) {
                viewer = neighbours.remove(3);
            } else {
                return null;
            }
            // With an implicit hydrogen, only exactly three neighbours leave a parity; any other
            // count gives null.
            if (neighbours.size() != 3) {
                return null;
            }
            quad.rotateTo(viewer);
            RotationDirection winding = quad.windingOf(neighbours.get(0), neighbours.get(1), neighbours.get(2));
            if (winding == null) {
                return null;
            }
            return winding == RotationDirection.CLOCKWISE ? "1" : "2";
        }
        return null;
    }
}
