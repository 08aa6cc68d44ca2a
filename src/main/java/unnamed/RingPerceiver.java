/*
 * Sorts a molecule's atoms into layout groups in a fixed order of stages. A working copy of the
 * atom list is shared by every stage, and each stage removes the atoms it claims, so later stages
 * only see what is left. The stages are frozen regions (only when frozen and unfrozen atoms are
 * mixed), ring-free conjugated chains, ring systems, attachment bonds, the longest chains of
 * aromatic-capable atoms, adjacent carbon pairs, and finally single atoms. The constructor also
 * changes atoms as it goes: their selected flag and the "clark_frozen" and "clark_spiro"
 * properties.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Splits the atoms of a molecule into layout groups: frozen groups, ring sets,
 * chains, bridges and single atoms.
 */
public final class RingPerceiver {
	
	/**
	 * Element set that canBeAromatic checks each neighbour against to count halogen neighbours.
	 */
	private static final HashSet HALOGENS = new HashSet();

	static {
		HALOGENS.add(Element2.FLUORINE);
		HALOGENS.add(Element2.CHLORINE);
		HALOGENS.add(Element2.BROMINE);
		HALOGENS.add(Element2.IODINE);
	}

	/**
	 * Maps each atom to a layout holding it; if two layouts list the same atom, the one later in
	 * groups wins because put overwrites.
	 */
	private final HashMap atomGroupMap;
	private final ArrayList groups = new ArrayList();

	private final ArrayList fusedGroups = new ArrayList();
	/**
	 * Maps a spiro centre atom to the ClarkRingLayouts containing it; the same map instance is
	 * handed to every ClarkRingLayout as it is built.
	 */
	private final HashMap spiroMap;
	private final ArrayList ringSets = new ArrayList();
	
	private final ArrayList aromaticGroups = new ArrayList();
	private final ArrayList bridges = new ArrayList();

	private final ArrayList chainGroups = new ArrayList();
	/**
	 * Passed only to the ScaledLayout of frozen regions; limit goes to CyclicGroup and
	 * CircleRingPlacement.
	 */
	private final float scale;
	private final int limit;

