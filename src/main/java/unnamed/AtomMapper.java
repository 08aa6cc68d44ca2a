/*
 * Finds atom-to-atom correspondences between two molecules by growing candidate mappings one atom
 * pair at a time. search pairs each source atom with every target atom the atom comparator
 * equates. It then fills per-call fields with neighbor-class counts, three-step degree sums and
 * topological distance matrices, which the scoring helpers read by atom index. Each level extends
 * every kept mapping with one more bond-consistent pair, rescores it, and keeps at most maxResults
 * distinct candidates sorted by ascending score. These fields are overwritten on every call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class AtomMapper {
	public static final Reference reference;
	private static final StructureComparator defaultAtomComparator = new StructureComparator();
	private static final TemplateComparator defaultBondComparator = new TemplateComparator();
	private static final DistanceMatrix topologyBuilder = new DistanceMatrix();
	private static final MappingScoreComparator scoreComparator = new MappingScoreComparator();

	/**
	 * Cap on mappings kept, applied both after the one-pair seeding and within each growth level.
	 */
	private int maxResults = 200;
	private StructureComparator atomComparator = defaultAtomComparator;
	private TemplateComparator bondComparator = defaultBondComparator;
	/**
	 * One representative atom per comparator-equivalence class, gathered from both molecules so
	 * the columns of sourceCounts and targetCounts refer to the same classes.
	 */
	private ArrayList distinctAtoms;
	/**
	 * Per atom index, how many neighbors fall into each distinct class; filled by neighborCounts.
	 */
	private int[][] sourceCounts;
	private int[][] targetCounts;
	private int[] sourceDegreeSums;
	private int[] targetDegreeSums;
	/**
	 * Topological distance matrices indexed by atom index, read by distancePenalty.
	 */
	private Matrix sourceDistances;
	private Matrix targetDistances;

	static {
		reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
		reference.addAuthor(new Author("Takeshi", "Kawabata"));
		reference.setTitle("Build-Up Algorithm for Atomic Correspondence between Chemical Structures");
		reference.setVenue("J. Chem. Inf. Model.");
		reference.setYear(2011);
		reference.setVolume(51);
		reference.setStartPage(1775);
		reference.setEndPage(1787);

		defaultAtomComparator.setRequireEmpty(true);
		defaultAtomComparator.setCheckSize(true);
		defaultBondComparator.setCheckTemplate(true);
	}

	public final ArrayList findMappings(Molecule source, Molecule target) {
		return search(false, true, source, target);
	}

	/**
	 * Same search, but each added pair must also pass hasStereoMatch.
	 */
	public final ArrayList findStereoMappings(Molecule source, Molecule target) {
		return search(true, true, source, target);
	}

	private ArrayList search(boolean stereo, boolean transferable, Molecule source, Molecule target) {
		// A null molecule yields null, while molecules with no comparable atoms yield an empty
		// list.
		if (source == null || target == null) {
			return null;
		}

		distinctAtoms = new ArrayList();
		ArrayList initialMappings = new ArrayList();

		for (int sourceIndex = 0; sourceIndex < source.getAtoms().size(); sourceIndex++) {
			Atom sourceAtom = (Atom) source.getAtoms().get(sourceIndex);
			// Indices are stamped here because every precomputed table and matrix is read through
			// atom.getIndex().
			sourceAtom.setIndex(sourceIndex);
			addDistinctAtom(sourceAtom);

			for (int targetIndex = 0; targetIndex < target.getAtoms().size(); targetIndex++) {
				Atom targetAtom = (Atom) target.getAtoms().get(targetIndex);
				targetAtom.setIndex(targetIndex);
				addDistinctAtom(targetAtom);

				if (atomComparator.compare(sourceAtom, targetAtom) == 0) {
					initialMappings.add(new Pair(sourceAtom, targetAtom));
				}
			}
		}

		if (initialMappings.isEmpty()) {
			return new ArrayList();
		}

		// The count tables are built only after all atoms are classified, so their rows share the
		// final width of distinctAtoms.
		sourceCounts = neighborCounts(source);
		targetCounts = neighborCounts(target);
		sourceDegreeSums = degreeSums(source);
		targetDegreeSums = degreeSums(target);
		sourceDistances = (Matrix) topologyBuilder.evaluate(source);
		targetDistances = (Matrix) topologyBuilder.evaluate(target);

		ArrayList results = new ArrayList();

		for (int initialIndex = 0; initialIndex < initialMappings.size(); initialIndex++) {
			Pair pair = (Pair) initialMappings.get(initialIndex);
			// Each comparable pair seeds a one-entry mapping, scored before sorting.
			ScoredMapping m = new ScoredMapping(1);
			m.put((Atom) pair.getFirst(), (Atom) pair.getSecond());
			scoreMapping(m);
			results.add(m);
		}

		// Ascending order puts the lowest scores first, so the trim below drops everything past
		// maxResults from the high end.
		Collections.sort(results, scoreComparator);
		float bestScore;

		for (int resultIndex = results.size() - 1; resultIndex >= maxResults; resultIndex--) {
			results.remove(resultIndex);
		}

		// bestScore is the worst score still kept, the bar a candidate must not exceed once a
		// level is full.
		bestScore = ((ScoredMapping) results.get(results.size() - 1)).getScore();

		if (!results.isEmpty() && results.size() != 1) {
			int maxAtoms = Math.max(source.getAtoms().size(), target.getAtoms().size());

			// Grow every kept mapping by one atom pair per level, keeping only the lowest-scored ones
			while (((ScoredMapping) results.get(0)).size() < maxAtoms) {
				ArrayList nextLevel = new ArrayList();

				for (Iterator resultIterator = results.iterator(); resultIterator.hasNext();) {
					ScoredMapping parent = (ScoredMapping) resultIterator.next();

					for (Iterator initialIterator = initialMappings.iterator(); initialIterator.hasNext();) {
						Pair pair = (Pair) initialIterator.next();
						Atom sourceAtom = (Atom) pair.getFirst();
						Atom targetAtom = (Atom) pair.getSecond();

						// A pair is skipped when either atom is already mapped, or when its bonds
						// to the mapped atoms disagree between the molecules.
						if (parent.containsKey(sourceAtom) || parent.containsValue(targetAtom)
								|| !isConsistent(parent, sourceAtom, targetAtom)
								|| (stereo && !hasStereoMatch(parent, sourceAtom, targetAtom))) {
							continue;
						}

						ScoredMapping candidate = new ScoredMapping(parent);
						candidate.put(sourceAtom, targetAtom);
						scoreMapping(candidate);

						// Once a level holds maxResults entries, a candidate scoring above the
						// current worst kept score is discarded before the novelty check.
						if (nextLevel.size() >= maxResults && !(candidate.getScore() <= bestScore)) {
							continue;
						}

						// The same mapping can be reached from different parents by adding the
						// same pairs in another order, so duplicates are filtered here.
						if (isNovel(candidate, nextLevel)) {
							int insertIndex = 0;

							// Scanning from the end finds the last entry whose score is not above
							// the candidate's, so equal scores keep arrival order; e.g. scores 1,
							// 2, 2, 4 and a candidate of 2 give insertIndex 3.
							for (int entryIndex = nextLevel.size(); entryIndex > 0; entryIndex--) {
								if (candidate.getScore() >= ((ScoredMapping) nextLevel.get(entryIndex - 1)).getScore()) {
									insertIndex = entryIndex;
									break;
								}
							}

							nextLevel.add(insertIndex, candidate);

							// Only one entry is added per pass, so removing index maxResults drops
							// the single overflow, which holds the worst score.
							if (nextLevel.size() > maxResults) {
								nextLevel.remove(maxResults);
							}

							bestScore = ((ScoredMapping) nextLevel.get(nextLevel.size() - 1)).getScore();
						}
					}
				}

				// No parent could be extended, so the previous level is the final and largest set
				// of mappings.
				if (nextLevel.isEmpty()) {
					break;
				}

				results = nextLevel;
			}
		}

		return results;
	}

	/**
	 * Linear scan that keeps the first atom seen from each class the comparator treats as equal.
	 */
	private void addDistinctAtom(Atom atom) {
		for (Iterator iterator = distinctAtoms.iterator(); iterator.hasNext();) {
			Atom candidate = (Atom) iterator.next();

			if (atomComparator.compare(candidate, atom) == 0) {
				return;
			}
		}

		distinctAtoms.add(atom);
	}

	/**
	 * For every already-mapped pair, the new atoms must be bonded to both partners or to neither,
	 * and where both bonds exist they must compare equal.
	 */
	private boolean isConsistent(ScoredMapping parent, Atom sourceAtom, Atom targetAtom) {
		for (Iterator iterator = parent.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			Bond sourceBond = sourceAtom.getMolecule().findBond((Atom) entry.getKey(), sourceAtom);
			Bond targetBond = targetAtom.getMolecule().findBond((Atom) entry.getValue(), targetAtom);

			if (ArrayUtils.xor(sourceBond == null, targetBond == null)) {
				return false;
			}

			if (sourceBond != null && targetBond != null && bondComparator.compare(sourceBond, targetBond) != 0) {
				return false;
			}
		}

		return true;
	}

	/**
	 * True as soon as one mapped pair is bonded to the new atoms in both molecules by bonds the
	 * comparator equates, so this mode only grows mappings along bonds.
	 */
	private boolean hasStereoMatch(ScoredMapping parent, Atom sourceAtom, Atom targetAtom) {
		for (Iterator iterator = parent.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			Bond sourceBond = sourceAtom.getMolecule().findBond((Atom) entry.getKey(), sourceAtom);
			Bond targetBond = targetAtom.getMolecule().findBond((Atom) entry.getValue(), targetAtom);

			if (sourceBond != null && targetBond != null && bondComparator.compare(sourceBond, targetBond) == 0) {
				return true;
			}
		}

		return false;
	}

	/**
	 * The cheap score equality is tested first, and only then are entries compared, by identity of
	 * the target atoms. All entries of one level have the same size, so full containment means the
	 * same mapping.
	 */
	private static boolean isNovel(ScoredMapping candidate, ArrayList results) {
		for (Iterator iterator = results.iterator(); iterator.hasNext();) {
			ScoredMapping result = (ScoredMapping) iterator.next();

			if (result.getAtomScore() == candidate.getAtomScore() && result.getBondScore() == candidate.getBondScore()
					&& result.getRingScore() == candidate.getRingScore()) {
				boolean same = true;

				for (Iterator mappingIterator = result.entrySet().iterator(); mappingIterator.hasNext();) {
					Map.Entry entry = (Map.Entry) mappingIterator.next();

					if (!candidate.containsKey(entry.getKey()) || candidate.get(entry.getKey()) != entry.getValue()) {
						same = false;
						break;
					}
				}

				if (same) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Total is atomScore + bondScore + 0.01 * ringScore + 0.5 * distance sum; e.g. 2, 3, 1 and a
	 * distance sum of 4 give 2 + 3 + 0.01 + 2 = 7.01.
	 */
	private ScoredMapping scoreMapping(ScoredMapping mapping) {
		float atomScore = 0;
		float bondScore = 0;
		float ringScore = 0;

		for (Iterator iterator = mapping.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			atomScore += neighborDifference((Atom) entry.getKey(), (Atom) entry.getValue());
			bondScore += degreeDifference((Atom) entry.getKey(), (Atom) entry.getValue());
			ringScore += ringSizePenalty((Atom) entry.getKey(), (Atom) entry.getValue());
		}

		float score = 1.0f * atomScore + 1.0f * bondScore + 0.01f * ringScore;
		mapping.setAtomScore(atomScore);
		mapping.setBondScore(bondScore);

		// The distance sum runs over ordered pairs of distinct entries, so each atom pair counts
		// twice. It is stored in the ring-score field in place of the ring penalty.
		if (sourceDistances != null) {
			float distanceScore = 0;

			for (Iterator sourceIterator = mapping.entrySet().iterator(); sourceIterator.hasNext();) {
				Map.Entry sourceEntry = (Map.Entry) sourceIterator.next();

				for (Iterator targetIterator = mapping.entrySet().iterator(); targetIterator.hasNext();) {
					Map.Entry targetEntry = (Map.Entry) targetIterator.next();

					if (sourceEntry != targetEntry) {
						distanceScore += distancePenalty((Atom) sourceEntry.getKey(),
								(Atom) targetEntry.getKey(), (Atom) sourceEntry.getValue(),
								(Atom) targetEntry.getValue());
					}
				}
			}

			score += 0.5f * distanceScore;
			mapping.setRingScore(distanceScore);
		}

		mapping.setScore(score);
		return mapping;
	}

	/**
	 * L1 difference between the two atoms' neighbor-class rows; e.g. rows {2,1} and {1,1} give 1.
	 */
	private int neighborDifference(Atom sourceAtom, Atom targetAtom) {
		int total = 0;
		int[] sourceRow = sourceCounts[sourceAtom.getIndex()];
		int[] targetRow = targetCounts[targetAtom.getIndex()];

		for (int atomIndex = 0; atomIndex < distinctAtoms.size(); atomIndex++) {
			total += Math.abs(sourceRow[atomIndex] - targetRow[atomIndex]);
		}

		return total;
	}

	private int degreeDifference(Atom sourceAtom, Atom targetAtom) {
		return Math.abs(sourceDegreeSums[sourceAtom.getIndex()] - targetDegreeSums[targetAtom.getIndex()]);
	}

	/**
	 * Rows follow molecule order and columns follow distinctAtoms, so this must run after every
	 * atom has been classified.
	 */
	private int[][] neighborCounts(Molecule molecule) {
		int[][] counts = new int[molecule.getAtoms().size()][distinctAtoms.size()];

		for (int atomIndex = 0; atomIndex < molecule.getAtoms().size(); atomIndex++) {
			Atom atom = (Atom) molecule.getAtoms().get(atomIndex);

			for (int distinctIndex = 0; distinctIndex < distinctAtoms.size(); distinctIndex++) {
				Atom distinct = (Atom) distinctAtoms.get(distinctIndex);
				int count = 0;

				for (Iterator bondIterator = atom.getBonds().iterator(); bondIterator.hasNext();) {
					Bond bond = (Bond) bondIterator.next();

					if (atomComparator.compare(bond.getOtherAtom(atom), distinct) == 0) {
						++count;
					}
				}

				counts[atomIndex][distinctIndex] = count;
			}
		}

		return counts;
	}

	/**
	 * Each atom starts at 1, and each of three rounds replaces every atom's value with the sum of
	 * its neighbors' previous values. For a chain A-B-C the rounds give 1,2,1 then 2,2,2 then
	 * 2,4,2. This relies on the indices stamped in search.
	 */
	private static int[] degreeSums(Molecule molecule) {
		int[] sums = new int[molecule.getAtoms().size()];
		Arrays.fill(sums, 1);

		for (int depth = 0; depth < 3; depth++) {
			int[] nextSums = new int[sums.length];

			for (Iterator atomIterator = molecule.getAtoms().iterator(); atomIterator.hasNext();) {
				Atom atom = (Atom) atomIterator.next();

				for (Iterator bondIterator = atom.getBonds().iterator(); bondIterator.hasNext();) {
					Bond bond = (Bond) bondIterator.next();
					nextSums[atom.getIndex()] += sums[bond.getOtherAtom(atom).getIndex()];
				}
			}

			sums = nextSums;
		}

		return sums;
	}

	/**
	 * Exactly one negative distance costs 1. When the smaller distance is 0 to 4, the cost is the
	 * difference, e.g. 2 and 5 give 3; otherwise, as with 5 and 7, the cost is 0.
	 */
	private int distancePenalty(Atom firstSource, Atom secondSource, Atom firstTarget, Atom secondTarget) {
		int sourceDistance = (int) sourceDistances.get(firstSource.getIndex(), secondSource.getIndex());
		int targetDistance = (int) targetDistances.get(firstTarget.getIndex(), secondTarget.getIndex());
		int minimumDistance = Math.min(sourceDistance, targetDistance);

		if (minimumDistance < 0 && Math.max(sourceDistance, targetDistance) >= 0) {
			return 1;
		}

		if (minimumDistance <= 4 && minimumDistance >= 0) {
			return Math.abs(sourceDistance - targetDistance);
		}

		return 0;
	}

	/**
	 * Compares the smallest ring on each side. An atom with no ring keeps MAX_VALUE, so it costs
	 * 0, as does any smallest ring above 10; sizes 5 and 6 cost 1.
	 */
	private static int ringSizePenalty(Atom sourceAtom, Atom targetAtom) {
		int sourceSize = Integer.MAX_VALUE;
		int targetSize = Integer.MAX_VALUE;

		for (Iterator iterator = sourceAtom.getRings().iterator(); iterator.hasNext();) {
			Ring ring = (Ring) iterator.next();
			sourceSize = Math.min(sourceSize, ring.getAtoms().size());
		}

		for (Iterator iterator = targetAtom.getRings().iterator(); iterator.hasNext();) {
			Ring ring = (Ring) iterator.next();
			targetSize = Math.min(targetSize, ring.getAtoms().size());
		}

		if (sourceSize > 10 || targetSize > 10) {
			return 0;
		}

		return Math.abs(sourceSize - targetSize);
	}
}
