package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

/**
 * Reads SMARTS into query molecules: each atom and bond holds a QueryGroup of query terms and
 * the operators ! (not), &amp; (and), , (or) and ; (low-precedence and) between them. Besides the
 * Daylight primitives (#n, D, X, H, h, R, r, v, x, a, A, +, -, isotope, $(...)) the terms of this
 * program are read in the form they print: d, i, k, z, Z, ^, |, ', #G, #M, #N and #X. Dots split
 * components, parentheses around components group them, and '>' splits a reaction into
 * reactants (index 0), agents (1) and products (2). Atom maps (:n) become atom labels; chirality
 * is read but not matched.
 */
public final class SmartsParser {
	private String text;
	private int pos;
	private SmartsGroupList result;
	private SmartsMolecule molecule;
	private int moleculeIndex;

	/**
	 * @throws IllegalArgumentException if the text is not valid SMARTS
	 */
	public SmartsGroupList parse(String smarts) {
		// All parser state is held in fields and reset on each call, so one instance can parse
		// again, but not from two threads at once.
		this.text = smarts;
		this.pos = 0;
		this.result = new SmartsGroupList();
		this.moleculeIndex = 0;
		String[] parts = splitReaction(smarts);
		int offset = 0;
		for (int i = 0; i < parts.length; i++) {
			// A single part gets index -1 (not a reaction). In "A>B>C" the parts get 0, 1 and 2.
			moleculeIndex = parts.length == 1 ? -1 : i;
			parsePart(parts[i], offset);
			// The +1 accounts for the '>' removed by the split, so error positions refer to the
			// whole text: in "CC>O" the second part starts at 3.
			offset += parts[i].length() + 1;
		}
		// An empty pattern is one component without atoms: the empty query of the matchers
		if (result.isEmpty())
			result.addMolecule(new SmartsMolecule());
		return result;
	}

	/**
	 * Splits at each '>' outside brackets; a text without one is a single part.
	 */
	private static String[] splitReaction(String smarts) {
		ArrayList<String> parts = new ArrayList<String>();
		int depth = 0, start = 0;
		for (int i = 0; i < smarts.length(); i++) {
			char c = smarts.charAt(i);
			// A '>' inside brackets is not a split point. The '$(' of a recursive query only
			// occurs inside brackets, so it is covered too.
			if (c == '[')
				depth++;
			else if (c == ']')
				depth--;
			else if (c == '>' && depth == 0) {
				parts.add(smarts.substring(start, i));
				start = i + 1;
			}
		}
		parts.add(smarts.substring(start));
		return parts.toArray(new String[0]);
	}

	private void parsePart(String part, int offset) {
		this.text = part;
		this.pos = 0;
		SmartsAtom previous = null;
		QueryGroup bond = null;
		Stack<SmartsAtom> branches = new Stack<SmartsAtom>();
		// Each open ring number maps to the atom it follows and the bond written before the digit
		// (null if none).
		HashMap<Integer, Object[]> ringOpenings = new HashMap<Integer, Object[]>();
		int groupDepth = 0;
		molecule = null;
		while (pos < text.length()) {
			char c = text.charAt(pos);
			if (c == '(') {
				pos++;
				if (previous == null) {
					// A parenthesis where no atom precedes it groups whole components.
					if (groupDepth > 0)
						throw error("Nested component groups", offset);
					result.openGroup();
					groupDepth++;
				} else {
					// The atom before the branch is saved so that bonding resumes from it after
					// ')'.
					branches.push(previous);
				}
			} else if (c == ')') {
				pos++;
				if (!branches.isEmpty()) {
					// The atom after a branch bonds to the atom that opened the branch, not to the
					// branch's last atom.
					previous = branches.pop();
				} else if (groupDepth > 0) {
					finishMolecule();
					result.closeGroup();
					groupDepth--;
					previous = null;
				} else {
					throw error("Unbalanced ')'", offset);
				}
			} else if (c == '.') {
				pos++;
				if (!branches.isEmpty() || bond != null)
					throw error("A component ends inside a branch or after a bond", offset);
				finishMolecule();
				previous = null;
			} else if (Character.isDigit(c) || c == '%') {
				if (previous == null)
					throw error("Ring closure without an atom", offset);
				int number;
				if (c == '%') {
					// '%' needs exactly two digits after it, as in "%12". Non-digits make parseInt
					// throw a NumberFormatException, which is an IllegalArgumentException.
					if (pos + 2 >= text.length())
						throw error("Incomplete ring number", offset);
					number = Integer.parseInt(text.substring(pos + 1, pos + 3));
					pos += 3;
				} else {
					number = c - '0';
					pos++;
				}
				// The number is removed when it closes, so the same number can open a new ring
				// later.
				Object[] opening = ringOpenings.remove(number);
				if (opening == null) {
					ringOpenings.put(number, new Object[] { previous, bond });
				} else {
					// A bond written at the closing digit takes precedence over one at the
					// opening. With neither, addBond uses the single-or-aromatic default.
					QueryGroup closing = bond != null ? bond : (QueryGroup) opening[1];
					addBond((SmartsAtom) opening[0], previous, closing);
				}
				// The bond is used up by the ring closure and does not carry over to the next
				// atom.
				bond = null;
			} else if (isBondChar(c)) {
				bond = readBond();
			} else {
				SmartsAtom atom = readAtom(offset);
				// The component is created with its first atom, so "." or parentheses without
				// atoms add no empty component.
				if (molecule == null) {
					molecule = new SmartsMolecule();
					molecule.setMoleculeIndex(moleculeIndex);
				}
				atom.setMolecule(molecule);
				// The index is the atom's position within its own component.
				atom.setIndex(molecule.getAtoms().size());
				molecule.addAtom(atom);
				if (previous != null)
					addBond(previous, atom, bond);
				bond = null;
				previous = atom;
			}
		}
		if (!branches.isEmpty() || groupDepth > 0)
			throw error("Unclosed '('", offset);
		if (!ringOpenings.isEmpty())
			throw error("Unclosed ring", offset);
		finishMolecule();
	}

