/*
 * Builds a distance-based layout energy for a molecule in two or three dimensions.
 * initializeMatrices must run first: it lists every angle triple, marks special atoms in 2D,
 * embeds and rescales the coordinates, and restores the centre. calculateEnergy then sums weighted
 * squared-distance terms through addBondTerm. Bonds are always counted; in 3D each angle triple
 * follows its central atom's bond count, and in 2D targets come from ring geometry. In 2D, a map
 * of visited triples, shared with collectBondPairs, keeps a ring angle from being constrained
 * twice.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import javax.vecmath.Point3f;

public final class RingAngleTerm extends EnergyMinimizer {
	/**
	 * Target angle for a central atom with four bonds in the 3D branch.
	 */
	private static final double TETRAHEDRAL_ANGLE = Math.toRadians(109.0);
    /**
     * Used as the target squared distance for atoms three apart in a six-atom ring when either end
     * is special.
     */
    private static final double pentagonFactor = Math
    .pow((2.0 * Math.cos(Math.asin(Math.sqrt(3.0) / 4.0)) + 1.5) * 1.2, 2.0);
	
	/**
	 * Bond length the coordinates are scaled to in initializeMatrices: 1.5 in 3D, 1.2 in 2D.
	 */
	private final double radius;
	private final double radiusSquared;
	private final double doubleRadiusSquared;
	private final double quadRadiusSquared;
	
	/**
	 * Edge terms in the 2D ring loop are added only when this and hasClosePair are both true.
	 */
	private boolean includeEdgeCorrection = true;
	
	private boolean useExtended;
	private boolean hasClosePair;
	
	/**
	 * Each entry is (neighbour, centre, neighbour), one per unordered pair of bonds on the centre.
	 */
	private ArrayList angleTriples;
	private HashSet specialAtoms;

	public RingAngleTerm(int dimensions, DrawableMolecule molecule) {
		super(dimensions, molecule);
		
		if (dimensions == 3) {
			radius = 1.5;
		} else {
			radius = 1.2;
		}
		
		radiusSquared = radius*radius;
        doubleRadiusSquared = 2.0 * radiusSquared;
		// Zero in 3D, where it is never read; in 2D it is (2r)^2, the squared distance between
		// atoms three apart in a six-atom ring.
		quadRadiusSquared = (dimensions == 3) ? 0.0 : 4.0*radiusSquared;
	}

	@Override
	public final String getName()
	{
		return "";
	}
	
	@Override
	public final void initializeMatrices()
	{
		if (molecule == null) {
			return;
		}
		angleTriples = new ArrayList();
		specialAtoms = new HashSet();

		// An atom with n bonds gives n(n-1)/2 triples; e.g. four bonds give six.
		for (Atom atom1 : (ArrayList<Atom>)molecule.getAtoms()) {
			if (atom1.getBonds().size() > 1) {
				ArrayList bonds = new ArrayList(atom1.getBonds());
				for (int i = 0; i < bonds.size(); i++) {
					Atom atom2 = ((Bond)bonds.get(i)).getOtherAtom(atom1);
					for (int j = i+1; j < bonds.size(); j++) {
						Atom atom3 = ((Bond)bonds.get(j)).getOtherAtom(atom1);
						angleTriples.add(new Triple(atom2, atom1, atom3));
					}
				}
			}

			// In 2D, a non-carbon atom with at least four bonds is special if any of its bonds
			// lies in exactly one ring; special atoms get longer targets later.
			if (dimension == 2 && atom1.getBonds().size() >= 4
				&& !atom1.getSymbol().equals(Element2.CARBON.getSymbol())) {
				int ringCount = 0;
				for (Bond bond : atom1.getBonds()) {
					if (bond.getRingList().size() == 1) {
						ringCount++;
					}
				}
	
				if (ringCount > 0) {
					specialAtoms.add(atom1);
				}
			}
		}

		Point3f center;

		// The centre is read before embedding so the molecule can be moved back to it; NaN in any
		// axis falls back to the origin.
		if (Float.isNaN((center = molecule.getCenter()).x)
			|| Float.isNaN(center.y)
			|| Float.isNaN(center.z)) {
			center = new Point3f();
		}
		DistanceCorrectedEmbedder embedder;
		(embedder = new DistanceCorrectedEmbedder(molecule, dimension)).embed();

		hasClosePair = false;

	// The labelled break stops the pair scan at the first two atoms closer than 0.01.
	outer:
		for (int i = 0; i < molecule.getAtoms().size(); i++) {
			Atom atom1 = (Atom)molecule.getAtoms().get(i);

			for (int j = i+1; j < molecule.getAtoms().size(); j++) {
				Atom atom2 = (Atom)molecule.getAtoms().get(j);

				if (atom1.getLocation().distance(atom2.getLocation()) < 0.01) {
					hasClosePair = true;
					break outer;
				}
			}
		}

		// Only when atoms nearly coincide is the embedding redone with correction enabled.
		if (hasClosePair) {
			embedder.enableCorrection(true);
			embedder.embed();
		}
		
		// Scaling to the same length as radius keeps the energy targets consistent with the
		// starting coordinates.
		if (dimension == 3) {
			molecule.scaleToBondLength(1.5f, false);
		} else if (molecule instanceof DrawableMolecule) {
			((DrawableMolecule)molecule).scaleToBondLength(1.2f, false);
		}
		molecule.translate(center);
		
		super.initializeMatrices();
	}

	/**
	 * Adds weight*(d^2 - distSquared)^2 for atoms i and j to value[0]. It adds the derivative with
	 * respect to d, 4*w*d*(d^2 - t), to value[1]. Its chain-rule form 4*w*(d^2 - t)*delta is
	 * subtracted from i's gradient and added to j's. E.g. with radius 1.2 and a bond at d = 1.2,
	 * d^2 - t is 0 and nothing changes.
	 */
	private void addBondTerm(double[] value, boolean get, boolean get1,
							 boolean get2, int i, int j, double weight,
							 double distSquared)
	{
		// Coordinates and gradient are flat columns holding atom k's axes from k*dimension.
		int index2 = j * dimension;
		int index1 = i * dimension;
		
		double dx = coordinates.get(index2, 0) - coordinates.get(index1, 0);
		double dy = coordinates.get(index2 + 1, 0) - coordinates.get(index1 + 1, 0);
		double dz = (dimension == 3) ? coordinates.get(index2 + 2, 0) - coordinates.get(index1 + 2, 0) : 0.0;

		double distance = Math.sqrt(dx * dx + dy * dy + ((dimension == 3) ? dz * dz : 0.0));
		double[] diffs = (dimension == 3)
			? new double[] {distance, dx, dy, dz}
		: new double[] {distance, dx, dy};
		double diff = diffs[0] * diffs[0] - distSquared;
		if (get) {
			value[0] += weight * diff * diff;
		}

		if (get1 || get2) {
			double deriv = weight * 4.0 * diffs[0] * diff;

			if (get1) {
				value[1] += deriv;
			}

			if (get2) {
                double otherGradient = 0.0;
                int gradIndex1 = i * dimension;
                int gradIndex2 = j * dimension;
                double scale = deriv / diffs[0];
				double gradX = diffs[1] * scale;
				double gradY = diffs[2] * scale;

				gradient.set(gradIndex1, 0, gradient.get(gradIndex1, 0) - gradX);
				gradient.set(gradIndex1 + 1, 0, gradient.get(gradIndex1 + 1, 0) - gradY);
				if (dimension == 3) {
					otherGradient = diffs[3] * scale;
					gradient.set(gradIndex1 + 2, 0,
									   gradient.get(gradIndex1 + 2, 0) - otherGradient);
				}
				gradient.set(gradIndex2, 0, gradient.get(gradIndex2, 0) + gradX);
				gradient.set(gradIndex2 + 1, 0, gradient.get(gradIndex2 + 1, 0) + gradY);
				if (dimension == 3) {
					gradient.set(gradIndex2 + 2, 0,
									   gradient.get(gradIndex2 + 2, 0) + otherGradient);
				}
			}
		}
	}
		
	@Override
	public final void calculateEnergy(double[] value, boolean get, boolean get1, boolean get2)
	{
		// Each bond has weight 3 and targets a squared length of r^2, or 4r^2 (twice the length)
		// when either end is special.
		for (Bond bond : (ArrayList<Bond>)molecule.getBonds()) {
			boolean isSpecialBond = specialAtoms.contains(bond.getAtom1())
				|| specialAtoms.contains(bond.getAtom2());

			addBondTerm(value, get, get1, get2, ((Integer)indexMap
												 .get(bond.getAtom1())).intValue(),
				((Integer)indexMap.get(bond.getAtom2())).intValue(), 3.0,
				(isSpecialBond ? 4 : 1) * radiusSquared);
		}

		// In 3D the end atoms of a triple target 2r^2(1 - cos angle). The angle comes from the
		// centre's bond count: 2 gives pi, 3 gives 2pi/3, 4 gives 109 degrees, and any other count
		// gives pi/2. E.g. r = 1.5 and pi give 9, a distance of 3.
		if (dimension == 3) {		
			for (Triple triple : (ArrayList<Triple>)angleTriples) {
				double angle = Math.PI / 2.0;

				switch (((Atom)triple.getSecond()).getBonds().size()) {
				case 2:
					angle = Math.PI;
					break;
				case 3:
					angle = Math.PI * 2.0 / 3.0;
					break;
				case 4:
					angle = TETRAHEDRAL_ANGLE;
					break;
				}
				double distanceSquared = (doubleRadiusSquared)
					* (1.0 - Math.cos(angle));

				addBondTerm(value, get, get1, get2, ((Integer)indexMap
					 .get(triple.getFirst())).intValue(),
					((Integer)indexMap.get(triple.getThird())).intValue(), 1.0,
					distanceSquared);
			}
			
			return;
		}
		
		// Every triple starts unvisited; ring and edge terms mark the ones they constrain.
		HashMap visitedAngles = new HashMap();

		for (Triple triple : (ArrayList<Triple>)angleTriples) {
			visitedAngles.put(triple, Boolean.FALSE);
		}
		float mult = 1.0f;

		// A lone ring of more than 13 atoms gets weight 1.2259 on its i to i+2 terms.
		if (molecule.getRings().size() == 1
			&& molecule.getRings().iterator().next().getAtoms().size() > 13) {
			mult = 1.2259f;
		}

		for (Ring ring : molecule.getRings()) {
			ArrayList atoms = ring.getAtoms();

			int size = atoms.size();
			boolean pentagon = size == 6;
			// Exterior angle of a regular polygon, held at pi/3 from 12 atoms up. 2r^2(1 + cos) is
			// the squared chord across one vertex; e.g. a six-atom ring with r = 1.2 gives
			// 2*1.44*1.5 = 4.32.
			double polygonAngle = (size >= 12)
				? Math.PI / 3.0 : Math.PI * 2.0 / size;

			double distanceSquared = doubleRadiusSquared
				* (1.0 + Math.cos(polygonAngle));

			for (int i = 0; i < size; i++) {
			    Atom atom = (Atom)atoms.get(i);
                int index = ((Integer)indexMap.get(atom)).intValue();
                
                if (hasClosePair && includeEdgeCorrection) {
                	// Add a bond distance term for every bond connected to this
                	// bond, but which is not part of this ring itself
                	Atom atom2 = (Atom)atoms.get((i >= size-1) ? 0 : i+1);

    				ArrayList bonds = new ArrayList();

    				collectBondPairs(bonds, atom, atom2, visitedAngles);
    				collectBondPairs(bonds, atom2, atom, visitedAngles);
                	
    				for (Integer[] bondData : (ArrayList<Integer[]>)bonds) {
    					int bondSize;
    					
    					// Combined sizes of 12 or more are treated as six, giving a 3r^2 target.
    					if (bondData[2].intValue() >= 12) {
    						bondSize = 6;
    					} else {
    						bondSize = bondData[2].intValue();
    					}
    					double specialDistSquared = doubleRadiusSquared
    					* (1.0 + Math.cos(Math.PI * 2.0 / bondSize));
    					addBondTerm(value, get, get1, get2, 
									bondData[0].intValue(),
									bondData[1].intValue(), 1.0,
    						specialDistSquared);
    				}
    			}

				// j is i+2 and nextIndex is i+1, both modulo size; e.g. size 5 and i = 4 give j =
				// 1 and nextIndex = 0, so the triple searched is centred on the atom between i and
				// j.
				int jRaw = i + 2;
				if (jRaw >= size) {
					jRaw -= size;
				}
				int j = jRaw;
				int nextIndex = (i == size - 1) ? 0 : i + 1;
				Atom atom3 = (Atom)atoms.get(j);

				for (Triple triple : (ArrayList<Triple>)angleTriples) {
					if (triple.getSecond() == atoms.get(nextIndex)
						&& ((triple.getFirst() == atom
							 && triple.getThird() == atom3)
							|| (triple.getFirst() == atom3
								&& triple.getThird() == atom))) {
						// An angle already claimed by an earlier ring or edge term is skipped.
						if (((Boolean)visitedAngles.get(triple))
						    .booleanValue()) {
							break;
						}
						double localMultiple = distanceSquared;

						// For a six-atom ring the half angle is pi/3 and the target comes to about
						// (5 + 3.61) r^2.
						if (specialAtoms.contains(triple.getFirst())
							|| specialAtoms.contains(triple.getThird())) {
							// Use a different target distance when an end atom is special
							double halfAngle = (Math.PI - polygonAngle) / 2.0;
							double offset = Math.asin(Math.sin(halfAngle) / 2.0);
							double extra = 4.0 * Math.cos(halfAngle * 3.0 - offset);
									
							localMultiple = (5.0 - extra) * radius
								* radius;
						}
								
						// A special centre that also lies in a ring of more than seven atoms
						// quadruples the target, doubling the distance.
						if (specialAtoms.contains(triple.getSecond())) {
							for (Ring r : ((Atom)triple.getSecond())
									 .getRings()) {
								if (r.getAtoms().size() > 7) {
									// This atom is in a larger ring too, so
									// increase the length
									localMultiple *= 4.0;
									break;
								}
							}
						}
						visitedAngles.put(triple, Boolean.TRUE);
						addBondTerm(value, get, get1, get2, index,
							((Integer)indexMap.get(atom3)).intValue(), mult,
							localMultiple);
						break;
					}
				}
				// The flag is set for six-atom rings and adds an i to i+3 term across the ring.
				if (pentagon) {
					int k = i + 3;
					if (k >= size) {
						k -= size;
					}
					boolean isSpecialBond = specialAtoms.contains(atom)
						|| specialAtoms.contains(atoms.get(k));
					addBondTerm(value, get, get1, get2, index,
								((Integer)indexMap.get(atoms.get(k))).intValue(),
								1.0, (isSpecialBond)
								? pentagonFactor : quadRadiusSquared);
				}
			}
			
			// In rings of 12 or more atoms, bonds that carry the peel property get a 4r^2 target
			// between each neighbour of one end and each neighbour of the other. The bond itself
			// and common neighbours are skipped.
			if (size >= 12) {
				// For each peel bond of the ring, add distance terms between
				// the neighbours on one end and the neighbours on the other end.
				for (Bond bond : ring.getBonds()) {
					if (bond.getProperties()
						.containsKey("clark_bond_peel")) {						
						for (Bond bond2 : bond.getAtom1().getBonds()) {
							if (bond2 == bond) {
								continue;
							}
							Atom atom2 = bond2.getOtherAtom(bond.getAtom1());

							for (Bond bond3 : bond.getAtom2().getBonds()) {
								if (bond3 == bond) {
									continue;
								}
								Atom atom3 = bond3.getOtherAtom(bond.getAtom2());

								if (atom2 == atom3) {
									continue;
								}

								addBondTerm(value, get, get1, get2, ((Integer)
									(indexMap.get(atom2))).intValue(),
									((Integer)indexMap.get(atom3)).intValue(),
									1.0, 4.0 * radiusSquared);
							}
						}
					}
				}
			}
		}
		
		// Extended terms cover triples still unvisited whose centre lies in exactly two rings, the
		// larger with more than 12 bonds. Their target 2r^2*1.5 equals 2r^2(1 - cos 120 degrees).
		if (useExtended) {
			for (Triple triple : (ArrayList<Triple>)angleTriples) {
				if (!((Boolean)visitedAngles.get(triple)).booleanValue()) {
					if (((Atom)triple.getSecond()).getRings().size() == 2) {
						int maxSize = 0;

						for (Ring ring : ((Atom)triple
										   .getSecond()).getRings()) {
							maxSize = Math.max(ring.getBonds().size(), maxSize);
						}
						if (maxSize > 12) {
							double distanceSquared = doubleRadiusSquared
								* 1.5;

							addBondTerm(value, get, get1, get2, ((Integer)indexMap
								 .get(triple.getFirst())).intValue(),
								((Integer)indexMap.get(triple.getThird())).intValue(),
								1.0, distanceSquared);								
						}
					}
				}
			}
		}
	}	

	/**
	 * For atom2 with more than two bonds, records one row for each other bond on atom2 that lies
	 * in a ring but shares no ring with the atom1-atom2 bond. The row holds atom1's index, the far
	 * atom's index and a combined ring size. The matching triple is marked visited, and the row is
	 * dropped if that triple was already visited.
	 */
	private void collectBondPairs(ArrayList bonds, Atom atom1, Atom atom2,
								  HashMap visitedAngles)
	{
		if (atom2.getBonds().size() > 2) {
    		int atomIndex = ((Integer)indexMap.get(atom1)).intValue();
    		Bond bond = atom2.findBondTo(atom1);
    			
    		for (Bond bond2 : atom2.getBonds()) {
    			if (bond2 == bond) {
    				continue;
    			}
    			Atom atom3 = bond2.getOtherAtom(atom2);
    			boolean go = true;

    			// Only bonds in rings not shared with the first bond count
    			if (!bond2.getRingList().isEmpty()) {
    				for (Ring r : bond2.getRingList()) {
    					if (bond.getRingList().contains(r)) {
    						go = false;
    						break;
    					}
    				}
    			} else {
    				go = false;
    			}

    			if (go) {
    				Triple foundTriple = null;
    				
    				for (Iterator tri = angleTriples.iterator(); tri.hasNext();) {
    					Triple testTriple = (Triple)tri.next();

    					if (testTriple.getSecond() == atom2) {
    						if ((testTriple.getFirst() == atom1
    							 && testTriple.getThird() == atom3)
    							|| (testTriple.getFirst() == atom3
    								&& testTriple.getThird() == atom1)) {
    							foundTriple = testTriple;
    							break;
    						}
    					}
    				}
    				if (foundTriple != null) {
    					if (((Boolean)visitedAngles.get(foundTriple))
    					    .booleanValue()) {
    						go = false;
    					} else {
    						visitedAngles.put(foundTriple, Boolean.TRUE);
    					}
    				}
    			}

    			if (go) {
    				int length = Integer.MAX_VALUE;
    				int length2 = Integer.MAX_VALUE;
    				Ring ring1 = null, ring2 = null;

    				// Chooses the smallest ring of each bond; ties keep the first found.
    				for (Ring r : bond.getRingList()) {
    					if (ring1 == null
    					    || r.getAtoms().size() < length) {
    						ring1 = r;
    						length = r.getAtoms().size();
    					}
    				}

    				for (Ring r : bond2.getRingList()) {
    					if (ring2 == null
    					    || r.getAtoms().size() < length2) {
    						ring2 = r;
    						length2 = r.getAtoms().size();
    					}
    				}

    				int combined = 0;

    				for (Bond bond3 : ring1.getBonds()) {
    					if (ring2.getBonds().contains(bond3)) {
    						combined++;
    					}
    				}
    				Integer otherIndex = (Integer)indexMap.get(bond2
    											.getOtherAtom(atom2));
    				// Sum of both ring sizes minus twice their shared bonds; e.g. a six-ring and a
    				// five-ring sharing one bond give 9.
    				int bondSize = length + length2 - 2 * combined;

    				bonds.add(new Integer[] {Integer.valueOf(atomIndex), otherIndex,
    												Integer.valueOf(bondSize)});
    			}
    		}
		}
	}

	/**
	 * Read only by the final block of calculateEnergy, so it can be switched between calls.
	 */
	public final void setExtended(boolean extended) {
		useExtended = extended;
	}
}
