/*
 * Keeps a four-slot projection of a stereo bond or conjugated chain: slots 0 and 1 hold the
 * substituents of the first center atom, slots 2 and 3 those of the second, with dummy atoms
 * tagged by a property key filling empty places. A constructor picks the center and calls
 * fillNeighbours. build and update then reposition the dummies in placeDummies, may set hidden
 * from the geometry or from wedge bonds, and reorder the slots through alignNeighbours, sideOf and
 * swapDummies. The slot order alone encodes the configuration. relationOf and getOrder read it
 * back as cis/trans or as a rotation direction, and enforceRelation, setOrder and invert write it
 * by swapping slots 2 and 3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import javax.vecmath.Point3f;
import javax.vecmath.Vector2f;
import javax.vecmath.Vector3f;

/***********************************************************************
 Decides how the stereoisomers of a certain double bond look like.
 It is connected to the two atoms of the double bond axis, and collects
 up to two other atoms (bond partners) of each double bond atom. If there
 are fewer than two substituents on a side, dummy atoms fill that side up
 to exactly two; with more than two the projection is disabled.
 */
public final class StereoGeometry extends StereoProjectionBase
{
	private static boolean initialized = false;

	/***
	A reference to the double bond that is displayed using the projection.
	***/
	private Bond center;
	
	/***
	The conjugated chain whose end atoms span the projection, if any.
	***/
	private ConjugatedChain ring;
	
	/***
	 Set for a chain with an even number of bonds or for a single center bond.
	***/
	private boolean symmetric;
	
	/**
	 * Projects a conjugated chain whose start and end atoms act as the two center atoms. A null
	 * chain or one without bonds leaves the projection disabled, with no center.
	 */
	public StereoGeometry(ConjugatedChain ring)
	{
		// With an even number of bonds the middle atom anchors the projection, otherwise the middle bond
		super(ring != null && !(ring.getBonds().isEmpty()) ?
			(ring.getBonds().size() % 2 ==  0? ring.getAtoms().get(ring.getAtoms().size() / 2) : ring.getBonds().get(ring.getBonds().size() / 2) )
			: null, 4);
		this.ring = ring;
		if (ring != null && !(ring.getBonds().isEmpty()))
        {
            // A new double bond joins the chain ends so the rest of the class can handle the chain
            // like a single bond. The neighbour loops recognise it by identity.
            center = new BasicBond(null, null, BondOrder.DOUBLE);
            center.setAtom1(ring.getStartAtom());
            center.setAtom2(ring.getEndAtom());
            // Even bond counts mark the chain symmetric, which sends build and update into their
            // symmetric branches.
            symmetric = (ring.getBonds().size() % 2 == 0);
            fillNeighbours();
        } else
        {
            // Once disabled, relationOf returns null, and enforceRelation, build, update,
            // swapDummies and setOrder return at once.
            enabled = false;
            center = null;
        }
	}
	
	/**
	 * Creates a new StereoGeometry and chooses an appropriate 
	 * bond neighbourhood if possible.
	 * If bond may not be displayed as a stereo projection, doesn't 
	 * set the bond.
	 * 
	 * @param bond A bond for which the projection shall be created
	 */
	public StereoGeometry(Bond bond)
	{
		// The base receives the bond even when it is null or incomplete; the checks below decide
		// whether the projection is enabled.
		super(bond, 4);
		ring = null;
		if ((bond == null) || (bond.getAtom1() == null) || (bond.getAtom2() == null))
		{
			enabled = false;
			center = null;
			return;
		}
		center = bond;
		// symmetric stays false for every other order, so update takes the plane-rotation path for
		// such a bond.
		if (bond.getOrder() == BondOrder.SINGLE)
			symmetric = true;
		fillNeighbours();
	}
	
	/**
	 * Collects the substituents of both center atoms and pads each side with
	 * dummy atoms up to two; disables the projection if the center atoms have
	 * too few or too many bonds.
	 */
	private void fillNeighbours()
	{
		// Example for a plain bond: one substituent on each center atom gives 2 + 2 bonds,
		// counting the center bond, and passes. A single substituent in total gives 3 and disables
		// the projection.
		if (center.getAtom1().getBonds().size() + center.getAtom2().getBonds().size() < 4)
		{
			enabled = false;
			return;
		}
		// Each center atom may have at most three bonds, that is two substituents besides the
		// center bond. A fourth bond disables the projection.
		if (center.getAtom1().getBonds().size() <= 3 && center.getAtom2().getBonds().size() <= 3)
		{
			int i = 0;
			// Skips the center bond and, for a chain, the chain's own bonds, so only outward
			// substituents fill slots.
			for (Bond bond : center.getAtom1().getBonds())
			{
				if ((bond == center) ||
				    ((ring != null) && (ring.getBonds().contains(bond))))
					continue;
				// The cap keeps writes inside the four slots.
				if (i > 3) break;
				atoms[i] = bond.getOtherAtom(center.getAtom1());
				i++;
			}
			while (i < 2)
			{
				Atom dummy = new BasicAtom();
				dummy.getProperties().put("STEREO_GEOMETRY_DUMMY", "true");
				// Dummies go into items as well as into a slot. Later code recognises them by the
				// presence of the property key, not by its value.
				items.add(dummy);
				atoms[i++] = dummy;
			}
			// Counting continues from i, so the second atom's substituents start at slot 2 once
			// the first side has been padded to two.
			for (Bond bond : center.getAtom2().getBonds())
			{
				if ((bond == center) ||
				    ((ring != null) && (ring.getBonds().contains(bond))))
					continue;
				if (i > 3) break;
				atoms[i] = bond.getOtherAtom(center.getAtom2());
				i++;
			}
			
			// Pads the second side so that all four slots are filled.
			while (i < 4)
			{
				Atom dummy = new BasicAtom();
				dummy.getProperties().put("STEREO_GEOMETRY_DUMMY", "true");
				items.add(dummy);
				atoms[i++] = dummy;
			}
		}
		else
			enabled = false;
	}
	
	/**
	 * Determines which relation the specified pair of atoms has to
	 * the stereo bond, or null if for whatever other reason the
	 * stereoprojection has no (enabled) representation of the pair
	 */
	public final DoubleBondRelation relationOf(Atom... atoms)
	{
		// A disabled projection answers null for every pair.
		if (!enabled)
			return null;
		
		int size = atoms.length;
		Atom atom1 = atoms[0];
		Atom atom2 = atoms[1];
		int index1 = -1;
		int index2 = -1;
		// Only the first two arguments are read. Because of the else-if, passing the same atom
		// twice sets only index1, and the pair yields null.
		for (int i=0; i<this.atoms.length; i++)
		{
			if (atom1 == this.atoms[i])
				index1 = i;
			else if (atom2 == this.atoms[i])
				index2 = i;
		}
		if ((index1 == -1) || (index2 == -1))
			return null;
		
		// Shifting slots 2 and 3 to positions 3 and 4 lets the distance classify the pair. 0-1 and
		// 3-4 give 1 (geminal); 0-3 and 1-4 give 3 (trans); 1-3 gives 2 and 0-4 gives 4 (both
		// cis).
		if (index1 > 1)
			index1++;
		if (index2 > 1)
			index2++;
		int d = Math.abs(index1-index2);
		switch (d)
		{
		case 0: return null;
		case 1: return DoubleBondRelation.GEMINAL;
		case 3: return DoubleBondRelation.TRANS;
		case 2:
		case 4:
			return DoubleBondRelation.CIS;
		default: return null;
		}
	}
	
