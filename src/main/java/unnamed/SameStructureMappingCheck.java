package unnamed;

import java.util.ArrayList;

/**
 * Checker for atom-to-atom mapping between atoms of same structure.
 */

public final class SameStructureMappingCheck extends StereoCheck
{
    /**
     * Creates a checker for atom-to-atom mapping between atoms of same structure.
     */

    public SameStructureMappingCheck()
    {
        super("Mapping between atoms within same structure", Preferences.warningMappingSameStructure, AtomMapping.class);
    }

    /**
     * Creates states for atom mappings within the same structure.
     *
     * @param atoms atoms
     * @param bonds bonds
     * @param items other drawing items
     */

    @Override
    public final void perform(final ArrayList atoms, final ArrayList bonds, final ArrayList items)
    {
        for (final Object o : items)
        {
            OtherItem item;
            item = (OtherItem) o;

            if (item instanceof AtomMapping)
            {
                AtomMapping m1;
                m1 = (AtomMapping) item;

                // Atoms in no group are never reported, even when both groups are null.
                if ((m1.getFirstAtom().getGroup() != null) && (m1.getFirstAtom().getGroup() == m1.getSecondAtom().getGroup()))
                {
                    register(m1);
                }
            }
        }
    }
}
