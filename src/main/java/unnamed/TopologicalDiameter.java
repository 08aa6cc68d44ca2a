package unnamed;

/**
 * This class finds the topological diameter of a molecule graph. The
 * topological diameter is simply the longest shortest path distance between
 * any two atoms in the molecule.
 */
public final class TopologicalDiameter
	extends DescriptorBase
{
	/**
	 * Creates a new topological diameter descriptor.
	 */
	public TopologicalDiameter()
	{
		super("Topological Diameter");
		
		needsAromatization = true;
	}
	
	//	Declare all protected methods
	
	@Override
	protected final Object compute()
	{
		int                 diameter;
		ShortestDistance    distances;
		
		diameter = 0;
		
		distances = new ShortestDistance();
		
		// Calling calculate sets the helper's molecule, which distance() uses to clear selection
		// flags.
		distances.calculate(molecule);
		
		for(int x = 0; x < molecule.getAtoms().size(); x++)
		{
			// Unconnected pairs return -1, which the max ignores, so a fragmented molecule gives
			// the largest distance within a component.
			for(int y = x + 1; y < molecule.getAtoms().size(); y++)
				diameter = Math.max(diameter, distances.distance
					(molecule.getAtoms().get(x), molecule.getAtoms().get(y)));
		}
		
		return diameter;
	}
}
