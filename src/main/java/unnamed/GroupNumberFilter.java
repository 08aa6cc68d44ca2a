/*
 * Matches atoms whose element's periodic group, folded to a short number, equals the term's
 * priority (default 1); non-atoms and unknown symbols never match.
 */
package unnamed;

public final class GroupNumberFilter extends QueryTerm {
   public GroupNumberFilter() {
      this.inverted = true;
   }

   @Override
   public final boolean matches(final DrawableObject obj) {
      if (!(obj instanceof Atom atom)) {
         return false;
      }

      Element2 element = ElementTable.bySymbol.get(atom.getSymbol());
      if (element == null) {
         return false;
      } else {
         // E.g. sodium, group 1, stays 1; iron, group 8, becomes 0; chlorine, group 17, becomes 7.
         int G = element.getGroup();
         // transition metals count as group 0, groups 13-18 as 3-8
         if (G > 2) {
            if (G < 13) {
               G = 0;
            } else {
               G -= 10;
            }
         }
         return this.priority == G;
      }
   }

   @Override
   public final int defaultPriority() {
      return 1;
   }

   @Override
   public final String toString() {
      return "#G" + this.priority;
   }
}
