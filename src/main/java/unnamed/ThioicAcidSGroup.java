/*
 * Functional group for C(=O) carrying an SH, with three name forms.
 */
package unnamed;

public final class ThioicAcidSGroup extends FunctionalGroup {
	public ThioicAcidSGroup() { 
		super(
				"C(=O)[SH1]",
				"(mercaptocarbonyl)",
				"carbothioic /S~/-acid",
				"thioic /S~/-acid");
	}
}
