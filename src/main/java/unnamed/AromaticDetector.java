/*
 * Marks a five- or six-membered ring aromatic when the electrons its atoms donate add up to
 * exactly six. applyRule asks electronContribution for each ring atom and gives up on the ring at
 * the first -1. electronContribution returns 1, 2 or -1 from the atom's element, bond count and
 * rounded bond order sum. A carbon with a double bond leading out of the ring makes it recurse
 * into the neighbouring ring, passing a depth counter that stops the search at depth three.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class AromaticDetector extends AromaticityChecker {
	@Override
	protected final void applyRule(Ring r) {
		int ringLength;
		// Any other ring size is left untouched, and its aromaticity type is not reset.
		if ((ringLength = r.getRingAtoms().size()) == 5 || ringLength == 6) {
			int ringSum = 0;
			for (Atom a : (ArrayList<Atom>) r.getRingAtoms()) {
				int eContrib;
				// One ineligible atom ends the whole ring, so the type is only set when every atom
				// is acceptable.
				if ((eContrib = this.electronContribution(a, r, 0)) == -1) {
					return;
				}
				ringSum += eContrib;
			}

			// Six atoms giving 1 each sum to 6, as do four atoms giving 1 plus one giving 2; a
			// ring with two 2-donors in a five-ring sums to 7 and stays unmarked.
			if (ringSum == 6) {
				r.setAromaticityType(AromaticityType.AROMATIC);
			}

		}
	}

	private int electronContribution(Atom a, Ring r, int steps) {
		Element2 e;
		// Carbon and nitrogen pass for any ring; oxygen and sulfur pass only when the ring has
		// five atoms.
		if ((e = ElementRegistry.bySymbol.get(a.getSymbol())) != Element2.CARBON && e != Element2.NITROGEN && (r.getRingAtoms().size() != 5 || e != Element2.OXYGEN && e != Element2.SULFUR)) {
			return -1;
		}
		int bondCount = a.getBonds().size();
		int neighborDegreeSum = Math.round(a.getBondOrderSum());
		// A nitrogen whose order sum is 5 is scored as if the sum were 4, and under the MDL
		// valence model one with a single hydrogen counts as three bonds.
		if (e == Element2.NITROGEN && neighborDegreeSum == 5) {
			if (Preferences.mdlValenceModel.value && a.getTotalHydrogenCount() == 1) {
				bondCount = 3;
			}

			neighborDegreeSum = 4;
		}

		if (bondCount > 3) {
			return -1;
		}
		switch (e) {
			case CARBON:
				// Carbon with three bonds and an order sum of 4 carries exactly one double bond
				// and donates 1; any other carbon falls through to -1.
				if (bondCount == 3 && neighborDegreeSum == 4) {
					// exocyclic double bonds must lead into another aromatic ring
					for (Bond b : a.getBonds()) {
						if (b.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue() && !r.getBonds().contains(b)) {
							if (b.getRingList().isEmpty()) {
								return -1;
							}
							Atom other = b.getOtherAtom(a);
							Element2 otherElement;
							if ((otherElement = ElementRegistry.bySymbol.get(other.getSymbol())) != Element2.CARBON && otherElement != Element2.NITROGEN && otherElement != Element2.OXYGEN && otherElement != Element2.SULFUR) {
								return -1;
							}
							boolean found = false;
							for (Bond next : other.getBonds()) {
								if (next == b || next.getRingList().isEmpty()) {
									continue;
								}
								// At depth three any further ring bond is accepted without
								// checking it, which bounds the recursion.
								if (steps == 3) {
									found = true;
									break;
								}
								Atom beyond = next.getOtherAtom(other);
								for (Ring ring : next.getRingList()) {
									int contribution;
									// The ring beyond counts when that atom donates 1, or donates
									// 2 inside a five-membered ring.
									if ((contribution = this.electronContribution(beyond, ring, steps + 1)) != 1 && (ring.getRingAtoms().size() != 5 || contribution != 2)) {
										continue;
									}
									found = true;
									break;
								}
							}
							if (!found && (otherElement != Element2.HYDROGEN || otherElement != Element2.CARBON)) {
								return -1;
							}
						}
					}
					return 1;
				}
				break;
			case NITROGEN:
				// Nitrogen with one more order than bonds has a double bond and donates 1; equal
				// counts mean a lone pair and donate 2.
				if (bondCount + 1 == neighborDegreeSum) {
					return 1;
				}

				if (bondCount == neighborDegreeSum) {
					return 2;
				}
				break;
			case OXYGEN:
			case SULFUR:
				// Oxygen and sulfur must have exactly two bonds, then follow the same 1-or-2 rule
				// as nitrogen.
				if (bondCount == 2) {
					if (bondCount + 1 == neighborDegreeSum) {
						return 1;
					}

					if (bondCount == neighborDegreeSum) {
						return 2;
					}
				}
				break;
			default:
				break;
		}
		return -1;
	}
}
