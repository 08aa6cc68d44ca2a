/*
 * Fills a symmetric atom-by-atom matrix with shortest-path distances: ShortestDistance runs once
 * over the whole molecule, then each pair with i below j is queried and mirrored into both cells;
 * the diagonal is never written.
 */
package unnamed;

public final class DistanceMatrix extends MatrixDescriptor {
	
	public DistanceMatrix() {
		super("Distance Matrix");
	}
	
	@Override
	protected final Object compute() {
		
		Matrix matrix = new Matrix(molecule.getAtoms().size(), molecule.getAtoms().size());
		ShortestDistance sd = new ShortestDistance();
		sd.calculate(molecule);
		int val;
		for (int i = 0; i < molecule.getAtoms().size(); i++) {
			for (int j = (i+1); j < molecule.getAtoms().size(); j++) {
				val = sd.distance(molecule.getAtoms().get(i), molecule.getAtoms().get(j));
				matrix.set(i, j, val);
				matrix.set(j, i, val);
			}
		}
			
		return matrix;
	}
}
