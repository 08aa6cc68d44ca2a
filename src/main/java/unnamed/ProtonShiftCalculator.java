/*
 * Predicts a proton's chemical shift as a sum of additive terms, kept in the inherited totalShift
 * and contributions list. A breadth-first walk of up to eight bonds writes a text label for each
 * atom it reaches and builds an electronegativity sum. The start atom's type then picks a base
 * ShiftRule, whose component terms are matched against those labels. Fixed corrections follow for
 * ring anisotropy, diastereotopic CH2 hydrogens, exchange on N, O or F, ring strain and aromatic
 * ring effects. It depends on calculateShift having cleared selection flags, and on typeProvider
 * results being indexed like the molecule's atom list.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

public final class ProtonShiftCalculator extends BaseShiftCalculator {
	private final AtomTypeProvider typeProvider;

	public ProtonShiftCalculator(NmrSpectrumPredictor context, AtomTypeProvider typeProvider) {
		super(context);
		this.typeProvider = typeProvider;
	}

	/**
	 * Several later steps treat the far end of the atom's first bond as its attached atom, so the
	 * atom is expected to have at least one bond.
	 */
	@Override public final void computeContributions() {
		final ArrayList neighborhoodSymbols = new ArrayList();
		final ArrayDeque deque = new ArrayDeque();

		// Each queue entry pairs an atom with the path prefix built so far; the start atom gets an
		// empty prefix.
		deque.offer(new Pair(this.atom, ""));

		// Index is reused as the distance in bonds from the start atom, and selected marks atoms
		// already queued.
		this.atom.setIndex(0);
		this.atom.setSelected(true);

		float ringSum = 0.0f;

		while (!deque.isEmpty()) {
			final Pair pair = (Pair)deque.poll();
			final Atom currentAtom = (Atom)pair.getFirst();

			if (currentAtom != this.atom) {
				// Add the distance, path, type label and symbol of the current atom to the list
				final StringBuilder buffer = new StringBuilder();
				// Label is distance, path prefix, type label, then symbol in parentheses: a
				// neighbour one bond away with an empty prefix gives "1" + label + "(C)".
				buffer.append(currentAtom.getIndex());
				buffer.append((String)pair.getSecond());

				// The atom's position in its molecule's atom list selects its entry in the type
				// results.
				final NmrAtomType type = this.typeProvider.getResults()[currentAtom.getMolecule().getAtoms().indexOf(currentAtom)];

				buffer.append(type.getLabel());
				buffer.append('(').append(currentAtom.getSymbol()).append(')');
				neighborhoodSymbols.add(buffer.toString());

				// Hydrogens and symbols missing from ElementTable add nothing to the
				// electronegativity sum.
				if (ElementTable.bySymbol.containsKey(currentAtom.getSymbol()) && !currentAtom.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
					MeasureSetting setting = ElementTable.bySymbol.get(currentAtom.getSymbol()).getSetting().getPauling();
					if (setting.getMeasure() != null) {
						// Weight is 0.5^(8+distance), so an atom one bond away counts 1/512 of its
						// value and each further bond halves that; a value of 3.44 at distance 1
						// adds about 0.0067.
						ringSum += (Double) setting.getMeasure().getValue() * Math.pow(0.5d, 8 + currentAtom.getIndex());
					}
				}
			}

			// Atoms at distance 8 are labelled but not expanded, which caps the walk at eight
			// bonds.
			if (currentAtom.getIndex() < 8) {
				for (final Bond bond : currentAtom.getBonds()) {
					final Atom neighborAtom = bond.getOtherAtom(currentAtom);
					
					// A neighbour is queued if not yet selected, or if it is a ring atom exactly
					// one bond further out; ring atoms reached by two equally short paths are then
					// queued and labelled once per path.
					if (!neighborAtom.isSelected() || neighborAtom.getIndex() == currentAtom.getIndex() + 1 && !neighborAtom.getRings().isEmpty()) {
						neighborAtom.setSelected(true);

						final StringBuilder buffer = new StringBuilder();

						// Only for a hydrogen start atom at distance 1 or 2: the current atom's
						// first double bond, if not aromatic, gives the new neighbour's geometry
						// relative to the start hydrogen.
						if (this.atom.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
							if (currentAtom.getIndex() == 1 || currentAtom.getIndex() == 2) {
								Bond doubleBond = null;

								for (final Bond adjacentBond : currentAtom.getBonds()) {
									if (adjacentBond.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue()) {
										doubleBond = adjacentBond;
										break;
									}
								}

								if (doubleBond != null) {
									if (!doubleBond.isAromatic()) {
										final Anchor anchor = new Anchor(doubleBond);
	
										if (anchor.isValid()) {
											anchor.init();
											final DoubleBondConfig config = anchor.configure(new Atom[]{this.atom, neighborAtom});
											// A null configuration or any other value leaves the
											// tag empty.
											if (config != null) switch (config) {
												case GEMINAL:
												buffer.append("gem");break;
												case CIS:
												buffer.append("cis");break;
												case TRANS:
												buffer.append("trans");break;
											}
										}
									}
								}
							}
						}

						// Distance is set when queued, so it is already in place for the re-entry
						// test above when later atoms look at this one.
						neighborAtom.setIndex(currentAtom.getIndex() + 1);

						// A neighbour's prefix is its geometry tag, then its parent's prefix, then
						// '|' if the bond is aromatic.
						buffer.append((String)pair.getSecond());
						if (bond.isAromatic()) buffer.append('|');
						deque.offer(new Pair(neighborAtom, buffer.toString()));
					}
				}
			}
		}

		final NmrAtomType environment = this.typeProvider.getResults()[this.atom.getMolecule().getAtoms().indexOf(this.atom)];

		ArrayList list = null;

		// Only the first rule targeting this type is used; if none matches, no base term is added
		// and component matching is skipped.
		for (ShiftRule shiftRule : ShiftRule.getAll()) {
			if (shiftRule.getTarget() == environment) {
				float amount = shiftRule.getWeight();
				String name = shiftRule.getLabel();
				String targetString = shiftRule.getTarget().getLabel();

				// For an oxime type whose attached atom is carbon, the base is lowered by 1.5 and
				// relabelled.
				if (environment == NmrAtomType.OXIME) {
					final Atom neighborAtom = this.atom.getBonds().iterator().next().getOtherAtom(this.atom);
					
					if (neighborAtom.getSymbol().equals(Element2.CARBON.getSymbol())) {
						amount -= 1.5f;
						name = "H-C=N-OH";
						targetString = "an aldehyde oxime hydrogen";
					}
				}

				list = shiftRule.getComponents();
				this.totalShift += amount;
				this.contributions.add(new ShiftContribution("BASE", name, amount, new String[]{targetString}, null));
				break;
			}
		}

		if (list != null) {
			final Iterator contributionIterator = list.iterator();

			while (contributionIterator.hasNext()) {
				final ShiftContribution contribution = (ShiftContribution)contributionIterator.next();

				boolean isValid = true;

				// A component repeats while all its required labels remain and none of its
				// excluded labels is present; each application removes one copy of each required
				// label, so a label present twice lets the component apply twice.
				while (isValid) {
					final String[] requiredSymbols = contribution.getRequiredSymbols();
					for (String requiredSymbol : requiredSymbols) {
						if (!neighborhoodSymbols.contains(requiredSymbol)) {
							isValid = false;
							break;
						}
					}
	
					if (isValid) {
						final String[] excludedSymbols = contribution.getExcludedSymbols();
						boolean containsExcluded = false;
	
						for (final String excludedSymbol : excludedSymbols) {
							if (neighborhoodSymbols.contains(excludedSymbol)) {
								containsExcluded = true;
								break;
							}
						}
	
						if (!containsExcluded) {
							final String[] consumedSymbols = contribution.getRequiredSymbols();
							for (String consumedSymbol : consumedSymbols) neighborhoodSymbols.remove(consumedSymbol);
							this.contributions.add(contribution);
							this.totalShift += contribution.getValue();
						} else {
							isValid = false;
						}
					}
				}
			}
		}

		// This entry is added even when the sum is zero.
		this.totalShift += ringSum;
		this.contributions.add(new ShiftContribution(null, "Electronegativity Differentiation", ringSum, null, null));

		// Anisotropic effect
		float ringAnisotropy = 0.0f;
		int aromaticBalance = 0;
		int alicyclicBalance = 0;

		// The second molecule's rings feed aromaticBalance and the atom's own molecule's rings
		// feed alicyclicBalance: aromatic +1, antiaromatic -1, others 0.
		if (this.context.getSecondMolecule() != null) {
			for (final Ring ring : this.context.getSecondMolecule().getRings()) {
				switch (ring.getAromaticity()) {
					case ANTIAROMATIC: aromaticBalance--;break;
					case AROMATIC: aromaticBalance++;break;
				}
			}
		}

		for (final Ring ring : this.atom.getMolecule().getRings()) {
			switch (ring.getAromaticity()) {
				case ANTIAROMATIC: alicyclicBalance--;break;
				case AROMATIC: alicyclicBalance++;break;
			}
		}

		if (alicyclicBalance != 0 || aromaticBalance != 0) {
			final float ratio = this.context.getOffset();
			final float temp = ratio + 1.0f;

			// With offset r and t = r+1 this is aromaticBalance·r/t + alicyclicBalance/t, capped
			// at 0.5; r = 1 with one aromatic ring in each molecule gives 0.5 + 0.5 = 1.0, capped
			// to 0.5.
			final float genericAnisotropy = aromaticBalance * (temp - 1.0f) / temp + alicyclicBalance / temp;
			ringAnisotropy = Math.min(0.5f, genericAnisotropy);
			// When the attached atom is not aromatic the capped value is multiplied by -3, so 0.5
			// becomes -1.5.
			if (!this.atom.getBonds().iterator().next().getOtherAtom(this.atom).isAromatic()) ringAnisotropy *= -3.0f;

			this.contributions.add(new ShiftContribution(null, "Anisotropic Effects", ringAnisotropy, null, null));
		}

		this.totalShift += ringAnisotropy;

		// Diastereotopic Effect
		float diastereotopic = 0.0f;
		final Atom boundAtom = this.atom.getBonds().iterator().next().getOtherAtom(this.atom);

		// Only a four-bonded carbon with two hydrogens qualifies; x becomes the other hydrogen.
		if (boundAtom.getBonds().size() == 4 && boundAtom.getTotalHydrogenCount() == 2 && boundAtom.getSymbol().equals(Element2.CARBON.getSymbol())) {
			Atom x = null;

			for (final Bond bond : boundAtom.getBonds()) {
				final Atom bondedAtom = bond.getOtherAtom(boundAtom);
				if (bondedAtom != this.atom && bondedAtom.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
					x = bondedAtom;
					break;
				}
			}

			for (final Bond bond : boundAtom.getBonds()) {
				// If any atom bonded to that carbon is a stereocentre, the hydrogen earlier in the
				// atom list gets +0.15 and the later one -0.15.
				if (new TetrahedralStereo(bond.getOtherAtom(boundAtom)).isStereoCenter()) {
					if (this.atom.getMolecule().getAtoms().indexOf(this.atom) < this.atom.getMolecule().getAtoms().indexOf(x)) {
						diastereotopic = 0.15f;
					} else {
						diastereotopic = -0.15f;
					}

					this.contributions.add(new ShiftContribution(null, "Diastereotopic", diastereotopic, null, null));
					break;
				}
			}
		}

		this.totalShift += diastereotopic;

		// Rapid Exchange
		float rapidExchange = 0.0f;
		final Atom exchangeAtom = this.atom.getBonds().iterator().next().getOtherAtom(this.atom);
		boolean nextToAromatic = false;

		for (final Bond bond : exchangeAtom.getBonds()) {
			if (bond.getOtherAtom(exchangeAtom).isAromatic()) {
				nextToAromatic = true;
				break;
			}
		}

		if (exchangeAtom.getSymbol().equals(Element2.NITROGEN.getSymbol()) || exchangeAtom.getSymbol().equals(Element2.OXYGEN.getSymbol()) || exchangeAtom.getSymbol().equals(Element2.FLUORINE.getSymbol())) {
			// Applies when the attached atom is N, O or F and scales with temperature as 3·T/500;
			// T = 300 gives 1.8.
			rapidExchange = 3.0f * this.context.getTemperature() / 500.0f;
			this.contributions.add(new ShiftContribution(null, "Rapid Exchange", rapidExchange, null, null));

			// An extra 3.0 when the attached atom also bonds to an aromatic atom.
			if (nextToAromatic) {
				rapidExchange += 3.0f;
				this.contributions.add(new ShiftContribution(null, "Next to Aromatic", 3.0f, null, null));
			}
		}

		this.totalShift += rapidExchange;

		// Ring Strain of non-aromatic rings by ring size
		float ringStrain = 0.0f;

		for (final Ring ring : this.atom.getBonds().iterator().next().getOtherAtom(this.atom).getRings()) {
			// Each non-aromatic ring holding the attached atom adds by size: 3 gives -1.0, 4 gives
			// +0.7, 6 gives +0.2, other sizes below 10 give +0.3, and 10 or more give nothing.
			if (ring.getAromaticity() == AromaticityType.NONE) switch (ring.getAtoms().size()) {
				case 3: ringStrain -= 1.0f;break;
				case 4: ringStrain += 0.7;break;
				case 6: ringStrain += 0.2;break;
				default:
					if (ring.getAtoms().size() < 10) ringStrain += 0.3;
			}
		}

		if (ringStrain != 0.0f) this.contributions.add(new ShiftContribution(null, "Ring Strain", ringStrain, null, null));

		this.totalShift += ringStrain;

		// Heteroatom Nodal Effect and Ring Contribution
		float ringContribution = 0.0f;
		float arSum = 0.0f;
		int heteroRingAtomCount = 0;

		// Sums every contribution so far whose name ends in "(Ar)", and counts those whose fourth
		// character differs from the carbon symbol's first letter.
		for (final ShiftContribution contribution : this.contributions) {
			if (contribution.getName().endsWith("(Ar)")) {
				arSum += contribution.getValue();

				if (contribution.getName().charAt(3) != Element2.CARBON.getSymbol().charAt(0)) heteroRingAtomCount++;
			}
		}

		// Exactly two counted entries add -arSum/4; otherwise, if no "(Ar)" value was summed, the
		// remaining ring terms are skipped.
		if (heteroRingAtomCount == 2) {
			ringContribution = -arSum / 4.0f;
			this.contributions.add(new ShiftContribution(null, "Heteroatom Nodal Effect", ringContribution, null, null));
		} else if (arSum == 0.0f) return;

		boolean hasFiveRing = false;
		final Atom ringNeighbor = this.atom.getBonds().iterator().next().getOtherAtom(this.atom);

		for (final Ring ring : ringNeighbor.getRings()) {
			if (ring.getAromaticity() == AromaticityType.AROMATIC && ring.getAtoms().size() == 5) hasFiveRing = true;
		}

		if (hasFiveRing) {
			// Moves the running total one sixth of the way toward zero; a total of 7.2 with no
			// nodal term gives -1.2.
			final float fiveRingCorrection = -(ringContribution + this.totalShift) / 6.0f;
			ringContribution += fiveRingCorrection;

			this.contributions.add(new ShiftContribution(null, "5 Membered Aromatic Ring", fiveRingCorrection, null, null));
		}


		// Runs only when the attached atom is in exactly one ring. For each neighbour of it that
		// has no hydrogen and bonds to a non-carbon atom in that same ring, each acyclic
		// substituent adds +0.4 if it has a multiple bond to another atom, else -0.4.
		if (ringNeighbor.getRings().size() == 1) for (final Bond bond : ringNeighbor.getBonds()) {
			final Atom adjacentAtom = bond.getOtherAtom(ringNeighbor);

			boolean hasRingAttached = false;
			boolean hasHydrogen = false;

			for (final Bond innerBond : adjacentAtom.getBonds()) {
				final Atom otherAtom = innerBond.getOtherAtom(adjacentAtom);

				if (otherAtom.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
					hasHydrogen = true;
				} else if (otherAtom != ringNeighbor && otherAtom.getRings().size() == 1 && otherAtom.getRings().iterator().next() == ringNeighbor.getRings().iterator().next()) {
					if (!otherAtom.getSymbol().equals(Element2.CARBON.getSymbol())) hasRingAttached = true;
				}
			}

			if (hasRingAttached && !hasHydrogen) for (final Bond innerBond : adjacentAtom.getBonds()) {
				final Atom otherAtom = innerBond.getOtherAtom(adjacentAtom);

				if (otherAtom != ringNeighbor) {
					if (otherAtom.getRings().size() == 0) {
						boolean hasDoubleBond = false;
						for (final Bond outerBond : otherAtom.getBonds()) {
							final Atom outerAtom = outerBond.getOtherAtom(otherAtom);
							if (outerAtom != adjacentAtom && outerBond.getOrder().getOrderValue() > BondOrder.SINGLE.getOrderValue()) {
								hasDoubleBond = true;
								break;
							}
						}

						final float induction = 0.4f * (hasDoubleBond ? 1 : -1);
						ringContribution += induction;

						this.contributions.add(new ShiftContribution(null, "Substituent Induction Effect", induction, null, null));
					}
				}
			}
		}

		// All ring terms reach the total together here.
		this.totalShift += ringContribution;
	}
}
