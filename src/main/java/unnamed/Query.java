/*
 * Base for single-symbol query terms that test an atom or bond and can be negated. Descriptor text
 * such as "!X=1-3,5" is split into a negation flag and a list of inclusive integer ranges, kept
 * sorted by PointOrder. Subclasses implement matchesUnnegated, usually by calling matchesValue,
 * and matches flips the result when negated. toString writes the same text form back, and equals
 * compares that text.
 */
package unnamed;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.StringTokenizer;

public abstract class Query extends QueryTerm {

	private static final PointOrder pointOrder = new PointOrder();

	private char symbol;
	private ArrayList ranges = new ArrayList();
	protected boolean negated;

	public Query(char symbol) {
		this.symbol = symbol;
	}

	public final char getSymbol() {
		return symbol;
	}

	/**
	 * Any '!' sets negation. All '!' and '=' are removed, and the first remaining character, the
	 * symbol, is dropped; e.g. "!X=1-3" gives "1-3" and true.
	 */
	protected static Pair parseNegation(String descriptor) {
		boolean negated = descriptor.indexOf('!') != -1;
		return new Pair(descriptor.replaceAll("!|=", "").substring(1), negated);
	}

	/**
	 * Sets negation and ranges on the given query, not on this prototype; empty value text leaves
	 * the ranges empty.
	 */
	protected final void applyDescriptor(Query primaryDescriptor, String descriptor) {
		Pair negationInfo = parseNegation(descriptor);
		primaryDescriptor.negated = ((Boolean) negationInfo.getSecond()).booleanValue();

		if (((String) negationInfo.getFirst()).length() > 0) {
			primaryDescriptor.parseRanges((String) negationInfo.getFirst());
		}
	}

	public abstract Query parse(String descriptor);

	@Override
	public String toString() {

		StringBuilder builder = new StringBuilder();

		if (negated) {
			builder.append('!');
		}

		builder.append(symbol);

		if (!ranges.isEmpty()) {
			builder.append('=');
			builder.append(formatRanges());
		}

		return builder.toString();
	}

	/**
	 * A leading '-' negates the lower bound and "--" makes the upper bound negative; e.g. "-3--1"
	 * gives (-3,-1), "5-2" is swapped to (2,5), and "-4" gives (-4,-4). New ranges are appended to
	 * the existing ones, then all are resorted.
	 */
	public final void parseRanges(String text) {
		StringTokenizer tokenizer = new StringTokenizer(text, " ,");

		while (tokenizer.hasMoreTokens()) {
			String range = tokenizer.nextToken();
			boolean isNegative = false;
			boolean isDoubleNegative = false;

			if (range.charAt(0) == '-') {
				isNegative = true;
				range = range.substring(1);
			}

			if (range.contains("--")) {
				isDoubleNegative = true;
			}

			if (range.contains("-")) {
				StringTokenizer parts = new StringTokenizer(range, "-");
				Point point = new Point(Integer.parseInt(parts.nextToken()) * (isNegative ? -1 : 1),
						Integer.parseInt(parts.nextToken()) * (isDoubleNegative ? -1 : 1));

				if (point.y < point.x) {
					int temp = point.y;
					point.y = point.x;
					point.x = temp;
				}

				ranges.add(point);
			} else {
				int value = Integer.parseInt(range) * (isNegative ? -1 : 1);
				ranges.add(new Point(value, value));
			}
		}

		Collections.sort(ranges, pointOrder);
	}

	/**
	 * Bounds are inclusive, and an empty range list matches no value.
	 */
	protected final boolean matchesValue(int value) {
		for (Iterator iterator = ranges.iterator(); iterator.hasNext();) {
			Point range = (Point) iterator.next();

			if (range.x <= value && range.y >= value) {
				return true;
			}
		}

		return false;
	}

	public final String formatRanges() {
		StringBuilder builder = new StringBuilder();

		for (Iterator iterator = ranges.iterator(); iterator.hasNext();) {
			Point range = (Point) iterator.next();

			if (builder.length() > 0) {
				builder.append(',');
			}

			builder.append(range.x);

			// Single values print alone; (-3,-1) prints as "-3--1", which parseRanges reads back
			// unchanged.
			if (range.x != range.y) {
				builder.append('-');
				builder.append(range.y);
			}
		}

		return builder.toString();
	}

	/**
	 * Replaces all ranges with the single value priority.
	 */
	@Override
	public final void setPriority(int priority) {
		ranges.clear();
		ranges.add(new Point(priority, priority));
	}

	@Override
	public final int defaultPriority() {
		return 0;
	}

	@Override
	public boolean equals(Object candidate) {

		if (!(candidate instanceof Query)) {
			return false;
		}

		Query other = (Query) candidate;

		if (other.negated != negated) {
			return false;
		}

		if (other.symbol != symbol) {
			return false;
		}

		// The text also covers the ranges, which stay sorted, so the same ranges parsed in
		// different orders compare equal.
		return toString().equals(other.toString());
	}

	public final boolean isNegated() {
		return negated;
	}

	public final void setNegated(boolean negated) {
		this.negated = negated;
	}

	@Override
	public final boolean matches(DrawableObject object) {
		// Negation is applied even when the subclass rejects an object for its type, so a negated
		// atom-only query matches any object that is not an Atom.
		boolean match = matchesUnnegated(object);

		if (negated) {
			match = !match;
		}

		return match;
	}

	protected abstract boolean matchesUnnegated(DrawableObject object);
}
