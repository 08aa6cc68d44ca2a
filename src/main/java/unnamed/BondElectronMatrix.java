/*
 * Builds a bond-electron matrix: the weighted adjacency matrix supplies bond order values off the
 * diagonal, and compute then overwrites each diagonal cell with that atom's free-electron count.
 * Resonance checking is switched on in the constructor.
 */
package unnamed;

public final class BondElectronMatrix extends MatrixDescriptor {
	private static final AdjacencyMatrix adjacency = new AdjacencyMatrix(true);
	public final static Reference bookReference = new Reference(ReferenceType.JOURNAL_ARTICLE);
	
	static {
		bookReference.addAuthor(new Author("James", "Dugundji"));
		bookReference.addAuthor(new Author("Ivar", "Ugi"));
		bookReference.setTitle("An algebraic model of constitutional chemistry as a basis for chemical computer programs");
		bookReference.setVenue("Topics Curr. Chem.");
		bookReference.setYear(1973);
		bookReference.setVolume(39);
		bookReference.setStartPage(19);
		bookReference.setEndPage(64);
	}
	
	public BondElectronMatrix() {
		super("Bond Electron Matrix");
		this.needsResonanceCheck = true;
	}
		
	@Override
	protected final Object compute() {

		Matrix matrix = (Matrix) adjacency.evaluate(molecule);
		Atom atom;
		float freeElectrons;
		for (int i = 0; i < molecule.getAtoms().size(); i++) {
			atom = molecule.getAtoms().get(i);
			
			freeElectrons = 0;
			// Worked example: a carbonyl oxygen with 6 valence electrons, bond order sum 2 and no
			// implicit hydrogens gives 6 - 2 - 0 = 4; a symbol missing from the registry leaves 0.
			if (ElementRegistry.bySymbol.containsKey(atom.getSymbol())) freeElectrons = ElementRegistry.bySymbol.get(atom.getSymbol()).getValenceElectrons() - atom.getBondOrderSum() - atom.getImplicitHydrogens() ;
			
			matrix.set(i,i,freeElectrons);
		}
		
		return matrix;
	}
}
