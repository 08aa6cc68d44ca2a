package unnamed;

public abstract class Descriptor
{
    protected Molecule molecule;
    protected boolean standardize;
    protected boolean needsKekulize;
    protected boolean needsAromatization;
    protected boolean needsResonanceCheck;
    
    protected boolean valid=true;
    private final String name;
    private Object defaultValue;
    private Object result;

    public Descriptor(String name, Object defaultValue)
    {
        this.name=name;
        this.defaultValue=defaultValue;
    }

    protected abstract boolean isApplicable();

    protected abstract Object compute();

    /**
     * On a non-null input, each enabled preparation step works on a copy, so the caller's molecule
     * is not modified by kekulization, aromatization or resonance fixing. A null molecule keeps
     * the default result and marks the result invalid.
     */
    public final void calculate(Molecule molecule)
    {
        this.molecule=molecule;

        if(this.molecule!=null)
        {
            if(this.molecule instanceof DrawableMolecule)
            {
                DrawableMolecule m=(DrawableMolecule)this.molecule;
                // Unresolved fragments are parsed before anything else, so the later steps see
                // real atoms.
                if(!m.isSimplified())
                    this.molecule=new SmilesParser().simplify(m, false);
            }

            // The hydrogen steps: all hydrogens as atoms (as a Kekule formula shows them), or none
            // (the hydrogen-suppressed graph of the topological indices).
            if(needsKekulize)
            {
                this.molecule = this.molecule.copy();
                new HydrogenAssigner(this.molecule).placeHydrogens();
            }
            if(needsAromatization)
            {
                this.molecule = this.molecule.copy();
                new HydrogenAssigner(this.molecule).normalizeHydrogens();
            }
            if(needsResonanceCheck)
            {
                boolean hasResonance=false;
                for(Bond bond : this.molecule.getBonds())
                    if(bond.getOrder()==BondOrder.RESONANCE)
                    {
                      hasResonance=true;
                      break;
                    }
                if(hasResonance) //Make all RESONANCE into single and double
                {
                    this.molecule = this.molecule.copy();

                    Kekulizer k=new Kekulizer(this.molecule);
                    k.kekulize();
                }
            }
            // Standardization runs last, on whichever copy the earlier steps produced.
            if(standardize) this.molecule.refresh();
        }

        // The default is reset on every call, so a stale result never survives an inapplicable
        // molecule.
        result=defaultValue;

        if(this.molecule!=null)
        {
            // compute() runs only when isApplicable() passes; valid records that outcome.
            if(valid=isApplicable()) result=compute();
        }
        else valid=false;
    }

    public final Object getResult() { return result; }

    /**
     * Calculates and returns the result, typed as the caller takes it (a Double, Integer, String,
     * Matrix and so on, as the descriptor computes).
     */
    public final <T> T evaluate(Molecule molecule)
    {
        calculate(molecule);
        return (T) result;
    }

    public final boolean isValid() { return valid; }

    /**
     * Sets the molecule without calculating, for descriptors whose own methods are called
     * directly (DetourMatrix asks LongestDistance for single paths).
     */
    public final void setMolecule(Molecule molecule) { this.molecule = molecule; }

    /** Calculates and returns the result for the molecule (as evaluate, untyped). */
    public final Object compute(Molecule molecule)
    {
        calculate(molecule);
        return result;
    }
}
