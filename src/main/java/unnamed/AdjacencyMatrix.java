/*
 * Builds a square atom-by-atom matrix with a mirrored entry pair per bond, holding the bond order
 * value when weighted and 1.0 otherwise; indices follow the atom list order and unbonded pairs are
 * never written.
 */
package unnamed;

public final class AdjacencyMatrix extends MatrixDescriptor {

	private boolean weighted = false;
	public AdjacencyMatrix(boolean weighted) {
		super("Adjacency Matrix");
		this.weighted = weighted;
	}
	
	@Override
	protected final Object compute() {
		
		Matrix matrix = new Matrix(molecule.getAtoms().size(), molecule.getAtoms().size());
		
		int a1, a2;
		for (Bond bond : molecule.getBonds()) {
			a1 = molecule.getAtoms().indexOf(bond.getAtom1());
			a2 = molecule.getAtoms().indexOf(bond.getAtom2());
			
			matrix.set(a1, a2, weighted ? bond.getOrder().getOrderValue() : 1.0);
			matrix.set(a2, a1, weighted ? bond.getOrder().getOrderValue() : 1.0);
		}
			
		return matrix;
	}
}
