/*
 * A single-method test on an atom, used as a per-angle condition.
 */
package unnamed;

public interface AtomMatcher {

	public boolean matches(Atom atom);

}
