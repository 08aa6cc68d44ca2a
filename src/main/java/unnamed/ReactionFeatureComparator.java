/*
 * Bond comparator for BlockMatcher. Whichever argument is a SmartsBond serves as the pattern and
 * the other as the molecule bond. The result is 0 when the pattern's expression matches and -1
 * otherwise, and two SmartsBonds or two plain bonds always give -1.
 */
package unnamed;

public final class ReactionFeatureComparator extends SortComparator {

	public ReactionFeatureComparator() {
		super(Defaults.matchMode);
	}

	@Override
	public final int compareElements(Object element1, Object element2) {
		Bond molBond = null;
		SmartsBond smartsBond = null;

		Bond bond1 = (Bond) element1;
		Bond bond2 = (Bond) element2;
		if (bond1 instanceof SmartsBond)
			smartsBond = (SmartsBond) bond1;
		else
			molBond = bond1;

		if (bond2 instanceof SmartsBond)
			smartsBond = (SmartsBond) bond2;
		else
			molBond = bond2;

		if (molBond == null || smartsBond == null)
			return -1;
		else if (smartsBond.getExpression().matches(molBond))
			return 0;
		else
			return -1;
	}

}
