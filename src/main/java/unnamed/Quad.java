/*
 * Decides and stores the spatial order of a stereocenter's neighbours in the four-slot atoms array
 * inherited from StereoProjectionBase, with a placeholder atom in the fourth slot when the center
 * has three bonds. The constructor checks the neighbour count and fills the slots. build() reads
 * the 2D drawing (wedge bond types, bond angles and rings) and reorders the slots, while update()
 * reads 3D locations and uses the sign of a determinant. Both set hidden when they cannot decide
 * an orientation, and both finish with flip() when the winding disagrees. windingOf, setRing and
 * rotateTo read or permute the same slots directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.vecmath.Point3f;
import javax.vecmath.Tuple3f;
import javax.vecmath.Vector3f;

/** Stereo projection of a center with four neighbours (or three plus a placeholder). */
public final class Quad extends StereoProjectionBase {

	/**
	 * Rules are tried in list order and the first whose matches() accepts the center decides, so
	 * HaworthRule must stay ahead of FischerRule and RuleDefault.
	 */
	public final static ArrayList rules;
	static {
		// Filled once at class load and shared by all instances; build() walks it only when the
		// projections preference is on.
		rules = new ArrayList();
		rules.add(new HaworthRule());
		rules.add(new FischerRule());
		rules.add(new RuleDefault());
	}
	
	/**
	 * Every method reads this center's bonds; a null center disables the instance, so the public
	 * methods return before using it.
	 */
	private final Atom center;
	
	public Quad(Atom center) {
		super(center, 4);
		this.center = center;
		
		// Any rejected center leaves enabled false, and every public method below then does
		// nothing (windingOf returns null).
		if (center == null) {
			this.enabled = false;
			return;
		}
		
		// One implicit hydrogen requires exactly three explicit bonds, and with none three or four
		// bonds are accepted, so a three-bond center gets a placeholder either way.
		if (center.getImplicitHydrogens() > 1) {
			this.enabled = false;
			return;
		} else if (center.getImplicitHydrogens() == 1) {
			int numNeighbours = center.getBonds().size() + center.getImplicitHydrogens();
			if (numNeighbours != 4) {
				this.enabled = false;
				return;
			}
		} else {
			int numNeighbours = center.getBonds().size();
			if (numNeighbours < 3 || numNeighbours > 4) {
				this.enabled = false;
				return;
			}
		}
		
		// The initial slot order is just the center's bond iteration order.
		ArrayList neighbours = this.collectRing();
		
		for (int i = 0; i < neighbours.size(); i++) {
			this.atoms[i] = (Atom) neighbours.get(i);
		}
		
		// The placeholder is also kept in items, and build() and update() test the size of items
		// (0 or 1) to tell the three-bond case from the four-bond case.
		if (neighbours.size() == 3) {
			// placeholder for the missing fourth neighbour
			BasicAtom dummy = new BasicAtom();
			dummy.getProperties().put("STEREO_GEOMETRY_DUMMY", "true");
			this.items.add(dummy);
			this.atoms[3] = dummy;
		}
	}
	
	/**
	 * Returns CLOCKWISE when ring equals slots 1..3 up to a cyclic rotation, and COUNTERCLOCKWISE
	 * for any other order. It returns null when disabled, or when a ring atom sits in slot 0 or is
	 * not found. With slots [X,A,B,C], (B,C,A) matches at shift i=1 and gives CLOCKWISE, while
	 * (A,C,B) matches no shift and gives COUNTERCLOCKWISE.
	 */
	public final RotationDirection windingOf(Atom... ring) {
		if (this.enabled) {
			boolean match = false;
			
			for (int i = 0; i < 3; i++) {
				match = true;
				
				for (int p = 0; p < ring.length; p++) {
					Atom atom = ring[p];
					if (i == 0) {
						// The first shift visits every ring atom, so each atom's index is checked
						// once before any result is returned.
						int iThis = this.indexOfAtom(atom);
						if (iThis <= 0) return null; // center or not found
					}
					// Shift i compares ring[p] with slot 1 + (p + i) mod 3, so the three shifts
					// cover the three rotations.
					if (this.atoms[1 + (p + i) % 3] != atom) {
						match = false;
					}
				}
				if (match) break;
			}
	
			if (match) {
				return RotationDirection.CLOCKWISE;
			} else {
				return RotationDirection.COUNTERCLOCKWISE;
			}
		}
		return null;
	}

	/**
	 * Writes center into slot 0 and ring into slots 1..3, in ring's order for CLOCKWISE and
	 * reversed otherwise. With (A,B,C) and COUNTERCLOCKWISE the slots become C,B,A. A null center
	 * or winding leaves the slots unchanged.
	 */
	public final void setRing(Atom center, Atom[] ring, RotationDirection winding) {
		if (this.enabled) {
			if (center == null || winding == null) return;
			
			this.atoms[0] = center;
			
			for (int i = 0; i < ring.length; i++) {
				this.atoms[i + 1] = ring[winding == RotationDirection.CLOCKWISE ? i : 2 - i];
			}
		}
	}



