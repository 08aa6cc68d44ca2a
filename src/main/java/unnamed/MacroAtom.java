package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Macro atom defined as "Name:connectionTable", whose connection table is parsed by a nested
 * SlnParser.
 */
final class MacroAtom
{
	public String name;
	public ArrayList atoms;
	public ArrayList atomIndices;
	public int offset;
	private String connectionTable;
	public boolean failed = false;

	public MacroAtom(SlnParser parser, String data, int offset)
	{
		this.offset = offset;
		StringTokenizer tokenizer = new StringTokenizer(data, ":");

		// Empty tokens are dropped by StringTokenizer, so "A::B" and ":B" also fail this check;
		// name and atoms then stay null.
		if(tokenizer.countTokens() != 2)
		{
			parser.addProblem(new Problem
				("MacroAtom is incorrectly formatted, should be the name and connection table separated by a colon", 0, offset));
			return;
		}
		
		this.name = tokenizer.nextToken();

		// validate name and add a problem if necessary
		for(int i = 0; i < name.length(); i++)
		{
			char c = name.charAt(i);

			// A bad first character may report two problems, one for case and one for the
			// character set.
			if(i == 0 && !Character.isUpperCase(c))
				parser.addProblem(new Problem("MacroAtom names must start with an uppercase letter", 0, offset));

			if(!Character.isLetterOrDigit(c) && c != '_')
				parser.addProblem(new Problem("MacroAtom names can only contain letters, digits and underscores", 0, offset + i));
		}
		
		this.connectionTable = tokenizer.nextToken();
		
		// A fresh parser keeps sub-table problems and atoms apart from the outer parse until they
		// are copied across.
		SlnParser subParser = new SlnParser();

		try(InputSource source = new InputSource(connectionTable))
		{
			subParser.readInput(source);

			// reset the locations of the parsed atoms to the origin
			atoms = subParser.getAtoms();

			for(Atom atom : (ArrayList<Atom>) atoms)
				atom.getLocation().set(0.0F, 0.0F, 0.0F);

			// need to add the errors so that they can be properly modified to reflect their indices correctly
			for(Problem problem : (ArrayList<Problem>) subParser.getProblems())
			{
				// Sub-parser indices are relative to the connection table; e.g. offset 10 and name
				// "Ab" turn index 0 into 13.
				int index = (Integer) problem.getIndices().remove(0);

				// + 1 is for the colon separator
				index += offset + 1;
				index += name.length();

				problem.addIndex(index);
				parser.problems.add(problem);
			}
			
			// if there isn't any valence order list, just add one in atom order
			atomIndices = subParser.valenceOrder;

			// Without a valence order the atoms are used in parse order, e.g. 3 atoms give [0, 1,
			// 2].
			if(atomIndices == null)
			{
				atomIndices = new ArrayList(atoms.size());

				for(int i = 0; i < atoms.size(); i++)
					atomIndices.add(i);
			}
		}
		catch(Exception e)
		{
			parser.addProblem(new Problem("MacroAtom could not be parsed", 0, offset));
			e.printStackTrace();
		}
	}
}