	public final void enforceRelation(Atom atom1, Atom atom2,
		DoubleBondRelation relation)
	{
		if (!enabled)
			return;
		if ((atom1 == null) || (atom2 == null) || (relation == null))
			return;
		
		DoubleBondRelation relation2 = relationOf(atom1, atom2);
		if ((relation2 == null) || (relation2 == DoubleBondRelation.GEMINAL))
			return;
		
		// Swapping slots 2 and 3 turns every cross pair from cis to trans or back. For example,
		// slots 0 and 3 go from cis to trans. One swap therefore meets the requested relation.
		if (relation2 != relation)
			swapDummies();
	}

	@Override
	public final void build()
	{
		// locked here is the inherited flag; while it is set, build leaves the slot order as it
		// is.
		if (!enabled || locked) return;
		
		// placeDummies clears hidden and moves the dummies first, so the angle ordering in
		// alignNeighbours sees current positions. The wedge checks below may then override the
		// order or set hidden again.
		placeDummies();
		alignNeighbours(null, null);

		// Only symmetric projections are reordered by wedge bonds; all others keep the angle order
		// from alignNeighbours.
		if (symmetric)
		{
			// Algorithm 1 keeps a wedge-consistent pair as locked and aligns only one side. The
			// other algorithm hides such a pair instead.
			if (Preferences.stereochemistryInterpretationAlgorithm.value == 1)
			{
				boolean locked = false;
				boolean bothStereo = false;
				if (ring == null)
				{
					boolean stereo1 = false;
					boolean stereo2 = false;
					for (Bond bo : center.getAtom1().getBonds())
					{
						// A bond counts as stereo when its order is in either of
						// TetrahedralStereo's protruding or recessed sets. The first such bond
						// found is enough.
						if (TetrahedralStereo.protrudingTypes.contains(bo.getOrder()) || TetrahedralStereo.recessedTypes.contains(bo.getOrder())) {
							stereo1 = true;
							break;
						}
					}
					for (Bond bo : center.getAtom2().getBonds())
					{
						if (TetrahedralStereo.protrudingTypes.contains(bo.getOrder()) || TetrahedralStereo.recessedTypes.contains(bo.getOrder())) {
							stereo2 = true;
							break;
						}
					}
					if (!stereo1 && !stereo2) {
						this.hidden = true;
						return;
					}
					
					// More than one substituent pointing the same way hides the projection
					for (Atom at : center.getAtoms())
					{
						// The counts use sideOf's values -1 and 1; substituents without a readable
						// wedge (0) are not counted.
						int nonStereoCount = 0;
						int protrudedCount = 0;
						for (Bond bo : at.getBonds())
						{
							if (bo == center) continue;
							
							int su = sideOf(at, bo.getOtherAtom(at));
							
							if (su == -1) nonStereoCount++;
							else if (su == 1) protrudedCount++;
						}
						if (nonStereoCount > 1 || protrudedCount > 1)
						{
							this.hidden = true;
							return;
						}
					}
					
					if (stereo1 && stereo2)
					{
						// Wedges on both sides that agree with a cis/trans pair lock the projection
						bothStereo = true;
						// Each pair takes one substituent from each side. Example: slots 0 and 2
						// are trans, so sides 1 and -1 (sum 0) lock; slots 0 and 3 are cis, so
						// sides 1 and 1 (sum 2) lock. A pair with exactly one side at 0 sums to ±1
						// and never locks.
						for (int i=0; i<2; i++)
						{
							Atom a1 = atoms[i];
							for (int j=2; j<4; j++)
							{
								Atom a2 = atoms[j];
								DoubleBondRelation relation = relationOf(a1, a2);
								int ric = sideOf(center.getAtom1(),
										a1);
								int ric2 = sideOf(center.getAtom2(),
										a2);
								if ((ric == 0) && (ric2 == 0))
									continue; // no geometry
								if ((relation == DoubleBondRelation.TRANS) && (ric + ric2 == 0))
								{
									locked = true;
								}
								else if ((relation == DoubleBondRelation.CIS) && (Math.abs(ric + ric2) == 2))
								{
									locked = true;
								}
							}
						}
					}
				}
				else
				{
					// On a chain, each end counts wedge bonds for which "first atom is this chain
					// end" differs from the bond's flipped flag.
					int hori1 = 0;
					int hori2 = 0;
					for (Bond bo : center.getAtom1().getBonds())
					{
						if (bo == center) continue;
						if (((bo.getOrder() == BondOrder.PROTRUDING) || (bo.getOrder() == BondOrder.RECESSED))
						    && (bo instanceof DrawableBond)
						    && ArrayUtils.xor(bo.getAtom1() == ring.getStartAtom(), ((DrawableBond)bo).isFlipped()))
							hori1++;
					}
					for (Bond bo : center.getAtom2().getBonds())
					{
						if (bo == center) continue;
						if (((bo.getOrder() == BondOrder.PROTRUDING) || (bo.getOrder() == BondOrder.RECESSED))
						    && (bo instanceof DrawableBond)
						    && ArrayUtils.xor(bo.getAtom1() == ring.getEndAtom(), ((DrawableBond)bo).isFlipped()))
							hori2++;
					}
					// The end with more counted wedges is examined; on a tie the second end is
					// examined. Two wedges of the same order on the examined end hide the
					// projection.
					if (hori1 > hori2)
					{
						if (hori1 == 2 && center.getAtom1().findBondTo(atoms[0]).getOrder() == center.getAtom1().findBondTo(atoms[1]).getOrder())
							hidden = true;
					}
					else if (hori2 == 2 && center.getAtom2().findBondTo(atoms[2]).getOrder() == center.getAtom2().findBondTo(atoms[3]).getOrder())
					{
						hidden = true;
					}
				}
				
				if (locked)
				{
					// Only the side of the center atom listed first in the molecule is aligned
					if (center.getAtom1().getMolecule().getAtoms().indexOf(center.getAtom1()) < center.getAtom1().getMolecule().getAtoms().indexOf(center.getAtom2()))
					{
						// The pair is swapped when slot 0 has side 1 or slot 1 has side -1. This
						// moves a -1 substituent toward the even slot and a 1 substituent toward
						// the odd slot.
						if ((sideOf(center.getAtom1(), atoms[0]) == 1) || (sideOf(center.getAtom1(), atoms[1]) == -1))
						{
							Atom a1 = atoms[0];
							atoms[0] = atoms[1];
							atoms[1] = a1;
						}
					}
					else if ((sideOf(center.getAtom2(), atoms[2]) == 1) || (sideOf(center.getAtom2(), atoms[3]) == -1))
					{
						Atom a1 = atoms[2];
						atoms[2] = atoms[3];
						atoms[3] = a1;
					}
				}
				else
				{
					// Unlocked: the first side is always ordered by wedge direction, and the
					// second side only when both ends do not both carry wedges.
					if ((sideOf(center.getAtom1(), atoms[0]) == 1) ||
					    (sideOf(center.getAtom1(), atoms[1]) == -1))
					{
						Atom a1 = atoms[0];
						atoms[0] = atoms[1];
						atoms[1] = a1;
					}
					if (!bothStereo)
					{
						if ((sideOf(center.getAtom2(), atoms[2]) == 1) ||
						    (sideOf(center.getAtom2(), atoms[3]) == -1))
						{
							Atom a1 = atoms[2];
							atoms[2] = atoms[3];
							atoms[3] = a1;
						}
					}
				}
				return;
			}
			else
			{
				// The other algorithm repeats the stereo-bond scan, then applies checks that hide
				// the projection where algorithm 1 would lock it.
				boolean stereo1 = false;
				boolean stereo2 = false;
				
				for (Bond bo : center.getAtom1().getBonds())
				{
					if (TetrahedralStereo.protrudingTypes.contains(bo.getOrder()) || TetrahedralStereo.recessedTypes.contains(bo.getOrder()))
					{
						stereo1 = true;
						break;
					}
				}
				
				for (Bond bo : center.getAtom2().getBonds())
				{
					if (TetrahedralStereo.protrudingTypes.contains(bo.getOrder()) || TetrahedralStereo.recessedTypes.contains(bo.getOrder()))
					{
						stereo2 = true;
						break;
					}
				}
				
				if (!stereo1 && !stereo2)
				{
					this.hidden = true;
					return;
				}
				
				boolean locked = false;
				if (ring != null)
				{
					// Only one end of the chain may carry stereo bonds
					if (!ArrayUtils.xor(stereo1, stereo2))
					{
						// This point is reached only when at least one end has stereo bonds, so
						// the xor fails exactly when both ends carry them.
						this.hidden = true;
						return;
					}
					
					// Resonance bonds leaving the chain hide the projection
					Collection<Bond> bonds = ring.getExternalBonds();
					for (Bond bo : bonds)
					{
						if (bo.getOrder() == BondOrder.RESONANCE)
						{
							this.hidden = true;
							return;
						}
					}
					
					int adjustCount = 0;
					int keepCount = 0;
					// This local collection shadows the slot array only inside the chain block;
					// the reordering after the block uses the slots again.
					Collection<Atom> atoms = ring.getNeighborAtoms();
					// Sides are read from the one chain end that carries stereo bonds.
					Atom startAtom = stereo1 ? ring.getStartAtom() : ring.getEndAtom();
					for (Atom atom : atoms)
					{
						int su = sideOf(startAtom, atom);
						
						if (su == -1) adjustCount++;
						else if (su == 1) keepCount++;
					}
					
					if (adjustCount > 1 || keepCount > 1)
					{
						this.hidden = true;
						return;
					}
				}
				else
				{
					for (Atom at : center.getAtoms())
					{
						int nonStereoCount = 0;
						int protrudedCount = 0;
						for (Bond bo : at.getBonds())
						{
							if (bo == center) continue;
							
							int su = sideOf(at, bo.getOtherAtom(at));
								
							if (su == -1) nonStereoCount++;
							else if (su == 1) protrudedCount++;
						}
						if (nonStereoCount > 1 || protrudedCount > 1)
						{
							this.hidden = true;
							return;
						}
					}
					
					if (stereo1 && stereo2)
					{
						// Wedges on both sides that agree with a cis/trans pair hide the projection
						locked = true;
						for (int i=0; i<2; i++)
						{
							Atom a1 = atoms[i];
							for (int j=2; j<4; j++)
							{
								Atom a2 = atoms[j];
								DoubleBondRelation relation = relationOf(a1, a2);
								int ric = sideOf(center.getAtom1(),
										a1);
								int ric2 = sideOf(center.getAtom2(),
										a2);
								if ((ric == 0) && (ric2 == 0))
									continue; // no geometry
								if ((relation == DoubleBondRelation.TRANS) && (ric + ric2 == 0))
								{
									this.hidden = true;
									return;
								}
								else if ((relation == DoubleBondRelation.CIS) && (Math.abs(ric + ric2) == 2))
								{
									this.hidden = true;
									return;
								}
							}
						}
					}
				}
				
				// Order the substituents by their wedge direction
				if (sideOf(center.getAtom1(), atoms[0]) == 1
				    || sideOf(center.getAtom1(), atoms[1]) == -1)
				{
					Atom a1 = atoms[0];
					atoms[0] = atoms[1];
					atoms[1] = a1;
				}
				// locked is set only when both center atoms carry stereo bonds and no pair hid the
				// projection. In that case only the first side is reordered.
				if (!locked)
				{
					if (sideOf(center.getAtom2(), atoms[2]) == 1
					    || sideOf(center.getAtom2(), atoms[3]) == -1)
					{
						Atom a1 = atoms[2];
						atoms[2] = atoms[3];
						atoms[3] = a1;
					}
				}
			}
		}
	}
	
