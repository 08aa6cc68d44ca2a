package unnamed;

import java.util.ArrayList;

/**
 * This class finds the shortest path distance in bonds between two atoms in
 * a molecule graph. This descriptor is independent of bond order, but is not
 * geometrical -- it is topological in nature. For instance, the shortest
 * distance in bonds between two atoms on opposite sides of a six-membered ring
 * would be <i>three</i> regardless of the ring's conformational status.
 */
public final class ShortestDistance
	extends DescriptorBase
{
	/**
	 * Creates a new shortest distance descriptor.
	 */
	public ShortestDistance()
	{
		super("Shortest Distance");
	}
	
	//  Declare all public methods
	
	/**
	 * Finds the shortest distance between two atoms in a molecule. Unlike
	 * Dijkstra's algorithm, each hop has a length of <i>one</i>. Also, unlike
	 * Dijkstra's algorithm, a provisional distance is not maintained; instead
	 * the distance is cleanly broken out into a search depth.
	 * 
	 * @param start The starting atom.
	 * @param end The ending atom.
	 * @return The distance, or -1 if there is no possible connection.
	 */
	public final Integer distance(Atom start, Atom end)
	{
		int                             level;
		ArrayList<Atom>           atomSearch, atomSearchNext;
		boolean                         unexhausted;
		
		// An atom is at distance 0 from itself. This returns before the molecule checks, even for
		// an atom with no molecule.
		if(start == end) return 0;
		
		if(start.getMolecule() == null || end.getMolecule() == null)
		{
			valid = false;
			
			return -1;
		}
		
		if(start.getMolecule() != end.getMolecule())
		{
			valid = false;
			
			return -1;
		}
		
		level = -1;
		
		unexhausted = true;
		
		// Selection is cleared on the descriptor's molecule, which is not checked against the
		// atoms' own molecule.
		for(Atom a: molecule.getAtoms())
			a.setSelected(false);
		
		atomSearch = new ArrayList<Atom>();
		
		atomSearchNext = new ArrayList<Atom>();
		
		atomSearch.add(start);
		
		start.setSelected(true);
		
		do
		{
			level++;
			
			for(Atom a: atomSearch)
			{
				for(Bond b: a.getBonds())
				{
					if(b.getOtherAtom(a) == end)
					{
						unexhausted = false;
						
						// The end is one bond beyond the current level, hence the extra increment
						// before the search stops.
						level++;
						
						break;
					}
					
					else if(!b.getOtherAtom(a).isSelected())
					{
						atomSearchNext.add(b.getOtherAtom(a));
						
						b.getOtherAtom(a).setSelected(true);
					}
				}
				
				if(!unexhausted) break;
			}
			
			atomSearch.clear();
			
			atomSearch.addAll(atomSearchNext);
			
			atomSearchNext.clear();
		}
		while(unexhausted && !atomSearch.isEmpty());
		
		// When the frontier empties without reaching the end, the atoms are unconnected; the
		// result is -1 and valid is cleared.
		if(unexhausted) level = -1;
		
		if(level == -1) valid = false;
		
		return level;
	}
	
	//	Declare all protected methods
	
	@Override
	protected final Object compute()
	{
		int         result;
		
		result = 0;
		
		// Only the first two atoms are measured; fewer than two atoms give 0.
		if(molecule.getAtoms().size() > 1)
			result = distance
				(molecule.getAtoms().get(0), molecule.getAtoms().get(1));
	
		return result;
	}
}
