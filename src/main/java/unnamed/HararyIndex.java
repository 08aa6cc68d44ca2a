package unnamed;

import javax.measure.unit.Unit;

/**
 * This class implements the Harary Index, that is, the sum of the reciprocals
 * of all the shortest path distances (in bonds) between each pair of heavy
 * atoms in a molecule.
 * 
 * <p>This descriptor is described in Dejan Plav&#353;i&#263;, Sonja Nikoli&#263;,
 * and Nenad Trinajsti&#263;,
 * &quot;On the Harary Index for the Characterization of Chemical Graphs.&quot;
 * <em>J. Math. Chem.</em> <b>12</b>, 235-250 (1993).
 */
public final class HararyIndex
	extends UnitDescriptor
{
	//	Declarations
	
	public static final Reference reference;
	
	private static final DistanceMatrix matrixBuilder;
	
	//  Declare all private static final utility fields
	
	static
	{
		//  Build the reference for this class
		
		reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
		
		reference.addAuthor(new Author("Dejan", "Plav\u0161i\u0107"));
		
		reference.addAuthor(new Author("Sonja", "Nikoli\u0107"));
		
		reference.addAuthor(new Author("Nenad", "Trinajsti\u0107"));
		
		reference.setTitle("On the Harary index for the characterization of chemical graphs");
		
		reference.setVenue("J. Math. Chem.");
		
		reference.setYear(1993);
		
		reference.setVolume(12);
		
		reference.setStartPage(235);
		
		reference.setEndPage(250);
		
		matrixBuilder = new DistanceMatrix();
	}
	
	public HararyIndex()
	{
		super("Harary Index", Unit.ONE);
		
		needsAromatization = true;
	}
	
	//	Declare all protected methods
	
	@Override
	protected final Object compute()
	{
		double                  sum;
		Matrix  solver;
		
		sum = 0.0;
		
		// The matrix is copied so that the DistanceMatrix result is left unchanged for its other
		// users.
		solver = ((Matrix)matrixBuilder.evaluate(molecule)).copy();
		
		for(int row = 0; row < solver.getRowCount(); row++)
		{
			// Only the upper triangle is read, so each pair is counted once and the zero diagonal
			// is skipped.
			for(int col = row + 1; col < solver.getColumnCount(); col++)
				sum += 1.0 / solver.get(row, col);
		}
		
		return sum;
	}
}
