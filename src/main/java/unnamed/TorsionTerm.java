/*
 * Looks up a torsion force constant, equilibrium angle and periodicity for four atoms in a static
 * table keyed by four type names joined with '-', where X matches any type. evaluate tries a fixed
 * sequence of key orderings, always with the first atom's type in third place, and keeps the first
 * hit. It stores the matched entry and the atom whose type sat last in the key, and copies the
 * force constant into the inherited value. The getters read the stored entry, so they need a
 * match, which isUnmatched reports.
 */
package unnamed;

import java.util.HashMap;

public final class TorsionTerm extends FourAtomTerm {
	/**
	 * Every entry has angle 180 and periodicity 2; only the force constant differs, 10.5 for two
	 * keys and 1.1 for the rest.
	 */
	private static HashMap torsionParams;
	private GaffTorsionParams matchedParams;
	/**
	 * The atom whose type filled the last key slot in the successful lookup; null until a lookup
	 * hits.
	 */
	private Atom matchedAtom;
	
	static {
		/* keys are four atom type names joined by '-'; X stands for any type */
		torsionParams = new HashMap();
		torsionParams.put("X-o-c-o", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("X-X-c-o", new GaffTorsionParams(10.5F, 180, 2));
    torsionParams.put("X-X-ca-ha", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("X-X-n-hn", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("X-X-n2-hn", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("X-X-na-hn", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("X-c3-n-c3", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("X-n2-ca-n2", new GaffTorsionParams(10.5F, 180, 2));
    torsionParams.put("c-c2-c2-c3", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("c-ca-ca-c3", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("c-c3-n-hn", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("c-c3-n-o", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("c2-c2-na-c3", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("c2-c-c2-c3", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("c2-c3-c2-hc", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("c2-c3-ca-hc", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("c2-hc-c-o", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("c3-o-c-oh", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("c3-c2-c2-n2", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("c3-c2-c2-na", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("c3-ca-ca-n2", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("c3-ca-ca-na", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("ca-ca-ca-c2", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("ca-ca-ca-c3", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("ca-ca-ca-f", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("ca-ca-ca-cl", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("ca-ca-ca-br", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("ca-ca-ca-i", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("ca-ca-c-oh", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("ca-ca-na-c3", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("ca-c-ca-c3", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("ca-hc-c-o", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("ca-n2-ca-n2", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("hc-o-c-oh", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("hc-o-c-os", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("n2-c2-ca-n2", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("n2-ca-ca-n2", new GaffTorsionParams( 1.1F, 180, 2));
    torsionParams.put("na-n2-ca-n2", new GaffTorsionParams( 1.1F, 180, 2));
	}
	
	public TorsionTerm(final Atom atom1, final Atom atom2,
                     final Atom atom3, final Atom atom4) {
    super(atom1, atom2, atom3, atom4);
  }

	/**
	 * The first atom is never recorded as the matched atom, since its type only ever fills the
	 * third slot.
	 */
	protected final void evaluate(final GaffAtomType t1, final GaffAtomType t2,
                                final GaffAtomType t3, final GaffAtomType t4) {
		final Atom a2 = this.second, a3 = this.third, a4 = this.fourth;
		
		// Search order: the six orderings of the other three types with all names given, then six
		// with the first slot as X, then three with the first two as X. With t1 = n, t2 = c, t3 =
		// c3 and t4 = hn, the first key is c-c3-n-hn, which is in the table, so the fourth atom is
		// recorded.
		lookupParams(t2, t3, t1, t4, a4);
		if (this.matchedParams == null) lookupParams(t3, t2, t1, t4, a4);
		if (this.matchedParams == null) lookupParams(t2, t4, t1, t3, a3);
		if (this.matchedParams == null) lookupParams(t4, t2, t1, t3, a3);
		if (this.matchedParams == null) lookupParams(t4, t3, t1, t2, a2);
		if (this.matchedParams == null) lookupParams(t3, t4, t1, t2, a2);
		if (this.matchedParams == null) lookupParams(null, t3, t1, t4, a4);
		if (this.matchedParams == null) lookupParams(null, t4, t1, t3, a3);
		if (this.matchedParams == null) lookupParams(null, t2, t1, t4, a4);
		if (this.matchedParams == null) lookupParams(null, t4, t1, t2, a2);
		if (this.matchedParams == null) lookupParams(null, t3, t1, t2, a2);
    if (this.matchedParams == null) lookupParams(null, t2, t1, t3, a3);
    if (this.matchedParams == null) lookupParams(null, null, t1, t2, a2);
    if (this.matchedParams == null) lookupParams(null, null, t1, t3, a3);
    if (this.matchedParams == null) lookupParams(null, null, t1, t4, a4);
		
    /* if no match was found, the default value is kept */
    if (this.matchedParams != null)
      this.value = this.matchedParams.forceConstant;
	}

	/**
	 * Builds one key and overwrites the match only on a hit, so a miss leaves earlier state
	 * untouched. t1 and t2 may be null for X, but t3 and t4 must be non-null.
	 */
	private void lookupParams(final GaffAtomType t1, final GaffAtomType t2,
                            final GaffAtomType t3, final GaffAtomType t4, final Atom a) {
		final StringBuilder key = new StringBuilder();
		
		key.append(t1 == null? "X" : t1.getName()).append('-');
		key.append(t2 == null? "X" : t2.getName()).append('-');
		key.append(t3.getName()).append('-');
		key.append(t4.getName());
		if (torsionParams.containsKey(key.toString())) {
			this.matchedParams = (GaffTorsionParams)torsionParams.get(key.toString());
			this.matchedAtom = a;
		}
	}
	
	/**
	 * Throws NullPointerException when no entry matched; check isUnmatched first.
	 */
	public final double getEquilibriumAngle() {
		return this.matchedParams.equilibriumAngle;
	}
	
	public final double getPeriodicity() {
		return this.matchedParams.periodicity;
	}
	
	public final boolean isUnmatched() {
		return this.matchedParams == null;
	}
	
	public final Atom getMatchedAtom() {
		return this.matchedAtom;
	}
}
