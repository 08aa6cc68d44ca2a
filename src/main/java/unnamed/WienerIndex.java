package unnamed;

import java.util.ArrayList;

/**
 * This class finds the carbon-atom based Wiener Index of a molecule, that is,
 * the sum of the shortest path distances in bonds between every pair of
 * carbon atoms.
 * 
 * <p><b>Reference:</b>
 * Harry Wiener. &quot;Structural Determination of Paraffin Boiling Points.&quot;
 * <em>J. Am. Chem. Soc.</em> <b>69</b>, 17-20 (1947).
 */
public final class WienerIndex
	extends DescriptorBase
{
	//	Declarations
	
	public static final Reference reference;
	
	static
	{
		//  Build the reference for this class
		
		reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
		
		reference.addAuthor(new Author("Harry", "Wiener"));
		
		reference.setTitle("Structural Determination of Paraffin Boiling Points");
		
		reference.setVenue("J. Am. Chem. Soc.");
		
		reference.setYear(1947);
		
		reference.setVolume(69);
		
		reference.setStartPage(17);
		
		reference.setEndPage(20);
	}
	
	/**
	 * Creates a new Wiener Index descriptor.
	 */
	public WienerIndex()
	{
		super("Weiner Index");
		
		needsAromatization = true;
	}
	
	//	Declare all protected methods
	
	@Override
	protected final Object compute()
	{
		ArrayList<Atom>           searchDepth;
		int                             distance;
		ArrayList<Atom>           pushList;
		int                             sum;
		
		sum = 0;
		
		//  Run a breadth-first search from every carbon atom, adding the
		//  depth at which each other carbon atom is reached
		
		for(Atom a: molecule.getAtoms())
		{
			if(!a.getSymbol().equals(Element2.CARBON.getElement())) continue;
			
			// Flags are reset for every source atom, because each search marks atoms as visited.
			for(Atom a2: molecule.getAtoms()) a2.setSelected(false);
			
			a.setSelected(true);
			
			searchDepth = new ArrayList<Atom>();
			
			searchDepth.add(a);
			
			distance = 1;
			
			while(!searchDepth.isEmpty())
			{
				pushList = new ArrayList<Atom>();
				
				for(Atom a2: searchDepth)
				{
					for(Bond b2: a2.getBonds())
					{
						// Non-carbon atoms are walked through but add nothing to the sum, so
						// distances through heteroatoms still count.
						if(!b2.getOtherAtom(a2).isSelected())
						{
							b2.getOtherAtom(a2).setSelected(true);
							
							pushList.add(b2.getOtherAtom(a2));
							
							if(b2.getOtherAtom(a2).getSymbol().equals
								(Element2.CARBON.getElement()))
							{
								sum += distance;
							}
						}
					}
				}
				
				searchDepth = pushList;
				
				distance++;
			}
		}
		
		//  Divide by two since every pair was counted from both ends
		
		return sum/2;
	}
}
