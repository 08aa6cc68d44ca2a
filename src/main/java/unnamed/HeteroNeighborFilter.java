/*
 * Matches atoms by how many neighbours are neither hydrogen nor carbon, with the priority giving
 * the count required; non-atoms never match.
 */
package unnamed;

import java.util.Collection;

public final class HeteroNeighborFilter extends QueryTerm {
   public HeteroNeighborFilter() {
      this.inverted = true;
   }

   @Override
   public final boolean matches(final DrawableObject obj) {
      if (obj instanceof Atom atom) {
         int neighborCount = 0;

         for (Bond bond : atom.getBonds()) {
            Atom neighbor = bond.getOtherAtom(atom);
            if (!Element2.HYDROGEN.getSymbol().equals(neighbor.getSymbol()) && !Element2.CARBON.getSymbol().equals(neighbor.getSymbol())) {
               ++neighborCount;
            }
         }

         // The default priority -1 matches any count above zero; otherwise the count must equal
         // the priority, so priority 0 matches atoms without such neighbours.
         if (this.priority == -1 && neighborCount > 0) {
            return true;
         } else {
            return this.priority == neighborCount;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int defaultPriority() {
      return -1;
   }

   @Override
   public final String toString() {
      return "z" + this.priority;
   }
}
