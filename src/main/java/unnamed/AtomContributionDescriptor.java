/*
 * Gives each atom of a molecule one AtomContributionType, chosen by matching the patterns of every
 * type, for subclasses whose compute works over the resulting per-atom array. The constructor's
 * flags make Descriptor.calculate place all hydrogens as atoms and refresh the molecule before
 * isApplicable runs, so hydrogen atoms can be typed too. isApplicable fills atomContributions and
 * then defers to the unit checks, and calculate calls compute only after it returns true. The
 * static Reference fields hold journal citations.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import javax.measure.unit.Unit;

public abstract class AtomContributionDescriptor extends UnitDescriptor
{
    /**
     * Each of these five citations is built in its own static block when the class loads, and the
     * Reference constructor appends it to Reference.all at that point.
     */
    public static final Reference crippenReference1986;
    static
    {
        crippenReference1986=new Reference(ReferenceType.JOURNAL_ARTICLE);
        crippenReference1986.addAuthor(new Author("Arup", "K", "Ghose"));
        crippenReference1986.addAuthor(new Author("Gordon", "M", "Crippen"));
        crippenReference1986.setTitle("Atomic Physicochemical Parameters for "+
            "Three-Dimensional Structure-Directed Quantitative "+
            "Structure-Activity Relationships I. Partition Coefficients as a "+"" +
            "Measure of Hydrophobicity");
        crippenReference1986.setVenue("J. Comput. Chem.");
        crippenReference1986.setYear(1986);
        crippenReference1986.setVolume(7);
        crippenReference1986.setStartPage(565);
        crippenReference1986.setEndPage(577);
    }

    public static final Reference viswanadhanReference1989;
    static
    {
        viswanadhanReference1989=new Reference(ReferenceType.JOURNAL_ARTICLE);
        viswanadhanReference1989.addAuthor(new Author("Vellarkad", "N",
                                                      "Viswanadhan"));
        viswanadhanReference1989.addAuthor(new Author("Arup", "K", "Ghose"));
        viswanadhanReference1989.addAuthor(new Author("Ganapathi", "R",
                                                      "Revankar"));
        viswanadhanReference1989.addAuthor(new Author("Roland", "K", "Robins"));
        viswanadhanReference1989.setTitle("Atomic Physicochemical Parameters " +
                         "for Three Dimensional Structure Directed Quantitative "+
                         "Structure-Activity Relationships. 4. Additional " +
                         "Parameters for Hydrophobic and Dispersive " +
                         "Interactions and Their Application for an " +
                         "Automated Superposition of Certain Naturally " +
                         "Occurring Nucleoside Antibiotics");
        viswanadhanReference1989.setVenue("J. Chem. Inf. Comput. Sci.");
        viswanadhanReference1989.setYear(1989);
        viswanadhanReference1989.setVolume(29);
        viswanadhanReference1989.setStartPage(163);
        viswanadhanReference1989.setEndPage(172);
    }

    public static final Reference viswanadhanReference1990;
    static
    {
        viswanadhanReference1990 = new Reference(ReferenceType.JOURNAL_ARTICLE);
        viswanadhanReference1990.addAuthor(new Author("Vellarkad", "N",
            "Viswanadhan"));
        viswanadhanReference1990.addAuthor(new Author("Arup", "K", "Ghose"));
        viswanadhanReference1990.addAuthor(new Author("Ganapathi", "R",
            "Revankar"));
        viswanadhanReference1990.addAuthor(new Author("Roland", "K", "Robins"));
        viswanadhanReference1990.setTitle("An estimation of the atomic " +
            "contribution to octanol-water partition coefficient " +
            "and molar refractivity from fundamental atomic and " +
            "structural properties: Its uses in computer aided "+
            "drug design");
        viswanadhanReference1990.setVenue("Math. Comput. Model.");
        viswanadhanReference1990.setYear(1990);
        viswanadhanReference1990.setVolume(14);
        viswanadhanReference1990.setStartPage(505);
        viswanadhanReference1990.setEndPage(510);
    }

    public static final Reference ghoseReference1998;
    static
    {
        ghoseReference1998=new Reference(ReferenceType.JOURNAL_ARTICLE);
        ghoseReference1998.addAuthor(new Author("Arup", "K","Ghose"));
        ghoseReference1998.addAuthor(new Author("Vellarkad", "N", "Viswanadhan"));
        ghoseReference1998.addAuthor(new Author("John", "J", "Wendoloski"));
        ghoseReference1998.setTitle("Prediction of Hydrophobic (Lipophilic)"+
            " Properties of Small Organic Molecules Using Fragmental Methods: "+
            "An Analysis of ALOGP and CLOGP Methods");
        ghoseReference1998.setVenue("J. Phys. Chem. A");
        ghoseReference1998.setYear(1998);
        ghoseReference1998.setVolume(102);
        ghoseReference1998.setStartPage(3762);
        ghoseReference1998.setEndPage(3772);
    }

    public static final Reference wildmanReference1999;
    static
    {
        wildmanReference1999=new Reference(ReferenceType.JOURNAL_ARTICLE);
        wildmanReference1999.addAuthor(new Author("Scott", "A", "Wildman"));
        wildmanReference1999.addAuthor(new Author("Gordon", "M", "Crippen"));
        wildmanReference1999.setTitle("Prediction of Physicochemical " +
                                      "Parameters by Atomic Contributions");
        wildmanReference1999.setVenue("J. Chem. Inf. Comput. Sci.");
        wildmanReference1999.setYear(1999);
        wildmanReference1999.setVolume(39);
        wildmanReference1999.setStartPage(868);
        wildmanReference1999.setEndPage(873);
    }

    /**
     * Created once when the class loads and shared by every instance of every subclass.
     */
    final static ContributionRegistry registry;
    static
    {
        registry = new ContributionRegistry();
    }

    /**
     * Returns an array indexed like molecule.getAtoms(), holding for each atom the type whose
     * pattern matched it, or null where nothing matched. Later passes overwrite earlier ones: an
     * atom matched by the types at positions 3 and 10 of values() gets 10 written first, then 3
     * replaces it, so it keeps 3.
     */
    public static AtomContributionType[] assignContributions(Molecule molecule)
    {
        AtomContributionType[] types=new AtomContributionType[molecule.getAtoms().size()];

        // Built once over the whole molecule and reused for every pattern of every type.
        ReactionMatchFinder matches=new ReactionMatchFinder(molecule);

        //Types are walked backwards so that earlier types overwrite later ones
        for(int a=AtomContributionType.values().length-1; a>=0; a--)
        {
            AtomContributionType type=AtomContributionType.values()[a];
            // Only the molecule atom matched to the first atom of the pattern's first molecule is
            // typed; the pattern's other atoms only constrain where it matches. That atom must be
            // found by indexOf in getAtoms() to give a valid array index.
            for(SmartsGroupList pattern : type.getPatterns())
                for(HashMap match : (ArrayList<HashMap>) matches.uniqueMatches(pattern))
                    types[molecule.getAtoms().indexOf(
                    match.get(pattern.findFirstMolecule().getAtoms().get(0)))]=type;
        }

        return types;
    }

    /**
     * Replaced by isApplicable on each calculation; one entry per atom in getAtoms() order, null
     * for atoms no pattern typed.
     */
    protected AtomContributionType[] atomContributions;

    /**
     * needsKekulize makes every hydrogen an atom that patterns can match, and standardize makes
     * calculate refresh the molecule before types are assigned.
     */
    public AtomContributionDescriptor(String name, Unit unit)
    {
        super(name, unit);
        needsKekulize=true;
        standardize=true;
    }

    /**
     * Types are assigned before the inherited checks, so the array is filled even when those
     * checks then reject the molecule (empty, or an atom with an unknown symbol).
     */
    @Override
    protected final boolean isApplicable()
    {
        if(molecule!=null) atomContributions=assignContributions(molecule);
        return super.isApplicable();
    }
}
