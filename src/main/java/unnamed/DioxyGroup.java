/*
 * Functional group matching two bonded hydrogen-free oxygens, named dioxy.
 */
package unnamed;

public final class DioxyGroup extends FunctionalGroup {

	public DioxyGroup() {
		super("[OH0][OH0]", "dioxy", null, null);
	}
}
