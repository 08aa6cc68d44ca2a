/*
 * Nitro group matched by a charge-separated or a neutral pattern; prefix name only.
 */
package unnamed;

public final class NitroGroup2 extends FunctionalGroup {
	
	public NitroGroup2() {
		super(new String[]{
			"[NX3+](-[OX1-])=[OX1]",
			"[NX3](=[OX1])=[OX1]"
		}, "nitro", null, null);
	}
	
}
