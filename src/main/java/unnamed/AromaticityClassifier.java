package unnamed;

import java.util.HashSet;

/**
 * Classifies an individual ring's aromaticity from its atoms and bond orders.
 */
public final class AromaticityClassifier extends AromaticityChecker
{
	@Override protected final void applyRule(final Ring ring)
	{
		// Reset first, so a ring that is no longer classified 1 to 3 loses an earlier aromatic
		// mark.
		ring.setAromaticity(AromaticityType.NONE);

		final int classification = classifyRing(ring);

		// Mark ring as aromatic for classifications 1, 2 and 3
		if(classification == 1 || classification == 2 || classification == 3)
		{
			ring.setAromaticity(AromaticityType.AROMATIC);
		}
	}

	/*
	 * Return the heuristic that classified the ring: 0 for a ring too large to
	 * check, 1 for a six-membered ring whose only heteroatoms are N and/or P,
	 * 2 for a ring with an atom between two single ring bonds, 3 for a ring with
	 * an exocyclic double bond to a non-carbon atom, 4 when none applies and 5
	 * when all bonds on the ring's atoms are single
	 */
	public static int classifyRing(final Ring ring)
	{
		// No point trying to determine aromaticity if ring is too large
		if(ring.getAtoms().size() >= 10) return 0;

		// Check whether every bond on the ring's atoms is single
		boolean allSingle = true;
		for(final Atom atom: ring.getAtoms())
		{
			for(final Bond bond: atom.getBonds())
			{
				// Checks every bond of every ring atom, exocyclic ones included.
				if(bond.getOrder().getOrderValue() != BondOrder.SINGLE.getOrderValue())
				{
					allSingle = false;
					break;
				}
			}
		}

		if(allSingle)
		{
			return 5;
		}

		// Test to see if all atoms in ring are C, N, O, P, or S
		boolean classificationOk = true;
		final HashSet heteroAtoms = new HashSet();

		for(final Atom atom: ring.getAtoms())
		{
			boolean atomOk = false;

			final String symbol = atom.getSymbol();
			// Neighbours counted as bonds plus implicit hydrogens, e.g. a benzene carbon has 2
			// ring bonds and 1 hydrogen, giving 3.
			final int atoms = atom.getBonds().size() + atom.getImplicitHydrogens();

			// Check symbol
			if(Element2.CARBON.getSymbol().equals(symbol))
			{
				if(atoms == 3)
				{
					atomOk = true;
				}
			}
			else if(Element2.NITROGEN.getSymbol().equals(symbol))
			{
				if(atoms == 2 || atoms == 3)
				{
					atomOk = true;
					heteroAtoms.add(Element2.NITROGEN);
				}
			}
			else if(Element2.OXYGEN.getSymbol().equals(symbol))
			{
				if(atoms == 2)
				{
					atomOk = true;
					heteroAtoms.add(Element2.OXYGEN);
				}
			}
			else if(Element2.SULFUR.getSymbol().equals(symbol))
			{
				if(atoms == 2)
				{
					atomOk = true;
					heteroAtoms.add(Element2.SULFUR);
				}
			}
			else if(Element2.PHOSPHORUS.getSymbol().equals(symbol))
			{
				if(atoms == 2 || atoms == 3)
				{
					atomOk = true;
					heteroAtoms.add(Element2.PHOSPHORUS);
				}
			}

			// Any other element, or a listed one with another neighbour count, blocks classes 1 to
			// 3 and gives 4.
			if(!atomOk) classificationOk = false;
		}

		if(classificationOk)
		{
			boolean twoDoubleBondsFound = false;
			boolean hasExocyclicDoubleBond = false;

			for(final Atom atom: ring.getAtoms())
			{
				// Check the ring bonds at this atom
				if(!twoDoubleBondsFound)
				{
					Bond bond1 = null;
					Bond bond2 = null;

					// Get two bonds attached to this atom that are ring bonds
					for(final Bond bond: ring.getBonds())
					{
						if(!bond.isConnectedTo(atom)) continue;

						if(bond1 != null)
						{
							bond2 = bond;
							break;
						}

						bond1 = bond;
					}

					// Both ring bonds at this atom are single
					if(bond1.getOrder().getOrderValue() == BondOrder.SINGLE.getOrderValue() && bond2.getOrder().getOrderValue() == BondOrder.SINGLE.getOrderValue())
					{
						twoDoubleBondsFound = true;

						// Special case: carbon atom of a six-membered ring
						if(ring.getAtoms().size() == 6 && atom.getSymbol().equals(Element2.CARBON.getSymbol()))
						{
							/*
							 * Look at the exocyclic bond and if it is a
							 * double bond in rings of its own, then clear the flag
							 */
							Bond exocyclicBond = null;
							for(final Bond bond: atom.getBonds())
							{
								// Takes only the first non-ring bond on the atom.
								if(!ring.getBonds().contains(bond))
								{
									exocyclicBond = bond;
									break;
								}
							}

							if(exocyclicBond != null && !exocyclicBond.getRingList().isEmpty())
							{
								if(exocyclicBond.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue())
								{
									twoDoubleBondsFound = false;
								}
							}
						}
					}
				}

				// Check for exocyclic double bond
				if(!hasExocyclicDoubleBond)
				{
					for(final Bond b: atom.getBonds())
					{

						// Only bonds in no ring are checked here.
						if(!b.getRingList().isEmpty()) continue;

						// Is bond not part of ring and a double bond to a non-carbon atom?
						if(!ring.getBonds().contains(b) && b.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue())
						{
							final Atom neighboringAtom = ring.getAtoms().contains(b.getAtom1()) ? b.getAtom2() : b.getAtom1();
							if(!neighboringAtom.getSymbol().equals(Element2.CARBON.getSymbol()))
							{
								hasExocyclicDoubleBond = true;
								break;
							}
						}
					}
				}
			}

			// Ring with an exocyclic double bond to a non-carbon atom
			if(hasExocyclicDoubleBond) return 3;

			if(twoDoubleBondsFound) return 2;

			// Six-member ring with no heteroatoms other than N and/or P
			if(ring.getAtoms().size() == 6 && (heteroAtoms.isEmpty() || (heteroAtoms.size() == 1 && (heteroAtoms.contains(Element2.NITROGEN) || heteroAtoms.contains(Element2.PHOSPHORUS))) || (heteroAtoms.size() == 2 && heteroAtoms.contains(Element2.NITROGEN) && heteroAtoms
					.contains(Element2.PHOSPHORUS)))) return 1;
		}

		// If it is not clear from above, aromaticity is not determined
		return 4;
	}
}
