/*
 * Query with code '[' that matches atoms whose element is in an explicit list or in a flagged
 * class: non-hydrogen, hetero, halogen or metal. fromString reads one-letter lowercase tokens as
 * flags ('a' any, 'r', 'q', 'x', 'm') and other tokens as element symbols via ElementRegistry.
 * toString writes the flags first, then the elements sorted by atomic number. With no elements and
 * no class flags, the query matches every atom.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.StringTokenizer;

public class ElementListQuery extends Query {
	private static final AtomicNumberComparator atomicNumberOrder = new AtomicNumberComparator();

	/**
	 * Holds Element2 entries in parse order, duplicates kept; toString sorts this list in place.
	 */
	private final ArrayList elements;

	private boolean any;
	private boolean nonHydrogen;
	private boolean hetero;
	private boolean halogen;
	private boolean metal;

	public ElementListQuery() {
		super('[');
		this.elements = new ArrayList();
	}

	@Override
	protected final boolean matchesUnnegated(DrawableObject drawable) {
		boolean match = false;
		// do-while(false) lets each test break out with match already set; the checks run in order
		// and the first success wins.
		do {
			// Must be an atom
			if ( !( drawable instanceof Atom ) ) {
				break;
			}
			// Always match?
			if ( isAny() ) {
				match = true;
				break;
			}
			// Get the element
			Atom atom = (Atom)drawable;
			// An unregistered symbol fails here, even where the 'r' or 'q' flag would otherwise
			// have accepted it.
			Element2 e = ElementRegistry.bySymbol.get( atom.getSymbol() );
			if ( e == null ) {
				break;
			}
			// Matches one of the element classes?
			if ( nonHydrogen && e != Element2.HYDROGEN ) {
				match = true;
				break;
			}
			// Hetero means anything other than hydrogen and carbon; e.g. nitrogen and chlorine
			// both pass.
			if ( hetero && e != Element2.HYDROGEN && e != Element2.CARBON ) {
				match = true;
				break;
			}
			if ( halogen && e.getCategory() == ElementCategory.HALOGEN ) {
				match = true;
				break;
			}
			// Metal covers only the TRANSITION_METAL and OTHER_METAL categories; any other
			// category fails this test.
			if ( metal && ( e.getCategory() == ElementCategory.TRANSITION_METAL || e.getCategory() == ElementCategory.OTHER_METAL ) ) {
				match = true;
				break;
			}

			// Reached only when no class test accepted; falls back to membership in the explicit
			// list.
			match = elements.contains( e );
		} while ( false );
		return match;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		if ( negated ) {
			sb.append( '!' );
		}
		sb.append( '[' );
		boolean comma = false;
		// isAny is true for an unconstrained query too, so such a query prints 'a' even if 'a' was
		// never parsed.
		if ( isAny() ) {
			sb.append( 'a' );
			comma = true;
		}
		if ( metal ) {
			if ( comma ) {
				sb.append( ',' );
			}
			sb.append( 'm' );
			comma = true;
		}
		if ( hetero ) {
			if ( comma ) {
				sb.append( ',' );
			}
			sb.append( 'q' );
			comma = true;
		}
		if ( nonHydrogen ) {
			if ( comma ) {
				sb.append( ',' );
			}
			sb.append( 'r' );
			comma = true;
		}
		if ( halogen ) {
			if ( comma ) {
				sb.append( ',' );
			}
			sb.append( 'x' );
			comma = true;
		}
		// Sorting changes the same list getElements returns; e.g. a query parsed from "[O,C]"
		// prints "[C,O]".
		Collections.sort( elements, atomicNumberOrder );
		int n = elements.size();
		for ( int i = 0; i < n; i++ ) {
			// The comma flag carries over from the letter flags, so separators appear only between
			// items.
			if ( comma ) {
				sb.append( ',' );
			}
			else {
				comma = true;
			}
			sb.append( ( (Element2)elements.get( i ) ).getSymbol() );
		}
		sb.append( ']' );
		return sb.toString();
	}

	public final ArrayList getElements() {
		return elements;
	}

	public static ElementListQuery fromString(String s) {
		ElementListQuery q = new ElementListQuery();
		q.setNegated( s.indexOf( '!' ) != -1 );
		s = s.replace( "!", "" );
		StringTokenizer tok = new StringTokenizer( s, ", []" );
		while ( tok.hasMoreTokens() ) {
			String t = tok.nextToken();
			// Any one-letter lowercase token is taken as a flag; unknown letters are dropped
			// rather than looked up as element symbols.
			if ( t.length() == 1 && Character.isLowerCase( t.charAt( 0 ) ) ) {
				switch ( t.charAt( 0 ) ) {
					case 'a' :
						q.any = true;
						break;
					case 'r' :
						q.nonHydrogen = true;
						break;
					case 'q' :
						q.hetero = true;
						break;
					case 'x' :
						q.halogen = true;
						break;
					case 'm' :
						q.metal = true;
						break;
				}
				continue;
			}
			// All other tokens are looked up exactly as written; symbols the registry doesn't know
			// are ignored.
			Element2 e = ElementRegistry.bySymbol.get( t );
			if ( e != null ) {
				q.elements.add( e );
			}
		}
		return q;
	}

	public final boolean isAny() {
		// isAny ignores the any flag when nothing else is set; otherwise 'a' still forces a match
		// through matchesUnnegated.
		if ( elements.isEmpty() && !nonHydrogen && !hetero && !halogen && !metal ) {
			return true;
		}
		return any;
	}

	public final void setAny(boolean any) {
		this.any = any;
	}

	public final boolean isNonHydrogen() {
		return nonHydrogen;
	}

	public final void setNonHydrogen(boolean nonHydrogen) {
		this.nonHydrogen = nonHydrogen;
	}

	public final boolean isHetero() {
		return hetero;
	}

	public final void setHetero(boolean hetero) {
		this.hetero = hetero;
	}

	public final boolean isHalogen() {
		return halogen;
	}

	public final void setHalogen(boolean halogen) {
		this.halogen = halogen;
	}

	public final boolean isMetal() {
		return metal;
	}

	public final void setMetal(boolean metal) {
		this.metal = metal;
	}

	@Override
	public final Query parse(String s) {
		return fromString( s );
	}
}
