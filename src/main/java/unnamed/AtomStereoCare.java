/*
 * Defines record 0x21 through superclass arguments alone, with no parsing overrides.
 */
package unnamed;

public class AtomStereoCare extends MdlRecord
{
    public AtomStereoCare()
    {
        super(0x21, "Atom_stereo_care", null, 9);
    }
}
