package unnamed;

/**
 * This class finds the Szeged Index, a topological index defined as the sum,
 * over all bonds in the molecule, of the products of the number of atoms in
 * each set for a given bond.
 * 
 * <p>Here <i>n</i><sub>1</sub> is the number of atoms closer
 * to the &quot;left&quot; of the bond (the term is arbitrary; a non-bonded atom
 * on the same side of the bond as atom 1 is considered to be on the left), and
 * <i>n</i><sub>2</sub> is the number of atoms closer to the &quot;right&quot;
 * of the bond (any nonbonded atom on the same side of a bond as atom 2 is
 * considered to be on the right). Atoms equidistant from the two ends of the
 * bond are excluded.
 * 
 * <p><b>Reference:</b>
 * Padmakar V Khadikar, Narayan V Deshpande, Prabhakar P Kale, Andrey Dobrynin,
 * Ivan Gutman, and Gyula D&ouml;m&ouml;t&ouml;r. &quot;The Szeged Index and an
 * Analogy with the Wiener Index.&quot; <em>Journal of Chemical Information and
 * Computer Sciences</em> <b>35</b>, 547-550 (1995).
 */
public final class SzegedIndex
	extends DescriptorBase
{
	//	Declarations
	
	public static final Reference reference;
	
	private static final DistanceMatrix matrixBuilder;
	
	//  Declare all private static final utility fields
	
	static
	{
		//  Build the reference for this class
		
		reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
		
		reference.addAuthor(new Author("Padmakar", "V", "Khadikar"));
		
		reference.addAuthor(new Author("Narayan", "V", "Deshpande"));
		
		reference.addAuthor(new Author("Prabhakar", "P", "Kale"));
		
		reference.addAuthor(new Author("Andrey", "Dobrynin"));
		
		reference.addAuthor(new Author("Ivan", "Gutman"));
		
		reference.addAuthor(new Author("Gyula", "D\u00F6m\u00F6t\u00F6r"));
		
		reference.setTitle("The Szeged Index and an Analogy with the Wiener Index");
		
		reference.setVenue("J. Chem. Inf. Comput. Sci.");
		
		reference.setYear(1995);
		
		reference.setVolume(35);
		
		reference.setStartPage(547);
		
		reference.setEndPage(550);
		
		matrixBuilder = new DistanceMatrix();
	}
	
	/**
	 * Creates a new Szeged Index descriptor.
	 */
	public SzegedIndex()
	{
		super("Szeged Index");
		
		needsAromatization = true;
	}
	
	//	Declare all protected methods
	
	@Override
	protected final Object compute()
	{
		int                 npup, nlow;
		int                 index;
		Matrix  matrix;
		
		index = 0;
		
		matrix = (Matrix)matrixBuilder.evaluate(molecule);
		
		for(Bond b: molecule.getBonds())
		{
			npup = nlow = 0;
			
			int                 row, col;
			
			// indexOf is linear, but it gives the matrix row and column of the bond's ends.
			row = molecule.getAtoms().indexOf(b.getAtom1());
			
			col = molecule.getAtoms().indexOf(b.getAtom2());
			
			for(int a = 0; a < molecule.getAtoms().size(); a++)
			{
				//  Only these contribute to the sum
				
				if(matrix.get(a, row) != matrix.get(a, col))
				{
					if(matrix.get(a, row) < matrix.get(a, col))
						npup++;
					
					else nlow++;
				}
			}
			
			// Example: the middle bond of butane splits 2 and 2, adding 4. Hydrogens are counted
			// if they are in the atom list.
			index += npup*nlow;
		}
		
		return index;
	}
}
