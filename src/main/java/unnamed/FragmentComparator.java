/*
 * Orders FaceCluster objects by ascending link count. Ties are broken by the size of the index's
 * first chain when Compound.useRingSize is set; otherwise by the name without locants, with the
 * full name deciding when those match.
 */
package unnamed;

import java.util.Comparator;

final class FragmentComparator implements Comparator {

	/*
	 * (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object,java.lang.Object)
	 */
	@Override
	public final int compare(Object o1, Object o2) {
		final FaceCluster f1 = ((FaceCluster) o1);
		final FaceCluster f2 = ((FaceCluster) o2);

		if (f1.getLinks().size() != f2.getLinks().size()) {
			return f1.getLinks().size() - f2.getLinks().size();
		}

		// When this flag is set, ring size alone settles the tie and names are never compared.
		if (Compound.useRingSize) {
			return ((AtomChain) f1.getIndex().getChains().get(0)).size() - ((AtomChain) f2.getIndex().getChains().get(0)).size();
		}
		final String s1 = Compound.nameWithoutLocants(f1.getIndex());
		final String s2 = Compound.nameWithoutLocants(f2.getIndex());
		if (s1.equals(s2)) {
			return Compound.nameOf(f1.getIndex()).compareTo(Compound.nameOf(f2.getIndex()));
		}

		return s1.compareTo(s2);
	}
}
