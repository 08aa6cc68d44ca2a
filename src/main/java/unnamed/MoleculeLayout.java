/*
 * Refines an existing 2D molecule layout, working in place or on copies of its coordinates. It
 * finds clashes (atoms closer than a threshold, crossing bonds, atoms lying on other bonds) and
 * moves whole bond-connected segments to remove them. collectIntersections records each clash as
 * an atom path, with the clashing pair kept in pathPairs. scoreLayout turns close distances,
 * atom-to-bond closeness and bond-length deviation into one penalty, multiplied by the clash count
 * plus one. layoutCoordinates mirrors segments across acyclic single bonds and spiro atoms,
 * relaxCoordinates stretches and turns bonds near the middle of congested paths, and
 * generateCandidate tries random rotations, rescalings and terminal swaps. The shared state is
 * coords, edited directly by the stretching steps, and congestedPaths and pathPairs, which a
 * non-dry-run collectIntersections must refresh before the steps that read them.
 */
package unnamed;

import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;

import javax.vecmath.Point2f;

/**
 * 2D layout refinement for a molecule. Stretches, rotates and mirrors parts
 * of the structure to reduce overlapping atoms and crossing bonds.
 */
public final class MoleculeLayout {
	/**
	 * Five rotation angles in radians, symmetric about zero and including zero. They form the
	 * small angle set for random bond rotations in perturbCandidates and the trial angles of the
	 * rotation phase in relaxCoordinates.
	 */
	private static final double[] ringAngles = new double[] {
		0.4363323129985824, 0.2617993877991494, 0.0, -0.2617993877991494,
		-0.4363323129985824 };
	/**
	 * Wider set of nine angles, also including zero, picked by perturbCandidates only in freeRot
	 * mode when both sides of an element hold several atoms. The last value appears twice, so a
	 * random index draws it with double weight.
	 */
	private static final double[] fullAngles = new double[] {
		1.5707963267948966, 0.7853981633974483, 0.4363323129985824,
		0.2617993877991494, 0.0, -0.2617993877991494, -0.4363323129985824,
		-1.5707963267948966, -1.5707963267948966 };
	/**
	 * Bond-length factors from 1.0 to 3.0 in steps of 0.5. perturbCandidates indexes this array
	 * through its scalePairs thresholds, and relaxCoordinates uses each factor minus one as a
	 * multiple of a bond offset, so the first entry means no change.
	 */
	private static final float[] scaleFactors = new float[] {
		1.0F, 1.5F, 2.0F, 2.5F, 3.0F };
	/**
	 * One PathFinder shared by every instance. collectIntersections asks it for the atom path
	 * between two clashing elements, then adds bond ends to the returned list before storing it as
	 * a clash path.
	 */
	private static final PathFinder pathSearcher = new PathFinder();
	/** Molecule to be nudged in position */
	private final DrawableMolecule molecule;
	/** Molecule atom coordinates, adjusted in place by some steps */
	private final Point2f[] coords;
	/** Atom group and spiro lookups for the molecule */
	private final RingPerceiver atomGroups;
	/** Maps atoms to their index in the coordinate arrays */
	private final HashMap indexMap;
	/** Congested routes that may need to be untangled */
	private final ArrayList congestedPaths = new ArrayList();
	/** Clashing element pairs recorded for each congested route */
	private final ArrayList pathPairs = new ArrayList();
	/** Enables the congestion stretching step */
	private boolean untangleEnabled = false;
	/** Flip state flag */
	private boolean flipped = false;
	
	/**
	 * Creates a new layout routine for the given molecule structure.
	 *
	 * @param molecule      molecule to lay out
	 * @param coords        atom coordinates
	 * @param atomGroups    atom group and spiro lookups
	 * @param indexMap      atom to coordinate index map
	 */
	public MoleculeLayout(DrawableMolecule molecule, Point2f[] coords,
				RingPerceiver atomGroups, HashMap indexMap) {
		super();
		this.molecule = molecule;
		// The array reference is stored, not copied, so the stretching steps in untangleCongested
		// move the caller's points directly, and copyCoords snapshots whatever they hold at the
		// time of its call.
		this.coords = coords;
		this.atomGroups = atomGroups;
		this.indexMap = indexMap;
	}
	
	/**
     * Collects, for every unfrozen spiro vertex and each face cluster around
     * it, the vertex, the connected atom segment on the cluster side, the
     * cluster atoms bonded to the vertex, the rings holding the vertex and the
     * cluster itself.
     *
     * @return  collection of spiro elements
     */
    private ArrayList collectSpiroPaths() {
        ArrayList spiroPaths = new ArrayList();
        // Cheap pre-check: unless some atom carries the clark_spiro property, the face and cluster
        // analysis is skipped and an empty list is returned.
        boolean foundSpiro = false;
        for (Atom atom : molecule.getAtoms()) {
        	if (atom.getProperties().containsKey("clark_spiro")) {
        		foundSpiro = true;
        		break;
        	}
        }
        if (foundSpiro) {
	        // Each face component becomes a ClusterGraph. Only its links, each a vertex with the
	        // clusters around it, produce elements, and links whose vertex is marked clark_frozen
	        // are skipped.
	        FaceComponents faceComponents = new FaceComponents(molecule);
	        for (ArrayList faces : (ArrayList<ArrayList>)faceComponents
	        		.getComponents()) {
	        	ClusterGraph clusterGraph = new ClusterGraph(faces);
	        	if (clusterGraph.getLinks().isEmpty()) continue;
	        	for (BoundaryVertex verticePair : (ArrayList<BoundaryVertex>)
	        			clusterGraph.getLinks()) {
	            	if (verticePair.getVertex().getProperties().containsKey(
							"clark_frozen")) continue;
	        		for (FaceCluster cluster : (ArrayList<FaceCluster>)
	        				verticePair.getClusters()) {
	        	        // Collect bond connected paths
	        	        ArrayList connectedPath = null;
	        	        // For every bond of the vertex, the neighbour counts as in-cluster when
	        	        // any face of this cluster contains it. The first such neighbour decides
	        	        // the movable segment through Bond.collectConnectedAtoms, and later ones
	        	        // only join linkedSpiroAtoms. If no neighbour lies in the cluster, the
	        	        // segment stays null.
	        	        ArrayList linkedSpiroAtoms = new ArrayList();
	        	        ArrayList linkedRings = new ArrayList();
	        	        for (Bond bond : verticePair.getVertex()
	        	        		.getBonds()) {
	        	            Atom jointAtom = bond.getOtherAtom(
	                                    verticePair.getVertex());
	        	            boolean jointRing = false;
	                		for (Ring ring : (ArrayList<Ring>)cluster.getFaces()) {
	                			if (ring.getAtoms().contains(jointAtom)) {
	                				jointRing = true;
	                				break;
	                			}
	                		}
	                		if (jointRing) {
	                            if (connectedPath == null) {
	                                connectedPath = bond.collectConnectedAtoms(
	                                        jointAtom);
	                            }
	                            linkedSpiroAtoms.add(jointAtom);
	                        }
	        	        }
	        	        // Collect what rings are attached to the spiro atom
	                	for (Ring ring : (ArrayList<Ring>)cluster.getFaces()) {
	                		// Only faces of this cluster that contain the vertex itself are
	                		// recorded as its rings, so the fourth slot can be shorter than the
	                		// cluster's face list.
	                		if (ring.getAtoms().contains(verticePair.getVertex())) {
	                			linkedRings.add(ring);
	                		}
	                	}
	                    // Element slots: first the vertex, second the movable segment, third the
	                    // in-cluster neighbours, fourth the vertex rings, fifth the cluster. A
	                    // vertex with several clusters yields one element per cluster, which
	                    // untangleCongested relies on to pair clusters around the same atom.
	                    spiroPaths.add(new Quintuple(verticePair.getVertex(),
	                            connectedPath, linkedSpiroAtoms, linkedRings,
	                            cluster));
	                }
	            }
	        }
        }
        return spiroPaths;
    }
    
	/**
     * Repeatedly mirrors segments across rotatable single bonds and spiro
     * atoms while the layout score improves.
     * 
     * @return improved atom coordinates with their score, or null if nothing
     *     improved
     */
    public final Pair layoutCoordinates() {
    	// Candidate rotors are acyclic single bonds with more than one bond at each end and not
    	// frozen at both ends. For each, the atoms gathered from atom2 through
    	// collectConnectedAtoms form the side that gets mirrored.
    	ArrayList untangleCollection = new ArrayList();
    	for (Bond bond : molecule.getBonds()) {
    		if (bond.getAtom1().getBonds().size() <= 1
					|| bond.getAtom2().getBonds().size() <= 1
					|| !bond.getRingList().isEmpty()
					|| bond.getOrder().getOrderValue()
					!= BondOrder.SINGLE.getOrderValue()
					|| (bond.getAtom1().getProperties().containsKey(
					"clark_frozen") && bond.getAtom2().getProperties().containsKey(
					"clark_frozen"))) continue;
    		ArrayList connectedAtoms = bond.collectConnectedAtoms(
    				bond.getAtom2());
    		untangleCollection.add(new Pair(bond, connectedAtoms));
    	}
    	ArrayList spiroSet = collectSpiroPaths();
    	// With neither rotors nor spiro elements there is nothing to try, so null is returned
    	// before any scoring or copying.
    	if (untangleCollection.isEmpty() && spiroSet.isEmpty()) return null;
        boolean isBetter = true;
        // Scores here use untangle mode and a dry-run clash count, so congestedPaths and pathPairs
        // are left as they were.
        double currentScore = scoreLayout(coords, collectIntersections(coords,
                true), true);
        double initialScore = currentScore;
        // targetCoords holds the best layout so far and sourceCoords the trial. Both start as
        // independent copies of coords, and rotateSegment needs them equal on entry; it restores
        // that after each trial.
        Point2f[] targetCoords = copyCoords();
        Point2f[] sourceCoords = copyCoords();
        // Full passes over all rotors and then all spiro elements repeat until a pass accepts
        // nothing; each accepted trial has lowered the score by at least a tiny relative margin.
        while (isBetter) {
        	isBetter = false;
            for (Iterator bonds = untangleCollection.iterator();
            		bonds.hasNext(); ) {
                Pair pathBond = (Pair)bonds.next();
                Atom mainAtom1 = ((Bond)pathBond.getFirst()).getAtom1();
                Atom mainAtom2 = ((Bond)pathBond.getFirst()).getAtom2();
                Point2f beforePoint = targetCoords[((Integer)indexMap.get(
                		mainAtom1)).intValue()];
                Point2f afterPoint = targetCoords[((Integer)indexMap.get(
                		mainAtom2)).intValue()];
                // The mirror line runs through atom2 along the atom1-to-atom2 direction, so the
                // segment is reflected across the bond axis onto its other side.
                double midAngle = GeomUtils.angleOf(beforePoint.x, beforePoint.y,
                        afterPoint.x, afterPoint.y, 0.0, false);
                double testLayoutScore = rotateSegment((ArrayList)pathBond.getSecond(),
                        targetCoords, sourceCoords, currentScore, afterPoint,
                        midAngle);
                if (!Double.isNaN(testLayoutScore)) {
                    currentScore = testLayoutScore;
                    isBetter = true;
                }
            }
            // Spiro elements use a mirror line through the spiro atom instead. The angles from the
            // spiro atom to its in-cluster neighbours are sorted and passed to
            // AngleUtils.preferredAngle, and its first result turned by pi gives the line's
            // direction.
            for (Iterator spiros = spiroSet.iterator(); spiros.hasNext(); ) {
                Quintuple spiroElement = (Quintuple)spiros.next();
                ArrayList subsPointList = new ArrayList();
                for (Atom atom : (ArrayList<Atom>)spiroElement.getThird()) {
                    Point2f mainPoint = targetCoords[((Integer)indexMap.get(atom)).intValue()];
                    subsPointList.add(mainPoint);
                }
                Point2f ringCenter = null;
                for (Ring ring : (ArrayList<Ring>)spiroElement.getFourth()) {
                    ringCenter = new Point2f();
                    for (Atom atom : ring.getAtoms()) {
                    	ringCenter.add(targetCoords[((Integer)indexMap.get(
                                atom)).intValue()]);
                    }
                    ringCenter.scale(1.0F / ring.getAtoms().size());
                }
                double[] subsAngles = new double[subsPointList.size()];
                int angleIndex = 0;
                Point2f centerPoint = targetCoords[((Integer)indexMap.get(
                		spiroElement.getFirst())).intValue()];
                for (Point2f comparePoint : (ArrayList<Point2f>)subsPointList) {
                    subsAngles[angleIndex++] = GeomUtils.angleOf(
                            centerPoint.x, centerPoint.y, comparePoint.x,
                            comparePoint.y, 0.0, false);
                }
                Arrays.sort(subsAngles);
                double[] openAngles = AngleUtils.preferredAngle(
                		subsAngles);
                // apply the angle
                double rotateAngle = openAngles[0] + Math.PI;
                double testCandScore = rotateSegment((ArrayList)
                		spiroElement.getSecond(), targetCoords, sourceCoords,
                        currentScore, centerPoint, rotateAngle);
                if (!Double.isNaN(testCandScore)) {
                	currentScore = testCandScore;
                    isBetter = true;
                }
            }
        }
    	// A layout is returned only for a net gain over the starting score. The returned array is
    	// the working copy, not coords, so the caller decides whether to adopt it.
    	if (currentScore < initialScore) {
    		return new Pair(targetCoords, currentScore);
    	} else {
    		return null;
    	}
	}
    