	private void finishMolecule() {
		if (molecule != null)
			result.addMolecule(molecule);
		molecule = null;
	}

	private void addBond(SmartsAtom a, SmartsAtom b, QueryGroup expression) {
		if (expression == null) {
			// An unwritten bond is single or aromatic.
			expression = new QueryGroup();
			expression.add(new SmartsBondOrderQuery(1));
			expression.add(BoolOperator.OR);
			expression.add(new SmartsAromaticBondQuery());
		}
		molecule.addBond(new SmartsBond(a, b, expression));
	}

	private static boolean isBondChar(char c) {
		// The operators ! & , ; count as bond characters, so "-,=" reads as one bond group.
		return "-=#$:~@/\\!&,;".indexOf(c) >= 0;
	}

	private QueryGroup readBond() {
		QueryGroup group = new QueryGroup();
		while (pos < text.length() && isBondChar(text.charAt(pos))) {
			char c = text.charAt(pos++);
			switch (c) {
			case '-':
			// '/' and '\' read as plain single bonds; the direction is not kept.
			case '/':
			case '\\':
				group.add(new SmartsBondOrderQuery(1));
				break;
			case '=':
				group.add(new SmartsBondOrderQuery(2));
				break;
			case '#':
				group.add(new SmartsBondOrderQuery(3));
				break;
			case '$':
				group.add(new SmartsBondOrderQuery(4));
				break;
			case ':':
				group.add(new SmartsAromaticBondQuery());
				break;
			case '~':
				group.add(new BondTypeQuery(BondOrder.ANY));
				break;
			case '@':
				group.add(new RingBondQuery());
				break;
			default:
				group.add(operator(c));
			}
		}
		return group;
	}

	private static BoolOperator operator(char c) {
		switch (c) {
		case '!':
			return BoolOperator.NOT;
		case '&':
			return BoolOperator.AND_HIGH_PRECEDENCE;
		case ',':
			return BoolOperator.OR;
		default:
			// The only character left that reaches here is ';', the low-precedence and.
			return BoolOperator.AND_LOW_PRECEDENCE;
		}
	}