	/**
	 * Value 1 of the interpretation preference uses one of two methods. With four neighbours,
	 * wedge bonds vote on the order. With three, one wedge atom is picked for slot 0. Any other
	 * value first offers the center to the projection rules, then falls back to a case table over
	 * the counts of protruding, recessed and plain bonds. Locked instances keep their current
	 * slots.
	 */
	@Override
	public final void build() {
		if (!this.enabled || this.locked) return;

		this.hidden = false;

		int numAtoms = this.center.getBonds().size();

		AngleUtils angleUtils = new AngleUtils();
		// These neighbour angles are matched below with a 0.001 tolerance, and the gap computation
		// wraps the first and last entries by 2π.
		double[] ring = AngleUtils.neighbourAngles(this.center);
		
		switch (Preferences.stereochemistryInterpretationAlgorithm.value) {
			case 1 :
				{
					if (this.items.isEmpty()) {
						ArrayList protruding = new ArrayList(numAtoms);
						ArrayList recessed = new ArrayList(numAtoms);

						double minProtruding = Double.MAX_VALUE;
						double minRecessed = Double.MAX_VALUE;

						// assign each neighbour to the slot of its angle
						boolean[] usedAt = new boolean[ring.length];
						// Each neighbour takes the first unused slot within 0.001 of its own
						// angle, so two bonds at the same angle fill two slots instead of
						// overwriting one.
						for (Iterator it = this.center.getBonds().iterator(); it.hasNext(); ) {
							Bond bond = (Bond) it.next();
							Atom im = bond.getOtherAtom(this.center);
							double angle = GeomUtils.angleOf(this.center.getPosition2f().x, this.center.getPosition2f().y, im.getPosition2f().x, im.getPosition2f().y, 0.0, false);
							for (int p = 0; p < ring.length; p++) {
								if (!usedAt[p] && Math.abs(angle - ring[p]) < 0.001) {
									this.atoms[p] = im;
									usedAt[p] = true;
									break;
								}
							}
						}
						
						// A slot left empty means some neighbour matched no angle, so no order is
						// decided and the center is hidden.
						for (int p = 0; p < usedAt.length; p++) {
							if (!usedAt[p]) {
								this.hidden = true;	
								return;
							}
						}
						
						for (int p = 0; p < ring.length; p++) {
							Atom atom = this.atoms[p];
	
							Bond bond = atom.findBondTo(this.center);
							// Plain bonds and wedges for which isOwnEdge holds do not vote.
							if (!TetrahedralStereo.protrudingTypes.contains(bond.getOrder()) && !TetrahedralStereo.recessedTypes.contains(bond.getOrder())) continue;
							if (this.isOwnEdge(bond)) continue;
							
							// pointSideOfTriangle here tests whether the slot opposite p (p+2)
							// lies inside the triangle of the center and the two slots beside p. A
							// result of 0 (on an edge, or degenerate) hides the center.
							Atom north = this.atoms[(p + 1) % 4];
							Atom east = this.atoms[(p + 3) % 4];
							Atom south = this.atoms[(p + 2) % 4];
							int which = pointSideOfTriangle(this.center.getPosition2f().x, this.center.getPosition2f().y, north.getPosition2f().x, north.getPosition2f().y, east.getPosition2f().x, east.getPosition2f().y, south.getPosition2f().x, south.getPosition2f().y);
							if (which == 0) {
								this.hidden = true;
								return;
							}
	
							// angle swept between the two neighbouring bonds
							double d = 0.0;
							d += p == ring.length - 1 ? Math.PI * 2 + ring[0] : ring[p + 1];
							d -= p == 0 ? ring[ring.length - 1] - Math.PI * 2 : ring[p - 1];
	                                
							// A protruding wedge in an even slot, or a recessed one in an odd
							// slot, votes protruding when the opposite slot is outside (+1) and
							// recessed when it is inside. The other parity reverses this, so each
							// vote depends on both wedge type and slot position.
							if ((p % 2 == 0 && TetrahedralStereo.protrudingTypes.contains(bond.getOrder()))
							    || (p % 2 == 1 && TetrahedralStereo.recessedTypes.contains(bond.getOrder()))) {
								
								if (which == +1) {
									protruding.add(atom);
									minProtruding = Math.min(minProtruding, d);
								} else {
									recessed.add(atom);
									minRecessed = Math.min(minRecessed, d);
								}
							} else {
								if (which == -1) {
									protruding.add(atom);
									minProtruding = Math.min(minProtruding, d);
								} else {
									recessed.add(atom);
									minRecessed = Math.min(minRecessed, d);
								}
							}
						}
						
						// Ties are broken by the smallest gap on each side. Equal minima hide the
						// center, including the case where no wedge voted and both are still
						// Double.MAX_VALUE. More recessed votes, or a tie with the larger
						// protruding minimum, flip the order.
						if (protruding.size() >= recessed.size()) {
							if (protruding.size() == recessed.size()) {
								if (minProtruding == minRecessed || Math.abs(minProtruding - minRecessed) < 0.001) {
									this.hidden = true;
									return;
								} else if (minProtruding > minRecessed) {
									this.flip();
								}
							}
							
							return;
						} else {
							this.flip();
							return;
						}
					} else {
						// Three neighbours plus placeholder: sign adds −1 per protruding and +1
						// per recessed wedge, with isOwnEdge wedges treated as plain. One wedge
						// atom is then chosen as empty for slot 0.
						float sign = 0.0f;
						
						int numProtrudingOrRecessed = 0;
						ArrayList protruding = new ArrayList();
						ArrayList recessed = new ArrayList();
						ArrayList other = new ArrayList();
						for (Iterator it = this.center.getBonds().iterator(); it.hasNext(); ) {
							Bond bond = (Bond) it.next();
							if (TetrahedralStereo.protrudingTypes.contains(bond.getOrder()) && !this.isOwnEdge(bond)) {
								sign -= 1.0f;
								protruding.add(bond.getOtherAtom(this.center));
								numProtrudingOrRecessed++;
							} else if (TetrahedralStereo.recessedTypes.contains(bond.getOrder()) && !this.isOwnEdge(bond)) { 
								sign += 1.0f;
								recessed.add(bond.getOtherAtom(this.center));
								numProtrudingOrRecessed++;
							} else {
								other.add(bond.getOtherAtom(this.center));
							}
						}
						
						Atom empty = null;
						ArrayList ring1 = this.collectRing();
						
						// With a single wedge that atom is taken, and sign already holds its type.
						if (numProtrudingOrRecessed == 1) {
							if (sign < 0) {
								empty = (Atom) protruding.get(0);
							} else {
								empty = (Atom) recessed.get(0);
							}
						} else if (numProtrudingOrRecessed == 2) {
							// One wedge of each type: a = (c − p) + (c − r), and a and r are
							// tested by the same cross product against the plain bond b. When both
							// fall strictly on the same side of b's line, the recessed atom is
							// taken with sign 1; otherwise the protruding one is taken with sign
							// −1.
							if (sign == 0.0f) {
								// center reflected through the two wedge atoms
								float ax = 2 * this.center.getPosition2f().x - ((Atom) protruding.get(0)).getPosition2f().x - ((Atom) recessed.get(0)).getPosition2f().x;
								float ay = 2 * this.center.getPosition2f().y - ((Atom) protruding.get(0)).getPosition2f().y - ((Atom) recessed.get(0)).getPosition2f().y;
								
								float bx = ((Atom) other.get(0)).getPosition2f().x - this.center.getPosition2f().x;
								float by = ((Atom) other.get(0)).getPosition2f().y - this.center.getPosition2f().y;
								float px = by * ax - ay * bx;
								
								float rx = ((Atom) recessed.get(0)).getPosition2f().x - this.center.getPosition2f().x;
								float ry = ((Atom) recessed.get(0)).getPosition2f().y - this.center.getPosition2f().y;

								if (px * (by * rx - ry * bx) <= 0) {
									empty = (Atom) protruding.get(0);
									sign = -1;
								} else {
									empty = (Atom) recessed.get(0);
									sign = 1;
								}
							} else {
								// Two wedges of one type: each gets its squared distance to the
								// line along the plain bond, |v|² − (v·b)²/|b|². With b = (1,0),
								// de at (1,1) gives 1 and dg at (0,2) gives 4, so de is taken. A
								// zero-length plain bond hides the center before the division.
								ArrayList data = sign > 0.0f ? recessed : protruding;
								
								Atom de = (Atom) data.get(0);
								Atom dg = (Atom) data.get(1);
								float dex = de.getPosition2f().x - this.center.getPosition2f().x;
								float dey = de.getPosition2f().y - this.center.getPosition2f().y;
								float dgx = dg.getPosition2f().x - this.center.getPosition2f().x;
								float dgy = dg.getPosition2f().y - this.center.getPosition2f().y;

								Atom twe = (Atom) other.get(0);
								float bx2 = twe.getPosition2f().x - this.center.getPosition2f().x;
								float by2 = twe.getPosition2f().y - this.center.getPosition2f().y;
								float nn = bx2 * bx2 + by2 * by2;
								if (nn == 0.0f) {
									this.hidden = true;
									return;
								}
								float adist2 = dex * bx2 + dey * by2;
								float bdist2 = dgx * bx2 + dgy * by2;
								// the atom closer to the line of the plain bond is taken
								if (dgx * dgx + dgy * dgy - bdist2 * bdist2 / nn < dex * dex + dey * dey - adist2 * adist2 / nn) { 
									empty = dg;
								} else {
									empty = de;
								}
							}
						} else if (numProtrudingOrRecessed == 3) {
							// Three wedges of one type: the atom at the ring angle indexed by
							// preferredAngle(ring)[2] is taken first, then replaced by any wedge
							// atom lying inside the triangle of the center and the other two.
							if (sign == 3 || sign == -3) {
								ArrayList data = sign == -3 ? protruding : recessed;
								double[] permutation2 = AngleUtils.preferredAngle(ring);
								for (Iterator it = data.iterator(); it.hasNext(); ) {
									Atom atom = (Atom) it.next();
									double angle = GeomUtils.angleOf(this.center.getPosition2f().x, this.center.getPosition2f().y, atom.getPosition2f().x, atom.getPosition2f().y, 0.0, false);
									if (Math.abs(angle - ring[(int) permutation2[2]]) < 0.001) {
										empty = atom;
										break;
									}
								}
								
								// an atom inside the triangle of the other two is taken instead
								for (int i = 0; i < 3; i++) {
									// Tests data[i] against the triangle center, data[i+2],
									// data[i+1]. The first inside result (−1) wins, and a border
									// or degenerate result (0) hides the center.
									int side = pointSideOfTriangle(this.center.getPosition2f().x, this.center.getPosition2f().y, 
										((Atom) data.get((i + 2) % 3)).getPosition2f().x, ((Atom) data.get((i + 2) % 3)).getPosition2f().y, 
										((Atom) data.get((i + 1) % 3)).getPosition2f().x, ((Atom) data.get((i + 1) % 3)).getPosition2f().y, 
										((Atom) data.get(i)).getPosition2f().x, ((Atom) data.get(i)).getPosition2f().y);
									
									if (side == -1) {
										empty = (Atom) data.get(i);
										break;
									} else if (side == 0) {
										this.hidden = true;
										return;
									}
								}
							} else {
								// Mixed wedges: data holds the single wedge of the minority type
								// and data2 the two of the majority. f = c + (c − m1) + (c − m2).
								// If GeomUtils.distance2 from f to a exceeds a's bond length, a is
								// taken and sign is negated. Otherwise the majority atom nearest
								// the line of a is taken, by the same perpendicular measure as
								// above.
								ArrayList data = sign == 1 ? protruding : recessed;
								ArrayList data2 = sign == 1 ? recessed : protruding;
								float fx = this.center.getPosition2f().x * 3;
								float fy = this.center.getPosition2f().y * 3;
								for (Iterator it = data2.iterator(); it.hasNext(); ) {
									Atom atom = (Atom) it.next();
									fx -= atom.getPosition2f().x;
									fy -= atom.getPosition2f().y;
								}
								Atom a = (Atom) data.get(0);
								if (GeomUtils.distance2(fx, fy, a.getPosition2f().x, a.getPosition2f().y) > a.getPosition2f().distance(this.center.getPosition2f())) {
									empty = a;
									sign = -sign;
								} else {
									Atom c = (Atom) data2.get(0);
									Atom d = (Atom) data2.get(1);
									float cx = c.getPosition2f().x - this.center.getPosition2f().x;
									float cy = c.getPosition2f().y - this.center.getPosition2f().y;
									float dx = d.getPosition2f().x - this.center.getPosition2f().x;
									float dy = d.getPosition2f().y - this.center.getPosition2f().y;

									float ax2 = a.getPosition2f().x - this.center.getPosition2f().x;
									float ay2 = a.getPosition2f().y - this.center.getPosition2f().y;
									float nn = ax2 * ax2 + ay2 * ay2;
									if (nn == 0.0f) {
										this.hidden = true;
										return;
									}
									float cdist2 = cx * ax2 + cy * ay2;
									float ddist2 = dx * ax2 + dy * ay2;
									// the atom closer to the line of a is taken
									if (dx * dx + dy * dy - ddist2 * ddist2 / nn < cx * cx + cy * cy - cdist2 * cdist2 / nn) {
										empty = d;
									} else {
										empty = c;
									}
								}
							}
						} else {
							// Without any counted wedge there is nothing to orient from.
							this.hidden = true;
							return;
						}
						
						// The chosen atom goes to slot 0, and the other two neighbours plus the
						// placeholder fill slots 1..3 in bond order.
						ring1.remove(empty);
						ring1.addAll(this.items);
						
						this.atoms[0] = empty;
						
						// The map is filled only after the placeholder is positioned, because its
						// angle depends on that location.
						HashMap map = new HashMap();
						
						for (int i = 0; i < ring1.size(); i++) {
							Atom atom = (Atom) ring1.get(i);
							this.atoms[i + 1] = atom;
						}

						// compute the shape - where to draw the empty slot
						ArrayList additionalBond = new ArrayList();
						additionalBond.add(empty);
						// The placeholder is drawn at unit distance from the center at angle oa,
						// which defaults to preferredAngle's first entry computed without the
						// chosen atom. If the second entry is within 0.001 of π, or the default
						// coincides with the chosen atom's bond, oa becomes the bisector between
						// that bond and the next ring angle (wrapping by 2π).
						double[] permutation2;
						permutation2 = angleUtils.neighbourAnglesExcluding(this.center, additionalBond);
						permutation2 = AngleUtils.preferredAngle(permutation2);
						
						double ba = GeomUtils.angleOf(this.center.getPosition2f().x, this.center.getPosition2f().y, empty.getPosition2f().x, empty.getPosition2f().y, 0.0, false);
						
						double oa = permutation2[0];
						if (Math.abs(permutation2[1] - Math.PI) < 0.001 || Math.abs(ba - permutation2[0]) < 0.001) {
							for (int k = 0; k < ring.length; k++) {
								if (Math.abs(ba - ring[k]) < 0.001) {
									oa = (ba + (k == ring.length - 1 ? ring[0] + Math.PI * 2 : ring[k + 1])) / 2;
									break;
								}
							}
						}
						
						((Atom) this.items.get(0)).getLocation().set(
							this.center.getLocation().x + (float) Math.cos(oa),
							this.center.getLocation().y - (float) Math.sin(oa),
							this.center.getLocation().z);

						for (int i = 0; i < ring1.size(); i++) {
							Atom atom = (Atom) ring1.get(i);
							map.put(atom, GeomUtils.angleOf(this.center.getLocation().x, this.center.getLocation().y, atom.getLocation().x, atom.getLocation().y, 0.0, false));
						}
						
						TetrahedralChirality tc = new TetrahedralChirality(this.center, map);
						RotationDirection rd = tc.determineOrientation(ring1);
						// An undetermined winding hides the center. Otherwise a positive sign
						// expects CLOCKWISE and a negative sign counter-clockwise.
						if (rd != null) {
							if ((sign > 0 && rd != RotationDirection.CLOCKWISE) || (sign < 0 && rd == RotationDirection.CLOCKWISE)) {
								// winding disagrees with the wedge side
								this.flip();
							} 
						} else {
							this.hidden = true;
						}
					}
				}
					break;

			// Values 0, 2 and any other value share this branch.
			case 0 : // fall through to default
			case 2 : // treat as default too
			default :
				{
					// The first accepting rule assigns the slots itself, and its result decides
					// visibility; the table below is then skipped.
					if (Preferences.stereochemistryProjections.value) {
						for (Iterator it = rules.iterator(); it.hasNext(); ) {
							ProjectionBase rule = (ProjectionBase) it.next();
							if (rule.matches(this.center)) {
								this.hidden = !rule.assignStereo(this.center, this);
								return;
							}
						}
					}
					
					ArrayList p1 = new ArrayList(numAtoms);
					ArrayList p2 = new ArrayList(numAtoms);
					ArrayList p3 = new ArrayList(numAtoms);
						
					int count1 = 0, count2 = 0, count3 = 0;
					
					// p1 collects protruding wedges plus recessed wedges for which isOwnEdge
					// holds, p2 the reverse, and p3 the plain bonds, so a reversed wedge counts as
					// the opposite type.
					for (Iterator it = this.center.getBonds().iterator(); it.hasNext(); ) {
						Bond bond = (Bond) it.next();
						
						if (TetrahedralStereo.protrudingTypes.contains(bond.getOrder())) {
							if (this.isOwnEdge(bond)) {
								count2++;
								p2.add(bond.getOtherAtom(this.center));
							} else {
								count1++;
								p1.add(bond.getOtherAtom(this.center));
							}
						} else if (TetrahedralStereo.recessedTypes.contains(bond.getOrder())) {
							if (this.isOwnEdge(bond)) {
								count1++;
								p1.add(bond.getOtherAtom(this.center));
							} else {
								count2++;
								p2.add(bond.getOtherAtom(this.center));
							}
						} else {
							count3++;
							p3.add(bond.getOtherAtom(this.center));
						}
					}
					
					double[] permutation = AngleUtils.preferredAngle(ring);
					
					// Each permutationN holds the angles of group N only, got by excluding the
					// other two groups; it stays null when that group is empty.
					double[] permutation1 = null;
					double[] permutation2 = null;
					double[] permutation3 = null;
					ArrayList nextBonds = new ArrayList(numAtoms);
					if (count1 > 0) {
						nextBonds.clear();
						nextBonds.addAll(p2);
						nextBonds.addAll(p3);
						permutation1 = angleUtils.neighbourAnglesExcluding(this.center, nextBonds);
					}
					
					if (count2 > 0) {
						nextBonds.clear();
						nextBonds.addAll(p1);
						nextBonds.addAll(p3);
						permutation2 = angleUtils.neighbourAnglesExcluding(this.center, nextBonds);
					}
					
					if (count3 > 0) {
						nextBonds.clear();
						nextBonds.addAll(p1);
						nextBonds.addAll(p2);
						permutation3 = angleUtils.neighbourAnglesExcluding(this.center, nextBonds);
					}

					// Placeholder case. The thresholds 3.1916 and 3.0916 are π + 0.05 and π −
					// 0.05, and the placeholder's location is set only in the shown branches.
					if (this.items.size() == 1) {
						// Three plain bonds, or two wedges of the same effective type, give no
						// usable layout.
						if (count3 == 3 || count1 >= 2 || count2 >= 2) {
							this.hidden = true;
						} else if (count3 == 2) {
							// One wedge and two plain bonds: the plain bonds' preferredAngle value
							// must reach π + 0.05.
							double[] maxAngle = AngleUtils.preferredAngle(permutation3);
							if (maxAngle[1] < 3.191592653589793) {
								this.hidden = true;
							} else if (permutation[1] < 3.0915926535897933) {
								// uh is the wedge's angle; when it equals a ring angle exactly,
								// the placeholder is drawn in the same direction as the wedge.
								double uh = count1 == 1 ? permutation1[0] : permutation2[0];
								for (int k = 0; k < 3; k++) {
									if (ring[k] == uh) {
										double angle = uh;
										((Atom) this.items.get(0)).getLocation().set(
											this.center.getLocation().x + (float) Math.cos(angle),
											this.center.getLocation().y - (float) Math.sin(angle),
											this.center.getLocation().z);
										break;
									}
								}
							} else {
								// The placeholder goes to preferredAngle's direction when the
								// wedge sits at the indexed ring angle or the one after it.
								// Otherwise it is drawn opposite the wedge (angle uh + π), but
								// only if the ring-system test passes.
								double uh = count1 == 1 ? permutation1[0] : permutation2[0];
								if (ring[(int) permutation[2]] == uh || ring[((int) permutation[2] + 1) % 3] == uh) {
									((Atom) this.items.get(0)).getLocation().set(
										this.center.getLocation().x + (float) Math.cos(permutation[0]),
										this.center.getLocation().y - (float) Math.sin(permutation[0]),
										this.center.getLocation().z);
								} else {
									// the wedge atom must lie inside the ring system holding all bonds of the center
									boolean rin = false;
									// Only components whose rings cover all of the center's bonds
									// are tested, and rin is reassigned for each one, so the last
									// decides. The wedge atom must be an inside vertex and belong
									// to one or two rings.
									FaceComponents faceComponents = new FaceComponents(this.center.getMolecule());
									for (Iterator it = faceComponents.getComponents().iterator(); it.hasNext(); ) {
										ArrayList component = (ArrayList) it.next();

										boolean contained = true;
										for (Iterator it1 = this.center.getBonds().iterator(); it1.hasNext(); ) {
											Bond bond = (Bond) it1.next();
											boolean contains = false;
											for (Iterator it2 = component.iterator(); it2.hasNext(); ) {
												Ring b = (Ring) it2.next();
												if (b.getBonds().contains(bond)) {
													contains = true;
													break;
												}
											}
											
											if (!contains) {
												contained = false;
												break;
											}
										}
										
										if (contained) {
											ArrayList verticesIn = new FaceList(component).findVerticesInside(true);
											Atom b = count1 == 1 ? (Atom) p1.get(0) : (Atom) p2.get(0);
											rin = verticesIn.contains(b) && (b.getRings().size() <= 2) && !b.getRings().isEmpty();
										}
									}
									if (rin) {
										((Atom) this.items.get(0)).getLocation().set(
											this.center.getLocation().x - (float) Math.cos(uh),
											this.center.getLocation().y + (float) Math.sin(uh),
											this.center.getLocation().z);
									} else {
										this.hidden = true;
									}
								}
							}
						} else if (permutation[1] < 3.0915926535897933) {
							this.hidden = true;
						} else if (permutation3[0] == ring[(int) permutation[2]] || permutation3[0] == ring[((int) permutation[2] + 1) % 3]) {
							((Atom) this.items.get(0)).getLocation().set(
								this.center.getLocation().x + (float) Math.cos(permutation[0]),
								this.center.getLocation().y - (float) Math.sin(permutation[0]),
								this.center.getLocation().z);
						} else {
							this.hidden = true;
						}
					} else {
						// Four neighbours: no wedge, or more than two of one effective type, hides
						// the center.
						if (count1 == 0 && count2 == 0) {
							this.hidden = true;
						} else if (count1 > 2 || count2 > 2) {
							this.hidden = true;
						} else if (count3 == 3) {
							// One wedge and three plain bonds: above π − 0.05 the center is hidden
							// unless the wedge follows, in ring order, the plain angle picked by
							// preferredAngle's index and a ring condition below holds. At or below
							// the threshold it stays shown.
							double[] maxAngle = AngleUtils.preferredAngle(permutation3);
							if (maxAngle[1] > 3.0915926535897933) {
								this.hidden = true;
								
								double finalAngle = permutation3[(int) maxAngle[2]];
								double boundAngle = count1 == 1 ? permutation1[0] : permutation2[0];
								
								boolean drawChain = false;
								for (int i = 0; i < 4; i++) {
									if (ring[i] == finalAngle && ring[(i + 1) % 4] == boundAngle) {
										drawChain = true;
										break;
									}
								}
								if (drawChain) {
									Atom a = count1 > 0 ? (Atom) p1.get(0) : (Atom) p2.get(0);
									// Center in a single ring: shown when that ring has six or
									// more atoms and the wedge atom is in no ring.
									if (this.center.getRings().size() == 1) {
										Ring r = this.center.getRings().iterator().next();
										if (r.getAtoms().size() >= 6) {
											if (a.getRings().isEmpty()) {
												this.hidden = false;
											}
										}
									} else {
										// Center in several rings: every plain bond must be a ring
										// bond, and a wedge bond that is itself in a ring then
										// shows the center.
										boolean bridgingBonds = true;
										for (Iterator it = p3.iterator(); it.hasNext(); ) {
											Atom b = (Atom) it.next();
											Bond bond = this.center.findBondTo(b);
											if (bond.getRingList().isEmpty()) {
												bridgingBonds = false;
												break;
											}
										}
										
										if (bridgingBonds) {
											Bond b = this.center.findBondTo(a);
											if (!b.getRingList().isEmpty()) {
												this.hidden = false;
											} else {
												// ried1 is the center's smallest ring, and ried2 the
												// smallest ring of a plain bond outside ried1. A
												// three-membered ried1, or a combined size of at
												// most 8 (such as 3 + 5 or 4 + 4), qualifies, and
												// exactly one shared bond shows the center.
												Ring ried1 = null;
												Ring ried2 = null;
												// smallest ring of the center
												for (Iterator it = this.center.getRings().iterator(); it.hasNext(); ) {
													Ring ring1 = (Ring) it.next();
													if (ried1 == null || ring1.getAtoms().size() < ried1.getAtoms().size()) {
														ried1 = ring1;
													}
												}
												
												// smallest ring of the plain bonds that are not in ried1
												for (Iterator it = p3.iterator(); it.hasNext(); ) {
													Atom b1 = (Atom) it.next();
													Bond b2 = this.center.findBondTo(b1);
													if (!b2.getRingList().contains(ried1)) {
														for (Iterator it1 = b2.getRingList().iterator(); it1.hasNext(); ) {
															Ring ring1 = (Ring) it1.next();
															if (ried2 == null || ring1.getAtoms().size() < ried2.getAtoms().size()) {
																ried2 = ring1;
															}
														}
													}
												}
												
												if (ried1.getAtoms().size() == 3 || ried1.getAtoms().size() + ried2.getAtoms().size() <= 8) {
													int cb = 0;
													for (Iterator it = ried1.getBonds().iterator(); it.hasNext(); ) {
														Bond b1 = (Bond) it.next();
														if (ried2.getBonds().contains(b1)) {
															cb++;
														}
													}
													
													if (cb == 1) {
														// the two rings share exactly one bond
														this.hidden = false;
													}
												}
											}
										}
									}
								}
							}
						} else if ((count1 == 2 && count2 == 2) || (count2 == 2 && count3 == 2) || (count1 == 2 && count3 == 2)) {
							// Two pairs of equal effective type: above π/2 + 0.05 the center is
							// shown only when a wedge bond lies in the first component holding all
							// plain bonds and its atom is an inside vertex.
							if (permutation[1] > 1.6207963267948966) {
								this.hidden = true;

								// The molecule's bond selection flags serve as scratch marks. Each
								// component clears them all and marks its own ring bonds, so
								// selection is left changed after build().
								FaceComponents faceComponents = new FaceComponents(this.center.getMolecule());
								for (Iterator it = faceComponents.getComponents().iterator(); it.hasNext(); ) {
									ArrayList component = (ArrayList) it.next();
									FaceList faceList = new FaceList(component);
									ArrayList verticesIn = faceList.findVerticesInside(true);
									
									// mark the bonds of this component
									for (Iterator it2 = this.center.getMolecule().getBonds().iterator(); it2.hasNext(); ) {
										((Bond) it2.next()).setSelected(false);
									}
									
									for (Iterator it2 = faceList.iterator(); it2.hasNext(); ) {
										for (Iterator it3 = ((Ring) it2.next()).getBonds().iterator(); it3.hasNext(); ) {
											((Bond) it3.next()).setSelected(true);
										}
									}
									
									boolean contained = true;
									for (Iterator it1 = p3.iterator(); it1.hasNext(); ) {
										Atom b = (Atom) it1.next();
										if (!this.center.findBondTo(b).isSelected()) {
											contained = false;
											break;
										}
									}
									// The loop stops after the first component that holds all
									// plain bonds, whatever rin is. When p3 is empty, the first
									// component always qualifies.
									if (contained) {
										boolean rin = false;
										for (Iterator it1 = (count1 > 0 ? p1 : p2).iterator(); it1.hasNext(); ) {
											Atom b = (Atom) it1.next();
											if (this.center.findBondTo(b).isSelected() && verticesIn.contains(b)) {
												rin = true;
												break;
											}
										}

										if (rin) {
											this.hidden = false;
										}
										break;
									}
								}
							} else if (count1 == 2) {
								if (AngleUtils.preferredAngle(permutation1)[1] > 3.191592653589793) {
									this.hidden = true;
								}
							} else if (AngleUtils.preferredAngle(permutation2)[1] > 3.191592653589793) {
								this.hidden = true;
							}
						} else if (count1 + count2 == 3) {
							this.hidden = true;
						} else if (count1 == 1 && count2 == 1) {
							if (AngleUtils.preferredAngle(permutation3)[1] < 3.191592653589793) {
								this.hidden = true;
							} else {
								double firstAngle = permutation3[0];
								double secondAngle = permutation3[1];
								for (int i = 0; i < 4; i++) {
									if (ring[i] == firstAngle) {
										if (ring[(i + 2) % 4] == secondAngle) {
											this.hidden = true;
											break;
										}
										if (secondAngle - firstAngle < Math.PI) {
											if (ring[(i + 3) % 4] == secondAngle) {
												this.hidden = true;
											}
										} else if (ring[(i + 1) % 4] == secondAngle) {
											this.hidden = true;
										}
									}
								}
							}
						}
					}
					
					// compute proper order out of a, b, c, (d)
					if (!this.hidden) {
						// The first p2 atom (or the first p1 atom when p2 is empty) goes to slot
						// 0, and the rest fill slots 1..3. TetrahedralChirality must then report
						// CLOCKWISE when a p2 atom is in slot 0, and counter-clockwise otherwise;
						// a mismatch flips and an undetermined winding hides.
						ArrayList nextPermutation = this.collectRing();
						Atom end;
						if (count2 > 0) {
							end = (Atom) p2.get(0); 
						} else {
							end = (Atom) p1.get(0);
						}
						nextPermutation.remove(end);
						if (!this.items.isEmpty()) {
							nextPermutation.addAll(this.items);
						}
						
						this.atoms[0] = end;
						for (int i = 0; i < nextPermutation.size(); i++) {
							this.atoms[i + 1] = (Atom) nextPermutation.get(i);
						}
						
						TetrahedralChirality tc = new TetrahedralChirality(this.center);
						RotationDirection rd = tc.determineOrientation(nextPermutation);
						if (rd == null) {
							this.hidden = true;
							return;
						}
						
						if ((count2 > 0 && rd != RotationDirection.CLOCKWISE) || (count2 == 0 && rd == RotationDirection.CLOCKWISE)) {
							this.flip();
						}
					}
				}
				break;
		} 
		
	}
	
