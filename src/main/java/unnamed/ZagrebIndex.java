package unnamed;

/**
 * This class finds the Zagreb Indices for a given molecule. Zagreb Indices are
 * of two types: the first and second Zagreb indices, or <b>M</b><sub>1</sub>
 * and <b>M</b><sub>2</sub>, respectively. The first is the sum of the squared
 * number of bonds of every atom, and the second is the sum, over all bonds, of
 * the product of the numbers of bonds of the two bonded atoms.
 * 
 * <p><b>Reference:</b>
 * Kinkar Ch Das, Ivan Gutman, and Bo Zhou. &quot;New upper bounds on Zagreb
 * indices.&quot; <em>J. Math. Chem.</em> <b>46</b>, 514-521 (2009).
 */
public final class ZagrebIndex
	extends DescriptorBase
{
	//	Declarations
	
	private final int order;
	
	public static final Reference reference;
	
	static
	{
		//  Build the reference for this class
		
		reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
		
		reference.addAuthor(new Author("Kinkar", "Ch", "Das"));
		
		reference.addAuthor(new Author("Ivan", "Gutman"));
		
		reference.addAuthor(new Author("Bo", "Zhou"));
		
		reference.setTitle("New upper bounds on Zagreb indices");
		
		reference.setVenue("J. Math. Chem.");
		
		reference.setYear(2009);
		
		reference.setVolume(46);
		
		reference.setStartPage(514);
		
		reference.setEndPage(521);
	}

	/**
	 * Creates a new Zagreb Index descriptor.
	 * 
	 * @param order If 1 or 2, creates a Zagreb Index of the specified order.
	 */
	public ZagrebIndex(final int order)
	{
		super("Zagreb Index");
		
		this.order = order;
		
		needsAromatization = true;
	}
	
	//	Declare all protected methods
	
	@Override
	protected final Object compute()
	{
		int     zagreb;
		
		zagreb = 0;
		
		// Any order other than 1 or 2 returns 0.
		if(order == 1)
		{
			for(Atom a: molecule.getAtoms())
				zagreb += Math.pow(a.getBonds().size(), 2.0);
		}
		
		else if(order == 2)
		{
			for(Bond b: molecule.getBonds())
				zagreb += b.getAtom1().getBonds().size() *
					b.getAtom2().getBonds().size();
		}
			
		return zagreb;
	}
}
