/*
 * Computes a branching index over bonds between non-hydrogen atoms, each bond adding 1/sqrt of the
 * product of its two atoms' heavy-atom degrees.
 */
package unnamed;

import javax.measure.unit.Unit;

public final class BranchingIndex extends UnitDescriptor
{
    public static final Reference branchingReference;
    static
    {
        branchingReference=new Reference(ReferenceType.JOURNAL_ARTICLE);
        branchingReference.addAuthor(new Author("Milan", "Randić"));
        branchingReference.setTitle("On Characterization of Molecular Branching");
        branchingReference.setVenue("J. Am. Chem. Soc.");
        branchingReference.setYear(1975);
        branchingReference.setVolume(97);
        branchingReference.setStartPage(6609);
        branchingReference.setEndPage(6615);
    }

    public BranchingIndex()
    {
        super("Branching Index", Unit.ONE);
    }

    @Override
    protected final Object compute()
    {
        double sum=0;
        for(Bond bond : molecule.getBonds())
        {
            // Bonds touching a hydrogen are skipped, so a molecule with no heavy–heavy bond scores
            // 0.
            if(bond.getAtom1().getSymbol().equals(Element2.HYDROGEN.getSymbol())||
               bond.getAtom2().getSymbol().equals(Element2.HYDROGEN.getSymbol()))
                  continue;
            //delta, degree of the atoms
            int delta1=bond.getAtom1().getBonds().size()-
               bond.getAtom1().countHydrogenNeighbors();
            int delta2=bond.getAtom2().getBonds().size()-
               bond.getAtom2().countHydrogenNeighbors();

            // Each delta is at least 1 here, since the bond itself joins two heavy atoms. Example,
            // isobutane: three bonds with degrees 3 and 1 give 3/sqrt(3) ≈ 1.732.
            sum+=1/Math.sqrt(delta1*delta2);
        }

        return sum;
    }
}
