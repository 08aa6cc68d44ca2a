/*
 * Builds a bond-by-atom matrix: row i is bond i of the bond list, with 1.0 in the columns of its
 * two atoms, found by position in the atom list.
 */
package unnamed;

public final class IncidenceMatrix extends MatrixDescriptor {

	public IncidenceMatrix() {
		super("Incidence Matrix");
	}
	
	@Override
	protected final Object compute() {
		
		Matrix matrix = new Matrix(molecule.getBonds().size(), molecule.getAtoms().size());
		
		Bond bond;
		for (int i = 0; i < molecule.getBonds().size(); i++) {
			bond = molecule.getBonds().get(i);
			
			matrix.set(i, molecule.getAtoms().indexOf(bond.getAtom1()), 1.0);
			matrix.set(i, molecule.getAtoms().indexOf(bond.getAtom2()), 1.0);
		}
		
		return matrix;
	}
}
