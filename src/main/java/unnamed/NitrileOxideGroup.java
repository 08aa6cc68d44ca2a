/*
 * Nitrile oxide C≡N+–O−, prefixed through a λ5 azanylidyne name, with two suffix forms.
 */
package unnamed;

// 腈氧化物官能团。
public final class NitrileOxideGroup extends FunctionalGroup {
	
	public NitrileOxideGroup() {
	    // SMARTS 精准匹配带电氮氧核心
		super("[CX2]#[NX2+]-[O-]", "(oxo-\u03bb^5~^-azanylidyne)methyl", "carbonitrile oxide", "nitrile oxide");
	}
}