	/**
	 * Reads the bond from at to at2 as 1, -1 or 0. flip is true when at is the bond's first atom
	 * and the bond is not flipped, or the reverse. Under algorithm 1 only a set flip gives a
	 * nonzero value: protruding 1, recessed -1. Under the other algorithm a cleared flip inverts
	 * those values. Bonds that are not drawable, and other orders, give 0.
	 */
	private static int sideOf(Atom at, Atom at2)
	{
		Bond bond = at.findBondTo(at2);
		if (!(bond instanceof DrawableBond))
			return 0;
		boolean flip = ArrayUtils.xor(bond.getAtom1() == at, ((DrawableBond)bond).isFlipped());
		if ((bond != null) && ((Preferences.stereochemistryInterpretationAlgorithm.value != 1) || (flip)))
		{
			if (bond.getOrder() == BondOrder.PROTRUDING)
			{
				if (flip)
					return 1;
				return -1;
			}
			else if (bond.getOrder() == BondOrder.RECESSED)
			{
				if (flip)
					return -1;
				return 1;
			}
		}
		return 0;
	}
	
	@Override
	public final void update()
	{
		if (!enabled || locked) return;
		
		// placeDummies clears hidden and may set it again; the symmetric path below may also set
		// it.
		placeDummies();
		
		if (symmetric)
		{
			// These are the slot-0 and slot-2 substituents, one from each side, not the center
			// atoms.
			Atom centerAtom1 = atoms[0];
			Atom centerAtom2 = atoms[2];
			// swapDummies exchanges slots 2 and 3, so a dummy in slot 2 is replaced by the slot-3
			// atom before its location is read.
			if (centerAtom2.getProperties().containsKey("STEREO_GEOMETRY_DUMMY"))
			{
				// move the dummy out of position 2
				swapDummies();
				centerAtom2 = atoms[2];
			}
			// The two center atoms and the two chosen substituents are copied into new points, so
			// the atoms' own locations stay unchanged.
			ArrayList<Point3f> points = new ArrayList<>();
			points.add(new Point3f(center.getAtom1().getLocation()));
			points.add(new Point3f(center.getAtom2().getLocation()));
			points.add(new Point3f(centerAtom1.getLocation()));
			points.add(new Point3f(centerAtom2.getLocation()));
			// Runs from the last point down so that point 0 is zeroed only after every other point
			// has subtracted its original value.
			for (int p=points.size()-1; p>=0; p--)
				points.get(p).sub(points.get(0));
			Vector3f refZ = new Vector3f(0, 0, -1);
			Vector3f stereoVec = new Vector3f(center.getAtom2().getLocation());
			stereoVec.sub(center.getAtom1().getLocation());
			Vector3f perpendicular = new Vector3f();
			perpendicular.cross(stereoVec, refZ);
			// Builds a rotation about the axis perpendicular to the bond vector and (0,0,-1), by
			// the angle between them. It is applied only to points 2 and 3, with w = 1.
			Matrix mat = Matrix.rotation(
				perpendicular, refZ.angle(stereoVec));
			for (int i=2; i<points.size(); i++)
			{
				Point3f point = points.get(i);
				Matrix rotPoint =
					mat.multiply(new HomogeneousPoint(
					new float[] {point.x, point.y, point.z, 1}));
				point.set((float)rotPoint.get(0, 0),
					(float)rotPoint.get(1, 0),
					(float)rotPoint.get(2, 0));
			}
			// d is π/2 minus the in-plane angle of rotated point 2, with y negated. It is passed
			// as the offset when measuring point 3, and only the sign of the resulting cosine is
			// used.
			double d = 0.5*Math.PI -
				GeomUtils.angle(0, 0, points.get(2).x,
				-points.get(2).y, 0, false);
			Point3f p3 = points.get(3);
			p3.x = (float)Math.cos(
				GeomUtils.angle(0, 0, p3.x, -p3.y, d, false));
			if (p3.x == 0)
			{
				// Hide
				hidden = true;
				return;
			}
			// A positive cosine swaps slots 2 and 3, zero hides the projection, and a negative one
			// keeps the order.
			if (p3.x > 0)
				swapDummies();
		}
		else
		{
			Matrix mat = null;
			Point3f center = null;
			// The plane atom is the first center atom when it has more than one bond, otherwise
			// the second. If that atom has no extra bond either, no rotation is built and mat
			// stays null.
			Atom plane = this.center.getAtom1().getBonds().size() > 1 ?
				this.center.getAtom1() : this.center.getAtom2();
			if (plane.getBonds().size() > 1)
			{
				// three-point method
				Atom neighbor = null;
				// The first substituent that is neither the center bond nor a chain bond spans the
				// plane together with the center bond.
				for (Bond bond : plane.getBonds())
				{
					if ((bond == this.center) ||
					    ((ring != null) && (ring.getBonds().contains(bond))))
						continue;
					neighbor = bond.getOtherAtom(plane);
					break; // choose first
				}
				Vector3f vector1 = new Vector3f(
					this.center.getOtherAtom(plane).getLocation());
				vector1.sub(plane.getLocation());
				Vector3f vector2 = new Vector3f(neighbor.getLocation());
				vector2.sub(plane.getLocation());
				Vector3f normal = new Vector3f();
				normal.cross(vector1, vector2);
				Vector3f zNormal = new Vector3f(0, 0, 1);
				
				// Rotate into the xy-plane when the plane is tilted between 10° and 170°
				double d = zNormal.angle(normal);
				if (GeomUtils.isBetween(Math.abs(d), 0.17453292519943295, 2.9670597283903604))
				{
					Vector3f rotAxis = new Vector3f();
					rotAxis.cross(zNormal, normal);
					// The rotation is by -d about the axis z × normal, and it is applied around
					// the plane atom's location, passed as center.
					mat = Matrix.rotation(rotAxis, -d);
					center = plane.getLocation();
				}
			}
			
			// When the tilt is outside that range, or no plane was formed, mat is null and
			// alignNeighbours measures raw x and y.
			alignNeighbours(mat, center);
		}
	}
	
