package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import javax.vecmath.Point2f;

/**
 * The Clark 2D layout of a whole drawn molecule: the molecule is split into layout groups (frozen
 * groups, ring systems, chains and single atoms, RingPerceiver), the groups are placed one after
 * another along the bonds that join them (SpiroLayout), overlaps are then relaxed or searched
 * away (MoleculeLayout.relaxCoordinates, generateCandidate) and segments are mirrored while that
 * improves the layout (MoleculeLayout.layoutCoordinates). The groups work with unit bond length;
 * the result is scaled to the drawing's bond length.
 */
public final class ClarkLayout extends TemplateLayout {

    /** The angle of the chain zigzags in degrees (180 would draw chains straight). */
    private static final int CHAIN_ANGLE = 120;

    @Override
    protected final boolean layoutCore(DrawableMolecule molecule, ArrayList items) {
        // The same bond length drives the group layouts and the final scaling, so it is read once.
        float bondLength = DefaultRenderOptions.instance.bondsLength.value;
        ArrayList atoms = new ArrayList(molecule.getAtoms());
        // a lone atom has nothing to lay out
        if (atoms.size() < 2) {
            return true;
        }
        // Maps each atom to its position in atoms, which is the index the coordinate arrays are
        // read by below.
        HashMap indexMap = new HashMap(atoms.size());
        for (int i = 0; i < atoms.size(); i++) {
            indexMap.put(atoms.get(i), Integer.valueOf(i));
        }
        RingPerceiver groups = new RingPerceiver(molecule, null, bondLength, CHAIN_ANGLE);
        // each group lays out its own atoms before the groups are joined
        for (Object group : groups.getGroups()) {
            ((AbstractLayout) group).layout();
        }
        Point2f[] coords = new SpiroLayout(molecule, null, groups, indexMap).generateCoordinates();
        // A missing or wrongly sized result fails the layout before any atom location has been
        // changed.
        if (coords == null || coords.length != atoms.size()) {
            return false;
        }

        // resolve overlapping atoms and crossing bonds
        MoleculeLayout refinement = new MoleculeLayout(molecule, coords, groups, indexMap);
        refinement.setUntangleEnabled(true);
        Triple relaxed = refinement.relaxCoordinates();
        // A positive third value from the relaxation triggers the candidate search; the relaxed
        // coordinates are the fallback when that search gives none.
        if (relaxed != null && ((Integer) relaxed.getThird()).intValue() > 0) {
            Triple candidate = refinement.generateCandidate();
            if (candidate != null && candidate.getFirst() != null) {
                coords = (Point2f[]) candidate.getFirst();
            } else {
                coords = (Point2f[]) relaxed.getFirst();
            }
        } else if (relaxed != null) {
            coords = (Point2f[]) relaxed.getFirst();
        }

        // mirror segments while that improves the layout
        Pair mirrored = new MoleculeLayout(molecule, coords, groups, indexMap).layoutCoordinates();
        if (mirrored != null) {
            coords = (Point2f[]) mirrored.getFirst();
        }

        for (int i = 0; i < atoms.size(); i++) {
            Atom atom = (Atom) atoms.get(i);
            // The coordinates are in unit bond length, so they are scaled here; z is set to 0 to
            // keep the drawing flat.
            atom.getLocation().set(coords[i].x * bondLength, coords[i].y * bondLength, 0f);
        }
        return true;
    }
}
