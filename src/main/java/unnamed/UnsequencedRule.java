package unnamed;

/**
 * A rule that compares branches but is left out of the comparator chains that rank them, so
 * that it never decides the order of the branches the other rules walk.
 */
public abstract class UnsequencedRule extends SphereExplorer {

	/**
	 * Adds nothing to SphereExplorer; the type alone marks a rule as unsequenced.
	 */
	protected UnsequencedRule(AtomGraph root) {
		super(root);
	}
}
