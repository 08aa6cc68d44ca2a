/*
 * Detaches reactants and products from every reaction arrow among the renderer's shapes that has
 * either. execute gathers those arrows first, builds one ReactionSidesEdit per arrow from its
 * current reactant and product lists, applies them together as one CompoundAction, records it in
 * the history and resets the workspace.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * This menu action will disconnect all reactants and products from their reactions.
 */
public final class DissolveReactionsAction extends MenuAction
{
    private final Workspace view;

    public DissolveReactionsAction(Workspace view)
    {
        super(view, "Dissolve Reactions");
        this.view = view;
    }

    @Override
    public final String getIconName()
    {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke()
    {
        return null;
    }
    
    @Override
    public final void configure(JMenuItem item)
    {
    }
    
    @Override
    public final void configure(JMenuItem menu, int index)
    {
    }
    
    @Override
    public final void execute()
    {
        // Arrows whose reactants and products are both empty are left out, so the count in the
        // description covers only arrows that actually change.
        ArrayList<ReactionArrow> all = new ArrayList<ReactionArrow>();
        for (final Item object : this.view.getRenderer().getShapes())
        {
            if (object instanceof ReactionArrow)
            {
                final ReactionArrow ra = (ReactionArrow)object;
                if (!ra.getReactants().isEmpty() || !ra.getProducts().isEmpty())
                {
                    all.add(ra);
                }
            }
        }
        // Nothing is applied or recorded when no arrow qualifies.
        if (all.isEmpty())
        {
            return;
        }

        final CompoundAction sa = new CompoundAction(
                this.view, "Dissolved " + all.size() + " reactions");
        final Iterator<ReactionArrow> iterator = all.iterator();
        while (iterator.hasNext())
        {
            final ReactionArrow ra = iterator.next();
            // Every edit is built from the arrow's side lists as they stand before sa.apply() runs
            // any of them.
            sa.getActions().add(new ReactionSidesEdit(
                    this.view, ra, ra.getReactants(), ra.getProducts()));
        }
        sa.apply();
        this.view.getHistory().execute(sa, true);
        this.view.reset();
    }
}
