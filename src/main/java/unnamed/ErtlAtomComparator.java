/*
 * Decides whether two atoms count as the same when fragments are matched, returning 0 for a match
 * and -1 for any difference, so it works as an equality test rather than an ordering. It compares
 * symbol, charge, radical count, aromatic flag and the ertl_valence property. For non-aromatic
 * atoms in one-bond or bondless fragments it also compares counts of outside carbon neighbours. It
 * reads ertl_ string properties of the kind ErtlFragmenter.fragment writes.
 */
package unnamed;

final class ErtlAtomComparator extends SortComparator {
   @Override
   public final int compareElements(final Object element1, final Object element2) {
      Atom atom1 = (Atom)element1;
      Atom atom2 = (Atom)element2;

      if (!atom1.getSymbol().equals(atom2.getSymbol())) {
         return -1;
      } else if (atom1.getCharge() != atom2.getCharge()) {
         return -1;
      } else if (atom1.getRadicalCount() != atom2.getRadicalCount()) {
         return -1;
      } else if (atom1.getProperties().containsKey("ertl_aromatic") != atom2.getProperties().containsKey("ertl_aromatic")) {
         return -1;
      } else if (Integer.parseInt((String)atom1.getProperties().get("ertl_valence")) != Integer.parseInt((String)atom2.getProperties().get("ertl_valence"))) {
         return -1;
      } else {
         int aliphatic1;
         int aromatic1;
         int sumAliphatic1;
         int aliphatic2;
         int aromatic2;
         int sumAliphatic2;

         // Aromatic atoms skip the neighbour checks and match once the tests above pass.
         if (!atom1.getProperties().containsKey("ertl_aromatic")) {
            aliphatic1 = Integer.parseInt((String)atom1.getProperties().get("ertl_numAliphatic"));
            aromatic1 = Integer.parseInt((String)atom1.getProperties().get("ertl_numAromatic"));
            // Total of outside carbon neighbours, aliphatic plus aromatic; e.g. 2 aliphatic and 0
            // aromatic give 2.
            sumAliphatic1 = aliphatic1 + aromatic1;
            aliphatic2 = Integer.parseInt((String)atom2.getProperties().get("ertl_numAliphatic"));
            aromatic2 = Integer.parseInt((String)atom2.getProperties().get("ertl_numAromatic"));
            sumAliphatic2 = aliphatic2 + aromatic2;
            // Applies when both atoms' molecules have one bond and the atom is carbon; atom2's
            // symbol already equals atom1's, so only atom1 is tested.
            if (atom1.getMolecule().getBonds().size() == 1 && atom2.getMolecule().getBonds().size() == 1 && Element2.CARBON.getSymbol().equals(atom1.getSymbol())) {
               boolean atom1DoubleNeighbor = false;
               Bond bond1;
               Atom otherAtom1 = (bond1 = atom1.getBonds().iterator().next()).getOtherAtom(atom1);
               if (bond1.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue() && Element2.OXYGEN.getSymbol().equals(otherAtom1.getSymbol())) {
                  atom1DoubleNeighbor = true;
               }

               boolean atom2DoubleNeighbor = false;
               Bond bond2;
               Atom otherAtom2 = (bond2 = atom2.getBonds().iterator().next()).getOtherAtom(atom2);
               if (bond2.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue() && Element2.OXYGEN.getSymbol().equals(otherAtom2.getSymbol())) {
                  atom2DoubleNeighbor = true;
               }

               // Totals matter only when both carbons are double-bonded to oxygen: a C=O carbon
               // with two outside carbons (total 2) differs from one with a single outside carbon
               // (total 1), while other one-bond carbon fragments match.
               if (atom1DoubleNeighbor && atom2DoubleNeighbor) {
                  if (sumAliphatic1 != sumAliphatic2) {
                     return -1;
                  }
               }
            } else if (atom1.getMolecule().getBonds().isEmpty() && atom2.getMolecule().getBonds().isEmpty() && (Element2.OXYGEN.getSymbol().equals(atom1.getSymbol()) || Element2.NITROGEN.getSymbol().equals(atom1.getSymbol()) || Element2.SULFUR.getSymbol().equals(atom1.getSymbol()))) {
               // A lone O, N or S whose molecule has no bonds must have equal totals; e.g. 2
               // against 1 differ.
               if (sumAliphatic1 != sumAliphatic2) {
                  return -1;
               }

               // For O or N with exactly one carbon neighbour the kind of that neighbour also
               // counts: aromatic counts of 1 and 0 mean an aromatic against an aliphatic
               // neighbour, so the atoms differ.
               if (sumAliphatic1 == 1 && (Element2.OXYGEN.getSymbol().equals(atom1.getSymbol()) || Element2.NITROGEN.getSymbol().equals(atom1.getSymbol()))) {
                  if (aromatic1 != aromatic2) {
                     return -1;
                  }
               }
            }
         }

         return 0;
      }
   }
}
