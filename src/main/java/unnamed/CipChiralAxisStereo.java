/*
 * Assigns an axial stereo label (P, M, p or m) to a bond by ranking the substituents at each end
 * of the axis. computeLabel builds one search node per axis atom from the stored digraph and drops
 * the branch along the axis. It then ranks what remains at each end and checks the ranked values
 * against the carriers to decide whether the stored handedness must flip. writeLabel stores the
 * result on the bond, and setDigraph must have been called first or getDigraph throws.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A descriptor for CIP specifications of an axial stereocentre parity.
 *
 */
public final class CipChiralAxisStereo extends CipStereoDescriptor {
	private final Object
		centre;
	
	
	
	public CipChiralAxisStereo(Bond b, Atom[] atoms, Atom[] carriers, int handedness) {
		super(atoms, carriers, handedness);
		int length = atoms.length;
		centre = b;
	}
	
	
	
	@Override
	public final void writeLabel(AtomGraph drawing, PropertyValue label) {
		drawing.setPropertyDefault(centre, "cip.label", label);
	}
	
	
	
	@Override
	public final PropertyValue computeLabel(CombinedSequenceRule c) {
		SearchNode
			start1, start2;
		
		ArrayList
			substituents1;
		
		Branch
			heavyPartner;
			
		Object
			leftCarrier, rightCarrier;
		
		ElementKey digraph;
		
		// Find the substituents around the centre of the chiral axis
		digraph = getDigraph();
		leftCarrier = getAtoms()[0];
		rightCarrier = getAtoms()[1];
		start1 = (new ElementKey(digraph.getGraph(), leftCarrier, centre)).build();
		start2 = (new ElementKey(digraph.getGraph(), rightCarrier, centre)).build();
		
		// Rank the node's branches
		substituents1 = new ArrayList(start1.getEdges());
		// Removing the branch that joins the two axis atoms leaves only the outward substituents
		// to rank at this end.
		heavyPartner = findBond(substituents1, leftCarrier, rightCarrier);
		substituents1.remove(heavyPartner);
		
		ExplorationResult r1 = c.rankBranches(start1, substituents1, true);
		if(!r1.isComplete()) {
			return PropertyValue.Unknown;
		}
		
		ArrayList substituents2 = new ArrayList(start2.getEdges());
		heavyPartner = findBond(substituents2, leftCarrier, rightCarrier);
		substituents2.remove(heavyPartner);
		
		ExplorationResult r2 = c.rankBranches(start2, substituents2, true);
		if(!r2.isComplete()) {
			return PropertyValue.Unknown;
		}
		
		// The substituents are in reference order, now we check whether rotation is needed
		Object[] values = new Object[4];
		
		values[0] = ((Branch)substituents1.get(0)).getSecond().getValue();
		values[1] = ((Branch)substituents1.get(1)).getSecond().getValue();
		values[2] = ((Branch)substituents2.get(0)).getSecond().getValue();
		values[3] = ((Branch)substituents2.get(1)).getSecond().getValue();
		
		// computeParity gives 2 for an even permutation, 1 for an odd one and 0 when the four
		// values are not the carriers in any order; an odd result flips the handedness with XOR 3,
		// turning 1 into 2 and 2 into 1.
		int swaps = computeParity(values, getCarriers());
		if(swaps == 0) {
			throw new RuntimeException("Could not calculate parity! Carrier mismatch");
		}
		int parity = getHandedness();
		if(swaps == 1) {
			parity = parity ^ 0x03;
		}
		CipCounter.INSTANCE.record(Math.max(r1.getCount(), r2.getCount()));
		
		if(parity == 2) {
			// Differing ranks at the two ends select the lowercase label: e.g. handedness 1 with
			// an odd match becomes 2, giving m, or M when both ranks are equal.
			if(r1.getRank() != r2.getRank()) {
				return PropertyValue.m;
			}
			return PropertyValue.M;
		} else if(parity == 1) {
			if(r1.getRank() != r2.getRank()) {
				return PropertyValue.p;
			}
			return PropertyValue.P;
		}
		
		return PropertyValue.Unknown;
	}
}
