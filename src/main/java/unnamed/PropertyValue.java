package unnamed;

/**
 * A CIP stereo descriptor as a node or edge of the hierarchical digraph carries it: Unknown for
 * none, ns for a center that is not stereogenic, R/S for tetrahedral centers, M/P (m/p pseudo
 * asymmetric) for axes, e/s for pseudo asymmetric centers, E/Z for double bonds (seqCis/seqTrans pseudo asymmetric).
 */
public enum PropertyValue {
	/**
	 * Ordinals follow this declaration order, so reordering changes ordinal() and compareTo
	 * results.
	 */
	Unknown,
	ns,
	R,
	S,
	M,
	P,
	m,
	p,
	e,
	s,
	E,
	Z,
	seqCis,
	seqTrans
}
