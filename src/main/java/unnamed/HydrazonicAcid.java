/*
 * Hydrazonic acid: carbon with =N–NH2 and OH, plus its three names.
 */
package unnamed;

// 亚胺肼酸官能团。
public final class HydrazonicAcid extends FunctionalGroup {
	
	public HydrazonicAcid() {
	    // 提供前缀与缀尾命名
		super("C(=N[NH2])[OH1]", "hydrazoni", "carbohydrazonic acid", "hydrazonic acid");
	}
}