	/**
	 * Degenerate geometry sets hidden without stopping, so the placeholder is still positioned and
	 * the determinant still decides whether to flip.
	 */
	@Override
	public final void update() {
		if (!this.enabled || this.locked) return;
		
		this.hidden = false;

		// verify arrangement of atoms
		ArrayList nextPermutation0 = this.collectRing();
		ArrayList nextPermutation1 = new ArrayList(nextPermutation0.size());

		Point3f centerPoint = this.center.getLocation();

		for (Iterator it = nextPermutation0.iterator(); it.hasNext(); ) {
			Atom atom = (Atom) it.next();

			Vector3f point = new Vector3f(atom.getLocation());
			point.sub(centerPoint);
			// A neighbour at the center's location, or two bond vectors less than 0.0001 rad
			// apart, hides the center.
			if (point.length() == 0.0f) {
				this.hidden = true;
			}
			for (Iterator it1 = nextPermutation1.iterator(); it1.hasNext(); ) {
				Vector3f point1 = (Vector3f) it1.next();
				if (point1.angle(point) < 0.0001) {
					this.hidden = true;
					break;
				}
			}

			nextPermutation1.add(point);
		}
		
		// The normal of the first two bond vectors is dotted with the others; if no dot product
		// exceeds 0.001 in magnitude, the three real bonds lie in one plane and the center is
		// hidden.
		if (this.items.size() == 1) {
			Vector3f normal2 = new Vector3f();
			normal2.cross((Vector3f) nextPermutation1.get(0), (Vector3f) nextPermutation1.get(1));
			boolean coplanar = true;
			for (int i = 2; i < nextPermutation1.size(); i++) {
				if (Math.abs(((Vector3f) nextPermutation1.get(i)).dot(normal2)) > 0.001) {
					coplanar = false;
					break;
				}
			}
			
			if (coplanar) {
				this.hidden = true;
			}

			// The placeholder moves to the first point that spreadPointsAround returns, before the
			// determinant reads its location.
			ArrayList spreadAf = PointPlacement.spreadPointsAround(this.center, 1.0f, 1, true);
			((Atom) this.items.get(0)).getLocation().set((Tuple3f) spreadAf.get(0));
		}
		
		// orientation from the sign of the determinant
		Matrix matrix3 = new Matrix(4, 4);
		// Each row is (x, y, z, 1) of one slot, so the determinant is proportional to the signed
		// volume of the tetrahedron of slots 0..3. Zero means coplanar slots (hidden, no flip),
		// and a negative value calls for one flip.
		for (int i = 0; i < this.atoms.length; i++) {
			Atom atom = this.atoms[i];
			matrix3.set(i, 0, atom.getLocation().x);
			matrix3.set(i, 1, atom.getLocation().y);
			matrix3.set(i, 2, atom.getLocation().z);
			matrix3.set(i, 3, 1.0);
		}
		
		double det = matrix3.determinant();
		if (det == 0.0) {
			this.hidden = true;
			return;
		}

		if (det < 0.0) {
			this.flip();
		}
	}

