/*
 * Declares record type 55, token "SGroupLinkVal", with constructor arguments null and 9.
 */
package unnamed;

public class SGroupLinkValueAttribute extends MdlRecord {
	public SGroupLinkValueAttribute() {
		super(55, "SGroupLinkVal", null, 9);
	}
}
