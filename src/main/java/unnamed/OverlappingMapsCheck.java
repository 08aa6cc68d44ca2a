/*
 * Flags atom mappings that share an atom with another mapping. Each pair of AtomMapping items is
 * compared once, matching either end of one against either end of the other by reference. Both
 * mappings of a sharing pair are marked in a boolean array that has the same indexes as items.
 * They are registered only after every comparison, so each mapping is registered at most once.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Checker for overlapping atom mappings.
 */

public final class OverlappingMapsCheck extends StereoCheck
{
    /**
     * Creates a checker for overlapping atom mappings.
     */

    public OverlappingMapsCheck()
    {
        super("Overlapping atom maps", Preferences.warningMappingOverlap, AtomMapping.class);
    }

    /**
     * Creates states for atom mappings which share an atom.
     */

    @Override
    public final void perform(final ArrayList atoms, final ArrayList bonds, final ArrayList items)
    {
        // flagged items
        final boolean[] invalid;
        // Sized to the whole items list, so indexes stay aligned even though non-mapping items are
        // never marked.
        invalid = new boolean[items.size()];

        for (int j = 0; j < items.size(); j++)
        {
            OtherItem item;
            item = (OtherItem) items.get(j);

            if (item instanceof AtomMapping)
            {
                AtomMapping m1;
                m1 = (AtomMapping) item;

                for (int k = (j + 1); k < items.size(); k++)
                {
                    OtherItem item2;
                    item2 = (OtherItem) items.get(k);

                    if (item2 instanceof AtomMapping)
                    {
                        AtomMapping m2;
                        m2 = (AtomMapping) item2;

                        // The four comparisons cover every pairing of ends; for example, A to B
                        // and B to C share B through m1's second atom and m2's first.
                        if ((m1.getFirstAtom() == m2.getFirstAtom()) || (m1.getSecondAtom() == m2.getFirstAtom()) || (m1.getFirstAtom() == m2.getSecondAtom()) || (m1.getSecondAtom() == m2.getSecondAtom()))
                        {
                            invalid[j] = true;
                            invalid[k] = true;
                        }
                    }
                }
            }
        }

        for (int j = 0; j < invalid.length; j++)
        {
            if (invalid[j])
            {
                // Only indexes of AtomMapping items can be true here.
                register((DrawableObject) items.get(j));
            }
        }
    }
}
