/*
 * Matches atoms whose symbol names a known element other than hydrogen and carbon; matches ignores
 * the priority, and unknown symbols and non-atoms never match.
 */
package unnamed;

public final class NonCarbonHydrogenFilter extends QueryTerm {
   public NonCarbonHydrogenFilter() {
      this.inverted = true;
   }

   @Override
   public final boolean matches(final DrawableObject obj) {
      if (!(obj instanceof Atom atom)) {
         return false;
      }

      Element2 elm = ElementTable.bySymbol.get(atom.getSymbol());

      return elm != null && elm != Element2.HYDROGEN && elm != Element2.CARBON;
   }

   @Override
   public final int defaultPriority() {
      return 0;
   }

   @Override
   public final String toString() {
      return "#X";
   }
}
