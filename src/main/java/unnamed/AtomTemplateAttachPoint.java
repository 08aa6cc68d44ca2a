package unnamed;

/**
 * Defines record 0x5B through superclass arguments alone, with no parsing overrides.
 */
public class AtomTemplateAttachPoint extends MdlRecord
{
    public AtomTemplateAttachPoint()
    {
        super(0x5B, "Atom_tplatchpt", null, 9);
    }
}
