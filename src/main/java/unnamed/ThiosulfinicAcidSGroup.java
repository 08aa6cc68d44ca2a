/*
 * Functional group for S(=O) carrying an SH, with a prefix and one further name form.
 */
package unnamed;

public final class ThiosulfinicAcidSGroup extends FunctionalGroup {
	public ThiosulfinicAcidSGroup() { 
		super("S(=O)[SH1]", "mercaptosulfoxo", 
				"thiosulfinic /S~/-acid",
				null);
	}
}
