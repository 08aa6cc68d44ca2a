package unnamed;

import java.util.ArrayList;

/**
 * A list of the {@link SmartsMolecule}s parsed from a SMARTS query.
 * Some SMARTS components can be combined into a single component
 * of the larger structure.  This class manages those groups.
 * 
 *
 */
public final class SmartsGroupList extends ArrayList {

	/**
	 * While non-null, added molecules go into this nested list instead of the top level.
	 */
	private ArrayList current;
	private boolean discardedAtoms;
	
	public SmartsGroupList() {
		super();
	}
	
	// Group nested SMARTS components together
	// ========================================================================
	public final void openGroup() {
		// The group list is added at once, so it stays in this list even if nothing is added
		// before closeGroup.
		current = new ArrayList();
		add(current);
	}
	
	public final void closeGroup() {
		current = null;
	}
	
	public final void addMolecule(SmartsMolecule m) {
		if (current != null) {
			current.add(m);
		} else {
			add(m);
		}
	}
	// ========================================================================
	
	/**
	 * Checks if this list holds more than one entry, or a single
	 * sub-list with more than one entry.
	 * @return true if the contents need grouping, otherwise false.
	 */
	public final boolean needsGrouping() {
		// A single top-level molecule, or a single group of one, does not need grouping; an empty
		// list does not either.
		if (size() > 1 || (size() == 1 && (get(0) instanceof ArrayList && ((ArrayList) get(0)).size() > 1))) return true;
		else return false;
	}
	
	/**
	 * Find the first {@link SmartsMolecule} in this list.
	 * @return the first molecule in this list, or null if this list does not contain any molecules.
	 */
	public final SmartsMolecule findFirstMolecule() {
		// Searches one nested level in order, so a top-level molecule ahead of a group is found
		// before anything inside the group.
		for (Object o : this) {
			if (o instanceof SmartsMolecule) return (SmartsMolecule) o;
			else if (o instanceof ArrayList) {
				for (Object inner : (ArrayList) o) {
					if (inner instanceof SmartsMolecule) return (SmartsMolecule) inner;
				}
			}
		}
		return null;
	}
	
	/**
	 * Gets every {@link SmartsMolecule} stored in this list.  Any
	 * nested lists are searched, but no further levels.
	 * @return a list of the molecules.  The list may be empty if this
	 * list does not contain any molecules.
	 */
	public final ArrayList getMolecules() {
		ArrayList molecules = new ArrayList();
		for (Object o : this) {
			if (o instanceof SmartsMolecule) molecules.add((SmartsMolecule) o);
			else if (o instanceof ArrayList) {
				for (Object inner : (ArrayList) o) {
					if (inner instanceof SmartsMolecule) molecules.add((SmartsMolecule) inner);
				}
			}
		}
		return molecules;
	}
	
	/**
	 * Clears atom labels not shared between components with index 0 and 2,
	 * then expands compound molecules and removes discardable ones.
	 */
	public final void pruneGroups() {
		//Find every atom label used in each component of the SMARTS
		ArrayList indicesA = new ArrayList();
		// Labels are gathered only from components with index 0 or 2; a leading "?" is removed and
		// the rest must parse as an integer.
		ArrayList indicesB = new ArrayList();
		for (Object o : this) {
			if (o instanceof SmartsMolecule) {
				SmartsMolecule c = (SmartsMolecule) o;
				if (c.getMoleculeIndex() != 0 && c.getMoleculeIndex() != 2) continue;
				for (SmartsAtom atom : c.getAtoms()) {
					if (atom.getLabel() == null) continue;
					String index = atom.getLabel();
					if (index.startsWith("?")) index = index.substring(1);
					if (c.getMoleculeIndex() == 0) indicesA.add(Integer.parseInt(index));
					else indicesB.add(Integer.parseInt(index));
				}
			} else if (o instanceof ArrayList) {
				ArrayList sublist = (ArrayList) o;
				// Walks the sublist backwards, as the prune loop below does.
				main : for (int i = sublist.size()-1; i >= 0; i--) {
					Object inner = sublist.get(i);
					if (!(inner instanceof SmartsMolecule)) continue main;
					SmartsMolecule c = (SmartsMolecule) inner;
					if (c.getMoleculeIndex() != 0 && c.getMoleculeIndex() != 2) continue;
					for (SmartsAtom atom : c.getAtoms()) {
						if (atom.getLabel() == null) continue;
						String index = atom.getLabel();
						if (index.startsWith("?")) index = index.substring(1);
						if (c.getMoleculeIndex() == 0) indicesA.add(Integer.parseInt(index));
						else indicesB.add(Integer.parseInt(index));
					}
				}
			}
		}
		
		//Only atom indices appearing in both lists should be preserved
		ArrayList indices = new ArrayList(indicesA);
		// Keeps only numbers present in both sets; for example {1,2,3} and {2,3,4} keep {2,3}.
		// Duplicates from indicesA remain.
		indices.retainAll(indicesB);
		
		//Discard atoms that appear in only one list
		main : for (int i = size()-1; i >= 0; i--) {
			Object o = get(i);
			if (o instanceof SmartsMolecule) {
				pruneMolecule(this, (SmartsMolecule) o, i, indices);
			} else if (o instanceof ArrayList) {
				ArrayList array = (ArrayList) o;
				if (array.isEmpty()) {
					remove(i);
					continue main;
				}
				for (int j = array.size()-1; j >= 0; j--) {
					Object inner = array.get(j);
					if (inner instanceof SmartsMolecule) {
						pruneMolecule(array, (SmartsMolecule) inner, j, indices);
					}
				}
				//The array may be empty now, so remove it
				if (array.isEmpty()) remove(i);
			}
		}
	}
	
	/**
	 * The index i must be the current position of c in array, because it is used to remove and
	 * insert there.
	 */
	private void pruneMolecule(ArrayList array, SmartsMolecule c, int i, ArrayList indices) {
		//Clear atom labels that do not appear in both sets
		for (SmartsAtom atom : c.getAtoms()) {
			if (atom.getLabel() != null) {
				// Labels on components other than 0 and 2 are always cleared.
				if (c.getMoleculeIndex() != 0 && c.getMoleculeIndex() != 2) {
					atom.setLabel(null);
				} else {
					String index = atom.getLabel();
					if (index.startsWith("?")) index = index.substring(1);
					int num = Integer.parseInt(index);
					if (!indices.contains(num)) {
						atom.setLabel(null);
					}
				}
			}
			
			//Find SMARTS_DISCARD flags
			if (atom.getProperties().containsKey("smarts_discard")) {
				// Stays true once set; nothing in this class resets it.
				discardedAtoms = true;
			}
		}
		
		//Replace a compound molecule by its components,
		//or remove a discardable one
		if (c.isDisconnected()) {
			// Components are put at c's former place and take over its molecule index, so their
			// order is kept.
			array.remove(i);
			ArrayList separate = c.getComponents();
			for (SmartsMolecule comp : (ArrayList<SmartsMolecule>) separate) {
				comp.setMoleculeIndex(c.getMoleculeIndex());
				comp.reset();
			}
			array.addAll(i, separate);
		} else if (c.isDiscardable()) {
			array.remove(i);
		}
	}
	
	/**
	 * Check if any pruned atom was flagged for discarding.
	 * 
	 * @return true if atoms were discarded, otherwise false.
	 */
	public final boolean hasDiscardedAtoms() {
		return discardedAtoms;
	}
	
}
