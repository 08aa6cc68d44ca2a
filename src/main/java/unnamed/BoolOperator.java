/*
 * Operator tokens that QueryGroup.normalize consumes from a flat token list while building nested
 * AND, OR and negated groups.
 */
package unnamed;

public enum BoolOperator {

	NOT, AND_HIGH_PRECEDENCE, OR, AND_LOW_PRECEDENCE;

}
