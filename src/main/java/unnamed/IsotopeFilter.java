/*
 * Matches atoms whose pi bond count, from getPiBondCount, equals the term's priority (default 1);
 * anything that isn't an Atom never matches.
 */
package unnamed;

public final class IsotopeFilter extends QueryTerm {
   @Override
   public final boolean matches(final DrawableObject obj) {
      if (!(obj instanceof Atom)) {
         return false;
      }

      Atom atom = (Atom) obj;
      int pis = atom.getPiBondCount();
      return this.priority == pis;
   }

   @Override
   public final int defaultPriority() {
      return 1;
   }

   @Override
   public final String toString() {
      return "|" + this.priority;
   }
}
