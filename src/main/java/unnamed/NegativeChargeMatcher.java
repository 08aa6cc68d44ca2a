/*
 * Query term, printed as -n, that matches when the atom's rounded charge equals minus priority;
 * the default priority is 1.
 */
package unnamed;

/*
 * Matches atoms with the given negative charge.
 *
 */
public final class NegativeChargeMatcher extends QueryTerm {
	@Override
	final public boolean matches(DrawableObject obj) {
		if (!(obj instanceof Atom)) {
			return false;
		}
		Atom atom = (Atom) obj;
		// Rounding handles fractional charges. For example, -0.6 rounds to -1 and matches the
		// default, while -0.5 rounds to 0 and does not.
		if (Math.round(atom.getCharge()) == -priority) {
			return true;
		}
		return false;
	}

	@Override
	public final int defaultPriority() {
		return 1;
	}

	@Override
	public final String toString() {
		return "-" + priority;
	}
}