	/**
	 * An atom outside brackets: *, a or A, an aliphatic (B C N O P S F Cl Br I) or an aromatic
	 * (b c n o p s) symbol, or a bracket atom.
	 */
	private SmartsAtom readAtom(int offset) {
		char c = text.charAt(pos);
		QueryGroup group = new QueryGroup();
		String label = null;
		if (c == '[') {
			pos++;
			label = readBracket(group, offset);
		} else if (c == '*') {
			pos++;
		} else if (text.startsWith("Cl", pos) || text.startsWith("Br", pos)) {
			addElement(group, text.substring(pos, pos + 2), false);
			pos += 2;
		} else if ("BCNOPSFI".indexOf(c) >= 0) {
			addElement(group, String.valueOf(c), false);
			pos++;
		} else if ("bcnops".indexOf(c) >= 0) {
			addElement(group, String.valueOf(Character.toUpperCase(c)), true);
			pos++;
		} else if (c == 'a' || c == 'A') {
			group.add(c == 'a' ? new AromaticAtomTerm() : new AliphaticAtomTerm());
			pos++;
		} else {
			throw error("Unexpected '" + c + "'", offset);
		}
		SmartsAtom atom = new SmartsAtom(group);
		atom.setLabel(label);
		return atom;
	}

	/**
	 * Adds the symbol test followed by whether the atom must be aromatic or aliphatic; the symbol
	 * term is marked so that a negation before it takes in both.
	 */
	private static void addElement(QueryGroup group, String symbol, boolean aromatic) {
		SymbolMatcher element = new SymbolMatcher(symbol);
		element.setMarked(true);
		group.add(element);
		group.add(aromatic ? new AromaticAtomTerm() : new AliphaticAtomTerm());
	}

	/**
	 * Reads a bracket atom up to and including ']' into the group; returns the atom map number as
	 * text, or null.
	 */
	private String readBracket(QueryGroup group, int offset) {
		String label = null;
		boolean first = true;
		while (true) {
			if (pos >= text.length())
				throw error("Unclosed '['", offset);
			char c = text.charAt(pos);
			if (c == ']') {
				pos++;
				return label;
			}
			if (c == '!' || c == '&' || c == ',' || c == ';') {
				pos++;
				group.add(operator(c));
				continue;
			}
			if (c == ':') {
				pos++;
				// A ':' without digits gives the label "0".
				label = Integer.toString(readNumber(0));
				continue;
			}
			if (c == '@') {
				// Chirality (@, @@, @TH1, @@?, ...) is read past.
				while (pos < text.length() && text.charAt(pos) == '@')
					pos++;
				// Each shape may be followed by a number, as in @TH1 or @OH12.
				for (String shape : new String[] { "TH", "AL", "SP", "TB", "OH" })
					if (text.startsWith(shape, pos)) {
						pos += 2;
						readNumber(0);
					}
				if (pos < text.length() && text.charAt(pos) == '?')
					pos++;
				continue;
			}
			if (c == '$') {
				if (pos + 1 >= text.length() || text.charAt(pos + 1) != '(')
					throw error("'$' without '('", offset);
				// Counting starts at the '(' after '$' and stops at its matching ')', so nested
				// parentheses work: "$(C(=O)O)" yields "C(=O)O".
				int depth = 0, start = pos + 2, i = pos + 1;
				for (; i < text.length(); i++) {
					if (text.charAt(i) == '(')
						depth++;
					else if (text.charAt(i) == ')' && --depth == 0)
						break;
				}
				if (i >= text.length())
					throw error("Unclosed '$('", offset);
				group.add(new RecursiveSmartsMatcher(text.substring(start, i)));
				pos = i + 1;
				// After a recursive term, a later 'H' is a hydrogen count and not the atom itself.
				first = false;
				continue;
			}
			readPrimitive(group, first, offset);
			first = false;
		}
	}