    /**
     * Mirrors the atoms in the given set across the line through the rotor
     * point at the target angle, and keeps the result if the score improves.
     * 
     * @param segmentPath   set of atoms that will move to another position
     * @param targetCoords  current best coordinates, updated on improvement
     * @param sourceCoords  scratch coordinates used for the trial
     * @param currentScore  score for the current layout
     * @param rotorPoint    point the mirror line passes through
     * @param targetAngle   angle of the mirror line
     * @return              new layout score, or NaN if it did not improve
     */
    private double rotateSegment(ArrayList segmentPath, Point2f[] targetCoords,
			Point2f[] sourceCoords, double currentScore, Point2f rotorPoint,
			double targetAngle) {
		// Each segment atom is reflected: its new angle around rotorPoint is twice the line angle
		// minus its current angle, and its distance to rotorPoint is kept. Positions are rebuilt
		// by adding cos to x and subtracting sin from y, the same pattern used with
		// GeomUtils.angleOf throughout this class. Example: with line angle 0, an atom at angle
		// 0.5 moves to angle -0.5.
		for (Iterator walkAtoms = segmentPath.iterator(); walkAtoms.hasNext(); ) {
			Atom walkAtom = (Atom)walkAtoms.next();
			int atomIndex = ((Integer)indexMap.get(walkAtom)).intValue();
			Point2f walkPoint = targetCoords[atomIndex];
			double walkAngle = targetAngle * 2.0D - GeomUtils.angleOf(
					rotorPoint.x, rotorPoint.y, walkPoint.x, walkPoint.y,
			        0.0, false);
			double atomDistance = GeomUtils.distance2(rotorPoint.x, rotorPoint.y,
			        walkPoint.x, walkPoint.y);
			float atomX = (float)(rotorPoint.x + Math.cos(walkAngle) * atomDistance);
			float atomY = (float)(rotorPoint.y -
			        Math.sin(walkAngle) * atomDistance);
			// Only the trial array changes, while reads come from targetCoords, so each atom's
			// reflection does not depend on atoms already moved in this loop.
			sourceCoords[atomIndex].set(atomX, atomY);
		}
		// determine if the layout has improved if the bond is to move
		int testIntersections = collectIntersections(sourceCoords, true);
		double testLayoutScore = scoreLayout(sourceCoords, testIntersections,
		        true);
		// A trial must beat the current score by a tiny relative margin, so float noise cannot
		// keep the caller's loop going. Either way the two arrays are made equal again before
		// returning, which keeps the precondition for the next trial.
		if (testLayoutScore < currentScore * 0.9999999D) {
			for (int c = 0; c < targetCoords.length; c++) {
			    targetCoords[c].set(sourceCoords[c]);
			}
			return testLayoutScore;
		} else {
		    for (int c = 0; c < targetCoords.length; c++) {
                sourceCoords[c].set(targetCoords[c]);
            }
			return Double.NaN;
        }
	}
    
    /**
     * Stretches congested parts of the layout in place. Mode 0 and 2 stretch
     * acyclic bonds between congested atoms and spiro clusters with
     * overlapping rings; mode 1 and 2 stretch congested spiro elements.
     * 
     * @param spiroSet      list of available spiro paths, filtered in modes
     *     above 0
     * @param iterationNum  stretching mode
     * @return <tt>true</tt> if any atoms were moved
     */
    private boolean untangleCongested(ArrayList spiroSet, int iterationNum) {
    	// Disabled by default; only setUntangleEnabled(true) lets any stretching happen. Moves go
    	// straight into coords with no scoring or rollback, and the congestedPaths read below must
    	// come from the last non-dry-run collectIntersections.
    	if (!untangleEnabled) return false;
    	boolean isBetter = false;
    	// mark atoms that lie on congested paths
    	for (Atom atom : molecule.getAtoms()) {
            // The marker property is cleared both before and after, so during the call it reflects
            // only the current congested paths and it never stays on the atoms afterwards.
            atom.getProperties().remove("clark_untangle_stretch_congested");
        }
        for (Iterator paths = congestedPaths.iterator(); paths.hasNext(); ) {
        	ArrayList congestedPath = (ArrayList)paths.next();
            for (Iterator atoms = congestedPath.iterator(); atoms.hasNext(); ) {
                Atom atom = (Atom)atoms.next();
                if (!atom.getProperties().containsKey(
                		"clark_untangle_stretch_congested")) {
                    atom.getProperties().put("clark_untangle_stretch_congested",
                            "t");
                }
            }
        }
        // stretch acyclic bonds between congested, well connected atoms
        if (iterationNum == 0 || iterationNum == 2) {
            // A bond is stretched only when it is acyclic, both atoms are marked congested, it is
            // not frozen at both ends, it is not a carbon–carbon bond of at most single order,
            // both atoms have more than one bond, and their bond counts add up to at least eight.
            // Example: counts 4 and 4 qualify, 4 and 3 do not.
            for (Bond bond : molecule.getBonds()) {
                int heavyAtoms1 = bond.getAtom1().getBonds().size();
                int heavyAtoms2 = bond.getAtom2().getBonds().size();
                if (!bond.getRingList().isEmpty()
                		|| !bond.getAtom1().getProperties().containsKey(
                				"clark_untangle_stretch_congested")
                		|| !bond.getAtom2().getProperties().containsKey(
                		"clark_untangle_stretch_congested")
						|| (bond.getAtom1().getProperties().containsKey(
						"clark_frozen") && bond.getAtom2().getProperties().containsKey(
						"clark_frozen"))
						|| (bond.getAtom1().getSymbol().equals(
						Element2.CARBON.getSymbol())
						&& bond.getAtom2().getSymbol().equals(
						Element2.CARBON.getSymbol())
						&& bond.getOrder().getOrderValue()
						<= BondOrder.SINGLE.getOrderValue())
						|| heavyAtoms1 + heavyAtoms2 < 8
                		|| heavyAtoms1 <= 1 || heavyAtoms2 <= 1) continue;
                isBetter = true;
                // move the second atom's side outward by one bond length
                Point2f startPoint = coords[((Integer)indexMap.get(
                		bond.getAtom1())).intValue()];
                Point2f endPoint = coords[((Integer)indexMap.get(
                		bond.getAtom2())).intValue()];
                double bondAngle = GeomUtils.angleOf(startPoint.x, startPoint.y,
                        endPoint.x, endPoint.y, 0.0, false);
                float bondLength = startPoint.distance(endPoint);
                float deltaX = (float)Math.cos(bondAngle) * bondLength;
                float deltaY = (float)-Math.sin(bondAngle) * bondLength;
                // Every atom collected from atom2 shifts by the bond's own length along the
                // atom1-to-atom2 direction, so atom1 and the atoms not collected stay where they
                // are.
                ArrayList fixAtoms = bond.collectConnectedAtoms(bond.getAtom2());
                for (Atom atom : (ArrayList<Atom>)fixAtoms) {
                    Point2f fixPoint = coords[((Integer)indexMap.get(atom)).intValue()];
                    fixPoint.x += deltaX;
                    fixPoint.y += deltaY;
                }
            }
            ArrayList spiroList = null;
            // Up to ten rounds. Each round rebuilds spiroList from the current coords, so ring
            // areas are measured again after the previous round's stretch, and the loop ends early
            // once a round finds nothing to stretch.
            for (int i = 0; i < 10; i++) {
                spiroList = new ArrayList();
                for (int c = 0; c < spiroSet.size(); c++) {
                    Quintuple spiroElement = (Quintuple)spiroSet.get(c);
                    if (spiroList.contains(spiroElement)) continue;
                    // Only in the first round, an element is taken directly when its spiro atom
                    // maps to more than four entries in the spiro map and is marked congested.
                    if (i == 0 && ((ArrayList)atomGroups.getSpiroMap().get(
                			spiroElement.getFirst())).size() > 4
                    		&& ((Atom)spiroElement.getFirst()).getProperties()
                    		.containsKey("clark_untangle_stretch_congested")) {
                        spiroList.add(spiroElement);
                        continue;
                    }
                    // clusters around the same spiro atom whose rings partly
                    // overlap are stretched
                    boolean overlapping = false;
                    // Only later elements sharing the same spiro atom are compared, so each pair
                    // of clusters is checked once per round.
                    for (int i2 = c + 1; i2 < spiroSet.size(); i2++) {
                        Quintuple compareSpiro = (Quintuple)spiroSet.get(i2);
                        if (compareSpiro.getFirst() != spiroElement.getFirst()) {
                            continue;
                        }
                        ringLoop:
                        for (Ring ring1 : (ArrayList<Ring>)((FaceCluster)spiroElement
                                .getFifth()).getFaces()) {
                            Area path1Area = ringArea(ring1);
                            for (Ring ring2 : (ArrayList<Ring>)((FaceCluster)compareSpiro
                                    .getFifth()).getFaces()) {
                                Area path2Area = ringArea(ring2);
                                Area mutAreaA, mutAreaB;
                                // Two rings count as partly overlapping when their areas intersect
                                // and the ring with fewer atoms is not fully inside the other. On
                                // a hit both elements are listed and the ring search for this pair
                                // stops.
                                if (ring1.getAtoms().size() > ring2.getAtoms()
                                        .size()) {
                                    mutAreaA = new Area(path2Area);
                                    mutAreaB = new Area(path1Area);
                                } else {
                                    mutAreaA = new Area(path1Area);
                                    mutAreaB = new Area(path2Area);
                                }
                                mutAreaA.subtract(mutAreaB);
                                path2Area.intersect(path1Area);
                                if (!path2Area.isEmpty() && !mutAreaA.isEmpty()) {
                                    spiroList.add(compareSpiro);
                                    overlapping = true;
                                    break ringLoop;
                                }
                            }
                        }
                    }
                    if (overlapping) spiroList.add(spiroElement);
                }
                if (spiroList.isEmpty()) {
                    break;
                }
                // Every listed element has its segment shifted one unit by stretchPath, which
                // again reads the live coords.
                for (Iterator movePaths = spiroList.iterator(); movePaths
                		.hasNext(); ) {
                    Quintuple movePath = (Quintuple)movePaths.next();
                    stretchPath(movePath, coords);
                }
            }
        }
        // Modes 1 and 2 filter the caller's spiroSet in place, so later users such as
        // rebuildStretchList see the reduced list.
        if (iterationNum > 0) {
        	// drop single small-ring clusters whose segment holds all ring
        	// atoms but the spiro atom
            for (int i = spiroSet.size() - 1; i >= 0; i--) {
                // An element is dropped when its cluster is a single ring of fewer than twelve
                // atoms and its segment holds exactly one atom fewer than that ring. Example: a
                // six-atom ring whose segment has five atoms is removed.
                Quintuple spiroElement = (Quintuple)spiroSet.get(i);
                if (((FaceCluster)spiroElement.getFifth()).getFaces().size() == 1
                        && ((Ring)((FaceCluster)spiroElement.getFifth())
                        .getFaces().get(0)).getAtoms().size() < 12
                        && ((ArrayList)spiroElement.getSecond()).size() + 1
                        == ((Ring)((FaceCluster)spiroElement.getFifth()).
                        getFaces().get(0)).getAtoms().size()) {
                    spiroSet.remove(i);
                }
            }
            // Iterating backwards keeps indices valid after remove. An element survives only if
            // another element shares its spiro atom, so every remaining spiro atom has at least
            // two elements.
            for (int i = spiroSet.size() - 1; i >= 0; i--) {
                Quintuple spiroElement = (Quintuple)spiroSet.get(i);
                // drop elements whose spiro atom has no other element
                boolean isLoner = true;
                for (Iterator paths = spiroSet.iterator(); paths.hasNext(); ) {
                    Quintuple compareElement = (Quintuple)paths.next();
                    if (compareElement == spiroElement) continue;
                    if (spiroElement.getFirst() == compareElement.getFirst()) {
                        isLoner = false;
                        break;
                    }
                }
                if (isLoner) spiroSet.remove(i);
            }
            // stretch elements whose spiro atom is congested
            for (Iterator spiroIterator = spiroSet.iterator(); spiroIterator
            		.hasNext(); ) {
                // Remaining elements whose spiro atom lies on a congested path are each stretched
                // once.
                Quintuple spiroElement = (Quintuple)spiroIterator.next();
                if (((Atom)spiroElement.getFirst()).getProperties().containsKey(
                		"clark_untangle_stretch_congested")) {
                    isBetter = true;
                    stretchPath(spiroElement, coords);
                }
            }
        }
        for (Atom atom : molecule.getAtoms()) {
            atom.getProperties().remove("clark_untangle_stretch_congested");
        }
    	return isBetter;
	}

