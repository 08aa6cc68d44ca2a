/*
 * Carboxylate group pattern and names, with a prefix chosen by the neighbouring atom.
 */
package unnamed;

public final class CarboxylateGroup extends FunctionalGroup {

	public CarboxylateGroup () {
		super("C(=O)[OH0!$(O[N])!$(O[P,As,Sb,Bi;v5])]", "oxycarbonyl", 
				"carboxylate", "oate");
		this.matchLabel = new MatchLabel(" ", false);
	}

	@Override
	public final String describePrefix(Atom o, Bond edge) {
		// A null or carbon neighbour gives null; any other atom, such as nitrogen, gives
		// carbonyloxy.
		if (o == null || o.getSymbol().equals(Element2.CARBON.getSymbol()))
			return null;
		else
			return "carbonyloxy";
	}

}
