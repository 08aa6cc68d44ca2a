package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * Collapses the substituents of a molecule that are known abbreviations (the groups and aliases of
 * AbbreviationEntry, such as Ph or Boc) into labels. A substituent is the part of the molecule on
 * one side of an acyclic single bond; it is replaced by a label atom at the place of its first
 * atom, bonded as the substituent was, when its heavy atoms form the same graph as the group's
 * pattern and it joins the pattern at the pattern's first atom. Larger groups are tried first
 * (RuleComparator), and only substituents of two or more heavy atoms that are smaller than the
 * rest of the molecule are collapsed.
 */
public final class AbbreviationCollapser {

	/**
	 * Each group appears once, kept in RuleComparator order so that larger groups are tried first.
	 */
	private final ArrayList groups = new ArrayList();

	public AbbreviationCollapser() {
		HashSet seen = new HashSet();
		for (Object name : AbbreviationEntry.allNames()) {
			AbbreviationEntry group = AbbreviationEntry.find((String) name);
			// The same entry can come under several names, and every name in both maps is listed
			// twice, so each object is kept only once.
			if (group != null && group.getPattern() != null && seen.add(group)) {
				groups.add(group);
			}
		}
		Collections.sort(groups, new RuleComparator());
	}

	/**
	 * The molecule with its known substituents collapsed to labels, as a new molecule; the same
	 * molecule when nothing could be collapsed.
	 */
	public final DrawableMolecule collapse(DrawableMolecule molecule) {
		// The work is done on a copy, so the caller's molecule is never changed.
		DrawableMolecule result = molecule.copy();
		boolean changed = false;
		boolean found = true;
		// Each pass collapses one substituent, then the bonds are looked at again.
		while (found) {
			found = false;
			// The loop runs over a copy because replace changes the bond list.
			for (Object o : new ArrayList(result.getBonds())) {
				DrawableBond bond = (DrawableBond) o;
				// Only acyclic single bonds split the molecule into two sides.
				if (!bond.getRingList().isEmpty() || bond.getOrder().getOrderValue() != BondOrder.SINGLE.getOrderValue()) {
					continue;
				}
				for (int side = 0; side < 2 && !found; side++) {
					DrawableAtom root = (side == 0 ? bond.getStart() : bond.getEnd());
					DrawableAtom base = (DrawableAtom) bond.getOtherAtom(root);
					ArrayList part = bond.collectConnectedAtoms(root);
					// If the part reaches the other end of the bond, the bond does not split the
					// molecule there.
					if (part == null || part.contains(base)) {
						continue;
					}
					ArrayList heavy = heavyAtoms(part);
					// With 10 heavy atoms in all, a part of 4 is kept (4 < 6), but a part of 5 is
					// skipped (5 >= 5).
					if (heavy.size() < 2 || !heavy.contains(root) || heavy.size() >= heavyAtoms(result.getAtoms()).size() - heavy.size()) {
						continue;
					}
					AbbreviationEntry group = match(result, root, heavy);
					if (group != null) {
						replace(result, bond, root, base, part, group.getName());
						changed = true;
						found = true;
					}
				}
				if (found) {
					// The scan starts over, because the bond list has changed.
					break;
				}
			}
		}
		// The copy is returned only when something was collapsed; otherwise the caller gets back
		// the object it passed in.
		return changed ? result : molecule;
	}

	private static ArrayList heavyAtoms(ArrayList atoms) {
		ArrayList heavy = new ArrayList(atoms.size());
		for (Object o : atoms) {
			if (!Element2.HYDROGEN.getSymbol().equals(((Atom) o).getSymbol())) {
				heavy.add(o);
			}
		}
		return heavy;
	}

	/** The first (largest) group whose pattern the substituent's heavy atoms form, joined at the root. */
	private AbbreviationEntry match(DrawableMolecule molecule, DrawableAtom root, ArrayList heavy) {
		Molecule substituent = molecule.subMolecule(heavy);
		for (Object o : groups) {
			AbbreviationEntry group = (AbbreviationEntry) o;
			DrawableMolecule pattern = group.getPattern();
			ArrayList patternHeavy = heavyAtoms(pattern.getAtoms());
			if (patternHeavy.size() != heavy.size()) {
				continue;
			}
			// The pattern's first heavy atom is its point of attachment, so it has to match the
			// root.
			Atom first = (Atom) patternHeavy.get(0);
			if (!first.getSymbol().equals(root.getSymbol())) {
				continue;
			}
			// Comparing the root's degree is a cheap check that rules out groups before the
			// isomorphism test.
			if (degreeWithin(first, patternHeavy) != degreeWithin(root, heavy)) {
				continue;
			}
			if (new BlockMatcher(pattern.subMolecule(patternHeavy)).isIsomorphic(substituent)) {
				return group;
			}
		}
		return null;
	}

	private static int degreeWithin(Atom atom, ArrayList atoms) {
		int degree = 0;
		for (Object o : atom.getBonds()) {
			if (atoms.contains(((Bond) o).getOtherAtom(atom))) {
				degree++;
			}
		}
		return degree;
	}

	/** Takes the substituent out of the molecule and bonds a label atom in its place. */
	private static void replace(DrawableMolecule molecule, DrawableBond bond, DrawableAtom root, DrawableAtom base, ArrayList part, String name) {
		DrawableAtom label = new DrawableAtom(name);
		// The label takes the root's position.
		label.getLocation().set(root.getLocation());
		BondOrder order = bond.getOrder();
		for (Object o : new ArrayList(molecule.getBonds())) {
			DrawableBond b = (DrawableBond) o;
			// This also removes the bond to base. It is added back below with its original order
			// to the label.
			if (part.contains(b.getStart()) || part.contains(b.getEnd())) {
				molecule.getBonds().remove(b);
				b.removeFromAtoms();
			}
		}
		molecule.getAtoms().removeAll(part);
		molecule.getAtoms().add(label);
		// The label takes the place of the root, so it is bonded to base.
		molecule.getBonds().add(new DrawableBond(base, label, order));
	}
}
