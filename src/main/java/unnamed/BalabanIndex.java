/*
 * Computes the Balaban index on the hydrogen-suppressed graph that needsAromatization gives: each
 * atom's distance sum comes from a shared DistanceMatrix descriptor, each bond adds 1/sqrt of its
 * two atoms' sums, and the total is scaled by bonds over (bonds − atoms + 2).
 */
package unnamed;

import javax.measure.unit.Unit;

public final class BalabanIndex extends UnitDescriptor
{
    public static final Reference balabanReference;
    static
    {
        balabanReference=new Reference(ReferenceType.JOURNAL_ARTICLE);
        balabanReference.addAuthor(new Author("Alexandru", "T", "Balaban"));
        balabanReference.setTitle("Highly Discriminating Distance-Based"+
                                  " Topological Index");
        balabanReference.setVenue("Chem. Phys. Lett.");
        balabanReference.setYear(1982);
        balabanReference.setVolume(89);
        balabanReference.setStartPage(399);
        balabanReference.setEndPage(404);
    }

    public BalabanIndex()
    {
        super("Balaban Index", Unit.ONE);
        needsAromatization=true;
    }

    /**
     * Static, so all instances share it; each evaluate recomputes it for the molecule passed, and
     * row i is taken to be atom i of getAtoms().
     */
    private static final DistanceMatrix balabanCache=new DistanceMatrix();

    @Override
    protected final Object compute()
    {
        double balabanSum=0;

        Molecule m=molecule;
        Matrix distanceMatrix=(Matrix)balabanCache.evaluate(m);

        int[] verticeIndexes=new int[m.getAtoms().size()];

        //calculate vertice sums
        for(int i=0; i<verticeIndexes.length; i++)
            for(int n=0; n<verticeIndexes.length; n++)
                verticeIndexes[i]+=distanceMatrix.get(i, n);

        //calculate formula
        for(Bond bond : molecule.getBonds())
        {
            int a1=molecule.getAtoms().indexOf(bond.getAtom1());
            int a2=molecule.getAtoms().indexOf(bond.getAtom2());
            balabanSum+=1.0/Math.sqrt(verticeIndexes[a1] * verticeIndexes[a2]);
        }

        // Example, propane as C1–C2–C3: distance sums 3, 2, 3; each of the two bonds adds
        // 1/sqrt(6) ≈ 0.408; the scale is 2/(2−3+2) = 2, giving ≈ 1.633.
        balabanSum*=(double)molecule.getBonds().size() /
           (molecule.getBonds().size() - verticeIndexes.length + 2);

        return balabanSum;
    }
}