    /**
     * Shifts the segment of a spiro element by one unit, opposite to the
     * preferred angle of the atoms bonded to the spiro atom.
     */
    private void stretchPath(Quintuple movePath, Point2f[] coords) {
		// The direction is found as in layoutCoordinates: sorted angles from the spiro atom to its
		// in-cluster neighbours go to AngleUtils.preferredAngle, and its first result plus pi
		// becomes the shift direction.
		ArrayList subsPointList = new ArrayList();
		for (Atom atom : (ArrayList<Atom>)movePath.getThird()) {
		    Point2f mainPoint = coords[((Integer)indexMap.get(atom)).intValue()];
		    subsPointList.add(mainPoint);
		}
		Point2f ringCenter = null;
		for (Ring ring : (ArrayList<Ring>)movePath.getFourth()) {
		    ringCenter = new Point2f();
		    for (Atom atom : ring.getAtoms()) {
		        ringCenter.add(coords[((Integer)indexMap.get(atom)).intValue()]);
		    }
		    ringCenter.scale(1.0F / ring.getAtoms().size());
		}
		double[] subsAngles = new double[subsPointList.size()];
		int angleIndex = 0;
		Point2f centerPoint = coords[((Integer)indexMap.get(movePath
		        .getFirst())).intValue()];
		for (Point2f comparePoint : (ArrayList<Point2f>)subsPointList) {
		    subsAngles[angleIndex++] = GeomUtils.angleOf(centerPoint.x,
		            centerPoint.y, comparePoint.x, comparePoint.y, 0.0D, false);
		}
		Arrays.sort(subsAngles);
		double[] openAngles = AngleUtils.preferredAngle(
				subsAngles);
		// apply the angle
		double rotateAngle = openAngles[0] + Math.PI;
		// The shift has length one whatever the bond lengths, since only the unit direction vector
		// is added to each segment atom.
		float xt = (float)Math.cos(rotateAngle);
		float yt = (float)-Math.sin(rotateAngle);
		for (Atom atom : (ArrayList<Atom>)movePath.getSecond()) {
		    Point2f subsPoint = coords[((Integer)indexMap.get(atom)).intValue()];
		    subsPoint.x += xt;
		    subsPoint.y += yt;
		}
	}

	/**
	 * Builds a closed polygon through the ring atoms in the order getAtoms returns them and wraps
	 * it in an Area. It always reads the live coords, not a trial array.
	 */
	private Area ringArea(Ring ring) {
    	GeneralPath posingPath = new GeneralPath();
    	int movements = 0;
    	for (Atom atom : ring.getAtoms()) {
    		Point2f posPoint = coords[((Integer)indexMap.get(atom)).intValue()];
    		if (movements++ == 0) {
    			posingPath.moveTo(posPoint.x, posPoint.y);
    		} else {
    			posingPath.lineTo(posPoint.x, posPoint.y);
    		}
    	}
    	posingPath.closePath();
    	Area newPathA = new Area(posingPath);
    	return newPathA;
    }

