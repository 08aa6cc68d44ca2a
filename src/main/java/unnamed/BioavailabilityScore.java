/*
 * Returns one of five fixed scores: by topological polar surface area when the net charge is
 * negative, otherwise by whether the Lipinski violation count is zero.
 */
package unnamed;

import javax.measure.unit.Unit;

public final class BioavailabilityScore extends UnitDescriptor
{
    public static final Reference bioavailabilityReference;
    static
    {
        bioavailabilityReference=new Reference(ReferenceType.JOURNAL_ARTICLE);
        bioavailabilityReference.addAuthor(new Author("Yvonne", "C", "Martin"));
        bioavailabilityReference.setTitle("A Bioavailability Score");
        bioavailabilityReference.setVenue("J. Med. Chem.");
        bioavailabilityReference.setYear(2005);
        bioavailabilityReference.setVolume(48);
        bioavailabilityReference.setStartPage(3164);
        bioavailabilityReference.setEndPage(3170);
    }

    /**
     * Both helper descriptors are static, so all instances share them and each evaluate overwrites
     * their last result.
     */
    private final static TopologicalPolarSurfaceArea solubilityDescriptor;
    static
    {
        solubilityDescriptor=new TopologicalPolarSurfaceArea();
    }

    private final static LipinskiViolationsCount fragmentCounter;
    static
    {
        fragmentCounter=new LipinskiViolationsCount();
    }

    public BioavailabilityScore()
    {
        super("Bioavailability Score", Unit.ONE);
    }

    @Override
    protected final Object compute()
    {
        double macroCharge=0;
        for(Atom a : molecule.getAtoms()) macroCharge+=a.getCharge();
        // Only a strictly negative sum takes this branch: TPSA up to 75 scores 0.85, below 150
        // scores 0.56, and higher 0.11, so charge −1 with TPSA 90 gives 0.56.
        if(macroCharge<0)
        {
            double tpsa=(Double)solubilityDescriptor.evaluate(molecule);
            if(tpsa<=75.0) return 0.85;
            else if(tpsa<150.0) return 0.56;
            else return 0.11;
        }
        else
        {
            // No violations scores 0.55, any other count 0.17.
            int fragmentCount=(Integer)fragmentCounter.evaluate(molecule);

            if(fragmentCount==0) return 0.55;
            else return 0.17;
        }
    }
}
