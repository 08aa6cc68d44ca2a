package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class RecursiveSmartsMatcher extends QueryTerm {
	private final String smarts;
	private final SmartsGroupList pattern; 
	
	public RecursiveSmartsMatcher(String smarts) {
		this.smarts = smarts;
		// The pattern is parsed once here, by a parser of its own: a pattern nested in this one
		// is parsed while this parse is under way.
		this.pattern = new SmartsParser().parse(smarts);
	}
	
	@Override
	final public boolean matches(DrawableObject obj) {
		if (!(obj instanceof Atom)) {
			return false;
		}
		Atom atom = (Atom) obj;
		final Molecule mol = atom.getMolecule();
		if (mol == null) {
			return false;
		}
		// Each call searches the atom's whole molecule afresh, so repeated queries repeat that
		// cost.
		final ReactionMatchFinder finder = new ReactionMatchFinder(mol);
		final ArrayList matches = finder.findMatches(pattern);
		for (Iterator iter = matches.iterator(); iter.hasNext();) {
			final HashMap matchAtoms = (HashMap) iter.next();
			// Only matches that map the first atom of the first pattern molecule onto this atom
			// count.
			if (matchAtoms.get(pattern.findFirstMolecule().getAtoms().get(0)) == atom) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final int defaultPriority() {
		return 0;
	}

	@Override
	public final String toString() {
		return "$(" + smarts + ")";
	}
}
