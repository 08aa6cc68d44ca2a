/*
 * Isocyanoxy functional group for oxygen, nitrogen and terminal carbon with flexible bond orders,
 * with a prefix name only.
 */
package unnamed;

public final class IsocyanoxyGroup extends FunctionalGroup { 
	public IsocyanoxyGroup() { 
		super("[OX2]-,=[NX2]=,#[CX1]", 
				"isocyanoxy", null, null);
	}
}
