/*
 * Decides whether an atom sitting in the middle of an even-length ConjugatedChain can carry an
 * axial descriptor, and computes that descriptor. The constructor may swap the atom for its
 * counterpart in a simplified copy of a DrawableMolecule. It then builds the chain from the atom's
 * first double bond and keeps it only if the chain is valid, has an even bond count and has the
 * atom at its middle index. Only in that case are the solver and the CIP ranking created, so
 * axialPair, solver and ranking are either all set or all null. The inherited isResolvable calls
 * needsStereoAssignment, which builds or updates the solver, before isStereoCandidate, which
 * checks both chain end atoms and their ligands. getCipConfiguration maps the solver's cis/trans
 * relation between the top-ranked neighbour atoms to an axial descriptor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Stereo descriptor for an atom in the middle of a chain of
 * double bonds with an even number of bonds.
 */
public class AtomStereoCheck extends StereoDescriptor
{
    /**
     * Null when the constructor argument is null or its symbol is not in ElementRegistry.bySymbol;
     * every check then returns false or null.
     */
    private final Atom centerAtom;
    /**
     * Null unless the chain passed every constructor test; solver and ranking are assigned only
     * together with it.
     */
    private ConjugatedChain axialPair;

    private StereoGeometry solver;

    public AtomStereoCheck(Atom centerAtom)
    {
        super();

        if(centerAtom != null)
        {
            boolean useSampling = false;

            // An unregistered element symbol discards the atom entirely, so no chain is ever
            // searched for.
            if(!ElementRegistry.bySymbol.containsKey(centerAtom.getSymbol()))
                centerAtom = null;
            else if((centerAtom.getMolecule() instanceof DrawableMolecule) &&
                    !((DrawableMolecule)centerAtom.getMolecule()).isCopy())
            {
                // A DrawableMolecule that is not yet copied is replaced by its simplified copy. The
                // center atom becomes the copy atom with the same COPY_ID_MOL. If none matches,
                // the original atom is kept.
                Molecule copied = sharedHelper.simplify(((DrawableMolecule)centerAtom.getMolecule()), useSampling);

                // If copyId is null, no copy atom can match, because equals(null) is false, and
                // the original atom is kept.
                String copyId = (String)centerAtom.getProperties().get("COPY_ID_MOL");
                for(Iterator iterator = copied.getAtoms().iterator(); iterator.hasNext();)
                {
                    Atom top = (Atom)iterator.next();
                    String extractId = (String)top.getProperties().get("COPY_ID_MOL");
                    if((extractId != null) && extractId.equals(copyId))
                    {
                        centerAtom = top;
                        break;
                    }
                }
            }
        }

        this.centerAtom = centerAtom;

        if(this.centerAtom != null)
        {
            // detecting double bond
            Bond chainStart = null;
            // Only the first bond whose order value equals that of DOUBLE is used; the comparison
            // is on the numeric order value, not on the enum constant.
            for(Iterator iterator = this.centerAtom.getBonds().iterator(); iterator.hasNext();)
            {
                Bond curr = (Bond)iterator.next();
                if(curr.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue())
                {
                    chainStart = curr;
                    break;
                }
            }

            if(chainStart != null)
            {
                ConjugatedChain chain = new ConjugatedChain(chainStart);
                if((chain.isValid()) && ((chain.getBonds().size() % 2) == 0))
                {
                    // The atom at index size/2 is compared by reference. For example, with five
                    // atoms index 2 is tested, which is the third atom and exactly the middle of
                    // an odd-length list.
                    ArrayList atoms = chain.getAtoms();

                    // the center atom must sit in the middle of the chain
                    if(atoms.get(atoms.size() / 2) == this.centerAtom)
                    {
                        axialPair = chain;

                        solver = new StereoGeometry(axialPair);
                        // The ranking covers the solver's centre atoms with STANDARD settings.
                        // isPlainLigand reuses it to detect equal substituents, and
                        // getCipConfiguration uses it to sort neighbours.
                        ranking = new CipComparator(solver.getCenter().getAtoms(), Defaults.STANDARD);
                    }
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ArrayList getRingAtoms()
    {
        // hasWavyBond scans the bonds of these atoms: the whole chain when one was accepted,
        // otherwise only the lone centre atom, and an empty list when there is no atom. The
        // capacity of 4 is only an initial size.
        ArrayList result = new ArrayList(4);

        if(axialPair == null)
        {
            if(centerAtom != null)
                result.add(centerAtom);
        }
        else
        {
            result.addAll(axialPair.getAtoms());
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isStereoCandidate()
    {
        if((centerAtom != null) && (axialPair != null))
        {
            // isComplete depends on the solver state built by checkGeometry, which isResolvable
            // runs first.
            if(!solver.isComplete())
                return false;

            if(centerAtom.isAromatic())
                return false;

            Atom a1_ = axialPair.getStartAtom();
            Atom a2_ = axialPair.getEndAtom();

            // both end atoms need two or three bonds
            if(!(a1_.getBonds().size() >= 2 && a2_.getBonds().size() >= 2)) {
                return false;
            }
            if(!(a1_.getBonds().size() <= 3 && a2_.getBonds().size() <= 3)) {
                return false;
            }
            // When the explicit hydrogen count is not -1, bonds plus explicit hydrogens must total
            // exactly 3; for example, 2 bonds need 1 explicit hydrogen.
            if(a1_.getExplicitHydrogens() != -1 &&
                    a1_.getBonds().size() + a1_.getExplicitHydrogens() != 3) {
                return false;
            }
            if(a2_.getExplicitHydrogens() != -1 &&
                    a2_.getBonds().size() + a2_.getExplicitHydrogens() != 3) {
                return false;
            }

            // A radical on either end atom rules the chain out.
            if(a1_.getRadicalCount() != 0 ||
                    a2_.getRadicalCount() != 0) {
                return false;
            }
            if(!(ElementRegistry.bySymbol.containsKey(a1_.getSymbol()) &&
                    ElementRegistry.bySymbol.containsKey(a2_.getSymbol()))) {
                return false;
            }

            // additional condition for terminal substituent
            if((a1_.getBonds().size() == 2 && a1_.getImplicitHydrogens() == 0 &&
                    a1_.getBondOrderSum() == 4.0F) || (a2_.getBonds().size() == 2 && a2_.getImplicitHydrogens() == 0 &&
                    a2_.getBondOrderSum() == 4.0F)) {
                // Reached when an end atom has two bonds, no implicit hydrogens and a bond order
                // sum of exactly 4.0.
                return false;
            }
            // plain ligand
            if(!(isPlainLigand(a1_) && isPlainLigand(a2_))) {
                return false;
            }

            // extra
            if(ranking.isMissingPriority()) {
                // If the ranking reports a missing priority, the substituents cannot be ordered,
                // so the chain is not a candidate.
                return false;
            }

            // all condition have been passed
            return true;
        }
        else
            return false;
    }

    /**
     * Collects the neighbour atoms reached through bonds that are not in the chain, despite the
     * list's name. Any RESONANCE bond, compared by identity, rejects the atom at once. With two
     * bonds there is one substituent, which must not be a hydrogen with map index -1. With three
     * bonds and checkSymmetric on, the two substituents must not rank equal.
     */
    private boolean isPlainLigand(Atom atom)
    {
        boolean result = true;

        ArrayList<Atom> bonds = new ArrayList<>(2);
        for(Iterator iterator = atom.getBonds().iterator(); iterator.hasNext();)
        {
            Bond currBond = (Bond)iterator.next();

            if(currBond.getOrder() == BondOrder.RESONANCE)
                return false;
            if(!axialPair.getBonds().contains(currBond))
            {
                Atom addedAtom = currBond.getOtherAtom(atom);

                bonds.add(addedAtom);
            }
        }

        if(atom.getBonds().size() == 2)
        {
            Atom other = bonds.get(0);
            if(other.getSymbol().equals(Element2.HYDROGEN.getSymbol()) &&
                    (other.getMapIndex() == -1))
                return false;
        }
        else if(checkSymmetric && atom.getBonds().size() == 3 &&
                ranking.compare(bonds.get(0), bonds.get(1)) == 0)
            return false;

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean needsStereoAssignment()
    {
        // For an AtomNode centre the existing solver is updated; otherwise it is built afresh. The
        // result is true only when the solver then reports that it is not hidden. This call is
        // what prepares the solver state that isStereoCandidate reads.
        if((centerAtom != null) && (axialPair != null))
        {
            if(centerAtom instanceof AtomNode)
                solver.update();
            else
                solver.build();

            if(!solver.isHidden())
                return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Chirality getCipConfiguration()
    {
        // A stored "cip_resolver_configuration" property overrides every check and is mapped
        // through Chirality.bySymbol, so an unknown symbol yields null.
        if(centerAtom != null)
        {
            if(centerAtom.getProperties().containsKey("cip_resolver_configuration"))
                return Chirality.bySymbol.get(centerAtom.getProperties().get("cip_resolver_configuration"));
        }

        // skip on non candidate
        if(!isResolvable())
            return null;

        ArrayList neighbors;

        if(axialPair == null)
        {
            neighbors = new ArrayList(0);
        }
        else
        {
            neighbors = axialPair.getNeighborAtoms();
        }
        // isResolvable has passed at this point, so axialPair is non-null and the neighbour atoms
        // are sorted by the CIP ranking.
        Collections.sort(neighbors, this.ranking);

        // The solver is refreshed again so that relationOf sees geometry that matches the current
        // atom state.
        if(centerAtom instanceof AtomNode)
            solver.update();
        else
            solver.build();

        // The first two neighbours in ranked order form the pair that is tested, so at least two
        // neighbours are required here.
        Atom[] neighbors1 = new Atom[]{(Atom)neighbors.get(0), (Atom)neighbors.get(1)};
        DoubleBondRelation relation = solver.relationOf(neighbors1);
        // A GEMINAL result for the first pair is replaced by testing the first and third
        // neighbours (index 2), which requires at least three neighbours.
        if(relation == DoubleBondRelation.GEMINAL)
        {
            neighbors1 = new Atom[]{(Atom)neighbors.get(0), (Atom)neighbors.get(2)};
            relation = solver.relationOf(neighbors1);
        }

        // CIS maps to AXIAL_CIP_PLUS and TRANS to AXIAL_CIP_MINUS; any other relation, including a
        // second GEMINAL, gives null.
        if(relation == DoubleBondRelation.CIS)
            return Chirality.AXIAL_CIP_PLUS;
        else if(relation == DoubleBondRelation.TRANS)
            return Chirality.AXIAL_CIP_MINUS;

        return null;
    }

    public final ConjugatedChain getAxialPair()
    {
        return axialPair;
    }

    /**
     * Returns the same object as getHelper; it is null when no chain was accepted.
     */
    public final StereoGeometry getCipSolver()
    {
        return solver;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final StereoProjectionBase getHelper() {
        return solver;
    }
}
