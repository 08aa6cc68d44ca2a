package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Stereo descriptor (R/S by the CIP rules) of a tetrahedral center: an atom with four different
 * neighbours, or three and an implicit hydrogen or lone pair. The drawing is read through a Quad
 * projection; with the lowest ranked neighbour put in its head slot, the other three wind
 * clockwise for R.
 */
public class TetrahedralStereo extends StereoDescriptor {

    /** Bond types whose wedge points from the narrow end towards the viewer. */
    public static final Set<BondOrder> protrudingTypes = EnumSet.of(BondOrder.PROTRUDING, BondOrder.DOUBLE_PROTRUDING);

    /** Bond types whose wedge points from the narrow end away from the viewer. */
    public static final Set<BondOrder> recessedTypes = EnumSet.of(BondOrder.RECESSED, BondOrder.DOUBLE_RECESSED);

    /**
     * Null when the atom passed in was null or its symbol is not in ElementRegistry.bySymbol.
     */
    private final Atom center;

    private final Quad tetrahedron;

    public TetrahedralStereo(Atom center) {
        super();

        if (center != null) {
            // As in AtomStereoCheck: an unknown element drops the atom, and an atom of a drawn
            // molecule that is not yet copied is replaced by the atom of its simplified copy with
            // the same COPY_ID_MOL.
            if (!ElementRegistry.bySymbol.containsKey(center.getSymbol()))
                center = null;
            else if ((center.getMolecule() instanceof DrawableMolecule) &&
                    !((DrawableMolecule) center.getMolecule()).isCopy()) {
                // When no atom of the copy has the same COPY_ID_MOL, the drawn atom is kept as the
                // center. A null id never matches.
                Molecule copied = sharedHelper.simplify(((DrawableMolecule) center.getMolecule()), false);

                String copyId = (String) center.getProperties().get("COPY_ID_MOL");
                for (Iterator iterator = copied.getAtoms().iterator(); iterator.hasNext(); ) {
                    Atom top = (Atom) iterator.next();
                    String extractId = (String) top.getProperties().get("COPY_ID_MOL");
                    if ((extractId != null) && extractId.equals(copyId)) {
                        center = top;
                        break;
                    }
                }
            }
        }

        this.center = center;
        // The projection is built even for a null center.
        this.tetrahedron = new Quad(center);
        // The ranking is set here only for a known center, rooted at that atom.
        if (center != null) {
            ArrayList<Atom> reference = new ArrayList<>(1);
            reference.add(center);
            this.ranking = new CipComparator(reference, Defaults.STANDARD);
        }
    }

    /**
     * A descriptor of an atom of the molecule being ranked, with the ranking given (a CIP
     * comparator rooted elsewhere, while it compares like centers); the atom is used as it is.
     */
    public TetrahedralStereo(Atom center, CipComparator ranking) {
        super();
        this.center = center;
        this.tetrahedron = new Quad(center);
        this.ranking = ranking;
    }

    @Override
    public final ArrayList getRingAtoms() {
        ArrayList result = new ArrayList(1);
        // For a null center, the list is empty.
        if (center != null)
            result.add(center);
        return result;
    }

    /**
     * The real neighbours of the center ordered by the CIP rules, highest first.
     */
    private ArrayList<Atom> rankedNeighbours() {
        ArrayList<Atom> neighbours = new ArrayList<>(4);
        // Only bonded atoms are collected; implicit hydrogens and lone pairs do not appear here.
        for (Object bond : center.getBonds())
            neighbours.add(((Bond) bond).getOtherAtom(center));
        // Sorting puts equal ranks next to each other, so comparing neighbours pair by pair below
        // finds any tie.
        Collections.sort(neighbours, this.ranking);
        return neighbours;
    }

    @Override
    public final boolean isStereoCandidate() {
        if (center == null || !tetrahedron.isEnabled())
            return false;
        // An atom with a radical is never taken as a center.
        if (center.getRadicalCount() != 0)
            return false;
        for (Object bond : center.getBonds()) {
            // A resonance or multiple bond leaves no tetrahedral center.
            if (((Bond) bond).getOrder().getOrderValue() != BondOrder.SINGLE.getOrderValue())
                return false;
        }
        ArrayList<Atom> neighbours = rankedNeighbours();
        // Ties cannot be judged while some priority is missing.
        if (ranking.isMissingPriority())
            return false;
        // Four different neighbours are needed; the placeholder (implicit hydrogen or lone pair)
        // ranks below every real neighbour, and an explicit hydrogen next to an implicit one ties.
        for (int i = 0; i + 1 < neighbours.size(); i++) {
            if (ranking.compare(neighbours.get(i), neighbours.get(i + 1)) == 0)
                return false;
        }
        // When the projection holds items next to exactly one implicit hydrogen, a hydrogen
        // neighbour with map index -1 means two hydrogens, so there is no center.
        if (!tetrahedron.getItems().isEmpty() && center.getImplicitHydrogens() == 1) {
            for (Atom atom : neighbours) {
                if (atom.getSymbol().equals(Element2.HYDROGEN.getSymbol()) && atom.getMapIndex() == -1)
                    return false;
            }
        }
        return true;
    }

    /**
     * Builds the projection from the drawing (the 3D coordinates for an atom node) and tells
     * whether it shows a configuration.
     */
    @Override
    public final boolean needsStereoAssignment() {
        if (center == null || !tetrahedron.isEnabled())
            return false;
        // An atom node refreshes the projection from its 3D coordinates; any other atom builds it
        // from the drawing.
        if (center instanceof AtomNode)
            tetrahedron.update();
        else
            tetrahedron.build();
        return !tetrahedron.isHidden();
    }

    @Override
    public final Chirality getCipConfiguration() {
        // A configuration stored by the resolver takes priority over the drawing.
        if (center != null && center.getProperties().containsKey("cip_resolver_configuration"))
            return Chirality.bySymbol.get(center.getProperties().get("cip_resolver_configuration"));

        if (!isResolvable())
            return null;

        ArrayList<Atom> neighbours = rankedNeighbours();
        Atom lowest;
        if (tetrahedron.getItems().isEmpty()) {
            // Without projection items, the lowest real neighbour becomes the head, and three
            // remain for the winding. With items, the first item is the head, and all real
            // neighbours remain.
            lowest = neighbours.remove(neighbours.size() - 1);
        } else {
            lowest = tetrahedron.getItems().get(0);
        }

        // The head slot takes the lowest neighbour; the winding of the other three, from the
        // highest down, then gives the descriptor.
        tetrahedron.rotateTo(lowest);
        // The winding is taken in rank order: highest, second, third.
        RotationDirection winding = tetrahedron.windingOf(neighbours.get(0), neighbours.get(1), neighbours.get(2));
        if (winding == RotationDirection.CLOCKWISE)
            return Chirality.CHIRAL_CIP_RECTUS;
        else if (winding == RotationDirection.COUNTERCLOCKWISE)
            return Chirality.CHIRAL_CIP_SINESTRA;
        // A winding that is neither clockwise nor counterclockwise gives no descriptor.
        return null;
    }

    public final Quad getTetrahedron() {
        return tetrahedron;
    }

    @Override
    public final StereoProjectionBase getHelper() {
        return tetrahedron;
    }
}
