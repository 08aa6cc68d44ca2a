/*
 * Matches C(=S) on a hydrogen-free oxygen; its MatchLabel flag is true, not false.
 */
package unnamed;

public final class ThionoateGroup extends FunctionalGroup {

	public ThionoateGroup() {
		super("C(=[SX1])[OH0]", "oxy(thiocarbonyl)", "carbothioate", "thioate");
		this.matchLabel = new MatchLabel(" ", true);
	}
}
