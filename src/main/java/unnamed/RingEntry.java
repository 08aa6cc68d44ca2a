package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;

/**
 * One ring naming rule: a SMILES pattern whose atom map labels give the locants, the ring name,
 * an optional short name used in substituent prefixes, and its RingOption flags.
 */
public final class RingEntry {

	private final String pattern;

	private final String name;

	private final String altName;

	private final EnumSet options = EnumSet.noneOf(RingOption.class);

	public RingEntry(String pattern, String name, RingOption... options) {
		this(pattern, name, null, options);
	}

	public RingEntry(String pattern, String name, String altName, RingOption... options) {
		this.pattern = pattern;
		this.name = name;
		this.altName = altName;
		this.options.addAll(Arrays.asList(options));
	}

	public final String getName() {
		return name;
	}

	public final String getAltName() {
		return altName;
	}

	/**
	 * The numberings of the ring system (its atoms, in the molecule) that the pattern covers atom
	 * for atom, one chain per match: the nodes carry the locants of the atom map labels, in locant
	 * order; an unlabelled fusion atom takes the locant of the labelled neighbour it follows with
	 * "a" (4a after 4, 8a after 8 and before 1).
	 */
	public final ArrayList findNumberings(Molecule molecule, ArrayList atoms) {
		ArrayList numberings = new ArrayList();
		// The pattern is parsed afresh on every call, so the labels can be cleared from this query
		// without touching the stored pattern.
		SmartsGroupList query = new SmartsParser().parse(pattern);
		HashMap<Atom, Integer> labels = new HashMap<Atom, Integer>();
		for (Object o : query.findFirstMolecule().getAtoms()) {
			SmartsAtom atom = (SmartsAtom) o;
			if (atom.getLabel() != null) {
				labels.put(atom, Integer.valueOf(atom.getLabel()));
				// a labelled query atom stands for a reaction map, which a molecule's atoms lack
				atom.setLabel(null);
			}
		}
		// The pattern must cover the ring system atom for atom; a ring system of any other size
		// never matches, and the result is empty.
		if (query.findFirstMolecule().getAtoms().size() != atoms.size()) {
			return numberings;
		}
		for (Object m : new ReactionMatchFinder(molecule).findMatches(query)) {
			HashMap match = (HashMap) m;
			// A match may reach atoms outside the ring system; only matches lying wholly within it
			// give a numbering.
			if (!atoms.containsAll(match.values())) {
				continue;
			}
			AtomChain chain = new AtomChain();
			for (Object o : match.keySet()) {
				SmartsAtom atom = (SmartsAtom) o;
				ResultNode node = new ResultNode((Atom) match.get(atom));
				if (labels.containsKey(atom)) {
					node.setGroup(new Locant(labels.get(atom).intValue()));
				} else {
					// Neighbours labelled 4 and 5 give 4a. Neighbours 1 and 8 are not consecutive,
					// so the higher one wins and gives 8a. With a single labelled neighbour, that
					// neighbour's own locant is used.
					int low = Integer.MAX_VALUE;
					int high = 0;
					for (Bond bond : atom.getBonds()) {
						Integer label = labels.get(bond.getOtherAtom(atom));
						if (label != null) {
							low = Math.min(low, label.intValue());
							high = Math.max(high, label.intValue());
						}
					}
					node.setGroup(new Locant(high == low + 1 ? low : high, null, "a", 0));
				}
				chain.add(node);
			}
			// The match map has no order of its own, so sorting puts the nodes in locant order.
			Collections.sort(chain, new Comparator<ResultNode>() {
				public int compare(ResultNode n1, ResultNode n2) {
					return n1.getGroup().compareLocant(n2.getGroup());
				}
			});
			numberings.add(chain);
		}
		return numberings;
	}

	/**
	 * Whether the pattern is matched bond orders included (set by RingOption.MATCH_EXACTLY).
	 */
	public final boolean isExact() {
		return options.contains(RingOption.MATCH_EXACTLY);
	}

	/**
	 * Whether the ring name is complete as it stands, so that no final "e" is added to it
	 * (set by RingOption.DONT_ADD_E).
	 */
	public final boolean isAromatic() {
		return options.contains(RingOption.DONT_ADD_E);
	}

	/**
	 * The number of double bonds the named ring holds: half its aromatic atoms (lower-case
	 * symbols) plus the double bonds written in the pattern.
	 */
	public final int getSize() {
		// Benzene, c1ccccc1, gives 6 / 2 = 3. The pattern [N:1]1[C:2]=[C:3][C:4][C:5]1 gives 0 + 1
		// = 1. An odd count of aromatic atoms rounds down.
		int aromatic = 0;
		int doubles = 0;
		boolean bracket = false;
		boolean symbolRead = false;
		for (int i = 0; i < pattern.length(); i++) {
			char c = pattern.charAt(i);
			if (c == '[') {
				bracket = true;
				symbolRead = false;
			} else if (c == ']') {
				bracket = false;
			} else if (c == '=') {
				doubles++;
			} else if (bracket) {
				// The first letter in brackets is the element symbol; isotope digits come before it.
				if (!symbolRead && Character.isLetter(c)) {
					symbolRead = true;
					if (Character.isLowerCase(c)) {
						aromatic++;
					}
				}
			} else if ("bcnops".indexOf(c) != -1) {
				aromatic++;
			}
		}
		return aromatic / 2 + doubles;
	}

	/**
	 * Parses a SMILES string (atom map labels allowed) into a molecule.
	 */
	public static DrawableMolecule parseSmiles(String smiles) {
		return BaseDocument.parse(smiles, FileFormat.SMILES);
	}
}
