/*
 * Reads a list of handwritten strokes as one text label and stores it as a DrawableAtom placed at
 * the centre of a chosen symbol. recognize groups strokes into clusters, splits each cluster into
 * candidate stroke groups, scores each group against character shapes through combineCosts, and
 * records the scored groups in a NeighbourMap that links each group to the stroke where the next
 * group starts. A beam search then walks these links cluster by cluster, adding pairScore
 * transition costs. The best sequences are adjusted for letter case and checked by scoreWord
 * before one is kept. The two matchers are static and shared by every instance, and the cluster
 * list is cached between calls.
 */
package unnamed;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import javax.vecmath.Point2f;

/**
 * The strokes to read sit in the inherited items list; recognize must run before getResult, whose
 * field stays null until then.
 */
public final class TextLineBuilder extends ItemHolder {

    /**
     * Recognition levels read by scoreWord; at this level only element symbols are accepted, and
     * the formula trimming in recognize runs only here.
     */
    private static int MODE_NONE = 0;

    /**
     * From this level up, known abbreviations are accepted as well as element symbols.
     */
    private static int MODE_PATTERN = 1;

    /**
     * The default level; any other word is also accepted when the analyzer's sortItems list comes
     * back empty after reading it.
     */
    public static int MODE_FULL = 2;

    /**
     * Shared visual matcher; a constructor creates it only while it is null, and combineCosts
     * reads it without a null check.
     */
    public static Indexer indexer = null;

    /**
     * Shared matcher whose cost comes second in each cost triple; it also supplies the character
     * sets and the character map used to narrow and recase choices.
     */
    public static TurningFunctionMetric languageModel = null;

    /**
     * Stroke clusters; recognize builds them only while this list is empty, so a later call reuses
     * the clusters of the first.
     */
    private ArrayList clusters;

    private final ClusterBuilder clusterer;

    private final LabelParser analyzer;

    /**
     * Pairs of strokes: the clusters holding both ends are merged, a valid grouping keeps both
     * ends in one group, and a group holding a first stroke is matched only against the edge
     * choice set.
     */
    private final ArrayList edges;

    /**
     * Symbols of the chosen label; cleared at the start of every recognize call and filled once a
     * candidate is picked.
     */
    private final ArrayList selectedChars;

    private static final MinXComparator minXComparator = new MinXComparator();

    /**
     * Running sum of the costs of chosen candidates; each recognize call adds to it and nothing
     * here resets it.
     */
    private double totalScore;

    private DrawableAtom result;

    /**
     * When false, candidates skip the word check, so the first candidate within the cost window is
     * the one used.
     */
    private boolean postProcess;

    /**
     * One of the MODE values; decides which words scoreWord accepts.
     */
    private int level;

    /**
     * Copies the given strokes into items; the shared matchers are created only if no earlier
     * builder has done so.
     */
    public TextLineBuilder(ArrayList targetItems) {
        this.clusters = new ArrayList();
        this.edges = new ArrayList();
        this.selectedChars = new ArrayList();
        this.totalScore = 0.0D;
        this.postProcess = true;
        this.level = MODE_FULL;
        this.clusterer = new ClusterBuilder(Indexer.maxLength);
        this.analyzer = new LabelParser();
        if (indexer == null) {
            indexer = new Indexer();
        }

        if (languageModel == null) {
            languageModel = new TurningFunctionMetric();
        }

        this.items.addAll(targetItems);
    }

