package unnamed;

import java.util.ArrayList;

import javax.measure.unit.Unit;

/**
 * This class finds the ratio of atoms that belong to the molecular framework
 * (the atoms left after terminal chains are stripped away) to the number of
 * framework atoms plus the stripped non-hydrogen atoms.
 * 
 * <p><b>Reference:</b>
 * Yidong Yang, Hongming Chen, Ingemar Nilsson, Sorel Muresan, and
 * Ola Engkvist. &quot;Investigation of the Relationship between Topology and
 * Selectivity for Druglike Molecules.&quot; <em>Journal of Medicinal
 * Chemistry</em> <b>53</b>, 7709-7714 (2010).
 */
public final class FractionMolecularFramework
	extends UnitDescriptor
{
	public static final Reference reference;
	
	static
	{
		//  Build the reference for this class
		
		reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
		
		reference.addAuthor(new Author("Yidong", "Yang"));
		
		reference.addAuthor(new Author("Hongming", "Chen"));
		
		reference.addAuthor(new Author("Ingemar", "Nilsson"));
		
		reference.addAuthor(new Author("Sorel", "Muresan"));
		
		reference.addAuthor(new Author("Ola", "Engkvist"));
		
		reference.setTitle("Investigation of the Relationship between Topology and Selectivity for Druglike Molecules");
		
		reference.setVenue("J. Med. Chem.");
		
		reference.setYear(2010);
		
		reference.setVolume(53);
		
		reference.setStartPage(7709);
		
		reference.setEndPage(7714);
	}
	
	/**
	 * Creates a new fraction molecular framework descriptor. 
	 */
	public FractionMolecularFramework()
	{
		super("Fraction Molecular Framework", Unit.ONE);
	}
	
	//	Declare all protected methods
	
	@Override
	protected final Object compute()
	{
		int                             atomCount;
		boolean                         repeat;
		ArrayList<Atom>           frameworkAtoms;
		
		// Selection flags are shared state on the atoms, so they are cleared before the peeling
		// starts.
		for(Atom a: molecule.getAtoms())
			a.setSelected(false);
		
		frameworkAtoms = new ArrayList<Atom>(molecule.getAtoms().size());
		
		//  Repeatedly mark atoms with exactly one unmarked neighbour, which
		//  strips the terminal chains
		
		repeat = true;
		
		// Each pass can expose new terminal atoms, so passes repeat until one of them marks
		// nothing.
		while(repeat)
		{
			repeat = false;
			
			for(Atom a: molecule.getAtoms())
			{
				if(a.isSelected()) continue;
				
				atomCount = 0;
				
				for(Bond b: a.getBonds())
					if(!b.getOtherAtom(a).isSelected()) atomCount++;
				
				// Atoms with zero unmarked neighbours, such as isolated atoms or the last atom of
				// a chain, are never marked.
				if(atomCount == 1)
				{
					a.setSelected(true);
							
					repeat = true;
							
					frameworkAtoms.add(a);
				}
			}
		}
		
		// atomCount is reused to count the heavy atoms among the stripped ones; stripped hydrogens
		// are left out of the denominator.
		atomCount = 0;
		
		for(Atom a: frameworkAtoms)
			if(!a.getSymbol().equals(Element2.HYDROGEN.getElement()))
				atomCount++;
		
		// Example: for 10 atoms with 4 stripped, 3 of them heavy, the result is 6/(6+3) = 0.667.
		// If every atom is stripped and none is heavy, this is 0/0 and gives NaN.
		return (double)(molecule.getAtoms().size() - frameworkAtoms.size())/
			(double)(molecule.getAtoms().size() - frameworkAtoms.size() +
			atomCount);
	}
}
