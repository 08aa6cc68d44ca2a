package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An outcome of stereo assignment of alkene or other multiply bonded carbon atoms, as determined by substituent
 * data.
 *
 */
public final class CipDoubleBondStereo extends CipStereoDescriptor {
	private final Object
		centre;
	
	
	
	public CipDoubleBondStereo(Bond b, Atom[] atoms, Atom[] carriers, int handedness) {
		super(atoms, carriers, handedness);
		centre = b;
	}
	
	
	
	@Override
	public final void writeLabel(AtomGraph drawing, PropertyValue label) {
		drawing.setPropertyDefault(centre, "cip.label", label);
	}
	
	
	
	/**
	 * Returns the first non-boundary branch whose element has a hydrogen count of 2 in the
	 * drawing, or null. A null result makes the following remove a no-op.
	 */
	private static Branch findPartner(List edges, AtomGraph drawing) {
		for(Iterator i = edges.iterator(); i.hasNext(); ) {
			Branch
				b;
			
			b = (Branch)i.next();
			if(!b.getSecond().isChainBoundary()) {
				if(drawing.getHydrogenCount(b.getAtom()) == 2) {
					return b;
				}
			}
		}
		
		return null;
	}
	
	
	
	@Override
	public final PropertyValue computeLabel(CombinedSequenceRule c) {
		SearchNode
			start1;
		
		ElementKey digraph;
		
		// Find the substituents around the centre of the double bond
		digraph = getDigraph();
		// The first atom is used only when the digraph has no start yet.
		if(digraph.getStart() == null) {
			digraph.setStart(getAtoms()[0]);
		}
		start1 = digraph.build();
		
		return computeLabelAt(start1, digraph, c);
	}
	
	
	
	@Override
	public final PropertyValue computeLabelAt(SearchNode start1, ElementKey digraph, SphereExplorer c) {
		SearchNode
			start2;
		
		ArrayList
			substituents1;
		
		Branch
			b;
		
		Object
			centre2;
		
		centre2 = getAtoms()[1];
		
		// Find the substituents around one centre of the double bond
		digraph.setNode(start1);
		substituents1 = new ArrayList(start1.getEdges());
		b = findPartner(substituents1, digraph.getGraph());
		substituents1.remove(b);
		removeTerminal(substituents1);
		ExplorationResult r1 = c.rankBranches(start1, substituents1, true);
		if(!r1.isComplete()) {
			return PropertyValue.Unknown;
		}
		
		// Now the other
		start2 = null;
		for(Iterator i = digraph.findNodes(centre2).iterator(); i.hasNext(); ) {
			SearchNode
				node2;
			
			node2 = (SearchNode)i.next();
			if(node2.isChainBoundary()) {
				continue;
			}
			
			// Strict less-than keeps the first node found among equally shallow ones.
			if(start2 == null || node2.getDepth() < start2.getDepth()) {
				// Keep the shallowest node
				start2 = node2;
			}
		}
		// Unknown when centre2 occurs only as chain boundary nodes or not at all.
		if(start2 == null) {
			return PropertyValue.Unknown;
		}
		digraph.setNode(start2);
		
		// Find the substituents around the centre of the double bond
		ArrayList substituents2 = new ArrayList(start2.getEdges());
		b = findPartner(substituents2, digraph.getGraph());
		substituents2.remove(b);
		removeTerminal(substituents2);
		ExplorationResult r2 = c.rankBranches(start2, substituents2, true);
		if(!r2.isComplete()) {
			return PropertyValue.Unknown;
		}
		
		// The substituents are in reference order, now we check whether swaps are needed
		Object[] indicators = getCarriers();
		// Swap is true when exactly one side's top substituent equals its carrier. If both or
		// neither match, there is no swap. Each side needs at least one ranked substituent.
		boolean swap = indicators[0].equals(((Branch)substituents1.get(0)).getSecond().getValue()) !=
			indicators[1].equals(((Branch)substituents2.get(0)).getSecond().getValue());
		
		int parity = getHandedness();
		// XOR with 3 swaps 1 and 2.
		if(swap) {
			parity = parity ^ 0x03;
		}
		// Records the larger of the two ranking counts.
		CipCounter.INSTANCE.record(Math.max(r1.getCount(), r2.getCount()));
		
		// 2 maps to Z and 1 to E. Ranks that differ between the sides give the seqCis or seqTrans
		// form.
		if(parity == 2) {
			if(r1.getRank() != r2.getRank()) {
				return PropertyValue.seqCis;
			}
			return PropertyValue.Z;
		} else if(parity == 1) {
			if(r1.getRank() != r2.getRank()) {
				return PropertyValue.seqTrans;
			}
			return PropertyValue.E;
		}
		
		return PropertyValue.Unknown;
	}
}