	/**
	 * Orders each side's two slots by their angle around the center bond in the xy-plane,
	 * optionally after rotating all six locations with mat around center. The pairs are sorted
	 * ascending at the end. The algorithm-1 block in between only adjusts angles so that ties, and
	 * substituents lying on or opposite the axis, get a definite order.
	 */
	private void alignNeighbours(Matrix mat, Point3f center)
	{
		double[] angles = new double[4];
		
		Vector3f[] centerVectors = new Vector3f[2];
		centerVectors[0] = new Vector3f(this.center.getAtom1().getLocation());
		centerVectors[1] = new Vector3f(this.center.getAtom2().getLocation());
		Vector3f[] atomVectors = new Vector3f[4];
		for (int i=0; i<4; i++)
			atomVectors[i] = new Vector3f(atoms[i].getLocation());
		
		if (mat != null)
		{
			ArrayList<Vector3f> vectors = new ArrayList<>(6);
			vectors.add(centerVectors[0]);
			vectors.add(centerVectors[1]);
			vectors.add(atomVectors[0]);
			vectors.add(atomVectors[1]);
			vectors.add(atomVectors[2]);
			vectors.add(atomVectors[3]);
			for (Vector3f vector : vectors)
			{
				vector.sub(center);
				// w is 0, so under homogeneous multiplication a translation column has no effect;
				// the shift to the plane atom is done by the subtraction before.
				Matrix rotated = mat.multiply(new HomogeneousPoint(
					new float[] {vector.x, vector.y, vector.z, 0.0F}));
				vector.set((float)rotated.get(0, 0), (float)rotated.get(1, 0),
					(float)rotated.get(2, 0));
			}
		}
		
		// origin is the direction from the first center atom to the second; every substituent
		// angle is taken relative to it.
		double origin = GeomUtils.angle(centerVectors[0].x,
			centerVectors[0].y, centerVectors[1].x, centerVectors[1].y, 0, false);
		
		// Angles of the substituents relative to the center bond, the second side turned by 180°
		for (int i=0; i<4; i++)
		{
			// i/2 picks the first center for slots 0 and 1 and the second center for slots 2 and
			// 3.
			angles[i] = GeomUtils.angle(centerVectors[i/2].x,
				centerVectors[i/2].y, atomVectors[i].x, atomVectors[i].y, 0, false);
			angles[i] -= origin + (i>=2 ? Math.PI : 0);
		}
		
		// Only negative values are lifted; for example -π/2 becomes 3π/2. Values near 0 and values
		// just below 2π both mean the axis line, and the checks below treat them alike.
		for (int i=0; i<angles.length; i++)
		{
			while (angles[i] < 0)
			{
				angles[i] += 2*Math.PI;
			}
		}
		
		if (mat == null)
		{
			// Runs only without a rotation and while not hidden; after update's rotation the plain
			// angles decide.
			if (Preferences.stereochemistryInterpretationAlgorithm.value == 1 && !this.hidden)
			{
				boolean matched = false;
				boolean align = false;

				if (symmetric && ring != null)
				{
					int hori1 = 0, hori2 = 0;
					
					for (Bond bo : this.center.getAtom1().getBonds())
					{
						if ((bo.getOrder() != BondOrder.PROTRUDING) && (bo.getOrder() != BondOrder.RECESSED)) continue;
						
						if (ArrayUtils.xor(bo.getAtom1() == this.center.getAtom1(), ((DrawableBond)bo).isFlipped()))
							hori1++;
					}
					
					for (Bond bo : this.center.getAtom2().getBonds())
					{
						if ((bo.getOrder() != BondOrder.PROTRUDING) && (bo.getOrder() != BondOrder.RECESSED)) continue;
						
						if (ArrayUtils.xor(bo.getAtom1() == this.center.getAtom2(), ((DrawableBond)bo).isFlipped()))
							hori2++;
					}
					
					// i0 selects slots 2-3 when the first end has more counted wedges, and slots
					// 0-1 otherwise, also on a tie. at is the center atom of the selected side.
					int i0 = hori1 > hori2 ? 2 : 0;
					Atom at = hori1 > hori2 ? this.center.getAtom2() : this.center.getAtom1();
					
					// Substituents lying on the axis are moved to the side of their partner
					for (int i=i0; i<i0+2; i++)
					{
						// 0.001 and 6.282185307179586 (2π − 0.001) bound the on-axis test. The
						// partner index is 1-i on the first side and 5-i on the second. An on-axis
						// slot gets 0, sorting it first, when its partner lies above π; otherwise
						// it gets 2π and sorts last.
						if (angles[i] < 0.001 || angles[i] > 6.282185307179586)
						{
							angles[i] = angles[i0 == 0 ? 1-i : 5-i] > Math.PI ? 0 : 2*Math.PI;
							
							align = true;
						}
					}
					
					// Two substituents at the same angle are pulled apart slightly
					if (!align && Math.abs(angles[i0] - angles[i0+1]) < 0.001)
					{
						int i0_1 = i0;
						int i0_2 = i0+1;
						
						// After this check i0_1 is the slot nearer to at in 2D and i0_2 the
						// farther one. On equal distance i0_1 stays at i0.
						if (atoms[i0_1].getPosition2f().distance(at.getPosition2f()) > atoms[i0_2].getPosition2f().distance(at.getPosition2f()))
						{
							i0_1 = i0+1;
							i0_2 = i0;
						}
						
						// The xor is true when the farther slot lies within π/2 + 0.001 of π at or
						// above π, or outside that band below π. In that case the farther slot is
						// nudged down by 0.01 and the nearer one up; otherwise the reverse.
						if (ArrayUtils.xor(Math.abs(angles[i0_2]-Math.PI) < 1.5717963267948964,
								angles[i0_2] < Math.PI))
						{
							angles[i0_2] -= 0.01;
							angles[i0_1] += 0.01;
						}
						else
						{
							angles[i0_2] += 0.01;
							angles[i0_1] -= 0.01;
						}
					}
				}
				else for (int i=0; i<angles.length; i++)
				{
					// A substituent lying on the axis of the center bond
					if (angles[i] < 0.001 || angles[i] > 6.282185307179586)
					{
						// Runs only when the center atom that owns slot i does not have exactly
						// three bonds; otherwise the partner-based handling below applies.
						if ((i >= 2 || this.center.getAtom1().getBonds().size() != 3) && (i < 2 || this.center.getAtom2().getBonds().size() != 3))
						{
							// at is the opposite center atom; its substituents, excluding the
							// center bond and chain bonds, decide the placement.
							Atom at = (i < 2) ? this.center.getAtom2() : this.center.getAtom1();
							ArrayList<Atom> neighbors = new ArrayList<>();
							for (Bond bo : at.getBonds())
							{
								if ((bo == this.center) ||
									((ring != null) && (ring.getBonds().contains(bo))))
										continue;
								Atom at2 = bo.getOtherAtom(at);
								neighbors.add(at2);
							}
							
							// With a single substituent across the bond, slot i takes 0. That
							// substituent gets 3.1416 and its partner 3.1414, just above and just
							// below π, so the final sort puts the partner in the even slot.
							if (neighbors.size() == 1)
							{
								angles[i] = 0;
								for (int ai=0; ai<4; ai++)
								{
									if (atoms[ai] == neighbors.get(0))
									{
										angles[ai] = 3.1416;
										angles[ai % 2 == 0 ? ai+1 : ai-1] = 3.1414;
										break;
									}
								}
							}
							else
							{
								// With several substituents across the bond, the first one farther
								// than 0.01 from π decides: slot i goes to 2π when that
								// substituent lies below π, and to 0 otherwise. If all of them are
								// near π, slot i takes 0, and the farther of the first two (the
								// first on a tie) gets 3.1416 and its partner 3.1414.
								boolean centered = true;
								for (Atom oth : neighbors)
								{
									for (int ai=0; ai<4; ai++)
									{
										if (atoms[ai] == oth)
										{
											if (Math.abs(angles[ai]-Math.PI) > 0.01)
											{
												angles[i] = angles[ai] < Math.PI ? 2*Math.PI : 0;
												centered = false;
											}
											break;
										}
									}
									if (!centered)
										break;
								}
								
								if (centered)
								{
									angles[i] = 0;
									
									Atom furthest = at.getPosition2f().distance(neighbors.get(0).getPosition2f()) >= at.getPosition2f().distance(neighbors.get(1).getPosition2f())
											? 
										neighbors.get(0) : neighbors.get(1);
									for (int ai=0; ai<4; ai++)
									{
										if (atoms[ai] == furthest)
										{
											angles[ai] = 3.1416;
											angles[ai % 2 == 0 ? ai+1 : ai-1] = 3.1414;
											break;
										}
									}
								}
							}
							// Setting align ends the loop after the first on-axis slot handled
							// here and skips the π resolution further down.
							align = true;
							break;
						}
						
						int oppositeAngleIndex = (i < 2) ? 1-i : 5-i;
						double opposite = angles[oppositeAngleIndex];
						if (opposite < 0.001 || opposite > 6.282185307179586)
						{
							// Both substituents of this side lie on the axis: the farther one takes 0
							int lIndex = GeomUtils.distance(centerVectors[i/2].x, centerVectors[i/2].y,
								atomVectors[i].x, atomVectors[i].y)
							>=
							GeomUtils.distance(centerVectors[i/2].x, centerVectors[i/2].y,
								atomVectors[oppositeAngleIndex].x, atomVectors[oppositeAngleIndex].y) ? i :
									oppositeAngleIndex;
							int otherIndex = lIndex == i ? oppositeAngleIndex : i;
							Atom at = (i < 2) ? this.center.getAtom2() : this.center.getAtom1();
							ArrayList<Atom> neighbors = new ArrayList<>();
							for (Bond bo : at.getBonds())
							{
								if ((bo == this.center) ||
									((ring != null) && (ring.getBonds().contains(bo))))
										continue;
								Atom at2 = bo.getOtherAtom(at);
								neighbors.add(at2);
							}
							
							// With a single substituent across the bond, lIndex gets 0 and
							// otherIndex 2π, and the partner of that substituent's slot is set to
							// π/2.
							if (neighbors.size() == 1)
							{
								angles[lIndex] = 0;
								angles[otherIndex] = 2*Math.PI;
								for (int ai=0; ai<4; ai++)
								{
									if (atoms[ai] == neighbors.get(0))
									{
										angles[ai % 2 == 0 ? ai+1 : ai-1] = 0.5*Math.PI;
										break;
									}
								}
							}
							else
							{
								boolean centered = true;
								for (Atom oth : neighbors)
								{
									for (int ai=0; ai<4; ai++)
									{
										if (atoms[ai] == oth)
										{
											// The first substituent farther than 0.01 from π sets
											// the order: above π gives lIndex 0 and otherIndex 2π,
											// below π the reverse. If all are near π, the centered
											// branch assigns 0 and 2π and separates the farther
											// substituent from its partner.
											if (Math.abs(angles[ai]-Math.PI) > 0.01)
											{
												if (angles[ai] > Math.PI)
												{
													angles[lIndex] = 0;
													angles[otherIndex] = 2*Math.PI;
												}
												else
												{
													angles[lIndex] = 2*Math.PI;
													angles[otherIndex] = 0;
												}
												centered = false;
											}
											break;
										}
									}
									if (!centered)
										break;
								}
								
								if (centered)
								{
									angles[lIndex] = 0;
									angles[otherIndex] = 2*Math.PI;
									
									Atom furthest = at.getPosition2f().distance(neighbors.get(0).getPosition2f()) >= at.getPosition2f().distance(neighbors.get(1).getPosition2f())
											? 
										neighbors.get(0) : neighbors.get(1);
									for (int ai=0; ai<4; ai++)
									{
										if (atoms[ai] == furthest)
										{
											angles[ai] = 3.1416;
											angles[ai % 2 == 0 ? ai+1 : ai-1] = 3.1414;
											break;
										}
									}
								}
							}
							align = true;
							break;
						}
						
						// Keep the substituent on the same side as its partner
						angles[i] = opposite >= Math.PI ? 0 : 2*Math.PI;
					}
				}
				
				if (!align)
				{
					// Substituents opposite to the center bond are resolved by the other side's substituents
					outer:
					for (int i=0; i<4; i++)
					{
						if (Math.abs(angles[i] - Math.PI) < 0.001 && !atoms[i].getProperties().containsKey("STEREO_GEOMETRY_DUMMY"))
						{
							int oppositeAngleIndex = i < 2 ? 1-i : 5-i;
							// upper is the partner when the partner is real and slot i is strictly
							// nearer its center; otherwise upper is slot i. lower is the other.
							// The 3.1414/3.1416 pairs below put lower just under π and upper just
							// over it, so lower sorts first unless the two are swapped below.
							int upper = !atoms[oppositeAngleIndex].getProperties().containsKey("STEREO_GEOMETRY_DUMMY")
								&& !(GeomUtils.distance(centerVectors[i/2].x, centerVectors[i/2].y,
									atomVectors[i].x, atomVectors[i].y)
								>= GeomUtils.distance(centerVectors[i/2].x, centerVectors[i/2].y,
									atomVectors[oppositeAngleIndex].x, atomVectors[oppositeAngleIndex].y))
								? oppositeAngleIndex : i;
							int lower = upper == i ? oppositeAngleIndex : i;
							// Resolution happens only when the partner is a dummy or also lies at
							// π; otherwise the outer loop moves on to the next slot.
							if (atoms[oppositeAngleIndex].getProperties().containsKey("STEREO_GEOMETRY_DUMMY")
							    || Math.abs(angles[oppositeAngleIndex] - Math.PI) < 0.001)
							{
								Atom at = (i < 2) ? this.center.getAtom2() : this.center.getAtom1();
								ArrayList<Atom> neighbors = new ArrayList<>();
								for (Bond bo : at.getBonds())
								{
									if ((bo == this.center) ||
										((ring != null) && (ring.getBonds().contains(bo))))
											continue;
									Atom at2 = bo.getOtherAtom(at);
									neighbors.add(at2);
								}
								
								if (neighbors.size() == 1)
								{
									for (int ai=0; ai<4; ai++)
									{
										if (atoms[ai] == neighbors.get(0))
										{
											// Cases by the angle of the single substituent across
											// the bond. At π, its partner is moved to 2.0 and
											// lower sorts first. Within π/2 of π, lower sorts
											// first when the angle is at or above π. Farther than
											// π/2 from π, lower sorts first when the angle is
											// below π.
											if (Math.abs(angles[ai] - Math.PI) < 0.001)
											{
												angles[ai < 2 ? 1-ai : 5-ai] = 2.0;
												angles[lower] = 3.1414;
												angles[upper] = 3.1416;
											}
											else if (Math.abs(angles[ai] - Math.PI) <= 0.5*Math.PI)
											{
												if (!(angles[ai] < Math.PI))
												{
													angles[lower] = 3.1414;
													angles[upper] = 3.1416;
												}
												else
												{
													angles[lower] = 3.1416;
													angles[upper] = 3.1414;
												}
											}
											else if (angles[ai] < Math.PI)
											{
												angles[lower] = 3.1414;
												angles[upper] = 3.1416;
											}
											else
											{
												angles[lower] = 3.1416;
												angles[upper] = 3.1414;
											}
											matched = true;
											break outer;
										}
									}
									// A single substituent that is not found in the slots leaves
									// this i unresolved, and the outer loop continues.
									continue;
								}
								
								// Walks the sides in steps of two and takes the first side whose
								// even slot holds one of the first two substituents across the
								// bond.
								for (int ai=0; ai<4; )
								{
									if (atoms[ai] != neighbors.get(0) && atoms[ai] != neighbors.get(1))
									{
										ai += 2;
										continue;
									}
									int first = ai + 1;
									int second = ai;
									// If the two angles of that side coincide, first becomes the
									// nearer slot (ai+1 on a tie); it is nudged down by 0.01,
									// second is nudged up, and lower sorts before upper.
									if (Math.abs(angles[ai] - angles[ai+1]) < 0.001)
									{
										if (GeomUtils.distance(centerVectors[ai/2].x, centerVectors[ai/2].y,
												atomVectors[ai].x, atomVectors[ai].y)
											< GeomUtils.distance(centerVectors[ai/2].x, centerVectors[ai/2].y,
												atomVectors[ai+1].x, atomVectors[ai+1].y))
										{
											first = ai;
											second = ai + 1;
										}
										angles[first] -= 0.01;
										angles[second] += 0.01;
										angles[lower] = 3.1414;
										angles[upper] = 3.1416;
									}
									else
									{
										// A dummy partner reverses which of lower and upper sorts
										// first.
										if (atoms[oppositeAngleIndex].getProperties().containsKey("STEREO_GEOMETRY_DUMMY"))
										{
											int swap = lower;
											lower = upper;
											upper = swap;
										}
										// first starts as ai+1. It becomes ai when slot ai is
										// farther from π than slot ai+1 by more than 0.001, or
										// when slot ai lies above π and the pair sums to about 2π.
										// lower then sorts first when angles[first] exceeds
										// angles[second].
										if (Math.abs(angles[second] - Math.PI) > Math.abs(angles[first] - Math.PI) + 0.001
										    || angles[second] > Math.PI && Math.abs(angles[second] + angles[first] - 2*Math.PI) < 0.001)
										{
											first = ai;
											second = ai + 1;
										}
										if (angles[first] > angles[second])
										{
											angles[lower] = 3.1414;
											angles[upper] = 3.1416;
										}
										else
										{
											angles[lower] = 3.1416;
											angles[upper] = 3.1414;
										}
									}
									matched = true;
									break outer;
								}
							}
						}
					}
					
					if (!matched)
					{
						// Separate substituents of one side that share an angle, alternating the direction
						boolean flip = true;
						for (int i=0; i<4; i+=2)
						{
							if (Math.abs(angles[i] - angles[i+1]) < 0.001)
							{
								int nearBond = i;
								int farBond = i+1;
								
								if (GeomUtils.distance(centerVectors[i/2].x,
										centerVectors[i/2].y, atomVectors[i].x,
										atomVectors[i].y)
									>
									GeomUtils.distance(centerVectors[i/2].x,
										centerVectors[i/2].y, atomVectors[i+1].x,
										atomVectors[i+1].y)) {
									nearBond = i+1;
									farBond = i;
								}
							
								// The direction of the 0.001 nudge alternates between sides.
								// Example: if both sides tie below π, side 0 moves the far slot
								// down and the near one up (flip true), and side 2 does the
								// opposite.
								if (ArrayUtils.xor(angles[i] < Math.PI, flip))
								{
									angles[farBond] += 0.001;
									angles[nearBond] -= 0.001;
								}
								else
								{
									angles[farBond] -= 0.001;
									angles[nearBond] += 0.001;
								}
								
								flip = !flip;
							}
						}
					}
				}
			}
		}
		
		// Final ordering: the smaller angle of each side goes to the even slot, and equal angles
		// keep their current order. Every adjustment above takes effect only through these two
		// comparisons.
		if (angles[0] > angles[1])
		{
			Atom a = atoms[0];
			atoms[0] = atoms[1];
			atoms[1] = a;
		}
		if (angles[2] > angles[3])
		{
			Atom a = atoms[2];
			atoms[2] = atoms[3];
			atoms[3] = a;
		}
	}
	