	/** Neighbour atoms of the center. */
	private ArrayList collectRing() {
		// One entry per bond, in the center's bond iteration order.
		ArrayList adjacent = new ArrayList(this.center.getBonds().size());
		
		for (Iterator it = this.center.getBonds().iterator(); it.hasNext(); ) {
			Bond bond = (Bond) it.next();
			
			adjacent.add(bond.getOtherAtom(this.center));
		}
		
		return adjacent;
	}
	
	/**
	 * Moves other into slot 0 with two swaps, an even permutation that keeps the handedness of the
	 * order. [A,B,C,D] with C becomes [C,B,A,D], then [C,D,A,B] after swapping slots 1 and 3.
	 */
	public final void rotateTo(Atom other) {

		if (!this.enabled || other == null) return;

		if (this.atoms[0] == other) return;
		
		int a0ownIndex = this.indexOfAtom(other);
		Atom t = this.atoms[0];
		this.atoms[0] = this.atoms[a0ownIndex];
		this.atoms[a0ownIndex] = t;

		// and swap the rest
		int swap1 = 1;
		int swap2 = 2;
		
		// The second swap avoids the slot other came from: slots 1 and 2 by default, 3 and 2 when
		// other was in 1, and 1 and 3 when it was in 2.
		if (1 == a0ownIndex) {
			swap1 = 3;
		} else if (2 == a0ownIndex) {
			swap2 = 3;
		}

		Atom t2 = this.atoms[swap1];
		this.atoms[swap1] = this.atoms[swap2];
		this.atoms[swap2] = t2;
	}


