/*
 * Diazo functional group that accepts four SMARTS forms differing in charge placement and bond
 * order, with a prefix name only.
 */
package unnamed;

public final class DiazoGroup extends FunctionalGroup { 
	public DiazoGroup() { 
		super(new String[] {
				"[NH0X2+$(N=C)]=[NX1H0-]",
				"[NH0X2$(N-[C-])]=[NX1H0+]",
				"[NH0X2+$(N-[C-])]#[NX1H0]",
				"[NH0X2$(N-[C+])]=[NX1H0-]"}, 
				"diazo", null, null);
	}
}
