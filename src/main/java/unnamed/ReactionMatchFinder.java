/*
 * Finds SMARTS query matches in one or more target molecules, including reaction queries whose
 * molecules must match reactant or product sides and respect atom mappings. A single-target,
 * single-piece query goes straight to a prebuilt BlockMatcher. Anything else runs through
 * findMatches, which tags the reaction objects with markers for ReactionPartComparator, matches
 * each query molecule separately, joins the pieces into mappings that share no target atoms,
 * filters them and removes the markers. The count, existence and uniqueness methods are thin
 * layers over these two paths.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ReactionMatchFinder {

	public static boolean verbose = false;

	/**
	 * Both comparators are static, so every finder and every BlockMatcher created here shares the
	 * same instances.
	 */
	private final static ReactionPartComparator partComparator = new ReactionPartComparator();
	private final static ReactionFeatureComparator atomComparator = new ReactionFeatureComparator();

	/**
	 * Molecules to search; the single-molecule constructor also builds matcher for the direct
	 * path.
	 */
	private final ArrayList targets = new ArrayList();
	/**
	 * ReactionArrow and AtomMapping objects; findMatches writes part and mapping markers through
	 * them before matching and clearMarkers removes them afterwards.
	 */
	private final ArrayList reactions = new ArrayList();
	/**
	 * Stays null when the finder is built from lists, which sends every query through the general
	 * path of findMatches.
	 */
	private BlockMatcher matcher;

	public ReactionMatchFinder(Molecule molecule) {
		if (molecule != null) {
			this.targets.add(molecule);
			this.matcher = new BlockMatcher(molecule);
			this.matcher.setAtomComparator(partComparator);
			this.matcher.setBondComparator(atomComparator);
			this.matcher.setUseComparators(true);
		}
	}

	public ReactionMatchFinder(ArrayList targets, ArrayList reactions) {
		if (targets != null) {
			this.targets.addAll(targets);
			this.reactions.addAll(reactions);
		}
	}

	/**
	 * The direct BlockMatcher path applies only with a prebuilt matcher and a one-element query
	 * that needs no grouping and has no discarded atoms.
	 */
	private boolean isSingleTarget(SmartsGroupList query) {
		if (this.matcher == null || query.size() != 1 || query.needsGrouping() || query.hasDiscardedAtoms())
			return false;
		else
			return true;
	}

	/**
	 * A null query fails. An empty query, or an ungrouped one whose first molecule is an empty
	 * query, counts as matching without a search; otherwise any solution from findMatches counts.
	 */
	public final boolean hasMatch(SmartsGroupList query) {
		if (query == null)
			return false;
		else if (this.isSingleTarget(query)) {
			return this.matcher.containsMatch(query.findFirstMolecule());
		} else if (!query.isEmpty() && (query.needsGrouping() || !query.findFirstMolecule().isEmptyQuery())) {
			ArrayList molecules = this.findMatches(query);
			if (molecules != null) {
				if (!molecules.isEmpty())
					return true;
				else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	/**
	 * Counts every mapping found, including mappings that cover the same target atoms, which
	 * countUniqueMatches collapses.
	 */
	public final int countMatches(SmartsGroupList query) {
		if (query == null)
			return 0;
		else if (this.isSingleTarget(query)) {
			return this.matcher.countMatches(query.findFirstMolecule());
		} else {
			ArrayList molecules = this.findMatches(query);
			if (molecules != null)
				return molecules.size();
			else {
				return 0;
			}
		}
	}

	public final int countUniqueMatches(SmartsGroupList query) {
		if (query == null)
			return 0;
		else if (this.isSingleTarget(query)) {
			return this.matcher.countSmartsMatches(query.findFirstMolecule());
		} else {
			ArrayList molecules = this.uniqueMatches(query);
			if (molecules != null)
				return molecules.size();
			else {
				return 0;
			}
		}
	}

	public final ArrayList uniqueMatches(SmartsGroupList query) {
		if (query != null) {
			if (this.isSingleTarget(query)) {
				return this.matcher.findSmartsMappings(query.findFirstMolecule());
			} else {
				ArrayList molecules = this.findMatches(query);
				if (molecules != null) {
					// Drops each mapping whose target atoms all appear in an earlier mapping,
					// scanning from the end so that removals do not shift unchecked entries; two
					// maps onto atoms {x, y} and {y, x} keep only the first.
					for (int i = molecules.size() - 1; i >= 0; i--) {
						HashMap map = (HashMap) molecules.get(i);
						Collection mapContent = map.values();

						boolean delete = false;
						for (int j = 0; j < i; j++) {
							if (((HashMap) molecules.get(j)).values().containsAll(mapContent)) {
								delete = true;
								break;
							}
						}
						if (delete) {
							molecules.remove(i);
						}
					}
				}
				return molecules;
			}
		} else
			return null;
	}

	/**
	 * General path in order: tag the reaction objects, match each query molecule against every
	 * target, and combine the per-molecule mappings into whole-query solutions. The solutions are
	 * then filtered by group placement, by shared labels and by discarded atoms. Every return
	 * after tagging clears the tags first.
	 */
	public final ArrayList findMatches(SmartsGroupList query) {
		if (query == null)
			return null;
		else if (this.isSingleTarget(query)) {
			return this.matcher.findMatches(query.findFirstMolecule());
		} else {
			// Reactant molecules get part "0" and product molecules "2", which
			// ReactionPartComparator compares with each query molecule's reaction part; both atoms
			// of a mapping get its number as a string.
			for (Object obj : this.reactions) {
				if (obj instanceof ReactionArrow) {
					ReactionArrow arrow = (ReactionArrow) obj;
					for (Atom reactant : arrow.getReactants())
						reactant.getMolecule().getProperties().put(ReactionPartComparator.partKey, "0");
					for (Atom product : arrow.getProducts())
						product.getMolecule().getProperties().put(ReactionPartComparator.partKey, "2");
				} else if (obj instanceof AtomMapping) {
					AtomMapping mapping = (AtomMapping) obj;
					String id = Integer.toString(mapping.getNumber());
					mapping.getFirstAtom().getProperties().put(ReactionPartComparator.mapKey, id);
					mapping.getSecondAtom().getProperties().put(ReactionPartComparator.mapKey, id);
				}
			}

			ArrayList solutions = new ArrayList();

			// Builds a fresh BlockMatcher for each target on every call, each using the shared
			// comparators.
			BlockMatcher[] matchers = new BlockMatcher[this.targets.size()];
			for (int k = 0; k < matchers.length; k++) {
				BlockMatcher targetMatcher = new BlockMatcher((Molecule) this.targets.get(k));
				targetMatcher.setAtomComparator(partComparator);
				targetMatcher.setBondComparator(atomComparator);
				targetMatcher.setUseComparators(true);
				matchers[k] = targetMatcher;
			}

			ArrayList molecules = query.getMolecules();
			boolean[] moleculeMatched = new boolean[molecules.size()];

			ArrayList matchLengthList = new ArrayList();
			for (int moleculeIndex = 0; moleculeIndex < moleculeMatched.length; moleculeIndex++) {
				SmartsMolecule molecule = (SmartsMolecule) molecules.get(moleculeIndex);
				ArrayList atomMaps = new ArrayList();

				// Mappings from all targets are pooled, so each query molecule may match in any
				// target.
				for (BlockMatcher targetMatcherSASY : matchers) {
					ArrayList otherMaps = targetMatcherSASY.findMatches(molecule);
					if (!otherMaps.isEmpty()) {
						moleculeMatched[moleculeIndex] = true;
						atomMaps.addAll(otherMaps);
					}
				}
				// If a query molecule matches nowhere, the whole query has no solution and an
				// empty list is returned.
				if (atomMaps.isEmpty()) {
					this.clearMarkers();
					return solutions;
				} else {
					matchLengthList.add(atomMaps);
				}
			}

			// Solutions start from one empty mapping; with no query molecules, that empty mapping
			// is the only result.
			solutions.add(new HashMap());
			if (matchLengthList.isEmpty()) {
				this.clearMarkers();
				return solutions;
			}

			// Consumes the per-molecule lists from the last one backwards, extending each partial
			// solution with every local mapping that shares no target atom with it. For example,
			// partial {q1→a} with local maps {q2→a} and {q2→b} yields only {q1→a, q2→b}. Partial
			// solutions without a compatible extension vanish, and the loop stops early once none
			// survive.
			do {
				ArrayList map = (ArrayList) matchLengthList.remove(matchLengthList.size() - 1);
				ArrayList localSolutions = new ArrayList();

				for (int i = solutions.size() - 1; i >= 0; i--) {
					HashMap globalMap = (HashMap) solutions.get(i);
					boolean hasMerges = false;
					step_3_sub: for (Object element : map) {
						HashMap localMap = (HashMap) element;
						for (Object stepSolutionElement : globalMap.values()) {
							if (localMap.values().contains(stepSolutionElement)) {
								continue step_3_sub;
							}
						}
						hasMerges = true;
						HashMap mergedMap = new HashMap(globalMap);
						mergedMap.putAll(localMap);
						localSolutions.add(mergedMap);
					}
					if (!hasMerges) {
						solutions.remove(i);
					}
				}
				solutions.clear();
				solutions.addAll(localSolutions);
			} while (!matchLengthList.isEmpty() && !solutions.isEmpty());

			// Filters the solutions backwards, because invalid ones are removed in place.
			for (int i = solutions.size() - 1; i >= 0; i--) {
				HashMap map = (HashMap) solutions.get(i);
				boolean valid = true;

				// Query elements that are lists are groups whose molecules must all land in one
				// target molecule, judged by where each query molecule's first atom is mapped.
				step_6: for (Object element : query) {
					if (element instanceof ArrayList) {
						ArrayList group = (ArrayList) element;
						for (int j = 1; j < group.size(); j++) {
							SmartsMolecule atom1 = (SmartsMolecule) group.get(j - 1);
							SmartsMolecule atom2 = (SmartsMolecule) group.get(j);
							if (((Atom) map.get(atom1.getAtoms().get(0))).getMolecule() != ((Atom) map.get(atom2.getAtoms().get(0))).getMolecule()) {
								valid = false;
								break step_6;
							}
						}
					}
				}

				if (valid) {
					// Conversely, distinct groups must land in distinct target molecules; a later
					// group mapped onto the same molecule as an earlier group invalidates the
					// solution.
					step_5: for (int j = 0; j < query.size(); j++) {
						Object element = query.get(j);
						if (element instanceof ArrayList) {
							ArrayList localMolecule1 = (ArrayList) element;
							Molecule currentMolecule = ((Atom) map.get(((SmartsMolecule) localMolecule1.get(0)).getAtoms().get(0))).getMolecule();
							for (int k = j + 1; k < query.size(); k++) {
								Object element2 = query.get(k);
								if (element2 instanceof ArrayList) {
									ArrayList localMolecule2 = (ArrayList) element2;
									if (currentMolecule == ((Atom) map.get(((SmartsMolecule) localMolecule2.get(0)).getAtoms().get(0))).getMolecule()) {
										valid = false;
										break step_5;
									}
								}
							}
						}
					}
				}

				if (!valid) {
					solutions.remove(i);
				}

			}

			// The label check runs only when the first query molecule has a reaction part other
			// than -1.
			if (((SmartsMolecule) molecules.get(0)).getReactionPart() != -1) {
				for (int i = solutions.size() - 1; i >= 0; i--) {
					HashMap globalMap = (HashMap) solutions.get(i);
					HashMap localMap = new HashMap();
					// Buckets matched entries by the numeric label of the query atom; labels must
					// parse as integers once a leading '?' is removed.
					for (Object mapElement : globalMap.entrySet()) {
						Map.Entry entry = (Map.Entry) mapElement;
						if (((SmartsAtom) entry.getKey()).getLabel() != null) {
							String name = ((SmartsAtom) entry.getKey()).getLabel();
							if (name.startsWith("?"))
								name = name.substring(1);
							int id = Integer.parseInt(name);
							ArrayList entryList = (ArrayList) localMap.get(id);
							if (entryList == null) {
								localMap.put(id, entryList = new ArrayList());
							}
							entryList.add(entry);
						}
					}

					boolean correctRing = true;
					step_4: for (Object listElement : localMap.values()) {
						ArrayList taggedAtomList = (ArrayList) listElement;
						// For a label shared by several query atoms, this collects the mapping
						// numbers of target atoms matched from part-0 query molecules. Every atom
						// carrying a mapping number must carry one of those numbers. An atom
						// without a number passes only if its label starts with '?'. For example,
						// label 1 on a reactant atom mapped 5 and a product atom mapped 7 removes
						// the solution.
						if (taggedAtomList.size() > 1) {
							ArrayList taggedTerminalList = new ArrayList();
							for (Object atomElement : taggedAtomList) {
								Map.Entry atomData = (Map.Entry) atomElement;
								SmartsAtom tag = (SmartsAtom) atomData.getKey();
								if (tag.getSmartsMolecule().getReactionPart() == 0) {
									if (((Atom) atomData.getValue()).getProperties().containsKey(ReactionPartComparator.mapKey))
										taggedTerminalList.add((String) ((Atom) atomData.getValue()).getProperties().get(ReactionPartComparator.mapKey));
								}
							}
							for (Object atomElement : taggedAtomList) {
								Map.Entry atomData = (Map.Entry) atomElement;
								SmartsAtom tag = (SmartsAtom) atomData.getKey();
								if (tag.getLabel().startsWith("?")
										|| ((Atom) atomData.getValue()).getProperties().containsKey(ReactionPartComparator.mapKey)) {
									if (((Atom) atomData.getValue()).getProperties().containsKey(ReactionPartComparator.mapKey)) {
										if (!taggedTerminalList.contains((String) ((Atom) atomData.getValue()).getProperties().get(ReactionPartComparator.mapKey))) {
											correctRing = false;
											break step_4;
										}
									}
								} else {
									correctRing = false;
									break step_4;
								}
							}
						}
					}

					if (!correctRing) {
						solutions.remove(i);
					}

				}
			}

			// Removes query atoms that carry the "smarts_discard" property from each solution's
			// keys, so the result keeps only the retained query atoms.
			if (query.hasDiscardedAtoms()) {
				for (Object solutionElement : solutions) {
					HashMap match = (HashMap) solutionElement;
					for (Object moleculeElement : molecules) {
						SmartsMolecule molecule = (SmartsMolecule) moleculeElement;
						ArrayList discardedAtoms = molecule.getAtoms();
						for (Object atomElement : discardedAtoms) {
							Atom atom = (Atom) atomElement;
							if (atom.getProperties().containsKey("smarts_discard")) {
								match.remove(atom);
							}
						}
					}
				}
			}
			this.clearMarkers();
			return solutions;
		}
	}

	/**
	 * Undoes the tagging at the start of findMatches by removing the same part and map keys from
	 * the same reaction objects.
	 */
	private void clearMarkers() {
		for (Object obj : this.reactions) {
			if (obj instanceof ReactionArrow) {
				ReactionArrow arrow = (ReactionArrow) obj;
				for (Atom reactant : arrow.getReactants())
					reactant.getMolecule().getProperties().remove(ReactionPartComparator.partKey);
				for (Atom product : arrow.getProducts())
					product.getMolecule().getProperties().remove(ReactionPartComparator.partKey);
			} else if (obj instanceof AtomMapping) {
				AtomMapping mapping = (AtomMapping) obj;
				mapping.getFirstAtom().getProperties().remove(ReactionPartComparator.mapKey);
				mapping.getSecondAtom().getProperties().remove(ReactionPartComparator.mapKey);
			}
		}
	}
}
