/*
 * Fills a symmetric atom-by-atom matrix with the longest path length between each atom pair, as
 * reported by LongestDistance. Each unordered pair is computed once and mirrored into both cells,
 * and the diagonal is never written.
 */
package unnamed;

public final class DetourMatrix extends MatrixDescriptor {
	
	public final static Reference bookReference = new Reference(ReferenceType.JOURNAL_ARTICLE);
	
	static {
		bookReference.addAuthor(new Author("Nenad", "Trinajstić"));
		bookReference.addAuthor(new Author("Sonja", "Nikolić"));
		bookReference.addAuthor(new Author("Bono", "Lučić"));
		bookReference.addAuthor(new Author("Dragan", "Amić"));
		bookReference.addAuthor(new Author("Zlatko", "Mihalić"));
		bookReference.setTitle("The Detour Matrix in Chemistry");
		bookReference.setVenue("J. Chem. Inf. Comput. Sci.");
		bookReference.setYear(1997);
		bookReference.setVolume(37);
		bookReference.setStartPage(631);
		bookReference.setEndPage(638);
	}

	public DetourMatrix() {
		super("Detour Matrix");
	}
	
	@Override
	protected final Object compute() {
		
		Matrix matrix = new Matrix(molecule.getAtoms().size(), molecule.getAtoms().size());
		LongestDistance ld = new LongestDistance();
		// Bound once so every longestPath call below searches the same molecule.
		ld.setMolecule(molecule);
		int val;
		for (int i = 0; i < molecule.getAtoms().size(); i++) {
			// Starting j at i+1 visits each pair once: four atoms give six pairs, (0,1) through
			// (2,3).
			for (int j = (i+1); j < molecule.getAtoms().size(); j++) {
				val = ld.longestPath(molecule.getAtoms().get(i), molecule.getAtoms().get(j));
				matrix.set(i, j, val);
				matrix.set(j, i, val);
			}
		}
			
		return matrix;
	}
}
