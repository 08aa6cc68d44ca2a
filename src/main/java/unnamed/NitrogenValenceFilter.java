/*
 * Matches atoms by a value computed from valence electrons, bonds and charge, compared with the
 * priority (default 0). Aromatic atoms and nitrogens singly bonded to a C=O carbon are fixed at 2.
 */
package unnamed;

import java.util.Collection;

public final class NitrogenValenceFilter extends QueryTerm {
   public NitrogenValenceFilter() {
      this.inverted = true;
   }

   @Override
   public final boolean matches(final DrawableObject obj) {
      if (obj instanceof Atom) {
         Atom atom = (Atom) obj;

         if (atom.isAromatic()) {
            return this.priority == 2;
         }

         Element2 element;
         element = ElementTable.bySymbol.get(atom.getSymbol());
         // Unknown symbols are scored as carbon.
         if (element == null) {
             element = Element2.CARBON;
         }

         // nitrogen singly bonded to a carbonyl carbon
         if (element == Element2.NITROGEN) {
            for (Bond bond : atom.getBonds()) {
               if (bond.getOrder() == BondOrder.SINGLE) {
                  Atom neighbor = bond.getOtherAtom(atom);
                  if (Element2.CARBON.getSymbol().equals(neighbor.getSymbol())) {
                     for (Bond obond : neighbor.getBonds()) {
                        if (obond != bond && obond.getOrder() == BondOrder.DOUBLE && Element2.OXYGEN.getSymbol().equals(obond.getOtherAtom(neighbor).getSymbol())) {
                           return this.priority == 2;
                        }
                     }
                  }
               }
            }
         }

         float orderSum = atom.getBondOrderSum() + atom.getImplicitHydrogens();
         int group = element.getGroup();
         // Valence electrons are 2 for helium, the group for groups 1 and 2, group minus 10 for
         // groups 13 to 18, else -1; half of what remains after charge and bonding is floored.
         // E.g. a neutral nitrogen with three single bonds gives (5 - 0 - 3) / 2 = 1.
         int freeElectrons = (int)Math.floor(((element.getAtomicNumber() == 2 ? 2 : (group != 1 && group != 2 ? (group >= 13 && group <= 18 ? group - 10 : -1) : group)) - atom.getCharge() - orderSum) / 2.0F);
         int numBonds = atom.getBonds().size() + atom.getImplicitHydrogens();
         int trueValence = numBonds + freeElectrons;
         // That nitrogen has numBonds 3, so trueValence 4 matches priority 3; a nitrogen with one
         // triple bond gives 1 + 1 = 2, matching priority 1.
         return this.priority == trueValence - 1;
      } else {
         return false;
      }
   }

   @Override
   public final int defaultPriority() {
      return 0;
   }

   @Override
   public final String toString() {
      return "^" + this.priority;
   }
}