	/** Swaps the second and fourth atoms, reversing the winding. */
	public final void flip() {
		// This single transposition is what build() and update() call when the computed winding
		// disagrees with the wedge votes or the determinant sign.
		if (!this.enabled) return;

		Atom t = this.atoms[1];
		this.atoms[1] = this.atoms[3];
		this.atoms[3] = t;
	}

	/** Whether the wedge of this bond is reversed as seen from the center. */
	private boolean isOwnEdge(Bond bond) {
		// Bonds other than DrawableBond are reported as not reversed.
		if (!(bond instanceof DrawableBond)) return false;
		
		DrawableBond wedge = (DrawableBond) bond;
		
		// The center counts as reversed when it is atom2 of an unflipped bond or atom1 of a
		// flipped one.
		if (
				(wedge.isFlipped() && bond.getAtom1() == this.center) ||
				(!wedge.isFlipped() && bond.getAtom2() == this.center)) {
			return true;
		} 
		
		return false;
	}

	/**
	 * On which side of 1-2-3 triangle is 0 ? 
	 * @return 0: on the border or degenerate, 1: outside, -1: inside
	 */
	private static int pointSideOfTriangle(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
		// signum is twice the signed area of triangle (point1, point2, point0), and
		// signum2..signum4 are those of its sub-triangles with point3. The three sub-areas sum to
		// signum, so point3 lies inside triangle 0-1-2 when all of them share its sign.
		float signum = x1 * y2 - y1 * x2 + (x2 * y0 - y2 * x0) + (x0 * y1 - y0 * x1);
		float signum2 = x1 * y2 - y1 * x2 + (x2 * y3 - y2 * x3) + (x3 * y1 - y3 * x1); 

		// With points 0, 1 and 2 collinear there is no triangle. The result is 0 if point3 is also
		// on the line through 1 and 2, and 1 otherwise.
		if (signum == 0) {
			if (signum2 == 0) {
				return 0;
			} else {
				return 1;
			}
		}
		
		
		float signum3 = x3 * y2 - y3 * x2 + (x2 * y0 - y2 * x0) + (x0 * y3 - y0 * x3);
		float signum4 = x1 * y3 - y1 * x3 + (x3 * y0 - y3 * x0) + (x0 * y1 - y0 * x1);

		// Multiplying by signum's sign makes the reference area positive, so the same tests hold
		// for either orientation.
		float signum5 = Math.signum(signum);

		signum2 *= signum5;
		signum3 *= signum5;
		signum4 *= signum5;
		signum *= signum5;

		// Strictly inside needs signum2 positive, the other two non-negative, and all three below
		// signum. Values all within [0, signum] lie on an edge or vertex (0), and anything else is
		// outside (1).
		if ((signum2 > 0 && signum3 >= 0 && signum4 >= 0) && (signum2 < signum && signum3 < signum && signum4 < signum)) {
			return -1;
		}

		if ((signum2 >= 0 && signum3 >= 0 && signum4 >= 0) && (signum2 <= signum && signum3 <= signum && signum4 <= signum)) {
			return 0;
		}

		return 1;
	}
}
