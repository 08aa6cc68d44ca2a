package unnamed;

import java.util.ArrayList;

/**
 * Checker for atom mapping on only one side ("reactants" or "products") of a reaction.
 */

public final class ReactionSideMappingCheck extends StereoCheck
{
    /**
     * Creates a checker for atom mapping to only one side ("reactants" or "products") of a reaction.
     */

    public ReactionSideMappingCheck()
    {
        super("Mapping is on one side of a reaction", Preferences.warningMappingReactionSameSide, AtomMapping.class);
    }

    /**
     * Creates states for atom mapping on only one side ("reactants" or "products") of a reaction.
     *
     * @param atoms atoms
     * @param bonds bonds
     * @param items other drawing items
     */

    @Override
    public final void perform(final ArrayList atoms, final ArrayList bonds, final ArrayList items)
    {
        // nothing to do without any mapping
        boolean found;
        found = false;

        for (final Object o : items)
        {
            OtherItem item;
            item = (OtherItem) o;

            if (item instanceof AtomMapping)
            {
                found = true;
                break;
            }
        }

        if (found)
        {
            for (int j = 0; j < items.size(); j++)
            {
                OtherItem object;
                object = (OtherItem) items.get(j);

                // support only reaction arrows
                if (object instanceof ReactionArrow)
                {
                    final ReactionArrow reaction;
                    reaction = (ReactionArrow) object;

                    // Arrows with no reactants and no products are skipped.
                    if (reaction.getReactants().isEmpty() && reaction.getProducts().isEmpty())
                    {
                        continue;
                    }

                    final ArrayList reactantMolecules;
                    reactantMolecules = new ArrayList();

                    final ArrayList productMolecules;
                    productMolecules = new ArrayList();

                    for (final Object object2 : reaction.getReactants())
                    {
                        DrawableAtom a;
                        a = (DrawableAtom) object2;

                        // Reactants and products are atoms, so each side becomes a list of the
                        // molecules they belong to; duplicates do not affect contains.
                        reactantMolecules.add(a.getGroup());
                    }

                    for (final Object object3 : reaction.getProducts())
                    {
                        DrawableAtom a;
                        a = (DrawableAtom) object3;

                        productMolecules.add(a.getGroup());
                    }

                    for (int k = 0; k < items.size(); k++)
                    {
                        OtherItem object2;
                        object2 = (OtherItem) items.get(k);

                        // skip the one being examined and non-mapping
                        if ((k == j) || !(object2 instanceof AtomMapping))
                        {
                            continue;
                        }

                        final AtomMapping mapping;
                        mapping = (AtomMapping) object2;

                        final DrawableMolecule source;
                        final DrawableMolecule target;

                        source = mapping.getFirstAtom().getGroup();
                        target = mapping.getSecondAtom().getGroup();

                        // same side counts: within reactants or products
                        if ((reactantMolecules.contains(source) && reactantMolecules.contains(target)) || (productMolecules.contains(source) && productMolecules.contains(target)))
                        {
                            register(mapping);
                        }
                    }
                }
            }
        }
    }
}
