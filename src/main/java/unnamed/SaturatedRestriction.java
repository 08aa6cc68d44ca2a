/*
 * An undoable change that turns every non-single bond of the given list into a single bond. The
 * constructor stores the affected bonds and their current orders in two parallel structures
 * indexed alike. apply sets each stored bond to SINGLE, and revert writes the saved orders back by
 * index. A null list gives an action with no bonds.
 */
package unnamed;

import java.util.ArrayList;

public final class SaturatedRestriction extends ChangeAction {
   private final ArrayList unsaturated = new ArrayList();
   private final BondOrder[] originalStates;

   public SaturatedRestriction(AppFrame frame, ArrayList mols) {
      super(frame);
      if (mols != null) {
         for(Bond bond : (ArrayList<Bond>) mols) {
            Bond qb;
            if ((qb = bond).getOrder() != BondOrder.SINGLE) {
               this.unsaturated.add(qb);
            }
         }
      }

      // Orders are captured at construction, before any apply, so revert restores the state from
      // that moment.
      this.originalStates = new BondOrder[this.unsaturated.size()];

      for(int i = 0; i < this.originalStates.length; ++i) {
         this.originalStates[i] = ((Bond)this.unsaturated.get(i)).getOrder();
      }
   }

   @Override
   public final void apply() {
      for(Bond bond : (ArrayList<Bond>) this.unsaturated) {
         bond.setOrder(BondOrder.SINGLE);
      }
   }

   @Override
   public final String describe() {
      return "Saturated " + summarize(null, this.unsaturated, null, null, null);
   }

   @Override
   public final void revert() {
      for(int i = 0; i < this.originalStates.length; ++i) {
         ((Bond)this.unsaturated.get(i)).setOrder(this.originalStates[i]);
      }
   }

   public final ArrayList getUnsaturated() {
      return this.unsaturated;
   }
}
