/*
 * Holds a stereo unit's atoms, the carrier atoms in reference order and a handedness code, plus
 * the search digraph that must be supplied through setDigraph before getDigraph is used.
 * Subclasses implement computeLabel and writeLabel with the shared helpers kept here.
 * computeParity compares a ranked order with the carriers, findBond and removeBond pick branches
 * joining two given atoms, and removeTerminal drops branches ending at a chain boundary.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.List;

/**
 * A descriptor that records a collection of stereo data before label generation.
 *
 */
public abstract class CipStereoDescriptor {
	private Object[]
		atoms, carriers;
	
	/**
	 * Subclasses read this as 1 or 2; XOR with 3 switches between the two.
	 */
	private int
		handedness; // clockwise or counterclockwise?
	
	private ElementKey
		digraph;
	
	
	
	public CipStereoDescriptor() {
	}
	
	
	
	public CipStereoDescriptor(Object[] a, Object[] c, int h) {
		atoms = a;
		carriers = c;
		handedness = h;
	}
	
	
	
	public CipStereoDescriptor(Object a, Object[] c, int h) {
		// The array's component type is the runtime class of a, so it can hold only that type;
		// getCentre then returns a.
		atoms = (Object[])Array.newInstance(a.getClass(), 1);
		atoms[0] = a;
		carriers = c;
		handedness = h;
	}
	
	
	
	public final Object getCentre() {
		return atoms[0];
	}
	
	
	
	public final Object[] getAtoms() {
		return atoms;
	}
	
	
	
	public final int getHandedness() {
		return handedness;
	}
	
	
	
	public final Object[] getCarriers() {
		return carriers;
	}
	
	
	
	public abstract void writeLabel(AtomGraph g, PropertyValue cipLabel);
	
	
	
	public final void setDigraph(ElementKey d) {
		digraph = d;
	}
	
	
	
	public final ElementKey getDigraph() {
		if(digraph == null) {
			throw new IllegalArgumentException("Digraph has not been set!");
		}
		return digraph;
	}
	
	
	
	/**
	 * Compares two four-element arrays by identity (==), not equals. Returns 2 when output is an
	 * even permutation of input, 1 when odd, and 0 when output is not a permutation of input.
	 * Example: input [a,b,c,d] with output [b,a,c,d] is one swap, so 1; output [a,c,d,b] is a
	 * three-cycle, so 2.
	 */
	static int computeParity(Object[] input, Object[] output) {
		
		Object
			a, b, c, d;
		
		a = input[0];
		b = input[1];
		c = input[2];
		d = input[3];
		
		if(output[0] == a) {
			if(output[1] == b) {
				if(output[2] == c && output[3] == d) {
					return 2;
				} else if(output[2] == d && output[3] == c) {
					return 1;
				}
			} else if(output[1] == c) {
				if(output[2] == b && output[3] == d) {
					return 1;
				} else if(output[2] == d && output[3] == b) {
					return 2;
				}
			} else if(output[1] == d) {
				if(output[2] == c && output[3] == b) {
					return 1;
				} else if(output[2] == b && output[3] == c) {
					return 2;
				}
			}
		} else if(output[0] == b) {
			if(output[1] == a) {
				if(output[2] == c && output[3] == d) {
					return 1;
				} else if(output[2] == d && output[3] == c) {
					return 2;
				}
			} else if(output[1] == c) {
				if(output[2] == a && output[3] == d) {
					return 2;
				} else if(output[2] == d && output[3] == a) {
					return 1;
				}
			} else if(output[1] == d) {
				if(output[2] == c && output[3] == a) {
					return 2;
				} else if(output[2] == a && output[3] == c) {
					return 1;
				}
			}
		} else if(output[0] == c) {
			if(output[1] == b) {
				if(output[2] == a && output[3] == d) {
					return 1;
				} else if(output[2] == d && output[3] == a) {
					return 2;
				}
			} else if(output[1] == a) {
				if(output[2] == b && output[3] == d) {
					return 2;
				} else if(output[2] == d && output[3] == b) {
					return 1;
				}
			} else if(output[1] == d) {
				if(output[2] == a && output[3] == b) {
					return 2;
				} else if(output[2] == b && output[3] == a) {
					return 1;
				}
			}
		} else if(output[0] == d) {
			if(output[1] == b) {
				if(output[2] == c && output[3] == a) {
					return 1;
				} else if(output[2] == a && output[3] == c) {
					return 2;
				}
			} else if(output[1] == c) {
				if(output[2] == b && output[3] == a) {
					return 2;
				} else if(output[2] == a && output[3] == b) {
					return 1;
				}
			} else if(output[1] == a) {
				if(output[2] == c && output[3] == b) {
					return 2;
				} else if(output[2] == b && output[3] == c) {
					return 1;
				}
			}
		}
		
		return 0;
	}
	
	
	
	public abstract PropertyValue computeLabel(CombinedSequenceRule c);
	
	
	
	/**
	 * Skips branches with a chain-boundary node at either end, matches a and b in either direction
	 * with equals, and returns the first hit or null when none matches.
	 */
	protected final Branch findBond(List branches, Object a, Object b) {
		for(Iterator i = branches.iterator(); i.hasNext(); ) {
			Branch e;
			
			e = (Branch)i.next();
			if(e.getFirst().isChainBoundary() || e.getSecond().isChainBoundary()) {
				continue;
			}
			if(matchesPair(e, a, b)) {
				return e;
			}
		}
		
		return null;
	}
	
	
	
	private static boolean matchesPair(Branch e, Object a, Object b) {
		SearchNode
			n1, n2;
		
		n1 = e.getFirst();
		n2 = e.getSecond();
		if(a.equals(n1.getValue()) && b.equals(n2.getValue())) {
			return true;
		} else if(a.equals(n2.getValue()) && b.equals(n1.getValue())) {
			return true;
		}
		
		return false;
	}
	
	
	
	/**
	 * Unlike findBond, removes every matching branch, chain-boundary ones included, through the
	 * iterator so the list can be edited while it is walked.
	 */
	protected final void removeBond(List neighbours, Object a, Object b) {
		for(Iterator i = neighbours.iterator(); i.hasNext(); ) {
			Branch
				e;
			
			e = (Branch)i.next();
			if(matchesPair(e, a, b)) {
				i.remove();
			}
		}
	}
	
	
	
	/**
	 * Only the far node (getSecond) is checked; a branch whose first node is a boundary is kept.
	 */
	protected static void removeTerminal(List edges) {
		for(Iterator i = edges.iterator(); i.hasNext(); ) {
			Branch
				e;
			
			e = (Branch)i.next();
			if(e.getSecond().isChainBoundary()) {
				i.remove();
			}
		}
	}
	
	
	
	/**
	 * Returns Unknown unless a subclass overrides it.
	 */
	public PropertyValue computeLabelAt(SearchNode n, ElementKey g, SphereExplorer c) {
		return PropertyValue.Unknown;
	}
}