	public RingPerceiver(final DrawableMolecule molecule, final ArrayList attachments, final float scale, final int limit) {
		this.scale = scale;
		this.limit = limit;
		
		// Working list of unassigned atoms; it is a copy, so removals here leave the molecule's
		// own list untouched.
		final ArrayList atoms = new ArrayList(molecule.getAtomList());

		// check consistency of frozen groups
		{
			boolean hasFrozen = false;
			boolean hasUnfrozen = false;
			for(Atom atom : (ArrayList<Atom>)atoms) {
				if (atom.isFrozen()) hasFrozen = true;
				else hasUnfrozen = true;
				// Stops scanning as soon as both kinds have been seen, since nothing more is
				// needed.
				if (hasFrozen && hasUnfrozen) break;
			}

			// Frozen groups are built only when the molecule mixes frozen and unfrozen atoms; if
			// all or none are frozen this block does nothing. Frozen atoms are tagged
			// "clark_frozen" and the selected flag is cleared so it can serve as a visited mark in
			// the flood fill below.
			if (hasFrozen && hasUnfrozen) {
				for(Atom atom : (ArrayList<Atom>)atoms) {
					atom.setSelected(false);
					if (atom.isFrozen()) atom.getProperties().put("clark_frozen", "t");
				}
				// Ring components come from the group of the first atom, which exists because
				// hasFrozen implies the list is non-empty; a ring system mixing frozen and
				// unfrozen atoms is untagged so it is never split across groups.
				for(ArrayList ring : (ArrayList<ArrayList>)new FaceComponents(((DrawableAtom)atoms.get(0)).getGroup()).getComponents()) {
					boolean hasFrozen2 = false;
					boolean hasUnfrozen2 = false;
					outer:
					for(Ring vRing : (ArrayList<Ring>)ring) {
						for(Atom iAtom : vRing.getAtoms()) {
							if (iAtom.isFrozen()) hasFrozen2 = true;
							else hasUnfrozen2 = true;
							// Labelled break leaves both loops at once.
							if (hasFrozen2 && hasUnfrozen2) break outer;
						}
					}

					if (hasFrozen2 && hasUnfrozen2) {
						// simply cleanup all tags
						for(Ring vRing : (ArrayList<Ring>)ring) {
							for(Atom iAtom : vRing.getAtoms()) {
								iAtom.getProperties().remove("clark_frozen");
							}
						}
					}
				}

				// Breadth-first flood fill over tagged, unvisited neighbours; each connected
				// tagged region becomes one ScaledLayout.
				for(Atom atom : (ArrayList<Atom>)atoms) {
					// The selected flag keeps each atom in one region; e.g. a tagged chain A-B-C
					// started at A marks B and C, so they never start regions of their own.
					if (!atom.isSelected() && atom.getProperties().containsKey("clark_frozen")) {
						ArrayList fusedAtoms = new ArrayList();
						ArrayDeque stack = new ArrayDeque();
						fusedAtoms.add(atom);
						atom.setSelected(true);
						stack.offer(atom);

						while (!stack.isEmpty()) {
							Atom currentAtom = (Atom)stack.poll();
							for(Bond bond : currentAtom.getBonds()) {
								Atom nextAtom = bond.getOtherAtom(currentAtom);
								if (!nextAtom.isSelected() && nextAtom.getProperties().containsKey("clark_frozen")) {
									fusedAtoms.add(nextAtom);
									nextAtom.setSelected(true);
									stack.offer(nextAtom);
								}
							}
						}

						fusedGroups.add(new ScaledLayout(fusedAtoms, this.scale));
					}
				}

				// Frozen atoms leave the working list so no later stage can claim them again.
				for(ScaledLayout frozenGroup : (ArrayList<ScaledLayout>)fusedGroups) atoms.removeAll(frozenGroup.getAtoms());
			}
		}

		// collect bonds between atoms that don't belong to any group yet
		final ArrayList connectingatoms = new ArrayList();
		// Bonds with both ends unassigned, each listed once even though it is met from both of its
		// atoms.
		for(Atom atom : (ArrayList<Atom>)atoms) {
			for(Bond bond : atom.getBonds()) {
				if (atoms.contains(bond.getOtherAtom(atom)) && !connectingatoms.contains(bond)) connectingatoms.add(bond);
			}
		}

		while(!connectingatoms.isEmpty()) {
			// Bonds are consumed from the front; a bond whose chain is invalid or touches a ring
			// is simply dropped, and its atoms stay for later stages.
			ConjugatedChain bridge = new ConjugatedChain((Bond)connectingatoms.remove(0));

			// does bridge contain ring atoms?
			if (bridge.isValid()) {
				boolean chain = true;
				for(Atom iAtom : bridge.getAtoms()) {
					if (!iAtom.getRings().isEmpty()) {
						chain = false;
						break;
					}
				}

				if (chain) {
					StereoGeometry attachmentPoint = null;
					if (attachments != null) {
						// First StereoGeometry owned by any bond of the chain, else null.
						for(StereoProjectionBase point : (ArrayList<StereoProjectionBase>)attachments) {
							if (point instanceof StereoGeometry) {
								StereoGeometry aPoint = (StereoGeometry)point;
								if (bridge.getBonds().contains(aPoint.getOwner())) {
									attachmentPoint = aPoint;
									break;
								}
							}
						}
					}

					// Removing the chain's bonds stops another chain being built from them on a
					// later pass.
					RingSubstituentLayout rGroup = new RingSubstituentLayout(bridge, attachmentPoint);
					this.bridges.add(rGroup);
					connectingatoms.removeAll(bridge.getBonds());
					atoms.removeAll(bridge.getAtoms());
				}
			}
		}

		// drop terminal atoms
		if (molecule.getAtomList().size() > 2) {
			// Runs only for molecules of more than two atoms, so a two-atom molecule keeps both
			// atoms; the backward loop keeps unvisited indexes valid while removing.
			for(int i = atoms.size() - 1; i >= 0; i--) {
				Atom iAtom = (Atom)atoms.get(i);
				if (iAtom.getBonds().size() == 1) atoms.remove(i);
			}
		}

		// look for rings
		this.spiroMap = new HashMap(molecule.getAtomList().size());
		for (Atom iAtom : (ArrayList<Atom>)molecule.getAtomList()) {
			// Clears spiro tags from any earlier run before new ones are written.
			iAtom.getProperties().remove("clark_spiro");
		}	
		for(ArrayList ring : (ArrayList<ArrayList>)new FaceComponents(molecule).getComponents()) {
			// only add rings whose atoms are still unassigned
			if (atoms.contains(((Ring)ring.get(0)).getAtoms().get(0))) {
				ClusterGraph clusters = new ClusterGraph(ring);
				// With no spiro links, the ring system becomes one ClarkRingLayout. Otherwise each
				// cluster becomes its own group, and the spiro map records every group that holds
				// the shared centre.
				if (clusters.getLinks().isEmpty()) {
					ringSets.add(new ClarkRingLayout(ring, spiroMap));
				} else {
					final ArrayList sets = new ArrayList(clusters.getClusters().size());
					for(FaceCluster cluster : (ArrayList<FaceCluster>)clusters.getClusters()) {
						ClarkRingLayout ringSet = new ClarkRingLayout(cluster.getFaces(), spiroMap);
						ringSets.add(ringSet);
						sets.add(ringSet);
					}

					for(BoundaryVertex link : (ArrayList<BoundaryVertex>)clusters.getLinks()) {
						Atom aCenter = link.getVertex();
						// Stores how many clusters meet at the centre, as a string.
						aCenter.getProperties().put("clark_spiro", Integer.toString(link.getClusters().size()));

						// Local list that shadows the groups field.
						ArrayList groups = new ArrayList(link.getClusters().size());
						for(Iterator i = sets.iterator(); i.hasNext(); ) {
							ClarkRingLayout set = (ClarkRingLayout) i.next();
							if (set.containsAtom(aCenter)) groups.add(set);
						}

						spiroMap.put(aCenter, groups);
					}						
				}

				for(Ring vRing : (ArrayList<Ring>)ring)
					for(Atom iAtom : vRing.getAtoms())
						atoms.remove(iAtom);
			}			
		}		

		// Bonds between two remaining atoms that own a StereoGeometry become two-atom layouts;
		// claimed atoms are only gathered in rings during the loop and removed after it, since
		// removing from atoms while iterating it would throw ConcurrentModificationException.
		if (attachments != null) {
			ArrayList rings = new ArrayList();

			for(Atom atom : (ArrayList<Atom>)atoms) {
				for(Bond bond : atom.getBonds()) {
					Atom nextAtom = bond.getOtherAtom(atom);
					if (!rings.contains(nextAtom) && atoms.contains(nextAtom)) {
						StereoGeometry attachmentPoint = null;
						for(StereoProjectionBase point : (ArrayList<StereoProjectionBase>)attachments) {
							if (point instanceof StereoGeometry && point.getOwner() == bond) {
								attachmentPoint = (StereoGeometry) point;
								break;
							}
						}

						if (attachmentPoint != null) {
							RingSubstituentLayout aGroup = new RingSubstituentLayout((DrawableBond)bond, attachmentPoint);
							this.bridges.add(aGroup);
							rings.add(bond.getAtom1());
							rings.add(bond.getAtom2());
						}
					}
				}
			}
			atoms.removeAll(rings);			
		}

		// Each pass claims the single longest chain and repeats until no chain qualifies.
		boolean aromatic = true;
		while(aromatic) {
			ArrayList startingAtoms = new ArrayList();	// starting atoms
			for(Atom atom : (ArrayList<Atom>)atoms) {
				if (canBeAromatic(atom)) {
					int containedBonds = 0;
					for(Bond bond : atom.getBonds()) {
						Atom nextAtom = bond.getOtherAtom(atom);
						if (!atoms.contains(nextAtom) || !canBeAromatic(nextAtom)) containedBonds++;
					}

					// A start atom has exactly one neighbour that is unassigned and
					// aromatic-capable, making it a chain end; e.g. three bonds, two leading to
					// assigned atoms, gives 2 == 3-1.
					if (containedBonds == atom.getBonds().size() - 1) startingAtoms.add(atom);
				}
			}

			ArrayList chains = new ArrayList();	// contains lists with aromatic atoms
			for(Atom atom : (ArrayList<Atom>)startingAtoms) {
				ArrayList stack = new ArrayList();	// contains lists with aromatic atoms
				ArrayList list = new ArrayList(1);
				list.add(atom);
				stack.add(list);

				// Depth-first enumeration of every simple path from the start; a path is kept only
				// when it cannot be extended and has at least four atoms.
				while (!stack.isEmpty()) {
					ArrayList chain = (ArrayList)stack.remove(stack.size()-1);
					Atom currentAtom = (Atom)chain.get(chain.size()-1);
					boolean offspring = false;
					for(Bond bond : currentAtom.getBonds()) {
						Atom nextAtom = bond.getOtherAtom(currentAtom);
						if (!chain.contains(nextAtom) && atoms.contains(nextAtom) && canBeAromatic(nextAtom)) {
							offspring = true;
							ArrayList newChain = new ArrayList(chain.size()+1);
							newChain.addAll(chain);
							newChain.add(nextAtom);
							stack.add(newChain);		// add to stack
						}
					}

					if (!offspring && chain.size()>3) chains.add(chain);
				}
			}

			ArrayList chain = null;	// selected chain
			for(ArrayList currentChain : (ArrayList<ArrayList>)chains) {
				// Strict comparison keeps the first of equally long chains.
				if (chain == null || currentChain.size() > chain.size()) {
					chain = currentChain;
				}
			}

			if (chain != null) {
				atoms.removeAll(chain);

				this.aromaticGroups.add(new CyclicGroup(chain, this.limit));
			} else aromatic = false;
		}

		// Atoms with exactly one unassigned neighbour; an atom without bonds never matches, since
		// 0 != -1.
		final ArrayList startingatoms = new ArrayList();
		for(Atom iAtom : (ArrayList<Atom>)atoms) {
			int count = 0;
			for(Bond bond : iAtom.getBonds()) {
				Atom nextAtom = bond.getOtherAtom(iAtom);
				if (!atoms.contains(nextAtom)) count++;
			}

			if (count == iAtom.getBonds().size()-1) {
				startingatoms.add(iAtom);
			}
		}

		for(Atom atom : (ArrayList<Atom>)startingatoms) {
			// Looks for two adjacent carbons, each with two bonds and bond order sum at most 3,
			// and both still unassigned; the pair becomes a bond layout with no attachment point.
			if (atom.getBonds().size() != 2 || !(atom.getBondOrderSum() <= 3.0f) || !atom.getSymbol().equals(Element2.CARBON.getSymbol()) || !atoms.contains(atom)) continue;
			for(Bond bond : atom.getBonds()) {
				Atom nextAtom = bond.getOtherAtom(atom);
				if (nextAtom.getBonds().size() == 2 && nextAtom.getBondOrderSum() <= 3.0f && nextAtom.getSymbol().equals(Element2.CARBON.getSymbol()) && atoms.contains(nextAtom)) {
					this.bridges.add(new RingSubstituentLayout((DrawableBond)bond, null));
					atoms.remove(bond.getAtom1());
					atoms.remove(bond.getAtom2());
				}
			}
		}

		// Each atom still left becomes its own placement.
		for(Atom iAtom : (ArrayList<Atom>)atoms) {
			this.chainGroups.add(new CircleRingPlacement((DrawableAtom)iAtom, limit));
		}

		// This order decides which layout the atom map keeps when an atom is shared.
		this.groups.addAll(this.fusedGroups);
		this.groups.addAll(this.ringSets);
		this.groups.addAll(this.aromaticGroups);
		this.groups.addAll(this.bridges);
		this.groups.addAll(this.chainGroups);

		this.atomGroupMap = new HashMap(molecule.getAtomList().size());
		for(AbstractLayout layout : (ArrayList<AbstractLayout>)this.groups)
			for(Atom atom : (ArrayList<Atom>)layout.getAtoms())
				this.atomGroupMap.put(atom, layout);
	}

