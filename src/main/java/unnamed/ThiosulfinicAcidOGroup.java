/*
 * Functional group for S(=S) carrying an OH, with a prefix and one further name form.
 */
package unnamed;

public final class ThiosulfinicAcidOGroup extends FunctionalGroup {
	public ThiosulfinicAcidOGroup() { 
		super("S(=S)[OH1]", "hydroxythiosulfoxo", 
				"thiosulfinic /O~/-acid",
				null);
	}
}
