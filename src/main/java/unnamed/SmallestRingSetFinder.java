/*
 * Finds a smallest set of smallest rings on the pruned working graph that RingSearcher.setMolecule
 * prepares. findRings first relaxes through each atom in turn to fill a distance matrix and, for
 * every atom pair, lists of shortest paths and of paths one bond longer, stored as arrays of bond
 * indices in a keyed map. Pairs with two shortest paths, or with a shortest and a one-longer path,
 * yield candidate rings grouped by bond count. Candidates are tried from the smallest size up, and
 * tryAddRing keeps one only when its bond vector is independent of those already kept, until their
 * number equals the cycle rank; the result is then mapped back to the original molecule.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * Finds the Smallest Set of Smallest Ring (SSSR) of a Molecule using the
 * "Robust" method described by Lee et al.
 * <blockquote>"A robust method for searching the smallest set of smallest rings
 * with a path-included distance matrix";
 * Chang Joon Lee, Young-Mook Kang, Kwang-Hwi Cho, and Kyong Tai No;
 * PNAS 2009 106:17355-17358.
 * </blockquote>
 */
public final class SmallestRingSetFinder extends RingSearcher {

    public static final Reference article;

    static {
        article = new Reference(ReferenceType.JOURNAL_ARTICLE);
        article.addAuthor(new Author("Chang Joon", "Lee"));
        article.addAuthor(new Author("Young-Mook", "Kang"));
        article.addAuthor(new Author("Kwang-Hwi", "Cho"));
        article.addAuthor(new Author("Kyong Tai", "No"));
        article.setTitle(
            "A robust method for searching the "
            + "smallest set of smallest rings with a path-included distance matrix");
        article.setVenue("PNAS");
        article.setYear(2009);
        article.setVolume(106);
        article.setStartPage(17355);
        article.setEndPage(17358);
    }

    private boolean strictMode;

    /**
     * Creates a new SSSR finder with no molecule set.
     */
    public SmallestRingSetFinder() {
        super();
    }

    /**
     * Creates a new SSSR finder that sets the molecule, then finds its rings.
     * @param m the molecule to be analyzed
     */
    public SmallestRingSetFinder(Molecule m) {
        super();
        setMolecule(m);
    }

