/*
 * Carries one query node for pattern matching: a QueryGroup of terms the matched atom must
 * satisfy, plus an optional label that pairs atoms across query components.
 */
package unnamed;

/**
 * An atom-node in a matching structure.
 * 
 *
 */
public final class SmartsAtom extends Atom {

	private QueryGroup expression;
	
	private String label;

	/**
	 * A null expression becomes an empty QueryGroup; a given one is normalized and kept by
	 * reference.
	 */
	public SmartsAtom(QueryGroup expression) {
		if (expression == null) {
			this.expression = new QueryGroup();
		} else {
			expression.normalize();
			this.expression = expression;
		}
	}

	@Override
	public final String getTypeName() { return "SMARTS query Atom"; }

	public final QueryGroup getExpression() {
		return expression;
	}
	
	public final SmartsAtom copyAtom()
	{
		// The copy shares this atom's expression object, and its label is not carried over.
		SmartsAtom copy = new SmartsAtom(expression);
		copy.setIndex(index);
		copy.getProperties().putAll(properties);
		return copy;
	}
	
	public final SmartsMolecule getSmartsMolecule() { return (SmartsMolecule) super.getMolecule(); }
	
	public final String getLabel() { return label; }
	
	public final void setLabel(String label) { this.label = label; }
	
	@Override
	public final Molecule getMolecule() {
		return (SmartsMolecule) super.getMolecule();
	}
	
	@Override
	public final DrawableObject copy() {
		return this.copyAtom();
	}
	
}
