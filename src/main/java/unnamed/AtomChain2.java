package unnamed;

import java.util.ArrayList;

/**
 * A chain of compounds linked by bonds.
 */
public final class AtomChain2 extends ArrayList<Compound>
{
    /**
     * bonds.get(i) links compound i and compound i + 1, so there is always one bond fewer than
     * compounds.
     */
    private final ArrayList<Bond> bonds = new ArrayList<>();
    private final ArrayList<Atom> endpoints = new ArrayList<>();
    private final ArrayList<AtomChain> fragments = new ArrayList<>();

    public AtomChain2()
    {
        super();
    }

    /**
     * Copies only the compounds; bonds, endpoints and fragments start empty and must be copied by
     * the caller.
     */
    private AtomChain2(AtomChain2 other)
    {
        super(other);
    }

    /**
     * Creates a new atomchain with the compounds and bonds of this one, extended by the bond and the child.
     */
    public AtomChain2 extendChain(final Compound child, final Bond bond)
    {
        // The original chain is left untouched, so one prefix can be extended in several
        // directions.
        AtomChain2 ret = new AtomChain2(this);

        ret.bonds.addAll(bonds);
        ret.bonds.add(bond);
        ret.add(child);

        return ret;
    }

    @Override
    public String toString()
    {
        final StringBuilder ret = new StringBuilder();

        for (int i = 0; i < bonds.size(); i++)
        {
            ret.append(get(i)).append(' ').append(bonds.get(i).getOrder()).append(' ');
        }
        // Throws on an empty chain because get(-1) is out of range.
        ret.append(get(size() - 1));

        return ret.toString();
    }

    /**
     * Call only when all the compounds and bonds have been added to this chain.
     * Filters the candidates of every compound by the atoms bonded to its neighbours and combines them into the fragments.
     */
    public void buildFragments()
    {
        //Process each block
        final ArrayList<ArrayList<AtomChain>> atomsByBlock = new ArrayList<>();

        for (int i = 0; i < size(); i++)
        {
            final Compound currentBlock = get(i);
            final ArrayList<AtomChain> theAtomsComp = new ArrayList(currentBlock.getNames());

            // The first compound has no previous bond and the last has no next one, so each end
            // passes null to the scorer.
            final Bond prevBond = i == 0 ? null : bonds.get(i - 1);
            final Bond nextBond = i == size() - 1 ? null : bonds.get(i);

            Atom prevAtom = null;
            Atom nextAtom = null;

            if (prevBond != null)
            {
                // The bond side found in this compound is the atom that joins it to its neighbour;
                // the other side must be in the neighbour.
                if (currentBlock.getVertices().contains(prevBond.getAtom1()))
                {
                    prevAtom = prevBond.getAtom1();
                }
                else
                {
                    prevAtom = prevBond.getAtom2();
                }
                endpoints.add(prevAtom);
            }

            if (nextBond != null)
            {
                if (currentBlock.getVertices().contains(nextBond.getAtom1()))
                {
                    nextAtom = nextBond.getAtom1();
                }
                else
                {
                    nextAtom = nextBond.getAtom2();
                }
                endpoints.add(nextAtom);
            }

            new EndpointPathScorer(prevAtom, nextAtom).filter(theAtomsComp);

            atomsByBlock.add(theAtomsComp);
        }

        //Combine the candidates of every block with the fragments built so far
        for (int i = 0; i < size(); i++)
        {
            ArrayList<AtomChain> resultListA = atomsByBlock.get(i);

            // The first block seeds the fragments; each later block multiplies them, so 2, 3 and 2
            // candidates give 12 fragments.
            if (i == 0)
            {
                fragments.addAll(resultListA);
            }
            else
            {
                ArrayList newchains = new ArrayList();

                for (AtomChain prefix : fragments)
                {
                    for (AtomChain suffix : resultListA)
                    {
                        // The block index i is passed so the combined chain knows where the suffix
                        // begins.
                        newchains.add(prefix.attachChain(suffix, null, null, i));
                    }
                }

                fragments.clear();
                fragments.addAll(newchains);
            }
        }
    }

    /**
     * @return the last bond of this chain, or null if there is none.
     */
    public Bond lastBond()
    {
        return bonds.isEmpty() ? null : bonds.get(bonds.size() - 1);
    }

    public ArrayList getFragments()
    {
        return fragments;
    }

    public ArrayList getEndpoints()
    {
        return endpoints;
    }
}
