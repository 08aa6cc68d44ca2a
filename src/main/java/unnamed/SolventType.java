/*
 * Lists solvents, each with an HTML display label and a SMILES string; NONE has an empty string.
 * buildMolecule reads the SMILES with a reader shared by all constants, moves the atoms into a new
 * DrawableMolecule, adds hydrogens and marks each hydrogen with map index 2.
 */
package unnamed;

public enum SolventType {

    NONE("none", ""),
    ACETONE("acetone-d<sub>6</sub>", "CC(=O)C"),
    ACETONITRILE("acetonitrile-d<sub>3</sub>", "CC#N"),
    BENZENE("benzene-d<sub>6</sub>", "C1=CC=CC=C1"),
    CHLOROFORM("chloroform-d", "C(Cl)(Cl)Cl"),
    CYCLOHEXANE("cyclohexane-d<sub>12</sub>", "C1CCCCC1"),
    DICHLOROMETHANE("dichloromethane-d<sub>2</sub>", "C(Cl)Cl"),
    DIMETHYLSULFOXIDE("dimethylsulfoxide-d<sub>6</sub>", "CS(=O)C"),
    HEAVY_WATER("Heavy Water D<sub>2</sub>O", "O"),
    NITROMETHANE("nitromethane-d<sub>3</sub>", "CN(=O)=O"),
    PYRIDINE("pyridine-d<sub>5</sub>", "N1=CC=CC=C1"),
    TETRAHYDROFURAN("tetrahydrofuran-d<sub>8</sub>", "O1CCCC1");

    private String label, smiles;
    /**
     * One reader serves all constants; readInput and then collect must run in that order on it.
     */
    private static final IsomericSmilesWriter parser = new IsomericSmilesWriter();

    public static SolventType[] copyValues() {
        // Returns a fresh array of all constants in declaration order.
        return values().clone();
    }

    private SolventType(String label, String smiles) {
        this.label = label;
        this.smiles = smiles;
    }

    /** The solvent's name, as the spectrum predictors take it: "none" for no solvent. */
    public final String getSolventName() {
        return label;
    }

    @Override
    public final String toString() {
        // Wraps the label in html tags so the sub tags inside it can be read as markup.
        return "<html>" + label + "</html>";
    }

    public final DrawableMolecule buildMolecule() {
        try (InputSource s = new InputSource(smiles)) {
            parser.readInput(s);
        } catch (Exception e) {
            // A read failure is only printed and does not stop the method.
            e.printStackTrace();
        }
        DrawableMolecule m = new DrawableMolecule(true);
        parser.collect(m.getAtoms(), m.getBonds());
        // the atoms leave the reader's molecule for this one, which the predictors index them by
        for (Atom a : m.getAtoms()) {
            a.setMolecule(m);
        }
        (new HydrogenAssigner(m)).assign();
        for (Atom a : m.getAtoms()) {
            if (a.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
                a.setMapIndex(2); // the solvents are deuterated
            }
        }
        return m;
    }

}
