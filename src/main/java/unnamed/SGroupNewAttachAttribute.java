/*
 * Declares record type 164, token "SGroupNewAtch", with constructor arguments null and 9.
 */
package unnamed;

public class SGroupNewAttachAttribute extends MdlRecord {
	public SGroupNewAttachAttribute() {
		super(164, "SGroupNewAtch", null, 9);
	}
}
