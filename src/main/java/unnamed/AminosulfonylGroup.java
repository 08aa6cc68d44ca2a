/*
 * Defines the primary sulfonamide group, a sulfonyl bonded to NH2.
 */
package unnamed;

public final class AminosulfonylGroup extends FunctionalGroup
{
    public AminosulfonylGroup()
    {
        super("S(=O)(=O)[NH2]", "aminosulfonyl", "sulfonamide", null);
    }
}