	private void readPrimitive(QueryGroup group, boolean first, int offset) {
		char c = text.charAt(pos);
		char next = pos + 1 < text.length() ? text.charAt(pos + 1) : ' ';
		// Hydrogen as the atom itself: [H], [H+], [2H], [H:1].
		if (c == 'H' && (first || isotopeOnly(group)) && (next == ']' || next == '+' || next == '-' || next == ':')) {
			pos++;
			addElement(group, "H", false);
			return;
		}
		// Two-letter and one-letter element symbols; lower case means aromatic.
		if (Character.isUpperCase(c) && Character.isLowerCase(next) && ElementRegistry.bySymbol.containsKey("" + c + next)) {
			pos += 2;
			addElement(group, "" + c + next, false);
			return;
		}
		// se, as and te are the two-letter aromatic symbols.
		if ((c == 's' && next == 'e') || (c == 'a' && next == 's') || (c == 't' && next == 'e')) {
			pos += 2;
			addElement(group, "" + Character.toUpperCase(c) + next, true);
			return;
		}
		// Inside brackets, K, U, V, W and Y are also read as one-letter elements.
		if ("BCNOPSFIKUVWY".indexOf(c) >= 0) {
			pos++;
			addElement(group, String.valueOf(c), false);
			return;
		}
		if ("bcnops".indexOf(c) >= 0) {
			pos++;
			addElement(group, String.valueOf(Character.toUpperCase(c)), true);
			return;
		}
		// A number is the isotope's mass number.
		if (Character.isDigit(c)) {
			group.add(new AtomicNumberTerm(readNumber(0)));
			return;
		}
		pos++;
		QueryTerm term;
		switch (c) {
		case '*':
			return;
		case 'a':
			group.add(new AromaticAtomTerm());
			return;
		case 'A':
			group.add(new AliphaticAtomTerm());
			return;
		case '#':
			// "#6" gives an AtomClassMatcher whose priority holds 6.
			if (pos < text.length() && Character.isDigit(text.charAt(pos))) {
				term = new AtomClassMatcher();
				term.setPriority(readNumber(0));
				group.add(term);
				return;
			}
			char kind = pos < text.length() ? text.charAt(pos++) : ' ';
			switch (kind) {
			case 'G':
				term = new GroupNumberFilter();
				// Reading with the term's own priority as the default keeps that default when no
				// digits follow.
				term.setPriority(readNumber(term.getPriority()));
				group.add(term);
				return;
			case 'M':
				group.add(new MetalFilter());
				return;
			case 'N':
				group.add(new NitrogenOxygenHalogenFilter());
				return;
			case 'X':
				group.add(new NonCarbonHydrogenFilter());
				return;
			default:
				throw error("Unknown '#" + kind + "'", offset);
			}
		case 'D':
			term = new ExplicitDegreeMatcher();
			break;
		case 'X':
			term = new ConnectivityMatcher();
			break;
		case 'H':
			term = new HydrogenCountMatcher();
			break;
		case 'h':
			term = new ConnectionCountMatcher();
			break;
		case 'R':
			term = new RingCountMatcher();
			break;
		case 'r':
			term = new RingSizeMatcher();
			break;
		case 'v':
			term = new ValenceMatcher();
			break;
		case 'x':
			term = new BondedNeighbourMatcher();
			break;
		case 'd':
			term = new DegreeQuery();
			break;
		case 'i':
			term = new PiBondCountQuery();
			break;
		case 'k':
			term = new RingSizeQuery();
			break;
		case 'z':
			term = new HeteroNeighborFilter();
			break;
		case 'Z':
			term = new HeteroNeighbourMatcher();
			break;
		case '^':
			term = new NitrogenValenceFilter();
			break;
		case '|':
			term = new IsotopeFilter();
			break;
		case '\'':
			term = new ChargeQuery();
			break;
		case '+':
		case '-': {
			// "+", "+2" and "++" all count; the sign picks the term.
			int charge = 1;
			if (pos < text.length() && Character.isDigit(text.charAt(pos))) {
				charge = readNumber(1);
			} else {
				// "+++" gives 3, and "+0" gives 0.
				while (pos < text.length() && text.charAt(pos) == c) {
					charge++;
					pos++;
				}
			}
			term = c == '+' ? new PositiveChargeMatcher() : new NegativeChargeMatcher();
			term.setPriority(charge);
			group.add(term);
			return;
		}
		default:
			throw error("Unknown primitive '" + c + "'", offset);
		}
		// Without digits, the term keeps its default priority: "D" as against "D3".
		term.setPriority(readNumber(term.getPriority()));
		group.add(term);
	}

	private static boolean isotopeOnly(QueryGroup group) {
		// True for [2H], where only the isotope has been read so far.
		return group.size() == 1 && group.get(0) instanceof AtomicNumberTerm;
	}

	/**
	 * The digits at the current position, or the default when there are none.
	 */
	private int readNumber(int defaultValue) {
		int start = pos;
		while (pos < text.length() && Character.isDigit(text.charAt(pos)))
			pos++;
		// If the digits overflow an int, parseInt throws a NumberFormatException, which is itself
		// an IllegalArgumentException.
		return start == pos ? defaultValue : Integer.parseInt(text.substring(start, pos));
	}

	private IllegalArgumentException error(String message, int offset) {
		// The position is relative to the whole pattern, but the text shown is only the current
		// part.
		return new IllegalArgumentException(message + " at " + (offset + pos) + " in SMARTS " + text);
	}
}
