package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;

import javax.measure.unit.Unit;

/**
 * This class computes the chi molecular connectivity index of a given order,
 * based either on the heavy-atom degree of each atom or on its valence term.
 */
public final class ChiMolecularConnectivityIndex
	extends UnitDescriptor
{
	//	Declarations
	
	private boolean valence = false;
	
	private int order = 0;
	
	public static final Reference reference;
	
	static
	{
		//  Build the reference for this class
		
		reference = new Reference(ReferenceType.BOOK);
		
		reference.addAuthor(new Author("L", "B", "Kier"));
		
		reference.addAuthor(new Author("L", "H", "Hall"));
		
		reference.setTitle("Molecular Connectivity in Structure-Activity Analysis");
		
		reference.setVenue("Wiley");
		
		reference.setPlace("New York");
		
		reference.setYear(1986);
	}

	public ChiMolecularConnectivityIndex(
		final int order,
		final boolean valence)
	{
		super("Chi Molecular Connectivity Index", Unit.ONE);
		
		this.order = order;
		
		this.valence = valence;
	}
	
	//	Declare all private static methods
	
	private static int nonHydrogenDegree(Atom atom)
	{
		return atom.getBonds().size() - atom.countHydrogenNeighbors();
	}
	
	private static double valenceTerm(Atom atom)
	{
		Element2    element;
		int[]           counts;
		double          value;
		
		element = ElementRegistry.bySymbol.get(atom.getSymbol());
		
		counts = element.getElectronCounts();
		
		value = 0.0;
		
		//  Take the last non-zero entry among the first seven
		
		for(int shell = 0; shell < 7; shell++)
		{
			// Only the leading run of positive counts is read, so a zero shell ends the scan and
			// later shells are ignored.
			if(counts[shell] <= 0) break;
			
			value = counts[shell];
		}
		
		// Implicit hydrogens are subtracted here, drawn ones in each return.
		value -= atom.getImplicitHydrogens();
		
		// Elements heavier than fluorine divide the valence count by the electrons outside it, Z
		// minus that count minus one.
		if(element.getAtomicNumber() > Element2.FLUORINE.getAtomicNumber())
			return (value - atom.countHydrogenNeighbors())/
				(element.getAtomicNumber() - (value + atom.getImplicitHydrogens()) - 1.0);
		
		else
			return value - atom.countHydrogenNeighbors();
	}
	
	//	Declare all protected methods
	
	@Override
	protected final Object compute()
	{
		double  index;
		
		index = 0.0;
		
		// Order zero sums one over the square root of each heavy atom's term, so an atom whose
		// term is zero gives an infinite index.
		if(order == 0)
		{
			for(Atom a : molecule.getAtoms())
			{
				if(a.getSymbol().equals(Element2.HYDROGEN.getElement()))
					continue;
				
				index += 1.0/Math.sqrt
					(valence? valenceTerm(a): nonHydrogenDegree(a));
			}
		}
		
		else
		{
			double[]   values = new double[molecule.getAtoms().size()];
			ArrayDeque<ArrayList<Atom>>   paths;
			ArrayList<Atom>               fragment, path;
			Atom                    atom;
			
			for(int a = 0; a < molecule.getAtoms().size(); a++)
			{
				atom = molecule.getAtoms().get(a);
				
				// Indices are overwritten on every atom so that values[] and the path ordering
				// below can both be keyed by list position.
				atom.setIndex(a);
				
				values[a] = valence? valenceTerm(atom):
					nonHydrogenDegree(atom);
			}
			
			//  Enumerate heavy-atom paths of the given order; each path is
			//  counted once by requiring its first atom to have the lower index
			
			for(int a = 0; a < molecule.getAtoms().size(); a++)
			{
				atom = molecule.getAtoms().get(a);
				
				if(atom.getSymbol().equals(Element2.HYDROGEN.getElement()))
					continue;
			
				paths = new ArrayDeque<ArrayList<Atom>>();
				
				path = new ArrayList<Atom>(1);
				
				path.add(atom);
				
				paths.offer(path);
			
				while(!paths.isEmpty())
				{
					path = paths.poll();
				
					for(Bond bond : path.get(path.size() - 1).getBonds())
					{
						atom = bond.getOtherAtom
							(path.get(path.size() - 1));
						
						if(atom.getSymbol().equals
							(Element2.HYDROGEN.getElement()))
						{
							continue;
						}
						
						// An atom already on the path is skipped, so paths never revisit an atom
						// and ring closures are not counted.
						if(path.contains(atom)) continue;
						
						fragment = new ArrayList<Atom>(path.size() + 1);
						
						fragment.addAll(path);
						
						fragment.add(atom);
						
						if(fragment.size() == order + 1)
						{
							// A path is found from both ends; keeping only the one whose start has
							// the lower index counts it once. For order 1 each bond adds
							// 1/sqrt(d1*d2).
							if(fragment.get(0).getIndex() < atom.getIndex())
							{
								double  term;
								
								term = 1.0;
								
								for(Atom fragAtom : fragment)
									term *= values[fragAtom.getIndex()];
								
								index += 1.0/Math.sqrt(term);
							}
						}
						
						else paths.offer(fragment);
					}
				}
			}
		}
		
		return index;
	}
}