	private void placeDummies()
	{
		// hidden is cleared at the start, so each build or update decides it again from the
		// current geometry.
		hidden = false;
		// Dummies are placed on the extension of the center bond beyond their own center atom
		for (int i=0; i<atoms.length; i++)
		{
			if (atoms[i].getProperties().containsKey("STEREO_GEOMETRY_DUMMY"))
			{
				Atom fixed = (i < 2) ?
							center.getAtom1() :
							center.getAtom2();
				Atom mobile = (i < 2) ?
							center.getAtom2() :
							center.getAtom1();
				// Reflects the opposite center atom through the dummy's own center atom. Example:
				// fixed (1,0,0) and mobile (2,0,0) put the dummy at (0,0,0).
				atoms[i].getLocation().set(2*fixed.getLocation().x-mobile.getLocation().x, 2*fixed.getLocation().y-mobile.getLocation().y, 2*fixed.getLocation().z-mobile.getLocation().z);
			}
		}

		// Centers that are AtomNode instances, and the other algorithm, use the 3D chain-bend and
		// strain checks; otherwise the 2D crowding check runs.
		if ((center.getAtom1() instanceof AtomNode) || Preferences.stereochemistryInterpretationAlgorithm.value != 1)
		{
			if (ring != null)
			{
				// A bent chain hides the projection
				for (int i=1; i<ring.getAtoms().size()-1; i++)
				{
					Atom sub = ring.getAtoms().get(i);
					Atom anchor1 = ring.getAtoms().get(i-1);
					Atom anchor2 = ring.getAtoms().get(i+1);
		
					Vector3f locationOne = new Vector3f(anchor1.getLocation());
					locationOne.sub(sub.getLocation());
					Vector3f locationTwo = new Vector3f(anchor2.getLocation());
					locationTwo.sub(sub.getLocation());
		
					// Each interior chain atom needs an angle of at least 0.9π (about 162°)
					// between its two chain neighbours.
					if (locationOne.angle(locationTwo) < 2.8274333133294083)
					{
						hidden = true;
						break;
					}
				}
			}
			if (isStrained(center.getAtom1()) || isStrained(center.getAtom2()))
				hidden = true;
		}
		else if (isCrowded(center.getAtom1()) || isCrowded(center.getAtom2()))
		{
			hidden = true;
		}
	}
	