	/**
     * Nudges and adjusts the molecule in an attempt to resolve structural
     * overlaps.
     * 
     * @return updated atom coordinates with score and intersection count, or
     *     null if there were no intersections
     */
    public final Triple relaxCoordinates() {
        // The non-dry-run count also replaces congestedPaths and pathPairs, which everything below
        // reads. With no clash, null is returned and nothing is moved.
        int intersections = collectIntersections(coords, false);
        if (intersections > 0) {
        	// try stretching congested regions first
            ArrayList spiroSet = collectSpiroPaths();
            // The mode 2 stretch edits coords in place. If that alone clears every clash, coords
            // itself is returned, scored for zero intersections.
            if (untangleCongested(spiroSet, 2)) {
                intersections = collectIntersections(coords, false);
                if (intersections == 0) {
                    return new Triple(coords, scoreLayout(coords, 0, false),
                            intersections);
                }
            }
            // congestedPaths.size() equals the latest non-dry-run count, so this scores coords
            // with its actual clash count.
            double layoutScore = scoreLayout(coords,
            		congestedPaths.size(), false);
            congestedPaths.sort(pathComparator);
            // As in layoutCoordinates, targetCoords is the accepted layout and sourceCoords the
            // trial. They are kept equal between trials by copying one onto the other after each
            // decision.
            Point2f[] targetCoords = copyCoords();
            Point2f[] sourceCoords = copyCoords();
            ArrayList testScales = new ArrayList();
            boolean isBetter = true;
            // Each bond is offered for stretching at most once per call: after its trial pass it
            // is marked TRUE and skipped in later passes.
            HashMap bondTests = new HashMap();
            for (Bond bond : molecule.getBonds()) {
                bondTests.put(bond, Boolean.FALSE);
            }
            // stretch bonds outward from the middle of each congested path
            while (isBetter && intersections > 0) {
            	isBetter = false;
                boolean lowerFound = false;
                testLoop:
                for (Iterator paths = congestedPaths.iterator();
                		paths.hasNext(); ) {
                    ArrayList congestedPath = (ArrayList)paths.next();
                    // test the center of the chain as a pair of rotateable points
                    int lowerIndex = congestedPath.size() / 2
                    		- (congestedPath.size() % 2 == 0 ? 1 : 0);
                    int upperIndex = congestedPath.size() / 2;
                    // The two indices walk outward in step from the middle. Example: six atoms
                    // give lowerIndex 2, upperIndex 3 and two steps, pairing atoms 2→1 with 3→4,
                    // then 1→0 with 4→5. Five atoms give one step, 2→1 with 2→3, and paths of
                    // three or fewer atoms get no step.
                    for (int i = 0; i < congestedPath.size() / 2 - 1; i++) {
                        Atom rotAtom1 = (Atom)congestedPath.get(lowerIndex--);
                        Atom rotAtom2 = (Atom)congestedPath.get(lowerIndex);
                        // Offsets are the bond vectors pointing away from the middle on each side,
                        // read from the accepted layout.
                        float offsetX1 = targetCoords[((Integer)indexMap.get(
                        		rotAtom2)).intValue()].x - targetCoords[
                        		((Integer)indexMap.get(rotAtom1)).intValue()].x;
                        float offsetY1 = targetCoords[((Integer)indexMap.get(
                        		rotAtom2)).intValue()].y - targetCoords[
                        		((Integer)indexMap.get(rotAtom1)).intValue()].y;
                        rotAtom1 = (Atom)congestedPath.get(upperIndex++);
                        rotAtom2 = (Atom)congestedPath.get(upperIndex);
                        float offsetX2 = targetCoords[((Integer)indexMap.get(
                        		rotAtom2)).intValue()].x - targetCoords[
                        		((Integer)indexMap.get(rotAtom1)).intValue()].x;
                        float offsetY2 = targetCoords[((Integer)indexMap.get(
                        		rotAtom2)).intValue()].y - targetCoords[
                        		((Integer)indexMap.get(rotAtom1)).intValue()].y;
                        // These recompute the same atom pairs as the index walk above and find the
                        // bond between them.
                        Bond rotatableBond1 = ((Atom)congestedPath.get(
                        		congestedPath.size() / 2 - (congestedPath.size()
                        		% 2 == 0 ? 1 : 0) - i)).findBondTo(
                        		(Atom)congestedPath.get(congestedPath.size() / 2
                        		- (congestedPath.size() % 2 == 0 ? 1 : 0)
                        		- (i + 1)));
                        Bond rotatableBond2 = ((Atom)congestedPath.get(
                        		congestedPath.size() / 2 + i)).findBondTo(
                        		(Atom)congestedPath.get(congestedPath.size() / 2
                        		+ (i + 1)));
                        ArrayList fixAtoms1 = null;
                        ArrayList fixAtoms2 = null;
                        float scaleTested = 0.0F;
                        // Factors are tried in increasing order, and each shift is relative to the
                        // last accepted one: the side moves by the offset times (factor − 1 −
                        // scaleTested). Example: after 0.5 was accepted, factor 2.0 adds one more
                        // offset, 1.5 in total. After a rejection sourceCoords is back at
                        // targetCoords, so the same relative rule still holds.
                        for (float scaleFactor : scaleFactors) {
                            float element = scaleFactor - 1.0F;
                            // A side moves only if its bond is acyclic and not yet tested.
                            // fixAtoms1 is gathered from the outer atom of the first bond, so the
                            // part of the chain beyond it moves away from the middle.
                            if (!(Boolean)bondTests.get(rotatableBond1)
                            		&& rotatableBond1.getRingList().isEmpty()) {
                                float fixDeltaX, fixDeltaY;
                                if (fixAtoms1 == null) {
                                    fixAtoms1 = rotatableBond1
                                            .collectConnectedAtoms(
                                                    (Atom)congestedPath.get(
                                                    congestedPath.size() / 2
                                                    - (congestedPath.size() % 2
                                                    == 0 ? 1 : 0) - (i + 1)));
                                }
                                // offset atoms on the first side of the chain
                                fixDeltaX = offsetX1 * (element - scaleTested);
                                fixDeltaY = offsetY1 * (element - scaleTested);
                                for (Atom fixAtom : (ArrayList<Atom>)fixAtoms1) {
                                    Point2f fixPosition = sourceCoords[
                                            ((Integer)indexMap.get(
                                    		fixAtom)).intValue()];
                                    fixPosition.x += fixDeltaX;
                                    fixPosition.y += fixDeltaY;
                                }
                            }
                            if (!(Boolean)bondTests.get(rotatableBond2)
                            		&& rotatableBond2.getRingList()
                                    .isEmpty()) {
                                if (fixAtoms2 == null) {
                                    fixAtoms2 = rotatableBond2
                                            .collectConnectedAtoms(
                                                    (Atom)congestedPath.get(
                                                    congestedPath.size() / 2
                                                    + (i + 1)));
                                }
                                float fixDeltaX;
                                float fixDeltaY;
                                // offset atoms on the other side of the chain
                                fixDeltaX = offsetX2 * (element - scaleTested);
                                fixDeltaY = offsetY2 * (element - scaleTested);
                                for (Atom fixAtom : (ArrayList<Atom>)fixAtoms2) {
                                    Point2f fixPosition = sourceCoords[
                                            ((Integer)indexMap.get(
                                            	fixAtom)).intValue()];
                                    fixPosition.x += fixDeltaX;
                                    fixPosition.y += fixDeltaY;
                                }
                            }
                            int testIntersections = collectIntersections(
                            		sourceCoords, true);
                            // pathClashing is true when the clash recorded in pathPairs for this
                            // path is no longer present in the trial.
                            boolean pathClashing = !hasClashingPath(sourceCoords,
                                    congestedPath);
                            testScales.add(scaleFactor);
                            double testLayoutScore = scoreLayout(sourceCoords,
                                    testIntersections, false);
                            // A trial is accepted only with fewer clashes and either the path's
                            // own clash gone with any score drop, or a score drop of more than ten
                            // percent. Example: with score 10, a trial at 9.5 is accepted only if
                            // the path's clash is gone, while 8.9 is accepted either way.
                            if (testIntersections < intersections
                            		&& ((pathClashing
                                    && testLayoutScore < layoutScore)
                            		|| testLayoutScore < layoutScore * 0.9)) {
                                for (int c = 0; c < targetCoords.length; c++) {
                                    targetCoords[c].set(sourceCoords[c]);
                                }
                                scaleTested = element;
                                layoutScore = testLayoutScore;
                                isBetter = true;
                                // Acceptance already required fewer clashes, so this branch always
                                // runs after an acceptance. When the path's own clash is gone,
                                // both bonds are marked and the whole pass ends at once.
                                if (testIntersections < intersections) {
                                    intersections = testIntersections;
                                    lowerFound = true;
                                    if (pathClashing) {
                                        bondTests.put(rotatableBond1, Boolean.TRUE);
                                        bondTests.put(rotatableBond2, Boolean.TRUE);
                                        break testLoop;
                                    }
                                }
                            } else {
                                for (int c = 0; c < targetCoords.length; c++) {
                                    sourceCoords[c].set(targetCoords[c]);
                                }
                                testScales.remove(testScales.size() - 1);
                            }
                        }
                        // After all factors the bond pair is marked tested whatever the outcome,
                        // and any accepted clash reduction ends the pass.
                        bondTests.put(rotatableBond1, Boolean.TRUE);
                        bondTests.put(rotatableBond2, Boolean.TRUE);
                        if (lowerFound) break testLoop;
                    }
                }
                // Recounting from targetCoords with isDryRun false replaces congestedPaths and
                // pathPairs, so the next pass walks the new clash paths and hasClashingPath
                // matches against the new lists.
                intersections = collectIntersections(targetCoords, false);
                congestedPaths.sort(pathComparator);
            }
            // then try rotating around bonds near the middle of each path
            HashMap bondFlags = new HashMap();
            for (Bond bond1 : molecule.getBonds()) {
                bondFlags.put(bond1, new HashMap());
                for (Bond bond2 : molecule.getBonds()) {
                	((HashMap)bondFlags.get(bond1)).put(bond2, Boolean.FALSE);
                }
            }
            isBetter = true;
            while (isBetter && intersections > 0) {
            	isBetter = false;
                boolean lowerFound = false;
                testLoop:
                for (Iterator paths = congestedPaths.iterator();
                		paths.hasNext(); ) {
                    ArrayList congestedPath = (ArrayList)paths.next();
                    // test the center of the chain as a pair of rotateable 
                	// points
                    int lowerIndex = congestedPath.size() / 2
                    		- (congestedPath.size() % 2 == 0 ? 1 : 0);
                    int upperIndex = congestedPath.size() / 2;
                    for (int i = 0; i < congestedPath.size() / 2 - 1; i++) {
                        // Same outward walk, now with a pivot atom on each side. Example with six
                        // atoms, first step: followAtom1 is atom 2 with inner neighbour 3 and
                        // outer neighbour 1, and followAtom2 is atom 3 with inner neighbour 2 and
                        // outer neighbour 4. The second step moves out to pivots 1 and 4.
                        Atom followAtom1 = (Atom)congestedPath.get(lowerIndex);
                        Atom rotAtom1 = (Atom)congestedPath.get(lowerIndex + 1);
                        Atom rotAtom2 = (Atom)congestedPath.get(--lowerIndex);
                        Atom followAtom2 = (Atom)congestedPath.get(upperIndex);
                        Atom rotAtom3 = (Atom)congestedPath.get(upperIndex - 1);
                        Atom rotAtom4 = (Atom)congestedPath.get(++upperIndex);
                        Bond rotatableBond1 = followAtom1.findBondTo(rotAtom2);
                        Bond rotatableBond2 = followAtom1.findBondTo(rotAtom1);
                        Bond rotatableBond3 = followAtom2.findBondTo(rotAtom4);
                        Bond rotatableBond4 = followAtom2.findBondTo(rotAtom3);
                        // pick an acyclic bond on each side to rotate around
                        ArrayList fixAtoms1 = null;
                        ArrayList fixAtoms2 = null;
                        // On each side the outer bond is preferred: if it is acyclic, the atoms
                        // beyond the outer neighbour turn around the pivot. Otherwise, if the
                        // inner bond is acyclic, the pivot's own side is turned. If both bonds are
                        // in rings, that side stays fixed.
                        if (rotatableBond1.getRingList().isEmpty()) {
                            fixAtoms1 = rotatableBond1.collectConnectedAtoms(
                            		rotAtom2);
                        } else if (rotatableBond2.getRingList().isEmpty()) {
                            fixAtoms1 = rotatableBond2.collectConnectedAtoms(
                            		followAtom1);
                        }
                        if (rotatableBond3.getRingList().isEmpty()) {
                            fixAtoms2 = rotatableBond3.collectConnectedAtoms(
                            		rotAtom4);
                        } else if (rotatableBond4.getRingList().isEmpty()) {
                            fixAtoms2 = rotatableBond4.collectConnectedAtoms(
                            		followAtom2);
                        }
                        // Pivot positions are read once. A rotation around a pivot leaves the
                        // pivot itself in place, so these values stay valid through all angle
                        // trials.
                        float anchorX1 = sourceCoords[((Integer)indexMap.get(
                        		followAtom1)).intValue()].x;
                        float anchorY1 = sourceCoords[((Integer)indexMap.get(
                        		followAtom1)).intValue()].y;
                        float anchorX2 = sourceCoords[((Integer)indexMap.get(
                        		followAtom2)).intValue()].x;
                        float anchorY2 = sourceCoords[((Integer)indexMap.get(
                        		followAtom2)).intValue()].y;
                        double scaleTested = 0.0D;
                        // Angles are halved when both sides can move. Each trial turns by the
                        // difference from the last accepted angle, the same relative scheme as the
                        // stretching phase, so a rejected trial does not compound.
                        for (double element : ringAngles) {
                        	if (fixAtoms1 != null && fixAtoms2 != null) {
                            	element = element / 2.0D;
                            }
                        	float testCos = (float)Math.cos(element - scaleTested);
                            float testSin = (float)Math.sin(element - scaleTested);
                            if (!(Boolean)((HashMap)bondFlags.get(
                            		rotatableBond2)).get(rotatableBond1)
                            		&& fixAtoms1 != null) {
                				for (Atom fixAtom : (ArrayList<Atom>)fixAtoms1) {
                					Point2f fixPos = sourceCoords[((Integer)
                							indexMap.get(fixAtom)).intValue()];
                					float relX = fixPos.x - anchorX1;
                					float relY = fixPos.y - anchorY1;
                					fixPos.x = anchorX1 + (testCos * relX - testSin
                							* relY);
                					fixPos.y = anchorY1 + (testSin * relX + testCos
                							* relY);
                				}
                			}
                            if (!(Boolean)((HashMap)bondFlags.get(
                            		rotatableBond4)).get(rotatableBond3)
                            		&& fixAtoms2 != null) {
                				for (Atom fixAtom : (ArrayList<Atom>)fixAtoms2) {
                					Point2f fixPos = sourceCoords[((Integer)
                							indexMap.get(fixAtom)).intValue()];
                					float relX = fixPos.x - anchorX2;
                					float relY = fixPos.y - anchorY2;
                					// The second side uses the transposed rotation matrix, so it
                					// turns in the opposite sense to the first side for the same
                					// angle.
                					fixPos.x = anchorX2 + (testCos * relX + testSin
                							* relY);
                					fixPos.y = anchorY2 + (-testSin * relX + testCos
                							* relY);
                				}
                            }
                            int testIntersections = collectIntersections(
                            		sourceCoords, true);
                            boolean pathClashing = !hasClashingPath(sourceCoords,
                                    congestedPath);
                            testScales.add(element);
                            double testLayoutScore = scoreLayout(sourceCoords,
                                    testIntersections, false);
                            // Acceptance rules match phase one. When the path's clash is gone, all
                            // four bonds are marked as tested pairs and the pass ends.
                            if (testIntersections < intersections
                            		&& ((pathClashing
                                    && testLayoutScore < layoutScore)
                            		|| testLayoutScore < layoutScore * 0.9)) {
                                for (int c = 0; c < targetCoords.length; c++) {
                                    targetCoords[c].set(sourceCoords[c]);
                                }
                                scaleTested = element;
                                layoutScore = testLayoutScore;
                                isBetter = true;
                                if (testIntersections < intersections) {
                                    intersections = testIntersections;
                                    lowerFound = true;
                                    if (pathClashing) {
                                    	((HashMap)bondFlags.get(rotatableBond2))
                                    			.put(rotatableBond1, Boolean.TRUE);
                                		((HashMap)bondFlags.get(rotatableBond1))
                                				.put(rotatableBond2, Boolean.TRUE);
                                		((HashMap)bondFlags.get(rotatableBond4))
                                				.put(rotatableBond3, Boolean.TRUE);
                                		((HashMap)bondFlags.get(rotatableBond3))
                                				.put(rotatableBond4, Boolean.TRUE);
                                        break testLoop;
                                    }
                                }
                            } else {
                                for (int c = 0; c < targetCoords.length; c++) {
                                    sourceCoords[c].set(targetCoords[c]);
                                }
                                testScales.remove(testScales.size() - 1);
                            }
                        }
                        ((HashMap)bondFlags.get(rotatableBond2)).put(
                        		rotatableBond1, Boolean.TRUE);
                        ((HashMap)bondFlags.get(rotatableBond1)).put(
                        		rotatableBond2, Boolean.TRUE);
                        ((HashMap)bondFlags.get(rotatableBond4)).put(
                        		rotatableBond3, Boolean.TRUE);
                        ((HashMap)bondFlags.get(rotatableBond3)).put(
                        		rotatableBond4, Boolean.TRUE);
                        if (lowerFound) break testLoop;
                    }
                }
                intersections = collectIntersections(targetCoords, false);
                congestedPaths.sort(pathComparator);
            }
            // Returns the working copy, which holds the same values as coords when no trial was
            // accepted. The intersection count is the last non-dry-run count, so congestedPaths
            // matches it.
            return new Triple(targetCoords, layoutScore, intersections);
        }
        return null;
	}

