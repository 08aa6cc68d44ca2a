/*
 * Orders boundary vertices by the clusters they touch other than the fragment being tie-broken.
 * Each side's remaining clusters are sorted with Compound.ringComparator, and the names of the
 * first clusters are compared in descending order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 
 * @brief  A comparator for neighbour vertices (i.e. a potential tie break). The fragment being tiebroken is
 * excluded from the ordering calculation.
 *
 */
final class NeighborComparator implements Comparator {
	private final FaceCluster fragment;

	public NeighborComparator(final FaceCluster fragment) {
		this.fragment = fragment;
	}

	/*
	 * (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object,java.lang.Object)
	 */
	@Override
	public final int compare(final Object o1, final Object o2) {
		final BoundaryVertex v1 = ((BoundaryVertex) o1);
		final BoundaryVertex v2 = ((BoundaryVertex) o2);

		if (v1 == v2){
			return 0;
		}

		final ArrayList n1 = new ArrayList(v1.getClusters());
		final ArrayList n2 = new ArrayList(v2.getClusters());

		// remove drops only the first occurrence of fragment. Each vertex must still hold at least
		// one other cluster, or get(0) below throws IndexOutOfBoundsException.
		n1.remove(this.fragment);
		n2.remove(this.fragment);

		Collections.sort(n1, Compound.ringComparator);
		Collections.sort(n2, Compound.ringComparator);

		final String s1 = Compound.nameWithoutLocants(((FaceCluster) n1.get(0)).getIndex());
		final String s2 = Compound.nameWithoutLocants(((FaceCluster) n2.get(0)).getIndex());

		if (s1.equals(s2)) {
			return Compound.nameOf(((FaceCluster) n2.get(0)).getIndex()).compareTo(Compound.nameOf(((FaceCluster) n1.get(0)).getIndex()));
		}
		// The operands are swapped relative to ascending order, here and in the tie-break above,
		// so the alphabetically later name sorts first.
		return s2.compareTo(s1);
	}
}
