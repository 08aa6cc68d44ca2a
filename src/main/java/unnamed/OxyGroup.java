/*
 * Functional group matching a single hydrogen-free oxygen, named oxy.
 */
package unnamed;

public final class OxyGroup extends FunctionalGroup {

	public OxyGroup() {
		super("[OH0]", "oxy", null, null);
	}
}