    /**
     * Randomly perturbs stretchable bonds of the molecule and keeps the best
     * scoring candidate layout.
     * 
     * @return best candidate with score and intersection count, or null if
     *     there were no intersections or nothing to perturb
     */
    public final Triple generateCandidate() {
        // Same entry as relaxCoordinates: the non-dry-run count refreshes congestedPaths, and with
        // no clash null is returned.
        int intersections = collectIntersections(coords, false);
        if (intersections > 0) {
            ArrayList spiroSet = collectSpiroPaths();
            // Mode 0 only stretches and leaves spiroSet unfiltered. A stretch that clears every
            // clash returns coords directly.
            if (untangleCongested(spiroSet, 0)) {
                intersections = collectIntersections(coords, false);
                if (intersections == 0) {
                    return new Triple(coords, scoreLayout(coords, 0, false),
                            intersections);
                }
            }
            // The seed entry has a null layout and the score of coords. improveCandidates replaces
            // it only with a strictly lower score, so a returned Triple whose first slot is null
            // means no random candidate beat coords.
            Triple bestCandidate = new Triple(null, scoreLayout(
            		coords, congestedPaths.size(), false), intersections);
            // A fixed seed from PlatformFlags makes the random search repeatable. The value -1
            // leaves the generator with the default seeding of java.util.Random.
            Random randomInterger = new Random();
            if (PlatformFlags.seed != -1L) {
                randomInterger.setSeed(PlatformFlags.seed);
            }
            ArrayList stretchList = new ArrayList();
            rebuildStretchList(stretchList, congestedPaths, spiroSet);
            // Without a movable element there is nothing to perturb, so null is returned even
            // though clashes remain.
            if (stretchList.isEmpty()) return null;
            // Staged search: 100 rotation-only trials, then 100 rescale-only trials, then 100
            // combined ones. Each later stage runs only while the best candidate still has
            // clashes.
            improveCandidates(100, true, false, false, stretchList,
                    randomInterger, bestCandidate);
            if (((Integer)bestCandidate.getThird()).intValue() > 0) {
                improveCandidates(100, false, true, false, stretchList,
                        randomInterger, bestCandidate);
            }
            if (((Integer)bestCandidate.getThird()).intValue() > 0) {
                improveCandidates(100, true, true, false, stretchList,
                        randomInterger, bestCandidate);
            }
            if (((Integer)bestCandidate.getThird()).intValue() > 0) {
            	boolean extraRound = true;
            	// Still clashing with spiro elements present: mode 1 filters spiroSet and
            	// stretches congested spiro elements in coords. The best candidate is then reset
            	// to the new coords, the stretch list is rebuilt from the refreshed paths, and the
            	// three stages run again.
            	if (!spiroSet.isEmpty() && untangleCongested(spiroSet, 1)) {
            		intersections = collectIntersections(coords, false);
                	if (intersections == 0) {
                        return new Triple(coords, scoreLayout(coords, 0,
                        		false), intersections);
                	}
                	bestCandidate.setFirst(null);
                	bestCandidate.setSecond(
                    		scoreLayout(coords, congestedPaths.size(), false));
                	bestCandidate.setThird(intersections);
                	rebuildStretchList(stretchList, congestedPaths, spiroSet);
                    improveCandidates(100, true, false, false, stretchList,
                            randomInterger, bestCandidate);
                    if (((Integer)bestCandidate.getThird()).intValue() > 0) {
                        improveCandidates(100, false, true, false, stretchList,
                                randomInterger, bestCandidate);
                    }
                    if (((Integer)bestCandidate.getThird()).intValue() > 0) {
                        improveCandidates(100, true, true, false, stretchList,
                                randomInterger, bestCandidate);
                    }
                    if (((Integer)bestCandidate.getThird()).intValue() == 0) {
                    	extraRound = false;
                    }
                }
                // A final 500 trials use the wider angle set and no terminal swaps. They run
                // unless the spiro round ended with no clashes.
                if (extraRound) {
                    improveCandidates(500, true, true, true, stretchList,
                            randomInterger, bestCandidate);
                }
            }
            return bestCandidate;
        }
        return null;
    }
    
    /**
     * Generates a number of perturbed candidates and keeps the best scoring
     * one.
     * 
     * @param attempts      number of movement attempts
     * @param allowRot      permits bond rotation
     * @param allowRes      permits bond rescaling
     * @param freeRot       uses the wider angle set and skips flipping
     * @param retinaPts     stretchable bond elements
     * @param randNext      randomly chosen value generator
     * @param topCand       best candidate found so far, updated in place
     */
    private void improveCandidates(int attempts, boolean allowRot,
			boolean allowRes, boolean freeRot, ArrayList retinaPts,
			Random randNext, Triple topCand) {
		// Each attempt perturbs a fresh copy of coords, not the best candidate so far, so attempts
		// are independent and only the best-scoring one is kept.
		for (int c = 0; c < attempts; c++) {
        	Pair candPair = perturbCandidates(retinaPts, randNext, allowRot,
        			allowRes, freeRot);
        	// Dry runs keep congestedPaths intact. The candidate is scored with its own clash
        	// count, matching how the seed score was computed.
        	int candIntersections = collectIntersections(
        			(Point2f[])candPair.getFirst(), true);
        	double candScore = scoreLayout((Point2f[])candPair.getFirst(),
        			candIntersections, false);
        	// Only a strict improvement replaces the best, so on a tie the earlier candidate
        	// stays.
        	if (candScore < (Double)topCand.getSecond()) {
        		topCand.setFirst((Point2f[])candPair.getFirst());
        		topCand.setSecond(candScore);
        		topCand.setThird(candIntersections);
        	}
        }
	}
    
    /**
     * Determines a layout penalty from close atom pairs, atoms lying near
     * bonds and bond lengths away from unit length, multiplied by the
     * intersection count plus one. Lower scores are better.
     *
     * @param   testCoords  coordinates to calculate with
     * @param   intersections   intersection count for the coordinates
     * @param   untangleMode    also counts atom pairs within a cyclic group
     * @return              score of the current layout
     */
    private double scoreLayout(Point2f[] testCoords, int intersections,
            boolean untangleMode) {
        double angleTotal = 0.0D;
        // penalise close atom pairs
        for (int i = 0; i < molecule.getAtoms().size(); i++) {
        	// Position i of testCoords is taken to be the atom at position i of the molecule's
        	// atom list, so the array must follow that order.
        	Point2f startPoint = testCoords[i];
        	AbstractLayout startGroup = (AbstractLayout)atomGroups
        			.getAtomGroupMap().get(molecule.getAtoms().get(i));
            for (int c = i + 1; c < molecule.getAtoms().size(); c++) {
            	AbstractLayout endGroup = (AbstractLayout)atomGroups
            			.getAtomGroupMap().get(molecule.getAtoms().get(c));
                // skip pairs inside the same group
            	if (startGroup == null && endGroup == null
            			|| startGroup != endGroup
            			|| untangleMode && startGroup instanceof CyclicGroup) {
            		// A pair counts when both atoms are ungrouped, when they are in different
            		// groups, or, in untangle mode, when they share a CyclicGroup. Example:
            		// distance 0.5 adds 1/0.25 = 4, and coincident atoms add 10000 through the
            		// 0.0001 floor.
            		float pointDistance = startPoint.distance(testCoords[c]);
            		// With 100 or more atoms only pairs closer than 2.0 add to the sum, while
            		// smaller molecules count every eligible pair.
            		if (molecule.getAtoms().size() < 100 || pointDistance < 2.0) {
            			angleTotal += 1.0D / Math.max(0.0001D,
            					pointDistance * pointDistance);
            		}
            	}
            }
        }
        // penalise atoms lying close to bonds they don't belong to
        for (int i = 0; i < molecule.getAtoms().size(); i++) {
        	DrawableAtom atom = molecule.getAtoms().get(i);
        	AbstractLayout atomGroup = (AbstractLayout)atomGroups
        			.getAtomGroupMap().get(atom);
        	for (int c = 0; c < molecule.getBonds().size(); c++) {
        		Bond bond = (Bond)molecule.getBonds().get(c);
        		if (bond.isConnectedTo(atom)) continue;
        		AbstractLayout bondGroup1 = (AbstractLayout)atomGroups
    					.getAtomGroupMap().get(bond.getAtom1());
        		AbstractLayout bondGroup2 = (AbstractLayout)atomGroups
        				.getAtomGroupMap().get(bond.getAtom2());
        		// Atom-to-bond penalties skip bonds wholly inside the atom's own non-null group.
        		// They are checked only when the atom is within 1.5 of a bond end, and clashAngle
        		// then limits them to distances below 0.2.
        		if (atomGroup != null && bondGroup1 != null && bondGroup2
        				!= null && bondGroup1 == atomGroup
        				&& bondGroup2 == atomGroup) continue;
        		Point2f testPoint = testCoords[((Integer)indexMap.get(
		    			atom)).intValue()];
        		Point2f fixPos1 = testCoords[((Integer)indexMap.get(
		                bond.getAtom1())).intValue()];
				Point2f fixPos2 = testCoords[((Integer)indexMap.get(
		                bond.getAtom2())).intValue()];
				if (testPoint.distance(fixPos1) < 1.5D
						|| testPoint.distance(fixPos2) < 1.5D) {
					// Example: an arc intersection distance of 0.1 adds 1/0.01 = 100 to the total.
					double clashAngle = clashAngle(testPoint, fixPos1, fixPos2);
	                if (clashAngle != -1.0D) {
	                	angleTotal += 1.0D / Math.max(0.0001D,
	                			clashAngle * clashAngle);
	                }
				}
        	}
        }
        // penalise bond lengths away from unit length
        for (Bond bond : molecule.getBonds()) {
        	// skip bonds inside the same ring layout group
        	AbstractLayout bondGroup1 = (AbstractLayout)atomGroups
        			.getAtomGroupMap().get(bond.getAtom1());
        	AbstractLayout bondGroup2 = (AbstractLayout)atomGroups
        			.getAtomGroupMap().get(bond.getAtom2());
        	// Bonds inside one ClarkRingLayout group are exempt. Every other bond adds half the
        	// fourth power of its deviation from length 1. Example: length 1.5 deviates by 0.5,
        	// giving 0.5 × 0.0625 = 0.03125.
        	if (bondGroup1 == null || bondGroup2 == null
        			|| bondGroup1 != bondGroup2
        			|| !(bondGroup1 instanceof ClarkRingLayout)) {
                float testDistance = testCoords[((Integer)indexMap.get(
                		bond.getAtom1())).intValue()].distance(testCoords[
                		((Integer)indexMap.get(bond.getAtom2())).intValue()]);
                float unitDistance = Math.abs(testDistance - 1.0F);
                float unitSquare = unitDistance * unitDistance;
                angleTotal += 0.5D * unitSquare * unitSquare;
            }
        }
        // The sum is scaled by clashes plus one, so each clash multiplies the penalty. Example: a
        // sum of 2 with three clashes scores 8, and the same layout without clashes scores 2.
        return (intersections + 1) * angleTotal;
    }
	
