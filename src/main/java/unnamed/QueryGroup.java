/*
 * List of query terms, nested groups and BoolOperator tokens that evaluates as an AND or an OR
 * over its members and can be negated. normalize rewrites a flat token sequence in place. NOT
 * wraps the following term in a negated group, high-precedence ANDs are dropped as implicit, and
 * groupByOperator then splits on the low-precedence AND or on OR. matches walks the resulting tree
 * recursively.
 */
package unnamed;

import java.util.ArrayList;

public final class QueryGroup extends ArrayList {

	private boolean negated = false;
	/**
	 * Starts as an AND group; only normalize, groupByOperator and setDisjunctive change this flag.
	 */
	private boolean conjunctive = true;

	/**
	 * Short-circuits: an AND group stops at the first failing member and an OR group at the first
	 * passing one. Members that are neither terms nor groups are skipped. Before negation, an
	 * empty AND group yields true and an empty OR group yields false.
	 */
	public final boolean matches(DrawableObject atom) {
		boolean outcome;
		if (conjunctive) {
			outcome = true;
			for (Object element : this) {
				if (element instanceof QueryGroup) {
					if (!((QueryGroup) element).matches(atom)) {
						outcome = false;
						break;
					}
				} else if (element instanceof QueryTerm) {
					if (!((QueryTerm) element).matches(atom)) {
						outcome = false;
						break;
					}
				}
			}
		} else {
			outcome = false;
			for (Object element : this) {
				if (element instanceof QueryGroup) {
					if (((QueryGroup) element).matches(atom)) {
						outcome = true;
						break;
					}
				} else if (element instanceof QueryTerm) {
					if (((QueryTerm) element).matches(atom)) {
						outcome = true;
						break;
					}
				}
			}
		}
		if (negated) {
			if (outcome)
				outcome = false;
			else {
				outcome = true;
			}
		}
		return outcome;
	}

	public final void normalize() {
		// Walks backwards so that removing and inserting at i leaves the lower, unvisited indices
		// in place.
		for (int i = this.size() - 1; i >= 0; i--) {
			Object element = this.get(i);
			if (element == BoolOperator.NOT) {
				QueryGroup group = new QueryGroup();
				// A term is expected to follow each NOT; a marked term takes the next element into
				// the negated group with it.
				QueryTerm bracket = (QueryTerm) this.remove(i + 1);
				group.add(bracket);
				if (bracket.isMarked())
					group.add(this.remove(i + 1));
				this.remove(i);
				group.negated = true;
				this.add(i, group);
			} else if (element == BoolOperator.AND_HIGH_PRECEDENCE) {
				this.remove(i);
			}
		}

		// Low-precedence AND is split first, so OR binds tighter: tokens a OR b AND_LOW c split
		// into [a OR b] and [c], and the first part is split again on OR.
		Object group = null;
		if (this.contains(BoolOperator.AND_LOW_PRECEDENCE))
			group = this.groupByOperator(this, BoolOperator.AND_LOW_PRECEDENCE);
		else if (this.contains(BoolOperator.OR)) {
			group = this.groupByOperator(this, BoolOperator.OR);
		}
		// Only a group result replaces the contents and adopts its AND or OR mode; this group's
		// own negation flag is kept.
		if (group instanceof QueryGroup) {
			this.clear();
			this.addAll((QueryGroup) group);
			this.conjunctive = ((QueryGroup) group).conjunctive;
		}
	}

	/**
	 * Splits the members of element on op into one sub-group per run between tokens; the result is
	 * an OR group when op is OR and an AND group otherwise.
	 */
	private Object groupByOperator(QueryGroup element, BoolOperator op) {
		QueryGroup result = new QueryGroup();
		if (op == BoolOperator.OR)
			result.conjunctive = false;
		QueryGroup currentGroup = new QueryGroup();
		for (Object element2 : element) {
			if (element2 == op) {
				result.add(currentGroup);
				currentGroup = new QueryGroup();
			} else
				currentGroup.add(element2);
		}
		// A trailing operator leaves an empty run that is not added, but a leading or doubled
		// operator adds an empty group.
		if (!currentGroup.isEmpty())
			result.add(currentGroup);

		// Simplifies each run. A single un-negated member replaces its group, a run that still
		// contains OR is split again, and an AND run inside an AND result is spliced in flat. The
		// splice inserts from the end so that members keep their order.
		for (int i = result.size() - 1; i >= 0; i--) {
			QueryGroup group = (QueryGroup) result.get(i);

			if (group.size() == 1 && !group.negated) {
				result.remove(i);
				result.add(i, group.get(0));
			} else if (group.contains(BoolOperator.OR)) {
				result.remove(i);
				result.add(i, this.groupByOperator(group, BoolOperator.OR));
			} else if (group.conjunctive && result.conjunctive) {
				result.remove(i);
				for (int j = group.size() - 1; j >= 0; j--) {
					result.add(i, group.get(j));
				}
			}
		}

		// A one-member result is unwrapped, so callers receive either a group or a bare element.
		if (result.size() == 1)
			return result.get(0);
		else
			return (Object) result;
	}

	public final boolean isNegated() {
		return this.negated;
	}

	public final void setNegated(boolean negate) {
		this.negated = true;
	}

	public final void setDisjunctive() {
		this.conjunctive = false;
	}

	/**
	 * Returns null when the group is empty or when its last element is an operator or a group
	 * rather than a term.
	 */
	public final QueryTerm lastTerm() {
		if (this.isEmpty() || !(this.get(this.size() - 1) instanceof QueryTerm))
			return null;
		else {
			return (QueryTerm) this.get(this.size() - 1);
		}
	}

	@Override
	public final String toString() {
		// Prints, for example, "![a&A]" for a negated AND group holding the aromatic and aliphatic
		// terms.
		StringBuilder str = new StringBuilder();
		if (this.negated)
			str.append('!');
		str.append('[');
		for (int i = 0; i < this.size(); i++) {
			if (i != 0) {
				if (this.conjunctive)
					str.append('&');
				else {
					str.append('|');
				}
			}
			str.append(this.get(i));
		}
		str.append(']');
		return str.toString();
	}

}
