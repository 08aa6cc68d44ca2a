package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;

public final class ShiftAnalyzer {

   private final ArrayList contributions;
   NmrMultiplet molecule;
   FunctionalGroup2 environment;
   private float totalShift;

   public ShiftAnalyzer() {

      contributions = new ArrayList();
   }

   public final void setFragment(NmrMultiplet molecule) {

      this.molecule = molecule;
   }

   /**
    * Finds a double bond joining the first neighbors of the two atoms and reports their relative
    * configuration, or null if there is none.
    */
   private static DoubleBondConfig doubleBondConfig(Atom2 atom1, Atom2 atom2) {

      Atom2 neighbor1 = atom1.getBonds().iterator().next().getOtherAtom(atom1);
      Atom2 neighbor2 = atom2.getBonds().iterator().next().getOtherAtom(atom2);
      Bond bond = null;

      for (final Bond candidate : atom1.getMolecule().getBonds()) {
         if (candidate.getOrder().getOrderValue() == BondType2.DOUBLE.getOrderValue()) if (candidate.isConnectedTo(neighbor1)) if (candidate.isConnectedTo(neighbor2)) {
            bond = candidate;
            break;
         }
      }

      if (bond != null) {
         final Anchor anchor = new Anchor(bond);

         if (anchor.isValid()) {
            anchor.init();
            return anchor.configure(new Atom2[]{atom1, atom2});
         }
      }
      return null;
   }

   public final ArrayList analyze(AtomTypeProvider typeProvider, ArrayList shiftValues) {

      // An empty molecule yields a new empty list rather than the shared contributions list.
      if (molecule.getAtoms().isEmpty()) return new ArrayList(0);

      totalShift = 0.0f;
      contributions.clear();

      // The search starts from the first source atom; selection flags are cleared so the visited
      // checks start clean.
      final Atom2 centralAtom = (Atom2)molecule.getAtoms().get(0);

      environment = typeProvider.getTypes()[centralAtom.getMolecule().getAtoms().indexOf(centralAtom)];

      for (final Atom2 atom : centralAtom.getMolecule().getAtoms()) atom.setSelected(false);

      final ArrayDeque deque = new ArrayDeque();

      deque.offer(new PathState(this, centralAtom, centralAtom.getSymbol(), 0));

      while (!deque.isEmpty()) {

         final PathState currentState = (PathState)deque.poll();
         currentState.visit(typeProvider, shiftValues);

         // Paths extend to at most 6 bonds. Bonds are written ":" when aromatic or as their
         // integer order, and aromatic atoms are written "A", e.g. "C1C:A".
         if (currentState.depth < 6) for (final Bond bond : currentState.atom.getBonds()) {
            final Atom2 neighbor = bond.getOtherAtom(currentState.atom);
            if (!neighbor.isVisited()) {
               final StringBuilder path = new StringBuilder(currentState.path);
               path.append(bond.isAromatic() ? ":" : (int)bond.getOrder().getOrderValue());
               path.append(neighbor.isAromatic() ? "A" : neighbor.getSymbol());
               deque.offer(new PathState(this, neighbor, path.toString(), currentState.depth + 1));
            }
         }
      }
      return contributions;
   }

   /**
    * Duplicates (same context and same two values) are merged by accumulate instead of being added
    * again. The contributions list must therefore hold only NeighborRecord entries.
    */
   final void record(float value1, float value2, NmrMultiplet context) {

      boolean exists = false;
      NeighborRecord info = null;

      for (final NeighborRecord candidate : (ArrayList<NeighborRecord>) contributions) {
         info = candidate;

         if (info.getMultiplet() == context) if (info.getConstant() == value1) if (info.getSpin() == value2) {
            exists = true;
            break;
         }
      }

      if (exists) info.incrementMultiplicity();
      else contributions.add(new NeighborRecord(context, value1, value2));
   }
}