    /**
	 * Creates candidate coordinates by randomly rotating, rescaling and
	 * flipping around the given stretchable bonds.
	 *
	 * @param   pathList    stretchable bond elements to transform
	 * @param   randGen     random value generator
	 * @param   allowRot    permits bond rotation
	 * @param   allowRes    permits bond rescaling
	 * @param   freeRot     uses the wider angle set and skips flipping
	 * @return  candidate coordinates and the list of applied changes
	 */
    private Pair perturbCandidates(ArrayList pathList, Random randGen,
			boolean allowRot, boolean allowRes, boolean freeRot) {
        // PlatformFlags.sentinelFlag picks a HashSet, which drops duplicates and iterates in hash
        // order, or an ArrayList that keeps the stretch list order. Each loop below also stops
        // after pathList.size() elements.
        Collection testPaths = PlatformFlags.sentinelFlag
        		? new HashSet(pathList) : new ArrayList(pathList);
    	Iterator elementIterator = testPaths.iterator();
    	// All moves go into a fresh copy of coords, and candChanges records the chosen angles and
    	// factors in the order they are drawn.
    	Point2f[] testCoords = copyCoords();
    	ArrayList candChanges = new ArrayList();
    	// Spiro fallback elements carry a stub bond without atom2. The first element decides the
    	// mode for the whole list, and such lists are only rotated.
    	boolean singleEnded = !pathList.isEmpty() && ((Bond)((Triple)pathList
    			.get(0)).getFirst()).getAtom2() == null;
    	// consider rotation
    	if (allowRot) {
			int selectIndex = 0;
	    	int termIndex = pathList.size();
	        while (selectIndex < termIndex && elementIterator.hasNext()) {
	            Triple rotElement = (Triple)elementIterator.next();
	            // The wide angle set is used only in freeRot mode when both sides hold several
	            // atoms, with a null second side counting as several; otherwise the small set is
	            // used.
	            double[] angleSet = freeRot && (rotElement.getSecond() == null
	            		|| ((ArrayList)rotElement.getSecond()).size() > 1) && ((ArrayList)
	            		rotElement.getThird()).size() > 1 ? fullAngles : ringAngles;
	            double rotAngle = angleSet[randGen.nextInt(angleSet.length)];
	            // use the smaller side as the movable part
	            candChanges.add(rotAngle);
	            Atom follAtom = ((Bond)rotElement.getFirst()).getAtom1();
	            ArrayList rotAtoms = (ArrayList)rotElement.getThird();
	            // The smaller side moves, turning around the far end of the bond, and a coin flip
	            // decides when the sizes are equal. Example: second side 3 atoms, third side 7:
	            // the second side turns around atom2. For single-ended elements the third side
	            // always turns around atom1.
	            if (!singleEnded && (((ArrayList)rotElement.getSecond()).size() <
	            		rotAtoms.size() || ((ArrayList)
	            		rotElement.getSecond()).size() == rotAtoms.size()
	            		&& randGen.nextBoolean())) {
	                follAtom = ((Bond)rotElement.getFirst()).getAtom2();
	                rotAtoms = (ArrayList)rotElement.getSecond();
	            }
	            Point2f fixPos = testCoords[((Integer)indexMap.get(follAtom))
	            		.intValue()];
	            // Each atom keeps its distance to the pivot and is turned by rotAngle, passed as
	            // the offset argument of GeomUtils.angleOf.
	            for (Atom rotAtom : (ArrayList<Atom>)rotAtoms) {
	                Point2f rotPt = testCoords[((Integer)indexMap.get(rotAtom))
	                		.intValue()];
	                float rotDist = rotPt.distance(fixPos);
	                double rotatedAngle = GeomUtils.angleOf(fixPos.x, fixPos.y,
	                		rotPt.x, rotPt.y, rotAngle, false);
	                rotPt.x = fixPos.x + (float)(Math.cos(rotatedAngle) * rotDist);
	                rotPt.y = fixPos.y - (float)(Math.sin(rotatedAngle) * rotDist);
	            }
	            selectIndex++;
	        }
        }
        // elements without a second bond atom are only rotated
    	if (!singleEnded) {
    		// consider scaling
	    	if (allowRes) {
				// when rotating as well, leave some bonds at their length
	        	float[] scalePairs = new float[] {
    	        	0.0F, 0.5F, 0.75F, 0.875F, 1.0F };
	        	// A draw lands on the first threshold above it, and that index picks the factor.
	        	// Without rotation the first threshold 0 is never beaten, so every element
	        	// stretches by at least 1.5. With rotation it becomes 0.25, leaving about a
	        	// quarter unstretched. Example: 0.6 stops at index 2, factor 2.0, and draws from
	        	// 0.875 up reach index 4, factor 3.0.
	        	if (allowRot) {
	        		scalePairs[0] = 0.25F;
	        	}
	        	elementIterator = testPaths.iterator();
	        	int selectIndex = 0;
	        	int termIndex = pathList.size();
	            while (selectIndex < termIndex && elementIterator.hasNext()) {
	            	Triple scaleElement = (Triple)elementIterator.next();
	            	boolean flipping = flipped;
	            	float segmentPosition = randGen.nextFloat();
	            	// When one side has a single atom the draw is halved, which keeps it below
	            	// 0.5, so the factor is at most 1.5.
	            	if (scaleElement.getSecond() != null
	            			&& ((ArrayList)scaleElement.getSecond()).size() == 1
	            			|| ((ArrayList)scaleElement.getThird()).size() == 1) {
	            		segmentPosition = segmentPosition / 2.0F;
	            	}
	            	int chosenElement = 0;
	            	while (chosenElement < scalePairs.length
	            			&& !(segmentPosition < scalePairs[chosenElement])) {
	            		chosenElement++;
	            	}
	            	float scaleFactor = scaleFactors[chosenElement];
	            	candChanges.add(scaleFactor);
	    	    	// The third side shifts along the atom1-to-atom2 direction by the bond length
	    	    	// times (factor − 1), so atom1's side stays fixed, and factor 1.0 shifts
	    	    	// nothing.
	    	    	Point2f fixPos = testCoords[((Integer)indexMap.get(
	    	    			((Bond)scaleElement.getFirst()).getAtom1()))
	    	    			.intValue()];
	    	        Point2f scPt = testCoords[((Integer)indexMap.get(
	    	        		((Bond)scaleElement.getFirst()).getAtom2()))
	    	        		.intValue()];
	    	        // shift the second atom's side along the bond direction
	    	        double scaleAngle = GeomUtils.angleOf(fixPos.x, fixPos.y,
	    	        		scPt.x, scPt.y, 0.0D, false);
	    	        float scaleDistance = fixPos.distance(scPt) * (scaleFactor
	    	                - 1.0F);
	    	        float scaleX = (float)Math.cos(scaleAngle) * scaleDistance;
	    	        float scaleY = (float)-Math.sin(scaleAngle) * scaleDistance;
	                for (Atom scaleAtom : (ArrayList<Atom>)scaleElement
	                		.getThird()) {
	    	            Point2f scPos = testCoords[
	    	            		((Integer)indexMap.get(scaleAtom)).intValue()];
	    	            scPos.x += scaleX;
	    	            scPos.y += scaleY;
	                }
	                selectIndex++;
	            }
	        }
            // Terminal swaps run only outside freeRot mode and only for two-ended elements.
            if (!freeRot) {
            	// consider swapping a terminal neighbour with the other side
	            elementIterator = testPaths.iterator();
	            int selectIndex = 0;
	            int termIndex = pathList.size();
	            while (selectIndex < termIndex && elementIterator.hasNext()) {
	                Triple flipElement = (Triple)elementIterator.next();
	                Bond flipBond = (Bond)flipElement.getFirst();
	                // don't flip tail side terminal atoms
	                if (flipBond.getAtom1().getBonds().size() <= 1
	                		|| flipBond.getAtom2().getBonds().size() <= 1) continue;
	                // find which end of the segment to use
	                boolean chooseAtom1 = randGen.nextBoolean();
	                // A random end of the bond becomes flipAtom. The swap partner is one of its
	                // terminal neighbours other than the bond's far end, and the side beyond the
	                // far end is what turns.
	                Atom flipAtom = chooseAtom1 ? flipBond.getAtom1() :
	                	flipBond.getAtom2();
	                // determine possible flip positions
	                ArrayList flipAtoms = new ArrayList(flipAtom.getBonds().size());
	                // An atom with any double bond is skipped, as is one without a terminal
	                // neighbour to swap. Skipped elements do not count toward the pathList.size()
	                // limit, since selectIndex grows only after a swap.
	                boolean isIsolated = true;
	                for (Bond isoBond : flipAtom.getBonds()) {
	                    if (isoBond.getOrder().getOrderValue()
	                    		== BondOrder.DOUBLE.getOrderValue()) {
	                        isIsolated = false;
	                    }
	                    if (isoBond == flipBond || isoBond.getOtherAtom(flipAtom)
	                    		.getBonds().size() != 1) continue;
	                    flipAtoms.add(isoBond);
	                }
	                // skip atoms with a double bond or without a terminal
	                // neighbour to swap
	                if (!isIsolated || flipAtoms.isEmpty()) {
	                    continue;
	                }
	                Bond isoBond = (Bond)flipAtoms.get(randGen.nextInt(
	                		flipAtoms.size()));
	                Atom flipperAtom = isoBond.getOtherAtom(flipAtom);
	                Atom rotPoint1 = chooseAtom1 ? flipBond.getAtom2() :
	                	flipBond.getAtom1();
	                ArrayList flippers = chooseAtom1 ? (ArrayList)flipElement
	                		.getThird() : (ArrayList)flipElement.getSecond();
	                Point2f centerPoint = testCoords[((Integer)indexMap.get(
	                		flipAtom)).intValue()];
	                Point2f move1Point = testCoords[((Integer)indexMap.get(
	                		flipperAtom)).intValue()];
	                Point2f staticPoint = testCoords[((Integer)indexMap.get(
	                		rotPoint1)).intValue()];
	                // centerAngle is the turn from the far end's direction to the terminal
	                // neighbour's direction, seen from flipAtom. The far side turns by it, landing
	                // where the terminal neighbour pointed. The terminal neighbour then turns by
	                // the negative and takes the far end's old direction. Distances to flipAtom
	                // are kept, so the two swap places around it.
	                double centerAngle = GeomUtils.angleOf(centerPoint.x,
	                		centerPoint.y, move1Point.x, move1Point.y, 0.0D, false)
	                		- GeomUtils.angleOf(centerPoint.x, centerPoint.y,
	                        staticPoint.x, staticPoint.y, 0.0D, false);
	                for (Atom searchAtom : (ArrayList<Atom>)flippers) {
	                    Point2f statusAtom = testCoords[((Integer)indexMap.get(
	                    		searchAtom)).intValue()];
	                    float testAtomDistance = (float)GeomUtils.distance2(
	                    		centerPoint.x, centerPoint.y, statusAtom.x,
	                    		statusAtom.y);
	                    double testAtomAngle = GeomUtils.angleOf(centerPoint.x,
	                    		centerPoint.y, statusAtom.x, statusAtom.y,
	                    		centerAngle, false);
	                    statusAtom.x = centerPoint.x + (float)(Math.cos(
	                    		testAtomAngle) * testAtomDistance);
	                    statusAtom.y = centerPoint.y - (float)(Math.sin(
	                    		testAtomAngle) * testAtomDistance);
	                }
	                float isoBondDistance = (float)GeomUtils.distance2(
	                		centerPoint.x, centerPoint.y, move1Point.x,
	                		move1Point.y);
	                centerAngle = GeomUtils.angleOf(centerPoint.x, centerPoint.y,
	                		move1Point.x, move1Point.y, -centerAngle, false);
	                move1Point.x = centerPoint.x + (float)(Math.cos(centerAngle)
	                		* isoBondDistance);
	                move1Point.y = centerPoint.y - (float)(Math.sin(centerAngle)
	                		* isoBondDistance);
	                selectIndex++;
	            }
	        }
        }
    	Pair candPair = new Pair(testCoords, candChanges);
    	return candPair;
	}
    
