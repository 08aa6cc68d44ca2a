/*
 * Assigns explicit single and double bonds to a molecule's resonance bonds (a Kekulé structure).
 * setMolecule first precomputes, for every ring atom, a preferred and alternative BondOption, and
 * adjusts them for isolated rings whose electron count is not aromatic. kekulize then works on a
 * copy, removes bonds of atoms that cannot take a double bond, splits the rest into connected
 * parts and hands each to placeDoubleBonds. placeDoubleBonds recursively sets bonds to DOUBLE
 * while deleting matched atoms from the part. The resulting orders are written back to the
 * original bonds, or recorded as BondTypeChange edits when a selection was given. bondPairs is
 * read by kekulize, so setMolecule must have run for the current molecule.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class Kekulizer {
	/**
	 * Journal reference for the method, built once in the static block.
	 */
	public static final Reference citation;
	private Molecule molecule;
	/**
	 * When non-null, only bonds whose original Bond is contained here are kekulized, and results
	 * go to changes instead of the molecule.
	 */
	private ArrayList selectedAtoms;

	/**
	 * BondTypeChange edits, created only in selection mode; otherwise it stays null.
	 */
	private ArrayList changes;
	/**
	 * Indexed like molecule.getAtoms(); null for atoms outside rings or with no applicable option,
	 * else [0] is the chosen option and [1] the alternative.
	 */
	private BondOption[][] bondPairs;
	private AppFrame editContext;

	/**
	 * Leaves molecule null, so kekulize does nothing until setMolecule is called.
	 */
	public Kekulizer() {
	}

	public Kekulizer(AppFrame editContext, Molecule molecule, ArrayList selectedAtoms) {
		this(molecule);
		this.editContext = editContext;
		this.selectedAtoms = selectedAtoms;
	}

	public Kekulizer(Molecule molecule) {
		this.setMolecule(molecule);
	}

	private void assignBondOrders(Molecule molecule) {
		this.bondPairs = null;
		if (molecule == null) {
			return;
		}
		// Without rings bondPairs stays null, and kekulize then finds no option for any atom.
		if (molecule.getRings().isEmpty()) {
			return;
		}
		this.bondPairs = new BondOption[molecule.getAtoms().size()][];
		for (int i = 0; i < molecule.getAtoms().size(); i++) {
			Atom atom;
			if ((atom = (Atom) molecule.getAtoms().get(i)).getRings().isEmpty()) {
				continue;
			}
			BondOption first = null;

			BondOption second = null;

			BondOption[] options;
			int optionCount = (options = BondOption.values()).length;

			// Keeps the first two options, in enum order, that apply to the atom.
			for (int j = 0; j < optionCount; ++j) {
				BondOption bond;
				if (!(bond = options[j]).appliesTo(atom)) continue;
				if (first != null) {
					second = bond;
					break;
				}
				first = bond;
			}

			// prefer the primary option when only the second one is primary
			if (second != null && second.isPrimary() && !first.isPrimary()) {
				BondOption swap = first;
				first = second;
				second = swap;
			}

			this.bondPairs[i] = first == null ? null : (second == null ? new BondOption[]{first} : new BondOption[]{first, second});
		}

		Iterator ringIter = molecule.getRings().iterator();

		while (ringIter.hasNext()) {
			Ring ring = (Ring) ringIter.next();
			// A ring counts as isolated only if every bond belongs to just that ring; fused rings
			// are never adjusted.
			boolean isolated = true;
			Iterator ringBondIter = ring.getBonds().iterator();

			while (ringBondIter.hasNext()) {
				Bond ringBond;
				if ((ringBond = (Bond) ringBondIter.next()).getRingList().size() != 1) {
					isolated = false;
					break;
				}
			}

			if (isolated) {
				int electrons = 0;
				ArrayList ambiguous = new ArrayList(ring.getRingAtoms().size());
				ArrayList indices = new ArrayList(ring.getRingAtoms().size());

				Iterator ringAtomIter = ring.getRingAtoms().iterator();

				while (ringAtomIter.hasNext()) {
					Atom ringAtom = (Atom) ringAtomIter.next();
					int index = molecule.getAtoms().indexOf(ringAtom);
					indices.add(Integer.valueOf(index));
					BondOption[] atomOptions;
					// An atom with no option marks the ring with -1, so no adjustment happens.
					if ((atomOptions = this.bondPairs[index]) == null) {
						electrons = -1;
						break;
					}

					if (atomOptions.length > 1) {
						ambiguous.add(Integer.valueOf(index));
					}

					// The electron count uses only each atom's current first choice.
					electrons += atomOptions[0].getContribution();
				}

				if (electrons > 0 && !ambiguous.isEmpty()) {
					AromaticityType type;
					// For a non-aromatic count, the ambiguous atom with the most non-primary
					// neighbours swaps its two options; strict greater-than keeps the earliest
					// atom on ties.
					if ((type = AromaticityChecker.classifyAromaticity(electrons)) == AromaticityType.NONE) {
						// swap the options of the ambiguous atom with the most non-primary neighbours
						int bestCount = -1;
						int bestIndex = -1;
						Iterator candidateIter = ambiguous.iterator();

						while (candidateIter.hasNext()) {
							int candidate = ((Integer) candidateIter.next()).intValue();
							Atom candidateAtom = (Atom) molecule.getAtoms().get(candidate);
							int count = 0;
							Iterator neighborIter = candidateAtom.getBonds().iterator();

							while (neighborIter.hasNext()) {
								Bond neighborBond;
								Atom neighbor = (neighborBond = (Bond) neighborIter.next()).getOtherAtom(candidateAtom);
								BondOption[] neighborOptions;
								if ((neighborOptions = this.bondPairs[molecule.getAtoms().indexOf(neighbor)]) != null && !neighborOptions[0].isPrimary()) {
									++count;
								}
							}

							if (count > bestCount) {
								bestCount = count;
								bestIndex = candidate;
							}
						}

						// bestIndex is always set here because ambiguous is non-empty and any
						// count beats -1.
						BondOption swap = this.bondPairs[bestIndex][0];
						this.bondPairs[bestIndex][0] = this.bondPairs[bestIndex][1];
						this.bondPairs[bestIndex][1] = swap;
					} else if (type == AromaticityType.ANTIAROMATIC) {
						// For an antiaromatic count, the first adjacent pair of ambiguous atoms
						// that both prefer C2M is switched to C3M alone, and the scan stops.
						for (int position = 0; position < ring.getRingAtoms().size(); ++position) {
							// The ring is treated as closed, so in a six-ring position 0 is paired
							// with position 5.
							int previous = position == 0 ? ring.getRingAtoms().size() - 1 : position - 1;
							Atom current = (Atom) ring.getRingAtoms().get(position);
							Atom atom1 = (Atom) ring.getRingAtoms().get(previous);
							int index1 = molecule.getAtoms().indexOf(current);
							int index2 = molecule.getAtoms().indexOf(atom1);
							if (ambiguous.contains(index1) && ambiguous.contains(index2)) {
								BondOption pairIdx1 = this.bondPairs[index1][0];
								BondOption pairIdx2 = this.bondPairs[index2][0];
								if (pairIdx1 == BondOption.C2M && pairIdx2 == BondOption.C2M) {
									this.bondPairs[index1] = new BondOption[]{BondOption.C3M};
									this.bondPairs[index2] = new BondOption[]{BondOption.C3M};
									break;
								}
							}
						}
					}
				}
			}
		}

	}

	/**
	 * Recomputes bondPairs on every call, replacing the previous table.
	 */
	public final void setMolecule(Molecule molecule) {
		this.molecule = molecule;
		this.assignBondOrders(molecule);
	}

	public final void kekulize() {
		// A disabled molecule is left untouched and changes keeps its previous value.
		if (molecule == null || !molecule.isEnabled()) {
			return;
		}
		if (this.selectedAtoms != null) {
			this.changes = new ArrayList();
		}

		// Maps each clone bond to the original bond at the same list index; all orders are later
		// copied back through this map.
		HashMap bondMap2 = new HashMap(molecule.getBonds().size());
		Molecule clone = molecule.copy();

		int bondEntry;
		// Each clone atom is tagged with its index so bondPairs can still be found once atoms move
		// into separate components.
		for (bondEntry = 0; bondEntry < clone.getAtoms().size(); ++bondEntry) {
			((Atom) clone.getAtoms().get(bondEntry)).getProperties().put("kekulizer_index", Integer.toString(bondEntry));
		}

		for (bondEntry = 0; bondEntry < molecule.getBonds().size(); ++bondEntry) {
			bondMap2.put((Bond) clone.getBonds().get(bondEntry), (Bond) molecule.getBonds().get(bondEntry));
		}

		// The clone is enabled and its rings refreshed so ring lists are current before the
		// exclusion checks.
		clone.setEnabled(true);
		clone.refreshRings();
		boolean allSingle = true;
		ArrayList pairIndex = new ArrayList(clone.getBonds().size());

		Iterator bondIter = clone.getBonds().iterator();

		// pairIndex gathers every non-resonance bond, and allSingle stays true only if every bond
		// is SINGLE; any resonance or multiple bond clears it.
		while (bondIter.hasNext()) {
			Bond bond;
			if ((bond = (Bond) bondIter.next()).getOrder() != BondOrder.RESONANCE) {
				pairIndex.add(bond);
			}

			if (bond.getOrder() != BondOrder.SINGLE) {
				allSingle = false;
			}
		}

		ArrayList excludedBonds = new ArrayList();
		Iterator atomIter = clone.getAtoms().iterator();

		while (atomIter.hasNext()) {
			Atom atom = (Atom) atomIter.next();
			boolean hasMultiple = false;

			int pair2 = 0;
			Iterator atomBondIter = atom.getBonds().iterator();

			// hasMultiple flags a real multiple bond; pair2 sums floored orders only of bonds seen
			// before that, so it is complete only when hasMultiple is false.
			while (atomBondIter.hasNext()) {
				Bond option;
				if ((option = (Bond) atomBondIter.next()).getOrder().getOrderValue() > BondOrder.SINGLE.getOrderValue() && option.getOrder() != BondOrder.RESONANCE) {
					hasMultiple = true;
					break;
				}

				pair2 = (int) ((double) pair2 + Math.floor(option.getOrder().getOrderValue()));
			}

			int exclude = 0;
			int optionIndex;
			// The atom's first-choice option, or null when it has no tag or no entry.
			BondOption atomOption = (optionIndex = atom.getProperties().containsKey("kekulizer_index") ? Integer.parseInt((String) atom.getProperties().get("kekulizer_index")) : -1) != -1 && this.bondPairs != null && this.bondPairs[optionIndex] != null ? this.bondPairs[optionIndex][0] : null;
			int activeBonds = atom.getBonds().size();
			Iterator zeroIter = atom.getBonds().iterator();

			// Zero-order bonds do not count toward the three-bond limit.
			while (zeroIter.hasNext()) {
				if (((Bond) zeroIter.next()).getOrder().getOrderValue() == BondOrder.ZERO.getOrderValue()) {
					--activeBonds;
				}
			}

			// An atom is excluded if it has over three active bonds, a multiple bond its option
			// cannot absorb, an unknown element, or no free valence.
			if (activeBonds > 3) {
				exclude = 1;
			} else if (hasMultiple && (atomOption == null || !atomOption.reducesDoubles())) {
				exclude = 1;
			} else if (!ElementRegistry.bySymbol.containsKey(atom.getSymbol())) {
				exclude = 1;
			} else if (ChemUtils.getMinLocant(atom.getSymbol()) - pair2 + Math.round(atom.getCharge()) - (atom.getExplicitHydrogens() == -1 ? 0 : atom.getExplicitHydrogens()) <= 0) {
				exclude = 1;
			}

			// carbanions in five-membered rings are left out
			if (exclude == 0 && atom.getSymbol().equals(Element2.CARBON.getSymbol()) && atom.getCharge() == -1.0F && !atom.getRings().isEmpty()) {
				boolean inFiveRing = false;
				Iterator atomRingIter = atom.getRings().iterator();

				while (atomRingIter.hasNext()) {
					if (((Ring) atomRingIter.next()).getRingAtoms().size() == 5) {
						inFiveRing = true;
						break;
					}
				}

				if (inFiveRing) {
					exclude = 1;
				}
			}

			if (exclude == 0 && atomOption != null) {
				// A C3M atom stays only when every neighbour also prefers C3M.
				if (atomOption == BondOption.C3M) {
					Iterator neighborIter = atom.getBonds().iterator();

					while (neighborIter.hasNext()) {
						Atom neighbor = ((Bond) neighborIter.next()).getOtherAtom(atom);
						int neighborIndex;
						BondOption neighborOption = (neighborIndex = neighbor.getProperties().containsKey("kekulizer_index") ? Integer.parseInt((String) neighbor.getProperties().get("kekulizer_index")) : -1) != -1 && this.bondPairs != null && this.bondPairs[neighborIndex] != null ? this.bondPairs[neighborIndex][0] : null;
						if (neighborOption != BondOption.C3M) {
							exclude = 1;
							break;
						}
					}
				}

				// pair2 is reused to count existing double bonds; an option that reducesDoubles
				// forgives one, and any left over or a non-primary option excludes the atom.
				if (exclude == 0) {
					pair2 = 0;
					Iterator doubleIter = atom.getBonds().iterator();

					while (doubleIter.hasNext()) {
						Bond doubleBond;
						if ((doubleBond = (Bond) doubleIter.next()).getOrder() == BondOrder.DOUBLE) {
							++pair2;
						}
					}

					if (atomOption.reducesDoubles()) {
						--pair2;
					}

					if (!atomOption.isPrimary() || pair2 > 0) {
						exclude = 1;
					}
				}
			}

			// Resonance bonds of an excluded atom become SINGLE, and every bond of that atom
			// leaves the graph, though it stays in bondMap2 and its order is still copied back.
			if (exclude != 0) {
				Iterator removeIter = atom.getBonds().iterator();

				while (removeIter.hasNext()) {
					Bond bond;
					if ((bond = (Bond) removeIter.next()).getOrder() == BondOrder.RESONANCE) {
						bond.setOrder(BondOrder.SINGLE);
					}
					excludedBonds.add(bond);
				}
			}
		}

		if (!excludedBonds.isEmpty()) {
			clone.getBonds().removeAll(excludedBonds);
		}

		// When real multiple bonds exist, only resonance bonds remain as candidates, reset to
		// SINGLE so placement starts clean.
		if (!allSingle) {
			clone.getBonds().removeAll(pairIndex);
			Iterator singleIter = clone.getBonds().iterator();

			while (singleIter.hasNext()) {
				((Bond) singleIter.next()).setOrder(BondOrder.SINGLE);
			}
		}

		if (this.selectedAtoms != null) {
			// Walking backwards keeps the remaining indices valid while bonds are removed.
			for (int i = clone.getBonds().size() - 1; i >= 0; --i) {
				if (!this.selectedAtoms.contains(bondMap2.get(clone.getBonds().get(i)))) {
					clone.getBonds().remove(i);
				}
			}
		}

		// pairIndex is reused to hold the parts with more than one atom; single atoms cannot take
		// a double bond.
		pairIndex = new ArrayList();
		if (clone.isDisconnected()) {
			Iterator componentIter = clone.getComponents().iterator();

			while (componentIter.hasNext()) {
				Molecule component;
				if ((component = (Molecule) componentIter.next()).getAtoms().size() > 1) {
					pairIndex.add(component);
				}
			}
		} else if (clone.getAtoms().size() > 1) {
			pairIndex.add(clone);
		}

		Iterator partIter = pairIndex.iterator();

		while (partIter.hasNext()) {
			this.placeDoubleBonds((Molecule) partIter.next());
		}

		// Only bonds whose order changed are written back; in selection mode only selected
		// originals produce edits.
		for (Iterator entryIter = bondMap2.entrySet().iterator(); entryIter.hasNext();) {
			Map.Entry entry;
			if (((Bond) (entry = (Map.Entry) entryIter.next()).getKey()).getOrder() != ((Bond) entry.getValue()).getOrder()) {
				if (this.selectedAtoms != null) {
					if (this.selectedAtoms.contains(entry.getValue())) {
						this.changes.add(new BondTypeChange(this.editContext, (Bond) entry.getValue(), ((Bond) entry.getKey()).getOrder()));
					}
				} else {
					((Bond) entry.getValue()).setOrder(((Bond) entry.getKey()).getOrder());
				}
			}
		}

		// Two properties are removed from every original atom once the orders are written back.
		atomIter = this.molecule.getAtoms().iterator();

		while (atomIter.hasNext()) {
			Atom atom = (Atom) atomIter.next();
			atom.getProperties().remove("EXPLICIT_COORD_RESONANCE");
			atom.getProperties().remove("EXPLICIT_COORD_RESONANCE_VAL");
		}

	}

	/**
	 * Consumes the fragment: each double bond placed removes its atoms and bonds, and the method
	 * recurses on what is left until one or no atom remains.
	 */
	private void placeDoubleBonds(Molecule fragment) {
		if (fragment.getAtoms().size() > 1) {
			Atom terminal = null;

			Iterator atomIter = fragment.getAtoms().iterator();

			while (atomIter.hasNext()) {
				Atom atom;
				// Non-terminal atoms get an index equal to the sum of their neighbours' bond
				// counts; a plain ring atom with two 2-bonded neighbours gets 4.
				if ((atom = (Atom) atomIter.next()).getBonds().size() != 1) {
					int degreeSum = 0;
					Iterator bondIter = atom.getBonds().iterator();

					while (bondIter.hasNext()) {
						degreeSum += ((Bond) bondIter.next()).getOtherAtom(atom).getBonds().size();
					}

					atom.setIndex(degreeSum);
					continue;
				}

				// terminal atoms, preferring carbon
				boolean isCarbon = atom.getSymbol().equals(Element2.CARBON.getSymbol());
				// The first terminal atom is kept unless a carbon one appears, which wins and ends
				// the scan; indexes are needed only when no terminal exists, and then the scan
				// never breaks early.
				if (terminal == null || isCarbon) {
					terminal = atom;
				}

				if (isCarbon) {
					break;
				}
			}

			ArrayList subs = null;
			if (terminal == null) {
				// no terminal atom: pick a bond to break the remaining rings
				Bond split = null;
				fragment.setEnabled(true);
				fragment.refreshRings();
				Iterator bondIter = fragment.getBonds().iterator();

				Bond bond;
				while (bondIter.hasNext()) {
					(bond = (Bond) bondIter.next()).setIndex(bond.getAtom1().getIndex() + bond.getAtom2().getIndex());
				}

				bondIter = fragment.getBonds().iterator();

				while (bondIter.hasNext()) {
					// The bond to cut is chosen in order: an acyclic bond whose ends have 5 bonds
					// in total, then 6, then any bond totalling 6 with the lowest index (ties go
					// to the larger gap between atom indexes), then the first bond of a
					// three-bonded atom, then a C–C bond, then the first bond.
					if ((bond = (Bond) bondIter.next()).getRingList().isEmpty() && bond.getAtom1().getBonds().size() + bond.getAtom2().getBonds().size() == 5) {
						split = bond;
						break;
					}
				}

				if (split == null) {
					bondIter = fragment.getBonds().iterator();

					while (bondIter.hasNext()) {
						if ((bond = (Bond) bondIter.next()).getRingList().isEmpty() && bond.getAtom1().getBonds().size() + bond.getAtom2().getBonds().size() == 6) {
							split = bond;
							break;
						}
					}
				}

				if (split == null) {
					bondIter = fragment.getBonds().iterator();

					while (bondIter.hasNext()) {
						if ((bond = (Bond) bondIter.next()).getAtom1().getBonds().size() + bond.getAtom2().getBonds().size() == 6 && (split == null || bond.getIndex() < split.getIndex() || bond.getIndex() == split.getIndex() && Math.abs(bond.getAtom1().getIndex() - bond.getAtom2().getIndex()) > Math.abs(split.getAtom1().getIndex() - split.getAtom2().getIndex()))) {
							split = bond;
						}
					}
				}

				if (split == null) {
					Iterator branchIter = fragment.getAtoms().iterator();

					while (branchIter.hasNext()) {
						Atom branch;
						if ((branch = (Atom) branchIter.next()).getBonds().size() == 3) {
							split = branch.getBonds().iterator().next();
							break;
						}
					}
				}

				if (split == null) {
					bondIter = fragment.getBonds().iterator();

					while (bondIter.hasNext()) {
						if ((bond = (Bond) bondIter.next()).getAtom1().getSymbol().equals(Element2.CARBON.getSymbol()) && bond.getAtom2().getSymbol().equals(Element2.CARBON.getSymbol())) {
							split = bond;
							break;
						}
					}

					if (split == null) {
						split = (Bond) fragment.getBonds().get(0);
					}
				}

				fragment.getBonds().remove(split);
				boolean oddHalves = false;
				if (fragment.isDisconnected()) {
					subs = fragment.getComponents();
					// If the cut leaves two odd-sized parts, for example 3 and 5 atoms, that bond
					// must be double; only the first two components are checked.
					if (((Molecule) subs.get(0)).getAtoms().size() % 2 == 1 && ((Molecule) subs.get(1)).getAtoms().size() % 2 == 1) {
						oddHalves = true;
					}
				}

				if (oddHalves) {
					// The cut bond becomes DOUBLE, and both of its atoms leave the fragment with
					// all their bonds.
					split.setOrder(BondOrder.DOUBLE);
					fragment.getBonds().removeAll(new ArrayList(split.getAtom1().getBonds()));
					fragment.getBonds().removeAll(new ArrayList(split.getAtom2().getBonds()));
					fragment.getAtoms().remove(split.getAtom1());
					fragment.getAtoms().remove(split.getAtom2());
				}
			} else {
				// walk the chain from the terminal atom, making every other bond double
				Atom current = terminal;
				// From the terminal atom, its only bond becomes DOUBLE and both of its atoms are
				// removed. If the partner had exactly one bond, the atom across it becomes the
				// next terminal and the walk continues.
				while (current != null && current.getBonds().size() == 1) {
					Bond chainBond;
					Atom partner = (chainBond = current.getBonds().iterator().next()).getOtherAtom(current);
					chainBond.setOrder(BondOrder.DOUBLE);
					fragment.getBonds().remove(chainBond);
					fragment.getAtoms().remove(current);
					if (partner.getBonds().size() == 1) {
						current = partner.getBonds().iterator().next().getOtherAtom(partner);
					} else {
						current = null;
					}

					if (!partner.getBonds().isEmpty()) {
						fragment.getBonds().removeAll(new ArrayList(partner.getBonds()));
					}

					fragment.getAtoms().remove(partner);
				}

				if (fragment.isDisconnected()) {
					subs = fragment.getComponents();
				}
			}

			// Without a split the remaining fragment is processed again; otherwise each component
			// is handled on its own.
			if (subs == null) {
				this.placeDoubleBonds(fragment);
				return;
			}

			Iterator subIter = subs.iterator();

			while (subIter.hasNext()) {
				Molecule sub = (Molecule) subIter.next();
				this.placeDoubleBonds(sub);
			}
		}

	}

	/**
	 * Null unless the selection constructor was used and kekulize has run on an enabled molecule.
	 */
	public final ArrayList getChanges() {
		return this.changes;
	}

	static {
		citation = new Reference(ReferenceType.JOURNAL_ARTICLE);
		citation.addAuthor(new Author("Simon", "K", "Kearsley"));
		citation.setTitle("A Quick Robust Method for Assigning a Kekulé Structure");
		citation.setVenue("Computers Chem.");
		citation.setYear(1993);
		citation.setVolume(17);
		citation.setStartPage(1);
		citation.setEndPage(10);
	}
}
