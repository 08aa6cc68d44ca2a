/*
 * Query with code '[' that matches bonds whose order value equals one of its listed orders, or
 * every bond in 'any' mode. A static table pairs each supported BondOrder with a one-character
 * symbol. fromString turns symbols into orders through that table, and toString writes them back
 * in table order. Negation is read from and written as a leading '!'.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class BondOrderQuery extends Query {

	/**
	 * Fixed order of (BondOrder, Character) pairs; symbol lookup, normalize and the output order
	 * of toString all follow it.
	 */
	public static final ArrayList orderSymbols;

	private final ArrayList orders;
	private boolean any;

	public BondOrderQuery() {
		super( '[' );
		this.orders = new ArrayList();
	}

	static {
		orderSymbols = new ArrayList();
		orderSymbols.add( new Pair( BondOrder.ZERO, Character.valueOf( '0' ) ) );
		orderSymbols.add( new Pair( BondOrder.HALF_SINGLE, Character.valueOf( 'h' ) ) );
		orderSymbols.add( new Pair( BondOrder.SINGLE, Character.valueOf( '1' ) ) );
		orderSymbols.add( new Pair( BondOrder.RESONANCE, Character.valueOf( 'r' ) ) );
		orderSymbols.add( new Pair( BondOrder.DOUBLE, Character.valueOf( '2' ) ) );
		orderSymbols.add( new Pair( BondOrder.TRIPLE, Character.valueOf( '3' ) ) );
		orderSymbols.add( new Pair( BondOrder.QUADRUPLE, Character.valueOf( '4' ) ) );
		orderSymbols.add( new Pair( BondOrder.QUINTUPLE, Character.valueOf( '5' ) ) );
		orderSymbols.add( new Pair( BondOrder.SEXTUPLE, Character.valueOf( '6' ) ) );
	}

	/**
	 * Returns bt unchanged if the table lists it (compared by identity), otherwise falls back to
	 * SINGLE.
	 */
	public static BondOrder normalize(BondOrder bt) {
		int n = orderSymbols.size();
		for ( int i = 0; i < n; i++ ) {
			if ( bt == ( (Pair)orderSymbols.get( i ) ).getFirst() ) {
				return bt;
			}
		}
		return BondOrder.SINGLE;
	}

	@Override
	protected final boolean matchesUnnegated(DrawableObject drawable) {
		// has to be a bond
		if ( !( drawable instanceof Bond ) ) {
			return false;
		}
		// Always match?
		if ( isAny() ) {
			return true;
		}
		// Get the bond order
		Bond bond = (Bond)drawable;
		// Matching compares numeric order values, not identities, so any listed order with the
		// same value as the bond's order matches.
		float bondOrderValue = bond.getOrder().getOrderValue();
		int n = orders.size();
		for ( int i = 0; i < n; i++ ) {
			BondOrder bo = (BondOrder)orders.get( i );
			if ( bo.getOrderValue() == bondOrderValue ) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		if ( negated ) {
			sb.append( '!' );
		}
		sb.append( '[' );
		boolean comma = false;
		if ( isAny() ) {
			sb.append( 'a' );
			comma = true;
		}
		int n = orderSymbols.size();
		// Table outer, orders inner makes the output follow table order regardless of insertion
		// order; e.g. orders [DOUBLE, SINGLE] print as "[1,2]", and duplicates print once because
		// of the break.
		for ( int i = 0; i < n; i++ ) {
			Pair pair = (Pair)orderSymbols.get( i );
			int m = orders.size();
			for ( int j = 0; j < m; j++ ) {
				BondOrder bo = (BondOrder)orders.get( j );
				if ( pair.getFirst() == bo ) {
					if ( comma ) {
						sb.append( ',' );
					}
					sb.append( ( (Character)pair.getSecond() ).charValue() );
					comma = true;
					break;
				}
			}
		}
		sb.append( ']' );
		return sb.toString();
	}

	public final ArrayList getOrders() {
		return orders;
	}

	public static BondOrderQuery fromString(String s) {
		BondOrderQuery q = new BondOrderQuery();
		// Negation is set if '!' appears anywhere in the text, then every '!' is dropped before
		// tokenising.
		q.setNegated( s.indexOf( '!' ) != -1 );
		s = s.replace( "!", "" );
		StringTokenizer tok = new StringTokenizer( s, ", []" );
		while ( tok.hasMoreTokens() ) {
			String t = tok.nextToken();
			// Tokens longer than one character are ignored; 'a' only sets any because it is not in
			// the table, and a symbol missing from the table adds nothing.
			if ( t.length() != 1 ) {
				continue;
			}
			char c = t.charAt( 0 );
			if ( c == 'a' ) {
				q.any = true;
			}
			int i = orderSymbols.size();
			for ( int j = 0; j < i; j++ ) {
				Pair pair = (Pair)orderSymbols.get( j );
				if ( ( (Character)pair.getSecond() ).charValue() == c ) {
					q.orders.add( pair.getFirst() );
					break;
				}
			}
		}
		return q;
	}

	public final boolean isAny() {
		// An empty list means any regardless of the flag, so setAny(false) has no effect until an
		// order is added.
		if ( orders.isEmpty() ) {
			return true;
		}
		return any;
	}

	public final void setAny(boolean any) {
		this.any = any;
	}

	@Override
	public final Query parse(String s) {
		return fromString( s );
	}

}
