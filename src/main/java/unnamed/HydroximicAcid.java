/*
 * Hydroximic acid: carbon bearing OH and double-bonded to N–OH, with its names.
 */
package unnamed;

// 异羟亚胺酸官能团。
public final class HydroximicAcid extends FunctionalGroup {
	
	public HydroximicAcid() {
	    // 绑定命名模板与缀尾
		super("C([OH1])=N[OH1]", "hydroximo", "carbohydroximic acid", "hydroximic acid");
	}
}
