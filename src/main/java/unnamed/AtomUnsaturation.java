package unnamed;

/**
 * Defines record 0x23 through superclass arguments alone, with no parsing overrides.
 */
public class AtomUnsaturation extends MdlRecord
{
    public AtomUnsaturation()
    {
        super(0x23, "Atom_unsat", null, 9);
    }
}
