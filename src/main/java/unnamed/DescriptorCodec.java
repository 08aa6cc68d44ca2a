/*
 * Converts between text descriptors and query groups. A base part before ']' is parsed by an
 * element-list query for atoms or a bond-order query for bonds. The parenthesized terms after it
 * go to parsers looked up by symbol character in one of two static tables. format reverses this,
 * writing the base and then the other terms sorted by symbol.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

public final class DescriptorCodec {
	private static final DescriptorOrder descriptorOrder = new DescriptorOrder();
	/**
	 * Keyed by each prototype's symbol boxed as a Character; a later prototype with the same
	 * symbol replaces an earlier one.
	 */
	public static final HashMap primaryParsers = new HashMap();
	public static final HashMap alternateParsers = new HashMap();

	static {
		ArrayList parsers = new ArrayList();
		parsers.add(new AromaticDescriptor());
		parsers.add(new DegreeDescriptor());
		parsers.add(new ChiralityDescriptor());
		parsers.add(new ConnectivityDescriptor());
		parsers.add(new RingConnectivityDescriptor());
		parsers.add(new HydrogenCountQuery());
		parsers.add(new AtomRingCountQuery());
		parsers.add(new AllSingleBondsQuery());

		for (Object parser : parsers) {
			Query query = (Query) parser;
			primaryParsers.put(query.getSymbol(), query);
		}

		parsers.clear();

		parsers.add(new AromaticBondQuery());
		parsers.add(new BondRingCountQuery());
		parsers.add(new CipDoubleBondRule());

		for (Object parser : parsers) {
			Query query = (Query) parser;
			alternateParsers.put(query.getSymbol(), query);
		}
	}

	private static QueryGroup parseDescriptor(String input, Query primaryDescriptor, HashMap parserTable) {
		QueryGroup query = new QueryGroup();

		// Without ']', the base falls back to parsing "a".
		int start = input.indexOf(']');

		if (start != -1) {
			query.add(primaryDescriptor.parse(input.substring(0, start)));
		} else {
			query.add(primaryDescriptor.parse("a"));
		}

		int end = input.indexOf(')');

		// Terms are read from two characters past ']' up to the first ')' and split on ';' or
		// space. For example, with "[C](X=2;!A)" the base parser gets "[C", and the tokens "X=2"
		// and "!A" go to the parsers registered under X and A.
		if (start != input.length() - 1 && end != -1) {
			StringTokenizer descriptors = new StringTokenizer(input.substring(start + 2, end), "; ");

			while (descriptors.hasMoreTokens()) {
				String descriptor = descriptors.nextToken();
				int symbolPosition = -1;

				// The first letter or '@' in a token is its symbol, so a leading '!' is skipped;
				// tokens without a symbol, or with an unregistered one, are dropped.
				for (int position = 0; position < descriptor.length(); position++) {
					char c = descriptor.charAt(position);

					if (Character.isLetter(c) || c == '@') {
						symbolPosition = position;
						break;
					}
				}

				if (symbolPosition != -1 && parserTable.containsKey(descriptor.charAt(symbolPosition))) {
					query.add(((Query) parserTable.get(descriptor.charAt(symbolPosition))).parse(descriptor));
				}
			}
		}

		return query;
	}

	public final BondQuery parse(String input) {
		// A null input gives an empty group rather than an error.
		if (input == null) {
			return new BondQuery(new QueryGroup());
		} else {
			return new BondQuery(parseDescriptor(input, new ElementListQuery(), primaryParsers));
		}
	}

	public final BondQuery parseAlternate(String input) {
		if (input == null) {
			return new BondQuery(new QueryGroup());
		} else {
			return new BondQuery(parseDescriptor(input, new BondOrderQuery(), alternateParsers));
		}
	}

	public static String format(QueryGroup input) {

		StringBuilder builder = new StringBuilder();
		Query base = null;
		ArrayList ordered = new ArrayList();

		for (Iterator iterator = input.iterator(); iterator.hasNext();) {
			Object term = iterator.next();

			// If several base terms are present the last one wins; non-Query terms are ignored.
			if (term instanceof ElementListQuery || term instanceof BondOrderQuery) {
				base = (Query) term;
			} else if (term instanceof Query) {
				ordered.add((Query) term);
			}
		}

		// A missing base is written as "[a]".
		if (base == null) {
			builder.append("[a]");
		} else {
			builder.append(base.toString());
		}

		if (!ordered.isEmpty()) {
			Collections.sort(ordered, descriptorOrder);
			builder.append('(');

			boolean hasParameters = false;

			for (Iterator parameterIterator = ordered.iterator(); parameterIterator.hasNext();) {
				Query term = (Query) parameterIterator.next();

				if (term == base) {
					continue;
				}

				// Terms are joined with ';', one of the delimiters parseDescriptor splits on, so
				// formatted terms parse back.
				if (hasParameters) {
					builder.append(";");
				}

				builder.append(term.toString());
				hasParameters = true;
			}

			builder.append(')');
		}

		return builder.toString();
	}
}
