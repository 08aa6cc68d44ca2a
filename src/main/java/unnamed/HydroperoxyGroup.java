/*
 * Functional group matching an O-OH unit; isSpecial is overridden to return true.
 */
package unnamed;

public final class HydroperoxyGroup extends FunctionalGroup {

	public HydroperoxyGroup() {
		super("[OH0][OH1]", "hydroperoxy", " hydroperoxide", null);
	}

	@Override
	public final boolean isSpecial() {
		return true;
	}
}