    /**
     * Searches for the SSSR.
     */
    @Override
    protected final void findRings() {
        int numAtoms = workingGraph.getAtoms().size();
        // Cycle rank, bonds minus atoms plus the number of connected components; for example 7
        // bonds, 6 atoms and one component give 2 rings.
        int numRings = (workingGraph.getBonds().size() - numAtoms + countComponents(workingGraph));

        // Marks pairs with no path yet; two of these sum to 1999998, which is still within int
        // range, so the relaxation sums do not overflow.
        final int MAX_DISTANCE           = 999999; // Anything really big.

        // Path-list keys start at 1 because key 0 holds the empty list used for pairs with no
        // paths.
        int currentPathIndex = 1;

        // From Lee et al.
        int[][] D = new int[numAtoms][numAtoms];
        int[][] I = new int[numAtoms][numAtoms];
        int[][] I_ij_ = new int[numAtoms][numAtoms];
        HashMap P = new HashMap();

        P.put(0, new ArrayList());

        boolean strict = strictMode;

        // index atoms and fill distances with MAX_DISTANCE
        for (int i = 0; i < numAtoms; i++) {
            ((Atom) workingGraph.getAtoms().get(i)).setIndex(i);
            for (int j = 0; j < numAtoms; j++) {
                if (i != j) {
                    D[i][j] = MAX_DISTANCE;
                }
            }
        }

        for (int iBond = 0; iBond < workingGraph.getBonds().size(); iBond++) {
            Bond b = (Bond) workingGraph.getBonds().get(iBond);
            b.setIndex(iBond);

            int ii = b.getAtom1().getIndex();
            int jj = b.getAtom2().getIndex();

            int Dii_i[] = D[ii];
            Dii_i[jj] = 1;
            int Djj_j[] = D[jj];
            Djj_j[ii] = 1;

            ArrayList I_ii_jj = new ArrayList();
            I_ii_jj.add(new int[]{iBond});
            int[] Iii_i = I[ii];
            int[] Ijj_j = I[jj];
            Ijj_j[ii] = currentPathIndex;
            Iii_i[jj] = currentPathIndex;
            // Each bond starts as the single shortest path between its two atoms, under its own
            // key.
            P.put(currentPathIndex++, I_ii_jj);
        }

        // Relaxes every pair through each intermediate atom k, tracking shortest and one-longer
        // paths as well as distances.
        for (int k = 0; k < numAtoms; k++) {
            for (int i = 0; i < numAtoms; i++) {
                for (int j = 0; j < numAtoms; j++) {
                    if (i != j && j != k && i != k) {
                        // Going through k is strictly shorter.
                        if (D[i][j] > D[i][k] + D[k][j]) {

                            // If the old distance was exactly one more than the new one, the old
                            // shortest paths become the one-longer paths; otherwise that list no
                            // longer fits and is emptied. An old 3 and new 2 keeps them, while an
                            // old 4 and new 2 empties it.
                            if (D[i][j] == D[i][k] + D[k][j] + 1) {
                                I_ij_[i][j] = I[i][j];
                            } else {
                                ((ArrayList) P.get(I_ij_[i][j])).clear();
                            }

                            D[i][j] = D[i][k] + D[k][j];

                            ArrayList I_i_j_ = (new ArrayList());
                            // Only the first stored path of each half is joined, so the new
                            // shortest list starts with one path.
                            I_i_j_.add(concatPaths(P, I[i][k], I[k][j]));

                            final int[] Ii_i = I[i];
                            Ii_i[j] = currentPathIndex;

                            P.put(currentPathIndex++, I_i_j_);

                            continue;
                        }

                        // Equal length through k gives another shortest path, added to the
                        // existing list.
                        if (D[i][j] == D[i][k] + D[k][j]) {// even path

                            ArrayList I_i_j = (ArrayList) P.get(I[i][j]);
                            int[] p = concatPaths(P, I[i][k], I[k][j]);

                            if (p != null) {
                                if (!I_i_j.contains(p)) {
                                    I_i_j.add(p);
                                }
                            }
                        } else {
                            // Only paths through k that are exactly one bond longer than the
                            // shortest are kept; longer ones are skipped.
                            if (D[i][j] != D[i][k] + D[k][j] - 1) {
                                continue;
                            }
                            // odd path

                            int[] p = concatPaths(P, I[i][k], I[k][j]);

                            if (p != null) {

                                // A pair with no one-longer list yet gets a fresh empty one under
                                // a new key before the path is added.
                                if (I_ij_[i][j] == 0) {
                                    int[] Ii_i = I_ij_[i];
                                    Ii_i[j] = currentPathIndex;
                                    P.put(currentPathIndex++, new ArrayList());
                                }

                                ArrayList I_i_j_ = (ArrayList) P.get(I_ij_[i][j]);

                                if (I_i_j_.isEmpty()) {
                                    I_i_j_.add(p);
                                } else if (!I_i_j_.contains(p)) {
                                    I_i_j_.add(p);
                                }
                            }
                        }
                    }
                }
            }
        }

        HashMap S = new HashMap();

        // get the shortest and second shortest paths
        for (int i = 0; i < numAtoms; i++) {
            for (int j = 0; j < numAtoms; j++) {

                // A size of 0 means the key is 0, that is, the pair has no paths of that kind.
                int sizeii = ((ArrayList) P.get(I[i][j])).size();
                int sizeij = ((ArrayList) P.get(I_ij_[i][j])).size();

                if (i != j) {
                    if (sizeii == 1 && sizeij == 0)// single shortest path and no longer one
                    {
                        continue;
                    }

                    // Both keys are stored so later code can fetch the pair's shortest and
                    // one-longer paths. Two shortest paths of length D close an even ring of 2D
                    // bonds, and a shortest plus a one-longer path an odd ring of 2D+1: with D =
                    // 2, two shortest paths give a 4-ring, while a shortest and a 3-bond path give
                    // a 5-ring.
                    int[] ij = {I[i][j], I_ij_[i][j]};
                    int cycleSize = 2 * D[i][j];

                    if (sizeii > 1) {
                        if (!S.containsKey(cycleSize)) {
                            S.put(cycleSize, new ArrayList());
                        }
                        ((ArrayList) S.get(cycleSize)).add(ij);
                    }

                    if (sizeij > 0) {
                        cycleSize += 1;
                        if (!S.containsKey(cycleSize)) {
                            S.put(cycleSize, new ArrayList());
                        }
                        ((ArrayList) S.get(cycleSize)).add(ij);
                    }
                }
            }
        }

        // Whether accepted rings are held in a HashSet or in an ordered ArrayList depends on
        // PlatformFlags.sentinelFlag.
        Collection sssrSet = PlatformFlags.sentinelFlag ? new HashSet() : new ArrayList(numRings);

        // Holds the reduced bond vector of every accepted ring, odd or even, in ascending order of
        // first set index.
        ArrayList oddRings = new ArrayList();
        // A TreeSet iterates ring sizes in ascending order, so smaller candidates are tried first.
        TreeSet keys = new TreeSet(S.keySet());

        for (Iterator i = keys.iterator(); i.hasNext();) {
            int cycleSize = ((Integer) i.next()).intValue();
            ArrayList pijtype = (ArrayList) S.get(cycleSize);
            for (int j = 0; j < pijtype.size(); j++) {
                int[] ij = (int[]) pijtype.get(j);
                ArrayList ipaths = (ArrayList) P.get(ij[0]);
                if (cycleSize % 2 == 1)// odd
                {
                    ArrayList jpaths = (ArrayList) P.get(ij[1]);
                    // Odd candidates pair the first shortest path with each one-longer path.
                    for (int l = 0; l < jpaths.size(); l++) {
                        int iPath[] = (int[]) ipaths.get(0);
                        int jPath[] = (int[]) jpaths.get(l);

                        if (tryAddRing(sssrSet, iPath, jPath, oddRings)) {
                            // Stops as soon as the number of accepted rings reaches the cycle
                            // rank.
                            if (sssrSet.size() == numRings) {
                                rings.addAll(sssrSet);
                                mapRingsBack();

                                return;
                            }
                        }
                    }
                } else// even
                {
                    // Even candidates pair each shortest path with the next one in the list, not
                    // with every other path.
                    for (int l = 0; l < ipaths.size() - 1; l++) {
                        int iPath[] = (int[]) ipaths.get(l);
                        int jPath[] = (int[]) ipaths.get(l + 1);

                        if (tryAddRing(sssrSet, iPath, jPath, oddRings)) {
                            if (sssrSet.size() == numRings) {
                                rings.addAll(sssrSet);
                                mapRingsBack();

                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached when the candidates run out before the cycle rank is met; the rings accepted so
        // far are kept.
        rings.addAll(sssrSet);
        mapRingsBack();
    }

    /**
     * Accepts a candidate only if its two paths share no bond and its bond vector cannot be built
     * by XOR from the vectors in oddRings; on acceptance it adds the Ring to sssrSet and the
     * vector to oddRings.
     */
    private boolean tryAddRing(Collection sssrSet, int iPath[], int jPath[], ArrayList oddRings) {
        //first check for common edges
        for (int iAPiEII : iPath) {
            for (int jAPiEIJ : jPath) {
                if (iAPiEII == jAPiEIJ) {
                    return false;
                }
            }
        }

        ArrayList ring = new ArrayList();

        // iPath runs forward and jPath backwards, so the bonds follow each other around the ring.
        for (int iAPiEII : iPath) {

            ring.add(workingGraph.getBonds().get(iAPiEII));
        }

        for (int i = jPath.length - 1; i >= 0; i--) {
            ring.add(workingGraph.getBonds().get(jPath[i]));
        }

        // Built on molecule from working-graph bonds; mapRingsBack later swaps these for the
        // original molecule's bonds.
        Ring r = molecule.createRingFromBonds(ring);


        // One flag per working-graph bond marks the ring's bonds, and minIndex ends as the lowest
        // marked index.
        boolean[] ringBoolArray = new boolean[workingGraph.getBonds().size()];

        int minIndex = Integer.MAX_VALUE;

        for (Iterator k = r.getBonds().iterator(); k.hasNext();) {
            Bond b = (Bond) k.next();
            ringBoolArray[b.getIndex()] = true;
            if (b.getIndex() < minIndex) {
                minIndex = b.getIndex();
            }
        }
        // A vector equal to a stored row is rejected at once.
        for (Iterator k = oddRings.iterator(); k.hasNext();) {
            boolean[] row = (boolean[]) k.next();
            boolean allFalse = true;
            for (int i = 0; i < row.length; i++) {
                if (row[i] != ringBoolArray[i]) {
                    allFalse = false;
                    break;
                }
            }
            if (allFalse) {
                return false;
            }
        }

        // keep the ring only if its bond vector is independent of the rows found so far
        int iterator = 0;
        // Elimination by XOR: rows are sorted by pivot, their first set index, and iterator scans
        // forward from one row's pivot to the next without resetting.
        for (int i = 0; i < oddRings.size(); i++) {
            boolean[] row = (boolean[]) oddRings.get(i);
            while (row[iterator] == false && iterator < row.length) {
                iterator++;
            }
            if (iterator == row.length) {
                return false;
            }
            // The row has the same pivot, so XOR it into the candidate, clearing that bit, then
            // find the candidate's new lowest bit; row 110 and candidate 101 give 011, moving
            // minIndex from 0 to 1.
            if (iterator == minIndex) {

                for (int j = iterator; j < row.length; j++) {
                    if (row[j]) {
                        ringBoolArray[j] = !ringBoolArray[j];
                    }
                }

                for (int j = iterator; j < row.length; j++) {
                    if (ringBoolArray[j]) {
                        minIndex = j;
                        break;
                    }
                }

                // An unchanged minIndex means no bit was set after the pivot, so the candidate
                // reduced to zero and depends on the stored rows.
                if (minIndex == iterator) {
                    return false;
                }
            } else if (iterator > minIndex) {
                // A row whose pivot lies past the candidate's lowest bit cannot cancel it, so the
                // candidate is independent and is inserted here to keep the rows sorted by pivot.
                oddRings.add(i, ringBoolArray);
                sssrSet.add(r);
                return true;
            }
        }
        // No row cancelled the lowest bit, so the vector goes last; the stored vector is the
        // reduced one, while the Ring added is the original.
        oddRings.add(ringBoolArray);
        sssrSet.add(r);
        return true;
    }

    /**
     * Joins the first path under key i with the first under key j by copying their bond indices
     * end to end, so [4,7] and [2] give [4,7,2]; returns null if either key is absent or has no
     * paths, as with key 0.
     */
    private static int[] concatPaths(HashMap Is, int i, int j) {
        ArrayList iPath = ((ArrayList) Is.get(i));
        ArrayList jPath = ((ArrayList) Is.get(j));

        if (iPath == null || jPath == null || iPath.isEmpty() || jPath.isEmpty()) {
            return null;
        }

        int iAPiEII[] = (int[]) iPath.get(0);
        int iAPiEIJ[] = (int[]) jPath.get(0);

        int length = iAPiEII.length + iAPiEIJ.length;

        int sp[] = new int[length];
        System.arraycopy(iAPiEII, 0, sp, 0, iAPiEII.length);
        System.arraycopy(iAPiEIJ, 0, sp, iAPiEII.length, iAPiEIJ.length);

        return sp;
    }
}
