/*
 * Hydroxamic acid: C(=O) bonded to NH–OH, with hydroxamo prefix and two suffixes.
 */
package unnamed;

// 异羟肟酸官能团。
public final class HydroxamicAcid extends FunctionalGroup {
	
	public HydroxamicAcid() {
	    // 绑定命名模板与缀尾
		super("C(=O)[NH1][OH1]", "hydroxamo", "carbohydroxamic acid", "hydroxamic acid");
	}
}
