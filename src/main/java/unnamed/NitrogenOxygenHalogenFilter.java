/*
 * Matches atoms whose element is nitrogen, oxygen, fluorine, chlorine or bromine; matches ignores
 * the priority, and unknown symbols and non-atoms don't match.
 */
package unnamed;

import java.util.HashSet;

public final class NitrogenOxygenHalogenFilter extends QueryTerm {
   private static final HashSet electronegativeSet;

   public NitrogenOxygenHalogenFilter() {
      this.inverted = true;
   }

   @Override
   public final boolean matches(final DrawableObject obj) {
      if (!(obj instanceof Atom)) {
         return false;
      }
      return electronegativeSet.contains(ElementTable.bySymbol.get(((Atom) obj).getSymbol()));
   }

   @Override
   public final int defaultPriority() {
      return 0;
   }

   @Override
   public final String toString() {
      return "#N";
   }

   static {
      // Only these five elements; iodine and the other halogens are not in the set.
      electronegativeSet = new HashSet();
      electronegativeSet.add(Element2.NITROGEN);
      electronegativeSet.add(Element2.OXYGEN);
      electronegativeSet.add(Element2.FLUORINE);
      electronegativeSet.add(Element2.CHLORINE);
      electronegativeSet.add(Element2.BROMINE);
   }
}
