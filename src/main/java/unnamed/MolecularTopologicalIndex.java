package unnamed;

/**
 * This class calculates the Molecular Topological Index. Every distance of
 * one in the topological distance matrix is replaced by two, the matrix is
 * multiplied by the vector holding the number of bonds of each atom, and the
 * entries of the resulting vector are summed and rounded.
 * 
 * <p><b>Reference:</b>
 * Harry P. Schultz. &quot;Topological Organic Chemistry. 1. Graph Theory and
 * Topological Indices of Alkanes.&quot; <em>Journal of Chemical Information and
 * Computer Sciences</em> <b>29</b>, 227-228 (1989).
 */
public final class MolecularTopologicalIndex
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
		
		reference.addAuthor(new Author("Harry", "P", "Schultz"));
		
		reference.setTitle("Topological Organic Chemistry. 1. Graph Theory and Topological Indices of Alkanes");
		
		reference.setVenue("J. Chem. Inf. Comput. Sci.");
		
		reference.setYear(1989);
		
		reference.setVolume(29);
		
		reference.setStartPage(227);
		
		reference.setEndPage(228);
		
		matrixBuilder = new DistanceMatrix();
	}
	
	/**
	 * Creates a new Molecular Topological Index descriptor.
	 */
	public MolecularTopologicalIndex()
	{
		super("Molecular Topological Index");
		
		needsAromatization = true;
	}
	
	//	Declare all protected methods
	
	@Override
	protected final Object compute()
	{
		Matrix      distance;
		HomogeneousPoint            connections;
		HomogeneousPoint            results;
		double                      sum;
		Matrix      product;
		
		// An empty molecule returns the Integer 0 before the matrix is built.
		if(molecule.isEmpty()) return 0;
		
		distance = (Matrix)matrixBuilder.evaluate(molecule);
		
		//  Replace every distance of 1 with 2
		
		for(int row = 0; row < distance.getRowCount(); row++)
		{
			// This rewrites the matrix returned by the builder in place, and the product below
			// uses the rewritten values.
			for(int col = 0; col < distance.getColumnCount(); col++)
			{
				if(distance.get(row, col) == 1.0)
					distance.set(row, col, 2.0);
			}
		}
		
		connections = new HomogeneousPoint(molecule.getAtoms().size());
		
		for(int a = 0; a < connections.size(); a++)
		{
			// Degree counts every bond, hydrogens included.
			connections.set(a, molecule.getAtoms().get(a).getBonds().size());
		}
		
		product = distance.multiply(connections);
		
		results = new HomogeneousPoint(product);
		
		sum = 0.0;
		
		for(int a = 0; a < results.size(); a++)
			sum += results.get(a);
		
		// Example: for propane's three carbons, D with 1s doubled is [[0,2,2],[2,0,2],[2,2,0]],
		// and degrees (1,2,1) give 4+4+4 = 12.
		return (int)Math.round(sum);
	}
}
