/*
 * Dithiocarboxylate group pattern and names, with a prefix chosen by the neighbouring atom.
 */
package unnamed;

public final class DithiocarboxylateGroup extends FunctionalGroup {

	public DithiocarboxylateGroup() {
		super("C(=[SX1])[SH0]", "thio)thiocarbonyl", "carbodithioate", "dithioate");
		this.matchLabel = new MatchLabel(" ", false);
	}

	@Override
	public final String describePrefix(Atom o, Bond edge) {
		// A null or carbon neighbour gives null; any other atom gives thiocarbonylthio.
		if (o == null || o.getSymbol().equals(Element2.CARBON.getSymbol()))
			return null;
		else
			return "thiocarbonylthio";
	}
	
}
