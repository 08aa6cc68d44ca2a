/*
 * Sorts paths by their position in a given cluster, so sorted subsets keep that cluster's original
 * order.
 */
package unnamed;

import java.util.Comparator;

final class ClusterOrderComparator implements Comparator {
	private MoleculeCluster order;
	
	ClusterOrderComparator(MoleculeCluster objectOrder) {
		order = objectOrder;
	}
	
	@Override
	public final int compare(Object o1, Object o2) {
		FreehandPath p1 = (FreehandPath)o1;
		FreehandPath p2 = (FreehandPath)o2;
		
		return order.indexOf(p1) - order.indexOf(p2);
	}
}
