/*
 * Functional group with a single charged nitrogen SMARTS pattern and a prefix name only.
 */
package unnamed;

public final class NitroGroup extends FunctionalGroup { 
	public NitroGroup() { 
		super("[N+]([O-])[OH1]", "/aci~/-nitro", null, null);
	}
}
