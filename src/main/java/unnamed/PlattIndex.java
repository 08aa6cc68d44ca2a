package unnamed;

/**
 * This class defines Platt's Index (<i>F</i>) as the sum, over all bonds of a
 * molecular graph, of the number of other bonds adjacent to each bond.
 * 
 * <p><b>Reference:</b>
 * John R. Platt. &quot;Prediction of Isomeric Differences in Paraffin
 * Properties.&quot; <em>Journal of Physical Chemistry</em> <b>56</b>,
 * 328-336 (1952).
 */
public final class PlattIndex
	extends DescriptorBase
{
	//	Declarations
	
	public static final Reference reference;
	
	static
	{
		//  Build the reference for this class

		reference = new Reference(ReferenceType.JOURNAL_ARTICLE);

		reference.addAuthor(new Author("John", "R", "Platt"));

		reference.setTitle("Prediction of Isomeric Differences in Paraffin Properties");

		reference.setVenue("J. Phys. Chem.");

		reference.setYear(1952);

		reference.setVolume(56);

		reference.setStartPage(328);
		
		reference.setEndPage(336);
	}
	
	/**
	 * Creates a new Platt Index descriptor.
	 */
	public PlattIndex()
	{
		super("Platt Index");
		
		needsAromatization = true;
	}
	
	//	Declare all protected methods
	
	@Override
	protected final Object compute()
	{
		int     sum;
		
		sum = 0;
		
		for(Bond b: molecule.getBonds())
		{
			sum += b.getAtom1().getBonds().size();
			
			sum += b.getAtom2().getBonds().size();
			
			// Each end's bond count includes this bond itself, so 2 is removed. Example: a bond
			// between degree 3 and degree 2 atoms adds 3.
			sum -= 2;
		}
		
		return sum;
	}
}
