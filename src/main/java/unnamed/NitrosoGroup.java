/*
 * Nitroso group: trivalent nitrogen double-bonded to a terminal oxygen; prefix only.
 */
package unnamed;

public final class NitrosoGroup extends FunctionalGroup {
	
	public NitrosoGroup() {
		super("[NX2v3]=[OX1]", "nitroso", null, null);
	}
}
