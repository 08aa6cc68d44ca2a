/*
 * Computes the Laplacian as the degree matrix minus the unweighted adjacency matrix, so each
 * diagonal cell holds the atom's bond count and each bonded pair gets -1. A molecule that reports
 * itself empty skips this and gets the freshly sized matrix.
 */
package unnamed;

public final class LaplacianMatrix extends MatrixDescriptor {

	private static final AdjacencyMatrix adjacency = new AdjacencyMatrix(false);
	public final static Reference bookReference = new Reference(ReferenceType.JOURNAL_ARTICLE);
	
	static {
		bookReference.addAuthor(new Author("Nenad", "Trinajstić"));
		bookReference.addAuthor(new Author("Darko", "Babić"));
		bookReference.addAuthor(new Author("Sonja", "Nikolić"));
		bookReference.addAuthor(new Author("Dejan", "Plavšić"));
		bookReference.addAuthor(new Author("Dragan", "Amić"));
		bookReference.addAuthor(new Author("Zlatko", "Mihalić"));
		bookReference.setTitle("The Laplacian Matrix in Chemistry");
		bookReference.setVenue("J. Chem. Inf. Comput. Sci.");
		bookReference.setYear(1994);
		bookReference.setVolume(34);
		bookReference.setStartPage(368);
		bookReference.setEndPage(376);
	}
	
	public LaplacianMatrix() {
		super("Laplacian Matrix");
	}
	
	@Override
	protected final Object compute() {
		
		Matrix matrix = new Matrix(molecule.getAtoms().size(), molecule.getAtoms().size());
		
		if (!molecule.isEmpty()) {
			
			// degree matrix minus adjacency matrix
			for (int i = 0; i < molecule.getAtoms().size(); i++) matrix.set(i,i, molecule.getAtoms().get(i).getBonds().size());
			// Worked example: for a chain A-B-C the degrees 1, 2, 1 minus the adjacency give rows
			// [1,-1,0], [-1,2,-1], [0,-1,1]; degrees count bonds, not orders, matching the
			// unweighted adjacency.
			matrix = matrix.subtract((Matrix) adjacency.evaluate(molecule));
			
		}
		
		return matrix;
	}
}
