package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The elemental composition of a molecule: each element present (in the order of the symbols,
 * implicit hydrogens counted as hydrogen), how many atoms of it there are, and which of those atoms
 * carry an explicit isotope. A null molecule gives an empty composition.
 */
public final class ElementComposition {
	private final ArrayList<Element2> elements = new ArrayList<Element2>();
	/**
	 * One count per element, kept at the same index as elements; add inserts into both at the same
	 * position.
	 */
	private int[] counts = new int[0];
	/**
	 * Per element, the isotopes given explicitly on its atoms, each with the number of atoms that
	 * carry it.
	 */
	private final ArrayList<ArrayList<Pair<WeightedRange, Integer>>> bondLists = new ArrayList<ArrayList<Pair<WeightedRange, Integer>>>();

	public ElementComposition(Molecule molecule) {
		if (molecule == null)
			return;
		for (Atom atom : reachedAtoms(molecule)) {
			Element2 element = ElementRegistry.bySymbol.get(atom.getSymbol());
			if (element == null)
				continue;
			// The index is used before hydrogen is added below, because inserting hydrogen can
			// shift later elements up by one and make it stale.
			int index = add(element, 1);
			// a mass number other than -1 names one isotope of the element
			if (atom.getMapIndex() != -1) {
				for (WeightedRange isotope : element.getIsotopes()) {
					// An atom whose mass number matches no isotope of the element is still
					// counted, just without an isotope entry.
					if (isotope.getIndex() == atom.getMapIndex()) {
						addIsotope(bondLists.get(index), isotope);
						break;
					}
				}
			}
			if (atom.getImplicitHydrogens() > 0)
				add(Element2.HYDROGEN, atom.getImplicitHydrogens());
		}
	}

	/**
	 * The molecule's atoms and those reached from them through bonds: callers join several
	 * molecules into one by bonds from the first molecule's atoms, without adding the others' atoms
	 * to its list.
	 */
	static ArrayList<Atom> reachedAtoms(Molecule molecule) {
		ArrayList<Atom> atoms = new ArrayList<Atom>(molecule.getAtoms());
		HashSet<Atom> reached = new HashSet<Atom>(atoms);
		// The list grows while it is walked, so atoms added here are visited too and the whole
		// connected set is reached; the set keeps ring bonds from adding an atom twice.
		for (int i = 0; i < atoms.size(); i++)
			for (Bond bond : atoms.get(i).getBonds())
				if (reached.add(bond.getOtherAtom(atoms.get(i))))
					atoms.add(bond.getOtherAtom(atoms.get(i)));
		return atoms;
	}

	private int add(Element2 element, int count) {
		int index = elements.indexOf(element);
		if (index < 0) {
			// The elements are kept in the order of their symbols, the order of the Hill system.
			index = 0;
			// Plain String order, so uppercase sorts before lowercase: "C" < "Cl" < "H".
			while (index < elements.size() && elements.get(index).getSymbol().compareTo(element.getSymbol()) < 0)
				index++;
			elements.add(index, element);
			bondLists.add(index, new ArrayList<Pair<WeightedRange, Integer>>());
			// The counts array gets a zero gap at the new index; inserting at 1 into [6, 12] gives
			// [6, 0, 12] before the count is added.
			int[] grown = new int[counts.length + 1];
			System.arraycopy(counts, 0, grown, 0, index);
			System.arraycopy(counts, index, grown, index + 1, counts.length - index);
			counts = grown;
		}
		counts[index] += count;
		return index;
	}

	private static void addIsotope(ArrayList<Pair<WeightedRange, Integer>> list, WeightedRange isotope) {
		for (Pair<WeightedRange, Integer> pair : list) {
			// Compared by identity: the isotopes come from the element's own list, so equal
			// objects are the same instance.
			if (pair.getFirst() == isotope) {
				pair.setSecond(pair.getSecond() + 1);
				return;
			}
		}
		list.add(new Pair<WeightedRange, Integer>(isotope, 1));
	}

	/**
	 * The lists and array are the composition's own, so changes by callers alter it.
	 */
	public final ArrayList<Element2> getElements() {
		return elements;
	}

	public final int[] getCounts() {
		return counts;
	}

	public final ArrayList<ArrayList<Pair<WeightedRange, Integer>>> getBondLists() {
		return bondLists;
	}

	/**
	 * The mass fraction (0 to 1) of each element, from the standard atomic masses. An element with
	 * no known mass makes every fraction NaN.
	 */
	public final ArrayList<Pair<Element2, Float>> computePercentages() {
		double[] masses = new double[elements.size()];
		double total = 0;
		for (int i = 0; i < masses.length; i++) {
			Element2 element = elements.get(i);
			// Example: one C and four H give 12.011 and 4.032, total 16.043, so carbon is about
			// 0.749.
			masses[i] = element.getAtomicMass().getMeasure() == null ? Double.NaN
					: counts[i] * (Double) element.getAtomicMass().getMeasure().getValue();
			total += masses[i];
		}
		ArrayList<Pair<Element2, Float>> result = new ArrayList<Pair<Element2, Float>>(masses.length);
		// An empty composition returns an empty list, so the zero total is never divided by.
		for (int i = 0; i < masses.length; i++)
			result.add(new Pair<Element2, Float>(elements.get(i), (float) (masses[i] / total)));
		return result;
	}
}