    /**
     * Determines all current layout clashes: overlapping atoms, crossing bonds
     * and atoms lying on foreign bonds.
     * 
     * @param testCoords    coordinates to test
     * @param isDryRun      if false, the tracked congested paths are replaced
     * @return number of distinct clash paths found
     */
    private int collectIntersections(Point2f[] testCoords, boolean isDryRun) {
    	// New lists are built and swapped into congestedPaths and pathPairs only when isDryRun is
    	// false, so dry runs used for scoring trials leave the tracked clashes untouched. The
    	// count returned is of distinct paths, not of raw clash pairs.
    	ArrayList newCongestedPaths = new ArrayList();
    	ArrayList newPathPairs = new ArrayList();
    	// group together atoms affected by local bad contacts
    	for (int i = 0; i < testCoords.length; i++) {
        	// As in scoreLayout, index i addresses both testCoords and the molecule's atom list.
        	Point2f startPoint = testCoords[i];
        	DrawableAtom startAtom = molecule.getAtoms().get(i);
        	AbstractLayout startGroup = (AbstractLayout)atomGroups
        			.getAtomGroupMap().get(startAtom);
            // add distance tests
            for (int c = i + 1; c < testCoords.length; c++) {
            	Point2f testPoint = testCoords[c];
            	DrawableAtom testAtom = molecule.getAtoms().get(c);
            	AbstractLayout testGroup = (AbstractLayout)atomGroups
            			.getAtomGroupMap().get(testAtom);
            	// Atom pairs in different groups, or both ungrouped, that lie closer than 0.33
            	// count as overlapping, and the path between them becomes the clash path.
            	if (startGroup != testGroup
	                		|| startGroup == null && testGroup == null) {
            		// atoms closer than this count as overlapping
            		float threshold = 0.33F;
                	if (startPoint.distance(testPoint) < threshold) {
                		ArrayList foundPath = pathSearcher.findPath(startAtom,
			                    testAtom);
	                    addPathIfNew(newCongestedPaths, newPathPairs, foundPath,
	                            startAtom, testAtom);
                	}
                }
            }
        }
    	// collect each pair of intersecting bonds
        for (int i = 0; i < molecule.getBonds().size(); i++) {
            Bond bond1 = (Bond)molecule.getBonds().get(i);
            Line2D.Float bondLine1 = bondLine(bond1, testCoords);
            for (int c = i + 1; c < molecule.getBonds().size(); c++) {
                Bond bond2 = (Bond)molecule.getBonds().get(c);
                // don't execute distance checks for bonds with shared atoms
                if (bond1.sharesAtomWith(bond2)) continue;
                // count the groups of the bond ends, looking past spiro atoms
                ArrayList groupSubs = new ArrayList();
                // For each bond end, the group of its bond partner is used when that end is a
                // spiro atom, so a spiro atom counts with the group across the bond. Four ends
                // give at most four distinct groups, which fits the four counters. Example: bond1
                // wholly in group A and bond2 wholly in group B give counts 2 and 2.
                int[] subsOccurs = new int[4];
                AbstractLayout atomGroup = (AbstractLayout)atomGroups.
                		getAtomGroupMap().get(
                		atomGroups.getSpiroMap().containsKey(bond1.getAtom1())
                        ? bond1.getAtom2() : bond1.getAtom1());
                groupSubs.add(atomGroup);
                subsOccurs[groupSubs.indexOf(atomGroup)]++;
                atomGroup = (AbstractLayout)atomGroups.getAtomGroupMap()
                		.get(atomGroups.getSpiroMap().containsKey(
                		bond1.getAtom2()) ? bond1.getAtom1() : bond1.getAtom2());
                if (!groupSubs.contains(atomGroup)) groupSubs.add(atomGroup);
                subsOccurs[groupSubs.indexOf(atomGroup)]++;
                atomGroup = (AbstractLayout)atomGroups.getAtomGroupMap().get(
                		atomGroups.getSpiroMap().containsKey(bond2.getAtom1())
                        ? bond2.getAtom2() : bond2.getAtom1());
                if (!groupSubs.contains(atomGroup)) groupSubs.add(atomGroup);
                subsOccurs[groupSubs.indexOf(atomGroup)]++;
                atomGroup = (AbstractLayout)atomGroups.getAtomGroupMap().get(
                		atomGroups.getSpiroMap().containsKey(bond2.getAtom2()) ?
                		bond2.getAtom1() : bond2.getAtom2());
                if (!groupSubs.contains(atomGroup)) groupSubs.add(atomGroup);
                subsOccurs[groupSubs.indexOf(atomGroup)]++;
                // highest number of bond ends sharing one group
                int subsMax = 0;
                for (int sV = 0; sV < subsOccurs.length; sV++) {
                    int subsOccur = subsOccurs[sV];
                    if (subsOccur == 0) continue;
                    subsMax = Math.max(subsMax, subsOccur);
                }
                // find the highest ring count of the bond atoms
                int maxRings1 = Math.max(bond1.getAtom1().getRings().size(),
                		bond1.getAtom2().getRings().size());
                int maxRings2 = Math.max(bond2.getAtom1().getRings().size(),
                		bond2.getAtom2().getRings().size());
                int ringMax = Math.max(Math.max(maxRings1, maxRings2),
                		Math.max(bond1.getAtom1().getRings().size(),
                				bond2.getAtom2().getRings().size()));
                // Crossing is checked only when the ends span more than one group and either no
                // group holds three or more ends or no atom of either bond is in three or more
                // rings. Example: bond1 wholly in A and bond2 with one end in A give subsMax 3, so
                // the pair is checked only when ringMax is below 3. Four ends in one group are
                // never checked.
                if (groupSubs.size() > 1 && (subsMax < 3 || ringMax < 3)) {
                    if (bondLine1.intersectsLine(bondLine(bond2, testCoords))) {
                        // The clash path runs from bond1's atom1 to bond2's atom1. It is extended
                        // to start with bond1's atom2 and end with bond2's atom2 when those atoms
                        // are not already on it.
                        ArrayList foundPath = pathSearcher.findPath(
                        		bond1.getAtom1(), bond2.getAtom1());
		                if (!foundPath.contains(bond1.getAtom2())) {
	                        foundPath.add(0, bond1.getAtom2());
                        }
                        if (!foundPath.contains(bond2.getAtom2())) {
                            foundPath.add(bond2.getAtom2());
                        }
	                    addPathIfNew(newCongestedPaths, newPathPairs,
	                            foundPath, bond1, bond2);
                    }
                }
            }
        }
        // collect atoms lying on bonds of other groups
        for (int i = 0; i < molecule.getAtoms().size(); i++) {
        	DrawableAtom startAtom = molecule.getAtoms().get(i);
            Point2f startPoint = testCoords[i];
            AbstractLayout startGroup = (AbstractLayout)atomGroups
            		.getAtomGroupMap().get(startAtom);
            // add bond intersections
            for (int c = 0; c < molecule.getBonds().size(); c++) {
            	Bond testBond = (Bond)molecule.getBonds().get(c);
            	// Atoms are tested only against bonds they are not part of. A bond is skipped when
            	// either end shares the atom's group, with null counted as a group, so an
            	// ungrouped atom is never tested against a bond that has an ungrouped end.
            	if (testBond.isConnectedTo(startAtom)) continue;
            	AbstractLayout bondGroup1 = (AbstractLayout)atomGroups
            			.getAtomGroupMap().get(testBond.getAtom1());
            	AbstractLayout bondGroup2 = (AbstractLayout)atomGroups
            			.getAtomGroupMap().get(testBond.getAtom2());
            	if (bondGroup1 == startGroup || bondGroup2 == startGroup) continue;
                double testAngleX = clashAngle(startPoint,
                        testCoords[((Integer)indexMap.get(
                                testBond.getAtom1())).intValue()],
                        testCoords[((Integer)indexMap.get(
                                testBond.getAtom2())).intValue()]);
                if (testAngleX != -1.0D) {
                    // The clash path runs from the atom to the bond's atom1, with atom2 appended
                    // if it is absent.
                    ArrayList foundPath = pathSearcher.findPath(
                    		startAtom, testBond.getAtom1());
                    if (!foundPath.contains(testBond.getAtom2())) {
    					foundPath.add(testBond.getAtom2());
                    }
                    addPathIfNew(newCongestedPaths, newPathPairs, foundPath,
                            startAtom, testBond);
                }
            }
        }
        if (!isDryRun) {
            congestedPaths.clear();
            pathPairs.clear();
            congestedPaths.addAll(newCongestedPaths);
            pathPairs.addAll(newPathPairs);
        }
        return newCongestedPaths.size();
    }
    
    /**
     * Two paths count as the same clash when they have equal length and the same two end atoms in
     * either direction; interior atoms are ignored. Example: [A,B,C] and [C,X,A] are duplicates.
     * Only a new path is added, together with a pathPairs entry holding the path and the two
     * clashing elements, so both lists grow in step. Returns whether the path was added.
     */
    private static boolean addPathIfNew(ArrayList addPathList,
			ArrayList addedPairs, ArrayList addPath, DrawableObject point1,
			DrawableObject point2) {
    	boolean pathFound = false;
		for (Iterator paths = addPathList.iterator(); paths.hasNext(); ) {
		    ArrayList testPath = (ArrayList)paths.next();
		    int testPathSize;
		    if ((testPathSize = testPath.size()) == addPath.size() &&
		    		(testPath.get(0) == addPath.get(0) && testPath.get(testPathSize
		    		- 1) == addPath.get(testPathSize - 1) || testPath.get(0) ==
		    		addPath.get(testPathSize - 1) && testPath.get(testPathSize - 1)
		    		== addPath.get(0))) {
		    	pathFound = true;
		    	break;
		    }
		}
		if (!pathFound) {
		    addPathList.add(addPath);
		    addedPairs.add(new Pair(addPath, new Pair(point1, point2)));
		    return true;
		} else {
			return false;
		}
	}
	
