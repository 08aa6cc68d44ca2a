package unnamed;

/**
 * The graph reductions offered in the Graph Reduction menu. R0 empties a graph left with a single
 * vertex, R1 removes the vertices of degree one (once, or repeated until none are left), R2
 * contracts each open chain of degree-two vertices into one edge; the combined kinds repeat their
 * steps until the graph no longer changes.
 */
public enum GraphReductionType {
	R0("R0: Remove Single Vertex"),
	R1("R1: Remove Pendant Vertices"),
	R1_REPEAT("R1: Remove Pendant Vertices (Repeated)"),
	R01("R0 + R1 (Repeated)"),
	R2("R2: Contract Degree-Two Vertices"),
	R012("R0 + R1 + R2 (Repeated)");

	private final String name;

	GraphReductionType(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	/**
	 * Applies this reduction to the simplifier's copy of the molecule.
	 */
	public final void select(GraphSimplifier simplifier) {
		switch (this) {
		case R0:
			simplifier.clearSingleVertex();
			break;
		case R1:
			simplifier.pruneDanglingVertices(false);
			break;
		case R1_REPEAT:
			simplifier.pruneDanglingVertices(true);
			break;
		case R01:
			// R0 comes after the pruning, so a graph pruned down to one vertex is emptied as well.
			simplifier.pruneDanglingVertices(true);
			simplifier.clearSingleVertex();
			break;
		case R2:
			simplifier.contractDegreeTwo();
			break;
		case R012:
			// Size counts atoms plus bonds. The loop repeats R1 and R2 until one pass leaves that
			// count unchanged, and it also stops once the graph is null.
			int size;
			do {
				size = simplifier.getGraph() == null ? 0 : simplifier.getGraph().getAtoms().size() + simplifier.getGraph().getBonds().size();
				simplifier.pruneDanglingVertices(true);
				simplifier.contractDegreeTwo();
			} while (simplifier.getGraph() != null && simplifier.getGraph().getAtoms().size() + simplifier.getGraph().getBonds().size() != size);
			// R0 runs once after the loop, so a graph pruned and contracted down to one vertex is
			// emptied too.
			simplifier.clearSingleVertex();
			break;
		}
	}
}
