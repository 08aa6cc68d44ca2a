package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class determines the number of rotatable bonds in a molecule, that is,
 * the number of non-ring single bonds between two non-terminal heavy atoms.
 * Bonds next to a triple bond leading to a terminal atom are not counted, and
 * amide, thioamide and sulfonamide matches as well as non-aromatic bonds
 * between aromatic atoms of a matched ortho-substituted biaryl are subtracted.
 */
public final class RotatableBondCount
	extends DescriptorBase
{	
	//  Declare all private static final utility fields
	
	private static final SmartsParser smartsParser;
	
	private static final SmartsGroupList carbonylAmidePattern;
	
	private static final SmartsGroupList thioamidePattern;
	
	private static final SmartsGroupList sulfonamidePattern;
	
	private static final SmartsGroupList biarylPattern;
	
	static
	{
	    smartsParser = new SmartsParser();
		
		carbonylAmidePattern = smartsParser.parse("[CR0X3](=O)[N!H2]");
		
		thioamidePattern = smartsParser.parse("[CR0X3](=S)[N!H2]");
		
		sulfonamidePattern = 
			smartsParser.parse("[SR0X4](=O)(=O)[N!H2]");
		
		biarylPattern = smartsParser.parse
				("a(:aA)(:aA)-a(:aA)(:[a;H1,X2,X3])");
	}
	
	/**
	 * Creates a new rotatable bond count descriptor.
	 */
	public RotatableBondCount()
	{
		super("Rotatable Bond Count");
		
		standardize = true;
	}
	
	//	Declare all protected methods
	
	@Override
	protected final Object compute()
	{
		int                     count;
		boolean                 amidePrev, amideNext;
		ReactionMatchFinder finder;
		
		count = 0;
		
		for(Bond b: molecule.getBonds())
		{
			// Ring bonds and bonds that are not single are never counted.
			if(!b.getRingList().isEmpty()) continue;
			
			if(b.getOrder().getOrderValue() !=
				BondOrder.SINGLE.getOrderValue())
			{
				continue;
			}
			
			// Despite the names, these flags test whether each end has more than one non-hydrogen
			// neighbour.
			amidePrev = !b.getAtom1().getSymbol().equals
				(Element2.HYDROGEN.getElement()) && b.getAtom1().
				getBonds().size() - b.getAtom1().countHydrogenNeighbors() > 1;
			
			amideNext = !b.getAtom2().getSymbol().equals
				(Element2.HYDROGEN.getElement()) && b.getAtom2().
				getBonds().size() - b.getAtom2().countHydrogenNeighbors() > 1;
			
			if(amidePrev && amideNext)
			{
				// The flag is reused here to mean that an end sits next to a triple bond leading
				// to a terminal heavy atom.
				amideNext = false;
			
				if(b.getAtom1().getBonds().size() == 2)
				{
					for(Bond bond: b.getAtom1().getBonds())
					{
						if(bond == b) continue;
				
						if(bond.getOrder().getOrderValue() !=
							BondOrder.TRIPLE.getOrderValue())
						{
							continue;
						}
				
						if(bond.getOtherAtom(b.getAtom1()).getBonds().size() -
							bond.getOtherAtom(b.getAtom1()).
							countHydrogenNeighbors() == 1)
						{
							amideNext = true;
						}
					}
				}
				
				if(b.getAtom2().getBonds().size() == 2)
				{
					for(Bond bond: b.getAtom2().getBonds())
					{
						if(bond == b) continue;
				
						if(bond.getOrder().getOrderValue() !=
							BondOrder.TRIPLE.getOrderValue())
						{
							continue;
						}
				
						if(bond.getOtherAtom(b.getAtom2()).getBonds().size() -
							bond.getOtherAtom(b.getAtom2()).
							countHydrogenNeighbors() == 1)
						{
							amideNext = true;
						}
					}
				}
			
				// A bond is counted only when both ends are non-terminal and neither exclusion
				// applies.
				if(!amideNext) count++;
			}
		}
		
		finder = new ReactionMatchFinder(molecule);
		
		// One is subtracted for each unique amide-type match, whether or not the bond was counted
		// above, so the total can go negative.
		count -= finder.countUniqueMatches(carbonylAmidePattern);
		
		count -= finder.countUniqueMatches(sulfonamidePattern);
		
		count -= finder.countUniqueMatches(thioamidePattern);
		
		//  Mark the atoms of every biaryl match, then exclude non-aromatic
		//  bonds whose two atoms are both aromatic and marked
		
		for(Atom a: molecule.getAtoms()) a.setSelected(false);
		
		for(HashMap<Integer, Atom> map:
			(ArrayList<HashMap<Integer, Atom>>) finder.uniqueMatches(biarylPattern))
		{
			for(Atom a: map.values())
				a.setSelected(true);
		}
		
		// Flags were cleared above, so only atoms in this run's biaryl matches are marked.
		for(Bond b: molecule.getBonds())
		{
			if(b.isAromatic()) continue;
			
			if(!b.getAtom1().isAromatic()) continue;
			
			if(!b.getAtom1().isSelected()) continue;
			
			if(!b.getAtom2().isAromatic()) continue;
			
			if(!b.getAtom2().isSelected()) continue;
			
			count--;
		}
		
		return count;
	}
}
