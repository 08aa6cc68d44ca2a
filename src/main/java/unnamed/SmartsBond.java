/*
 * Carries one query edge between two SmartsAtoms, whose QueryGroup expression holds the bond
 * tests; the SINGLE order passed to the superclass stays fixed whatever the expression holds.
 */
package unnamed;

/**
 * A bond-edge in a matching structure.
 * 
 *
 */
public final class SmartsBond extends Bond {

	private QueryGroup expression;
	
	public SmartsBond(SmartsAtom a, SmartsAtom b, QueryGroup expression) {
		super(a, b, BondOrder.SINGLE);
		if (expression == null) {
			this.expression = new QueryGroup();
		} else {
			expression.normalize();
			this.expression = expression;
		}
	}

	@Override
	public final String getTypeName() { return "SMARTS query Bond"; }

	public final QueryGroup getExpression() {
		return expression;
	}
	
	public final SmartsBond copyBond()
	{
		// The copy's ends still point at the original's atoms; SmartsMolecule.copyMolecule
		// re-points them to the copied atoms.
		SmartsBond copy = new SmartsBond(null, null, expression);
		copy.setAtom1(atom1);
		copy.setAtom2(atom2);
		copy.setIndex(index);
		copy.getProperties().putAll(properties);
		return copy;
	}

	@Override
	public final DrawableObject copy() {
		return this.copyBond();
	}
	
}