	/**
	 * Checks in the drawing plane whether the substituents of the atom overlap
	 * or all lie on the axis of the center bond.
	 */
	private boolean isCrowded(Atom atom)
	{
		// An atom with at most one bond skips every check and is reported as crowded.
		if (atom.getBonds().size() > 1)
		{
			ArrayList<Atom> atoms = new ArrayList<>(2);
			for (Bond bo : atom.getBonds())
			{
				if ((bo == center) ||
				    ((ring != null) && (ring.getBonds().contains(bo))))
					continue;
				Atom at2 = bo.getOtherAtom(atom);
				atoms.add(at2);
			}

			// Substituents within 0.01 of the atom, or of each other, in 2D count as crowded.
			for (int i=0; i<atoms.size(); i++) {
				if (atoms.get(i).getPosition2f().distance(atom.getPosition2f()) < 0.01)
					return true;
				for (int i2=i+1; i2<atoms.size(); i2++)
				{
					if (atoms.get(i).getPosition2f().distance(atoms.get(i2).getPosition2f()) < 0.01)
						return true;
				}
			}
			
			// origin is the 2D direction from the atom to the other center atom. Substituent
			// angles are taken with -origin as the offset, and values near 0 or 2π are then
			// treated as lying on the axis.
			Atom at1 = center.getOtherAtom(atom);
			double origin = GeomUtils.angle(atom.getPosition2f().x,
				atom.getPosition2f().y, at1.getPosition2f().x,
				at1.getPosition2f().y, 0, false);
			
			if (symmetric && ring != null)
			{
				int hori1 = 0, hori2 = 0;
				
				for (Bond bo : atom.getBonds())
				{
					if ((bo.getOrder() != BondOrder.PROTRUDING) && (bo.getOrder() != BondOrder.RECESSED)) continue;
					
					if (ArrayUtils.xor(bo.getAtom1() == atom, ((DrawableBond)bo).isFlipped()))
						hori1++;
				}
				
				for (Bond bo : center.getOtherAtom(atom).getBonds())
				{
					if ((bo.getOrder() != BondOrder.PROTRUDING) && (bo.getOrder() != BondOrder.RECESSED)) continue;
					
					if (ArrayUtils.xor(bo.getAtom1() == center.getOtherAtom(atom), ((DrawableBond)bo).isFlipped()))
						hori2++;
				}
				
				// Equal wedge counts mean crowded, and more counted wedges on this atom mean not
				// crowded; only fewer leads on to the angle test.
				if (hori2 <= hori1)
					return hori1 == hori2;
				
				for (Atom sub : atoms)
				{
					double a = GeomUtils.angle(atom.getPosition2f().x,
							atom.getPosition2f().y, sub.getPosition2f().x,
							sub.getPosition2f().y, -origin, false);
					a = a < 0 ? a + 2 * Math.PI : a;
					// A substituent that is neither near the axis (0 or 2π) nor near π clears the
					// crowding.
					if ((a > 0.001) && (a < 6.282185307179586) && (Math.abs(a - Math.PI) > 0.001)) return false;
				}
			}
			else
			{
				for (Atom sub : atoms)
				{
					double a = GeomUtils.angle(atom.getPosition2f().x,
						atom.getPosition2f().y, sub.getPosition2f().x,
						sub.getPosition2f().y, -origin, false);
					a = a < 0 ? a + 2 * Math.PI : a;
					// Any substituent off the axis clears the crowding; when all lie on it, the
					// other center's substituents are tested next.
					if ((a > 0.001) && (a < 6.282185307179586)) return false;
				}
				for (Bond bond : at1.getBonds())
				{
					if (bond == center) continue;
					Atom sub = bond.getOtherAtom(at1);
					double a = GeomUtils.angle(at1.getPosition2f().x,
						at1.getPosition2f().y, sub.getPosition2f().x,
						sub.getPosition2f().y, -origin, false);
					a = a < 0 ? a + 2 * Math.PI : a;
					// A substituent of the other center lying on the axis direction also clears
					// the crowding. Only when none is found does the atom count as crowded.
					if ((a < 0.001) || (a > 6.282185307179586)) return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Checks whether the substituents of the atom coincide, lie on a line with
	 * the center bond or point towards the other center atom.
	 */
	private boolean isStrained(Atom atom)
	{
		// Checks in 3D for coinciding or collinear substituents, then, for atoms other than
		// AtomNode, checks angles and sides in the xy-plane. An atom with at most one bond is
		// never strained.
		if (atom.getBonds().size() > 1)
		{
			ArrayList<Atom> atoms = new ArrayList<>(2);
			for (Bond bo : atom.getBonds())
			{
				if ((bo == center) ||
				    ((ring != null) && (ring.getBonds().contains(bo))))
					continue;
				Atom at2 = bo.getOtherAtom(atom);
				atoms.add(at2);
			}

			// The first substituent is read directly, so the atom needs at least one bond besides
			// the center bond and chain bonds.
			if (atoms.get(0).getLocation().distance(atom.getLocation()) < 0.001)
				return true;
			
			if (atoms.size() > 1)
			{
				if (atoms.get(1).getLocation().distance(atom.getLocation()) < 0.001)
					return true;
			
				Vector3f vector1 = new Vector3f(atoms.get(0).getLocation());
				vector1.sub(atom.getLocation());
				Vector3f vector2 = new Vector3f(atoms.get(1).getLocation());
				vector2.sub(atom.getLocation());
			
				// Two substituents pointing the same way (angle under 0.001) are strained.
				if (vector1.angle(vector2) < 0.001) return true;
			} else {
				// A single substituent in line with the center bond
				double lineLength = atoms.get(0).getLocation().distance((center.getOtherAtom(atom).getLocation()));
				// The triangle inequality makes detour non-negative; near zero means the atom lies
				// on the segment. Example: substituent (0,0,0), atom (1,0,0), other center (2,0,0)
				// give a line of 2 and a detour of 1 + 1 − 2 = 0 < 0.02, so the atom is strained.
				double detour = (double) atoms.get(0).getLocation().distance(atom.getLocation()) + atom.getLocation().distance((center.getOtherAtom(atom).getLocation())) - lineLength;
				if (detour < lineLength*0.01)
					return true;
			}
			
			// Substituents must make an angle of at least 90° with the center bond and lie on both sides of it
			if (!atoms.isEmpty() && !(atom instanceof AtomNode)) {
				Atom o = center.getOtherAtom(atom);
				Vector2f v1 = new Vector2f(o.getLocation().x - atom.getLocation().x, o.getLocation().y - atom.getLocation().y);
				ArrayList<Vector2f> vectors = new ArrayList<>(atoms.size());
				for (Atom at : atoms) {
					Vector2f vec = new Vector2f(at.getLocation().x - atom.getLocation().x, at.getLocation().y - atom.getLocation().y);
					// v1 points to the other center atom; a substituent less than 90° away from it
					// counts as strained.
					if (vec.angle(v1) < Math.PI / 2) return true;
					vectors.add(vec);
				}
				
				if (vectors.size() > 1) {
					Vector2f v = vectors.get(0);
					Vector2f v2 = vectors.get(1);
					float length = v1.length();
					
					// The normalized 2D cross products give each substituent's side of the bond,
					// and a product above -0.0001 means the same side or on the line. Example: v1
					// = (1,0), v = (-1,1), v2 = (-1,-1) give -1/√2 and 1/√2, a product of -0.5, so
					// the atom is not strained.
					if ((v.x * v1.y - v.y * v1.x) / (v.length() * length)
						* ((v2.x * v1.y - v2.y * v1.x) / (v2.length() * length)) > -0.0001) return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Swaps slots 2 and 3 whatever they hold, which turns every cross pair from cis to trans or
	 * back; slots 0 and 1 are left unchanged.
	 */
	public final void swapDummies()
	{
		if (!enabled) return;
		Atom swap = atoms[2];
		atoms[2] = atoms[3];
		atoms[3] = swap;
	}

	/** Reverses the configuration: the two substituents of the second atom change sides. */
	public final void invert()
	{
		swapDummies();
	}
	
	public final Bond getCenter()
	{
		return center;
	}
	
	public final ConjugatedChain getRing()
	{
		return ring;
	}
	
	/**
	 * Sets the configuration from a rotation direction of three neighbours around a center slot.
	 * The neighbours array is reordered in place, so the caller sees the rotated order.
	 */
	public final void setOrder(Atom center, Atom[] neighbors,
		RotationDirection rotationDirection)
	{
		if (!enabled || center == null || rotationDirection == null) return;
		int size = neighbors.length;
		
		// indexOfAtom gives -1 for atoms outside the slots; the center and the first three
		// neighbours must all be slots.
		int index = indexOfAtom(center);
		if (index == -1 ||
		    indexOfAtom(neighbors[0]) == -1 ||
		    indexOfAtom(neighbors[1]) == -1 ||
		    indexOfAtom(neighbors[2]) == -1)
			return;
		
		// The anchor is the center's same-side partner: 0↔1 or 2↔3.
		int anchorIndex = (index % 2 == 1 ? index-1 : index+1);
		Atom anchor = atoms[anchorIndex];
		// Rotates the first three neighbours cyclically until the anchor leads.
		while (neighbors[0] != anchor)
		{
			Atom swap = neighbors[0];
			neighbors[0] = neighbors[1];
			neighbors[1] = neighbors[2];
			neighbors[2] = swap;
		}
		
		// CLOCKWISE swaps the last two neighbours, so neighbours[1] becomes the atom that must end
		// up trans to the center. Example: center in slot 0, neighbours {slot 1, A, B},
		// COUNTERCLOCKWISE: slot 2 must be A, so A is trans and getOrder later returns
		// COUNTERCLOCKWISE.
		if (rotationDirection == RotationDirection.CLOCKWISE)
		{
			Atom swap = neighbors[1];
			neighbors[1] = neighbors[2];
			neighbors[2] = swap;
		}
		
		// The slot at index ±2 across the bond is trans to the center (0↔2, 1↔3); a mismatch is
		// corrected by swapping slots 2 and 3.
		int antiAnchorIndex = (index > 1 ? index-2 : index+2);
		Atom antiNeighbor = atoms[antiAnchorIndex];
		if (antiNeighbor != neighbors[1])
			swapDummies();
	}
	
	/**
	 * Reads back what setOrder writes. After the same rotation, neighbours[1] cis to the center
	 * gives CLOCKWISE and trans gives COUNTERCLOCKWISE; geminal or unknown gives null. The
	 * caller's array is reordered in place here as well.
	 */
	public final RotationDirection getOrder(Atom center, Atom... neighbors)
	{
		int index = indexOfAtom(center);
		int anchorIndex = (index % 2 == 1 ? index - 1 : index + 1);
		Atom anchor = atoms[anchorIndex];
		while (neighbors[0] != anchor)
		{
			Atom swap = neighbors[0];
			neighbors[0] = neighbors[1];
			neighbors[1] = neighbors[2];
			neighbors[2] = swap;
		}
		
		DoubleBondRelation relation = relationOf(center,
			neighbors[1]);
		if (relation == DoubleBondRelation.CIS)
			return RotationDirection.CLOCKWISE;
		if (relation == DoubleBondRelation.TRANS)
			return RotationDirection.COUNTERCLOCKWISE;
		return null;
	}

}