	/**
	 * Accepts neutral C, N, O or S with no bond above double and fewer than four heavy neighbours;
	 * carbon is also accepted with four heavy neighbours if at least two are halogens, e.g. C
	 * bonded to C, C, F, Cl passes but C bonded to four carbons fails.
	 */
	private static boolean canBeAromatic(final Atom atom) {
		boolean aromatic = false;
		final Element2 element = ElementTable.bySymbol.get(atom.getSymbol());
		if (element == Element2.CARBON || element == Element2.NITROGEN || element == Element2.OXYGEN || element == Element2.SULFUR) {
			boolean neutral = atom.getCharge() == 0.0f;
			boolean nonSaturated = false;
			int heavyatoms = 0;
			int halogens = 0;

			for(Bond bond : atom.getBonds()) {
				Atom nextAtom = bond.getOtherAtom(atom);
				final Element2 nextSort = ElementTable.bySymbol.get(nextAtom.getSymbol());

				// Any bond of higher order than double, such as a triple bond, rules the atom out.
				if (bond.getOrder().getOrderValue() > BondOrder.DOUBLE.getOrderValue()) nonSaturated = true;
				if (nextSort != Element2.HYDROGEN) heavyatoms++;
				if (HALOGENS.contains(nextSort)) halogens++;
			}

			aromatic = (neutral && !nonSaturated && (((element == Element2.CARBON && heavyatoms == 4 && halogens >= 2) || (heavyatoms < 4))));
		}

		return aromatic;
	}

	/**
	 * Returns the field itself, so changes made by callers show up here.
	 */
	public final HashMap getAtomGroupMap() {
		return this.atomGroupMap;
	}

	public final ArrayList getGroups() {
		return this.groups;
	}
	
	public final ArrayList getFusedGroups() {
		return this.fusedGroups;
	}

	public final HashMap getSpiroMap() {
		return this.spiroMap;
	}
}
