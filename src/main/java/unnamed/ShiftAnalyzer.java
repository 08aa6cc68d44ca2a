package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;

public final class ShiftAnalyzer {

   private final ArrayList contributions;
   NmrMultiplet molecule;
   NmrAtomType environment;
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
   private static DoubleBondConfig doubleBondConfig(Atom atom1, Atom atom2) {

      Atom neighbor1 = atom1.getBonds().iterator().next().getOtherAtom(atom1);
      Atom neighbor2 = atom2.getBonds().iterator().next().getOtherAtom(atom2);
      Bond bond = null;

      for (final Bond candidate : atom1.getMolecule().getBonds()) {
         if (candidate.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue()) if (candidate.isConnectedTo(neighbor1)) if (candidate.isConnectedTo(neighbor2)) {
            bond = candidate;
            break;
         }
      }

      if (bond != null) {
         final Anchor anchor = new Anchor(bond);

         if (anchor.isValid()) {
            anchor.init();
            return anchor.configure(new Atom[]{atom1, atom2});
         }
      }
      return null;
   }

   public final ArrayList analyze(AtomTypeProvider typeProvider, ArrayList shiftValues) {

      // An empty molecule yields a new empty list rather than the shared contributions list.
      if (molecule.getAtoms().isEmpty()) return new ArrayList(0);

      totalShift = 0.0f;
      contributions.clear();

      // The search starts from the first source atom; visited flags are cleared so the visited
      // checks start clean.
      final Atom centralAtom = molecule.getAtoms().get(0);

      environment = typeProvider.getResults()[centralAtom.getMolecule().getAtoms().indexOf(centralAtom)];

      for (final Atom atom : centralAtom.getMolecule().getAtoms()) atom.setVisited(false);

      final ArrayDeque deque = new ArrayDeque();

      deque.offer(new PathState(this, centralAtom, centralAtom.getSymbol(), 0));

      while (!deque.isEmpty()) {

         final PathState currentState = (PathState)deque.poll();
         currentState.visit(typeProvider, shiftValues);

         // Paths extend to at most 6 bonds. Bonds are written ":" when aromatic or as their
         // integer order, and aromatic atoms are written "A", e.g. "C1C:A".
         if (currentState.depth < 6) for (final Bond bond : currentState.atom.getBonds()) {
            final Atom neighbor = bond.getOtherAtom(currentState.atom);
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

   /**
    * One step of the walk from the analysed nucleus: the atom reached, the path to it (start
    * symbol, then per bond its order or ":" and the next symbol, "A" for aromatic atoms) and its
    * distance in bonds. Visiting a hydrogen of another peak records its coupling to the analysed
    * hydrogen; the constant follows from the path.
    */
   static final class PathState {

      final ShiftAnalyzer analyzer;
      final Atom atom;
      final String path;
      final int depth;

      PathState(ShiftAnalyzer analyzer, Atom atom, String path, int depth) {

         this.analyzer = analyzer;
         this.atom = atom;
         this.path = path;
         this.depth = depth;
      }

      final void visit(AtomTypeProvider typeProvider, ArrayList shiftValues) {

         // An atom queued twice before it was reached is counted once.
         if (atom.isVisited()) return;
         atom.setVisited(true);
         if (depth == 0) return;
         final Atom centralAtom = analyzer.molecule.getAtoms().get(0);
         final String hydrogen = Element2.HYDROGEN.getSymbol();

         // Only proton-proton couplings are resolved; nuclei of the same peak are equivalent and
         // do not split each other.
         if (!hydrogen.equals(centralAtom.getSymbol()) || !hydrogen.equals(atom.getSymbol())) return;
         NmrMultiplet other = null;
         for (final Object value : shiftValues) {
            if (((NmrMultiplet)value).getAtoms().contains(atom)) {
               other = (NmrMultiplet)value;
               break;
            }
         }
         if (other == null || other == analyzer.molecule) return;
         final float constant = couplingConstant(centralAtom);
         if (constant != 0.0f) analyzer.record(constant, 0.5f, other);
      }

      /**
       * Typical proton coupling constants in Hz: geminal on sp3 carbon 12 and on a double bond 2,
       * vicinal 7, across a double bond cis 10 and trans 16, aromatic ortho 8 and meta 2; other
       * paths give 0.
       */
      private float couplingConstant(Atom centralAtom) {

         final String inner = path.substring(1, path.length() - 1);
         switch (depth) {
            case 2:
               if (!inner.equals("1C1")) return 0.0f;
               return doubleBondConfig(centralAtom, atom) == DoubleBondConfig.GEMINAL ? 2.0f : 12.0f;
            case 3:
               if (inner.equals("1A:A1")) return 8.0f;
               if (inner.equals("1C2C1")) {
                  final DoubleBondConfig config = doubleBondConfig(centralAtom, atom);
                  if (config == DoubleBondConfig.CIS) return 10.0f;
                  if (config == DoubleBondConfig.TRANS) return 16.0f;
                  return 0.0f;
               }
               return inner.equals("1C1C1") ? 7.0f : 0.0f;
            case 4:
               return inner.equals("1A:A:A1") ? 2.0f : 0.0f;
            default:
               return 0.0f;
         }
      }
   }
}
