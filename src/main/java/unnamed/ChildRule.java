/*
 * Functional group built from one concrete SMARTS variant, whose classification and naming
 * behaviour comes from the group it was derived from. The constructors pass the smarts, names and
 * substructure to the FunctionalGroup superclass, while every flag query, the label, nameFor,
 * adjustOrder and describePrefix forward to the parent. A change to the parent therefore changes
 * how each of its children is handled. RuleTemplate creates these objects when it expands its
 * element placeholders.
 */
package unnamed;

import java.util.ArrayList;

public final class ChildRule extends FunctionalGroup {

	/**
	 * Target of every delegated call; RuleTemplate.isSameKind reads it through parentGroup to
	 * compare template classes.
	 */
	private final FunctionalGroup parent;

	/**
	 * Wraps the single expression in a one-element array so that both constructors share the array
	 * form.
	 */
	public ChildRule(RuleTemplate parent, String smartExpression, String name, String acidName, String substructure) {
		this(parent, new String[] {smartExpression}, name, acidName, substructure);
	}

	public ChildRule(FunctionalGroup parent, String[] smartExpression, String name, String acidName, String substructure) {
		super(smartExpression, name, acidName, substructure);
		this.parent = parent;
	}

	@Override
	public final MatchLabel getLabel() {
		return this.parent.getLabel();
	}

	@Override
	public final boolean isPrefixable() {
		return this.parent.isPrefixable();
	}

	@Override
	public final boolean isMultiplicative() {
		return this.parent.isMultiplicative();
	}

	@Override
	public final boolean isAcidic() {
		return this.parent.isAcidic();
	}

	@Override
	public final boolean isSpecial() {
		return this.parent.isSpecial();
	}

	@Override
	public final String nameFor(FunctionalGroup child) {
		return this.parent.nameFor(child);
	}

	@Override
	public final void adjustOrder(ArrayList target, AtomChain element) {
		this.parent.adjustOrder(target, element);
	}

	@Override
	public final String describePrefix(Atom nonOxygen, Bond bond) {
		return this.parent.describePrefix(nonOxygen, bond);
	}

	@Override
	public final boolean isTerminal() {
		return this.parent.isTerminal();
	}

	@Override
	public final boolean isAnionic() {
		return this.parent.isAnionic();
	}

	@Override
	public final boolean isCharged() {
		return this.parent.isCharged();
	}

	@Override
	public final boolean isAmbiguous() {
		return this.parent.isAmbiguous();
	}

	@Override
	public final boolean isHalogen() {
		return this.parent.isHalogen();
	}

	@Override
	public final boolean isRadical() {
		return this.parent.isRadical();
	}

	@Override
	public final String toString() {
		// Produces "Child of <parent>: <name>, <acidName>", so the output depends on the parent's
		// own toString.
		StringBuilder str = new StringBuilder();
		str.append("Child of ").append(this.parent);
		str.append(": " + this.name);
		str.append(", " + this.acidName);
		return str.toString();
	}

	protected final FunctionalGroup parentGroup() {
		return this.parent;
	}

}
