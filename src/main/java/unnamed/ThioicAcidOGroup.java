/*
 * Functional group for C(=S) carrying an OH, with three name forms.
 */
package unnamed;

public final class ThioicAcidOGroup extends FunctionalGroup {
	public ThioicAcidOGroup() { 
		super("C(=S)[OH1]", "[hydroxy(thiocarbonyl)]",
				"carbothioic /O~/-acid",
				"thioic /O~/-acid");
	}
}