    /**
     * Determines if the clash recorded for the given path is still present
     * in the given coordinates.
     * 
     * @param testCoords    coordinates to test
     * @param testPath      congested path whose clash pairs are checked
     * @return <tt>true</tt> if atoms, lines or both fall below acceptable
     *     clearance
     */
    private boolean hasClashingPath(Point2f[] testCoords, ArrayList testPath) {
        // Entries are matched by identity with testPath, so testPath must come from congestedPaths
        // as last stored by a non-dry-run collectIntersections. A path with no matching entry
        // returns false.
        boolean clashingPoints = false;
        // check the recorded clash pairs of the given path
        for (Iterator paths = pathPairs.iterator(); paths.hasNext(); ) {
            Pair checkPair = (Pair)paths.next();
            if (checkPair.getFirst() == testPath) {
                Pair checkElements = (Pair)checkPair.getSecond();
                // check distances between overlapping atoms
                if (checkElements.getFirst() instanceof Atom
                		&& checkElements.getSecond() instanceof Atom) {
                    Point2f testCoord1 = testCoords[
                    		((Integer)indexMap.get(checkElements
                            .getFirst())).intValue()];
                    Point2f testCoord2 = testCoords[
                    		((Integer)indexMap.get(checkElements
                            .getSecond())).intValue()];
            		// Same overlap threshold as the atom pass in collectIntersections.
            		float threshold = 0.33F;
                    clashingPoints = clashingPoints
                    		|| testCoord1.distance(testCoord2) < threshold;
            	} else if (checkElements.getFirst() instanceof Bond
            		&& checkElements.getSecond() instanceof Bond) {
                    Line2D.Float bondLine1 = bondLine(
                    		(Bond)checkElements.getFirst(), testCoords);
                    Line2D.Float bondLine2 = bondLine(
                    		(Bond)checkElements.getSecond(), testCoords);
                    clashingPoints = clashingPoints
                    		|| bondLine1.intersectsLine(bondLine2);
            	} else {
                    // Mixed pairs are atom–bond clashes stored in either order, and they are
                    // tested with clashAngle as in collectIntersections.
                    Atom testPoint;
                    Bond testBond;
                    if (checkElements.getFirst() instanceof Atom) {
                        testPoint = (Atom)((Pair)checkPair.getSecond())
                        		.getFirst();
                        testBond = (Bond)((Pair)checkPair.getSecond()).getSecond();
                    } else {
                        testPoint = (Atom)((Pair)checkPair.getSecond()).
                        		getSecond();
                        testBond = (Bond)((Pair)checkPair.getSecond()).getFirst();
                    }
                    double angleX = clashAngle(
                            testCoords[((Integer)indexMap.get(testPoint))
                            .intValue()],
                            testCoords[((Integer)indexMap.get(testBond.getAtom1()))
                            		.intValue()],
                            testCoords[((Integer)indexMap.get(testBond.getAtom2()))
                            		.intValue()]);
                    clashingPoints = clashingPoints || angleX != -1.0D;
                }
            }
        }
        return clashingPoints;
    }

	/**
     * Measures how close a point lies to a bond.
     * 
     * @return the arc intersection distance if it is below 0.2, otherwise
     *     -1
     */
	private static double clashAngle(Point2f testP, Point2f bondP1,
			Point2f bondP2) {
		// Passes 0 as the last argument of GeomUtils.arcIntersectionDistance. Both a -1 result
		// from that call and any distance of 0.2 or more map to -1, the no-clash value callers
		// test for.
		double arcIntersection = GeomUtils.arcIntersectionDistance(
		        testP.x, testP.y, bondP1.x, bondP1.y, bondP2.x, bondP2.y,
		        0.0F);
		if (arcIntersection != -1.0D && arcIntersection < 0.2D) {
			return arcIntersection;
		} else {
			return -1.0D;
		}
	}

	/**
     * Determines a 2D line over a given bond based on the provided point
     * coordinates.
     * 
     * @param testBond      bond to create a coordinate line element with
     * @param testCoords    atom coordinates
     * @return  line between the two bond atoms
     */
	private Line2D.Float bondLine(Bond testBond, Point2f[] testCoords) {
		// Both ends are read through indexMap, so every atom of the bond needs an entry there.
		Point2f point1 = testCoords[((Integer)indexMap.get(
		                testBond.getAtom1())).intValue()];
		Point2f point2 = testCoords[((Integer)indexMap.get(
		                testBond.getAtom2())).intValue()];
		float derivX = point2.x - point1.x;
		float derivY = point2.y - point1.y;
		return new Line2D.Float(point1.x + 0.0F, point1.y + 0.0F,
		        point2.x, point2.y);
	}

	/**
     * Generates an updated list of movement elements for use in untangling.
     * 
     * @param newStretchList    list to populate with new elements
     * @param origPaths         list of previous intersecting paths
     * @param spiroSet   		spiro elements used when no bonds qualify
     */
    private void rebuildStretchList(ArrayList newStretchList,
    		ArrayList origPaths, ArrayList spiroSet) {
    	// Clears and refills the caller's list. Elements are Triples of a bond, the atoms gathered
    	// from atom1 and the atoms gathered from atom2; when no bond qualifies, spiro stubs are
    	// added instead.
    	newStretchList.clear();
    	ArrayList stretchBonds = new ArrayList();
    	for (Iterator paths = origPaths.iterator(); paths.hasNext(); ) {
    		ArrayList origPath = (ArrayList)paths.next();
    		// keep the inter-group bonds whose atoms have the most bonds,
    		// preferring bonds next to rings
    		ArrayList bestBonds = new ArrayList();
    		int bestValence = 0;
    		int bestRings = -1;
    		// Only steps between consecutive path atoms in different groups are considered, and
    		// two ungrouped atoms count as the same group here.
    		for (int i = 0; i < origPath.size() - 1; i++) {
    			Atom atom1 = (Atom)origPath.get(i);
    			Atom atom2 = (Atom)origPath.get(i + 1);
    			if ((AbstractLayout)atomGroups.getAtomGroupMap().get(atom1)
    					== (AbstractLayout)atomGroups.getAtomGroupMap().get(atom2)) {
    				continue;
    			}
    			Bond pathBond = null;
    			for (Bond checkBond : atom1.getBonds()) {
    				if (checkBond.isConnectedTo(atom2)) {
    					pathBond = checkBond;
    					break;
    				}
    			}
    			// skip ring bonds and fully frozen bonds
    			if (pathBond == null || bestBonds.contains(pathBond)
    					|| !pathBond.getRingList().isEmpty()
    					|| (pathBond.getAtom1().getProperties().containsKey(
	    				"clark_frozen") && pathBond.getAtom2().getProperties()
	    				.containsKey("clark_frozen"))) continue;
    			// The best bonds of a path are those with the highest combined bond count at their
    			// two atoms. On a tie, a ring-adjacent bond replaces a list of ring-free ones;
    			// otherwise it joins only if it is ring-adjacent or the list is ring-free.
    			// Example: (5 bonds, 0 rings) then (5, 2) leaves only the second, and a later (5,
    			// 0) is ignored.
    			int potVal = atom1.getBonds().size() + atom2.getBonds().size();
    			int potRings = atom1.getRings().size() + atom2.getRings().size();
    			// add new valence potential entries
    			if (potVal > bestValence) {
    				bestBonds.clear();
    				bestBonds.add(pathBond);
    				bestValence = potVal;
    				bestRings = potRings;
    			} else if (potVal == bestValence) {
    				if (bestRings == 0 && potRings > 0) {
    					bestBonds.clear();
    					bestRings = potRings;
        				bestBonds.add(pathBond);
        				continue;
    				} else if (bestRings == 0 || potRings > 0) {
        				bestBonds.add(pathBond);
    				}
    			}
    		}
    		boolean dropIt = flipped;
    		for (Iterator pathPairs = bestBonds.iterator(); pathPairs
    				.hasNext(); ) {
    			Bond pathBond = (Bond)pathPairs.next();
    			// Bonds are merged across all paths without duplicates, in the order first seen.
    			if (!stretchBonds.contains(pathBond)) stretchBonds.add(pathBond);
    		}
    	}
    	if (stretchBonds.isEmpty()) {
    		// fall back to simple spiro segments if no others were found
    		if (!spiroSet.isEmpty()) {
	    		// One stub is added per spiro atom occurrence on a path, using the first spiro
	    		// element for that atom. The stub bond has only atom1, the second slot is null and
	    		// the third holds the segment, which perturbCandidates treats as single-ended.
	    		for (Iterator paths = origPaths.iterator(); paths.hasNext(); ) {
		    		ArrayList origPath = (ArrayList)paths.next();
		    		for (int i = 0; i < origPath.size(); i++) {
	                    Atom subsAtom = (Atom)origPath.get(i);
	                    if (!subsAtom.getProperties().containsKey("clark_spiro")) {
	                    	continue;
	                    }
	                    for (Iterator elements = spiroSet.iterator();
	                    		elements.hasNext(); ) {
	                        Quintuple element = (Quintuple)elements.next();
	                        if (element.getFirst() == subsAtom) {
	                            BasicBond stubTrio = new BasicBond(null, null);
	                            stubTrio.setAtom1(subsAtom);
	                            newStretchList.add(new Triple(stubTrio, null,
	                            		(ArrayList)element.getSecond()));
	                            break;
	                        }
	                    }
	                }
	    		}
    		}
    	} else {
	    	for (Iterator bonds = stretchBonds.iterator(); bonds.hasNext(); ) {
	    		Bond checkBond = (Bond)bonds.next();
	    		boolean unaltered = true;
	    		for (Iterator test = newStretchList.iterator(); test.hasNext(); ) {
	    			Triple testElement = (Triple)test.next();
	    			if (testElement.getFirst() == checkBond) {
	    				unaltered = false;
	    				break;
	    			}
	    		}
	    		if (unaltered) {
	    			// Both sides are gathered from the current bond, the second slot from atom1
	    			// and the third from atom2; perturbCandidates rotates, stretches and swaps
	    			// using these.
	    			Triple newElement = new Triple(checkBond, null, null);
	    			newElement.setSecond(checkBond.collectConnectedAtoms(
		               		checkBond.getAtom1()));
	    			newElement.setThird(checkBond.collectConnectedAtoms(
		               		checkBond.getAtom2()));
		            newStretchList.add(newElement);
	    		}
	    	}
    	}
    }
    
    /**
     * Orders congestedPaths each time it is sorted in relaxCoordinates, which decides which clash
     * path each pass tries first.
     */
    private ListSizeComparator pathComparator = new ListSizeComparator();

    /**
     * Enables or disables the congestion stretching step.
     * 
     * @param isLoose <tt>true</tt> permits the stretching routines 
     */
    public final void setUntangleEnabled(boolean isLoose) {
        // Only untangleCongested reads this flag; the three public routines call it but skip its
        // stretching while it is false.
        untangleEnabled = isLoose;
    }
    
    /**
     * Creates a copy of the layout coordinates.
     * 
     * @return copy of the current molecule coordinates
     */
    private Point2f[] copyCoords() {
    	// Each point is a new Point2f, so trials on the copy never move the caller's coords.
    	Point2f[] newCoords = new Point2f[coords.length];
    	for (int i = 0; i < newCoords.length; i++) {
    		newCoords[i] = new Point2f(coords[i]);
    	}
    	return newCoords;
    }
}
