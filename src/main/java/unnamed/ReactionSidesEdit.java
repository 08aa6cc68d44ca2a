/*
 * Undoable edit that detaches every reactant and product from a reaction arrow. The constructor
 * copies the given lists into its own lists, taking a null list as empty, so later changes to the
 * caller's lists do not affect undo. apply clears both sides of the arrow, and revert puts the
 * copied members back. With a null arrow, apply and revert do nothing.
 */
package unnamed;

import java.util.ArrayList;

public final class ReactionSidesEdit extends ChangeAction
{
    private final ReactionArrow arrow;
    private final ArrayList reactants = new ArrayList();
    private final ArrayList products = new ArrayList();
    public ReactionSidesEdit(Workspace workspace, ReactionArrow arrow1, ArrayList list, ArrayList list1)
    {
        super(workspace);
        arrow = arrow1;
        if (list != null)
            reactants.addAll(list);
        if (list1 != null)
            products.addAll(list1);
    }

    @Override
    public final void apply()
    {
        if (arrow != null)
        {
            arrow.getReactants().clear();
            arrow.getProducts().clear();
        }
    }

    @Override
    public final String describe()
    {
        return "Dissolved reaction";
    }

    @Override
    public final void revert()
    {
      // Clearing before addAll keeps revert from duplicating members if the arrow already holds
      // some of them.
      if (arrow != null) {
            arrow.getReactants().clear();
            arrow.getReactants().addAll(reactants);

            arrow.getProducts().clear();
            arrow.getProducts().addAll(products);
      }
    }
}