    /**
     * Runs the whole pipeline and stores the outcome in result: an empty DrawableAtom when no
     * symbol was chosen, otherwise the label of the chosen sequence.
     */
    public final void recognize() {
        this.selectedChars.clear();
        if (this.clusters.isEmpty()) {
            // Clusters the strokes with a threshold of 5.0; with no clusters the method returns at
            // once and result keeps its earlier value.
            MoleculeCluster builder = new MoleculeCluster((ArrayList) this.items);
            this.clusters = builder.cluster(5.0F);
            if (this.clusters.isEmpty()) {
                return;
            }

            // strokes joined by an edge are merged into one cluster
            Iterator edgeIterator = this.edges.iterator();

            // For each edge the search finds the cluster holding its first stroke; only when the
            // second stroke sits in another cluster are they merged, the higher-indexed cluster
            // being removed and appended to the lower one, so i = 3 and j = 1 leaves cluster 1
            // holding both. The breaks stop both loops before the shifted indexes are used again.
            while (edgeIterator.hasNext()) {
                Pair edge = (Pair) edgeIterator.next();
                FreehandPath path1 = (FreehandPath) edge.getFirst();
                FreehandPath path2 = (FreehandPath) edge.getSecond();

                int i;
                for (i = this.clusters.size() - 1; i >= 0; --i) {
                    MoleculeCluster sortedClusters = (MoleculeCluster) this.clusters.get(i);
                    if (sortedClusters.contains(path1)) {
                        if (!sortedClusters.contains(path2)) {
                            for (int j = this.clusters.size() - 1; j >= 0; --j) {
                                MoleculeCluster closestClust = (MoleculeCluster) this.clusters.get(j);
                                if (closestClust.contains(path2)) {
                                    if (i > j) {
                                        closestClust.addAll((Collection) this.clusters.remove(i));
                                    } else {
                                        sortedClusters.addAll((Collection) this.clusters.remove(j));
                                    }
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }

            // The order set here decides which cluster can first set the reference letter and the
            // order in which per-cluster sequences are joined.
            Collections.sort(this.clusters, new ScoreComparator());
        }

        // First upper-case symbol of the chosen label; the result is centred on it when present.
        SymbolBox anchor = null;
        // Maps a group's first stroke to triples of (stroke where the next group starts or null,
        // group, scored choices); filled by the scoring pass and walked by the beam search.
        NeighbourMap neighbourMap = new NeighbourMap(this.items);
        StringBuilder text = new StringBuilder();
        ArrayList orderedClusters = this.clusters;
        // Letter box whose height and maxY act as the baseline for the subscript and descender
        // tests.
        SymbolBox reference = null;
        if (!this.selectedChars.isEmpty()) {
            Iterator selected = this.selectedChars.iterator();

            while (selected.hasNext()) {
                SymbolBox symbol = (SymbolBox) selected.next();
                if (Character.isUpperCase(symbol.getSymbol())) {
                    reference = symbol;
                    break;
                }
            }

            if (reference == null) {
                reference = (SymbolBox) this.selectedChars.get(0);
            }
        }

        // Scoring pass: each cluster is partitioned into segmentations, each a list of stroke
        // groups, and every accepted segmentation's groups are scored.
        for (int clustIndex = 0; clustIndex < orderedClusters.size(); ++clustIndex) {
            MoleculeCluster cluster = (MoleculeCluster) orderedClusters.get(clustIndex);
            ArrayList segmentations = this.clusterer.partition(cluster);
            boolean[] valid = new boolean[segmentations.size()];

            for (int segIndex = 0; segIndex < valid.length; ++segIndex) {
                ArrayList groups = (ArrayList) segmentations.get(segIndex);
                boolean accepted = true;
                // a wide group of several strokes is not taken as one character
                for (ArrayList group : (ArrayList<ArrayList>) groups) {
                    if (group.size() > 1) {
                        Rectangle2D bounds = new MoleculeCluster(group).bounds();
                        // A group 30 wide and 15 high is rejected, since 30 > 22.5.
                        if (bounds.getWidth() > 1.5D * bounds.getHeight()) {
                            accepted = false;
                            break;
                        }
                    }
                }

                if (accepted) {
                    // First strokes of the edges; these are the only strokes allowed to sit inside
                    // another group's box.
                    ArrayList edgeStarts = new ArrayList(this.edges.size());
                    for (Pair edge : (ArrayList<Pair>) this.edges) {
                        edgeStarts.add((FreehandPath) edge.getFirst());
                    }

                    // groups must not overlap each other, apart from strokes that start an edge
                    overlapCheck:
                    for (int first = 0; first < groups.size(); ++first) {
                        ArrayList firstGroup = (ArrayList) groups.get(first);
                        Rectangle2D firstBounds = new MoleculeCluster(firstGroup).bounds();

                        for (int second = first + 1; second < groups.size(); ++second) {
                            ArrayList secondGroup = (ArrayList) groups.get(second);
                            Rectangle2D secondBounds = new MoleculeCluster(secondGroup).bounds();
                            // Full containment of either box rejects the segmentation outright.
                            if (firstBounds.contains(secondBounds) || secondBounds.contains(firstBounds)) {
                                accepted = false;
                                break overlapCheck;
                            }

                            // When the second box's centre lies in the first box, the second group
                            // must hold at least one edge-start stroke and at least one other
                            // stroke, and the box of the other strokes must have its centre
                            // outside the first box. That narrowed box also replaces secondBounds
                            // in the reverse test below.
                            if (firstBounds.contains(secondBounds.getCenterX(), secondBounds.getCenterY())) {
                                ArrayList rest = new ArrayList();
                                for (FreehandPath path : (ArrayList<FreehandPath>) secondGroup) {
                                    if (!edgeStarts.contains(path)) {
                                        rest.add(path);
                                    }
                                }

                                if (rest.isEmpty() || rest.size() == secondGroup.size()) {
                                    accepted = false;
                                    break overlapCheck;
                                }

                                secondBounds = new MoleculeCluster(rest).bounds();
                                if (firstBounds.contains(secondBounds.getCenterX(), secondBounds.getCenterY())) {
                                    accepted = false;
                                    break overlapCheck;
                                }
                            }

                            // Mirror of the test above with the groups swapped.
                            if (secondBounds.contains(firstBounds.getCenterX(), firstBounds.getCenterY())) {
                                ArrayList rest = new ArrayList();
                                for (FreehandPath path : (ArrayList<FreehandPath>) firstGroup) {
                                    if (!edgeStarts.contains(path)) {
                                        rest.add(path);
                                    }
                                }

                                if (rest.isEmpty() || rest.size() == firstGroup.size()) {
                                    accepted = false;
                                    break overlapCheck;
                                }

                                Rectangle2D restBounds = new MoleculeCluster(rest).bounds();
                                if (secondBounds.contains(restBounds.getCenterX(), restBounds.getCenterY())) {
                                    accepted = false;
                                    break overlapCheck;
                                }
                            }
                        }
                    }
                }

                if (accepted) {
                    // both ends of an edge must lie in the same group
                    for (Pair edge : (ArrayList<Pair>) this.edges) {
                        for (ArrayList group : (ArrayList<ArrayList>) groups) {
                            if (group.contains(edge.getFirst())) {
                                accepted = group.contains(edge.getSecond());
                                break;
                            }
                        }

                        if (!accepted) {
                            break;
                        }
                    }
                }

                valid[segIndex] = accepted;
            }

            // If every segmentation fails the tests, all are kept, so each cluster still gets
            // scored groups.
            if (!ArrayUtils.any(valid)) {
                for (int segIndex = 0; segIndex < valid.length; ++segIndex) {
                    valid[segIndex] = true;
                }
            }

            for (int segIndex = 0; segIndex < valid.length; ++segIndex) {
                if (valid[segIndex]) {
                    // Index in the cluster of the current group's first stroke; this relies on
                    // each segmentation's groups being consecutive runs of the cluster's strokes
                    // in order.
                    int offset = 0;
                    ArrayList groups = (ArrayList) segmentations.get(segIndex);

                    for (int groupIndex = 0; groupIndex < groups.size(); ++groupIndex) {
                        ArrayList group = (ArrayList) groups.get(groupIndex);
                        ArrayList neighbours = neighbourMap.getNeighbours(cluster.get(offset));
                        boolean known = false;

                        // A start stroke that already holds a group of the same size counts as
                        // scored by an earlier segmentation and is skipped; only the sizes are
                        // compared.
                        for (Triple neighbour : (ArrayList<Triple>) neighbours) {
                            if (((ArrayList) neighbour.getSecond()).size() == group.size()) {
                                known = true;
                                break;
                            }
                        }

                        if (!known) {
                            float minDistance = Float.MAX_VALUE;
                            if (group.size() <= 2) {
                                distanceSearch:
                                for (ArrayList other : (ArrayList<ArrayList>) groups) {
                                    if (group != other) {
                                        for (FreehandPath path : (ArrayList<FreehandPath>) group) {
                                            for (FreehandPath otherPath : (ArrayList<FreehandPath>) other) {
                                                if ((minDistance = Math.min(minDistance, path.distanceTo(otherPath))) < 3.0F) {
                                                    break distanceSearch;
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            GroupedList choiceSet = null;
                            // A group holding the first stroke of any edge is matched against the
                            // edge choice set; otherwise choiceSet stays null and is passed on as
                            // it is.
                            for (Pair edge : (ArrayList<Pair>) this.edges) {
                                if (group.contains(edge.getFirst())) {
                                    choiceSet = languageModel.getCharSet().getEdgeChoices();
                                }
                            }

                            // small groups below the reference baseline are limited to fitting characters
                            Rectangle2D groupBounds;
                            // With a reference 20 high whose maxY is 100, a group under 14 high
                            // whose maxY exceeds 104 is restricted: to the subscript set if its
                            // minY also exceeds 96, else to the descender set.
                            if (reference != null && choiceSet == null
                                    && (groupBounds = new MoleculeCluster(group).bounds()).getHeight() < reference.getBounds().getHeight() * 0.7D
                                    && groupBounds.getMaxY() > reference.getBounds().getMaxY() + reference.getBounds().getHeight() * 0.2D) {
                                if (groupBounds.getMinY() > reference.getBounds().getMaxY() - reference.getBounds().getHeight() * 0.2D) {
                                    choiceSet = languageModel.getCharSet().getSubscriptChoices();
                                } else {
                                    choiceSet = languageModel.getCharSet().getDescenderChoices();
                                }
                            }

                            // Each triple holds a symbol, the language model cost and the visual
                            // cost, paired by index.
                            ArrayList costs = combineCosts(group, (ArrayList) choiceSet);
                            ArrayList choices = new ArrayList();

                            // Walks the costs from the end, dropping entries with infinite
                            // language cost; a zero in either cost ends the walk and makes that
                            // symbol the only choice at cost 0, which skips the weighting below.
                            for (int costIndex = costs.size() - 1; costIndex >= 0; --costIndex) {
                                Triple cost = (Triple) costs.get(costIndex);
                                if ((Float) cost.getSecond() == Float.POSITIVE_INFINITY) {
                                    costs.remove(costIndex);
                                } else if ((Float) cost.getSecond() == 0.0F || (Float) cost.getThird() == 0.0F) {
                                    choices.add(new Pair((CharSymbol) cost.getFirst(), 0.0F));
                                    break;
                                }
                            }

                            if (choices.isEmpty()) {
                                // Each symbol's weight is language cost times visual cost squared;
                                // 'Q' is left out when the best weight is found.
                                float[] weighted = new float[costs.size()];
                                float best = Float.POSITIVE_INFINITY;
                                float inverseSum = 0.0F;

                                for (int costIndex = 0; costIndex < costs.size(); ++costIndex) {
                                    Triple cost = (Triple) costs.get(costIndex);
                                    weighted[costIndex] = (Float) cost.getSecond() * (Float) cost.getThird() * (Float) cost.getThird();
                                    inverseSum += 1.0F / weighted[costIndex];
                                    if (((CharSymbol) cost.getFirst()).getCharacter() != 'Q' && weighted[costIndex] < best) {
                                        best = weighted[costIndex];
                                    }
                                }

                                // Adding the log of the summed inverse weights makes each cost
                                // log(w·Σ1/w), which is at least 0 and near 0 for a clear winner:
                                // weights 1 and 4 sum to 1.25, giving costs log 1.25 ≈ 0.22 and
                                // log 5 ≈ 1.61.
                                float normalizer = (float) Math.log(inverseSum);
                                // Per-stroke penalty that grows with the best weight: best 0.1
                                // gives -log(0.5) ≈ 0.69, and from 0.19 up it is fixed at 3, about
                                // where the log form reaches 3.
                                float sizeWeight = best > 0.19F ? 3.0F : (float) -Math.log(1.0F - 5.0F * best);
                                // A single stroke keeps factor 1; more strokes give count − 1 plus
                                // half the largest gap, where each stroke's gap is its distance to
                                // the nearest later stroke. Two strokes 4 apart give 1 + 2 = 3,
                                // and two strokes joined by an edge give 1.
                                float strokeFactor = group.size();
                                boolean joined = false;
                                if (strokeFactor > 1.0F) {
                                    if (strokeFactor == 2.0F) {
                                        for (Pair edge : (ArrayList<Pair>) this.edges) {
                                            if (edge.getFirst() == group.get(0) && edge.getSecond() == group.get(1)
                                                    || edge.getFirst() == group.get(1) && edge.getSecond() == group.get(0)) {
                                                joined = true;
                                                break;
                                            }
                                        }
                                    }

                                    float maxGap = 0.0F;
                                    if (!joined) {
                                        for (int p = 0; p < group.size() - 1; ++p) {
                                            float gap = Float.MAX_VALUE;

                                            for (int q = p + 1; q < group.size(); ++q) {
                                                gap = Math.min(gap, ((FreehandPath) group.get(p)).distanceTo((FreehandPath) group.get(q)));
                                            }

                                            maxGap = Math.max(maxGap, gap);
                                        }
                                    }

                                    strokeFactor = strokeFactor - 1.0F + maxGap / 2.0F;
                                }

                                for (int costIndex = 0; costIndex < costs.size(); ++costIndex) {
                                    Triple cost = (Triple) costs.get(costIndex);
                                    // Only symbols whose weight is under three times the best
                                    // survive; with best 0.1 that keeps weights below 0.3.
                                    if (weighted[costIndex] < best * 3.0F) {
                                        char character = ((CharSymbol) cost.getFirst()).getCharacter();
                                        choices.add(new Pair((CharSymbol) cost.getFirst(),
                                                (float) Math.log(weighted[costIndex]) + normalizer + sizeWeight
                                                        * (joined && (character == 'i' || character == 'j') ? 1.0F : strokeFactor)));
                                    }
                                }

                                // The shape checks below adjust costs only when there is a rival
                                // choice.
                                if (choices.size() > 1) {
                                    if (group.size() == 3) {
                                        for (Pair choice : (ArrayList<Pair>) choices) {
                                            if (((CharSymbol) choice.getFirst()).getCharacter() == 'E') {
                                                // Uses the tallest of the three strokes: one 2 wide
                                                // and 20 high adds 0.5·(1 − 0.2) = 0.4 to the 'E'
                                                // cost, while one as wide as it is high subtracts
                                                // 0.5.
                                                Rectangle2D tallest = ((FreehandPath) group.get(0)).getBoundingBox();

                                                for (int p = 1; p < 3; ++p) {
                                                    Rectangle2D bounds;
                                                    if ((bounds = ((FreehandPath) group.get(p)).getBoundingBox()).getHeight() > tallest.getHeight()) {
                                                        tallest = bounds;
                                                    }
                                                }

                                                choice.setSecond((Float) choice.getSecond()
                                                        + (float) (0.5D * (1.0D - 2.0D * tallest.getWidth() / tallest.getHeight())));
                                            } else if (((CharSymbol) choice.getFirst()).getCharacter() == 'K') {
                                                // the two shorter strokes are the diagonals
                                                FreehandPath tallest = (FreehandPath) group.get(0);
                                                FreehandPath diagonal1 = (FreehandPath) group.get(1);
                                                FreehandPath diagonal2 = (FreehandPath) group.get(2);
                                                if (tallest.getBoundingBox().getHeight() < diagonal1.getBoundingBox().getHeight()) {
                                                    diagonal1 = tallest;
                                                    tallest = (FreehandPath) group.get(1);
                                                }

                                                if (tallest.getBoundingBox().getHeight() < diagonal2.getBoundingBox().getHeight()) {
                                                    diagonal2 = tallest;
                                                    tallest = (FreehandPath) group.get(2);
                                                }

                                                // Both diagonal directions are flipped to point
                                                // toward larger x, then 0.6 times the cosine between
                                                // them is added: perpendicular strokes add 0,
                                                // parallel ones add 0.6.
                                                Point2f start1 = (Point2f) diagonal1.getPoints().get(0);
                                                Point2f end1 = (Point2f) diagonal1.getPoints().get(diagonal1.getPoints().size() - 1);
                                                Point2f start2 = (Point2f) diagonal2.getPoints().get(0);
                                                Point2f end2 = (Point2f) diagonal2.getPoints().get(diagonal2.getPoints().size() - 1);
                                                float dx1 = end1.x - start1.x;
                                                float dy1 = end1.y - start1.y;
                                                if (dx1 < 0.0F) {
                                                    dx1 = -dx1;
                                                    dy1 = -dy1;
                                                }

                                                float dx2 = end2.x - start2.x;
                                                float dy2 = end2.y - start2.y;
                                                if (dx2 < 0.0F) {
                                                    dx2 = -dx2;
                                                    dy2 = -dy2;
                                                }

                                                choice.setSecond((Float) choice.getSecond() + (float) (0.6D * (dx1 * dx2 + dy1 * dy2)
                                                        / Math.sqrt((dx1 * dx1 + dy1 * dy1) * (dx2 * dx2 + dy2 * dy2))));
                                            }
                                        }
                                    } else if (group.size() == 1) {
                                        for (Pair choice : (ArrayList<Pair>) choices) {
                                            // Adds 1 minus the horizontal distance between the
                                            // stroke's ends over its width: ends 5 apart on a
                                            // stroke 20 wide add 0.75, ends a full width apart add
                                            // 0.
                                            if (((CharSymbol) choice.getFirst()).getCharacter() == 'U') {
                                                FreehandPath path = (FreehandPath) group.get(0);
                                                Point2f start = (Point2f) path.getPoints().get(0);
                                                Point2f end = (Point2f) path.getPoints().get(path.getPoints().size() - 1);
                                                choice.setSecond((Float) choice.getSecond() + 1.0F
                                                        - Math.abs(start.x - end.x) / (float) path.getBoundingBox().getWidth());
                                            }
                                        }
                                    }
                                }

                                Rectangle2D wideBounds;
                                // A multi-stroke group wider than 1.25 times its height adds 2 to
                                // every choice except 'm'.
                                if (group.size() > 1 && (wideBounds = new MoleculeCluster(group).bounds()).getWidth() > 1.25D * wideBounds.getHeight()) {
                                    for (Pair choice : (ArrayList<Pair>) choices) {
                                        if (((CharSymbol) choice.getFirst()).getCharacter() != 'm') {
                                            choice.setSecond((Float) choice.getSecond() + 2.0F);
                                        }
                                    }
                                }

                                Collections.sort(choices, new PathValueComparator());
                            }

                            // The first group of a cluster becomes the reference when none exists
                            // yet and its first-listed choice is a letter; it then serves all
                            // later groups, including those of later clusters.
                            if (offset == 0 && reference == null && !choices.isEmpty()
                                    && Character.isAlphabetic(((CharSymbol) ((Pair) choices.get(0)).getFirst()).getCharacter())) {
                                reference = new SymbolBox(group, ((CharSymbol) ((Pair) choices.get(0)).getFirst()).getCharacter());
                            }

                            // The stroke right after this group in cluster order, or null when the
                            // group ends the cluster; the beam search follows these links and
                            // stops on null.
                            FreehandPath next = null;
                            if (offset + group.size() < cluster.size()) {
                                next = cluster.get(offset + group.size());
                            }

                            neighbours.add(new Triple(next, group, choices));
                        }

                        offset += group.size();
                    }
                }
            }
        }

        // beam search over the symbol choices, cluster by cluster
        ArrayList results = new ArrayList();

        // Beam search per cluster, starting from the cluster's first stroke, then joined with the
        // sequences of earlier clusters.
        for (int clustIndex = 0; clustIndex < orderedClusters.size(); ++clustIndex) {
            MoleculeCluster cluster = (MoleculeCluster) orderedClusters.get(clustIndex);
            FreehandPath start = cluster.get(0);
            ArrayList previous = results;
            // At most 20 sequences survive each step, both within a cluster and when clusters are
            // joined.
            int beamWidth = 20;
            ArrayList paths = new ArrayList();
            AssignmentCostComparator comparator = new AssignmentCostComparator();

            for (Triple neighbour : (ArrayList<Triple>) neighbourMap.getNeighbours(start)) {
                for (Pair choice : (ArrayList<Pair>) neighbour.getThird()) {
                    ArrayList symbols = new ArrayList();
                    symbols.add(new SymbolBox((ArrayList) neighbour.getSecond(), ((CharSymbol) choice.getFirst()).getCharacter()));
                    float cost = (Float) choice.getSecond();
                    // The pairScore start cost applies only while earlier results are still empty,
                    // that is for the first cluster that yields sequences.
                    float startCost = previous.isEmpty() ? this.pairScore(null, (SymbolBox) symbols.get(symbols.size() - 1)) : 0.0F;
                    // Each path triple holds the symbols so far, the stroke where its next group
                    // starts, and the summed cost.
                    paths.add(new Triple(symbols, (FreehandPath) neighbour.getFirst(), cost + startCost));
                }
            }

            if (!paths.isEmpty()) {
                paths.sort(comparator);
                if (paths.size() > beamWidth) {
                    paths.subList(beamWidth, paths.size()).clear();
                }

                boolean finished = true;
                for (Triple path : (ArrayList<Triple>) paths) {
                    if (path.getSecond() != null) {
                        finished = false;
                        break;
                    }
                }

                // Expands until every surviving path has a null next stroke; finished paths are
                // carried over unchanged, and a path whose next stroke has no entries drops out.
                while (!finished) {
                    finished = true;
                    ArrayList expanded = new ArrayList();

                    for (Triple path : (ArrayList<Triple>) paths) {
                        if (path.getSecond() == null) {
                            expanded.add(path);
                            continue;
                        }

                        SymbolBox last = (SymbolBox) ((ArrayList) path.getFirst()).get(((ArrayList) path.getFirst()).size() - 1);

                        for (Triple neighbour : (ArrayList<Triple>) neighbourMap.getNeighbours((FreehandPath) path.getSecond())) {
                            FreehandPath next = (FreehandPath) neighbour.getFirst();

                            for (Pair choice : (ArrayList<Pair>) neighbour.getThird()) {
                                ArrayList symbols = new ArrayList((Collection) path.getFirst());
                                SymbolBox symbol = new SymbolBox((ArrayList) neighbour.getSecond(), ((CharSymbol) choice.getFirst()).getCharacter());
                                symbols.add(symbol);
                                // Adds the choice cost, the path so far and the transition cost
                                // from the previous symbol.
                                float cost = (Float) choice.getSecond() + (Float) path.getThird() + this.pairScore(last, symbol);
                                expanded.add(new Triple(symbols, next, cost));
                            }
                        }
                    }

                    paths = expanded;
                    expanded.sort(comparator);
                    if (paths.size() > beamWidth) {
                        paths.subList(beamWidth, paths.size()).clear();
                    }

                    for (Triple path : (ArrayList<Triple>) paths) {
                        if (path.getSecond() != null) {
                            finished = false;
                            break;
                        }
                    }
                }
            }

            // A cluster with no paths leaves the earlier results as they were.
            if (paths.isEmpty()) {
                paths = previous;
            } else if (!previous.isEmpty()) {
                // Joins every earlier sequence with every sequence of this cluster, charging the
                // transition from the earlier last symbol to this first symbol.
                ArrayList combined = new ArrayList();
                float worst = 0.0F;

                for (Triple path : (ArrayList<Triple>) paths) {
                    SymbolBox first = (SymbolBox) ((ArrayList) path.getFirst()).get(0);

                    for (Triple prior : (ArrayList<Triple>) previous) {
                        SymbolBox last = (SymbolBox) ((ArrayList) prior.getFirst()).get(((ArrayList) prior.getFirst()).size() - 1);
                        float cost = (Float) prior.getThird() + (Float) path.getThird() + this.pairScore(last, first);
                        // Once 20 joined sequences exist, a candidate is skipped unless it costs
                        // less than worst, which tracks only the largest cost among the first 20
                        // added.
                        if (combined.size() >= beamWidth && !(cost < worst)) {
                            continue;
                        }

                        if (combined.size() < beamWidth) {
                            worst = Math.max(cost, worst);
                        }

                        ArrayList symbols = new ArrayList((Collection) prior.getFirst());
                        symbols.addAll((Collection) path.getFirst());
                        combined.add(new Triple(symbols, (FreehandPath) path.getSecond(), cost));
                    }
                }

                paths = combined;
                combined.sort(comparator);
                if (paths.size() > beamWidth) {
                    paths.subList(beamWidth, paths.size()).clear();
                }
            }

            results = paths;
        }

        if (!results.isEmpty()) {
            // The first result's cost is taken as the best for the window test below.
            float bestCost = (Float) ((Triple) results.get(0)).getThird();
            boolean accepted = false;
            StringBuilder firstText = null;
            ArrayList firstSymbols = null;

            for (Triple candidate : (ArrayList<Triple>) results) {
                // Candidates are tried in order while within 2 of the best cost; the first that
                // scoreWord accepts is kept.
                if ((Float) candidate.getThird() > bestCost + 2.0F) {
                    break;
                }

                ArrayList symbols = (ArrayList) candidate.getFirst();
                // Sorted in place with minXComparator, so label positions match symbol indexes and
                // the new order stays in the candidate.
                symbols.sort(minXComparator);
                if (symbols.size() > 1) {
                    SymbolBox first = (SymbolBox) symbols.get(0);
                    SymbolBox last = (SymbolBox) symbols.get(symbols.size() - 1);
                    // A trailing 't' whose maxY lies more than a third of the first symbol's
                    // height below that symbol's maxY becomes '+': after a first symbol 30 high
                    // ending at 100, a 't' ending before 90 changes.
                    if (last.getSymbol() == 't' && last.getBounds().getMaxY() < first.getBounds().getMaxY() - first.getBounds().getHeight() / 3.0D) {
                        last.setSymbol('+');
                    }
                }

                StringBuilder label = new StringBuilder();
                for (SymbolBox symbol : (ArrayList<SymbolBox>) symbols) {
                    label.append(symbol.getSymbol());
                }

                // The first candidate in the window is kept as the fallback if none is accepted.
                if (firstText == null) {
                    firstText = label;
                    firstSymbols = symbols;
                }

                char initial;
                // A lower-case first letter is raised when the character map holds distinct upper
                // and lower entries with the same stroke count.
                if (!Character.isUpperCase(label.charAt(0)) && Character.isAlphabetic(initial = label.charAt(0))) {
                    char upper = Character.toUpperCase(initial);
                    CharSymbol lowerSymbol = (CharSymbol) languageModel.getCharSet().getCharMap().get(initial);
                    CharSymbol upperSymbol;
                    if ((upperSymbol = (CharSymbol) languageModel.getCharSet().getCharMap().get(upper)) != lowerSymbol
                            && lowerSymbol.getStrokes().size() == upperSymbol.getStrokes().size()) {
                        label.setCharAt(0, upper);
                        ((SymbolBox) symbols.get(0)).setSymbol(upper);
                    }
                }

                // Height and maxY of the first symbol, or of the first upper-case symbol after it
                // when the first is not upper case, act as the reference for the case fixes.
                Rectangle2D referenceBounds = ((SymbolBox) symbols.get(0)).getBounds();
                if (!Character.isUpperCase(((SymbolBox) symbols.get(0)).getSymbol())) {
                    for (int index = 1; index < symbols.size(); ++index) {
                        if (Character.isUpperCase(((SymbolBox) symbols.get(index)).getSymbol())) {
                            referenceBounds = ((SymbolBox) symbols.get(index)).getBounds();
                            break;
                        }
                    }
                }

                // fix the case of letters whose shapes differ only in size
                for (int index = 1; index < symbols.size(); ++index) {
                    SymbolBox symbol = (SymbolBox) symbols.get(index);
                    char character = symbol.getSymbol();
                    if (Character.isAlphabetic(character)) {
                        // With a reference 20 high ending at 100, an 'O' 8 high ending at 99 has
                        // ratio 0.4 and ends past 96, so it becomes 'o'; an 'o' 14 high has ratio
                        // 0.7 and becomes 'O'. Each change needs the same stroke-count match as
                        // the first letter.
                        double heightRatio = symbol.getBounds().getHeight() / referenceBounds.getHeight();
                        double bottomOffset = (symbol.getBounds().getMaxY() - referenceBounds.getMaxY()) / referenceBounds.getHeight();
                        if ((character == 'C' || (character == 'I' && symbol.getItems().size() == 1) || character == 'J' || character == 'K'
                                || character == 'M' || character == 'O' || character == 'P' || character == 'S' || character == 'U'
                                || character == 'V' || character == 'W' || character == 'X' || character == 'Y' || character == 'Z')
                                && ((heightRatio < 0.5D && symbol.getBounds().getMaxY() > referenceBounds.getMaxY() - 0.2D * referenceBounds.getHeight())
                                || bottomOffset > 0.3D)) {
                            char lower = Character.toLowerCase(character);
                            CharSymbol lowerSymbol = (CharSymbol) languageModel.getCharSet().getCharMap().get(lower);
                            CharSymbol upperSymbol;
                            if ((upperSymbol = (CharSymbol) languageModel.getCharSet().getCharMap().get(character)) != lowerSymbol
                                    && lowerSymbol.getStrokes().size() == upperSymbol.getStrokes().size()) {
                                label.setCharAt(index, lower);
                                symbol.setSymbol(lower);
                            }
                        } else if ((character == 'c' || (character == 'i' && symbol.getItems().size() == 1) || character == 'k'
                                || character == 'm' || character == 'o' || character == 's' || character == 'u' || character == 'v'
                                || character == 'w' || character == 'x' || character == 'z')
                                && (heightRatio > 0.5D || (bottomOffset < -0.25D && bottomOffset > -0.5D))) {
                            char upper = Character.toUpperCase(character);
                            CharSymbol lowerSymbol = (CharSymbol) languageModel.getCharSet().getCharMap().get(character);
                            CharSymbol upperSymbol;
                            if ((upperSymbol = (CharSymbol) languageModel.getCharSet().getCharMap().get(upper)) != lowerSymbol
                                    && lowerSymbol.getStrokes().size() == upperSymbol.getStrokes().size()) {
                                label.setCharAt(index, upper);
                                symbol.setSymbol(upper);
                            }
                        } else if (((character == 'j' && symbol.getItems().size() == 1) || character == 'p' || character == 'y')
                                && bottomOffset < 0.2D) {
                            char upper = Character.toUpperCase(character);
                            CharSymbol lowerSymbol = (CharSymbol) languageModel.getCharSet().getCharMap().get(character);
                            CharSymbol upperSymbol;
                            if ((upperSymbol = (CharSymbol) languageModel.getCharSet().getCharMap().get(upper)) != lowerSymbol
                                    && lowerSymbol.getStrokes().size() == upperSymbol.getStrokes().size()) {
                                label.setCharAt(index, upper);
                                symbol.setSymbol(upper);
                            }
                        }
                    }
                }

                // an 'L' sitting low after an upper-case letter is read again as a subscript
                for (int index = 1; index < symbols.size(); ++index) {
                    SymbolBox symbol = (SymbolBox) symbols.get(index);
                    // Only the nearest upper-case symbol before the 'L' is compared; when the 'L'
                    // minY exceeds that symbol's centre y, it becomes the cheapest subscript-set
                    // character for its strokes.
                    if (symbol.getSymbol() == 'L') {
                        Rectangle2D bounds = symbol.getBounds();

                        for (int before = index - 1; before >= 0; --before) {
                            SymbolBox previousSymbol = (SymbolBox) symbols.get(before);
                            if (Character.isUpperCase(previousSymbol.getSymbol())) {
                                Rectangle2D previousBounds = previousSymbol.getBounds();
                                if (bounds.getMinY() > previousBounds.getCenterY()) {
                                    char replacement = ((CharSymbol) this.cheapestChoice(symbol.getItems(),
                                            languageModel.getCharSet().getSubscriptChoices()).getFirst()).getCharacter();
                                    label.setCharAt(index, replacement);
                                    symbol.setSymbol(replacement);
                                }
                                break;
                            }
                        }
                    }
                }

                // Without post-processing no candidate is accepted here, so the fallback below
                // supplies the label.
                if (!this.postProcess) {
                    continue;
                }

                String word = label.toString();
                // At level 0 only element symbols pass scoreWord, so a short formula is cut down
                // to its letters before the check.
                if (this.level == 0) {
                    int letterCount = 0;
                    int firstUpper = -1;
                    int upperCount = 0;
                    double digitBottom = Double.NEGATIVE_INFINITY;

                    for (int index = 0; index < symbols.size(); ++index) {
                        char character = ((SymbolBox) symbols.get(index)).getSymbol();
                        if (Character.isLetter(character)) {
                            ++letterCount;
                            if (Character.isUpperCase(character)) {
                                ++upperCount;
                                if (firstUpper < 0) {
                                    firstUpper = index;
                                }
                            } else if (firstUpper < 0 || index > firstUpper + 1) {
                                // A lower-case letter not directly after the first upper-case
                                // letter sets the count to 3, which ends the scan and blocks
                                // trimming.
                                letterCount = 3;
                            }
                        } else if (Character.isDigit(character)) {
                            digitBottom = Math.max(digitBottom, ((SymbolBox) symbols.get(index)).getBounds().getMaxY());
                        }

                        if (letterCount > 2 || upperCount > 1) {
                            break;
                        }
                    }

                    // For "2Cl" with a '2' ending at 95 and a 'C' 20 high ending at 100, 95 < 96
                    // so the checked word becomes "Cl"; with no digits the bottom stays at
                    // negative infinity and the digit test passes. Only word is cut; the appended
                    // label keeps every symbol.
                    if (upperCount == 1 && letterCount < 3) {
                        Rectangle2D upperBounds = ((SymbolBox) symbols.get(firstUpper)).getBounds();
                        if (digitBottom < upperBounds.getMaxY() - upperBounds.getHeight() * 0.2D) {
                            word = word.substring(firstUpper, firstUpper + letterCount);
                        }
                    }
                }

                if (this.scoreWord(word) <= 0) {
                    continue;
                }

                // Keeps this candidate: its label, its symbols, the first upper-case symbol as
                // anchor, and its cost in totalScore.
                accepted = true;
                text.append(label);

                for (SymbolBox symbol : (ArrayList<SymbolBox>) symbols) {
                    this.selectedChars.add(symbol);
                    if (anchor == null && Character.isUpperCase(symbol.getSymbol())) {
                        anchor = symbol;
                    }
                }

                this.totalScore += (double) (Float) candidate.getThird();
                break;
            }

            // No candidate was accepted, so the first one in the window is used with the best
            // cost.
            if (!accepted) {
                text.append(firstText);

                for (SymbolBox symbol : (ArrayList<SymbolBox>) firstSymbols) {
                    this.selectedChars.add(symbol);
                    if (anchor == null && Character.isUpperCase(symbol.getSymbol())) {
                        anchor = symbol;
                    }
                }

                this.totalScore += bestCost;
            }
        }

        // Nothing chosen gives an empty atom; otherwise the text is centred on the anchor, or on
        // the first chosen symbol when the label has no upper-case letter.
        if (this.selectedChars.isEmpty()) {
            this.result = new DrawableAtom("");
        } else {
            Rectangle2D bounds = anchor == null ? ((SymbolBox) this.selectedChars.get(0)).getBounds() : anchor.getBounds();
            this.result = new DrawableAtom(text.toString(), (float) bounds.getCenterX(), (float) bounds.getCenterY());
        }

    }

    /**
     * Ranks a word: 1000 for an element symbol, 100 for a known abbreviation from level 1 up, and
     * from level 2 up 10 when the analyzer's sortItems list is empty after reading it, else -1; at
     * lower levels anything else scores -1. recognize uses only whether the score is positive.
     */
    private int scoreWord(String label) {
        if (ElementRegistry.bySymbol.containsKey(label)) {
            return 1000;
        } else if (AbbreviationEntry.isKnown(label) && this.level >= MODE_PATTERN) {
            return 100;
        } else if (this.level >= MODE_FULL) {
            try {
                // The input source is closed by try-with-resources; any exception while reading is
                // printed and scores -1.
                try (InputSource inputSource = new InputSource(label)) {
                    this.analyzer.readInput(inputSource);
                    if (!this.analyzer.sortItems().isEmpty()) {
                        return -1;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }

            return 10;
        } else {
            return -1;
        }
    }

    /**
     * Returns the symbol with the smallest weight, language cost times visual cost squared,
     * together with that weight; ties keep the earlier symbol, and with no finite weight the pair
     * stays (null, positive infinity).
     */
    public final Pair cheapestChoice(ArrayList group, GroupedList choiceSet) {
        ArrayList costs = combineCosts(group, (ArrayList) choiceSet);
        Pair choice = new Pair(null, Float.POSITIVE_INFINITY);

        for (Triple cost : (ArrayList<Triple>) costs) {
            float value = (Float) cost.getSecond() * (Float) cost.getThird() * (Float) cost.getThird();
            if ((Float) choice.getSecond() > value) {
                choice.setFirst((CharSymbol) cost.getFirst());
                choice.setSecond(value);
            }
        }

        return choice;
    }

    /**
     * Zips the two matchers' results by index into (symbol, language cost, visual cost) triples,
     * taking the symbol from the language list; the visual list must be at least as long and in
     * the same order, and both static matchers must already exist.
     */
    private static ArrayList combineCosts(ArrayList indexes, ArrayList choiceSet) {
        ArrayList lmCosts = languageModel.match(indexes, choiceSet);
        ArrayList visCosts = indexer.match((Object) indexes, choiceSet);
        ArrayList summaryCosts = new ArrayList(lmCosts.size());

        for (int index = 0; index < lmCosts.size(); ++index) {
            summaryCosts.add(new Triple((CharSymbol) ((Triple) lmCosts.get(index)).getFirst(), (Float) ((Triple) lmCosts.get(index)).getSecond(),
                    (Float) ((Triple) visCosts.get(index)).getSecond()));
        }

        return summaryCosts;
    }

    /**
     * Null until recognize first stores a result.
     */
    public final DrawableAtom getResult() {
        return this.result;
    }

    /**
     * Switching this off makes recognize keep the first candidate in its cost window without any
     * word check.
     */
    public final void setPostProcess(boolean targetPostProcess) {
        this.postProcess = targetPostProcess;
    }

    /**
     * Expects one of the MODE values; recognize and scoreWord read it on each call.
     */
    public final void setLevel(int targetLevel) {
        this.level = targetLevel;
    }

    /**
     * Cost of placing ch after chars: 0, 0.5 or 2. With chars null it scores ch as a first symbol,
     * charging 2 for a lower-case letter or for a digit whose strokes number as many as the
     * builder's strokes.
     */
    private float pairScore(SymbolBox chars, SymbolBox ch) {
        float score = 0.0F;
        char symbol = ch.getSymbol();
        if (chars == null) {
            if (Character.isLowerCase(symbol) || Character.isDigit(symbol) && ch.getItems().size() == this.items.size()) {
                score = 2.0F;
            }
        } else {
            char previous = chars.getSymbol();
            Rectangle2D previousBounds = chars.getBounds();
            Rectangle2D bounds = ch.getBounds();
            if (Character.isUpperCase(previous)) {
                if (!Character.isAlphabetic(symbol)) {
                    double margin = 0.2D * previousBounds.getHeight();
                    // After a capital 20 high spanning 80 to 100, a non-letter with minY under 84
                    // and maxY over 96 costs 2.
                    if (bounds.getMinY() < previousBounds.getMinY() + margin && bounds.getMaxY() > previousBounds.getMaxY() - margin) {
                        score = 2.0F;
                    }
                } else if (Character.isLowerCase(symbol)) {
                    // A capital followed by a lower-case letter costs 0 when the pair is an
                    // element symbol or a functional group alias.
                    String pair = Character.toString(previous) + symbol;
                    boolean known = false;

                    for (Element2 element : Element2.all()) {
                        if (element.getSymbol().equals(pair)) {
                            known = true;
                            break;
                        }
                    }

                    if (!known) {
                        aliasSearch:
                        for (FunctionalGroupSource abbreviation : FunctionalGroupSource.copyValues()) {
                            for (String alias : abbreviation.getNames()) {
                                if (alias.equals(pair)) {
                                    known = true;
                                    break aliasSearch;
                                }
                            }
                        }

                        if (!known) {
                            // Other such pairs cost 2, except 'c', 'o' or 's', which cost 0.5
                            // unless they are at most half the capital's height and end past its
                            // lower quarter line, in which case they cost 2 as well.
                            if (symbol != 'c' && symbol != 'o' && symbol != 's'
                                    || bounds.getHeight() <= 0.5D * previousBounds.getHeight()
                                    && bounds.getMaxY() > previousBounds.getMaxY() - 0.25D * previousBounds.getHeight()) {
                                score = 2.0F;
                            } else {
                                score = 0.5F;
                            }
                        }
                    }
                }
            } else if (Character.isLowerCase(previous) && Character.isLowerCase(symbol)
                    && (symbol != 't' || bounds.getMaxY() > previousBounds.getCenterY())) {
                score = 2.0F;
            }

            // After a letter, any non-digit still below 2 whose minY lies past the previous maxY
            // less a margin, 0.2 of its height for letters and 0.5 otherwise, costs 2.
            if (score < 2.0F && Character.isAlphabetic(previous) && !Character.isDigit(symbol)) {
                double margin = (Character.isAlphabetic(symbol) ? 0.2D : 0.5D) * previousBounds.getHeight();
                if (bounds.getMinY() > previousBounds.getMaxY() - margin) {
                    score = 2.0F;
                }
            }
        }

        return score;
    }
}
